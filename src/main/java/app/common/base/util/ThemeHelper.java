/*
 * Reports whether the held context's current configuration is in day mode by masking the night
 * bits out of its UI mode.
 */
package app.common.base.util;

import android.content.Context;
import android.content.res.Configuration;

public class ThemeHelper {

    public Context context;

    public ThemeHelper(Context context) {
        this.context = context;
    }

    /**
     * False while the system is in night mode.
     */
    public boolean isDayMode() {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // An undefined night mode counts as day, as does night-no.
        return mode != Configuration.UI_MODE_NIGHT_YES;
    }
}
