// Stand-in for MagicIndicator's indicator interface (not served); implementations must be Views.
package i.a.a.a.d.c.a;

import android.view.View;

public interface c_2 {
    // The selected title view; its bounds are in the indicator's own coordinates.
    void a(View selectedTitle);
}
