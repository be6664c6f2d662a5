// Stand-in for PagerBottomTabStrip's NavigationController (not served): one checked tab, listeners, ViewPager link.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    private ViewPager pager;
    private int selected = -1;

    public NavigationController(List<BaseTabItem> items) {
        this.items = new ArrayList<>(items);
        for (int i = 0; i < this.items.size(); i++) {
            final int index = i;
            BaseTabItem item = this.items.get(i);
            item.setOnClickListener(v -> setSelect(index));
            item.setChecked(i == 0);
        }
        if (!this.items.isEmpty()) selected = 0;
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    // Links both ways: a tab selection moves the pager, a page change selects the tab.
    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        if (selected >= 0 && viewPager.getAdapter() != null) viewPager.setCurrentItem(selected, false);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) return;
        if (index != selected) {
            int old = selected;
            selected = index;
            for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
            for (SimpleTabItemSelectedListener l : new ArrayList<>(listeners)) l.onSelected(index, old);
        }
        if (pager != null && pager.getAdapter() != null && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
    }
}
