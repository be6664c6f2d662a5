/*
 * Drives LoginActivity and WXEntryActivity against the ApiServer inherited from TestBase. The
 * tests cover the agreement links, the phone and code checks, the send-code countdown, the login
 * outcomes and the WeChat authorisation path. Server state is prepared with call(...) on the same
 * endpoints the app uses, and server.lastCode reads back the verification code the server issued
 * for a number. After a login the tests check the next screen: TestTypeActivity when the user has
 * no subjects, MainActivity when they do. They also check the 32-character token in TokenStore and
 * what was written to the local subject tables.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import app.core.common.util.TokenStore;
import app.helper.DbManager;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectListBean;
import are.teacher.lovemail.eventbean.WeiXin;
import are.teacher.lovemail.ui.activity.MainActivity;
import are.teacher.lovemail.ui.activity.login.BindPhoneActivity;
import are.teacher.lovemail.ui.activity.login.LoginActivity;
import are.teacher.lovemail.ui.activity.login.TestTypeActivity;
import are.teacher.lovemail.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends TestBase {

    /**
     * Builds a new LoginActivity and runs it to resumed, so its views are bound and their
     * listeners attached before a test touches them.
     */
    public LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Setting the fields fires the same text and check listeners as typing, so the login button's
     * enabled state is recomputed on each call.
     */
    public void fill(LoginActivity a, String phone, String code, boolean agreed) {
        a.etPhone.setText(phone);
        a.etCode.setText(code);
        a.ivCheck.setChecked(agreed);
    }

    @Test
    public void appStartsTheLauncherWithItsAgreementLinks() {
        // The manifest's launcher must be LoginActivity, because the app opens on it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Spanned text = (Spanned) start().tvAgreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans; the first and second must cover the two bracketed agreement
        // titles.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
    }

    @Test
    public void getCodeNeedsElevenCharactersThenCountsDown() throws Exception {
        LoginActivity a = start();
        // Ten characters is one short of the required eleven. The app rejects it with a toast
        // before calling the server, which the null lastCode confirms.
        a.etPhone.setText("1381234567");
        click(a.tvGetCode);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("1381234567"));

        a.etPhone.setText(MOBILE);
        click(a.tvGetCode);
        // The button is disabled and shows 60s at the moment of the click, before the send-code
        // reply arrives.
        assertFalse(a.tvGetCode.isEnabled());
        assertEquals("60s", a.tvGetCode.getText().toString());
        await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastCode(MOBILE));
        // The button is still disabled after the success toast, so a successful send keeps the
        // countdown running.
        assertFalse(a.tvGetCode.isEnabled());
    }

    @Test
    public void serverErrorOnSendCodeResetsTheCountdown() throws Exception {
        LoginActivity a = start();
        // Eleven characters pass the app's length check, so the request is sent. The server
        // rejects the letter, its message becomes the toast, and the countdown resets the button
        // to its first label.
        a.etPhone.setText("1381234567x");
        click(a.tvGetCode);
        await(() -> a.tvGetCode.isEnabled());
        assertEquals("获取验证码", a.tvGetCode.getText().toString());
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginEnabledOnlyForElevenPhoneCharactersAndFourCodeCharacters() {
        LoginActivity a = start();
        // With the box ticked, each text change checks both lengths again. A 3-character code
        // keeps the button disabled, 4 characters enable it, and shortening only the phone
        // disables it again.
        fill(a, MOBILE, "123", true);
        assertFalse(a.superLogin.isEnabled());
        a.etCode.setText("1234");
        assertTrue(a.superLogin.isEnabled());
        a.etPhone.setText("1381234567");
        assertFalse(a.superLogin.isEnabled());
    }

    @Test
    public void loginRefusedUntilTheAgreementIsTicked() throws Exception {
        LoginActivity a = start();
        // A real code is issued first, so only the unticked box can be what blocks this login.
        call("user/sendCode", new JSONObject().put("mobile", MOBILE));
        fill(a, MOBILE, server.lastCode(MOBILE), false);
        click(a.superLogin);
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
        // Gives any login request that was sent in error time to finish and post back, before
        // checking that no token was stored.
        Thread.sleep(200);
        idle();
        assertNull(TokenStore.getString("token"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity a = start();
        call("user/sendCode", new JSONObject().put("mobile", MOBILE));
        // A code exists for MOBILE, so "0000" reaches the server and fails there; the toast shows
        // the server's message.
        fill(a, MOBILE, "0000", true);
        click(a.superLogin);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TokenStore.getString("token"));
    }

    @Test
    public void newUserLogsInToTheExamChoice() throws Exception {
        LoginActivity a = start();
        a.etPhone.setText(MOBILE);
        click(a.tvGetCode);
        // Waits until the app's own send-code request has been served before reading the code.
        await(() -> server.lastCode(MOBILE) != null);
        fill(a, MOBILE, server.lastCode(MOBILE), true);
        click(a.superLogin);
        await(a::isFinishing);
        assertEquals(TestTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(32, TokenStore.getString("token").length());
        // A new user has no subjects, so nothing is written to the subject-list table and the
        // exam-choice screen opens.
        assertTrue(DbManager.getInstance().getDaoSession().getSubjectListBeanDao().loadAll().isEmpty());
    }

    @Test
    public void userWithSubjectsIsStoredAndOpensMain() throws Exception {
        loginAs(MOBILE);
        // Saves exam 1 with subjects 13 and 11 on the server; the next login returns them in
        // user_info, and LoginActivity stores them.
        call("user/setExamAndSubject", new JSONObject().put("token", TokenStore.getString("token"))
                .put("exam_id", 1).put("subject_id_list", new JSONArray().put(13).put(11)));
        // Removing the token makes the second login start as a logged-out user.
        TokenStore.remove("token");
        LoginActivity a = start();
        call("user/sendCode", new JSONObject().put("mobile", MOBILE));
        fill(a, MOBILE, server.lastCode(MOBILE), true);
        click(a.superLogin);
        await(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        List<SubjectBean> exams = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
        assertEquals(1, exams.size());
        assertEquals(Long.valueOf(1), exams.get(0).getId());
        List<SubjectListBean> subjects = DbManager.getInstance().getDaoSession().getSubjectListBeanDao().loadAll();
        assertEquals(2, subjects.size());
        // The test does not rely on the order loadAll returns, so the id decides which row is
        // subject 13.
        assertEquals("中学", subjects.get(subjects.get(0).getId() == 13 ? 0 : 1).getClass_name());
    }

    @Test
    public void wechatRefusedUntilTickedThenSendsAnAuthRequest() {
        LoginActivity a = start();
        final List<Object> sent = new ArrayList<>();
        // A dynamic proxy replaces the WeChat API. It records the argument of each sendReq call
        // and returns true for boolean methods and null for all others, so no WeChat client is
        // needed.
        a.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add(args[0]);
            }
            return method.getReturnType() == boolean.class ? true : null;
        });
        click(a.ivWechat);
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        a.ivCheck.setChecked(true);
        click(a.ivWechat);
        // The only request sent, the one after ticking, is an auth request for the userinfo scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
    }

    @Test
    public void wechatCallbackRegistersAnUnboundUserAndLogsInABoundOne() throws Exception {
        LoginActivity a = start();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled response only shows the failure toast.
        entry.onResp(resp);
        assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());

        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-user-1";
        // A successful code for a WeChat user with no linked phone finishes the entry activity;
        // LoginActivity then starts BindPhoneActivity.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Intent[] bind = new Intent[1];
        await(() -> (bind[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(BindPhoneActivity.class.getName(), bind[0].getComponent().getClassName());
        // third_id is the server's id for this WeChat user, and binding the phone below needs it.
        String thirdId = bind[0].getStringExtra("third_id");

        call("user/sendCode", new JSONObject().put("mobile", MOBILE));
        // Links MOBILE to that third_id on the server, as the bind screen would.
        call("user/login", new JSONObject().put("mobile", MOBILE).put("code", server.lastCode(MOBILE)).put("third_id", thirdId));
        // Posts the WeChat result again on EventBus for LoginActivity. The user is now bound, so
        // this time it logs in and moves on.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WeiXin(1, 0, "wx-user-1"));
        await(a::isFinishing);
        assertEquals(TestTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(32, TokenStore.getString("token").length());
    }
}
