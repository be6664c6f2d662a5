// Stand-in for Umeng's UmengNotifyClickActivity (not served): hands the opening intent to onMessage after onCreate.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Posted so it runs after the subclass's onCreate body (e.g. its setContentView).
        new Handler(Looper.getMainLooper()).post(() -> {
            if (intent != null && !isDestroyed()) onMessage(intent);
        });
    }

    public void onMessage(Intent intent) {
    }
}
