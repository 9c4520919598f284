/*
 * Keeps saved payment cards and coupons in two local SQLite tables, tbl_usercard and tbl_coupon,
 * using the database and dbManage members that the code reaches through DB. The constructor
 * creates both tables when they are missing. Each read or write opens the database through
 * dbManage, works inside a transaction and ends that transaction in a finally block. Card number,
 * type and expiry values pass through the SecurityUtil RC4 helpers on the way in and on the way
 * out. Coupon fields are stored as text, with the strategy list kept as Gson JSON.
 */
package com.eltatro.train.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.DB;
import com.eltatro.train.db.DbManage;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.utils.SecurityUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reassigns the shared database field from dbManage.openDatabase() before using it,
 * so no method relies on a connection left open by an earlier call.
 */
public class PalUserCardInfoDB extends DB {

    public PalUserCardInfoDB(Context context, DbManage.DBType dbType) {
        super(context, dbType);
        // Table creation runs in the constructor, so both tables exist before any query on a new
        // instance.
        initUserCardInfoDB();
    }

    private void initUserCardInfoDB() {
        // When ASMUtils.getInterface returns an object for this key and index 1, accessFunc gets
        // the index, the arguments and this, and the method returns without running its own body.
        // Every other method starts with the same check under its own index, from 2 to 16, and
        // hands back that handler's result.
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",1)!=null){
            ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 1).accessFunc(1, new Object[0],  this);
            return;
        }
        // hasTable decides whether the CREATE runs; the IF NOT EXISTS clause also keeps the
        // statement harmless if the table turns up in the meantime.
        if (!hasTable("tbl_usercard")){
            try {
                database = dbManage.openDatabase();
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_usercard " +
                        "(cardID varchar primary key,cardHolder varchar, cardNum varchar,cardType varchar,expiryMonth varchar, expiryYear varchar, " +
                        "postCode varchar)");
            } catch (Exception exception) {
                exception.printStackTrace();
                Log.e("tbl_usercard", exception.toString());
                // A failed CREATE is logged and the connection closed, but control still falls
                // through to initCouponDB below.
                dbManage.closeSQLiteDatabase();
            }
        }
        // Coupon table setup follows card table setup on this path, so a constructed instance has
        // attempted both tables.
        initCouponDB();
    }

    /**
     * get lists of user card list
     *
     */
    public ArrayList<TrainPalCardInfoModel> getUserCardList(final String userID) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",2)!=null){
            return (ArrayList<TrainPalCardInfoModel>) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 2).accessFunc(2, new Object[]{userID},  this);
        }
        List<TrainPalCardInfoModel> list = new ArrayList<TrainPalCardInfoModel>();
        Cursor cursor = null;
        try {

            // Rows are read inside a transaction, and the finally block ends that transaction
            // whether or not the loop succeeds.
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            cursor = database.rawQuery("select * from tbl_usercard", null);
            // moveToFirst returns false on an empty table, so the do-while is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    TrainPalCardInfoModel item = getCursorCardDBModel(cursor);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            // Only this call marks the transaction for commit; an exception before it makes
            // endTransaction roll back instead.
            database.setTransactionSuccessful();//set transaction successfully
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tbl_usercard", e.toString());
        }finally {
            database.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        // The cast holds because list was created as an ArrayList.
        return (ArrayList<TrainPalCardInfoModel>) list;
    }

    /**
     * Insert card list
     *
     * @param cardInfoList
     * @return
     */
    public boolean insertCardList(final ArrayList<TrainPalCardInfoModel> cardInfoList) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",3)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 3).accessFunc(3, new Object[]{cardInfoList},  this);
        }
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // All cards share one transaction, so they are stored together or not at all.
            for (int i = 0; i < cardInfoList.size(); i++) {
                // REPLACE deletes any row with the same cardID primary key before inserting, so
                // saving cardID "c1" twice leaves one row with the second values. The seven values
                // bind by position in the CREATE column order: cardID, cardHolder, cardNum,
                // cardType, expiryMonth, expiryYear, postCode.
                database.execSQL("replace into tbl_usercard values(?,?,?,?,?,?,?)",
                        new Object[]{cardInfoList.get(i).getCardID(), cardInfoList.get(i).getCardHolder(),
                                SecurityUtil.getRC4Encrypt(cardInfoList.get(i).getCardNum()),
                                SecurityUtil.getRC4Encrypt(cardInfoList.get(i).getCardType()),
                                SecurityUtil.getRC4Encrypt(cardInfoList.get(i).getExpiryMonth()),
                                SecurityUtil.getRC4Encrypt(cardInfoList.get(i).getExpiryYear()),
                                cardInfoList.get(i).getPostCode()});
            }
            database.setTransactionSuccessful();//set transaction successfully
            // The true result is fixed here, but the commit itself happens afterwards in the
            // finally block's endTransaction.
            return true;
        } catch (Exception e) {
            // Any exception from any card skips setTransactionSuccessful, so endTransaction rolls
            // back every row of the batch and false is returned.
            return false;
        } finally {
            database.endTransaction();
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * insert a card
     *
     */
    public boolean insertCard(final TrainPalCardInfoModel cardInfoModel) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",4)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 4).accessFunc(4, new Object[]{cardInfoModel},  this);
        }
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // Same bound-parameter REPLACE as insertCardList, for one card in its own transaction;
            // the four middle values are encoded before storage.
            database.execSQL("replace into tbl_usercard values(?,?,?,?,?,?,?)",
                        new Object[]{cardInfoModel.getCardID(), cardInfoModel.getCardHolder(),
                                SecurityUtil.getRC4Encrypt(cardInfoModel.getCardNum()),
                                SecurityUtil.getRC4Encrypt(cardInfoModel.getCardType()),
                                SecurityUtil.getRC4Encrypt(cardInfoModel.getExpiryMonth()),
                                SecurityUtil.getRC4Encrypt(cardInfoModel.getExpiryYear()),
                                cardInfoModel.getPostCode()});
            database.setTransactionSuccessful();//set transaction successfully
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            database.endTransaction();
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * delete card
     * @param userID
     * @return
     */
    public boolean deleteCard(final String userID,final String cardId) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",5)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 5).accessFunc(5, new Object[]{userID,cardId},  this);
        }
        boolean result = true;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // String.valueOf turns a null cardId into the text "null", which is matched like any
            // other ID.
            database.execSQL("DELETE FROM tbl_usercard where cardID=?", new Object[]{String.valueOf(cardId)});
            database.setTransactionSuccessful();//set transaction successfully
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            result = false;
        }finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * delete all cards
     *
     * @return
     */
    public boolean deleteAllCard() {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",6)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 6).accessFunc(6, new Object[0],  this);
        }
        boolean result = true;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // Removes every card row while keeping the tbl_usercard table and its schema.
            database.execSQL("DELETE FROM tbl_usercard");
            database.setTransactionSuccessful();//set transaction successfully
        } catch (Exception e) {
            result = false;
            Log.e("Exception", e.toString());
        }finally {
          database.endTransaction();
       }
        return result;
    }

    /**
     * get data from cursor
     *
     * @param cursor
     * @return
     */
    private TrainPalCardInfoModel getCursorCardDBModel(Cursor cursor) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",7)!=null){
            return (TrainPalCardInfoModel) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 7).accessFunc(7, new Object[]{cursor},  this);
        }
        TrainPalCardInfoModel cardInfoItem = new TrainPalCardInfoModel();
        // Columns are looked up by name, so the row's column order does not affect this mapping.
        cardInfoItem.setCardID(cursor.getString(cursor.getColumnIndex("cardID")));
        cardInfoItem.setCardHolder(cursor.getString(cursor.getColumnIndex("cardHolder")));
        // cardNum, cardType, expiryMonth and expiryYear are decoded with getRC4Decrypt, matching
        // the four fields that the insert methods pass through getRC4Encrypt.
        cardInfoItem.setCardNum(SecurityUtil.getRC4Decrypt
        (cursor.getString(cursor.getColumnIndex("cardNum"))));
        cardInfoItem.setCardType(SecurityUtil.getRC4Decrypt
                (cursor.getString(cursor.getColumnIndex("cardType"))));
        cardInfoItem.setExpiryMonth(SecurityUtil.getRC4Decrypt
                (cursor.getString(cursor.getColumnIndex("expiryMonth"))));
        cardInfoItem.setExpiryYear(SecurityUtil.getRC4Decrypt
                (cursor.getString(cursor.getColumnIndex("expiryYear"))));
        // cardHolder and postCode are stored as given, so they are copied back without decoding.
        cardInfoItem.setPostCode(cursor.getString(cursor.getColumnIndex("postCode")));

        return cardInfoItem;
    }

    /**
     * get Train Pal Coupon List
     */
    public ArrayList<TrainPalCouponListModel> getUserCouponList(final String userID) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",8)!=null){
            return (ArrayList<TrainPalCouponListModel>) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 8).accessFunc(8, new Object[]{userID},  this);
        }
        List<TrainPalCouponListModel> list = new ArrayList<TrainPalCouponListModel>();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // Only coupons stored under this UserID are returned; the ID is bound as a parameter
            // rather than concatenated into the SQL.
            cursor = database.rawQuery("select * from tbl_coupon where UserID=?", new String[]{String.valueOf(userID)});
            if (cursor.moveToFirst()) {
                do {
                    TrainPalCouponListModel item = getCursorCouponListModel(cursor);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            database.setTransactionSuccessful();//set transaction successfully
        } catch (Exception e) {
            // A failure part-way through, such as a row whose ID text is not numeric, stops the
            // loop; the rows already read are still returned.
            e.printStackTrace();
        }finally {
            database.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return (ArrayList<TrainPalCouponListModel>) list;
    }

    /**
     * Insert coupon list
     */
    public boolean insertCouponList(final ArrayList<TrainPalCouponListModel> gatewayWayList,String userID) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",9)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 9).accessFunc(9, new Object[]{gatewayWayList,userID},  this);
        }
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            for (int i = 0; i <gatewayWayList.size(); i++) {
                // The seventeen placeholders bind by position in tbl_coupon's column order, with
                // userID in the eleventh slot. Numeric fields are written as text with +"", so an
                // ID of 42 is stored as "42" and later read back with Integer.valueOf.
                database.execSQL("replace into tbl_coupon values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{gatewayWayList.get(i).getID()+"", gatewayWayList.get(i).getCouponCode(), gatewayWayList.get(i).getName(),
                                gatewayWayList.get(i).getRule(), gatewayWayList.get(i).getStartDate(), gatewayWayList.get(i).getEndDate(),
                                gatewayWayList.get(i).getDesctription(),gatewayWayList.get(i).getDeductionMode()+"",
                                gatewayWayList.get(i).getDeductionStrategyType()+"",new Gson().toJson(gatewayWayList.get(i).getDeductionStrategyList()),userID,
                                gatewayWayList.get(i).getStatus(),gatewayWayList.get(i).getCurrency(),gatewayWayList.get(i).getCountryDesctription(),
                                gatewayWayList.get(i).getValidStatus()+"",gatewayWayList.get(i).getValidResult(),gatewayWayList.get(i).getDeductionAmount()+""});
            }
            database.setTransactionSuccessful();//set transaction successfully
        } catch (Exception e) {
            // Returning from catch still runs the finally block, which rolls back the rows
            // inserted earlier in this batch.
            return false;
        }finally {
            database.endTransaction();
            dbManage.closeSQLiteDatabase();
        }
        // True is reached only when the loop and setTransactionSuccessful finished without an
        // exception.
        return true;
    }

    /**
     * delete all coupons
     *
     * @return
     */
    public boolean deleteCouponList() {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",10)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 10).accessFunc(10, new Object[0],  this);
        }
        // result starts false and becomes true only after the DELETE and setTransactionSuccessful
        // both succeed.
        boolean result = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // Clears every user's coupons, not only one UserID, and keeps the table.
            database.execSQL("DELETE FROM tbl_coupon");
            database.setTransactionSuccessful();//set transaction successfully
        result = true;
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * get data from cursor
     *
     * @param cursor
     * @return
     */
    private TrainPalCouponListModel getCursorCouponListModel(Cursor cursor) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",11)!=null){
            return (TrainPalCouponListModel) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 11).accessFunc(11, new Object[]{cursor},  this);
        }
        TrainPalCouponListModel couponListItem = new TrainPalCouponListModel();
        // Integer.valueOf throws NumberFormatException on text that is not a whole number; that
        // exception leaves this method and ends the caller's read loop.
        couponListItem.setID(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ID"))));
        couponListItem.setCouponCode(cursor.getString(cursor.getColumnIndex("CouponCode")));
        couponListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
        couponListItem.setRule(cursor.getString(cursor.getColumnIndex("Rule")));
        couponListItem.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
        couponListItem.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
        couponListItem.setDesctription(cursor.getString(cursor.getColumnIndex("Desctription")));
        couponListItem.setDeductionMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("DeductionMode"))));
        couponListItem.setDeductionStrategyType(Integer.valueOf(cursor.getString(cursor.getColumnIndex("DeductionStrategyType"))));
        couponListItem.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
        couponListItem.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
        couponListItem.setCountryDesctription(cursor.getString(cursor.getColumnIndex("CountryDesctription")));
        // ValidStatus, DeductionMode and DeductionStrategyType are read back as integers, and
        // DeductionAmount as a Double, reversing the +"" conversion used on insert.
        couponListItem.setValidStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ValidStatus"))));
        couponListItem.setValidResult(cursor.getString(cursor.getColumnIndex("ValidResult")));
        couponListItem.setDeductionAmount(Double.valueOf(cursor.getString(cursor.getColumnIndex("DeductionAmount"))));
        // The JSON list is parsed only when the column text is non-empty; a parse error is
        // swallowed, so the coupon is still returned without a strategy list.
        if (!StringUtil.emptyOrNull(String.valueOf(cursor.getString(cursor.getColumnIndex("DeductionStrategyList"))))) {
            try {
                couponListItem.setDeductionStrategyList((List<TrainPalDeductionStrategyListModel>) new Gson().fromJson(cursor.getString(cursor.getColumnIndex("DeductionStrategyList")),new TypeToken<List<TrainPalDeductionStrategyListModel>>(){}.getType()));
            }catch (Exception e) {
            }
        }
        return couponListItem;
    }

     /**
     * Recreates the coupon table if it lacks the DeductionAmount column
     * @return
     */
    public boolean updateClearCouponList() {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",12)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 12).accessFunc(12, new Object[0],  this);
        }
        boolean result = true;
        // The real effect lies in checkUpdateOrderDB: when tbl_coupon's schema lacks
        // DeductionAmount, the table is dropped and recreated and all stored coupons are lost.
        if (checkUpdateOrderDB("tbl_coupon", "DeductionAmount")) {
            result = true;
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkUpdateOrderDB(String DBName, String columnName) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",13)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 13).accessFunc(13, new Object[]{DBName,columnName},  this);
        }
        // A missing column triggers a drop followed by a fresh create with the current schema;
        // true reports that this rebuild took place.
        if (!checkColumnExists(DBName, columnName)) {
            // The drop must come before initCouponDB, because initCouponDB does nothing while
            // hasTable still finds the old table.
            deleteCouponTable();
            initCouponDB();
            return true;
        } else {
            return false;
        }
    }

    private boolean checkColumnExists(String DBName, String columnName) {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",14)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 14).accessFunc(14, new Object[]{DBName,columnName},  this);
        }
        Cursor cursor = null;
        boolean result = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // sqlite_master keeps each table's CREATE statement, so a LIKE on "%DeductionAmount%"
            // counts as a match when that text appears anywhere in the statement. SQLite's LIKE
            // ignores ASCII case.
            cursor = database.rawQuery("select * from sqlite_master where name = ? and sql like ?",
                    new String[]{DBName, "%" + columnName + "%"});
            if (null != cursor && cursor.moveToFirst()) {
                 result = true;
            }
            database.setTransactionSuccessful();//set transaction successfully
        }catch (Exception e) {
            // On failure result stays false, which makes checkUpdateOrderDB rebuild the coupon
            // table.
            ServiceInfoUtil.pushApiLog("FATAL", "", "", "checkColumnExists", "", "");
        }finally {
            database.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
       return result;
    }

    private void initCouponDB() {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",15)!=null){
            ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 15).accessFunc(15, new Object[0],  this);
            return;
        }
        // Runs both from the constructor and after deleteCouponTable, so it creates the table only
        // when hasTable reports it absent.
        if(!hasTable("tbl_coupon")){
            try {
                database = dbManage.openDatabase();
                // Seventeen text columns with ID as the primary key; insertCouponList relies on
                // this exact column order.
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_coupon " +
                        "(ID varchar primary key,CouponCode varchar, Name varchar,Rule varchar, StartDate varchar,EndDate varchar,Desctription varchar,DeductionMode varchar" +
                        ",DeductionStrategyType varchar,DeductionStrategyList varchar,UserID varchar,Status varchar,Currency varchar, CountryDesctription varchar" +
                        ", ValidStatus varchar, ValidResult varchar, DeductionAmount varchar)");
            } catch (Exception exception) {
                exception.printStackTrace();
                Log.e("tbl_coupon", exception.toString());
                // On failure the error is logged and the connection closed, and nothing is
                // returned, so the caller cannot tell that the table is missing.
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /**
     * drop the coupon table
     *
     * @return
     */
    public boolean deleteCouponTable() {
        if (ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3",16)!=null){
            return (Boolean) ASMUtils.getInterface("16d68599d73d93dadf98450feb4da3f3", 16).accessFunc(16, new Object[0],  this);
        }
        boolean result = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();//begin transaction
            // There is no IF EXISTS clause, so dropping a missing table throws, is logged, and the
            // method returns false.
            database.execSQL("drop table tbl_coupon");
            database.setTransactionSuccessful();//set transaction successfully
            result = true;
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }finally {
            database.endTransaction();
            // The connection is closed after the transaction ends on both the success path and the
            // failure path.
            dbManage.closeSQLiteDatabase();
        }
        return result;
    }

}
