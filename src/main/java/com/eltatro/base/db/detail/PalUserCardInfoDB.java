/*
 * Stores a user's saved payment cards and coupons in two SQLite tables, tbl_usercard and
 * tbl_coupon, on the database handed out by the inherited dbManage. The constructor tries to
 * create both tables, the insert methods write models as positional REPLACE rows, and the read
 * methods rebuild models from cursors by column name. Four card fields pass through SecurityUtil's
 * RC4 helpers, and each coupon's strategy list passes through Gson as JSON text. Most database
 * methods reopen the shared database field, run inside a transaction that is ended in a finally
 * block, and report failure by returning false or an empty list instead of throwing.
 * updateClearBankCard and updateClearCouponList look in sqlite_master for newer columns and drop
 * and rebuild a table whose schema lacks them, which discards its rows.
 */
package com.eltatro.base.db.detail;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.DB;
import com.eltatro.base.db.DbManage;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.base.util.util.SecurityUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:用户银行卡信息
 */
public class PalUserCardInfoDB extends DB {

    /**
     * Static hook passed to every PatchProxy.proxy call below. Each method runs its own body only
     * when the proxy result is not supported; otherwise it returns that result, cast to the
     * method's return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The tables are set up during construction, so the read and write methods can assume they
     * were at least attempted before first use.
     */
    public PalUserCardInfoDB(Context context, DbManage.DBType dbType) {
        super(context, dbType);
        // Runs after super so that the inherited dbManage and database fields are ready before the
        // first SQL statement.
        initUserCardInfoDB();
    }

    private void initUserCardInfoDB() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The outer catch swallows every failure, including one from hasTable or initCouponDB, so
        // construction never fails because of table setup.
        try {
            if (!hasTable("tbl_usercard")) {
                try {
                    database = dbManage.openDatabase();
                    database.execSQL("CREATE TABLE IF NOT EXISTS tbl_usercard " +
                            "(cardID varchar primary key," +
                            "cardHolder varchar, " +
                            "cardNum varchar," +
                            "cardType varchar," +
                            "expiryMonth varchar, " +
                            "expiryYear varchar, " +
                            "postCode varchar," +
                            "fastPayStatus varcahr," +
                            "canFastPay varcahr," +
                            "expiryStatus varcahr)");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed CREATE closes the database, but control still falls through to
                    // initCouponDB, which reopens it.
                    dbManage.closeSQLiteDatabase();
                }
            }
            // The coupon table is set up here on every path, whether or not the card table already
            // existed.
            initCouponDB();
        } catch (Exception e) {
        }
    }

    public ArrayList<TrainPalCardInfoModel> getUserCardList(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 5823, new Class[]{String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Filled row by row. If any row fails to convert, the catch leaves the cards read so far
        // in the list and returns it, so the caller cannot tell a partial list from a complete
        // one.
        ArrayList<TrainPalCardInfoModel> datas = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            // The read runs in a transaction. setTransactionSuccessful is reached only when every
            // row converts, and endTransaction in the finally block closes the transaction either
            // way.
            database.beginTransaction();
            // Returns every stored card row. The uid argument is not part of the query.
            cursor = database.rawQuery("select * from tbl_usercard", null);
            if (cursor.moveToFirst()) {
                do {
                    datas.add(getCursorCardDBModel(cursor));
                } while (cursor.moveToNext());
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            // The database is closed together with the cursor, so it is closed only when rawQuery
            // returned a cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return datas;
    }

    /**
     * Maps the cursor's current row to a model. Columns are looked up by name, so their order in
     * SELECT * does not matter. A missing column gives index -1, and the read that follows throws,
     * which ends the caller's loop.
     */
    private TrainPalCardInfoModel getCursorCardDBModel(Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 5829, new Class[]{Cursor.class}, TrainPalCardInfoModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalCardInfoModel) proxyResult.result;
        }
        TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();
        trainPalCardInfoModel.setCardID(cursor.getString(cursor.getColumnIndex("cardID")));
        trainPalCardInfoModel.setCardHolder(cursor.getString(cursor.getColumnIndex("cardHolder")));
        // cardNum, cardType, expiryMonth and expiryYear are the four columns that insertCard and
        // insertCardList pass through getRC4Encrypt, so each is decrypted here. cardHolder and
        // postCode are stored as given.
        trainPalCardInfoModel.setCardNum(SecurityUtil.getRC4Decrypt(cursor.getString(cursor.getColumnIndex("cardNum"))));
        trainPalCardInfoModel.setCardType(SecurityUtil.getRC4Decrypt(cursor.getString(cursor.getColumnIndex("cardType"))));
        trainPalCardInfoModel.setExpiryMonth(SecurityUtil.getRC4Decrypt(cursor.getString(cursor.getColumnIndex("expiryMonth"))));
        trainPalCardInfoModel.setExpiryYear(SecurityUtil.getRC4Decrypt(cursor.getString(cursor.getColumnIndex("expiryYear"))));
        trainPalCardInfoModel.setPostCode(cursor.getString(cursor.getColumnIndex("postCode")));
        trainPalCardInfoModel.setFastPayStatus(cursor.getInt(cursor.getColumnIndex("fastPayStatus")));
        // canFastPay was written as the text of a boolean, for example "true", so it is read back
        // as a string and converted with StringUtil.toBool.
        trainPalCardInfoModel.setCanFastPay(StringUtil.toBool(cursor.getString(cursor.getColumnIndex("canFastPay"))));
        trainPalCardInfoModel.setExpiryStatus(cursor.getInt(cursor.getColumnIndex("expiryStatus")));
        return trainPalCardInfoModel;
    }

    /**
     * Writes one card and returns false if any step throws.
     */
    public boolean insertCard(TrainPalCardInfoModel cardInfoModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardInfoModel}, this, changeQuickRedirect, false, 5825, new Class[]{TrainPalCardInfoModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Starts true and is cleared only in the catch, so a REPLACE that writes a row returns
        // true.
        boolean sqflag = true;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // REPLACE first removes any existing row with the same cardID, the primary key, so
            // saving a card again overwrites it. The values are positional and must stay in the
            // column order of the CREATE statement in initUserCardInfoDB: ten values for ten
            // columns.
            database.execSQL("replace into tbl_usercard values(?,?,?,?,?,?,?,?,?,?)", new Object[]{
                            cardInfoModel.getCardID(),
                            cardInfoModel.getCardHolder(),
                            SecurityUtil.getRC4Encrypt(cardInfoModel.getCardNum()),
                            SecurityUtil.getRC4Encrypt(cardInfoModel.getCardType()),
                            SecurityUtil.getRC4Encrypt(cardInfoModel.getExpiryMonth()),
                            SecurityUtil.getRC4Encrypt(cardInfoModel.getExpiryYear()),
                            cardInfoModel.getPostCode(),
                            cardInfoModel.getFastPayStatus(),
                            cardInfoModel.isCanFastPay() + "",
                            cardInfoModel.getExpiryStatus()
                    }

            );
            database.setTransactionSuccessful();
        } catch (Exception e) {
            sqflag = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            // Unlike the delete methods, this method always closes the database in its finally
            // block.
            dbManage.closeSQLiteDatabase();
        }
        return sqflag;
    }

    /**
     * Writes all cards in one transaction. setTransactionSuccessful is reached only after the last
     * row, so if the second of three cards throws, the first is rolled back too and the result is
     * false. An empty list commits nothing and returns true.
     */
    public boolean insertCardList(ArrayList<TrainPalCardInfoModel> datas) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 5824, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean sqflag = true;
        int i = 0;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // Each element uses the same positional value layout as insertCard.
            for (i = 0; i < datas.size(); i++) {
                database.execSQL("replace into tbl_usercard values(?,?,?,?,?,?,?,?,?,?)", new Object[]{
                                datas.get(i).getCardID(),
                                datas.get(i).getCardHolder(),
                                SecurityUtil.getRC4Encrypt(datas.get(i).getCardNum()),
                                SecurityUtil.getRC4Encrypt(datas.get(i).getCardType()),
                                SecurityUtil.getRC4Encrypt(datas.get(i).getExpiryMonth()),
                                SecurityUtil.getRC4Encrypt(datas.get(i).getExpiryYear()),
                                datas.get(i).getPostCode(),
                                datas.get(i).getFastPayStatus(),
                                datas.get(i).isCanFastPay() + "",
                                datas.get(i).getExpiryStatus()
                        }

                );
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            sqflag = false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return sqflag;
    }

    /**
     * Only cardID selects the row to delete. The result is true even when no row matched, because
     * it reports only that the statement ran.
     */
    public boolean deleteCard(String uid, String cardID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid, cardID}, this, changeQuickRedirect, false, 5826, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Starts false and becomes true only after setTransactionSuccessful, so any exception in
        // the statement leaves it false.
        boolean sqflag = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            database.execSQL("DELETE FROM tbl_usercard where cardID=?", new Object[]{cardID});
            database.setTransactionSuccessful();
            sqflag = true;
        } catch (Exception e) {
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
        }
        return sqflag;
    }

    /**
     * Empties tbl_usercard but keeps the table and its schema.
     */
    public boolean deleteAllCard() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5827, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean sqflag = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            database.execSQL("DELETE FROM tbl_usercard");
            database.setTransactionSuccessful();
            sqflag = true;
        } catch (Exception e) {
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
        }
        return sqflag;
    }

    /**
     * Drops tbl_usercard itself. If the table does not exist, the DROP throws and the result is
     * false. updateClearBankCard calls initUserCardInfoDB right after this, to create the table
     * again.
     */
    public boolean deleteAllCardTbl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean sqflag = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            database.execSQL("drop table tbl_usercard");
            database.setTransactionSuccessful();
            sqflag = true;
        } catch (Exception e) {
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
        }
        return sqflag;
    }

    /**
     * Removes every coupon row for all users, not only one uid.
     */
    public boolean deleteCouponList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5832, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean sqflag = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            database.execSQL("DELETE FROM tbl_coupon");
            database.setTransactionSuccessful();
            sqflag = true;
        } catch (Exception e) {
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
        }
        return sqflag;
    }

    public ArrayList<TrainPalCouponListModel> getUserCouponList(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 5830, new Class[]{String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // As with the card list, a conversion failure on any row returns the coupons read before
        // it.
        ArrayList<TrainPalCouponListModel> datas = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // String.valueOf turns a null uid into the text "null", which matches only rows whose
            // UserID holds that text. UserID is filled from the uid argument of insertCouponList.
            cursor = database.rawQuery("select * from tbl_coupon where UserID=?", new String[]{String.valueOf(uid)});
            if (cursor.moveToFirst()) {
                do {
                    datas.add(getCursorCouponListModel(cursor));
                } while (cursor.moveToNext());
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return datas;
    }

    /**
     * Maps the cursor's current row to a coupon model. The numeric fields are stored as text, so
     * each is parsed back. For example, an ID written as "12" becomes Integer 12. A NULL or
     * non-numeric value makes the parse throw, which ends the caller's loop.
     */
    private TrainPalCouponListModel getCursorCouponListModel(Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 5833, new Class[]{Cursor.class}, TrainPalCouponListModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalCouponListModel) proxyResult.result;
        }
        TrainPalCouponListModel trainPalCouponListModel = new TrainPalCouponListModel();
        trainPalCouponListModel.setID(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ID"))));
        trainPalCouponListModel.setCouponCode(cursor.getString(cursor.getColumnIndex("CouponCode")));
        trainPalCouponListModel.setName(cursor.getString(cursor.getColumnIndex("Name")));
        trainPalCouponListModel.setRule(cursor.getString(cursor.getColumnIndex("Rule")));
        trainPalCouponListModel.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
        trainPalCouponListModel.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
        // The column name is spelled "Desctription" here, exactly as in the CREATE statement in
        // initCouponDB, so both must change together.
        trainPalCouponListModel.setDescription(cursor.getString(cursor.getColumnIndex("Desctription")));
        trainPalCouponListModel.setDeductionMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("DeductionMode"))));
        trainPalCouponListModel.setDeductionStrategyType(Integer.valueOf(cursor.getString(cursor.getColumnIndex("DeductionStrategyType"))));
         trainPalCouponListModel.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
        trainPalCouponListModel.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
        trainPalCouponListModel.setCountryDescription(cursor.getString(cursor.getColumnIndex("CountryDesctription")));
        trainPalCouponListModel.setValidStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ValidStatus"))));
        trainPalCouponListModel.setValidResult(cursor.getString(cursor.getColumnIndex("ValidResult")));
        // insertCouponList wrote the double with + "", for example 5.0 as "5.0", which
        // Double.valueOf turns back into 5.0.
        trainPalCouponListModel.setDeductionAmount(Double.valueOf(cursor.getString(cursor.getColumnIndex("DeductionAmount"))));

        // String.valueOf makes a SQL NULL into the text "null", so this check skips only values
        // that StringUtil.emptyOrNull treats as empty. The text "null", which Gson writes for a
        // null list, goes on to fromJson, and Gson returns null for it.
        if (!StringUtil.emptyOrNull(String.valueOf(cursor.getString(cursor.getColumnIndex("DeductionStrategyList"))))) {
            try {
                // The TypeToken subclass carries the generic element type, so Gson builds
                // TrainPalDeductionStrategyListModel objects rather than maps. A parse failure is
                // swallowed and leaves the list unset.
                trainPalCouponListModel.setDeductionStrategyList(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("DeductionStrategyList")), new TypeToken<List<TrainPalDeductionStrategyListModel>>() {
                }.getType()));
            } catch (Exception e) {
            }
        }
        return trainPalCouponListModel;
    }

    /**
     * Writes all coupons for one user in a single transaction. A failure on any element rolls back
     * the whole batch and returns false.
     */
    public boolean insertCouponList(ArrayList<TrainPalCouponListModel> couponList, String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{couponList, uid}, this, changeQuickRedirect, false, 5831, new Class[]{ArrayList.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int i = 0;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            for (i = 0; i < couponList.size(); i++) {
                // Seventeen positional values in the column order of tbl_coupon. uid is the
                // eleventh value and lands in UserID. Because ID alone is the primary key, a
                // coupon with the same ID saved under another uid replaces the earlier row.
                database.execSQL("replace into tbl_coupon values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                                couponList.get(i).getID() + "",
                                couponList.get(i).getCouponCode(),
                                couponList.get(i).getName(),
                                couponList.get(i).getRule(),
                                couponList.get(i).getStartDate(),
                                couponList.get(i).getEndDate(),
                                couponList.get(i).getDescription(),
                                couponList.get(i).getDeductionMode() + "",
                                couponList.get(i).getDeductionStrategyType() + "",
                                new Gson().toJson(couponList.get(i).getDeductionStrategyList()),
                                uid,
                                couponList.get(i).getStatus(),
                                couponList.get(i).getCurrency(),
                                couponList.get(i).getCountryDescription(),
                                couponList.get(i).getValidStatus() + "",
                                couponList.get(i).getValidResult(),
                                couponList.get(i).getDeductionAmount() + ""
                        }

                );
            }
            database.setTransactionSuccessful();
            // Returning inside the try still runs the finally block, so the transaction is ended
            // and the database closed before the caller gets true or false.
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * Creates tbl_coupon when hasTable does not report it. IF NOT EXISTS also keeps the CREATE
     * harmless if the table appeared in the meantime.
     */
    private void initCouponDB() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!hasTable("tbl_coupon")) {
            try {
                database = dbManage.openDatabase();
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_coupon " +
                        "(ID varchar primary key," +
                        "CouponCode varchar, " +
                        "Name varchar," +
                        "Rule varchar, " +
                        "StartDate varchar," +
                        "EndDate varchar," +
                        "Desctription varchar," +
                        "DeductionMode varchar," +
                        "DeductionStrategyType varchar," +
                        "DeductionStrategyList varchar," +
                        "UserID varchar," +
                        "Status varchar," +
                        "Currency varchar, " +
                        "CountryDesctription varchar, " +
                        "ValidStatus varchar, " +
                        "ValidResult varchar, " +
                        "DeductionAmount varchar)");

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the database is closed, and the error is only printed. No result
                // reaches the caller.
                dbManage.closeSQLiteDatabase();
            }

        }
    }

    /**
     * Drops tbl_coupon and its rows. A missing table makes the DROP throw and the result false.
     */
    public boolean deleteCouponTable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5838, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean sqflag = false;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            database.execSQL("drop table tbl_coupon");
            database.setTransactionSuccessful();
            sqflag = true;
        } catch (Exception e) {
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            dbManage.closeSQLiteDatabase();
        }
        return sqflag;
    }

    // Recreates the coupon table when the given column is missing from its schema.
    private boolean checkUpdateOrderDB(String table_name, String column) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{table_name, column}, this, changeQuickRedirect, false, 5835, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A false result from checkColumnExists, whether the column is absent or the probe itself
        // failed, leads to a rebuild that empties the table.
        if (!checkColumnExists(table_name, column)) {
            deleteCouponTable();
            initCouponDB();
            return true;
        }
        return false;
    }

    /**
     * The result is true whichever branch runs. Calling it rebuilds tbl_coupon when
     * DeductionAmount is missing from its CREATE statement.
     */
    public boolean updateClearCouponList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5834, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (checkUpdateOrderDB("tbl_coupon", "DeductionAmount")) {
            return true;
        }
        return true;
    }

    // Drops and recreates the card table if it was created without the newer columns.
    public boolean updateClearBankCard() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The table is kept, and false returned, only when all three columns fastPayStatus,
        // canFastPay and expiryStatus are found. A single missing column, or a failed probe, drops
        // the stored cards.
        if (checkColumnExists("tbl_usercard", "fastPayStatus")) {
            if (checkColumnExists("tbl_usercard", "canFastPay")) {
                if (checkColumnExists("tbl_usercard", "expiryStatus")) {
                    return false;
                }
            }
        }
        // The drop must come before initUserCardInfoDB, because that method creates the table only
        // when hasTable does not find it.
        deleteAllCardTbl();
        initUserCardInfoDB();
        return true;
    }

    // Checks whether the table's CREATE statement in sqlite_master mentions the column.
    private boolean checkColumnExists(String table_name, String column) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{table_name, column}, this, changeQuickRedirect, false, 5836, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        Cursor cursor = null;
        try {
            database = dbManage.openDatabase();
            database.beginTransaction();
            // This matches the text of the CREATE statement, not the actual column list. LIKE is
            // case-insensitive for ASCII text and matches anywhere in it, so checking "ID" in
            // tbl_coupon would also succeed on "UserID" or "ValidStatus".
            String sql = "select * from sqlite_master where name = ? and sql like ?";
            cursor = database.rawQuery(sql, new String[]{table_name, "%" + column + "%"});
            // Any returned row is enough. The row contents are not read.
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // On error the probe is logged through ServiceInfoUtil and the result stays false,
            // which both rebuild paths treat as a missing column.
            ServiceInfoUtil.pushApiLog("FATAL", "", "", "checkColumnExists", "", "");
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    // The database is closed only together with an open cursor. Each closing step
                    // has its own catch, so a failure here does not change the result.
                    dbManage.closeSQLiteDatabase();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
}
