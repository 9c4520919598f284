/*
 * Reads and updates the station table Pallocation and the version table UpdateVer through the
 * database handle that dbManage.openDatabase() returns. Each query builds its SQL and walks the
 * cursor with getCursorStationModel, which turns each row into a TrainPalStationModel; it then
 * closes the cursor and calls dbManage.closeSQLiteDatabase(). Name search has two stages:
 * findNameStationList first runs findNameStationListHead for prefix and code hits, then fills the
 * remaining budget with contains-only hits, and both stages sort by the same language-dependent
 * country ranking. Syncing goes through updateAllStationModels, which splits incoming models into
 * inserts and deletes and applies them, with the new version, in one transaction that
 * getUpdateVersion later reads back.
 */
package com.eltatro.base.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.DB;
import com.eltatro.base.db.DbManage;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method first calls PatchProxy.proxy with its own arguments and returns the proxy's result
 * when isSupported is set, so the SQL below only runs when that flag is false. Every return path
 * is wrapped by AppMethodBeat calls that share one id per method, so any new early return needs
 * its own closing call with the same id.
 */
public class PalStationDB extends DB {
    /**
     * Passed to every PatchProxy.proxy call in this class; whatever that call reports through
     * isSupported decides whether a method's own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands the context and database type straight to the superclass; no state of its own is set
     * up here.
     */
    public PalStationDB(Context applicationContext, DbManage.DBType dbType) {
        super(applicationContext, dbType);
    }

    /**
     * 查询所有可取票的车站
     * @param topN
     * @return
     */
    public List<TrainPalStationModel> findAllCollectTicketsStationList(int topN) {
        // Returns up to topN rows whose TODAvailable is 1, with no order by, so which rows come
        // back follows SQLite's scan order. topN is appended to the limit clause as text: zero
        // gives an empty list, and SQLite treats a negative limit as no upper bound. If the query
        // throws, the exception is swallowed and the rows added so far, possibly none, are
        // returned; the list built here is never null.
        AppMethodBeat.i(66688);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(topN)}, this, changeQuickRedirect, false, 5809, new Class[]{Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            List<TrainPalStationModel> list = (List) proxy.result;
            AppMethodBeat.o(66688);
            return list;
        }
        Cursor cursor = null;
        List<TrainPalStationModel> stationList = new ArrayList();
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("select * from ");
            sqlBuilder.append("Pallocation");
            sqlBuilder.append(" where ");
            sqlBuilder.append("TODAvailable").append("=1");
            sqlBuilder.append(" limit ").append(topN);

            // A database handle is requested from dbManage on every call and released with
            // closeSQLiteDatabase once the cursor is closed.
            db = dbManage.openDatabase();
            cursor = db.rawQuery(sqlBuilder.toString(), null);
            // moveToFirst returns false on an empty result, so the do-while only starts when at
            // least one row exists and then visits each row once.
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel cityModel = getCursorStationModel(cursor);
                    stationList.add(cityModel);
                } while (cursor.moveToNext());
            }
            // Closing here and again in finally is guarded by isClosed, so on the normal path the
            // cursor and database are released once, while finally covers a throw that happens
            // after the cursor was opened.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66688);
        return stationList;
    }

    /**
     * 按英文名模糊查询可取票的车站
     * @param topN
     * @return
     */
    public List<TrainPalStationModel> findCollectTicketsStationList(String keyword, int topN) {
        // Same TODAvailable filter as findAllCollectTicketsStationList, plus a contains match on
        // Ename. Example: keyword "york" is bound as "%york%", which matches both "York" and "New
        // York"; SQLite LIKE ignores ASCII case by default, and a % or _ inside keyword also acts
        // as a wildcard. A null keyword is concatenated as the text "null", giving "%null%".
        AppMethodBeat.i(66689);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword, new Integer(topN)}, this, changeQuickRedirect, false, 5810, new Class[]{String.class, Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            List<TrainPalStationModel> list = (List) proxy.result;
            AppMethodBeat.o(66689);
            return list;
        }
        Cursor cursor = null;
        List<TrainPalStationModel> stationList = new ArrayList();
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("select * from ");
            sqlBuilder.append("Pallocation");
            sqlBuilder.append(" where ");
            sqlBuilder.append("TODAvailable").append("=1");
            sqlBuilder.append(" and ").append("Ename").append(" like ").append("?");
            sqlBuilder.append(" limit ").append(topN);

            db = dbManage.openDatabase();
            // The keyword travels as a bound argument, so quotes in it need no escaping; only topN
            // is spliced into the SQL text.
            cursor = db.rawQuery(sqlBuilder.toString(), new String[]{"%" + keyword + "%"});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalStationModel cityModel = getCursorStationModel(cursor);
                    stationList.add(cityModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66689);
        return stationList;
    }
    /**
     * 按英文名精确查询可取票的车站
     * @param keyword
     * @return
     */
    public TrainPalStationModel findCollectTicketsStation(String keyword) {
        // Exact Ename match among stations whose TODAvailable is 1. When several rows match, the
        // loop keeps overwriting the result, so the last row read wins; when none match or the
        // query throws, the caller gets the blank TrainPalStationModel created below rather than
        // null.
        AppMethodBeat.i(66690);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5811, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(66690);
            return trainPalStationModel;
        }
        Cursor cursor = null;
        TrainPalStationModel tikStationModel = new TrainPalStationModel();
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("select * from ");
            sqlBuilder.append("Pallocation");
            sqlBuilder.append(" where ");
            sqlBuilder.append("TODAvailable").append("=1");
            sqlBuilder.append(" and ").append("Ename").append(" = ").append("?");

            db = dbManage.openDatabase();
            // String.valueOf turns a null keyword into the text "null", so a null argument
            // searches for that literal name.
            cursor = db.rawQuery(sqlBuilder.toString(), new String[]{String.valueOf(keyword)});
            if (cursor.moveToFirst()) {
                do {
                    tikStationModel = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66690);
        return tikStationModel;
    }


    /**
     * 任意位置的模糊搜索，排在前缀搜索结果之后
     * @param keyword
     * @param topN
     * @return
     */
    public ArrayList<TrainPalStationModel> findNameStationList(String keyword, int topN) {
        // Builds one list in two parts: prefix and code hits from findNameStationListHead come
        // first, then contains-only hits fill what is left of topN. Example: topN 10 with 3 head
        // hits leaves a limit of 7 for the second query; if 2 of those 7 share a name with a head
        // hit they are dropped, so 8 stations come back even when more rows match.
        AppMethodBeat.i(66683);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword, new Integer(topN)}, this, changeQuickRedirect, false, 5804, new Class[]{String.class, Integer.TYPE}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(66683);
            return arrayList;
        }

        ArrayList<TrainPalStationModel> list = findNameStationListHead(keyword, topN);
        // topN becomes the remaining budget; once the head search has used it up, topN is zero or
        // less and the second query is skipped.
        if(list != null && list.size()!=0){
            topN -= list.size();
        }
        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();
        // With no budget left, the head hits are returned as a copy in a new list. list can only
        // be null here if the proxied head search returned null, and in that case null is passed
        // on.
        if (topN <= 0) {
            if(list != null){
                stationList.addAll(0,list);
                AppMethodBeat.o(66683);
                return stationList;
            }
            AppMethodBeat.o(66683);
            return list;
        }
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            // Spaces become % wildcards, so any text may sit between the words. Example: "st
            // pancras" gives s = "st%pancras", whose contains pattern "%st%pancras%" matches
            // "London St Pancras International".
            String s = keyword.replace(" ", "%");
            // Bound in order to the five placeholders: code contains, Ename contains, Ename prefix
            // to exclude, LocalName contains, LocalName prefix to exclude. The not-like parts drop
            // names that start with the keyword, because the head search already returned those.
            // The code pattern has no such exclusion, so duplicates are removed by name further
            // down.
            String[] args = new String[]{"%" + s + "%", "%" + s + "%", s + "%", "%" + s + "%", s + "%"};
            // The language branches differ only in the CASE rank that sorts rows before Ename.
            // CASE takes the first WHEN that matches, and the ranks are single-digit text, so text
            // order equals numeric order. Here IT rows come first, then GB rows with LocationType
            // '1', then all other rows including other GB rows, then ES, FR and DE.
            if (PubFun.isItalianLanguage()) {
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where OfficialCode like ?"
                                + " or  (Ename like   ? and Ename not like ?)"
                                + " or  (LocalName like   ? and LocalName not like ?)"
                                + " order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'1'"
                                + " WHEN CountryCode='DE' then'6'"
                                + " WHEN CountryCode='ES' then'4'"
                                + " WHEN CountryCode='FR' then'5'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else if (PubFun.isFrLanguage()) {
                // Rank order in this branch: FR, then GB with LocationType '1', then all other
                // rows, then ES, DE and IT last.
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where OfficialCode like ?"
                                + " or  (Ename like   ? and Ename not like ?)"
                                + " or  (LocalName like   ? and LocalName not like ?)"
                                + " order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'6'"
                                + " WHEN CountryCode='DE' then'5'"
                                + " WHEN CountryCode='ES' then'4'"
                                + " WHEN CountryCode='FR' then'1'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else if (PubFun.isDeLanguage()) {
                // Rank order in this branch: DE, then GB with LocationType '1', then all other
                // rows, then FR, ES and IT last.
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where OfficialCode like ?"
                                + " or  (Ename like   ? and Ename not like ?)"
                                + " or  (LocalName like   ? and LocalName not like ?)"
                                + " order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'6'"
                                + " WHEN CountryCode='DE' then'1'"
                                + " WHEN CountryCode='ES' then'5'"
                                + " WHEN CountryCode='FR' then'4'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else if (PubFun.isEsLanguage()) {
                // Rank order in this branch: ES, then GB with LocationType '1', then all other
                // rows, then FR, IT and DE last.
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where OfficialCode like ?"
                                + " or  (Ename like   ? and Ename not like ?)"
                                + " or  (LocalName like   ? and LocalName not like ?)"
                                + " order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'5'"
                                + " WHEN CountryCode='DE' then'6'"
                                + " WHEN CountryCode='ES' then'1'"
                                + " WHEN CountryCode='FR' then'4'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else {
                // Fallback rank order: GB with LocationType '1' first, then all other rows
                // including other GB rows, then IT, FR, DE and ES last. These tables must stay
                // identical to those in findNameStationListHead, or the two halves of the merged
                // list will follow different country orders.
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where OfficialCode like ?"
                                + " or  (Ename like   ? and Ename not like ?)"
                                + " or  (LocalName like   ? and LocalName not like ?)"
                                + " order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '1'"
                                + " WHEN CountryCode='IT' then'3'"
                                + " WHEN CountryCode='DE'  then'5'"
                                + " WHEN CountryCode='ES' then'6'"
                                + " WHEN CountryCode='FR' then'4'"
                                + " else '2' end,Ename"
                                + " limit " + topN, args);
            }

            TrainPalStationModel cityModel = null;
            if (cursor.moveToFirst()) {
                do {
                    cityModel = getCursorStationModel(cursor);

                    // 跳过与前缀搜索结果同名的车站
                    if(list != null && list.size() != 0){
                        // A row is added only when the loop reaches the last head entry without
                        // finding a match; a name match breaks out first, so the row is dropped.
                        // Names are compared through CommonUtils.getStationName, ignoring case.
                        // When the head list is empty, the else branch keeps every row.
                        for (int i = 0; i <list.size(); i++) {
                            if(CommonUtils.getStationName(list.get(i)).equalsIgnoreCase(CommonUtils.getStationName(cityModel))){
                                break;
                            }
                            if(i == list.size() -1){
                                stationList.add(cityModel);
                            }
                        }
                    }else{
                        stationList.add(cityModel);
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        // Head hits are inserted at index 0, ahead of the contains hits, so prefix and code
        // matches lead the result.
        if(list != null){
            stationList.addAll(0,list);
            AppMethodBeat.o(66683);
            return stationList;
        }
        AppMethodBeat.o(66683);
        return list;
    }

    /**
     * Returns the first topN rows of Pallocation with no filter and no order by. Unlike the
     * collect-ticket queries, it does not check TODAvailable, and which rows appear follows
     * SQLite's scan order.
     */
    public ArrayList<TrainPalStationModel> findNameStationListDefault(int topN){
        AppMethodBeat.i(66687);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(topN)}, this, changeQuickRedirect, false, 5808, new Class[]{Integer.TYPE}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(66687);
            return arrayList;
        }
        Cursor cursor = null;
        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery(
                    "select * from Pallocation"
                            +
                            "  limit " + topN, null);
            TrainPalStationModel cityModel = null;
            if (cursor.moveToFirst()) {
                do {
                    cityModel = getCursorStationModel(cursor);
                    stationList.add(cityModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66687);
        return stationList;
    }

    /**
     * 名称前缀模糊搜索，官方代码精确搜索
     * @param keyword
     * @param topN
     * @return
     */
    public ArrayList<TrainPalStationModel> findNameStationListHead(String keyword, int topN) {
        // Finds stations whose Ename or LocalName starts with the keyword, or whose lowercased
        // OfficialCode equals it, limited to topN. Only the column side is lowercased, so a
        // keyword containing ASCII capitals never matches a code, while the LIKE prefix tests
        // ignore ASCII case.
        AppMethodBeat.i(66685);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword, new Integer(topN)}, this, changeQuickRedirect, false, 5806, new Class[]{String.class, Integer.TYPE}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(66685);
            return arrayList;
        }
        Cursor cursor = null;
        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();
        try {
            db = dbManage.openDatabase();
            String s = keyword.replace(" ", "%");
            // Bound in order: exact code, Ename prefix, LocalName prefix. Example: "gare du"
            // becomes "gare%du" for the code test and "gare%du%" for both prefix tests, which
            // matches a name like "Gare du Nord".
            String[] args = new String[]{s, s + "%", s + "%"};
            // The country ranking in each branch matches the one in findNameStationList, so head
            // hits and contains hits are ordered the same way once merged.
            if (PubFun.isItalianLanguage()) {
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where LOWER(OfficialCode)=?"
                                + " or Ename like ?"
                                + " or LocalName like ?"
                                + "  order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'1'"
                                + " WHEN CountryCode='DE' then'6'"
                                + " WHEN CountryCode='ES' then'4'"
                                + " WHEN CountryCode='FR' then'5'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else if (PubFun.isFrLanguage()) {
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where LOWER(OfficialCode)=?"
                                + " or Ename like ?"
                                + " or LocalName like ?"
                                + "  order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'6'"
                                + " WHEN CountryCode='DE' then'5'"
                                + " WHEN CountryCode='ES' then'4'"
                                + " WHEN CountryCode='FR' then'1'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else if (PubFun.isDeLanguage()) {
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where LOWER(OfficialCode)=?"
                                + " or Ename like ?"
                                + " or LocalName like ?"
                                + "  order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'6'"
                                + " WHEN CountryCode='DE' then'1'"
                                + " WHEN CountryCode='ES' then'5'"
                                + " WHEN CountryCode='FR' then'4'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            } else if (PubFun.isEsLanguage()){
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where LOWER(OfficialCode)=?"
                                + " or Ename like ?"
                                + " or LocalName like ?"
                                + "  order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '2'"
                                + " WHEN CountryCode='IT' then'5'"
                                + " WHEN CountryCode='DE' then'6'"
                                + " WHEN CountryCode='ES' then'1'"
                                + " WHEN CountryCode='FR' then'4'"
                                + " else '3' end,Ename"
                                + " limit " + topN, args);
            }
            else {
                cursor = db.rawQuery(
                        "select * from Pallocation"
                                + " where LOWER(OfficialCode)=?"
                                + " or Ename like ?"
                                + " or LocalName like ?"
                                + "  order by case"
                                + " WHEN CountryCode='GB' and LocationType='1' then '1'"
                                + " WHEN CountryCode='IT' then'3'"
                                + " WHEN CountryCode='DE' then'5'"
                                + " WHEN CountryCode='ES' then'6'"
                                + " WHEN CountryCode='FR' then'4'"
                                + " else '2' end,Ename"
                                + " limit " + topN, args);
            }
            TrainPalStationModel cityModel = null;
            if (cursor.moveToFirst()) {
                do {
                    cityModel = getCursorStationModel(cursor);
                    stationList.add(cityModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }

        AppMethodBeat.o(66685);
        return stationList;
    }

    /**
     * 按官方代码或英文名任意位置的模糊搜索
     * @param keyword
     * @param topN
     * @return
     */
    public ArrayList<TrainPalStationModel> findNameStationListWhitoutGroup(String keyword, int topN) {
        // Contains search on OfficialCode or Ename only, sorted by Ename alone: no country
        // ranking, no prefix exclusion, no LocalName and no TODAvailable filter. Example: "man" is
        // bound as "%man%" to both placeholders and matches both "Manchester" and "Normanton".
        AppMethodBeat.i(66686);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword, new Integer(topN)}, this, changeQuickRedirect, false, 5807, new Class[]{String.class, Integer.TYPE}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(66686);
            return arrayList;
        }
        Cursor cursor = null;
        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();
        try {
            db = dbManage.openDatabase();
            String s = keyword.replace(" ", "%");

                cursor = db.rawQuery(
                        "select * from Pallocation"
                                +
                                " where "
                                + "OfficialCode like ?"
                                + " or  Ename like ?"
                                + "  order by "
                                + "Ename"
                                + " limit " + topN, new String[]{"%" + s + "%", "%" + s + "%"});

            TrainPalStationModel cityModel = null;
            if (cursor.moveToFirst()) {
                do {
                    cityModel = getCursorStationModel(cursor);
                    stationList.add(cityModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }

        AppMethodBeat.o(66686);
        return stationList;
    }
    /**
     * 通过名字、国家简码和地点类型查询相关车站
     * @param keyword
     * @param topN
     * @return
     */
    public ArrayList<TrainPalStationModel> findNameStationList(String keyword, String CountryCode, String LocationType, int topN) {
        // Restricts to an exact CountryCode and LocationType, then applies the same
        // contains-but-not-prefix name rules as the second stage of findNameStationList, sorted by
        // Ename. Because there is no head stage here, a station whose names both start with the
        // keyword is only returned if its code contains the keyword. Null country or type values
        // bind as the text "null" through String.valueOf.
        AppMethodBeat.i(66684);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword, CountryCode, LocationType, new Integer(topN)}, this, changeQuickRedirect, false, 5805, new Class[]{String.class, String.class, String.class, Integer.TYPE}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(66684);
            return arrayList;
        }
        Cursor cursor = null;
        ArrayList<TrainPalStationModel> stationList = new ArrayList<TrainPalStationModel>();
        try {
            db = dbManage.openDatabase();
            String s = keyword.replace(" ", "%");
            cursor = db.rawQuery(
                    "select * from Pallocation"
                            +
                            " where "
                            + "CountryCode=?"
                            +" and LocationType=?"
                            +" and (OfficialCode like ?"
                            + " or  (Ename like   ? and Ename not like ?)"
                            + " or  (LocalName like  ? and LocalName not like ?))"
                            + " order by Ename"
                            + " limit " + topN,
                    new String[]{String.valueOf(CountryCode), String.valueOf(LocationType),
                            "%" + s + "%", "%" + s + "%", s + "%", "%" + s + "%", s + "%"});

            TrainPalStationModel cityModel = null;
            if (cursor.moveToFirst()) {
                do {
                    cityModel = getCursorStationModel(cursor);
                    stationList.add(cityModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66684);
        return stationList;
    }

    /**
     * Copies the cursor's current row into a new TrainPalStationModel by column name, so it works
     * with select * whatever the column order, but all fifteen named columns must exist;
     * getColumnIndex returns -1 for a missing one. It does not move the cursor and does not set
     * the modify type.
     */
    public TrainPalStationModel getCursorStationModel(Cursor cursor) {
        AppMethodBeat.i(66695);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 5816, new Class[]{Cursor.class}, TrainPalStationModel.class);
        if (proxy.isSupported) {
            TrainPalStationModel palStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(66695);
            return palStationModel;
        }
        TrainPalStationModel stationModel = new TrainPalStationModel();
        // ID is the only column read as an int; every other column, including the coordinates and
        // TODAvailable, is read as text.
        stationModel.setID(cursor.getInt(cursor
                .getColumnIndex("ID")));
        stationModel.setLocationCode(cursor.getString(cursor
                .getColumnIndex("LocationCode")));
        stationModel.setParentCode(cursor.getString(cursor
                .getColumnIndex("ParentCode")));
        stationModel.setCountryCode(cursor.getString(cursor
                .getColumnIndex("CountryCode")));
        stationModel.setEname(cursor.getString(cursor
                .getColumnIndex("Ename")));
        stationModel.setLocalName(cursor.getString(cursor
                .getColumnIndex("LocalName")));
        stationModel.setLocationType(cursor.getString(cursor
                .getColumnIndex("LocationType")));
        stationModel.setTranslatedName(cursor.getString(cursor
                .getColumnIndex("TranslatedName")));
        stationModel.setLongitude(cursor.getString(cursor
                .getColumnIndex("Longitude")));
        stationModel.setLatitude(cursor.getString(cursor
                .getColumnIndex("Latitude")));
        stationModel.setOfficialCode(cursor.getString(cursor
                .getColumnIndex("OfficialCode")));
        stationModel.setTODAvailable(cursor.getString(cursor
                .getColumnIndex("TODAvailable")));
        stationModel.setAliasListStr(cursor.getString(cursor
                .getColumnIndex("AliasListStr")));
        stationModel.setCreateTime(cursor.getString(cursor
                .getColumnIndex("CreateTime")));
        stationModel.setDataChange_LastTime(cursor.getString(cursor
                .getColumnIndex("DataChange_LastTime")));
        AppMethodBeat.o(66695);
        return stationModel;
    }

    //This method is used for get TrainPalStationModel by his LocationCode.
    public TrainPalStationModel getStationModelById(String id){
        // Looks up by LocationCode, not by ID, with limit 1, so the loop body runs at most once.
        // No match or an exception yields the blank model created below, never null, and unlike
        // getStationModelByName an exception here is not logged.
        AppMethodBeat.i(66693);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5814, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxy.isSupported) {
            TrainPalStationModel palStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(66693);
            return palStationModel;
        }
        Cursor cursor = null;
        TrainPalStationModel model = new TrainPalStationModel();
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation"
                    + " where "
                    + "LocationCode=? limit 1", new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                do {
                    model = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66693);
        return model;
    }

    //This method is used for get TrainPalStationModel by his Name.
    public TrainPalStationModel getStationModelByName(String name){
        // Exact Ename match, first row only. On an exception, a FATAL entry carrying the name and
        // stack trace goes out through ServiceInfoUtil.pushApiLog and the blank model is returned.
        // The cursor is closed only in finally here.
        AppMethodBeat.i(66691);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5812, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxy.isSupported) {
            TrainPalStationModel palStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(66691);
            return palStationModel;
        }
        Cursor cursor = null;
        TrainPalStationModel model = new TrainPalStationModel();
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation"
                    + " where "
                    + "Ename=? limit 1", new String[]{String.valueOf(name)});
            if (cursor.moveToFirst()) {
                do {
                    model = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ServiceInfoUtil.pushApiLog(
                    "FATAL",
                    "getStationModelByName",
                    name,
                    "getStationModelByName",
                    PubFun.getStackTrace(e),
                    "");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66691);
        return model;
    }

    //This method is used for get TrainPalStationModel by his Name or LocalName.
    public TrainPalStationModel getStationModelByNameEx(String name){
        // Matches name against either Ename or LocalName and keeps the first row. With no order
        // by, when one station matches by Ename and another by LocalName, which of them is
        // returned is not fixed.
        AppMethodBeat.i(66692);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5813, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxy.isSupported) {
            TrainPalStationModel palStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(66692);
            return palStationModel;
        }
        Cursor cursor = null;
        TrainPalStationModel model = new TrainPalStationModel();
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation"
                    + " where "
                    + "Ename=? or "
                    + "LocalName=?"
                    + " limit 1", new String[]{String.valueOf(name), String.valueOf(name)});
            if (cursor.moveToFirst()) {
                do {
                    model = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ServiceInfoUtil.pushApiLog(
                    "FATAL",
                    "getStationModelByNameEx",
                    name,
                    "getStationModelByNameEx",
                    PubFun.getStackTrace(e),
                    "");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66692);
        return model;
    }


    //This method is used for get TrainPalStationModel by his OfficialCode.
    public TrainPalStationModel getStationModelByOfficialId(String id){
        // Exact OfficialCode match, first row only, returning the blank model when nothing
        // matches. On an exception, the code is logged through ServiceInfoUtil.pushApiLog without
        // a stack trace.
        AppMethodBeat.i(66694);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5815, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxy.isSupported) {
            TrainPalStationModel palStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(66694);
            return palStationModel;
        }
        Cursor cursor = null;
        TrainPalStationModel model = new TrainPalStationModel();
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Pallocation"
                    + " where "
                    + "OfficialCode=? limit 1", new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                do {
                    model = getCursorStationModel(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ServiceInfoUtil.pushApiLog(
                    "FATAL",
                    "getStationModelById",
                    id,
                    "",
                    "",
                    "");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66694);
        return model;
    }

    //This method is used for get local version of DB data.
    public String getUpdateVersion(){
        // Reads VersionCode from the UpdateVer row whose VersionName is 'version', the same
        // literal key that updateVersion writes. An empty table, a missing table or any other
        // exception leaves the result "0", so a fresh database reports version "0".
        AppMethodBeat.i(66700);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5821, new Class[0], String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(66700);
            return str;
        }
        Cursor cursor = null;
        String version = "0";
        try{
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from UpdateVer"
                    + " where "
                    + "VersionName= 'version' ", null);
            if (cursor.moveToFirst()) {
                //默认主键就是version
                version = cursor.getString(cursor
                        .getColumnIndex("VersionCode"));
            }
        }catch (Exception e) {
            version = "0";
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        AppMethodBeat.o(66700);
        return version;
    }

    /**
     * 按修改类型批量插入、删除车站，并更新本地版本号
     */
    public boolean updateAllStationModels(String version, ArrayList<TrainPalStationModel> trainstationModelList) {
        AppMethodBeat.i(66696);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{version, trainstationModelList}, this, changeQuickRedirect, false, 5817, new Class[]{String.class, ArrayList.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66696);
            return booleanValue;
        }
        // Starts true, so a null or empty list returns true without opening the database and
        // without writing the version.
        boolean updated = true;
        if(trainstationModelList !=null && trainstationModelList.size() !=0)
        {
            ArrayList<TrainPalStationModel> insertList = new ArrayList<TrainPalStationModel>();
            ArrayList<TrainPalStationModel> deleteList = new ArrayList<TrainPalStationModel>();
            for(int i=0;i<trainstationModelList.size();i++){
                // Each model is routed by a case-insensitive modify type, and any other type is
                // ignored. The loop runs outside the try, so every element needs a non-null modify
                // type.
                if (trainstationModelList.get(i).getModifyType().equalsIgnoreCase("Insert"))
                {
                    insertList.add(trainstationModelList.get(i));
                }
                if (trainstationModelList.get(i).getModifyType().equalsIgnoreCase("Delete"))
                {
                    deleteList.add(trainstationModelList.get(i));
                }
            }

            try {
                db = dbManage.openDatabase();
                // Inserts, deletes and the version write share one transaction, so the local
                // version only advances when every station change has succeeded.
                db.beginTransaction();
                // 批量更新
                updateStationModels(db, insertList);
                // Deletes run after inserts, so a LocationCode that appears in both lists ends up
                // removed.
                deleteStationModels(db,deleteList);
                // 更新版本
                updateVersion(db,version);
                // Any throw from the three steps above skips this call, and endTransaction then
                // rolls back everything, including the version.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                updated = false;
            } finally {
                try {
                    // endTransaction commits or rolls back depending on whether
                    // setTransactionSuccessful ran; a failure here is ignored, so the result set
                    // above stands.
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        AppMethodBeat.o(66696);
        // The result is false when an insert, delete or version write failed and the transaction
        // was rolled back.
        return updated;
    }

    // update operation of list of TrainPalStationModel
    public void updateStationModels(SQLiteDatabase db,
                                    ArrayList<TrainPalStationModel> stationModels)
            throws Exception {
        // Runs on the database passed in, not on one it opens itself. Inside
        // updateAllStationModels that is the open transaction, so a throw on any row rolls back
        // the whole batch. replace into removes a row that clashes on a unique key before
        // inserting, so repeated syncs overwrite rows instead of duplicating them.
        AppMethodBeat.i(66697);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{db, stationModels}, this, changeQuickRedirect, false, 5818, new Class[]{SQLiteDatabase.class, ArrayList.class}, Void.TYPE);
        if (proxy.isSupported) {
            AppMethodBeat.o(66697);
            return;
        }
        for (int i = 0; i < stationModels.size(); i++) {
            // Values bind by position to fifteen placeholders: thirteen model values followed by
            // two empty strings, so this order must match the table's column order.
            db.execSQL("replace into Pallocation values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                    stationModels.get(i).getID(),stationModels.get(i).getLocationCode(), stationModels.get(i).getParentCode(),
                    stationModels.get(i).getCountryCode(),stationModels.get(i).getEname(),stationModels.get(i).getLocalName(),
                    stationModels.get(i).getLocationType(),stationModels.get(i).getTranslatedName(),
                    stationModels.get(i).getLongitude(),stationModels.get(i).getLatitude(),stationModels.get(i).getOfficialCode(),stationModels.get(i).getTODAvailable(),stationModels.get(i).getAliasListStr(),"",""});
        }
        AppMethodBeat.o(66697);
    }

    /**
     * Deletes every Pallocation row whose LocationCode equals each model's code; a model with a
     * null code deletes rows whose code is the text "null". An empty list issues no statements,
     * and a throw propagates to the caller's transaction.
     */
    public void deleteStationModels(SQLiteDatabase db,
                                    ArrayList<TrainPalStationModel> stationModels )
            throws Exception {
        AppMethodBeat.i(66698);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{db, stationModels}, this, changeQuickRedirect, false, 5819, new Class[]{SQLiteDatabase.class, ArrayList.class}, Void.TYPE);
        if (proxy.isSupported) {
            AppMethodBeat.o(66698);
            return;
        }
        for (int i = 0; i < stationModels.size(); i++) {
            db.execSQL("DELETE FROM Pallocation"
                    + " where "
                    + "LocationCode=?", new Object[]{String.valueOf(stationModels.get(i).getLocationCode())});
        }
        AppMethodBeat.o(66698);
    }

    //update operation of version name
    public void updateVersion(SQLiteDatabase db,String version){
        // Writes the pair ("version", version) into UpdateVer by position, on the database passed
        // in, so inside updateAllStationModels it commits or rolls back with the station changes.
        // The literal "version" must stay equal to the VersionName that getUpdateVersion filters
        // on.
        AppMethodBeat.i(66699);
        if (PatchProxy.proxy(new Object[]{db, version}, this, changeQuickRedirect, false, 5820, new Class[]{SQLiteDatabase.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66699);
            return;
        }
        //Update the version number.
        db.execSQL("replace into UpdateVer values(?,?)", new Object[] {
                "version",version });
        AppMethodBeat.o(66699);
    }

}
