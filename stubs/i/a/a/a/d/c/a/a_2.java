// Stand-in for MagicIndicator's CommonNavigator adapter (not served): count, indicator and title views.
package i.a.a.a.d.c.a;

import android.content.Context;

public abstract class a_2 {
    public abstract int a();

    public abstract c_2 b(Context context);

    public abstract d_2 c(Context context, int index);
}
