/*
 * Does not create a WebView. It applies two Tencent TBS loader settings and then opens the file at
 * path in the TBS file reader.
 */
package com.belnofen.yan.dnine.f;

import android.content.Context;

import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;

public class WebViewInitializer {

    /**
     * @param context 应用程序上下文
     */
    public static void initWebView(Context context, String path) {
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("use_speedy_classloader", true);
        settings.put("use_dexloader_service", true);
        com.tencent.smtt.sdk.QbSdk.initTbsSettings(settings);
        com.tencent.smtt.sdk.QbSdk.openFileReader(context, path, null, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {

            }
        });
    }
}
