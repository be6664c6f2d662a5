/*
 * Connects SimulateHintActivity's fields and click handling to the views in its inflated layout
 * and later disconnects them. The constructor finds each required view in source by id, casts it
 * and stores it on the target activity. The start button and the back icon get debounced listeners
 * that forward to onViewClicked. unbind nulls every field and detaches both listeners, and a
 * second call throws.
 */
package are.teacher.lovemail.ui.activity.simulate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import are.teacher.lovemail.R;
import are.teacher.lovemail.widget.shadow.ShadowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

public class SimulateHintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public SimulateHintActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  public View superStartView;

  /**
   * The back icon has no field on the activity, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  public View backView;

  @UiThread
  public SimulateHintActivity_ViewBinding(final SimulateHintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, and the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRecommendTime = Utils.findRequiredViewAsType(source, R.id.tvRecommendTime, "field 'tvRecommendTime'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
    // Found as a plain View first because it serves both as a field and as a click target.
    // castView then checks it against SuperButton.
    view = Utils.findRequiredView(source, R.id.superStart, "field 'superStart' and method 'onViewClicked'");
    target.superStart = Utils.castView(view, R.id.superStart, "field 'superStart'", SuperButton.class);
    superStartView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionTypeText1 = Utils.findRequiredViewAsType(source, R.id.tvQuestionTypeText1, "field 'tvQuestionTypeText1'", TextView.class);
    target.tvEachQuestionScore1 = Utils.findRequiredViewAsType(source, R.id.tvEachQuestionScore1, "field 'tvEachQuestionScore1'", TextView.class);
    target.tvQuestionCount1 = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount1, "field 'tvQuestionCount1'", TextView.class);
    target.tvQuestionTypeText2 = Utils.findRequiredViewAsType(source, R.id.tvQuestionTypeText2, "field 'tvQuestionTypeText2'", TextView.class);
    target.tvEachQuestionScore2 = Utils.findRequiredViewAsType(source, R.id.tvEachQuestionScore2, "field 'tvEachQuestionScore2'", TextView.class);
    target.tvQuestionCount2 = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount2, "field 'tvQuestionCount2'", TextView.class);
    target.shadowLayoutIntent = Utils.findRequiredViewAsType(source, R.id.shadowLayoutIntent, "field 'shadowLayoutIntent'", ShadowLayout.class);
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'tvDescription1'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'tvDescription2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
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
    SimulateHintActivity target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvTitle = null;
    target.tvRecommendTime = null;
    target.tvScoreTotal = null;
    target.superStart = null;
    target.tvQuestionTypeText1 = null;
    target.tvEachQuestionScore1 = null;
    target.tvQuestionCount1 = null;
    target.tvQuestionTypeText2 = null;
    target.tvEachQuestionScore2 = null;
    target.tvQuestionCount2 = null;
    target.shadowLayoutIntent = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;

    // Removing the listeners releases the anonymous classes' hold on the activity once unbind is
    // done.
    superStartView.setOnClickListener(null);
    superStartView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
