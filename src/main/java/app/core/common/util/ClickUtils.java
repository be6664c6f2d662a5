package app.core.common.util;

import android.os.SystemClock;

public class ClickUtils {

    public static final long MIN_CLICK_DELAY_TIME = 500;
    public static long lastClickTime;

    /**
     * True when called again within MIN_CLICK_DELAY_TIME of the last accepted click.
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
