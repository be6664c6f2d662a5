// Stand-in for SuperButton (not served): a Button with a rounded solid background, blue enabled / grey disabled.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUseShape();
    }

    // Re-applies the look for the current enabled state.
    public void setUseShape() {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(22 * getResources().getDisplayMetrics().density);
        d.setColor(isEnabled() ? 0xFF2D7BF4 : 0xFFB8BCC4);
        setBackground(d);
        setTextColor(Color.WHITE);
    }
}
