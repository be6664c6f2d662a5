/*
 * Connects HtmlActivity to its layout: the constructor finds required views under source, assigns
 * them to the activity's fields and sends back-button clicks to onViewClicked. unbind reverses
 * this and may run only once. webView is not bound here because HtmlActivity creates it itself.
 */
package are.teacher.lovemail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HtmlActivity_ViewBinding implements Unbinder {
  public HtmlActivity target;

  public View backView;

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'webContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.webContainer = null;

    // Removing the listener stops the back view from calling the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
