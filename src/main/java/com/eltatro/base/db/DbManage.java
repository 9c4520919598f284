/*
 * Builds each DBType's DB subclass on first request and caches it in dbMap. The first context ever
 * passed is kept and used for every later instance. The no-context overload falls back to the
 * application context. closeAllDB closes every cached DB but leaves them in the map.
 */
package com.eltatro.base.db;

import android.content.Context;

import com.eltatro.base.application.PalApplication;
import com.eltatro.base.db.detail.PalStationDB;
import com.eltatro.base.db.detail.PalUserCardInfoDB;
import com.eltatro.base.db.detail.UKRecentlyStationDB;
import com.eltatro.base.db.detail.UKRecentlyViaStationDB;

import java.util.HashMap;
import java.util.Map;

/**
 * One DB instance per DBType, made on first use.
 */
public class DbManage {

    public enum DBType {
        stationInfo, userCardInfo, recentlystationInfo, recentlystationViaOrAvoidInfo
    }

    /**
     * Set only once, so a later call with another context does not change it.
     */
    private static Context context;

    public static Map<DBType, DB> dbMap = new HashMap<DBType, DB>();

    public synchronized static DB getInstance(Context context, DBType dbType) {
        if (DbManage.context == null) {
            DbManage.context = context;
        }
        // Being synchronized, two threads cannot each create a DB for the same type.
        DB t = dbMap.get(dbType);
        if (t == null) {
            if (dbType == DBType.stationInfo) {
                t = new PalStationDB(DbManage.context, dbType);
            } else if (dbType == DBType.recentlystationInfo) {
                t = new UKRecentlyStationDB(DbManage.context, dbType);
            } else if (dbType == DBType.recentlystationViaOrAvoidInfo) {
                t = new UKRecentlyViaStationDB(DbManage.context, dbType);
            } else if (dbType == DBType.userCardInfo) {
                t = new PalUserCardInfoDB(DbManage.context, dbType);
            }
            // Every DBType constant has a branch above, so the stored value is never null.
            dbMap.put(dbType, t);
        }
        return t;
    }

    public synchronized static DB getInstance(DBType dbType) {
        return getInstance(context == null ? PalApplication.getInstance().getApplicationContext() : context, dbType);
    }

    public synchronized static void closeAllDB() {
        // Entries stay in dbMap, so later getInstance calls return these same closed objects.
        for (DB db : dbMap.values()) {
            if (db != null) {
                db.close();
            }
        }
    }
}
