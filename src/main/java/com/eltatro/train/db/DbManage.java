/*
 * Keeps one DB object per DBType in a static map, creating the matching concrete class on first
 * request and returning the cached one afterwards. The two getInstance overloads differ only in
 * where the context comes from: the first uses its own argument, the second the stored field,
 * which it fills from the application when empty. All three methods are synchronized on the class,
 * so creating and closing do not interleave, and each forwards through ASMUtils first when a
 * handler exists.
 */
package com.eltatro.train.db;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.db.detail.PalOrderDB;
import com.eltatro.train.db.detail.PalStationDB;
import com.eltatro.train.db.detail.PalUserCardInfoDB;
import com.eltatro.train.db.detail.UKRecentlyStationDB;
import com.eltatro.train.db.detail.UKRecentlyViaStationDB;

import java.util.HashMap;
import java.util.Map;

public class DbManage {

    public enum DBType {
        stationInfo, userCardInfo, recentlystationInfo,recentlystationViaOrAvoidInfo, orderInfo
    }

    /**
     * Only the second getInstance overload builds objects with this field; the first passes its
     * own argument and fills this field only while it is still null.
     */
    private static Context context;

    public static Map<DBType, DB> dbMap = new HashMap<DBType, DB>();

    public synchronized static DB getInstance(Context context, DBType DBType) {
        if (ASMUtils.getInterface("2c7556b88555f5f537e82964eb318b74", 1) != null) {
            return (DB) ASMUtils.getInterface("2c7556b88555f5f537e82964eb318b74", 1).accessFunc(1, new Object[]{context, DBType}, null);
        }
        if (DbManage.context == null) {
            DbManage.context = context;
        }
        DB t = dbMap.get(DBType);
        // A cached entry is returned whatever context is passed, so the context matters only on
        // the first request for a type.
        if (t == null) {
            if (DBType == DbManage.DBType.stationInfo) {
                t = new PalStationDB(context, DBType);
            } else if (DBType == DbManage.DBType.recentlystationInfo) {
                t = new UKRecentlyStationDB(context, DBType);
            }else if (DBType == DbManage.DBType.recentlystationViaOrAvoidInfo) {
                t = new UKRecentlyViaStationDB(context, DBType);
            }else if (DBType == DbManage.DBType.userCardInfo) {
                t = new PalUserCardInfoDB(context, DBType);
            } else if (DBType == DbManage.DBType.orderInfo) {
                t = new PalOrderDB(context, DBType);
            }
            // A null DBType matches no branch, so null is stored under a null key and returned.
            dbMap.put(DBType, t);
        }
        return t;
    }

    public synchronized static DB getInstance(DBType DBType) {
        if (ASMUtils.getInterface("2c7556b88555f5f537e82964eb318b74", 2) != null) {
            return (DB) ASMUtils.getInterface("2c7556b88555f5f537e82964eb318b74", 2).accessFunc(2, new Object[]{DBType}, null);
        }
        if (context == null) {
            context = PalApplication.getInstance().getContext();
        }
        DB t = dbMap.get(DBType);
        if (t == null) {
            if (DBType == DbManage.DBType.stationInfo) {
                t = new PalStationDB(context, DBType);
            } else if (DBType == DbManage.DBType.recentlystationInfo) {
                t = new UKRecentlyStationDB(context, DBType);
            } else if (DBType == DbManage.DBType.recentlystationViaOrAvoidInfo) {
                t = new UKRecentlyViaStationDB(context, DBType);
            }else if (DBType == DbManage.DBType.userCardInfo) {
                t = new PalUserCardInfoDB(context, DBType);
            } else if (DBType == DbManage.DBType.orderInfo) {
                t = new PalOrderDB(context, DBType);
            }
            dbMap.put(DBType, t);
        }
        return t;
    }

    /**
     * Entries stay in dbMap after they are closed.
     */
    public synchronized static void closeAllDB() {
        if (ASMUtils.getInterface("2c7556b88555f5f537e82964eb318b74", 3) != null) {
            ASMUtils.getInterface("2c7556b88555f5f537e82964eb318b74", 3).accessFunc(3, new Object[0], null);
            return;
        }
        // Null values, such as one stored for a null type, are skipped.
        for (DBType type : dbMap.keySet()) {
            DB db = dbMap.get(type);
            if (db != null) {
                db.close();
            }
        }
    }
}
