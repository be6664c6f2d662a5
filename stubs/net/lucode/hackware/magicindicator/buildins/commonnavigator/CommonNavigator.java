// Stand-in for MagicIndicator's CommonNavigator (not served): a row of titles over one indicator, built from the adapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroll;
    private boolean adjustMode;
    private float pivotX = 0.5f;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    // Where the selected title's centre goes in the visible width when scrolling (0..1).
    public void setScrollPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    // Rebuilds titles and indicator from the adapter, keeping the selection when still in range.
    public void notifyDataSetChanged() {
        removeAllViews();
        titles.clear();
        indicator = null;
        scroll = null;
        if (adapter == null) return;
        Context c = getContext();
        FrameLayout content = new FrameLayout(c);
        indicator = adapter.getIndicator(c);
        if (indicator != null) content.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        LinearLayout row = new LinearLayout(c);
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = adapter.getTitleView(c, i);
            titles.add(t);
            row.addView((View) t, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        content.addView(row, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        if (adjustMode) {
            addView(content, new LayoutParams(MATCH, MATCH));
        } else {
            scroll = new HorizontalScrollView(c);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(content, new LayoutParams(WRAP, MATCH));
            addView(scroll, new LayoutParams(MATCH, MATCH));
        }
        if (n > 0) onPageSelected(Math.min(selected, n - 1));
    }

    /**
     * Only a page selection moves the indicator and the scroll here; the library's CommonNavigator
     * also follows onPageScrolled offsets, so its indicator slides while the user swipes between
     * pages.
     */
    public void onPageSelected(int index) {
        int n = titles.size();
        if (index < 0 || index >= n) return;
        selected = index;
        for (int i = 0; i < n; i++) {
            if (i == index) titles.get(i).onSelected(i, n);
            else titles.get(i).onDeselected(i, n);
        }
        final View title = (View) titles.get(index);
        if (indicator != null) indicator.onTitleSelected(title);
        final HorizontalScrollView s = scroll;
        if (s != null) {
            s.post(() -> s.smoothScrollTo((int) (title.getLeft() + title.getWidth() / 2f - s.getWidth() * pivotX), 0));
        }
    }
}
