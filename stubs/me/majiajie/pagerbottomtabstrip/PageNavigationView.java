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

    public c_2 k() {
        return new c_2(this);
    }

    // Builder: collects the tabs, then b() fills the bar and returns its controller.
    public static class c_2 {
        private final PageNavigationView bar;
        private final List<BaseTabItem> items = new ArrayList<>();

        c_2(PageNavigationView bar) {
            this.bar = bar;
        }

        public c_2 a(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public h.a.a.c_2 b() {
            bar.removeAllViews();
            for (BaseTabItem item : items) {
                bar.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            return new h.a.a.c_2(items);
        }
    }
}
