/*
 * Binds CenterFragment's text, image, scroll and refresh views to its fields, and attaches a
 * debouncing click listener to eleven views. Every one of those listeners forwards to
 * onViewClicked, where the view id picks the action. ivConsultant is both a bound field and a
 * click target. Each clickable view is also kept in its own field so that unbind can remove its
 * listener. unbind nulls the fragment's view fields and these references, and a second call
 * throws.
 */
package are.teacher.lovemail.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null here marks the binding as already cleared.
   */
  public CenterFragment target;

  public View viewConsultant;

  public View viewReportRec;

  public View viewArticle;

  public View viewAbout;

  public View viewSetting;

  public View viewMember;

  public View viewAlarm;

  public View viewHelp;

  public View viewBecomeVip;

  /**
   * Holds the tvMember view, whose click opens VipActivity with type 1.
   */
  public View viewMemberTitle;

  public View viewMsg;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view is not the
    // expected type. The quoted string names the member in that error.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tvValidityTime, "field 'tvValidityTime'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    // Looked up once as a plain View and then cast for the field, so the same instance serves as
    // both the field and the click target.
    view = Utils.findRequiredView(source, R.id.ivConsultant, "field 'ivConsultant' and method 'onViewClicked'");
    target.ivConsultant = Utils.castView(view, R.id.ivConsultant, "field 'ivConsultant'", ImageView.class);
    viewConsultant = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then forwards the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the clickable views follow the same pattern: each gets its own listener
    // instance, and its view is saved so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.llReportRec, "method 'onViewClicked'");
    viewReportRec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llArticle, "method 'onViewClicked'");
    viewArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMember, "method 'onViewClicked'");
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlarm, "method 'onViewClicked'");
    viewAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBecomeVip, "method 'onViewClicked'");
    viewBecomeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMember, "method 'onViewClicked'");
    viewMemberTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMsg, "method 'onViewClicked'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CenterFragment target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the destroyed view hierarchy.
    target.tvId = null;
    target.tvValidityTime = null;
    target.mNestedScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.ivVip = null;
    target.ivMsg = null;
    target.ivConsultant = null;

    // Each listener is removed before its view reference is dropped, so a view that outlives the
    // binding no longer calls into the fragment.
    viewConsultant.setOnClickListener(null);
    viewConsultant = null;
    viewReportRec.setOnClickListener(null);
    viewReportRec = null;
    viewArticle.setOnClickListener(null);
    viewArticle = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewAlarm.setOnClickListener(null);
    viewAlarm = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBecomeVip.setOnClickListener(null);
    viewBecomeVip = null;
    viewMemberTitle.setOnClickListener(null);
    viewMemberTitle = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
