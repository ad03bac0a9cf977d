/*
 * Checks helper code and start-up settings: PermissionUtils on a live FeedbackActivity, the HTTP
 * client and cache values that the app's start leaves in RxHttp's static fields,
 * WebViewInitializer's hand-off to the file reader, and DurationFormatter's minutes-and-seconds
 * text.
 */
package com.belnofen.yan.dnine;

import static org.junit.Assert.*;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.belnofen.yan.dnine.activity.FeedbackActivity;
import com.belnofen.yan.dnine.f.DurationFormatter;
import com.belnofen.yan.dnine.f.PermissionUtils;
import com.belnofen.yan.dnine.f.WebViewInitializer;

import java.io.File;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Permissions, the network set-up that the app makes at start, documents and durations. */
public class ToolsTest extends AppTest {

    @Test
    public void permissionsCallBackWhenGrantedElseOfferTheSettings() {
        FeedbackActivity host = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An array holds the count so the lambdas can change it.
        int[] granted = {0};
        PermissionUtils.requestPermissions(host, () -> granted[0]++, Manifest.permission.CAMERA);
        idle();
        // CAMERA is not granted, so the callback must not run and a dialog offers the settings; 是
        // opens the app's details page.
        assertEquals(0, granted[0]);
        click(dialogView("是"));
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtils.requestPermissions(host, () -> granted[0]++, Manifest.permission.CAMERA);
        // Once the permission is granted, the second request calls back at once, with no idle in
        // between.
        assertEquals(1, granted[0]);
    }

    @Test
    public void startSetsUpOneClientWithCookiesTimeoutsAndCache() {
        // The test makes no set-up call; these values are the ones the app's start left behind.
        OkHttpClient client = rxhttp.wrapper.param.RxHttp.client;
        assertTrue(client.cookieJar() instanceof rxhttp.wrapper.cookie.CookieStore);
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
        assertEquals(10000, client.writeTimeoutMillis());
        assertEquals(100000L, rxhttp.RxHttpPlugins.cacheMaxSize);
        assertEquals(rxhttp.wrapper.cahce.CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, rxhttp.RxHttpPlugins.cacheMode);
        assertEquals("time", String.join(",", rxhttp.RxHttpPlugins.excludedKeys));
    }

    @Test
    public void documentGoesToTheReaderWithBothLoaderSettings() {
        File book = new File(app.getFilesDir(), "书.txt");
        WebViewInitializer.initWebView(app, book.getPath());
        Intent view = started();
        assertEquals(Uri.fromFile(book), view.getData());
        assertEquals(true, com.tencent.smtt.sdk.QbSdk.settings.get("use_speedy_classloader"));
        assertEquals(true, com.tencent.smtt.sdk.QbSdk.settings.get("use_dexloader_service"));
    }

    @Test
    public void durationsDropPartSecondsAndLeaveMinutesUncapped() {
        // 150999 ms is 150 whole seconds, 02:30, with the part second dropped; 3725000 ms gives
        // 62:05 because minutes do not fold into hours here; 999 ms gives 00:00.
        assertEquals("02:30", DurationFormatter.formatDuration(150999));
        assertEquals("62:05", DurationFormatter.formatDuration(3725000));
        assertEquals("00:00", DurationFormatter.formatDuration(999));
    }
}
