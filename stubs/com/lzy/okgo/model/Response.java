// Stand-in for OkGo's Response (not served): carries the answer's body text (null on network failure).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
