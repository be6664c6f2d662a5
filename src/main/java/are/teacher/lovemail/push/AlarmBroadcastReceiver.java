/*
 * Handles each broadcast delivered to this receiver by writing one fixed log entry through
 * LogUtil, ignoring the intent and context entirely.
 */
package are.teacher.lovemail.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.core.util.LogUtil;

/**
 * 闹钟广播接收器
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("闹钟");
    }
}
