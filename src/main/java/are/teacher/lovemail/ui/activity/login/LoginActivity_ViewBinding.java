/*
 * Binds LoginActivity's views from a view tree. The constructor looks up each required id, casts
 * it to the field's type and stores it on the target. For the three clickable ids it also sets a
 * debounced listener that forwards to target.onViewClicked. unbind undoes all of this: it nulls
 * the target's fields, detaches those listeners and drops its own references, and it may run only
 * once.
 */
package are.teacher.lovemail.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import are.teacher.lovemail.R;
import are.teacher.lovemail.widget.shadow.ShadowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on this view.
   */
  public View tvGetCodeView;

  public View superLoginView;

  public View ivWechatView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so layout ids and field types must match.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Clickable views are found and cast in two steps so the same view can also be kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_login, "field 'superLogin' and method 'onViewClicked'");
    target.superLogin = Utils.castView(view, R.id.super_login, "field 'superLogin'", SuperButton.class);
    superLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.shadowLayoutIntent = Utils.findRequiredViewAsType(source, R.id.shadowLayout_intent, "field 'shadowLayoutIntent'", ShadowLayout.class);
    target.str = Utils.findRequiredViewAsType(source, R.id.str, "field 'str'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared by the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvAgreement = null;
    target.superLogin = null;
    target.ivWechat = null;
    target.ivCheck = null;
    target.ivBanner = null;
    target.shadowLayoutIntent = null;
    target.str = null;

    // Each listener holds the final target reference, so clearing them stops these views from
    // keeping the activity reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    superLoginView.setOnClickListener(null);
    superLoginView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
