/*
 * Runs a phone-number login screen that uses an SMS code, with WeChat authorisation as a second
 * way in. The overridden init hooks build the WeChat API, the banner layout, the clickable
 * agreement text, the countdown and the input watchers. Clicks reach onViewClicked, which requests
 * a code, submits the phone login, or sends a WeChat auth request. The WeChat result comes back as
 * a WeiXin event and is exchanged with the server by loginWithWechatCode. Both login paths save
 * the returned token, store the user's subject data through greenDAO when there is any, open the
 * next screen and finish. Both login paths also require the agreement checkbox to be ticked.
 */
package are.teacher.lovemail.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import are.teacher.lovemail.App;
import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectListBean;
import are.teacher.lovemail.eventbean.WeiXin;
import are.teacher.lovemail.ui.activity.HtmlActivity;
import are.teacher.lovemail.ui.activity.MainActivity;
import are.teacher.lovemail.widget.shadow.ShadowLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.common.callback.RequestCallback;
import app.db.DaoSession;
import app.helper.DbManager;
import app.helper.HttpHelper;
import app.core.common.timer.CodeTimer;
import app.core.common.util.ActivityUtils;
import app.core.common.util.DensityUtils;
import app.core.common.util.TokenStore;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.super_login)
    public SuperButton superLogin;
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat;
    @BindView(R.id.iv_check)
    public CheckBox ivCheck;
    @BindView(R.id.iv_banner)
    public ImageView ivBanner;
    @BindView(R.id.shadowLayout_intent)
    public ShadowLayout shadowLayoutIntent;
    @BindView(R.id.str)
    public LinearLayout str;

    /**
     * Created in initWidgets and used by requestWechatAuth to send the auth request, so it is null
     * until initWidgets has run.
     */
    public IWXAPI wxApi;

    /**
     * Countdown for the get-code label; sendVerifyCode starts it and resets it when sending fails.
     */
    public CodeTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initWidgets() {
        // The third argument turns on the SDK's signature check, and the same app id is registered
        // before any request is sent.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        ViewTreeObserver vto = ivBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The banner's height is known only after layout, so the margin is set from a
                // one-shot global-layout listener. Removing the listener first stops later layout
                // passes from running this again.
                ivBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = ivBanner.getMeasuredHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowLayoutIntent.getLayoutParams();
                // The card overlaps the banner: its top margin is 89% of the banner height, with
                // 13 dp on each side. For example, a 400 px banner gives (int)(400 * 0.89) = 356
                // px.
                layoutParams.setMargins(DensityUtils.dp2px(13), (int) (height * 0.89), DensityUtils.dp2px(13), 0);
                shadowLayoutIntent.setLayoutParams(layoutParams);
            }
        });

        // 查找文本中的《和》符号的位置
        String content = tvAgreement.getText().toString();
        SpannableStringBuilder spdb = new SpannableStringBuilder(tvAgreement.getText().toString());
        // Each end index is one past the closing bracket because span ends are exclusive. In
        // "x《A》y《B》" the first span covers [1,4) and the second covers [5,8). If the text has only
        // one pair, both spans cover the same characters.
        int startIndex = content.indexOf("《");
        int endIndex = content.indexOf("》") + 1;
        int startIndex2 = content.lastIndexOf("《");
        int endIndex2 = content.lastIndexOf("》") + 1;
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan
        // objects.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Each span opens HtmlActivity with a title and a page link. updateDrawState only sets the
        // colour and does not call super, so the default link underline is not drawn.
        spdb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "https://service.example/userAgreementTeacher.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.btn_blue));
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spdb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("link", "https://service.example/privacyTeacher.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.btn_blue));
            }
        }, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The spans live on the builder, which was made from a string copy of the text, so the
        // TextView shows them only once the builder replaces its text here.
        tvAgreement.setText(spdb);
    }

    @Override
    public void initCountDown() {
        // A 60-second countdown that ticks every 1000 ms, which gives 60 ticks, tied to the
        // get-code label.
        codeTimer = new CodeTimer(60000, 1000, tvGetCode, this);
    }

    @Override
    public void bindInputListeners() {
        // Both watchers apply one rule to the current text of both fields: the button is enabled
        // only when the phone has exactly 11 characters and the code has at least 4. For example,
        // 11 and 3 disables it, while 11 and 6 enables it. setUseShape is called after every
        // change, whichever way the state went.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11 && etCode.getText().toString().length() >= 4) {
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the code text, so the phone length is read from the other field.
                if (etPhone.getText().toString().length() == 11 && s.length() >= 4) {
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.tv_get_code, R.id.super_login, R.id.iv_wechat})
    public void onViewClicked(View view) {
        // Only the three ids wired up in LoginActivity_ViewBinding reach this method; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendVerifyCode();
                break;
            case R.id.super_login:
                submitLogin();
                break;
            case R.id.iv_wechat:
                requestWechatAuth();
                break;
        }
    }

    /**
     * Phone numbers that are empty or not exactly 11 characters are rejected before any request.
     * The countdown starts before the request goes out, and onFailure resets it and shows the
     * server message.
     */
    public final void sendVerifyCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号！");
            return;
        }

        codeTimer.start();
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJson(this, "https://service.example/user/sendCode", postJson, new RequestCallback() {
            @Override
            public void onFailure(int status, String message) {
                codeTimer.reset();
                showToast(message);
            }

            @Override
            public void onSuccess(int status, JSONObject jsonData, String message) {
                showToast("发送成功！");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The agreement check comes first, so nothing is sent and no loading is shown while the box is
     * unticked. After showLoading, both callbacks call hideLoading.
     */
    public final void submitLogin() {
        if (!ivCheck.isChecked()) {
            showToast("请阅读并勾选相关协议");
            return;
        }
        showLoading();
        // This maps the WalleChannelReader channel string to a numeric id. Names not listed keep 7,
        // the same as "tencent".
        String channel = WalleChannelReader.getChannel(App.getContext(), "vivo");
        int channelId = 7;
        switch (channel) {
            case "vivo":
                channelId = 6;
                break;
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
            case "tencent":
                channelId = 7;
                break;
            case "baidu":
                channelId = 8;
                break;
        }
        String phone = etPhone.getText().toString();
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("mobile", phone);
            postJson.put("code", etCode.getText().toString());
            postJson.put("type", 1);
            postJson.put("channel_id", channelId);
            postJson.put("app_id", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJsonForData(this, "https://service.example/user/login", postJson, new RequestCallback() {
            @Override
            public void onFailure(int status, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(int status, JSONObject jsonData, String message) {
                // Loading is hidden before any parsing, so a JSONException from a missing key
                // leaves no spinner behind. In that case the activity stays open.
                hideLoading();
                try {
                    // The token is stored before user_info is read, so it is kept even if a later
                    // field is missing.
                    TokenStore.save("token", jsonData.getString("token"));
                    JSONObject userInfo = jsonData.getJSONObject("user_info");
                    // An empty subject_list stores nothing and opens TestTypeActivity. Otherwise
                    // exam_info becomes one SubjectBean and subject_list becomes a list of
                    // SubjectListBean. Both are written with insert-or-replace inside a
                    // transaction, so rows with existing keys are overwritten, and then
                    // MainActivity opens.
                    if (userInfo.getJSONArray("subject_list").length() == 0) {
                        ActivityUtils.startActivity(TestTypeActivity.class);
                    } else {
                        DaoSession daoSession = DbManager.getInstance().getDaoSession();
                        AbstractDao subjectBeanDao = daoSession.getSubjectBeanDao();
                        AbstractDao subjectListBeanDao = daoSession.getSubjectListBeanDao();
                        String examInfo = userInfo.getString("exam_info");
                        String subjectList = userInfo.getString("subject_list");
                        List<SubjectListBean> subjectListBeans = new Gson().fromJson(subjectList, new TypeToken<List<SubjectListBean>>() {
                        }.getType());
                        subjectBeanDao.insertOrReplaceInTx(new Gson().fromJson(examInfo, SubjectBean.class));
                        subjectListBeanDao.insertOrReplaceInTx(subjectListBeans);
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    // Runs after either branch, so this login screen is removed and Back does not
                    // return to it.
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

    public final void requestWechatAuth() {
        // This is the same agreement check as in submitLogin. No login happens here:
        // loginWithWechatCode runs only when a WeiXin event with code 1 and extra 0 arrives.
        if (!ivCheck.isChecked()) {
            showToast("请阅读并勾选相关协议");
            return;
        }
        //向微信发起授权请求
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * Exchanges a WeChat auth code with the server, using the same channel mapping as submitLogin.
     * When the response type is "register", token is a plain string; it is handed to
     * BindPhoneActivity as third_id and this activity stays open. For any other type, token is an
     * object that holds the token and user_info, which then go through the same save, store and
     * navigate steps as the phone login.
     */
    public final void loginWithWechatCode(String code) {
        String channel = WalleChannelReader.getChannel(App.getContext(), "vivo");
        int channelId = 7;
        switch (channel) {
            case "vivo":
                channelId = 6;
                break;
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
            case "tencent":
                channelId = 7;
                break;
            case "baidu":
                channelId = 8;
                break;
        }
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("code", code);
            postJson.put("channel_id", channelId);
            postJson.put("app_id", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJsonForData(this, "https://service.example/user/loginByWechat", postJson, new RequestCallback() {
            @Override
            public void onFailure(int status, String message) {
            }

            @Override
            public void onSuccess(int status, JSONObject jsonData, String message) {
                try {
                    // getString throws when type is absent, so such a response is caught below and
                    // nothing is opened.
                    String type = jsonData.getString("type");
                    if ("register".equals(type)) {
                        String token = jsonData.getString("token");
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("third_id", token);
                        startActivity(intent);
                    } else {
                        JSONObject tokenObject = jsonData.getJSONObject("token");
                        TokenStore.save("token", tokenObject.getString("token"));
                        JSONObject userInfo = tokenObject.getJSONObject("user_info");
                        if (userInfo.getJSONArray("subject_list").length() == 0) {
                            ActivityUtils.startActivity(TestTypeActivity.class);
                        } else {
                            DaoSession daoSession = DbManager.getInstance().getDaoSession();
                            AbstractDao subjectBeanDao = daoSession.getSubjectBeanDao();
                            AbstractDao subjectListBeanDao = daoSession.getSubjectListBeanDao();
                            String examInfo = userInfo.getString("exam_info");
                            String subjectList = userInfo.getString("subject_list");
                            List<SubjectListBean> subjectListBeans = new Gson().fromJson(subjectList, new TypeToken<List<SubjectListBean>>() {
                            }.getType());
                            subjectBeanDao.insertOrReplaceInTx(new Gson().fromJson(examInfo, SubjectBean.class));
                            subjectListBeanDao.insertOrReplaceInTx(subjectListBeans);
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart and is undone only here, so events are still delivered
        // while the activity is stopped in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber registers twice, and onStart runs each time the activity
        // returns to the foreground, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin event) {
        int code = event.getCode();
        // Only code 1 is handled. With extra 0 the event message is passed on as the auth code;
        // any other extra shows a failure toast. Other codes are ignored.
        switch (code) {
            case 1: {
                if (event.getExtra() == 0) {
                    loginWithWechatCode(event.getMessage());
                } else {
                    showToast("登录失败！");
                }
                break;
            }
        }
    }
}
