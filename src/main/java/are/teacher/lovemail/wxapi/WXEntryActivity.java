/*
 * Receives results that WeChat sends back. onCreate hands the launching intent to the SDK with
 * this activity as the handler, then finishes. Auth responses become a WeiXin event on the default
 * EventBus; requests and other response types post nothing.
 */
package are.teacher.lovemail.wxapi;

import android.app.Activity;
import android.os.Bundle;

import are.teacher.lovemail.eventbean.WeiXin;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Called back by the WeChat app; an auth result is posted as WeiXin(1, 0 on success, code).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The second argument reduces the SDK error code to 0 for ERR_OK and 1 for any other
            // outcome, such as a cancel or a denial. The auth code is passed on in the event.
            EventBus.getDefault().post(new WeiXin(1, resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : 1, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
