/*
 * Shows the activity_page_157 layout as this screen's content when Android creates the activity,
 * adding nothing else.
 */
package are.teacher.lovemail.pages155;

import android.app.Activity;
import android.os.Bundle;

import are.teacher.lovemail.R;

public class Page157Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_157);
    }
}
