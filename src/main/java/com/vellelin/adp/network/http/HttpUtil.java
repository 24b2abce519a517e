/*
 * Sends asynchronous JSON POST requests through the shared OkHttp client from OkHttpClientManager,
 * with request bodies built by RequestFactory from a parameter map. post logs the URL and
 * parameters, then reports the outcome on OkHttp's callback thread: the response body text for a
 * 2xx status, or one fixed error message for a transport failure or any other status. userAction
 * posts to a fixed endpoint and ignores the outcome.
 */
package com.vellelin.adp.network.http;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    private static final String TAG = "snail_http";

    /**
     * A null callback is allowed; the request is still sent and logged, and its result is only
     * logged.
     */
    public static void post(final String url, Map<String, Object> commonmap, IHttpCallback callback) {

        OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();
        Request request = RequestFactory.createJsonRequest(url, commonmap);
        Log.d(TAG, "请求地址:" + url + ", 请求参数:" + JSONObject.toJSON(commonmap));
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError("系统出问题了 请联系作者~");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.onError("系统出问题了 请联系作者~");
                    }
                } else {
                    // The body is read as a string only after the status check, and reading it
                    // this way consumes the body.
                    String result = Objects.requireNonNull(response.body()).string();
                    Log.d(TAG, "请求地址:" + url + ", 返回结果:" + result);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }
        });
    }

    public static void userAction(Map<String, Object> commonmap) {

        OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();
        String url = "https://service.example/api/app/common/user/action";
        Request request = RequestFactory.createJsonRequest(url, commonmap);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so closing the response here releases its connection.
                response.close();
            }
        });
    }

    /**
     * Both methods are called on an OkHttp worker thread, not the main thread.
     */
    public interface IHttpCallback {

        void onSuccess(String result);

        void onError(String e);

    }

}
