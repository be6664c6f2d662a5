/*
 * Binds DataFragment's annotated view fields to views found under the given root and wires the
 * menu icon's click to onViewClicked, then clears all of them again in unbind. Each lookup is a
 * required one, so a layout lacking any of these ids throws at construction with a message naming
 * the field.
 */
package are.teacher.lovemail.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivMenuView;

  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    View view;
    target.subjectMagicIndicator = Utils.findRequiredViewAsType(source, R.id.subject_magic_indicator, "field 'subjectMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleMagicIndicator = Utils.findRequiredViewAsType(source, R.id.title_magic_indicator, "field 'titleMagicIndicator'", MagicIndicator.class);
    target.layoutMagicIndicatorBg = Utils.findRequiredViewAsType(source, R.id.layout_magic_indicator_bg, "field 'layoutMagicIndicatorBg'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectMagicIndicator = null;
    target.ivMenu = null;
    target.titleMagicIndicator = null;
    target.layoutMagicIndicatorBg = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
