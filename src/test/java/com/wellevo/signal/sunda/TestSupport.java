package com.wellevo.signal.sunda;

import android.app.Application;

import com.wellevo.signal.sunda.database.DbHelper;

import org.xutils.DbManager;
import org.xutils.x;

import java.lang.reflect.Field;

/**
 * Robolectric keeps statics between tests while it gives each test a new Application and a new
 * database directory: point xUtils at the new Application and drop the cached database.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void reset(Application app) throws Exception {
        setStatic(x.Ext.class, "app", null);
        x.Ext.init(app);
        DbManager db = (DbManager) getStatic(DbHelper.class, "dbManager");
        if (db != null) {
            db.close();
        }
        setStatic(DbHelper.class, "dbManager", null);
    }

    public static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
