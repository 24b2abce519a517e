/*
 * Builds a POST request whose body is the params map serialized by JsonParamBuilder, sent with the
 * application/json UTF-8 media type; no headers are added.
 */
package com.vellelin.adp.network.http;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求构造：POST + json 请求体
 */
public class RequestFactory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Request createJsonRequest(String url, Map<String, Object> params) {
        String body = new JsonParamBuilder().getJsonParams(params);
        return new Request.Builder()
                .url(url)
                .post(RequestBody.create(body, JSON))
                .build();
    }
}
