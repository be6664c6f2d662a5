// Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    // Line of lineWidth; any other mode spans the title's width.
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * Any int is stored here, and every mode other than MODE_EXACTLY draws the title's width; the
     * library's LinePagerIndicator rejects an unsupported mode with IllegalArgumentException.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    // Uses the first colour.
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0 && colors[0] != null) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onTitleSelected(View selectedTitle) {
        title = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        float cx = (title.getLeft() + title.getRight()) / 2f;
        float half = (mode == MODE_EXACTLY ? lineWidth : title.getWidth()) / 2f;
        rect.set(cx - half, getHeight() - lineHeight, cx + half, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
