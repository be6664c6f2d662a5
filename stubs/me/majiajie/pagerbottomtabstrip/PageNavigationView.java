// Stand-in for PagerBottomTabStrip's PageNavigationView (not served): a horizontal bar of equal-width tabs.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {
    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library's PageNavigationView also offers a material() builder next to custom(); this
     * stub has only custom().
     */
    public CustomBuilder custom() {
        return new CustomBuilder(this);
    }

    // Builder: collects the tabs, then build() fills the bar and returns its controller.
    public static class CustomBuilder {
        private final PageNavigationView bar;
        private final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder(PageNavigationView bar) {
            this.bar = bar;
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            bar.removeAllViews();
            for (BaseTabItem item : items) {
                bar.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            return new NavigationController(items);
        }
    }
}
