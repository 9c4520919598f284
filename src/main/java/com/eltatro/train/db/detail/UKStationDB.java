/*
 * Looks up stations in the Station table and maps each row to a TrainUkStationModel through
 * getCursorStationModel. Three methods return lists, either matched by a LIKE search or simply the
 * first rows, with each list capped at countsize. Two methods return a single station, matched
 * exactly by name or by station code. Each query opens the database through the inherited dbManage
 * and closes the cursor in a finally block, and errors are logged and turn into an empty list or
 * an empty model rather than an exception. As in the other table classes, every method first lets
 * an ASMUtils handler answer in its place.
 */
package com.eltatro.train.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.DB;
import com.eltatro.train.db.DbManage;
import com.eltatro.train.model.others.TrainUkStationModel;

import java.util.ArrayList;

public class UKStationDB extends DB {

    public UKStationDB(Context context, DbManage.DBType type) {
        super(context, type);
    }

    /**
     * Finds up to countsize stations whose code or name contains the typed text, sorted by name. A
     * null name throws inside the try, so the method logs it and returns an empty list.
     */
    public ArrayList<TrainUkStationModel> findNameStationList(String name, int countsize)
    {
        if(ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",1)!=null)
            return (ArrayList<TrainUkStationModel>) ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",1).accessFunc(1,new Object[]{name,countsize},this);
        ArrayList<TrainUkStationModel> stations = new ArrayList<TrainUkStationModel>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            // spaces act as wildcards between the typed words
            String paramStrs=name.replace(" ","%");
            // For example, name "kings cross" becomes the pattern "%kings%cross%", which matches
            // "London Kings Cross" because the words need only appear in order with anything
            // between them. SQLite LIKE ignores ASCII case, so typed case does not matter.
            cursor = db.rawQuery("select * from Station where stationcode like ? or  name like ?  order by name limit " + countsize,
                    new String[]{"%" + paramStrs + "%", "%" + paramStrs + "%"});
            if (cursor.moveToFirst()) {
                do {
                    TrainUkStationModel TrainUkStationModel= getCursorStationModel(cursor);
                    stations.add(TrainUkStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }

        return stations;
    }

    /**
     * Same search as findNameStationList, but rows flagged as groups are left out.
     */
    public ArrayList<TrainUkStationModel> findNameStationListWhitoutGroup(String name, int countsize)
    {
        if(ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",2)!=null)
                return (ArrayList<TrainUkStationModel>) ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",2).accessFunc(2,new Object[]{name,countsize},this);
        ArrayList<TrainUkStationModel> stations = new ArrayList<TrainUkStationModel>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            String paramStrs = name.replace(" ", "%");
            // The parentheses make isgroup=0 apply to both LIKE alternatives; without them a
            // station-code match would return group rows as well.
            cursor = db.rawQuery("select * from Station where (stationcode like ? or  name like ?) and isgroup=0 order by name limit " + countsize,
                    new String[]{"%" + paramStrs + "%", "%" + paramStrs + "%"});
            if (cursor.moveToFirst()) {
                do {
                    TrainUkStationModel TrainUkStationModel = getCursorStationModel(cursor);
                    stations.add(TrainUkStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }

        return stations;
    }

    /**
     * Returns the first countsize rows with no filter or ORDER BY, so which stations appear
     * depends on SQLite's storage order.
     */
    public ArrayList<TrainUkStationModel> findNameStationListDefault(int countsize)
    {
        if(ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",3)!=null)
            return (ArrayList<TrainUkStationModel>) ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",3).accessFunc(3,new Object[]{countsize},this);
        ArrayList<TrainUkStationModel> stations = new ArrayList<TrainUkStationModel>();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Station  limit " + countsize, null);
            if (cursor.moveToFirst()) {
                do {
                    TrainUkStationModel TrainUkStationModel= getCursorStationModel(cursor);
                    stations.add(TrainUkStationModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }

        return stations;
    }

    /**
     * Returns the first station whose name equals stationName exactly. When none matches or the
     * query fails, it returns a new empty model rather than null, so callers must check its
     * fields.
     */
    public TrainUkStationModel getStationModelByStation(String stationName)
    {
        if(ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",4)!=null)
            return (TrainUkStationModel) ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",4).accessFunc(4,new Object[]{stationName},this);
        TrainUkStationModel stationModel = new TrainUkStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Station where name=? limit 1", new String[]{stationName});
            if (cursor.moveToFirst()) {
                // Returning from inside try still runs the finally block, so the cursor is closed
                // on this path too.
                return getCursorStationModel(cursor);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return stationModel;
    }

    /**
     * Same as getStationModelByStation but matches on stationcode, and it also returns an empty
     * model when nothing is found.
     */
    public TrainUkStationModel getStationModelById(String stationId)
    {
        if(ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",5)!=null)
            return (TrainUkStationModel) ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",5).accessFunc(5,new Object[]{stationId},this);
        TrainUkStationModel stationModel = new TrainUkStationModel();
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            cursor = db.rawQuery("select * from Station where stationcode=? limit 1", new String[]{stationId});
            if (cursor.moveToFirst()) {
                return getCursorStationModel(cursor);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return stationModel;
    }


    public TrainUkStationModel getCursorStationModel(Cursor cursor)
    {
        if(ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",6)!=null)
            return (TrainUkStationModel) ASMUtils.getInterface("11befa996f220cfe46341412fda1f468",6).accessFunc(6,new Object[]{cursor},this);
        TrainUkStationModel TrainUkStationModel = new TrainUkStationModel();
        TrainUkStationModel.setId(cursor.getString(cursor.getColumnIndex("id")));
        TrainUkStationModel.setName(cursor.getString(cursor.getColumnIndex("name")));
        TrainUkStationModel.setStationcode(cursor.getString(cursor.getColumnIndex("stationcode")));
        // Only a stored isgroup of 1 becomes true; 0 or any other value becomes false.
        TrainUkStationModel.setIsgroup(cursor.getInt(cursor.getColumnIndex("isgroup")) == 1);
        return TrainUkStationModel;
    }

}
