// Stand-in for MagicIndicator's IPagerIndicator (not served); implementations must be Views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    // The selected title view; its bounds are in the indicator's own coordinates.
    void onTitleSelected(View selectedTitle);
}
