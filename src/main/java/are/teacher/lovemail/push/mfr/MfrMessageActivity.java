/*
 * Displays a notification-click screen built on the Umeng base activity: onCreate sets the layout,
 * then onMessage logs the intent extras and shows the "body" string extra in the text view.
 */
package are.teacher.lovemail.push.mfr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.umeng.message.UmengNotifyClickActivity;

import are.teacher.lovemail.R;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d("MfrMessageActivity", "bundle: " + bundle);
        }
        // A null or empty body leaves the text view untouched. runOnUiThread keeps the TextView
        // change on the UI thread whichever thread calls onMessage.
        final String body = intent.getStringExtra("body");
        Log.d("MfrMessageActivity", "body: " + body);
        if (!TextUtils.isEmpty(body)) {
            runOnUiThread(() -> ((TextView) findViewById(R.id.text_view)).setText(body));
        }
    }
}
