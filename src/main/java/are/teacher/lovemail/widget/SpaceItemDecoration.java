/*
 * Pads every RecyclerView item by the same pixel amount on all four sides.
 */
package are.teacher.lovemail.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space px around each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring gaps add up: with space 8, two adjacent items end up 16 px apart, while the
        // list edges get only 8.
        outRect.set(space, space, space, space);
    }
}
