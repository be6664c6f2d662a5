/*
 * Checks a set of simple screens and helpers. Every fixed-text activity is built from a generated
 * list of names and must be declared and show its expected text. MfrMessageActivity shows a push
 * body and ignores empty or missing ones. AlarmBroadcastReceiver logs under the LogUtil tag.
 * KeyboardHelper hides the soft keyboard only when a view has focus.
 */
package are.teacher.lovemail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import app.helper.KeyboardHelper;
import are.teacher.lovemail.push.AlarmBroadcastReceiver;
import are.teacher.lovemail.push.mfr.MfrMessageActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends TestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void eachStaticScreenOpensItsLayout() throws Exception {
        StringBuilder names = new StringBuilder("fixedscreens.FixedContent fixedscreens.FixedLayout fixedscreens.FixedView"
                + " layoutscreens.LayoutHost layoutscreens.LayoutPage layoutscreens.LayoutScreen"
                + " plainscreens.PlainContent plainscreens.PlainLayout plainscreens.PlainView");
        // n runs from 152 to 184, giving 33 pages. n - (n - 152) % 3 rounds down to the first page
        // of its group of three, so Page152 to Page154 are in pages152, Page155 to Page157 in
        // pages155, and so on; 9 + 33 = 42 names.
        for (int n = 152; n <= 184; n++) {
            names.append(" pages").append(n - (n - 152) % 3).append(".Page").append(n);
        }
        String[] all = names.toString().split(" ");
        assertEquals(42, all.length);
        for (String name : all) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("are.teacher.lovemail." + name + "Activity");
            // getActivityInfo throws NameNotFoundException for an activity missing from the
            // manifest, so this checks each screen is declared.
            app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0);
            Activity a = Robolectric.buildActivity(type).setup().get();
            String key = name.substring(name.indexOf('.') + 1);
            // PageN expects "页面 N". Other names get a space before each capital except the first
            // and are then lowercased, so "FixedContent" becomes "fixed content".
            String want = key.startsWith("Page") ? "页面 " + key.substring(4) : key.replaceAll("(?<=.)([A-Z])", " $1").toLowerCase();
            TextView root = (TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
            // The name is the failure message, so a mismatch names the screen.
            assertEquals(name, want, root.getText().toString());
        }
    }

    TextView push(String body) {
        Intent intent = new Intent(app, MfrMessageActivity.class).putExtra("body", body);
        MfrMessageActivity a = Robolectric.buildActivity(MfrMessageActivity.class, intent).setup().get();
        // Runs posted work so the body set during creation is on screen before the text is read.
        idle();
        return a.findViewById(R.id.text_view);
    }

    @Test
    public void pushMessageShowsItsBody() {
        assertEquals("明天考试", push("明天考试").getText().toString());
    }

    @Test
    public void emptyOrMissingBodyLeavesTheText() {
        TextView text = push("第一条");
        MfrMessageActivity a = (MfrMessageActivity) text.getContext();
        // Both an empty body and a missing extra leave the earlier text in place.
        a.onMessage(new Intent().putExtra("body", ""));
        a.onMessage(new Intent());
        idle();
        assertEquals("第一条", text.getText().toString());
    }

    @Test
    public void alarmReceiverLogsTheAlarm() {
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class));
        idle();
        // The receiver's first log entry under the LogUtil tag carries the alarm message.
        assertEquals("闹钟", ShadowLog.getLogsForTag("LogUtil").get(0).msg);
    }

    @Test
    public void keyboardIsHiddenOnlyForAFocusedView() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(a);
        a.setContentView(field);
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        // No view has focus yet, so the keyboard must stay shown.
        KeyboardHelper.getInstance().hideKeyboard(a);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        field.requestFocus();
        // Robolectric's current focus is set by hand so the activity reports the field as focused;
        // only then does the keyboard hide.
        shadowOf(a).setCurrentFocus(field);
        KeyboardHelper.getInstance().hideKeyboard(a);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
