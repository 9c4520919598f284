/*
 * Keeps a user's recent train and coach station picks, recent routes, and per-business-type
 * popular station lists in SQLite tables, using the DB base class and its dbManage connection
 * helper. The constructor creates any missing tables, and every later read or write assumes they
 * exist. Each public method opens the database through dbManage, stores the handle in the shared
 * database field, runs one statement or one transaction, and closes the connection in finally, so
 * no connection is held between calls. Station rows go in through getObject and come out through
 * getCursorStationModel, and both must match the fifteen-column schema. Every method first lets
 * PatchProxy supply a replacement result, and returns that result unchanged when isSupported is
 * set.
 */
package com.eltatro.base.db.detail;

import android.content.Context;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.DB;
import com.eltatro.base.db.DbManage;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.others.TPStationRouteLocationCodeModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The database work in these methods catches its own exceptions: writers report failure as false,
 * and readers report it as null or an empty list.
 */
public class UKRecentlyStationDB extends DB {
    /**
     * Passed to every PatchProxy.proxy call below along with the method's arguments. A returned
     * result with isSupported set takes the place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Recent train and bus stations, one row per LocationCode, because that column is the primary
     * key in the schema built in initRecentlyStation.
     */
    private static final String TABLE_RECENTLY_STATION = "tbl_recently_station";
    /**
     * Recent coach stations, used by the Coach-named add, insert, read and drop methods. It has
     * the same fifteen columns as the table above.
     */
    private static final String TABLE_RECENTLY_STATION_COACH = "tbl_recently_station_coach";
    /**
     * Recent routes, with three columns and ID as the primary key.
     */
    private static final String TABLE_RECENTLY_ROUTE = "tbl_recently_route";

    /**
     * Shared prefix for the popular tables, so for example the GB train table is named
     * "tbl_popular_station_gb_train".
     */
    private static final String TABLE_POPULAR_STATION_PRE = "tbl_popular_station_";
    /**
     * Five popular-station tables, one per business type. getTableNameByBusinessType picks the
     * table, and any type none of its checks accept goes to TABLE_DEFAULT.
     */
    public class PopularStation {
        public static final String TABLE_GB_TRAIN = TABLE_POPULAR_STATION_PRE + "gb_train";
        public static final String TABLE_EU_TRAIN = TABLE_POPULAR_STATION_PRE + "eu_train";
        public static final String TABLE_GB_BUS = TABLE_POPULAR_STATION_PRE + "gb_bus";
        public static final String TABLE_EU_BUS = TABLE_POPULAR_STATION_PRE + "eu_bus";
        public static final String TABLE_DEFAULT = TABLE_POPULAR_STATION_PRE + "default";
    }

    public UKRecentlyStationDB(Context mContext, DbManage.DBType mDBType) {
        super(mContext, mDBType);
        // Table creation runs while the object is built, so every method after construction can
        // assume the tables exist unless one has since been dropped.
        initRecentlyStation();
    }

    /**
     * Creates the three recent tables and then the five popular tables. Each table is handled in
     * its own try, so a failure on one is only printed and the next table is still attempted.
     * checkUpdateRecentlyStation also calls this to rebuild the recent station table after
     * dropping it.
     */
    private void initRecentlyStation() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 5840,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }

        // Fifteen columns, listed in the same order getObject fills its array. Inserts use
        // positional values with no column list, so this order matters. LocationCode is the
        // primary key, so a REPLACE with an existing LocationCode overwrites that row, while ID
        // may repeat across rows.
        String creatStation = "CREATE TABLE IF NOT EXISTS "
                + TABLE_RECENTLY_STATION
                + "(ID varchar ,"
                + "LocationCode varchar primary key, "
                + "ParentCode varchar,"
                + "CountryCode varchar,"
                + "Ename varchar,"
                + "LocalName varchar,"
                + "LocationType varchar,"
                + "TranslatedName varchar,"
                + "Longitude varchar,"
                + "Latitude varchar,"
                + "OfficialCode varchar,"
                + "TODAvailable varchar,"
                + "AliasListStr varchar,"
                + "CreateTime varchar,"
                + "DataChange_LastTime varchar)";
        // The hasTable check skips opening a connection when the table is already there. IF NOT
        // EXISTS in the statement still keeps execSQL harmless if the table appears between the
        // check and the create.
        if (!hasTable(TABLE_RECENTLY_STATION)) {
            try {
                database = dbManage.openDatabase();

                database.execSQL(creatStation);
            } catch (Exception er) {
                er.printStackTrace();
            } finally {
                // Closing in finally releases the connection even when execSQL throws, so the next
                // table can open its own.
                dbManage.closeSQLiteDatabase();
            }
        }

        // Must stay column-for-column identical to the recent station table, because getObject and
        // getCursorStationModel serve both tables.
        String creatRecentlyCoachStation = "CREATE TABLE IF NOT EXISTS "
                + TABLE_RECENTLY_STATION_COACH
                + "(ID varchar ,"
                + "LocationCode varchar primary key, "
                + "ParentCode varchar,"
                + "CountryCode varchar,"
                + "Ename varchar,"
                + "LocalName varchar,"
                + "LocationType varchar,"
                + "TranslatedName varchar,"
                + "Longitude varchar,"
                + "Latitude varchar,"
                + "OfficialCode varchar,"
                + "TODAvailable varchar,"
                + "AliasListStr varchar,"
                + "CreateTime varchar,"
                + "DataChange_LastTime varchar)";
        if (!hasTable(TABLE_RECENTLY_STATION_COACH)) {
            try {
                database = dbManage.openDatabase();
                database.execSQL(creatRecentlyCoachStation);
            } catch (Exception er) {
                er.printStackTrace();
            } finally {
                dbManage.closeSQLiteDatabase();
            }
        }

        // 记录用户查询的路由信息
        String creatRecentlyRoute = "CREATE TABLE IF NOT EXISTS " + TABLE_RECENTLY_ROUTE
                + "(ID varchar primary key,"
                + "from_code varchar,"
                + "to_code varchar)";
        if (!hasTable(TABLE_RECENTLY_ROUTE)) {
            try {
                database = dbManage.openDatabase();
                database.execSQL(creatRecentlyRoute);
            } catch (Exception er) {
                er.printStackTrace();
            } finally {
                dbManage.closeSQLiteDatabase();
            }
        }
        // 初始化各种热门站点表
        initPopularTable();
    }

    /**
     * 创建各种热门站点表
     */
    private void initPopularTable() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 5841,
                new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // Each call checks and creates its own table independently, so a failure on one popular
        // table does not stop the others from being created.
        initPopularTable(PopularStation.TABLE_GB_TRAIN);
        initPopularTable(PopularStation.TABLE_EU_TRAIN);
        initPopularTable(PopularStation.TABLE_GB_BUS);
        initPopularTable(PopularStation.TABLE_EU_BUS);
        initPopularTable(PopularStation.TABLE_DEFAULT);
    }
    /**
     * 创建指定表
     */
    private void initPopularTable(String tableName) {
        if (PatchProxy.proxy(new Object[]{tableName},this,changeQuickRedirect, false, 5859,
                new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        // As with the recent tables, an existing table is left untouched together with its rows.
        // Only a missing table is created.
        if (!hasTable(tableName)) {
            try {
                database = dbManage.openDatabase();
                // Same fifteen-column layout as the recent station tables, so the shared getObject
                // and getCursorStationModel work on every popular table.
                String creatStation = "CREATE TABLE IF NOT EXISTS " + tableName
                        +"(ID varchar ,"
                        + "LocationCode varchar primary key, "
                        + "ParentCode varchar,"
                        + "CountryCode varchar,"
                        + "Ename varchar,"
                        + "LocalName varchar,"
                        + "LocationType varchar,"
                        + "TranslatedName varchar,"
                        + "Longitude varchar,"
                        + "Latitude varchar,"
                        + "OfficialCode varchar,"
                        + "TODAvailable varchar,"
                        + "AliasListStr varchar,"
                        + "CreateTime varchar,"
                        + "DataChange_LastTime varchar)";
                database.execSQL(creatStation);
            } catch (Exception er) {
                er.printStackTrace();
            } finally {
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /**
     * 根据业务类型获取表名
     */
    private String getTableNameByBusinessType(String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType},this,changeQuickRedirect,
                false, 5858,new Class[]{String.class},String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String tableName;
        // The checks run in order and the first one that accepts the type picks the table. For
        // example, a type accepted only by isEU_BUS fails the first three checks and gets
        // tbl_popular_station_eu_bus.
        if (TPIndexHelper.isGB_TRAIN(businessType)) {
            tableName = PopularStation.TABLE_GB_TRAIN;
        } else if (TPIndexHelper.isEU_TRAIN(businessType)) {
            tableName = PopularStation.TABLE_EU_TRAIN;
        } else if (TPIndexHelper.isGB_BUS(businessType)) {
            tableName = PopularStation.TABLE_GB_BUS;
        } else if (TPIndexHelper.isEU_BUS(businessType)) {
            tableName = PopularStation.TABLE_EU_BUS;
        } else {    // 没有的话走默认表
            // Unrecognised types read and write the default table instead of failing, so data for
            // different unknown types ends up mixed in this one table.
            tableName = PopularStation.TABLE_DEFAULT;
        }
        return tableName;
    }

    /**
     * Reads the cursor's current row by column name into a route model. The caller positions the
     * cursor, moves it forward and closes it.
     */
    private TPStationRouteLocationCodeModel getCursorRouteModel(Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor},this,changeQuickRedirect,
                false, 5857,new Class[]{Cursor.class},TPStationRouteLocationCodeModel.class);
        if (proxyResult.isSupported) {
            return (TPStationRouteLocationCodeModel) proxyResult.result;
        }
        TPStationRouteLocationCodeModel routeLocationCodeModel = new TPStationRouteLocationCodeModel();
        routeLocationCodeModel.setID(cursor.getString(cursor
                .getColumnIndex("ID")));

        routeLocationCodeModel.setFrom_code(cursor.getString(cursor
                .getColumnIndex("from_code")));

        routeLocationCodeModel.setTo_code(cursor.getString(cursor
                .getColumnIndex("to_code")));

        return routeLocationCodeModel;
    }

    /**
     * 创建插入历史站点数据
     */
    private Object[] getObject(TrainPalStationModel stationModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModel},this,changeQuickRedirect,
                false, 5844,new Class[]{TrainPalStationModel.class},Object[].class);
        if (proxyResult.isSupported) {
            return (Object[]) proxyResult.result;
        }

        // Holds fifteen values in exactly the schema's column order, because callers bind them to
        // "values(?,...)" with fifteen placeholders and no column names. Adding a column means
        // changing the CREATE statements, this array, the placeholder strings and
        // getCursorStationModel together.
        Object[] object = new Object[15];
        object[0] = stationModel.getID();
        object[1] = stationModel.getLocationCode();
        object[2] = stationModel.getParentCode();
        object[3] = stationModel.getCountryCode();
        object[4] = stationModel.getEname();
        object[5] = stationModel.getLocalName();
        object[6] = stationModel.getLocationType();
        object[7] = stationModel.getTranslatedName();
        object[8] = stationModel.getLongitude();
        object[9] = stationModel.getLatitude();
        object[10] = stationModel.getOfficialCode();
        object[11] = stationModel.getTODAvailable();
        object[12] = stationModel.getAliasListStr();
        object[13] = stationModel.getCreateTime();
        object[14] = stationModel.getDataChange_LastTime();
        return object;
    }

    /**
     * 添加火车、巴士查询历史站点数据
     */
    public boolean addRecentlyStationRecord(TrainPalStationModel stationModel) {

        // 返回值，是否成功添加历史站点数据
        boolean isRecordAdd = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModel},this,changeQuickRedirect,
                false, 5842,new Class[]{TrainPalStationModel.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            database = dbManage.openDatabase();

            // REPLACE removes any existing row with the same LocationCode before inserting.
            // Re-adding a station therefore refreshes its fields instead of creating a duplicate.
            database.execSQL(
                    "REPLACE into " + TABLE_RECENTLY_STATION
                            + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    getObject(stationModel));
        } catch (Exception er) {
            // The exception itself is dropped, so callers learn only that the write did not
            // complete.
            isRecordAdd = false;
        } finally {
            dbManage.closeSQLiteDatabase();
        }
        return isRecordAdd;
    }

    /**
     * 添加FP查询历史站点数据
     */
    public boolean addCoachRecentlyStationRecord(TrainPalStationModel stationModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModel},this,changeQuickRedirect,
                false, 5843,new Class[]{TrainPalStationModel.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 返回值，是否成功添加历史站点数据
        boolean isRecordAdd = true;
        try {
            database = dbManage.openDatabase();

            // Same REPLACE-by-LocationCode write as the train and bus version, aimed at the coach
            // table.
            database.execSQL(
                    "REPLACE into " + TABLE_RECENTLY_STATION_COACH
                            + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    getObject(stationModel));
        } catch (Exception er) {
            isRecordAdd = false;
        } finally {
            dbManage.closeSQLiteDatabase();
        }
        return isRecordAdd;
    }

    /**
     * 插入全部火车、巴士历史站点数据方法
     */
    public boolean insertRecentlyStationList(ArrayList<TrainPalStationModel> models) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{models},this,changeQuickRedirect,
                false, 5845,new Class[]{ArrayList.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 返回值判断是否插入成功
        boolean isSuccess = true;
        try {
            database = dbManage.openDatabase();
            // All rows commit together. If any row throws, endTransaction runs without
            // setTransactionSuccessful, so the whole batch rolls back and the method returns
            // false.
            database.beginTransaction();
            // When CommonUtils.isEmptyOrNull reports no models, nothing is written, but the empty
            // transaction still commits and the method returns true.
            if (!CommonUtils.isEmptyOrNull(models)) {
                for (int i = 0; i < models.size(); i++) {
                    TrainPalStationModel model = models.get(i);
                    // Duplicates inside the list resolve to the later model. For example, [A with
                    // code X, B with code X] leaves only B's row under X.
                    database.execSQL(
                            "REPLACE into " + TABLE_RECENTLY_STATION
                                    + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            getObject(model));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            // endTransaction has its own try so that a throw there, such as when no transaction
            // was begun because opening failed, cannot skip closeSQLiteDatabase.
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * 插入全部FP历史站点数据方法
     */
    public boolean insertCoachRecentlyStationList(ArrayList<TrainPalStationModel> models) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{models},this,changeQuickRedirect,
                false, 5846,new Class[]{ArrayList.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 返回值判断是否插入成功
        boolean isSuccess = true;
        try {
            database = dbManage.openDatabase();
            // Same all-or-nothing batch as insertRecentlyStationList, writing to the coach table.
            database.beginTransaction();
            if (!CommonUtils.isEmptyOrNull(models)) {
                for (int i = 0; i < models.size(); i++) {
                    TrainPalStationModel model = models.get(i);
                    database.execSQL(
                            "REPLACE into "
                                    + TABLE_RECENTLY_STATION_COACH
                                    + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            getObject(model));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * 删除所有火车、巴士历史站点数据
     */
    public boolean deleteRecentlyStationTable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false,
                5851,new Class[0],Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isSuccess = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // Drops the whole table rather than deleting its rows. Until initRecentlyStation runs
            // again (on construction or through checkUpdateRecentlyStation), reads of this table
            // return empty results and writes return false.
            String sql = "drop table " + TABLE_RECENTLY_STATION;
            database.execSQL(sql);
            database.setTransactionSuccessful();
            // Set only after the drop succeeded and the commit was marked. Any exception before
            // this leaves false.
            isSuccess = true;
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * 删除所有FP历史站点数据
     */
    public boolean deleteCoachRecentlyStationTable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false,
                5852,new Class[0],Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isSuccess = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // Drops the coach table in the same way. Only the constructor recreates it, because
            // checkUpdateRecentlyStation drops and rebuilds the train and bus table.
            String sql2 = "drop table " + TABLE_RECENTLY_STATION_COACH;
            database.execSQL(sql2);
            database.setTransactionSuccessful();
            isSuccess = true;
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * 删除指定火车、巴士查询历史站点数据
     */
    public boolean deleteRecentlyStationRecord(String ID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ID},this,changeQuickRedirect,
                false, 5853,new Class[]{String.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isSuccess = true;
        try {
            database = dbManage.openDatabase();
            // Matches on ID rather than on the LocationCode primary key, so every row sharing that
            // ID is removed. A call that matches nothing still returns true.
            database.execSQL("DELETE FROM " + TABLE_RECENTLY_STATION
                    + " WHERE ID=?", new Object[] { ID });
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            dbManage.closeSQLiteDatabase();
        }

        return isSuccess;
    }

    /**
     * 根据站点ID获取对应站点
     */
    public TrainPalStationModel getRecentlyStationById(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id},this,changeQuickRedirect,
                false, 5849,new Class[]{String.class},TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // Collects every row with this ID, since ID is not unique, but only the first one is
        // returned.
        ArrayList models = new ArrayList();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // The id is bound as a query argument rather than joined into the SQL text.
            cursor = database.rawQuery("select * from " + TABLE_RECENTLY_STATION
                    + " where ID=?", new String[]{id});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            // The cursor stays null if opening or rawQuery threw, so it is checked before closing.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        // A query with no match and a query that failed both reach this point with an empty list,
        // so both return null.
        if (models.size() > 0) {
            return ((TrainPalStationModel) models.get(0));
        } else {
            return null;
        }
    }

    /**
     * 根据站点Ename获取对应站点，eName作为查询参数绑定
     */
    public TrainPalStationModel getRecentlyStationByName(String eName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{eName},this,changeQuickRedirect,
                false, 5850,new Class[]{String.class},TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        ArrayList models = new ArrayList();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // Ename has no unique constraint, so several rows can match. Only the first row the
            // query returns is kept.
            cursor = database.rawQuery("select * from " + TABLE_RECENTLY_STATION
                    + " where Ename=?", new String[]{eName});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        // As in the ID lookup, null covers both "no station with this name" and a failed query.
        if (models.size() > 0) {
            return ((TrainPalStationModel) models.get(0));
        } else {
            return null;
        }
    }

    /**
     * 从游标当前行读取站点数据
     */
    public TrainPalStationModel getCursorStationModel(Cursor cursor){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor},this,changeQuickRedirect,
                false, 5854,new Class[]{Cursor.class},TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // Reads only the row the cursor is on now and does not move it. Callers run the
        // moveToFirst/moveToNext loop and close the cursor.
        TrainPalStationModel model = new TrainPalStationModel();
        model.setID(cursor.getInt(cursor
                .getColumnIndex("ID")));

        model.setLocationCode(cursor.getString(cursor
                .getColumnIndex("LocationCode")));

        model.setParentCode(cursor.getString(cursor
                .getColumnIndex("ParentCode")));

        model.setCountryCode(cursor.getString(cursor
                .getColumnIndex("CountryCode")));

        model.setEname(cursor.getString(cursor.getColumnIndex("Ename")));

        model.setLocalName(cursor.getString(cursor
                .getColumnIndex("LocalName")));

        model.setLocationType(cursor.getString(cursor
                .getColumnIndex("LocationType")));

        model.setTranslatedName(cursor.getString(cursor
                .getColumnIndex("TranslatedName")));

        model.setLongitude(cursor.getString(cursor
                .getColumnIndex("Longitude")));

        model.setLatitude(cursor.getString(cursor
                .getColumnIndex("Latitude")));

        model.setOfficialCode(cursor.getString(cursor
                .getColumnIndex("OfficialCode")));

        model.setTODAvailable(cursor.getString(cursor
                .getColumnIndex("TODAvailable")));

        model.setAliasListStr(cursor.getString(cursor
                .getColumnIndex("AliasListStr")));

        model.setCreateTime(cursor.getString(cursor
                .getColumnIndex("CreateTime")));

        model.setDataChange_LastTime(cursor.getString(cursor
                .getColumnIndex("DataChange_LastTime")));

        return model;
    }

    /**
     * 获取所有火车、巴士查询历史站点数据
     */
    public ArrayList<TrainPalStationModel> getAllRecentlyStations(){

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,
                false, 5847,new Class[0],ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // The list is returned empty, not null, when the table has no rows or the query fails.
        // Rows come in SQLite's order, since the query has no ORDER BY.
        ArrayList<TrainPalStationModel> models = new ArrayList<TrainPalStationModel>();

        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();

            // Passing null for the selection arguments is correct because the query has no
            // placeholders.
            cursor = database.rawQuery("select * from " + TABLE_RECENTLY_STATION,null);
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }
        return models;
    }

    /**
     * 获取所有FP查询历史站点数据
     */
    public ArrayList<TrainPalStationModel> getAllCoachRecentlyStations(){

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,
                false, 5848,new Class[0],ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Coach counterpart of getAllRecentlyStations, with the same empty-list result on no rows
        // or failure.
        ArrayList<TrainPalStationModel> models = new ArrayList<TrainPalStationModel>();

        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();

            cursor = database.rawQuery("select * from " + TABLE_RECENTLY_STATION_COACH,null);
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }
        return models;
    }

    /**
     * 添加路由数据
     */
    public boolean addRecentlyRouteRecord(TPStationRouteLocationCodeModel routeModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{routeModel},this,changeQuickRedirect,
                false, 5855,new Class[]{TPStationRouteLocationCodeModel.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // 返回值，是否成功添加路由数据
        boolean isRecordAdd = true;
        try{
            database = dbManage.openDatabase();

            // The three positional values fill ID, from_code and to_code in schema order. REPLACE
            // overwrites any existing row with the same ID.
            database.execSQL(
                    "REPLACE into "
                            +TABLE_RECENTLY_ROUTE
                            +" values(?,?,?)",
                    new Object[] {
                            routeModel.getFrom_code(),
                            routeModel.getFrom_code(),
                            routeModel.getTo_code()
                    }
            );
        } catch (Exception er) {
            isRecordAdd = false;
        } finally {
            dbManage.closeSQLiteDatabase();
        }
        return isRecordAdd;
    }

    /**
     * 获取全部路由数据
     */
    public List<TPStationRouteLocationCodeModel> getAllRecentlyRouteLocationCodeList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false,
                5856,new Class[0],List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // A raw ArrayList is filled and returned through the List type. Its elements are always
        // route models built by getCursorRouteModel.
        ArrayList models = new ArrayList();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();

            cursor = database.rawQuery("select * from "
                    + TABLE_RECENTLY_ROUTE,null);
            if (cursor.moveToFirst()) {
                do {
                    // The route model is filled by column name, so the query's column order does
                    // not matter here.
                    TPStationRouteLocationCodeModel  model = getCursorRouteModel(cursor);

                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {
        } finally {

            if (null != cursor && !cursor.isClosed()) {

                cursor.close();
            }
            dbManage.closeSQLiteDatabase();

        }

        // An empty route table and a failed query both produce an empty list.
        return models;
    }

    /**
     * 检查火车、巴士查询历史站点表是否含有指定字段，没有则重建该表
     */
    private boolean checkUpdateRecentlyStation(String tableName, String colName){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tableName,colName},this,
                changeQuickRedirect, false, 5867,new Class[]{String.class,String.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // When the column is absent, deleteRecentlyStationTable drops the train and bus recent
        // table with all its rows, and initRecentlyStation recreates it from the schema above. A
        // return of true means this rebuild ran.
        if(!checkColumnExists(tableName, colName)){
            deleteRecentlyStationTable();
            initRecentlyStation();
            return true;
        }
        return false;
    }

    /**
     * 检测表tableName中是否存在列colName
     */
    private boolean checkColumnExists(String tableName, String colName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tableName,colName},this,
                changeQuickRedirect, false, 5866,new Class[]{String.class,String.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        Cursor cursor =null;
        try{
            database = dbManage.openDatabase();
            database.beginTransaction();
            // The check looks at the stored CREATE statement text in sqlite_master, not at the
            // real column list.
            String sql = "select * from sqlite_master where name = ? and sql like ?";
            // LIKE with surrounding % matches anywhere in that text. For example, colName "Code"
            // counts as present because "LocationCode" contains it. Both values are bound as
            // arguments.
            cursor =database.rawQuery( sql,new String[]{tableName,"%" + colName+"%"});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }
            database.setTransactionSuccessful();
        }   catch (Exception e) {
            // The failure is logged as FATAL under the method name, and result stays false. The
            // caller then treats the column as missing and rebuilds.
            ServiceInfoUtil.pushApiLog("FATAL","","","checkColumnExists","","");
        }  finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }
        return result;
    }

    /**
     * 检查重置火车、巴士查询历史站点表是否成功
     */
    public boolean resetRecentlyStation(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,
                false, 5868,new Class[0],Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns true when the column check failed and the recent station table was dropped and
        // recreated empty, and false when the table was left as it was.
        return  this.checkUpdateRecentlyStation(TABLE_RECENTLY_STATION,"IsEuroStarStation");
    }

    /**
     * 获取所有热门站点数据
     */
    public ArrayList<TrainPalStationModel> getPopularStationList(String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType},this,changeQuickRedirect,
                false, 5862,new Class[]{String.class},ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> models = new ArrayList<TrainPalStationModel>();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();

            // The business type only chooses which popular table is read. Unknown types read the
            // default table.
            cursor = database.rawQuery("select * from "
                    + getTableNameByBusinessType(businessType),null);
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }
        // The list is empty, not null, when the chosen table has no rows or the query fails.
        return models;
    }

    /**
     * 根据站点ID获取对应热门站点
     */
    public TrainPalStationModel getPopularStationById(String id, String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id,businessType},this,
                changeQuickRedirect, false, 5863,new Class[]{String.class,String.class},
                TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        ArrayList models = new ArrayList();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // ID is bound as an argument, while the table name comes from the fixed set in
            // PopularStation and is never taken from caller text.
            cursor = database.rawQuery("select * from "
                    + getTableNameByBusinessType(businessType)
                    + " where ID=?", new String[]{id});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        // null means either that no row in the chosen table has this ID or that the query failed.
        // When IDs repeat, only the first match is returned.
        if (models.size() > 0) {
            return ((TrainPalStationModel) models.get(0));
        } else {
            return null;
        }
    }

    /**
     * 根据站点Ename获取对应热门站点，eName作为查询参数绑定
     */
    public TrainPalStationModel getPopularStationByName(String eName, String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{eName,businessType},this,
                changeQuickRedirect, false, 5864,new Class[]{String.class,String.class},
                TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        ArrayList models = new ArrayList();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // Name lookup in the chosen popular table. When several rows share an Ename, the first
            // one the query returns is the result.
            cursor = database.rawQuery("select * from "
                    + getTableNameByBusinessType(businessType) + " where Ename=?", new String[]{eName});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel model = getCursorStationModel(cursor);
                    models.add(model);
                } while (cursor.moveToNext());
            }

        } catch (Exception er) {

        } finally {

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }

        if (models.size() > 0) {
            return ((TrainPalStationModel) models.get(0));
        } else {
            return null;
        }
    }

    /**
     * 添加热门站点数据
     */
    public boolean insertPopularStation(TrainPalStationModel stationModel, String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModel,businessType},this,
                changeQuickRedirect, false, 5860,new Class[]{TrainPalStationModel.class,String.class},
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 返回值，是否成功添加热门站点数据
        boolean isRecordAdd = true;
        try {
            database = dbManage.openDatabase();

            // REPLACE on the chosen table's LocationCode key, so inserting a station that is
            // already listed updates it in place.
            database.execSQL(
                    "REPLACE into "
                            + getTableNameByBusinessType(businessType)
                            + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    getObject(stationModel));
        } catch (Exception er) {
            isRecordAdd = false;
        } finally {
            dbManage.closeSQLiteDatabase();
        }
        return isRecordAdd;
    }

    /**
     * 修改所有的热门站点
     */
    public boolean updatePopularStationList(ArrayList<TrainPalStationModel> models,
                                            String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{models,businessType},this,
                changeQuickRedirect, false, 5861,new Class[]{ArrayList.class,String.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 返回值判断是否插入成功
        boolean isSuccess = true;
        try {
            // The clear runs in its own connection and transaction and commits before the insert
            // transaction begins. A failure during the inserts therefore leaves the table empty
            // instead of holding the old list. The clear's boolean result is not checked, so the
            // inserts are attempted even if the clear failed.
            deletePopularStationList(businessType);
            database = dbManage.openDatabase();
            database.beginTransaction();
            // An empty or null list leaves the table cleared and still returns true.
            if (!CommonUtils.isEmptyOrNull(models)) {
                for (int i = 0; i < models.size(); i++) {
                    TrainPalStationModel model = models.get(i);
                    // The table name is looked up again for each row, but it stays the same
                    // because businessType does not change inside the loop.
                    database.execSQL(
                            "REPLACE into " + getTableNameByBusinessType(businessType) +
                                    " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            getObject(model));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * 删除指定业务类型的所有热门站点数据
     */
    public boolean deletePopularStationList(String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType},this,changeQuickRedirect,
                false, 5865,new Class[]{String.class},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isSuccess = true;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // DELETE without WHERE empties the table but keeps it. This differs from the drop used
            // for the recent tables, so later reads and writes keep working without recreating
            // anything.
            String sql = "DELETE FROM " + getTableNameByBusinessType(businessType);
            database.execSQL(sql);
            database.setTransactionSuccessful();
        } catch (Exception er) {
            isSuccess = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }
}
