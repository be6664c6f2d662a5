package app.core.common.util;

import android.content.Intent;

import are.teacher.lovemail.App;

public class ActivityUtils {

    /**
     * Starts the activity from the application context, so it opens in a new task.
     */
    public static void startActivity(Class<?> clazz) {
        Intent intent = new Intent(App.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
