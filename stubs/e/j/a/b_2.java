// Stand-in for XXPermissions (not served): reports the current grant state of the asked permissions (no prompt).
package e.j.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import e.j.a.c.d_2;

public final class b_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private b_2(Activity activity) {
        this.activity = activity;
    }

    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    public b_2 b(String... names) {
        for (String p : names) if (!permissions.contains(p)) permissions.add(p);
        return this;
    }

    public void d(d_2 callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions) {
            boolean ok = activity.checkPermission(p, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        callback.a(denied.isEmpty(), granted, denied);
    }
}
