/*
 * Sends JSON or file POST requests through OkGo and turns each reply into RequestCallback calls.
 * postJson, postJsonForData and upload only forward to postJsonRaw, postJsonData and uploadFile.
 * The two JSON senders first add the stored token to the body, then all three senders parse the
 * reply the same way. Code 10000 is success; 10002 also posts a TokenExpiredEvent and removes the
 * token; any other code, a parse failure, an empty body or a transport error goes to onError.
 * callback.onFinish follows OkGo's onFinish.
 */
package app.helper;

import android.app.Activity;
import android.text.TextUtils;

import are.teacher.lovemail.App;

import app.core.common.callback.RequestCallback;
import app.event.TokenExpiredEvent;
import app.core.common.util.TokenStore;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    /**
     * 封装上传json对象
     */
    public static void postJson(Activity activity, String url, final JSONObject json, final RequestCallback callback) {
        postJsonRaw(activity, url, json, callback);
    }

    /**
     * 请求的返回中只包涵data
     */
    public static void postJsonForData(Activity activity, String url, final JSONObject json, final RequestCallback callback) {
        postJsonData(activity, url, json, callback);
    }

    /**
     * 封装上传文件
     */
    public static void upload(String url, String filepath, final RequestCallback callback) {
        uploadFile(url, filepath, callback);
    }

    public static void postJsonData(Activity activity, String url, final JSONObject json, final RequestCallback callback) {

        // This fallback message, read from a string resource before the request starts, is used
        // for network errors and empty bodies.
        final String  message =  App.getInstance().getString(2131755422);

        try {
            // The token is added only when one is stored and non-empty; the caller's JSONObject is
            // changed in place, so reusing it carries the token along.
            if (!TextUtils.isEmpty(TokenStore.getString("token"))) {
                json.put("token", TokenStore.getString("token"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url).upJson(json).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                if (response.body() != null) {
                    try {
                        JSONObject result = new JSONObject(response.body());
                        int code = result.getInt("code");
                        // This local message shadows the fallback one; a reply without a "message"
                        // key throws here and lands in the catch with code 1000.
                        String message = result.getString("message");

                        if (code == 10000) {
                            // Only the "data" object is passed on; if it is missing or not an
                            // object, getJSONObject throws and the caller gets onError 1000
                            // instead of onSuccess.
                            JSONObject dataObject = result.getJSONObject("data");
                            callback.onSuccess(code, dataObject, message);
                        } else {
                            // Example: {"code":10002,"message":"..."} posts TokenExpiredEvent and
                            // deletes the stored token so later requests stop sending it, then
                            // still reports onError(10002, message).
                            if(code == 10002 ){
                                EventBus.getDefault().post(new TokenExpiredEvent(0));
                                TokenStore.remove("token");
                            }
                            callback.onError(code, message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Code 1000 marks a reply that was not the expected JSON shape; the
                        // exception text replaces the server message.
                        callback.onError(1000, e.getMessage());
                    }
                } else {
                    // Code -1 marks a reply with no body; the fallback resource message is used.
                    callback.onError(-1, message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or HTTP failures also map to -1 with the fallback message.
                callback.onError(-1, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls this after onSuccess or onError, so callers can end any loading state
                // here whatever the outcome.
                callback.onFinish();
            }
        });
    }


    public static void postJsonRaw(Activity activity, String url, final JSONObject json, final RequestCallback callback) {
        final String  message =  App.getInstance().getString(2131755422);

        try {
            if (!TextUtils.isEmpty(TokenStore.getString("token"))) {
                json.put("token", TokenStore.getString("token"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url).upJson(json).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                if (response.body() != null) {
                    try {
                        JSONObject result = new JSONObject(response.body());
                        int code = result.getInt("code");
                        String message = result.getString("message");

                        if (code == 10000) {
                            // Unlike postJsonData, the whole reply object, including code and
                            // message, goes to onSuccess.
                            callback.onSuccess(code, result, message);
                        } else {
                            if(code == 10002 ){
                                EventBus.getDefault().post(new TokenExpiredEvent(0));
                                TokenStore.remove("token");
                            }
                            callback.onError(code, message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(1000, e.getMessage());
                    }
                } else {
                    callback.onError(-1, message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(-1, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }


    public static void uploadFile(String url, String filepath, final RequestCallback callback) {
        final String message = App.getInstance().getString(2131755422);

        File file = new File(filepath);
        // The file is sent as a multipart form field named "file", and no token is added to this
        // request.
        OkGo.<String>post(url).params("file", file).execute(new StringCallback() {
            // onStart and uploadProgress add nothing, so no start or progress event reaches the
            // callback.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject result = new JSONObject(response.body());
                        int code = result.getInt("code");
                        String message = result.getString("message");

                        if (code == 10000) {
                            // Reply handling matches postJsonRaw: the full reply on 10000, token
                            // cleanup on 10002, 1000 on bad JSON, and -1 on an empty body or a
                            // transport error.
                            callback.onSuccess(code, result, message);
                        } else {
                            if(code == 10002 ){
                                EventBus.getDefault().post(new TokenExpiredEvent(0));
                                TokenStore.remove("token");
                            }
                            callback.onError(code, message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(1000, e.getMessage());
                    }
                } else {
                    callback.onError(-1, message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(-1, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }
}
