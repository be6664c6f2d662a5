/*
 * Shows either a web page or an inline HTML string in a WebView that is built in code and placed
 * in a container from the layout. initWebView creates the WebView. initData reads the "link" and
 * "title" extras and calls loadContent, which configures settings, loads the content and installs
 * a WebChromeClient. loadContent uses webView, so initWebView must have run before initData calls
 * it. When a page asks for a file, the chrome client stores the page's callback, requests a
 * permission and opens a system chooser; onActivityResult then hands the picked URIs to that
 * callback and clears it.
 */
package are.teacher.lovemail.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class HtmlActivity extends BaseActivity {
    /**
     * Created in code rather than bound, so this stays null until initWebView runs.
     */
    public WebView webView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.mTitle)
    public TextView mTitle;

    @BindView(R.id.webContainer)
    public FrameLayout webContainer;

    /**
     * Single-URI page callback; when set, onActivityResult gives it the chooser's getData result
     * (or null) and then clears it.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Multi-URI callback held between onShowFileChooser and the chooser result; it is set to null
     * after each onReceiveValue call so the same callback is not answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Request code linking startActivityForResult in openImageChooser to the checks in
     * onActivityResult and onFileChooserResult.
     */
    public final static int FILECHOOSER_RESULTCODE = 10000;


    @Override
    public int getLayoutId() {
        return R.layout.activity_htmlview;
    }

    @Override
    public void initWebView(){
        webView = new WebView(this);

        FrameLayout.LayoutParams reLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(reLayoutParams);
        // Index 0 places the WebView beneath any other children already in webContainer.
        webContainer.addView(webView, 0);

    }
    @Override
    public void initListener() {
    }

    /**
     * link must be non-null, since startsWith is called on it; initData only calls this for
     * non-empty links.
     */
    public final void loadContent(String link){
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 设置webview推荐使用的窗口。使页面布局适配手机
         */
        webSettings.setUseWideViewPort(true);

        /**
         * 缩小页面
         */
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);

        /**
         * 设置渲染优先级
         */
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        /**
         * 设置是否使用定位策略获取用户的地理位置。
         */
        webSettings.setGeolocationEnabled(true);

        /**
         * 启用html的 domstorage API
         */
        webSettings.setDomStorageEnabled(true);

        /**
         * 启用html web数据库API
         */
        webSettings.setDatabaseEnabled(true);

        /**
         * 启用HTML-5 应用程序缓存API
         */
        webSettings.setAppCacheEnabled(true);

        /**
         * 设置此设置是否支持缩放
         */
        webSettings.setSupportZoom(false);

        /**
         * 设置进入关联的页面是否应接收输入焦点。
         */
        webSettings.setNeedInitialFocus(false);

        /**
         * 设置此设置是否应加载图像资源
         */
        webSettings.setLoadsImagesAutomatically(true);

        /**
         * 将其设置为false以禁用WebView的缩放控件
         */
        webSettings.setBuiltInZoomControls(false);

        /**
         * 5.0以上不加载混合内容
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With MIXED_CONTENT_NEVER_ALLOW, an https page will not load http subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // This title extra is used here only to decide the text zoom.
        String title = getIntent().getStringExtra("title");

        // Any link starting with "http" (so https too) loads as a URL; anything else is treated as
        // HTML markup, e.g. "<p>Hi</p>" is UTF-8 encoded, Base64 encoded without padding and
        // passed with the "base64" encoding.
        if(link.startsWith("http")){
            webView.loadUrl(link);
        }else{
            webView.loadData(Base64.encodeToString(link.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html;charset=UTF-8", "base64");
        }

        // Titles containing the agreement, privacy or message keywords get text at 200 percent of
        // normal size.
        if(title != null && (title.contains("协议") || title.contains("隐私") || title.contains("消息"))){
            webSettings.setTextZoom(200);
        }

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String titleExtra = getIntent().getStringExtra("title");
                // The page's own title fills mTitle only when the intent gave no title extra (null
                // or empty), so a caller's title is never overwritten.
                if(title != null && TextUtils.isEmpty(titleExtra)){
                    mTitle.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				/*create a selection box*/
                HtmlActivity.this.filePathCallback = filePathCallback;
                // Returning true tells the WebView the app will answer filePathCallback; the
                // denied branch answers at once with null, and the granted branch answers later
                // through onActivityResult.
                PermissionX.init(HtmlActivity.this).permissions(Manifest.permission.READ_PHONE_STATE).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if(allGranted){
                            openImageChooser();
                        } else {
                            HtmlActivity.this.filePathCallback.onReceiveValue(null);
                            HtmlActivity.this.filePathCallback = null;
                        }
                    }
                });
                return true;
            }
        });
    }



    // The Callback method
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes are ignored here.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (filePathCallback == null) return;
            // results stays null on cancel or a null intent, which the WebView treats as no file
            // chosen.
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multiple selection arrives as ClipData with one URI per item, e.g. three
                    // picked files give an array of three.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // When a data string is also present, the array is replaced by that single
                    // URI, so it takes precedence over ClipData.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    // Create an intent and start the activity
    public final void openImageChooser() {
        Intent action = new Intent(Intent.ACTION_GET_CONTENT);
        action.addCategory(Intent.CATEGORY_OPENABLE);
        action.setType("*/*");
        startActivityForResult(Intent.createChooser(action, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (fileCallback == null && filePathCallback == null) {
                return;
            }
            // Null when the chooser was cancelled or returned no intent; used only for the
            // single-URI callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The multi-URI callback is preferred; onFileChooserResult handles cancellation and
            // clears the field itself.
            if (filePathCallback != null) {
                onFileChooserResult(requestCode, resultCode, data);
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else {
            // For any other request code, whichever callback is pending is answered with null and
            // cleared.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // Only ivBack is bound to this handler.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void initData() {

        String link = getIntent().getStringExtra("link");
        String title = getIntent().getStringExtra("title");
        // If title is null, mTitle can later be filled by onReceivedTitle from the page.
        mTitle.setText(title);

        // A null or empty link skips loading and leaves the WebView blank.
        if(!TextUtils.isEmpty(link)){
            loadContent(link);
        }
    }



    @Override
    public void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Marking the toolbar as the title bar lets ImmersionBar pad it below the status bar; dark
        // font keeps the status text readable on the white bar.
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.navigationBarDarkIcon(true);

        mImmersionBar.statusBarDarkFont(true);

        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.init();
    }



}
