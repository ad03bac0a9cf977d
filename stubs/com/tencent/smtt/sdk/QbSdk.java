// Stand-in for the reader SDK: keeps the settings and opens files with the system viewer.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    public static Map<String, Object> settings;

    public static void initTbsSettings(Map<String, Object> map) {
        settings = map;
    }

    /**
     * Shows the system viewer, not the SDK reader; callback goes unused.
     */
    public static int openFileReader(Context context, String path, HashMap<String, String> params, ValueCallback<String> callback) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 0;
    }
}
