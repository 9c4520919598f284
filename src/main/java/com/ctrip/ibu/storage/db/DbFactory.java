/*
 * Hands out one cached open helper per database name, building it on first request and returning
 * the same instance afterwards. Building any helper except the store's first waits for
 * DbPreparer's one-time preparation. remove and clear close helpers and drop them from the map, so
 * a later obtain builds a fresh one.
 */
package com.ctrip.ibu.storage.db;

import android.content.Context;

import androidx.annotation.StringDef;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.storage.db.internal.BaseOrmLiteOpenHelper;
import com.ctrip.ibu.storage.db.staticdb.StaticDBHelper;
import com.ctrip.ibu.storage.db.storedb.StoreDbHelper;
import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.storage.support.StorageRuntimeException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;

public class DbFactory {

    /**
     * Source-only annotation that limits dbName parameters to the two names below; nothing checks
     * it at runtime.
     */
    @StringDef({STATIC, STORE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DbName {
    }

    public static final String STATIC = "ctripstatic.db";
    public static final String STORE = "Store.db";

    /**
     * Each map call locks the map itself, but iterating needs that lock held explicitly, as clear
     * does.
     */
    private static Map<String, BaseOrmLiteOpenHelper> sDbHelperMap =
            Collections.synchronizedMap(new ArrayMap<String, BaseOrmLiteOpenHelper>());


    /**
     * Runs under the class lock taken by obtain. The store helper returns before any wait; every
     * other name first blocks for preparation, and a name matching neither constant throws only
     * after that wait.
     */
    private synchronized static BaseOrmLiteOpenHelper createHelperByName(Context context, String dbName) {
        if (STORE.equals(dbName)) {
            return new StoreDbHelper(context);
        }

        Ls.debug("IBU_DB", "ensure db prepared...");
        long t = System.currentTimeMillis();
        DbPreparer.waitPrepare();
        long cost = System.currentTimeMillis() - t;
        if (cost > 3000) {
            Ls.error("IBU_DB", "db prepare cost: %d ms !!! please check it !!!", cost);
        } else {
            Ls.debug("IBU_DB", "db prepare cost: %d ms", cost);
        }

        if (STATIC.equals(dbName))
            return new StaticDBHelper(context);

        throw new StorageRuntimeException(String.format("can not find dbname: %s", dbName));
    }

    public static BaseOrmLiteOpenHelper obtain(Context context, @DbName String dbName) {
        // Waits outside the class lock, so threads asking for the store helper are not held up
        // behind preparation; once the latch is open, the wait inside createHelperByName returns
        // at once.
        if (!STORE.equals(dbName) && sDbHelperMap.get(dbName) == null) {
            DbPreparer.waitPrepare();
        }
        synchronized (DbFactory.class) {
            BaseOrmLiteOpenHelper helper = sDbHelperMap.get(dbName);

            if (null == helper) {
                helper = createHelperByName(context.getApplicationContext(), dbName);
                sDbHelperMap.put(dbName, helper);
            }
            Ls.debug4("IBU_DB", "obtain db helper: %s", dbName);

            return helper;
        }
    }

    /**
     * Drops the cached helper for dbName and closes it, so the next obtain opens the database anew.
     */
    public synchronized static void remove(@DbName String dbName) {
        BaseOrmLiteOpenHelper helper = sDbHelperMap.remove(dbName);
        if (helper != null) {
            helper.close();
        }
        Ls.debug4("IBU_DB", "remove db helper: %s", dbName);
    }

    /**
     * Closes and drops every cached helper.
     */
    public synchronized static void clear() {
        synchronized (sDbHelperMap) {
            for (BaseOrmLiteOpenHelper helper : sDbHelperMap.values()) {
                helper.close();
            }
            sDbHelperMap.clear();
        }
        Ls.debug4("IBU_DB", "clear db helpers");
    }

    public static void prepareSync(Context context) {
        DbPreparer.prepareSync(context);
    }
}
