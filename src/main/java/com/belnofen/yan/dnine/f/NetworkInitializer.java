/*
 * Sets up RxHttp's shared HTTP client with a persistent cookie store, ten-second connect, read and
 * write timeouts, and debug logging. It also adds a response cache under the app's external cache
 * directory.
 */
package com.belnofen.yan.dnine.f;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initNetwork(Application context) {
        File file = new File(context.getExternalCacheDir(), "RxHttpCache");
        File cookieDir = new File(context.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(cookieDir));

        OkHttpClient client = builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // 全局的设置，所有请求都有效

        RxHttp.init(client);
        RxHttp.setDebug(true, true);
        // 创建缓存配置以及设置缓存大小
        rxhttp.RxHttpPlugins.setCache(file, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The time parameter is left out of cache keys, so requests that differ only in time share
        // one entry.
        rxhttp.RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
