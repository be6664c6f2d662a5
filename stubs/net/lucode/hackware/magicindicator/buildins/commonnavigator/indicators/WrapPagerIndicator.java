// Stand-in for MagicIndicator's WrapPagerIndicator (not served): a rounded filled rect behind the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int horizontalPadding;
    private float roundRadius;
    private View title;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The rectangle moves only when a title is selected, so it jumps straight to the new title.
     * The library's WrapPagerIndicator instead follows page scrolling and slides its rectangle
     * between titles.
     */
    @Override
    public void onTitleSelected(View selectedTitle) {
        title = selectedTitle;
        invalidate();
    }

    // Text width plus the padding on each side, kept inside the title; full title height.
    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        float cx = (title.getLeft() + title.getRight()) / 2f;
        float text = title instanceof TextView
                ? ((TextView) title).getPaint().measureText(String.valueOf(((TextView) title).getText())) : 0;
        float half = text / 2f + horizontalPadding;
        rect.set(Math.max(title.getLeft(), cx - half), title.getTop(), Math.min(title.getRight(), cx + half), title.getBottom());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
