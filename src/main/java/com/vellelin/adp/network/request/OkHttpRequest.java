/*
 * Base for request types: the constructor stores url, tag, params, headers and id, and fills the
 * shared Request.Builder with the url, the tag and every header. Subclasses then supply the body
 * through buildRequestBody and finish the builder in buildRequest.
 */
package com.vellelin.adp.network.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求基类：地址、标记、参数、请求头；子类决定请求体和请求方式
 */
public abstract class OkHttpRequest {

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        builder.url(url).tag(tag);
        // A null headers map is allowed and adds nothing; addHeader keeps repeated names instead
        // of replacing them.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);
}
