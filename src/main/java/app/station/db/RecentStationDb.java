/*
 * Stores station lists in SQLite: recent stations, recent coach stations, a recent-route table,
 * and one popular-station table per business type plus a default. The constructor creates any
 * missing tables, and createRecentTables ends by calling createPopularTables. Writes turn a
 * TrainPalStationModel into sixteen bind values with toValues and REPLACE them into a table. Reads
 * walk a cursor and build models through readStation, and calls that take a type pick their table
 * through tableNameFor. Each method that runs SQL first stores the helper's open database in the
 * inherited database field, and every body is wrapped by a Robust PatchProxy check and
 * AppMethodBeat markers.
 */
package app.station.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.DB;
import com.eltatro.base.component.db.DbManage;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

import app.region.TrainBusinessConfig;
import app.util2.StringUtils;

public class RecentStationDb extends DB {
    /**
     * Robust patch slot that PatchProxy checks at the top of every method; this class never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecentStationDb(Context context, DbManage.DBType dbType) {
        super(context, dbType);
        AppMethodBeat.i(854);
        createRecentTables();
        AppMethodBeat.o(854);
    }

    private Object[] toValues(TrainPalStationModel station) {
        AppMethodBeat.i(859);
        // When a Robust patch is present, it supplies the whole array and the getters below are
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{station}, this, changeQuickRedirect, false, 19543, new Class[]{TrainPalStationModel.class});
        if (proxy.isSupported) {
            Object[] result = (Object[]) proxy.result;
            AppMethodBeat.o(859);
            return result;
        }
        // The order must match the table columns, ID first through displayCountryCode sixteenth,
        // because each REPLACE statement binds these values by position into its sixteen
        // placeholders.
        Object[] values = {station.getID(), station.getLocationCode(), station.getParentCode(), station.getCountryCode(), station.getEname(), station.getLocalName(), station.getLocationType(), station.getTranslatedName(), station.getLongitude(), station.getLatitude(), station.getOfficialCode(), station.getTODAvailable(), station.getAliasListStr(), station.getCreateTime(), station.getDataChange_LastTime(), station.getDisplayCountryCode()};
        AppMethodBeat.o(859);
        return values;
    }

    // Maps a business type to the table holding its popular stations.
    private String tableNameFor(String type) {
        AppMethodBeat.i(873);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 19557, new Class[]{String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(873);
            return result;
        }
        // The checks run in this order and the first true one wins, so a type that matches none
        // falls to tbl_popular_station_default. For example, a type for which only isEuBus is true
        // maps to tbl_popular_station_eu_bus. Only these five constant names are ever concatenated
        // into SQL.
        String tableName = TrainBusinessConfig.isGbTrainType(type) ? "tbl_popular_station_gb_train" : TrainBusinessConfig.isEuTrainType(type) ? "tbl_popular_station_eu_train" : TrainBusinessConfig.isGbBusType(type) ? "tbl_popular_station_gb_bus" : TrainBusinessConfig.isEuBus(type) ? "tbl_popular_station_eu_bus" : "tbl_popular_station_default";
        AppMethodBeat.o(873);
        return tableName;
    }

    /**
     * Creates the popular tables for the business types and the default. They share the recent-station
     * schema, so toValues and readStation work on any of them.
     */
    private void createPopularTables() {
        AppMethodBeat.i(856);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19540, new Class[0]).isSupported) {
            AppMethodBeat.o(856);
            return;
        }
        // These five names are exactly the ones tableNameFor can return, so every typed read,
        // clear and replace finds its table once the constructor has run.
        createTable("tbl_popular_station_gb_train");
        createTable("tbl_popular_station_eu_train");
        createTable("tbl_popular_station_gb_bus");
        createTable("tbl_popular_station_eu_bus");
        createTable("tbl_popular_station_default");
        AppMethodBeat.o(856);
    }

    /**
     * Shared creator for the popular tables; the name is concatenated into the DDL and only comes
     * from the constants in createPopularTables. On failure the exception is printed and the
     * database closed, not thrown.
     */
    private void createTable(String tableName) {
        AppMethodBeat.i(874);
        if (PatchProxy.proxy(new Object[]{tableName}, this, changeQuickRedirect, false, 19558, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(874);
            return;
        }
        if (!tableExists(tableName)) {
            try {
                SQLiteDatabase db = this.helper.getOpenDatabase();
                this.database = db;
                db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(ID varchar ,LocationCode varchar primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar,displayCountryCode varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                this.helper.closeDatabase();
            }
        }
        AppMethodBeat.o(874);
    }

    private void createRecentTables() {
        AppMethodBeat.i(855);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19539, new Class[0]).isSupported) {
            AppMethodBeat.o(855);
            return;
        }
        // The three blocks are independent: a failure in one is printed and the database closed,
        // and the next block reopens it through getOpenDatabase and carries on.
        if (!tableExists("tbl_recently_station")) {
            try {
                SQLiteDatabase db = this.helper.getOpenDatabase();
                this.database = db;
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_station(ID varchar ,LocationCode varchar primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar,displayCountryCode varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                this.helper.closeDatabase();
            }
        }
        if (!tableExists("tbl_recently_station_coach")) {
            try {
                SQLiteDatabase db = this.helper.getOpenDatabase();
                this.database = db;
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_station_coach(ID varchar ,LocationCode varchar primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar,displayCountryCode varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                this.helper.closeDatabase();
            }
        }
        if (!tableExists("tbl_recently_route")) {
            try {
                SQLiteDatabase db = this.helper.getOpenDatabase();
                this.database = db;
                // Unlike the station tables, the route table holds only an ID key and two codes;
                // no method in this class reads or writes it.
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_route(ID varchar primary key,from_code varchar,to_code varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                this.helper.closeDatabase();
            }
        }
        // The popular tables are created after the recent ones, within the same constructor call.
        createPopularTables();
        AppMethodBeat.o(855);
    }

    public boolean saveCoachStation(TrainPalStationModel station) {
        AppMethodBeat.i(858);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{station}, this, changeQuickRedirect, false, 19542, new Class[]{TrainPalStationModel.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(858);
            return booleanValue;
        }
        try {
            this.database = this.helper.getOpenDatabase();
            // Because LocationCode is the primary key, REPLACE deletes any row stored under the
            // same code before inserting this one, so the table holds at most one row per code.
            this.database.execSQL("REPLACE into tbl_recently_station_coach values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", toValues(station));
            // Returns true only if the statement ran; any Exception gives false, and the finally
            // block closes the database and ends the trace on both paths.
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            this.helper.closeDatabase();
            AppMethodBeat.o(858);
        }
    }

    public boolean saveStation(TrainPalStationModel station) {
        AppMethodBeat.i(857);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{station}, this, changeQuickRedirect, false, 19541, new Class[]{TrainPalStationModel.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(857);
            return booleanValue;
        }
        try {
            this.database = this.helper.getOpenDatabase();
            // Same as saveCoachStation, but the row goes into tbl_recently_station.
            this.database.execSQL("REPLACE into tbl_recently_station values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", toValues(station));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            this.helper.closeDatabase();
            AppMethodBeat.o(857);
        }
    }

    public boolean clearTable(String type) {
        AppMethodBeat.i(880);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 19564, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(880);
            return booleanValue;
        }
        // Stays false unless setTransactionSuccessful is reached, so a swallowed Exception returns
        // false and the delete is rolled back by the endTransaction below.
        boolean success = false;
        try {
            SQLiteDatabase db = this.helper.getOpenDatabase();
            this.database = db;
            db.beginTransaction();
            // Deletes every row of the popular table chosen for the type; an unrecognised type
            // clears the default table.
            this.database.execSQL("DELETE FROM " + tableNameFor(type));
            this.database.setTransactionSuccessful();
            success = true;
        } catch (Exception ignored) {
        } catch (Throwable t) {
            try {
                this.database.endTransaction();
            } catch (Exception ignored) {
            }
            AppMethodBeat.o(880);
            throw t;
        }
        try {
            // Runs on both the success path and the Exception path; the delete commits only when
            // setTransactionSuccessful was reached.
            this.database.endTransaction();
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(880);
        return success;
    }

    public ArrayList<TrainPalStationModel> getCoachStations() {
        AppMethodBeat.i(863);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19547, new Class[0]);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> result = (ArrayList) proxy.result;
            AppMethodBeat.o(863);
            return result;
        }
        // Any Exception while querying or reading is swallowed, so the caller gets the rows
        // gathered up to that point, or none.
        ArrayList<TrainPalStationModel> stations = new ArrayList<>();
        Cursor cursor = null;
        try {
            this.database = this.helper.getOpenDatabase();
            cursor = this.database.rawQuery("select * from tbl_recently_station_coach", null);
            // moveToFirst returns false on an empty table, so the loop never runs and an empty
            // list comes back.
            if (cursor.moveToFirst()) {
                do {
                    stations.add(readStation(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } catch (Throwable t) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                this.helper.closeDatabase();
            }
            AppMethodBeat.o(863);
            throw t;
        }
        // The helper's database is closed only when a cursor was obtained and is still open.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
            this.helper.closeDatabase();
        }
        AppMethodBeat.o(863);
        return stations;
    }

    public ArrayList<TrainPalStationModel> getStations() {
        AppMethodBeat.i(862);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19546, new Class[0]);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> result = (ArrayList) proxy.result;
            AppMethodBeat.o(862);
            return result;
        }
        ArrayList<TrainPalStationModel> stations = new ArrayList<>();
        Cursor cursor = null;
        try {
            this.database = this.helper.getOpenDatabase();
            // There is no ORDER BY, so rows come back in whatever order SQLite scans
            // tbl_recently_station.
            cursor = this.database.rawQuery("select * from tbl_recently_station", null);
            if (cursor.moveToFirst()) {
                do {
                    stations.add(readStation(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } catch (Throwable t) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                this.helper.closeDatabase();
            }
            AppMethodBeat.o(862);
            throw t;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
            this.helper.closeDatabase();
        }
        AppMethodBeat.o(862);
        return stations;
    }

    public TrainPalStationModel readStation(Cursor cursor) {
        AppMethodBeat.i(869);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 19553, new Class[]{Cursor.class});
        if (proxy.isSupported) {
            TrainPalStationModel result = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(869);
            return result;
        }
        // Reads the row the cursor is already on, without moving it, and looks up each column by
        // name, so table column order does not matter here, unlike in toValues.
        TrainPalStationModel station = new TrainPalStationModel();
        // ID is declared varchar but read with getInt, so SQLite converts the stored text, and
        // text that is not numeric reads as 0.
        station.setID(cursor.getInt(cursor.getColumnIndex("ID")));
        station.setLocationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
        station.setParentCode(cursor.getString(cursor.getColumnIndex("ParentCode")));
        station.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
        // Set out of column order, which is harmless because each value is fetched by name.
        station.setDisplayCountryCode(cursor.getString(cursor.getColumnIndex("displayCountryCode")));
        station.setEname(cursor.getString(cursor.getColumnIndex("Ename")));
        station.setLocalName(cursor.getString(cursor.getColumnIndex("LocalName")));
        station.setLocationType(cursor.getString(cursor.getColumnIndex("LocationType")));
        station.setTranslatedName(cursor.getString(cursor.getColumnIndex("TranslatedName")));
        station.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
        station.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
        station.setOfficialCode(cursor.getString(cursor.getColumnIndex("OfficialCode")));
        station.setTODAvailable(cursor.getString(cursor.getColumnIndex("TODAvailable")));
        station.setAliasListStr(cursor.getString(cursor.getColumnIndex("AliasListStr")));
        station.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
        station.setDataChange_LastTime(cursor.getString(cursor.getColumnIndex("DataChange_LastTime")));
        AppMethodBeat.o(869);
        return station;
    }

    public ArrayList<TrainPalStationModel> getStationsFrom(String type) {
        AppMethodBeat.i(877);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 19561, new Class[]{String.class});
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> result = (ArrayList) proxy.result;
            AppMethodBeat.o(877);
            return result;
        }
        ArrayList<TrainPalStationModel> stations = new ArrayList<>();
        Cursor cursor = null;
        try {
            this.database = this.helper.getOpenDatabase();
            // The table comes from tableNameFor, so an unrecognised type reads the default popular
            // table instead of failing.
            cursor = this.database.rawQuery("select * from " + tableNameFor(type), null);
            if (cursor.moveToFirst()) {
                do {
                    stations.add(readStation(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } catch (Throwable t) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                this.helper.closeDatabase();
            }
            AppMethodBeat.o(877);
            throw t;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
            this.helper.closeDatabase();
        }
        AppMethodBeat.o(877);
        return stations;
    }

    public boolean replaceStations(ArrayList<TrainPalStationModel> stations, String type) {
        AppMethodBeat.i(876);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stations, type}, this, changeQuickRedirect, false, 19560, new Class[]{ArrayList.class, String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(876);
            return booleanValue;
        }
        // Stays false unless the inserts commit; an Exception leaves it false and the
        // endTransaction below rolls back the inserts.
        boolean success = false;
        try {
            // Clearing commits in its own transaction before this one begins, and its result is
            // ignored. So when an insert throws, only the inserts roll back, the table is left
            // empty and false is returned.
            clearTable(type);
            this.database = this.helper.getOpenDatabase();
            this.database.beginTransaction();
            // When StringUtils.isEmpty judges the list empty, nothing is written and the call
            // commits a cleared table and returns true.
            if (!StringUtils.isEmpty(stations)) {
                for (int i = 0; i < stations.size(); i++) {
                    // tableNameFor is evaluated again for each row but gives the same name within
                    // a call. If two stations share a LocationCode, the later one replaces the
                    // earlier.
                    this.database.execSQL("REPLACE into " + tableNameFor(type) + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", toValues(stations.get(i)));
                }
            }
            this.database.setTransactionSuccessful();
            success = true;
        } catch (Exception ignored) {
        } catch (Throwable t) {
            try {
                this.database.endTransaction();
            } catch (Exception ignored) {
            }
            this.helper.closeDatabase();
            AppMethodBeat.o(876);
            throw t;
        }
        try {
            this.database.endTransaction();
        } catch (Exception ignored) {
        }
        // Runs after the transaction ends on both the success and Exception paths, so the database
        // is closed either way.
        this.helper.closeDatabase();
        AppMethodBeat.o(876);
        return success;
    }
}
