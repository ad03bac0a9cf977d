/*
 * Keeps the app's private "prefs" SharedPreferences in a static field and exposes the "recommend"
 * flag, which reads true until first set.
 */
package com.belnofen.yan.dnine.b;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    private static SharedPreferences sp;

    /**
     * Must be called before either accessor, as App.onCreate does, or they hit a null sp.
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean isRecommendEnabled() {
        return sp.getBoolean("recommend", true);
    }

    public static void setRecommendEnabled(boolean on) {
        sp.edit().putBoolean("recommend", on).apply();
    }
}
