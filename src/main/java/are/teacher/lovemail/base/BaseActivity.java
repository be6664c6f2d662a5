/*
 * Base for the app's activities: onCreate sets the layout and the view binding before any init
 * hook runs, so every hook can use bound views. It also gives subclasses toasts, color lookup and
 * a loading dialog that is made once and reused.
 */
package are.teacher.lovemail.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

/**
 * onCreate sets the layout, binds the views, then runs the hooks below in this order; a subclass
 * overrides the ones it needs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * activity, mActivity and mContext all hold this activity; they are set before setContentView,
     * so every hook can use any of them.
     */
    public Activity activity;
    public Activity mActivity;
    public Context mContext;
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mActivity = this;
        mContext = this;
        // getLayoutId is called here, before any hook, so it must not depend on state that the
        // hooks set up.
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the views it looks up must already be
        // inflated.
        ButterKnife.bind(this);
        // Status bar setup runs before every other hook; a subclass can override it to change or
        // skip it.
        initImmersionBar();
        initParams();
        initIntentData();
        initTitle();
        initView();
        initWebView();
        initWidgets();
        initAgreementLinks();
        initCountDown();
        initCountDownTimer();
        bindInputListeners();
        addTextWatchers();
        initListener();
        initEvents();
        // initData runs after the listener and event hooks, and loadHintData runs last of all.
        initData();
        loadHintData();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public void initParams() {
    }

    public void initIntentData() {
    }

    public void initTitle() {
    }

    public void initView() {
    }

    public void initWebView() {
    }

    public void initWidgets() {
    }

    public void initAgreementLinks() {
    }

    public void initCountDown() {
    }

    public void initCountDownTimer() {
    }

    public void bindInputListeners() {
    }

    public void addTextWatchers() {
    }

    public void initListener() {
    }

    public void initEvents() {
    }

    public void initData() {
    }

    public void loadHintData() {
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors are shown as the same short toast as showToast.
     */
    public void showError(String message) {
        showToast(message);
    }

    /**
     * The dialog is created on first use and reused after that, so its message is set only once.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading was never called, because the dialog is still null then.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
