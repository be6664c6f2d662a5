/*
 * Screen that links an outside login to a phone number: the user types a phone number, requests a
 * verification code, ticks the agreement box and submits. Overridden setup methods build the
 * clickable agreement links, create the code countdown and add text watchers that enable the
 * submit button only for an 11-character phone and a code of at least 4 characters. Taps reach
 * onViewClicked, which routes to sendCode or login. A successful login stores the returned token
 * and, when the user already has subjects, caches exam and subject data in the local database. It
 * then opens either the type-selection screen or the main screen and closes this one.
 */
package are.teacher.lovemail.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import are.teacher.lovemail.App;
import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectListBean;
import app.core.common.callback.RequestCallback;
import app.core.common.timer.CodeTimer;
import app.core.common.util.ActivityUtils;
import app.core.common.util.TokenStore;
import app.db.DaoSession;
import app.helper.DbManager;
import app.helper.HttpHelper;
import are.teacher.lovemail.ui.activity.HtmlActivity;
import are.teacher.lovemail.ui.activity.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.meituan.android.walle.WalleChannelReader;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三方登录绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.tvGetCode)
    public TextView tvGetCode;
    @BindView(R.id.tvAgreement)
    public TextView tvAgreement;
    @BindView(R.id.superLogin)
    public SuperButton superLogin;
    @BindView(R.id.ivCheck)
    public CheckBox ivCheck;
    /**
     * Created in initCountDownTimer; sendCode and its error callback use it without a null check,
     * so that setup must run first.
     */
    public CodeTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
    }

    @Override
    public void initAgreementLinks() {
        // The first 《…》 pair in the text becomes the user-agreement link and the last pair the
        // privacy link, and the +1 makes each span include its closing bracket. For "同意《A》和《B》",
        // the spans are 2..5 and 6..9. With only one pair, both spans cover the same text. The
        // text needs at least one pair, because a missing bracket gives -1 and setSpan rejects it.
        String content = tvAgreement.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvAgreement.getText().toString());
        int indexOfAgreement = content.indexOf("《");
        int endOfAgreement = content.indexOf("》") + 1;
        int indexOfPrivacy = content.lastIndexOf("《");
        int endOfPrivacy = content.lastIndexOf("》") + 1;
        // ClickableSpan only receives taps when the TextView uses a link movement method.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "https://api.example/userAgreementTeacher.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set because super is not called, so the default link
                // underline is not drawn.
                ds.setColor(getResources().getColor(R.color.colorMain));
            }
        }, indexOfAgreement, endOfAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("link", "https://api.example/privacyTeacher.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorMain));
            }
        }, indexOfPrivacy, endOfPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The builder is applied after both spans are attached; setting it earlier would show
        // plain text.
        tvAgreement.setText(spannableStringBuilder);
    }

    @Override
    public void initCountDownTimer() {
        countDownTimer = new CodeTimer(60000, 1000, tvGetCode, this);
    }

    @Override
    public void addTextWatchers() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The current phone text and the code field's text are checked together. For
                // example, 11 digits with a 3-character code keep the button disabled, and a
                // fourth character enables it.
                if (charSequence.length() == 11 && etCode.getText().toString().length() >= 4) {
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                // Runs on every keystroke, whether or not the enabled state changed.
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Mirrors the phone watcher, so editing either field re-evaluates both conditions.
                if (etPhone.getText().toString().length() == 11 && charSequence.length() >= 4) {
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.backBtn, R.id.tvGetCode, R.id.superLogin})
    public void onViewClicked(View view) {
        // backBtn has no bound field, only this click route.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.tvGetCode:
                sendCode();
                break;
            case R.id.superLogin:
                login();
                break;
        }
    }

    public final void sendCode() {
        String phone = etPhone.getText().toString();
        // Anything other than exactly 11 characters, including empty input, stops here before the
        // countdown starts.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号！");
            return;
        }

        //发送验证码
        countDownTimer.start();

        // A JSONException from put is only printed, and the request still goes out with whatever
        // params holds.
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The countdown starts before this request, so taps on the get-code view are handled while
        // it is in flight. An error resets the timer so the user can request again.
        HttpHelper.postJson(this, "https://api.example/user/sendCode", params, new RequestCallback() {
            @Override
            public void onError(int code, String message) {
                countDownTimer.reset();
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                showToast("发送成功！");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void login() {
        // The agreement box is checked before anything else, so no loading indicator or request
        // happens without it.
        if (!ivCheck.isChecked()) {
            showToast("请阅读并勾选相关协议");
            return;
        }
        // If the extra is absent this is null, and org.json's put with a null value leaves the
        // third_id key out.
        String thirdId = getIntent().getStringExtra("third_id");
        // Both onError and onSuccess hide the loading indicator again. onFinish does nothing.
        showLoading();
        // The default passed to the reader and the null fallback are the same literal, so a build
        // with no channel ends up with channel_id 6.
        String channel = WalleChannelReader.getChannel(App.getContext(), "vivo");
        if (channel == null) channel = "vivo";
        int channelId;
        switch (channel) {
            case "huawei":
                channelId = 2;
                break;
            case "xiaomi":
                channelId = 3;
                break;
            case "meizu":
                channelId = 4;
                break;
            case "oppo":
                channelId = 5;
                break;
            case "vivo":
                channelId = 6;
                break;
            case "tencent":
                channelId = 7;
                break;
            case "baidu":
                channelId = 8;
                break;
            // Any channel string not listed here gets 7, the same id as one of the named cases.
            default:
                channelId = 7;
        }
        String phone = etPhone.getText().toString();
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", phone);
            params.put("code", etCode.getText().toString());
            params.put("third_id", thirdId);
            params.put("type", 1);
            params.put("channel_id", channelId);
            params.put("app_id", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJsonForData(this, "https://api.example/user/login", params, new RequestCallback() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                hideLoading();
                try {
                    // The token is saved before the user data is parsed. If a later JSON read
                    // fails, the token stays stored but neither screen opens and finish is
                    // skipped.
                    TokenStore.save("token", obj.getString("token"));
                    JSONObject userInfo = obj.getJSONObject("user_info");
                    // An empty subject list sends the user to TestTypeActivity without touching
                    // the database.
                    JSONArray subjectListArray = userInfo.getJSONArray("subject_list");
                    //判断有无选择科目
                    if (subjectListArray.length() == 0) {
                        //没有科目时跳转至选择类型页
                        ActivityUtils.startActivity(TestTypeActivity.class);
                    } else {
                        DaoSession daoSession = DbManager.getInstance().getDaoSession();
                        AbstractDao subjectBeanDao = daoSession.getSubjectBeanDao();
                        AbstractDao subjectListBeanDao = daoSession.getSubjectListBeanDao();

                        // getString on the subject_list array returns its JSON text, which Gson
                        // then parses as a list.
                        String examInfo = userInfo.getString("exam_info");
                        String subjectList = userInfo.getString("subject_list");
                        List<SubjectListBean> listBeans = new Gson().fromJson(subjectList, new TypeToken<List<SubjectListBean>>() {
                        }.getType());
                        SubjectBean subjectBean = new Gson().fromJson(examInfo, SubjectBean.class);
                        // insertOrReplaceInTx writes in one transaction and replaces rows that
                        // share a key, so logging in again overwrites earlier cached data instead
                        // of duplicating it.
                        subjectBeanDao.insertOrReplaceInTx(subjectBean);
                        subjectListBeanDao.insertOrReplaceInTx(listBeans);
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    // Reached after either branch, so this screen always closes once the user data
                    // has been read successfully.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
