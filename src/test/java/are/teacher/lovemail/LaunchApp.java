/*
 * Boots the application under Robolectric, points it at a local ApiServer, finds the launcher
 * activity through the package manager and prints the visible text of its window. The server
 * starts first on a free port, so the "api.base" system property is set before the launcher
 * activity is created. The server is stopped at the end of launch. print walks the view tree
 * depth-first and writes one line for each shown TextView.
 */
package are.teacher.lovemail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Starts the app as its manifest declares it (App, then the launcher activity) under Robolectric,
 * its host here, pointed at the stand-in server, and prints what the launcher screen shows.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiServer server = new ApiServer(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getPort());
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launcher entry; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so the decor view is attached before
        // printing.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName() + ", api.base=" + System.getProperty("api.base"));
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, and a null hint prints as nothing after the
            // colon.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            System.out.println(view.getClass().getSimpleName() + ": " + (shown == null ? "" : shown));
        }
        // A hidden ViewGroup is still walked, but none of its children pass isShown, so nothing
        // under it prints.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
