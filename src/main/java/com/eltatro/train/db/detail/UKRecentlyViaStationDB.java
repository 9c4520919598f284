/*
 * Keeps two local SQLite tables of recently used stations, one filled through the via methods and
 * one through the aviod methods, with each row a TrainPalStationModel keyed by LocationCode. The
 * constructor creates both tables before any other call. The add methods upsert a model with
 * REPLACE, and the getAll methods read every row back through getCursorStationModel. Each method
 * opens the database through the inherited dbManage, stores the handle in the shared db field and
 * closes it in a finally block, so no connection is held between calls. Every method first asks
 * ASMUtils for a handler and, when one exists, returns its result instead of running the local
 * body.
 */
package com.eltatro.train.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.DB;
import com.eltatro.train.db.DbManage;
import com.eltatro.train.db.model.TrainPalStationModel;

import java.util.ArrayList;

public class UKRecentlyViaStationDB extends DB {

    /**
     * Both tables are created here, so the add and getAll methods can assume they exist; each init
     * call opens and closes the database on its own.
     */
    public UKRecentlyViaStationDB(Context context, DbManage.DBType type) {
        super(context, type);
        initRecentlyViaStation();
        initRecentlyAviodStation();
    }

    private void initRecentlyViaStation()
    {
        // When ASMUtils returns a handler for this class key and method index 1, the call is
        // handed to it with this as target and the local body is skipped. Every method in the
        // class follows the same pattern with its own index, from 1 to 7.
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",1)!=null)
        {
            ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",1).accessFunc(1,new Object[0],this);
            return;
        }
        // The table is only created when hasTable reports it missing; IF NOT EXISTS in the
        // statement guards the same case a second time.
        if(!hasTable("tbl_recently_via_station"))
            try {
                db = this.dbManage.openDatabase();
                // LocationCode is the primary key, so the table holds at most one row per
                // location, and the REPLACE in addRecentlyViaStationRecord depends on that. The
                // column order here is the order the positional insert must follow.
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_via_station(" +
                        "ID varchar," +
                        "LocationCode varchar primary key, " +
                        "ParentCode varchar," +
                        "CountryCode varchar," +
                        "Ename varchar," +
                        "LocalName varchar," +
                        "LocationType varchar," +
                        "TranslatedName varchar," +
                        "Longitude varchar," +
                        "Latitude varchar," +
                        "OfficialCode varchar," +
                        "TODAvailable varchar," +
                        "AliasListStr varchar," +
                        "CreateTime varchar," +
                        "DataChange_LastTime varchar" +
                        ")");
            }catch (Exception e)
            {
                // Failures are logged, not rethrown, so the constructor still finishes even when
                // the table could not be created.
                e.printStackTrace();
                Log.e("Exception", e.toString());
            } finally {
                dbManage.closeSQLiteDatabase();
            }
    }

    /**
     * Returns true only when the REPLACE statement ran without throwing; any exception yields
     * false.
     */
    public boolean addRecentlyViaStationRecord(TrainPalStationModel stationModel)
    {
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",2)!=null)
            return (Boolean) ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",2).accessFunc(2,new Object[]{stationModel},this);
        boolean isSuccess=false;
        try {
        db = this.dbManage.openDatabase();
            // REPLACE deletes any existing row with the same LocationCode before inserting, so
            // re-adding a station overwrites it instead of failing. The fifteen values are
            // positional and must stay in the CREATE TABLE column order; for example, swapping the
            // Longitude and Latitude getters would store each in the other's column.
            db.execSQL("REPLACE into tbl_recently_via_station values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{stationModel.getID(),
                                 stationModel.getLocationCode(),
                                 stationModel.getParentCode(),
                                 stationModel.getCountryCode(),
                                 stationModel.getEname(),
                                 stationModel.getLocalName(),
                                 stationModel.getLocationType(),
                                 stationModel.getTranslatedName(),
                                 stationModel.getLongitude(),
                                 stationModel.getLatitude(),
                                 stationModel.getOfficialCode(),
                                 stationModel.getTODAvailable(),
                                 stationModel.getAliasListStr(),
                                 stationModel.getCreateTime(),
                                 stationModel.getDataChange_LastTime()
            });
            // Reached only if execSQL returned, which makes this the single path to a true result.
            isSuccess = true;
        } catch (Exception e) {
            // a failed write is reported through the return value
        } finally {
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * Returns every stored row in the order SQLite yields them, since there is no ORDER BY. An
     * empty table gives an empty list, and an exception mid-loop gives the rows read before it.
     */
    public ArrayList<TrainPalStationModel> getAllRecentlyViaStations()
    {
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",3)!=null)
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",3).accessFunc(3,new Object[0],this);
        ArrayList<TrainPalStationModel> trainPalStationModels = new ArrayList<TrainPalStationModel>();
        Cursor cursor = null;

        try {
            db = dbManage.openDatabase();

            cursor = db.rawQuery("select * from tbl_recently_via_station", null);
            // moveToFirst is false for an empty result, which skips the do-while; without this
            // check the loop would read a row that does not exist.
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel TrainPalStationModel= getCursorStationModel(cursor);
                    trainPalStationModels.add(TrainPalStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            // The cursor is still null when openDatabase or rawQuery throws, so the null check
            // keeps the finally block from failing in turn.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbManage.closeSQLiteDatabase();
        }
        return trainPalStationModels;
    }


    /**
     * Same steps as initRecentlyViaStation but for tbl_recently_aviod_station, with dispatch index
     * 4.
     */
    private void initRecentlyAviodStation()
    {
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",4)!=null)
        {
            ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",4).accessFunc(4,new Object[0],this);
            return;
        }
        if(!hasTable("tbl_recently_aviod_station"))
            try {
                db = this.dbManage.openDatabase();
                // The schema matches the via table column for column, which lets
                // getCursorStationModel map rows from either table.
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_aviod_station(" +
                        "ID varchar," +
                        "LocationCode varchar  primary key, " +
                        "ParentCode varchar," +
                        "CountryCode varchar," +
                        "Ename varchar," +
                        "LocalName varchar," +
                        "LocationType varchar," +
                        "TranslatedName varchar," +
                        "Longitude varchar," +
                        "Latitude varchar," +
                        "OfficialCode varchar," +
                        "TODAvailable varchar," +
                        "AliasListStr varchar," +
                        "CreateTime varchar," +
                        "DataChange_LastTime varchar" +
                        ")");
            }catch (Exception e)
            {
                e.printStackTrace();
                Log.e("Exception", e.toString());
            } finally {
                dbManage.closeSQLiteDatabase();
            }
    }

    /**
     * Mirrors addRecentlyViaStationRecord for the aviod table: one row per LocationCode, and true
     * only when the write completes.
     */
    public boolean addRecentlyAviodStationRecord(TrainPalStationModel stationModel)
    {
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",5)!=null)
            return (Boolean) ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",5).accessFunc(5,new Object[]{stationModel},this);

        boolean isSuccess=false;
        try {

            db = this.dbManage.openDatabase();
            db.execSQL("REPLACE into tbl_recently_aviod_station values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{stationModel.getID(),
                            stationModel.getLocationCode(),
                            stationModel.getParentCode(),
                            stationModel.getCountryCode(),
                            stationModel.getEname(),
                            stationModel.getLocalName(),
                            stationModel.getLocationType(),
                            stationModel.getTranslatedName(),
                            stationModel.getLongitude(),
                            stationModel.getLatitude(),
                            stationModel.getOfficialCode(),
                            stationModel.getTODAvailable(),
                            stationModel.getAliasListStr(),
                            stationModel.getCreateTime(),
                            stationModel.getDataChange_LastTime()
                    });
            isSuccess = true;
        } catch (Exception e) {
            // a failed write is reported through the return value
        } finally {
            dbManage.closeSQLiteDatabase();
        }
        return isSuccess;
    }

    /**
     * Mirrors getAllRecentlyViaStations for the aviod table, with the same empty-list and
     * partial-list results.
     */
    public ArrayList<TrainPalStationModel> getAllRecentlyAviodStations()
    {
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",6)!=null)
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",6).accessFunc(6,new Object[0],this);

        ArrayList<TrainPalStationModel> trainPalStationModels = new ArrayList<TrainPalStationModel>();
        Cursor cursor = null;

        try {
            db = dbManage.openDatabase();

            cursor = db.rawQuery("select * from tbl_recently_aviod_station", null);
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel TrainPalStationModel= getCursorStationModel(cursor);
                    trainPalStationModels.add(TrainPalStationModel);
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
        return trainPalStationModels;
    }



    /**
     * Builds a model from the cursor's current row. Each column is looked up by name, so the
     * mapping does not depend on column position. ID is read with getInt and every other field as
     * a string. The caller must have moved the cursor onto a row first.
     */
    public TrainPalStationModel getCursorStationModel(Cursor cursor)
    {
        if(ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",7)!=null)
            return (TrainPalStationModel)ASMUtils.getInterface("9e2fe70aa87733a14d1bb0897ccf8189",7).accessFunc(7,new Object[]{cursor},this);
        TrainPalStationModel stationModel = new TrainPalStationModel();
        stationModel.setID(cursor.getInt(cursor.getColumnIndex("ID")));
        stationModel.setLocationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
        stationModel.setParentCode(cursor.getString(cursor.getColumnIndex("ParentCode")));
        stationModel.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
        stationModel.setEname(cursor.getString(cursor.getColumnIndex("Ename")));
        stationModel.setLocalName(cursor.getString(cursor.getColumnIndex("LocalName")));
        stationModel.setLocationType(cursor.getString(cursor.getColumnIndex("LocationType")));
        stationModel.setTranslatedName(cursor.getString(cursor.getColumnIndex("TranslatedName")));
        stationModel.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
        stationModel.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
        stationModel.setOfficialCode(cursor.getString(cursor.getColumnIndex("OfficialCode")));
        stationModel.setTODAvailable(cursor.getString(cursor.getColumnIndex("TODAvailable")));
        stationModel.setAliasListStr(cursor.getString(cursor.getColumnIndex("AliasListStr")));
        stationModel.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
        stationModel.setDataChange_LastTime(cursor.getString(cursor.getColumnIndex("DataChange_LastTime")));
        return stationModel;
    }

}
