/*
 * Tests the phone-binding screen that follows a WeChat login: a full bind that logs the user in,
 * the input checks it shares with login, and the agreement links on both the login and bind
 * screens. Requests go to the TestBase server, whose lastCode returns the verification code it
 * issued for a number.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.core.common.util.TokenStore;
import are.teacher.lovemail.ui.activity.HtmlActivity;
import are.teacher.lovemail.ui.activity.login.BindPhoneActivity;
import are.teacher.lovemail.ui.activity.login.LoginActivity;
import are.teacher.lovemail.ui.activity.login.TestTypeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindPhoneTest extends TestBase {

    /**
     * Starts BindPhoneActivity with the third_id extra and runs it to the resumed state.
     */
    public BindPhoneActivity start(String thirdId) {
        Intent intent = new Intent(app, BindPhoneActivity.class).putExtra("third_id", thirdId);
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void bindsTheWechatUserToThePhoneSoItLogsStraightIn() throws Exception {
        // The token from a first WeChat login with an unbound code is used as the third-party id
        // to bind.
        String thirdId = call("user/loginByWechat", new JSONObject().put("code", "wx-7")).getJSONObject("data").getString("token");
        BindPhoneActivity a = start(thirdId);
        a.etPhone.setText(MOBILE);
        click(a.tvGetCode);
        // Sending the code is asynchronous, so the wait ends once the server has issued a code for
        // this number.
        await(() -> server.lastCode(MOBILE) != null);
        a.etCode.setText(server.lastCode(MOBILE));
        a.ivCheck.setChecked(true);
        click(a.superLogin);
        await(a::isFinishing);
        // After binding, the app moves on to the exam-type screen and stores a 32-character token.
        assertEquals(TestTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(32, TokenStore.getString("token").length());
        // A second login with the same WeChat code now reports type login, which shows the binding
        // was stored on the server.
        assertEquals("login", call("user/loginByWechat", new JSONObject().put("code", "wx-7")).getJSONObject("data").getString("type"));
    }

    @Test
    public void sameCodeAndEnablingRulesAsLoginAndBackFinishes() throws Exception {
        BindPhoneActivity a = start("x");
        // A ten-digit number is rejected straight away with a toast.
        a.etPhone.setText("1381234567");
        click(a.tvGetCode);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        // An eleven-character value containing a letter gets past that first check. The format
        // error arrives asynchronously, and the code button stays enabled.
        a.etPhone.setText("1381234567x");
        click(a.tvGetCode);
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.tvGetCode.isEnabled());

        a.etPhone.setText(MOBILE);
        // The submit button is enabled only once the code has four characters.
        a.etCode.setText("123");
        assertFalse(a.superLogin.isEnabled());
        a.etCode.setText("1234");
        assertTrue(a.superLogin.isEnabled());
        click(a.superLogin);
        // Until the agreement box is ticked, submit only shows a toast.
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
        a.ivCheck.setChecked(true);
        click(a.superLogin);
        // A wrong code shows the server's error and leaves no token stored.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TokenStore.getString("token"));

        click(a.findViewById(R.id.backBtn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The two screens build their agreement links from different hosts, so each screen is
        // checked against its own URLs.
        openLinks(login, login.tvAgreement, "https://service.example/userAgreementTeacher.html", "https://service.example/privacyTeacher.html");
        BindPhoneActivity bind = start("x");
        openLinks(bind, bind.tvAgreement, "https://api.example/userAgreementTeacher.html", "https://api.example/privacyTeacher.html");
    }

    /**
     * Clicks the first two clickable spans of the agreement text in order. Each click must open
     * HtmlActivity with the expected title and link extras, with the user-agreement span expected
     * before the privacy span.
     */
    public void openLinks(Activity activity, TextView agreement, String agreementLink, String privacyLink) {
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] expected = {{"用户协议", agreementLink}, {"隐私政策", privacyLink}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("title"));
            assertEquals(expected[i][1], intent.getStringExtra("link"));
        }
    }
}
