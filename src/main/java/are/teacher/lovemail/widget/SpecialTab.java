/*
 * Builds a bottom-bar tab in code as an icon above a title in a centred vertical box. initialize,
 * both colour setters and setChecked each store their value and then call refresh. Because refresh
 * is the only place the views are updated, these calls may come in any order and the tab always
 * shows its current state.
 */
package are.teacher.lovemail.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.common.util.DensityUtils;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom bar tab: an icon above a title, both switching look when checked. Built in code.
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private int iconRes, checkedIconRes;
    /**
     * Until the setters change them, the title is gray when unchecked and black when checked.
     */
    private int defaultColor = Color.GRAY, checkedColor = Color.BLACK;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // The icon is fixed at 24 dp square, converted to pixels for the current screen density.
        int size = DensityUtils.dp2px(24);
        box.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(12);
        box.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The box fills the whole tab, so the centred icon and title sit in the tab's middle.
        addView(box, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = DensityUtils.dp2px(4);
        // 4 dp of padding is added above and below the content, none at the sides.
        setPadding(0, pad, 0, pad);
    }

    public void initialize(int iconRes, int checkedIconRes, String text) {
        this.iconRes = iconRes;
        this.checkedIconRes = checkedIconRes;
        title.setText(text);
        // Refreshing here shows the icon at once for whatever checked state was set before.
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    /**
     * Picks the icon and the text colour from the checked state. A resource id of 0 counts as
     * unset, so the icon is left as it was; for example, before initialize both ids are 0 and only
     * the colour changes.
     */
    private void refresh() {
        int res = checked ? checkedIconRes : iconRes;
        if (res != 0) icon.setImageResource(res);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
