package common.app.core.utils;

public class TimeUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The absolute difference of two millisecond times in whole units of unit milliseconds.
     */
    public static long getTimeSpan(long time1, long time2, int unit) {
        return Math.abs(time1 - time2) / unit;
    }
}
