/*
 * Keeps the user's recently viewed stations and recently searched routes in two SQLite tables,
 * tbl_recently_station and tbl_recently_route, which are created on construction when hasTable
 * reports them absent. Each query and write method first asks ASMUtils for a replacement under its
 * own index and delegates to it if one is returned. Otherwise it opens the database through the
 * inherited dbManage, keeps the handle in the inherited database field, runs one statement and
 * closes the database in a finally block. Rows become models through getCursorStationModel and
 * getCursorRouteModel, which read columns by name.
 */
package com.eltatro.train.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.DB;
import com.eltatro.train.db.DbManage;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.others.TPStationRouteLocationCodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * UK 最近浏览过的车站操作类
 */

public class UKRecentlyStationDB extends DB {

    /**
     * Table creation runs right after super(...), so both tables are in place before any caller
     * can use this instance; if creation fails, the error is only logged and the constructor still
     * returns normally.
     */
    public UKRecentlyStationDB(Context context, DbManage.DBType databaseName) {
        super(context, databaseName);
        initRecentlyStation();
    }

    private void initRecentlyStation() {

        // a loaded hotfix patch takes over the method body
        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 1) != null) {
            ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // When hasTable reports the table present, the database is not opened at all; CREATE TABLE
        // IF NOT EXISTS keeps the statement harmless even if the check and the real schema
        // disagree.
        if(!hasTable("tbl_recently_station")){
            try {
                // Each table has its own open, create and close sequence, so an exception while
                // creating the station table still lets the route table be attempted below.
                database = dbManage.openDatabase();
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_station(ID varchar ,LocationCode varchar primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UKRecentlyStationDB", e.toString());
            } finally {
                dbManage.closeSQLiteDatabase();
            }
        }
        // tbl_recently_route uses ID as its primary key, unlike the station table, which is keyed
        // by LocationCode and lets ID values repeat.
        if(!hasTable("tbl_recently_route")){
            try {
                database = dbManage.openDatabase();
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_route(ID varchar primary key,from_code varchar,to_code varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UKRecentlyStationDB", e.toString());
            } finally {
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /**
     * 添加一条最近浏览过的车站记录
     */
    public boolean addRecentlyStationRecord(TrainPalStationModel model) {

        // Every method passes its own fixed index (here 2) to both getInterface and accessFunc,
        // with its arguments packed in an Object array and this; the returned Object is cast to
        // the method's return type.
        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 2) != null) {
            return (Boolean) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 2).accessFunc(2, new Object[]{model}, this);
        }

        boolean result = false;
        try {
            database = dbManage.openDatabase();
            // REPLACE removes any row with the same LocationCode before inserting, so viewing a
            // station again overwrites its stored fields instead of adding a duplicate; with no
            // column list, the fifteen values must follow the column order of the CREATE TABLE
            // statement.
            database.execSQL("REPLACE into tbl_recently_station values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] {model.getID(), model.getLocationCode(), model.getParentCode(), model.getCountryCode(),
                            model.getEname(), model.getLocalName(), model.getLocationType(), model.getTranslatedName(),
                            model.getLongitude(), model.getLatitude(), model.getOfficialCode(),model.getTODAvailable(),model.getAliasListStr(),
                            model.getCreateTime(),model.getDataChange_LastTime()});
            result = true;
        } catch (Exception e) {
            // a failed write is reported through the return value
        } finally {
            dbManage.closeSQLiteDatabase();
        }

        return result;
    }

    /**
     * 获取所有最近浏览过的车站
     */
    public ArrayList<TrainPalStationModel> getAllRecentlyStations() {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 3) != null) {
            return (ArrayList) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 3).accessFunc(3, new Object[0], this);
        }

        // The list stays empty when the table has no rows or the query throws; with no ORDER BY,
        // rows come back in whatever order SQLite returns them.
        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();

        Cursor cursor = null;

        try {
            database = dbManage.openDatabase();
            cursor = database.rawQuery("select * from tbl_recently_station", null);

            // moveToFirst returns false for an empty result, which skips the do-while; otherwise
            // every row is mapped until moveToNext returns false.
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel cursorStationModel = getCursorStationModel(cursor);
                    stationList.add(cursorStationModel);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            // The null check covers an exception from openDatabase or rawQuery before a cursor
            // exists; the cursor is closed before the database it reads from.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        return stationList;
    }

    /**
     * 根据ID获取指定的车站
     */
    public TrainPalStationModel getRecentlyStationById(String id) {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 4) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 4).accessFunc(4, new Object[]{id}, this);
        }

        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();

        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // ID is not the primary key of this table, so several rows can match; all are
            // collected, but only the first is returned.
            cursor = database.rawQuery("select * from tbl_recently_station where ID=?", new String[]{id});

            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel cursorStationModel = getCursorStationModel(cursor);
                    stationList.add(cursorStationModel);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        // For example, two rows sharing ID "5" give a list of two and the first is returned; no
        // match, or an exception, gives null.
        return stationList.size() > 0 ? stationList.get(0) : null;
    }

    /**
     * 根据车站英文名 (Ename) 获取指定的车站
     */
    public TrainPalStationModel getRecentlyStationByName(String ename) {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 5) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 5).accessFunc(5, new Object[]{ename}, this);
        }

        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();

        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // The match is exact; under SQLite's default BINARY collation, "London" will not find
            // a row stored as "LONDON".
            cursor = database.rawQuery("select * from tbl_recently_station where Ename=?", new String[]{ename});

            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel cursorStationModel = getCursorStationModel(cursor);
                    stationList.add(cursorStationModel);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        return stationList.size() > 0 ? stationList.get(0) : null;
    }

    /**
     * 删除一条车站记录
     */
    public boolean deleteRecentlyStationRecord(String id) {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 6) != null) {
            return (Boolean) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 6).accessFunc(6, new Object[]{id}, this);
        }

        boolean result = false;
        try {
            database = dbManage.openDatabase();
            // result becomes true whenever the statement runs without an exception, even if no row
            // matched, because execSQL reports no affected row count; every row with this ID is
            // removed.
            database.execSQL("DELETE FROM tbl_recently_station WHERE ID=?", new Object[] {id});

            result = true;
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            dbManage.closeSQLiteDatabase();
        }

        return result;
    }

    /**
     * Maps whichever row the cursor currently points to, so the caller must position it first;
     * lookups by column name keep this independent of the column order that select * returns.
     */
    public TrainPalStationModel getCursorStationModel(Cursor cursor) {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 7) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 7).accessFunc(7, new Object[]{cursor}, this);
        }

        TrainPalStationModel model = new TrainPalStationModel();
        model.setID(cursor.getInt(cursor.getColumnIndex("ID")));
        model.setLocationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
        model.setParentCode(cursor.getString(cursor.getColumnIndex("ParentCode")));
        model.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
        model.setEname(cursor.getString(cursor.getColumnIndex("Ename")));
        model.setLocalName(cursor.getString(cursor.getColumnIndex("LocalName")));
        model.setLocationType(cursor.getString(cursor.getColumnIndex("LocationType")));
        model.setTranslatedName(cursor.getString(cursor.getColumnIndex("TranslatedName")));
        model.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
        model.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
        model.setOfficialCode(cursor.getString(cursor.getColumnIndex("OfficialCode")));
        model.setTODAvailable(cursor.getString(cursor.getColumnIndex("TODAvailable")));
        model.setAliasListStr(cursor.getString(cursor.getColumnIndex("AliasListStr")));
        model.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
        model.setDataChange_LastTime(cursor.getString(cursor.getColumnIndex("DataChange_LastTime")));

        return model;
    }

    /**
     * Because from_code is written as the primary key ID, saving a route replaces any earlier
     * route from the same departure station; for example, storing A to B and then A to C leaves
     * the single row (A, A, C).
     */
    public boolean addRecentlyRouteRecord(TPStationRouteLocationCodeModel model) {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 8) != null) {
            return (Boolean) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 8).accessFunc(8, new Object[]{model}, this);
        }

        boolean result = false;
        try {
            database = dbManage.openDatabase();
            // the departure code doubles as the row ID
            database.execSQL("REPLACE into tbl_recently_route values(?,?,?)",
                    new Object[] {model.getFrom_code(), model.getFrom_code(), model.getTo_code()});
            // As with the station insert, true only means execSQL did not throw.
            result = true;
        } catch (Exception e) {
            // a failed write is reported through the return value
        } finally {
            dbManage.closeSQLiteDatabase();
        }

        return result;
    }

    /**
     * 获取所有最近查询过的线路
     */
    public List<TPStationRouteLocationCodeModel> getAllRecentlyRouteLocationCodeList() {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 9) != null) {
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 9).accessFunc(9, new Object[0], this);
        }

        // Returns an empty list when the table has no rows or the query fails, never null, unless
        // a patch supplies the result.
        List<TPStationRouteLocationCodeModel> routeLocationCodeModelList = new ArrayList<>();

        Cursor cursor = null;

        try {
            database = dbManage.openDatabase();
            cursor = database.rawQuery("select * from tbl_recently_route", null);

            // Same empty-safe traversal as the station queries: moveToFirst guards the empty
            // result and moveToNext ends the loop.
            if (cursor.moveToFirst()) {
                do {
                    TPStationRouteLocationCodeModel cursorStationModel = getCursorRouteModel(cursor);
                    routeLocationCodeModelList.add(cursorStationModel);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        return routeLocationCodeModelList;
    }

    /**
     * Called only from getAllRecentlyRouteLocationCodeList here, with the cursor already on a row;
     * it reads the three route columns by name, ID as a string.
     */
    private TPStationRouteLocationCodeModel getCursorRouteModel(Cursor cursor) {

        if (ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 10) != null) {
            return (TPStationRouteLocationCodeModel) ASMUtils.getInterface("78a12b6f26b326a66583f624473a45f1", 10).accessFunc(10, new Object[]{cursor}, this);
        }

        TPStationRouteLocationCodeModel model = new TPStationRouteLocationCodeModel();
        model.setID(cursor.getString(cursor.getColumnIndex("ID")));
        model.setFrom_code(cursor.getString(cursor.getColumnIndex("from_code")));
        model.setTo_code(cursor.getString(cursor.getColumnIndex("to_code")));

        return model;
    }
}
