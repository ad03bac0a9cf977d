// Stand-in for LitePal's LitePalSupport: save() inserts this object's fields as a row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                if (!f.getName().equals("id")) values.putObject(f.getName(), f.get(this));
            }
            // Always inserts; LitePal updates the row of an object saved before.
            long id = LitePal.db.insert(LitePal.table(getClass()), null, values);
            for (Field f : LitePal.fields(getClass())) {
                if (f.getName().equals("id")) f.set(this, id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
