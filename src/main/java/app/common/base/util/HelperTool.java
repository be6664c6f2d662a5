package app.common.base.util;

import android.content.Context;

public class HelperTool {

    public Context context;

    public HelperTool(Context context) {
        this.context = context;
    }
}
