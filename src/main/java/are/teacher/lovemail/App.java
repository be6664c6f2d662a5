/*
 * Application that publishes itself as the static instance, sets up the database manager and joins
 * the default EventBus, so that a token-expiry event reopens the login screen. getInstance and
 * getContext return null until onCreate has run.
 */
package are.teacher.lovemail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.event.TokenExpiredEvent;
import app.helper.DbManager;
import are.teacher.lovemail.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class App extends Application {

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps, so any later call to getContext sees this application.
        instance = this;
        DbManager.getInstance().init(this);
        EventBus.getDefault().register(this);
    }

    /**
     * HttpHelper posts this on code 10002 after removing the token: the user logs in again.
     */
    @Subscribe
    public void onTokenExpired(TokenExpiredEvent event) {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed to start an activity from an application context; CLEAR_TASK removes
        // the existing task, so back does not lead to the old session's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
