/*
 * Hands out one SQLiteOpenHelper per DBProp, cached in a static map, and keeps one open database
 * per helper. Callers get a helper from getInstant, then call openDatabase for a writable
 * connection that is reused until closeSQLiteDatabase closes it; a later openDatabase reopens it.
 * Each method except the constructor first asks ASMUtils for a handler under this class key and
 * its own index and, when one exists, forwards the call and returns that result instead of running
 * the local body.
 */
package com.eltatro.train.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Static, so it holds the context passed to the most recently constructed helper.
     */
    private static Context context;

    private String dbFileName;
    private SQLiteDatabase dbObj;
    /**
     * Keyed by DBProp's name-and-version equality, so the same file name with another version gets
     * a separate helper.
     */
    private static Map<DBProp, DBHelper> dbHelperMap = new HashMap<DBProp, DBHelper>();

    public static DBHelper getInstant(Context context, DBProp dbProp) {

        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 1) != null) {
            return (DBHelper) ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 1).accessFunc(1, new Object[]{context, dbProp}, null);
        }

        DBHelper dbHelper = dbHelperMap.get(dbProp);
        if (dbHelper == null) {
            if (checkDataBase(dbProp.dbFileName)) {
                dbHelper = new DBHelper(context, dbProp.dbFileName, dbProp.dbVersion);
            } else {
                dbHelper = new DBHelper(context, dbProp.dbFileName, dbProp.dbVersion);
            }
            dbHelperMap.put(dbProp, dbHelper);
        }
        return dbHelper;
    }

    private DBHelper(Context context, String name, int version) {
        super(context, name, null, version);
        DBHelper.context = context;
    }

    public static boolean checkDataBase(String tableName) {
        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 3) != null) {
            return (Boolean) ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 3).accessFunc(3, new Object[]{tableName}, null);
        }

        // Looks only under the fixed app database directory, so tableName is used as a file name,
        // e.g. "UserInfo.db" checks ".../databases/UserInfo.db".
        File file = new File("/data/data/com.eltatro.train/databases" + File.separator + tableName);
        return file.exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 2) != null) {
            ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 2).accessFunc(2, new Object[]{db}, this);
            return;
        }
    }

    public void doCreate() {
        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 7) != null) {
            ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 7).accessFunc(7, new Object[0], this);
            return;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 4) != null) {
            ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 4).accessFunc(4, new Object[]{db, oldVersion, newVersion}, this);
            return;
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 5) != null) {
            return (SQLiteDatabase) ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 5).accessFunc(5, new Object[0], this);
        }
        // Calling getWritableDatabase on first use, or after a close, lets SQLiteOpenHelper create
        // or upgrade the file through onCreate and onUpgrade.
        if (dbObj == null || !dbObj.isOpen()) {
            dbObj = getWritableDatabase();
        }
        return dbObj;
    }

    public synchronized void closeSQLiteDatabase() {
        if (ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 6) != null) {
            ASMUtils.getInterface("2597dae13c15409d686b7e173eb0d5d2", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The reference is kept after closing, and the isOpen check in openDatabase then opens a
        // fresh connection.
        if (dbObj != null && dbObj.isOpen()) {
            dbObj.close();
        }
    }
}
