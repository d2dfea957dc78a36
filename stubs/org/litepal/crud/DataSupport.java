// Stand-in for LitePal's DataSupport (org.litepal:core, not served): a model extends it and its
// String/boolean/int/long fields are one row of a table named after the class, kept in the app's own
// SQLite through android.database; conditions are LitePal's ("column = ?", args...).
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DataSupport {
    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void init(Context appContext) {
        if (context != appContext) {
            database = null;
        }
        context = appContext;
    }

    private static synchronized SQLiteDatabase db() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m)) continue;
                if (t == String.class || t == boolean.class || t == int.class || t == long.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String table(Class<?> type) {
        SQLiteDatabase db = db();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return type.getSimpleName();
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        return db().insert(table(getClass()), null, values) != -1;
    }

    public static void saveAll(Collection<? extends DataSupport> models) {
        for (DataSupport model : models) {
            model.save();
        }
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return db().delete(table(type), where(conditions), args(conditions));
    }

    public static int updateAll(Class<?> type, ContentValues values, String... conditions) {
        return db().update(table(type), values, where(conditions), args(conditions));
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db().query(table(type), null, null, null, null, null, "id")) {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, cursor.getString(i));
                    else if (t == boolean.class) f.setBoolean(row, cursor.getInt(i) != 0);
                    else if (t == int.class) f.setInt(row, cursor.getInt(i));
                    else f.setLong(row, cursor.getLong(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
