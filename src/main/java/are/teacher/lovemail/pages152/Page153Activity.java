/*
 * Shows the activity_page_153 layout as this screen's content when Android creates the activity,
 * adding nothing else.
 */
package are.teacher.lovemail.pages152;

import android.app.Activity;
import android.os.Bundle;

import are.teacher.lovemail.R;

public class Page153Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_153);
    }
}
