/*
 * Extends a MagicIndicator simple title so that the selected tab is drawn at full scale and every
 * other tab at 0.8. The scale jumps to its new value whenever the selection changes.
 */
package are.teacher.lovemail.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Indicator title that is full size when selected and 0.8 of it otherwise.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The base call keeps the library's own selected styling; afterwards the scale is reset to
        // full size on both axes.
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // The base call applies the library's unselected styling; the view is then shrunk to
        // MIN_SCALE.
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
