/*
 * Shows one layout resource on creation; this activity adds no behavior, input handling or saved
 * state.
 */
package are.teacher.lovemail.plainscreens;

import android.app.Activity;
import android.os.Bundle;

public class PlainContentActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427538);
    }
}
