/*
 * Hides the soft keyboard for an activity through one shared instance created in a nested holder
 * class.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    public KeyboardHelper() {
    }

    public static KeyboardHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public void hideKeyboard(Activity activity) {
        // The focused view supplies the window token; with no focused view or no input service,
        // nothing happens.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if(view != null && imm != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public static class InstanceHolder {
        public static final KeyboardHelper instance = new KeyboardHelper();

        public static KeyboardHelper getInstance() {
            return instance;
        }
    }

}
