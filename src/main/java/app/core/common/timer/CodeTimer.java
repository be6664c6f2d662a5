package app.core.common.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Get-code countdown: while running the TextView shows the seconds left and is disabled; on finish
 * or reset it shows its get-code text again and is enabled.
 */
public class CodeTimer extends CountDownTimer {

    public TextView textView;
    public Activity activity;
    public CharSequence text;

    public CodeTimer(long millisInFuture, long countDownInterval, TextView textView, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }

    public void reset() {
        cancel();
        onFinish();
    }
}
