// Stand-in for OkGo's Request base (not served): holds the url; system property api.base swaps scheme/host/port.
package com.lzy.okgo.request.base;

import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    // Read at call time so tests can point requests at a local server after class loading.
    protected HttpUrl target() {
        HttpUrl u = HttpUrl.get(url);
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) return u;
        HttpUrl b = HttpUrl.get(base);
        return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
    }
}
