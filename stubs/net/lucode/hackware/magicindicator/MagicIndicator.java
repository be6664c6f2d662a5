// Stand-in for MagicIndicator (not served): a frame that shows one CommonNavigator.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes only a CommonNavigator here, while the library's MagicIndicator accepts any
     * IPagerNavigator.
     */
    public void setNavigator(CommonNavigator n) {
        if (navigator == n) return;
        removeAllViews();
        navigator = n;
        if (n != null) addView(n, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int index) {
        if (navigator != null) navigator.onPageSelected(index);
    }
}
