/*
 * Wraps an OkHttp Request.Builder in a chainable API: each setter forwards to the wrapped builder
 * and returns this, and build produces the final Request.
 */
package com.vellelin.adp.network.http;

import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestBuilder {

    private Request.Builder requestBuilder;

    public HttpRequestBuilder() {
        requestBuilder = new Request.Builder();
    }

    public HttpRequestBuilder url(String url) {
        requestBuilder.url(url);
        return this;
    }

    public HttpRequestBuilder get() {
        requestBuilder.get();
        return this;
    }

    public HttpRequestBuilder post(RequestBody requestBody) {
        requestBuilder.post(requestBody);
        return this;
    }

    /**
     * OkHttp's header replaces any earlier value with the same name rather than adding another.
     */
    public HttpRequestBuilder header(String k, String v) {
        requestBuilder.header(k, v);
        return this;
    }

    /**
     * OkHttp throws if url was never set.
     */
    public Request build() {
        return requestBuilder.build();
    }

}
