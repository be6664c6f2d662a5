package app.core.common.callback;

import org.json.JSONObject;

/**
 * Result of an HttpHelper call. HttpHelper reports errors through onError, which by default hands
 * them to onFailure, so a caller may override either one.
 */
public abstract class RequestCallback {

    public void onStart() {
    }

    public abstract void onSuccess(int code, JSONObject data, String message);

    public void onError(int code, String message) {
        onFailure(code, message);
    }

    public void onFailure(int code, String message) {
    }

    public void onFinish() {
    }
}
