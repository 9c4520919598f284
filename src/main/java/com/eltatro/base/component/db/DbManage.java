/*
 * getDb builds each type's DB on first request, choosing the subclass by type, and keeps it in a
 * map so every later caller of that type shares one instance.
 */
package com.eltatro.base.component.db;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.station.db.AvoidViaStationDb;
import app.station.db.RecentStationDb;
import app.station.db.UserCardCouponDb;
import ctrip.foundation.FoundationContextHolder;

/**
 * The app's small SQLite stores, one DB instance per type, made on first use with the app context.
 */
public class DbManage {

    public enum DBType {
        userCardInfo, recentlystationInfo, recentlystationViaOrAvoidInfo
    }

    /**
     * A plain HashMap, guarded only by getDb being synchronized.
     */
    private static final Map<DBType, DB> dbMap = new HashMap<DBType, DB>();

    public static synchronized DB getDb(DBType type) {
        DB db = dbMap.get(type);
        if (db == null) {
            // Every DB is built with the context held by FoundationContextHolder.
            Context context = FoundationContextHolder.getContext();
            if (type == DBType.userCardInfo) {
                db = new UserCardCouponDb(context, type);
            } else if (type == DBType.recentlystationInfo) {
                db = new RecentStationDb(context, type);
            } else if (type == DBType.recentlystationViaOrAvoidInfo) {
                db = new AvoidViaStationDb(context, type);
            }
            dbMap.put(type, db);
        }
        return db;
    }
}
