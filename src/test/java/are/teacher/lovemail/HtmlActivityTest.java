/*
 * Tests HtmlActivity, which shows either a web address or raw HTML text in a WebView under a title
 * bar. It checks how the link extra is loaded, when the page's own title replaces the given one,
 * the back button, and how the file chooser returns its result to the page after a permission
 * check.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import are.teacher.lovemail.ui.activity.HtmlActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class HtmlActivityTest extends TestBase {

    /**
     * Starts HtmlActivity with the title and link extras, the same extras the agreement links
     * pass.
     */
    public HtmlActivity start(String title, String link) {
        Intent intent = new Intent(app, HtmlActivity.class).putExtra("title", title).putExtra("link", link);
        return Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
    }

    @Test
    public void loadsALinkAsUrlAndOtherTextAsHtml() {
        HtmlActivity page = start("用户协议", "https://service.example/userAgreementTeacher.html");
        // A web address is loaded as a URL, and the WebView never allows mixed content.
        assertEquals("https://service.example/userAgreementTeacher.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
        assertEquals("用户协议", page.mTitle.getText().toString());
        // When a title was passed in, the page's own title does not replace it.
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "Page");
        assertEquals("用户协议", page.mTitle.getText().toString());
        click(page.findViewById(R.id.ivBack));
        assertTrue(page.isFinishing());

        // Any other text is loaded as HTML data. Decoding the Base64 payload as UTF-8 must give
        // back the exact markup, including the % and # characters.
        HtmlActivity html = start(null, "<p style=\"color:#f00\">通知 100%</p>");
        assertEquals("<p style=\"color:#f00\">通知 100%</p>", new String(Base64.decode(shadowOf(html.webView).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));
        // With a null title, the page's own title is shown.
        shadowOf(html.webView).getWebChromeClient().onReceivedTitle(html.webView, "Page");
        assertEquals("Page", html.mTitle.getText().toString());
    }

    @Test
    public void fileChooserAfterThePermissionHandsThePickOrNull() {
        HtmlActivity page = start("消息", "<p>form</p>");
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        final List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = answers::add;
        // Opening the chooser first requests READ_PHONE_STATE.
        chrome.onShowFileChooser(page.webView, callback, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        // After a denial, the only recorded start is the permission request itself. No chooser
        // opens, and the page is answered once with null.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // Once the permission is granted, the chooser opens at once, and the picked Uri is handed
        // to the page as a one-element array.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        chrome.onShowFileChooser(page.webView, callback, null);
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://files/1");
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(1));

        // Cancelling the chooser answers the page with null, giving a third answer.
        chrome.onShowFileChooser(page.webView, callback, null);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
    }
}
