/*
 * Draws a solid divider of a chosen colour and pixel height under every row of a RecyclerView.
 * create sets the paint colour and height on a new instance. getItemOffsets then reserves that
 * height below each child, and onDraw fills the reserved strip using the same height, so the two
 * always match.
 */
package are.teacher.lovemail.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given colour and height between rows.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    public Paint paint = new Paint();
    public int height;

    public static CommItemDecoration create(Context context, int color, int height) {
        CommItemDecoration decoration = new CommItemDecoration();
        decoration.paint.setColor(color);
        decoration.height = height;
        return decoration;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is offset, so the last row also gets a divider. With a height of 0, no
        // space is reserved and nothing visible is drawn.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each strip starts at the child's bottom edge. For example, a child ending at y=200
            // with height 2 fills y=200 to 202, which is exactly the gap reserved by
            // getItemOffsets.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
