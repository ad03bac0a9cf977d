/*
 * Seeds the app's LitePal tables from assets/data.json at process start, after setting up the
 * database, the preferences and networking. fill skips any table that already has a row and parses
 * the JSON at most once, keeping it in data. Any failure while seeding is rethrown as
 * IllegalStateException, which stops the start.
 */
package com.belnofen.yan.dnine;

import android.app.Application;

import com.belnofen.yan.dnine.b.PreferenceStore;
import com.belnofen.yan.dnine.entity.MingyanModel;
import com.belnofen.yan.dnine.entity.SanwenModel;
import com.belnofen.yan.dnine.entity.Shirenmodel;
import com.belnofen.yan.dnine.f.NetworkInitializer;

import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/** Fills empty tables from assets/data.json. */
public class App extends Application {
    private JSONObject data;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before fill, which queries and saves through LitePal.
        LitePal.initialize(this);
        PreferenceStore.init(this);
        NetworkInitializer.initNetwork(this);
        try {
            fill("shiren", Shirenmodel.class);
            fill("mingyan", MingyanModel.class);
            fill("sanwen", SanwenModel.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private <T extends LitePalSupport> void fill(String key, Class<T> type) throws Exception {
        if (!LitePal.limit(1).find(type).isEmpty()) return;
        if (data == null) {
            data = new JSONObject(new Scanner(getAssets().open("data.json"), "UTF-8").useDelimiter("\\A").next());
        }
        JSONArray rows = data.getJSONArray(key);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            T item = type.newInstance();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String name = keys.next();
                // Every key in a row must name a public field of type, or getField throws; every
                // value is read with getString.
                type.getField(name).set(item, row.getString(name));
            }
            item.save();
        }
    }
}
