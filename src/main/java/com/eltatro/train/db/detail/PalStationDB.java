/*
 * Reads and maintains the Pallocation station table and the UpdateVer version row through the
 * database handle opened by dbManage. Each public method first asks ASMUtils.getInterface for an
 * object registered under the fixed key and that method's own index (1 to 17). When one is
 * returned, the call is forwarded to its accessFunc and the local body is skipped. Otherwise the
 * lookups open the database, run SQL, turn each row into a TrainPalStationModel through
 * getCursorStationModel, and release the cursor and database in a finally block, so failures are
 * logged and an empty or partial result comes back instead of an exception. Writes go through
 * updateAllStationModels, which applies inserts, deletes and the new version code in one
 * transaction that getUpdateVersion reads back later.
 */
package com.eltatro.train.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.DB;
import com.eltatro.train.db.DbManage;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits the db and dbManage fields from DB. Every query method reassigns db from
 * dbManage.openDatabase() before running. getCursorStationModel and the three transaction helpers
 * work on a cursor or handle passed in instead.
 */
public class PalStationDB extends DB {
    public PalStationDB(Context context, DbManage.DBType dbType) {
        super(context, dbType);
    }

    /**
     * Builds an autocomplete list of up to Num stations. Prefix matches from
     * findNameStationListHead come first. Rows whose code or name only contains the text follow,
     * minus any whose Ename already appeared among the prefix matches.
     */
    public ArrayList<TrainPalStationModel> findNameStationList(String stationName, int Num) {
        // When ASMUtils.getInterface yields an object for the fixed key and index 1, its
        // accessFunc result is returned in place of the local search, with Num boxed into the
        // argument array. Every method below does the same with its own index.
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 1) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 1).accessFunc(1, new Object[]{stationName, new Integer(Num)}, this);
        }
        // Runs the prefix query with the full Num. Its rows keep their own ordering and end up at
        // the front of the result.
        ArrayList<TrainPalStationModel> mnameStationStrings = findNameStationListHead(stationName,Num);

        if (mnameStationStrings != null && mnameStationStrings.size() != 0) {
            // Only the leftover slots go to the contains query. For example, Num 10 with 4 prefix
            // hits leaves 6. When the prefix query already filled all Num slots, Num drops to 0
            // and the second query is skipped.
            Num -= mnameStationStrings.size();
        }
        // Prefix matches come first; the remaining slots are filled with "contains" matches not already listed
        ArrayList<TrainPalStationModel> TempStrings = new ArrayList<>();
        if (Num > 0) {
            Cursor cursor = null;
            try {
                db = dbManage.openDatabase();
                // Spaces become SQL wildcards, so the words may be separated by anything: 'ab cd'
                // becomes 'ab%cd', which matches 'ab cd', 'abcd' and 'ab-x-cd' alike.
                stationName = stationName.replace(" ", "%");
                // The five arguments fill the placeholders in order: OfficialCode contains the
                // text, Ename contains but does not start with it, and LocalName contains but does
                // not start with it. The 'not like text%' halves exclude names that the prefix
                // query already covers.
                String[] likeArgs = new String[]{"%" + stationName + "%", "%" + stationName + "%", stationName + "%",
                        "%" + stationName + "%", stationName + "%"};

                // The language branches differ only in the CASE rank inside ORDER BY. Rows sort by
                // that rank ascending, then by Ename, and LIMIT is applied after sorting, so the
                // ranking decides which rows survive the cut. The ranks are single-character
                // strings, so text order equals numeric order. CASE takes the first WHEN that
                // matches, so GB rows with any other LocationType fall to the else rank. Italian:
                // IT, then GB type '1', then other countries, then ES, FR, DE.
                if (PubFun.isItalianLanguage()) {
                    cursor = db.rawQuery("select * from Pallocation where OfficialCode like ? or  (Ename like   ?"
                            + " and Ename not like ?)" + "or  (LocalName like   ?"
                            + " and LocalName not like ?) " +
                            "order by case WHEN CountryCode='GB' and LocationType='1' then '2' " +
                            "WHEN CountryCode='IT' then'1' WHEN " +
                            "CountryCode='DE' then'6' WHEN CountryCode='ES' " +
                            "then'4' WHEN CountryCode='FR' then'5' else '3' end,Ename limit " + Num, likeArgs);
                }

                //法语
                else if (PubFun.isFrLanguage()){
                    // French: FR, then GB type '1', then other countries, then ES, DE, IT.
                    cursor = db.rawQuery("select * from Pallocation where OfficialCode like ? or  (Ename like   ?"
                            + " and Ename not like ?)" + "or  (LocalName like   ?"
                            + " and LocalName not like ?) " +
                            "order by case WHEN CountryCode='GB' and LocationType='1' then '2' "
                            + "WHEN CountryCode='IT' then'6' WHEN "+ "CountryCode='DE' then'5' WHEN CountryCode='ES' "
                            + "then'4' WHEN CountryCode='FR' then'1' else '3' end,Ename limit " + Num, likeArgs);
                }
                else if (PubFun.isDeLanguage()){
                    // German: DE, then GB type '1', then other countries, then FR, ES, IT.
                    cursor = db.rawQuery("select * from Pallocation where OfficialCode like ? or  (Ename like   ?"
                            + " and Ename not like ?)" + "or  (LocalName like   ?"
                            + " and LocalName not like ?) "
                            + "order by case WHEN CountryCode='GB' "
                            + "and LocationType='1' then '2' "
                            + "WHEN CountryCode='IT' then'6' "
                            + "WHEN CountryCode='DE' then'1' "
                            + "WHEN CountryCode='ES' "
                            + "then'5' WHEN CountryCode='FR' then'4' else '3' end,Ename limit " + Num, likeArgs);
                }

                else if (PubFun.isEsLanguage()){
                    // Spanish: ES, then GB type '1', then other countries, then FR, IT, DE.
                    cursor = db.rawQuery("select * from Pallocation where OfficialCode like ? or  (Ename like   ?"
                            + " and Ename not like ?)" + "or  (LocalName like   ?"
                            + " and LocalName not like ?) "
                            + "order by case WHEN CountryCode='GB' "
                            + "and LocationType='1' then '2' "
                            + "WHEN CountryCode='IT' then'5' "
                            + "WHEN CountryCode='DE' then'6' "
                            + "WHEN CountryCode='ES' "
                            + "then'1' WHEN CountryCode='FR' then'4' else '3' end,Ename limit " + Num, likeArgs);
                }else {
                    // Any other language: GB type '1' first, then every country not listed, then
                    // IT, FR, DE and ES last.
                    cursor = db.rawQuery("select * from Pallocation where OfficialCode like ? or  (Ename like   ?"
                            + " and Ename not like ?)" + "or  (LocalName like   ?"
                            + " and LocalName not like ?) "
                            + "order by case WHEN CountryCode='GB' " +
                            "and LocationType='1' then '1' " +
                            "WHEN CountryCode='IT' then'3' " +
                            "WHEN CountryCode='DE'  then'5' " +
                            "WHEN CountryCode='ES' " +
                            "then'6' WHEN CountryCode='FR' then'4' else '2' end,Ename limit " + Num, likeArgs);
                }
                // Walks each returned row. A query with no rows leaves TempStrings empty.
                if (cursor.moveToFirst()) {
                    do {
                        TrainPalStationModel pStationModel = getCursorStationModel(cursor);
                          // Each contains row is compared by Ename, ignoring case, against every
                          // prefix row. The loop breaks on the first match, and the row is added
                          // only when the last index is reached without one. LIMIT ran before this
                          // filter and dropped rows are not refilled, so the combined list can
                          // hold fewer than Num entries.
                          if(mnameStationStrings!=null && mnameStationStrings.size()!=0){
                            for (int i = 0; i < mnameStationStrings.size(); i++) {
                                if(mnameStationStrings.get(i).getEname().equalsIgnoreCase(pStationModel.getEname())){
                                    break;
                                }
                                if(i == mnameStationStrings.size()-1){
                                    TempStrings.add(pStationModel);
                                }
                            }
                        } else {
                              // With no prefix rows there is nothing to compare against, so each
                              // contains row is kept.
                              TempStrings.add(pStationModel);
                          }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any failure, including one thrown while mapping a row, is only logged. Rows
                // gathered before it are still returned.
                Log.e("Exception", e.toString());
            } finally {
                // Cursor and database are released together, and only when rawQuery returned a
                // cursor that is still open. If no cursor was obtained, this block closes nothing.
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                        dbManage.closeSQLiteDatabase();
                    }
                }
            }
        }
        // Prefix rows are inserted at index 0 so they precede the contains rows. If
        // findNameStationListHead returned null, null is returned and any contains rows are
        // dropped.
        if (mnameStationStrings != null) {
            TempStrings.addAll(0, mnameStationStrings);
            return TempStrings;
        } else {
            return mnameStationStrings;
        }
    }

    /**
     * Returns up to Num stations whose OfficialCode equals the text or whose Ename or LocalName
     * starts with it. They are ranked by the same language-dependent country order as
     * findNameStationList, so both halves of the autocomplete list sort alike. Num 0 yields no
     * rows; SQLite treats a negative LIMIT as no limit.
     */
    public ArrayList<TrainPalStationModel> findNameStationListHead(String stationName ,int Num) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 2) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 2).accessFunc(2, new Object[]{stationName, new Integer(Num)}, this);
        }
        ArrayList<TrainPalStationModel> mnameStationStrings = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            // Applies the same space-to-wildcard rewrite as the contains query.
            stationName = stationName.replace(" ", "%");
            // The first argument is compared with '=' against LOWER(OfficialCode), a whole-code
            // match. The other two end in '%' and match names beginning with the text; SQLite's
            // default LIKE ignores ASCII case, so 'lon' finds 'London'.
            String[] headArgs = new String[]{stationName, stationName + "%", stationName + "%"};
            // These five branches carry the same rankings as their counterparts in
            // findNameStationList. Any change to one set must be repeated in the other to keep the
            // merged list consistent.
            if (PubFun.isItalianLanguage()) {
                cursor = db.rawQuery("select * from Pallocation where LOWER(OfficialCode)=?"
                        + " or Ename like ? or "
                        + "LocalName like ? "
                        +" order by case WHEN CountryCode='GB' and LocationType='1' then '2' "
                        + "WHEN CountryCode='IT' then'1' WHEN " + "CountryCode='DE' then'6' "
                        + "WHEN CountryCode='ES' then'4' WHEN CountryCode='FR' then'5' "
                        + "else '3' end,Ename limit " + Num, headArgs);
            }
            //法语
            else if (PubFun.isFrLanguage()){
                cursor = db.rawQuery("select * from Pallocation where LOWER(OfficialCode)=?"
                        + " or Ename like ? or "
                        + "LocalName like ? "
                        +" order by case WHEN CountryCode='GB' and LocationType='1' then '2' "
                        + "WHEN CountryCode='IT' then'6' WHEN " + "CountryCode='DE' then'5' WHEN CountryCode='ES' "
                        + "then'4' WHEN CountryCode='FR' then'1' else '3' end,Ename limit " + Num, headArgs);
            }

                //德语
            else if (PubFun.isDeLanguage()){
                cursor = db.rawQuery("select * from Pallocation where LOWER(OfficialCode)=?"
                        + " or Ename like ? or "
                        + "LocalName like ? "
                        +" order by case "
                        + "WHEN CountryCode='GB' and LocationType='1' then '2' "
                        + "WHEN CountryCode='IT' then'6' "
                        + "WHEN CountryCode='DE' then'1' "
                        + "WHEN CountryCode='ES' then'5' "
                        + "WHEN CountryCode='FR' then'4' else '3' end,Ename limit " + Num, headArgs);
            }
            //西班牙
            else if (PubFun.isEsLanguage()){
                cursor = db.rawQuery("select * from Pallocation where LOWER(OfficialCode)=?"
                        + " or Ename like ? or "
                        + "LocalName like ? "
                        +" order by case "
                        + "WHEN CountryCode='GB' and LocationType='1' then '2' "
                        + "WHEN CountryCode='IT' then'5' "
                        + "WHEN CountryCode='DE' then'6' "
                        + "WHEN CountryCode='ES' then'1' "
                        + "WHEN CountryCode='FR' then'4' else '3' end,Ename limit " + Num, headArgs);
            }
            else {
                cursor = db.rawQuery("select * from Pallocation where LOWER(OfficialCode)=?"
                        + " or Ename like ? or "
                        + "LocalName like ? "
                        +" order by case WHEN CountryCode='GB' and LocationType='1' then '1' "
                        + "WHEN CountryCode='IT' then'3' WHEN " + "CountryCode='DE' then'5' "
                        + "WHEN CountryCode='ES' then'6' WHEN CountryCode='FR' then'4' "
                        + "else '2' end,Ename limit " + Num, headArgs);
            }
            // Rows are added in query order without filtering.
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel pStationModel = getCursorStationModel(cursor);
                    mnameStationStrings.add(pStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        // Never null on this path: an empty list means either no match or a logged failure.
        return mnameStationStrings;
    }

    /**
     * Contains search over OfficialCode and Ename only, sorted alphabetically by Ename. It has no
     * country ranking and no LocalName check. A single query fills all Num slots instead of the
     * prefix-then-contains split.
     */
    public ArrayList<TrainPalStationModel> findNameStationListWhitoutGroup(String stationName,int Num) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 3) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 3).accessFunc(3, new Object[]{stationName, new Integer(Num)}, this);
        }
        ArrayList<TrainPalStationModel> mnameStationStrings = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            // After wrapping below, 'ab cd' becomes '%ab%cd%', so both words must appear in that
            // order.
            stationName = stationName.replace(" ", "%");
            cursor = db.rawQuery("select * from Pallocation where OfficialCode like ? or  " +
                    "Ename like ? " +
                    " order by Ename limit " + Num, new String[]{"%" + stationName + "%", "%" + stationName + "%"});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel pStationModel = getCursorStationModel(cursor);
                    mnameStationStrings.add(pStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return mnameStationStrings;
    }

    /**
     * Returns the first Num rows of Pallocation. With no ORDER BY and no bound parameters, which
     * rows come back is left to SQLite.
     */
    public ArrayList<TrainPalStationModel> findNameStationListDefault(int Num) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 4) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 4).accessFunc(4, new Object[]{new Integer(Num)}, this);
        }
        ArrayList<TrainPalStationModel> mnameStationStrings = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation " +
                    " limit " + Num, null);
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel pStationModel = getCursorStationModel(cursor);
                    mnameStationStrings.add(pStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return mnameStationStrings;
    }

    /**
     * Lists up to Num stations whose TODAvailable column is 1, in no specified order.
     */
    public List<TrainPalStationModel> findAllCollectTicketsStationList(int Num) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 5) != null) {
            return (List<TrainPalStationModel>) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 5).accessFunc(5, new Object[]{new Integer(Num)}, this);
        }
        List<TrainPalStationModel> mnameStationStrings = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where TODAvailable=1 limit " + Num, null);
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel pStationModel = getCursorStationModel(cursor);
                    mnameStationStrings.add(pStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }

            }
        }
        return mnameStationStrings;
    }

    /**
     * Like findAllCollectTicketsStationList, but Ename must also contain stationName. Spaces are
     * kept as typed here, so 'ab cd' matches only that exact substring, ASCII case aside.
     */
    public List<TrainPalStationModel> findCollectTicketsStationList(String stationName, int Num) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 6) != null) {
            return (List<TrainPalStationModel>) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 6).accessFunc(6, new Object[]{stationName, new Integer(Num)}, this);
        }
        List<TrainPalStationModel> mnameStationStrings = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where TODAvailable=1 and Ename like ? limit " + Num, new String[]{"%" + stationName + "%"});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel pStationModel = getCursorStationModel(cursor);
                    mnameStationStrings.add(pStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return mnameStationStrings;
    }

    /**
     * Exact Ename lookup among TODAvailable rows. With several matches the loop overwrites station
     * each time, so the last row wins. With none, the freshly constructed model is returned rather
     * than null.
     */
    public TrainPalStationModel findCollectTicketsStation(String stationName) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 7) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 7).accessFunc(7, new Object[]{stationName}, this);
        }
        TrainPalStationModel station = new TrainPalStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where TODAvailable=1 and Ename = ?", new String[]{stationName});
            if (cursor.moveToFirst()) {
                do {
                    station = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return station;
    }

    /**
     * Exact Ename lookup limited to one row. Callers get an empty TrainPalStationModel, not null,
     * when nothing matches or the query fails.
     */
    public TrainPalStationModel getStationModelByName(String stationName) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 8) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 8).accessFunc(8, new Object[]{stationName}, this);
        }
        TrainPalStationModel pStationModel = new TrainPalStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where Ename=?"
                    + " limit 1", new String[]{stationName});
            if (cursor.moveToFirst()) {
                do {
                    pStationModel = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Besides the local log, the failure is reported through ServiceInfoUtil.pushApiLog at
            // FATAL level with the station name and full stack trace.
            ServiceInfoUtil.pushApiLog("FATAL", "getStationModelByName", stationName, "getStationModelByName", PubFun.getStackTrace(e), "");
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return pStationModel;
    }

    /**
     * Same as getStationModelByName, but a LocalName match also counts. With limit 1 and no ORDER
     * BY, SQLite decides which row is returned when both an Ename hit and a LocalName hit exist.
     */
    public TrainPalStationModel getStationModelByNameEx(String stationName) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 9) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 9).accessFunc(9, new Object[]{stationName}, this);
        }
        TrainPalStationModel pStationModel = new TrainPalStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where Ename=?"
                    + " or LocalName=? limit 1", new String[]{stationName, stationName});
            if (cursor.moveToFirst()) {
                do {
                    pStationModel = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ServiceInfoUtil.pushApiLog("FATAL", "getStationModelByNameEx", stationName, "getStationModelByNameEx", PubFun.getStackTrace(e), "");
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return pStationModel;
    }

    /**
     * Looks a station up by LocationCode, the column deleteStationModels keys on. Returns an empty
     * model when absent; failures are logged only locally.
     */
    public TrainPalStationModel getStationModelById(String stationCode) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 10) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 10).accessFunc(10, new Object[]{stationCode}, this);
        }
        TrainPalStationModel pStationModel = new TrainPalStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where LocationCode=?"
                    + " limit 1", new String[]{stationCode});
            if (cursor.moveToFirst()) {
                do {
                    pStationModel = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return pStationModel;
    }

    /**
     * Looks a station up by exact OfficialCode as given, without the LOWER() used in the prefix
     * search.
     */
    public TrainPalStationModel getStationModelByOfficialId(String officialId) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 11) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 11).accessFunc(11, new Object[]{officialId}, this);
        }
        TrainPalStationModel pStationModel = new TrainPalStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation where OfficialCode=?"
                    + " limit 1", new String[]{officialId});
            if (cursor.moveToFirst()) {
                do {
                    pStationModel = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The remote log entry carries the label getStationModelById and the code, but no
            // stack trace.
            ServiceInfoUtil.pushApiLog("FATAL", "getStationModelById", officialId, "", "", "");
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return pStationModel;
    }

    /**
     * Maps the cursor's current row to a model by column name, so it works for any 'select *' on
     * Pallocation regardless of column position. It does not move the cursor, so callers must
     * position it on a row first. ID is read as an int; TODAvailable, the coordinates and the time
     * fields are read as strings.
     */
    public TrainPalStationModel getCursorStationModel(Cursor cursor) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 12) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 12).accessFunc(12, new Object[]{cursor}, this);
        }
        TrainPalStationModel pStationModel = new TrainPalStationModel();
        pStationModel.setID(cursor.getInt(cursor.getColumnIndex("ID")));
        pStationModel.setLocationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
        pStationModel.setParentCode(cursor.getString(cursor.getColumnIndex("ParentCode")));
        pStationModel.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
        pStationModel.setEname(cursor.getString(cursor.getColumnIndex("Ename")));
        pStationModel.setLocalName(cursor.getString(cursor.getColumnIndex("LocalName")));
        pStationModel.setLocationType(cursor.getString(cursor.getColumnIndex("LocationType")));
        pStationModel.setTranslatedName(cursor.getString(cursor.getColumnIndex("TranslatedName")));
        pStationModel.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
        pStationModel.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
        pStationModel.setOfficialCode(cursor.getString(cursor.getColumnIndex("OfficialCode")));
        pStationModel.setTODAvailable(cursor.getString(cursor.getColumnIndex("TODAvailable")));
        pStationModel.setAliasListStr(cursor.getString(cursor.getColumnIndex("AliasListStr")));
        pStationModel.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
        pStationModel.setDataChange_LastTime(cursor.getString(cursor.getColumnIndex("DataChange_LastTime")));
        return pStationModel;
    }

    /**
     * Applies one incremental station update. Models marked Insert are written, models marked
     * Delete are removed, and VersionCode is stored, all in one transaction, so a failure in any
     * step leaves both table and version unchanged. ModifyType is matched ignoring case, and any
     * other value is ignored. A null or empty list skips the database entirely and keeps the
     * stored version.
     */
    public boolean updateAllStationModels(String VersionCode, ArrayList<TrainPalStationModel> stationModels) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 13) != null) {
            return (Boolean) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 13).accessFunc(13, new Object[]{VersionCode, stationModels}, this);
        }
        boolean updated = true;
        if (stationModels != null && stationModels.size() != 0) {
            ArrayList<TrainPalStationModel> addStations = new ArrayList<>();
            ArrayList<TrainPalStationModel> deleteStations = new ArrayList<>();
            // A model whose getModifyType() returns null throws here, before the try, so that
            // exception reaches the caller.
            for (int i = 0; i < stationModels.size(); i++) {
                if (stationModels.get(i).getModifyType().equalsIgnoreCase("Insert")) {
                    addStations.add(stationModels.get(i));
                }
                if (stationModels.get(i).getModifyType().equalsIgnoreCase("Delete")) {
                    deleteStations.add(stationModels.get(i));
                }
            }
            try {
                db = dbManage.openDatabase();
                db.beginTransaction();
                // Inserts run before deletes, so a LocationCode present in both lists ends up
                // removed.
                updateStationModels(db, addStations);
                deleteStationModels(db, deleteStations);
                updateVersion(db, VersionCode);
                // Reached only when all three steps succeed. endTransaction in finally then
                // commits; otherwise it rolls everything back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("Exception", e.toString());
                updated = false;
            } finally {
                db.endTransaction();
            }
        }
        // False is returned when the update was rolled back; an empty list gives true.
        return updated;
    }

    /**
     * Writes each model with REPLACE, so a row that collides on a unique or primary key is
     * replaced rather than rejected. The 15 positional values follow the field order
     * getCursorStationModel reads, with the two trailing values written as empty strings, so they
     * depend on the table's column order. It uses the passed handle, which places the writes
     * inside the caller's transaction. An empty list writes nothing.
     */
    public void updateStationModels(SQLiteDatabase db, ArrayList<TrainPalStationModel> stationModels) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 14) != null) {
            ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 14).accessFunc(14, new Object[]{db, stationModels}, this);
            // Returning here keeps the local writes from also running after delegation.
            return;
        }
        for (int i = 0; i < stationModels.size(); i++) {
            db.execSQL("replace into Pallocation values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{stationModels.get(i).getID(),
                    stationModels.get(i).getLocationCode(), stationModels.get(i).getParentCode(),
                    stationModels.get(i).getCountryCode(), stationModels.get(i).getEname(),
                    stationModels.get(i).getLocalName(), stationModels.get(i).getLocationType(),
                    stationModels.get(i).getTranslatedName(), stationModels.get(i).getLongitude(),
                    stationModels.get(i).getLatitude(), stationModels.get(i).getOfficialCode(),
                    stationModels.get(i).getTODAvailable(), stationModels.get(i).getAliasListStr(), "", ""});
        }
    }

    /**
     * Deletes by LocationCode alone. A code not present in the table is a no-op. It runs on the
     * caller's handle and transaction.
     */
    public void deleteStationModels(SQLiteDatabase db, ArrayList<TrainPalStationModel> stationModels) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 15) != null) {
            ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 15).accessFunc(15, new Object[]{db, stationModels}, this);
            return;
        }
        for (int i = 0; i < stationModels.size(); i++) {
            db.execSQL("DELETE FROM Pallocation where LocationCode=?", new Object[]{stationModels.get(i).getLocationCode()});
        }
    }

    /**
     * Stores VersionCode under the name 'version' in UpdateVer, and getUpdateVersion reads it back
     * by that same name. It runs inside the caller's transaction, so it is rolled back along with
     * the station changes.
     */
    public void updateVersion(SQLiteDatabase db, String VersionCode) {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 16) != null) {
            ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 16).accessFunc(16, new Object[]{db, VersionCode}, this);
            return;
        }
        db.execSQL("replace into UpdateVer values(?,?)", new Object[]{"version", VersionCode});
    }

    /**
     * Returns the stored update version string. When no 'version' row exists or the query fails,
     * the default '0' is returned, so a missing row reads as version '0'.
     */
    public String getUpdateVersion() {
        if (ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 17) != null) {
            return (String) ASMUtils.getInterface("4a4127eadd2a035e8bd2aa472f6db200", 17).accessFunc(17, new Object[0], this);
        }
        String version = "0";
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from UpdateVer where VersionName= 'version' ", null);
            if (cursor.moveToFirst()) {
                version = cursor.getString(cursor.getColumnIndex("VersionCode"));
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                    dbManage.closeSQLiteDatabase();
                }
            }
        }
        return version;
    }
}
