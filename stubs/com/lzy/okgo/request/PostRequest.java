// Stand-in for OkGo's PostRequest (not served): JSON or multipart POST via OkHttp, callbacks on the main looper
// (upload progress is not reported).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;
    private MultipartBody.Builder parts;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(JSONObject json) {
        body = RequestBody.create(String.valueOf(json), MediaType.get("application/json; charset=utf-8"));
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        if (parts == null) parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        parts.addFormDataPart(key, file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")));
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute(final StringCallback cb) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> cb.onStart((Request) this));
        okhttp3.Request req;
        try {
            RequestBody b = parts != null ? parts.build()
                    : body != null ? body : RequestBody.create(new byte[0], null);
            req = new okhttp3.Request.Builder().url(target()).post(b).build();
        } catch (IllegalArgumentException e) {
            deliver(main, cb, false, null);
            return;
        }
        OkGo.CLIENT.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, cb, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response r) {
                String text = null;
                boolean ok = r.isSuccessful();
                try (ResponseBody rb = r.body()) {
                    if (rb != null) text = rb.string();
                } catch (IOException e) {
                    ok = false;
                }
                deliver(main, cb, ok, text);
            }
        });
    }

    private static void deliver(Handler main, final StringCallback cb, final boolean ok, final String text) {
        main.post(() -> {
            // In OkGo, a Response also carries the status code and any exception. Here it holds
            // only the body text, so a callback can tell a network failure from an error answer
            // only by the text being null.
            if (ok) cb.onSuccess(new Response<>(text));
            else cb.onError(new Response<>(text));
            cb.onFinish();
        });
    }
}
