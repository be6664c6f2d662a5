package are.teacher.lovemail.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: a rounded background drawn over a slightly larger, offset shadow.
 */
public class ShadowLayout extends FrameLayout {

    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; clearing this flag lets the card drawing run.
        setWillNotDraw(false);
        // The defaults are an opaque white card and a translucent black shadow.
        backgroundPaint.setColor(0xFFFFFFFF);
        shadowPaint.setColor(0x22000000);
    }

    /**
     * Changing either colour invalidates the view, so the card is redrawn with the new paint.
     */
    public void setLayoutBackground(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The corner radius is 8 dp in pixels. At density 2 it is 16 px, so the shadow is shifted
        // down 4 px and the card ends 4 px above the bottom.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The shadow is drawn first so that the card drawn next covers all of it except the band
        // along the bottom.
        canvas.drawRoundRect(0, radius / 4, getWidth(), getHeight(), radius, radius, shadowPaint);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight() - radius / 4, radius, radius, backgroundPaint);
    }
}
