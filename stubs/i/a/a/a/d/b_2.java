// Stand-in for MagicIndicator's UIUtil (not served): dp to px.
package i.a.a.a.d;

import android.content.Context;

public class b_2 {
    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
