// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a centred title coloured by selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import i.a.a.a.d.b_2;
import i.a.a.a.d.c.a.d_2;

public class SimplePagerTitleView extends TextView implements d_2 {
    protected int normalColor, selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int p = b_2.a(context, 10);
        setPadding(p, 0, p, 0);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
