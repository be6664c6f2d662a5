/*
 * Converts dp to pixels with the application's display density.
 */
package app.core.common.util;

import are.teacher.lovemail.App;

public class DensityUtils {

    public static int dp2px(float dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dp * density + 0.5f);
    }
}
