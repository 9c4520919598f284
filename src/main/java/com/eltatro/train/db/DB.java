package com.eltatro.train.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltatro.train.config.SystemInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One SQLite file chosen by DBType, opened through the shared DBHelper for that file. Subclasses
 * run their queries on db or database, each obtained from dbManage.openDatabase().
 */
public class DB {

    protected static Map<DbManage.DBType, DBProp> dbProps = new HashMap<>();

    static {
        dbProps.put(DbManage.DBType.stationInfo, new DBProp(SystemInfo.getInstance().EUROPSTIONS, 1));
        dbProps.put(DbManage.DBType.userCardInfo, new DBProp("cardInfo.db", 3));
        dbProps.put(DbManage.DBType.recentlystationInfo, new DBProp("recentlystationInfo.db", 3));
        dbProps.put(DbManage.DBType.recentlystationViaOrAvoidInfo, new DBProp("recentlystationViaOrAvoidInfo.db", 3));
        dbProps.put(DbManage.DBType.orderInfo, new DBProp("orderInfo.db", 3));
    }

    protected DBHelper dbManage;
    protected SQLiteDatabase db;
    protected SQLiteDatabase database;

    public DB(Context context, DbManage.DBType dbType) {
        dbManage = DBHelper.getInstant(context, dbProps.get(dbType));
    }

    /**
     * True when sqlite_master lists a table with exactly this name.
     */
    public boolean hasTable(String tableName) {
        Cursor cursor = null;
        try {
            cursor = dbManage.openDatabase().rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?", new String[]{tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void close() {
        dbManage.closeSQLiteDatabase();
    }
}
