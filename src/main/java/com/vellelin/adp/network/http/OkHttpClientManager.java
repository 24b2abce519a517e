/*
 * Lazily builds one OkHttpClient with fixed timeouts and an interceptor that passes every outgoing
 * URL through resolveUrl before sending. resolveUrl reads the willow.api system property on each
 * call, so changing the property at runtime redirects later requests without rebuilding the
 * client. getInstance uses double-checked locking on a volatile field, so one client, and so one
 * connection pool, is created.
 */
package com.vellelin.adp.network.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 全局共享的 OkHttpClient。
 * 设置了系统属性 willow.api（如 http://127.0.0.1:PORT）时，每个请求保留路径，换成该地址的协议、主机和端口。
 */
public class OkHttpClientManager {

    private static volatile OkHttpClientManager instance;

    private final OkHttpClient okHttpClient;

    private OkHttpClientManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Both possible results of resolveUrl come from a valid HttpUrl (the rewritten
                    // one or the original request URL), so this parse does not give null.
                    HttpUrl url = HttpUrl.parse(resolveUrl(request.url().toString()));
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
    }

    public static OkHttpClientManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientManager.class) {
                if (instance == null) {
                    instance = new OkHttpClientManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 按 willow.api 设置改写地址的协议、主机和端口，路径和参数不变
     */
    public static String resolveUrl(String url) {
        String api = System.getProperty("willow.api");
        HttpUrl target = api == null ? null : HttpUrl.parse(api);
        HttpUrl source = HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
