// Stand-in for LitePal: models stored in SQLite tables named after the class.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    public static SQLiteDatabase db;

    public static void initialize(Context context) {
        // A fixed litepal.db is opened here; LitePal itself reads the database name, version and
        // classes from litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    public static String table(Class<?> cls) {
        String name = cls.getSimpleName().toLowerCase();
        // Each call creates the table from the fields if absent; LitePal creates tables when the
        // database opens.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql + ")");
        return name;
    }

    public static Query where(String clause, String... args) {
        return new Query().where(clause, args);
    }

    public static Query order(String order) {
        return new Query().order(order);
    }

    public static Query limit(int limit) {
        return new Query().limit(limit);
    }

    public static Query offset(int offset) {
        return new Query().offset(offset);
    }

    public static int delete(Class<?> cls, long id) {
        return db.delete(table(cls), "id = ?", new String[]{String.valueOf(id)});
    }

    public static class Query {
        private String where = "";
        private String[] args;
        private String order = "";
        private int limit = -1;
        private int offset;

        public Query where(String clause, String... args) {
            where = " WHERE " + clause;
            this.args = args;
            return this;
        }

        public Query order(String order) {
            this.order = " ORDER BY " + order;
            return this;
        }

        public Query limit(int limit) {
            this.limit = limit;
            return this;
        }

        public Query offset(int offset) {
            this.offset = offset;
            return this;
        }

        public <T> List<T> find(Class<T> cls) {
            List<T> list = new ArrayList<>();
            try (Cursor c = db.rawQuery("SELECT * FROM " + table(cls) + where + order + " LIMIT " + limit + " OFFSET " + offset, args)) {
                while (c.moveToNext()) {
                    T item = cls.getDeclaredConstructor().newInstance();
                    for (Field f : fields(cls)) {
                        int i = c.getColumnIndexOrThrow(f.getName());
                        Class<?> t = f.getType();
                        // Any other type is read as boolean here; LitePal also maps float, double,
                        // Date and more.
                        f.set(item, t == String.class ? c.getString(i) : t == long.class ? (Object) c.getLong(i)
                                : t == int.class ? (Object) c.getInt(i) : (Object) (c.getInt(i) != 0));
                    }
                    list.add(item);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return list;
        }
    }
}
