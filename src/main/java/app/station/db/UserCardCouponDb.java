/*
 * Keeps a user's saved payment cards and coupons in two local SQLite tables, tbl_usercard and
 * tbl_coupon, through the database and helper fields inherited from DB. The constructor creates
 * any missing table. Each public method then reopens the database, does its work inside one
 * transaction and turns model objects into rows or rows back into models. Writes use REPLACE INTO
 * keyed on the primary key, so saving an existing ID overwrites that row. The two upgrade methods
 * look for a column in the stored CREATE statement and, if it is missing, drop and recreate the
 * table, which discards its rows.
 */
package app.station.db;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.DB;
import com.eltatro.base.component.db.DbManage;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalDeductionStrategyListModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util2.CryptoUtil;
import app.util2.UbtTracker;
import app.util2.StringUtil2;

/**
 * Local storage of the user's saved cards and coupons.
 */

public class UserCardCouponDb extends DB{
    /**
     * Patch hook field that every method passes to PatchProxy.proxy. When the returned result
     * reports isSupported, that result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UserCardCouponDb(Context context, DbManage.DBType dbType) {
        super(context, dbType);
        // Every AppMethodBeat.i call in this class is paired with an AppMethodBeat.o carrying the
        // same id on each exit path, including the early patch returns. Any new return added to a
        // method needs the matching o call.
        AppMethodBeat.i(835);
        createCardTable();
        AppMethodBeat.o(835);
    }

    /**
     * Runs during construction. The coupon table is created from here as well, so a card-table
     * rebuild in upgradeCardTableIfNeeded also passes through createCouponTable, which does
     * nothing when tbl_coupon already exists.
     */
    private void createCardTable() {
        AppMethodBeat.i(836);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19521, new Class[0]).isSupported) {
            AppMethodBeat.o(836);
            return;
        }
        try {
            // tableExists comes from DB. The CREATE also has IF NOT EXISTS, so reaching it when
            // the table is already present is harmless.
            if (tableExists("tbl_usercard")==false) {
                try {
                    database = helper.getOpenDatabase();
                    // Column order matters: saveCards inserts positional values with no column
                    // list, so its ten-element array must follow this exact sequence of columns.
                    database.execSQL("CREATE TABLE IF NOT EXISTS "
                            + "tbl_usercard (cardID varchar primary key," +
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
                    helper.closeDatabase();
                }
            }

            // It sits inside the outer try, so an exception thrown earlier in this block skips
            // coupon-table creation. That exception is then swallowed.
            createCouponTable();
        }catch (Exception ex){}
        AppMethodBeat.o(836);
    }

    /**
     * The query has no WHERE clause, so all rows of tbl_usercard are returned whatever userID is
     * passed. If an exception occurs, the list holds the rows mapped before it, and may be empty.
     */
    public ArrayList<TrainPalCardInfoModel> getCards(String userID){
        AppMethodBeat.i(837);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userID}, this, changeQuickRedirect, false, 19522, new Class[]{String.class});
        if (proxyResult.isSupported) {
            ArrayList<TrainPalCardInfoModel> arrayList = (ArrayList<TrainPalCardInfoModel>) proxyResult.result;
            AppMethodBeat.o(837);
            return arrayList;
        }
        Cursor cursor=null;
        ArrayList<TrainPalCardInfoModel> arrayList=new ArrayList<>();
        try{
            database = helper.getOpenDatabase();
            // Reads go through the same begin, mark-successful, end pattern as the writes.
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached.
            database.beginTransaction();
            cursor = database.rawQuery("select * from tbl_usercard",null);
            if(cursor.moveToFirst()){
                do{
                    arrayList.add(toCardInfo(cursor));
                }while(cursor.moveToNext());

            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
            if(cursor!=null&&!cursor.isClosed()){
                cursor.close();
                helper.closeDatabase();
            }
        }
        AppMethodBeat.o(837);
        return arrayList;
    }

    /**
     * Stores all cards in one transaction. If any row throws, nothing is committed and false is
     * returned. A null list fails at cards.size(), is caught and also yields false. An empty list
     * commits nothing and returns true.
     */
    public boolean saveCards(ArrayList<TrainPalCardInfoModel> cards){
        AppMethodBeat.i(838);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cards}, this, changeQuickRedirect, false, 19523, new Class[]{ArrayList.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(838);
            return booleanValue;
        }
        boolean saved=false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            for(int i=0;i<cards.size();i++){
                // Card number, type, expiry month and year are stored through
                // CryptoUtil.hashOrEmpty. toCardInfo applies CryptoUtil.hashString to the same
                // four columns when reading. The canFastPay boolean is stored as its string form,
                // for example true becomes "true".
                database.execSQL(
                        "replace into "+
                                "tbl_usercard " +
                                "values"+ "(?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{cards.get(i).getCardID(),
                                cards.get(i).getCardHolder(),


                            CryptoUtil.hashOrEmpty(cards.get(i).getCardNum()),
                            CryptoUtil.hashOrEmpty(cards.get(i).getCardType()),
                            CryptoUtil.hashOrEmpty(cards.get(i).getExpiryMonth()),
                            CryptoUtil.hashOrEmpty(cards.get(i).getExpiryYear()),

                                cards.get(i).getPostCode(),
                                cards.get(i).getFastPayStatus(),
                                cards.get(i).isCanFastPay()+"",
                                cards.get(i).getExpiryStatus()});
            }
            // saved becomes true only after every REPLACE has run without throwing.
            database.setTransactionSuccessful();
            saved=true;
        }catch (Exception ex){
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
            helper.closeDatabase();
        }
        AppMethodBeat.o(838);
        return saved;
    }

    /**
     * Only cardID is used in the WHERE clause. Deleting an ID that has no row still commits and
     * returns true.
     */
    public boolean deleteCard(String userID, String cardID) {
        AppMethodBeat.i(840);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userID, cardID}, this, changeQuickRedirect, false, 19525, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(840);
            return booleanValue;
        }
        boolean deleted=false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            // String.valueOf turns a null cardID into the text "null", so the call binds that
            // string rather than failing on a null argument.
            database.execSQL("DELETE FROM tbl_usercard where cardID=?", new Object[]{String.valueOf(cardID)});
            database.setTransactionSuccessful();
            deleted=true;
        }catch (Exception ex){
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }

        }
        AppMethodBeat.o(840);
        return deleted;
    }

    /**
     * Removes every row but keeps the table. It returns true even when the table was already
     * empty.
     */
    public boolean clearCards(){
        AppMethodBeat.i(841);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19526, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(841);
            return booleanValue;
        }
        boolean cleared=false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            database.execSQL("DELETE FROM tbl_usercard");
            database.setTransactionSuccessful();
            cleared=true;
        }catch (Exception ex){
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
        }
        AppMethodBeat.o(841);
        return cleared;
    }

    /**
     * Plain DROP TABLE with no IF EXISTS: if tbl_usercard is absent, execSQL throws, the exception
     * is caught and false is returned. Called by upgradeCardTableIfNeeded before recreating the
     * table.
     */
    public boolean dropCardTable(){
        AppMethodBeat.i(842);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19527, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(842);
            return booleanValue;
        }
        boolean dropped=false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            database.execSQL("drop table tbl_usercard");
            database.setTransactionSuccessful();
            dropped=true;
        }catch (Exception ex){
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }

        }
        AppMethodBeat.o(842);
        return dropped;
    }

    /**
     * Maps the cursor's current row to a card model. The caller must have positioned the cursor on
     * a valid row. getColumnIndex returns -1 for an unknown column name, so the column names here
     * must match the CREATE statement.
     */
    private TrainPalCardInfoModel toCardInfo(Cursor cursor){
        AppMethodBeat.i(843);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 19528, new Class[]{Cursor.class});
        if (proxyResult.isSupported) {
            TrainPalCardInfoModel trainPalCardInfoModel = (TrainPalCardInfoModel) proxyResult.result;
            AppMethodBeat.o(843);
            return trainPalCardInfoModel;
        }
        TrainPalCardInfoModel trainPalCardInfoModel=new TrainPalCardInfoModel();
        trainPalCardInfoModel.setCardID(cursor.getString(cursor.getColumnIndex("cardID")));
        trainPalCardInfoModel.setCardHolder(cursor.getString(cursor.getColumnIndex("cardHolder")));
        trainPalCardInfoModel.setCardNum(CryptoUtil.hashString(cursor.getString(cursor.getColumnIndex("cardNum"))));
        trainPalCardInfoModel.setCardType(CryptoUtil.hashString(cursor.getString(cursor.getColumnIndex("cardType"))));
        trainPalCardInfoModel.setExpiryMonth(CryptoUtil.hashString(cursor.getString(cursor.getColumnIndex("expiryMonth"))));
        trainPalCardInfoModel.setExpiryYear(CryptoUtil.hashString(cursor.getString(cursor.getColumnIndex("expiryYear"))));
        trainPalCardInfoModel.setPostCode(cursor.getString(cursor.getColumnIndex("postCode")));

        // fastPayStatus and expiryStatus are written as whatever the getters return but read back
        // with getInt. They are varcahr-typed columns, so how SQLite converts the stored text
        // decides the number, for example "2" reads as 2.
        trainPalCardInfoModel.setFastPayStatus(cursor.getInt(cursor.getColumnIndex("fastPayStatus")));
        // Reverses the string form written by saveCards: "true" or "false" is parsed back by
        // StringUtil2.parseBooleanSafe.
        trainPalCardInfoModel.setCanFastPay(StringUtil2.parseBooleanSafe(cursor.getString(cursor.getColumnIndex("canFastPay"))));
        trainPalCardInfoModel.setExpiryStatus(cursor.getInt((cursor.getColumnIndex("expiryStatus"))));


        AppMethodBeat.o(843);
        return trainPalCardInfoModel;
    }

    /**
     * Called from createCardTable on construction and from migrateIfColumnMissing after a drop. On
     * failure it prints the error and closes the helper instead of throwing.
     */
    private void createCouponTable() {
        AppMethodBeat.i(851);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19536, new Class[0]).isSupported) {
            AppMethodBeat.o(851);
            return;
        }
        if (!tableExists("tbl_coupon")) {
            try {
                database = helper.getOpenDatabase();
                // saveCoupons writes seventeen positional values with no column list, so any
                // column added here must also be added at the same position in that array.
                database.execSQL("CREATE TABLE IF NOT EXISTS "
                        + "tbl_coupon (ID varchar primary key,"
                        + "CouponCode varchar, "
                        + "Name varchar,"
                        + "Rule varchar, "
                        + "StartDate varchar,"
                        + "EndDate varchar,"
                        + "Desctription varchar,"
                        + "DeductionMode varchar,"
                        + "DeductionStrategyType varchar,"
                        + "DeductionStrategyList varchar,"
                        + "UserID varchar,"
                        + "Status varchar,"
                        + "Currency varchar, "
                        + "CountryDesctription varchar, "
                        + "ValidStatus varchar, "
                        + "ValidResult varchar, "
                        + "DeductionAmount varchar)"
                );
            } catch (Exception e) {
                e.printStackTrace();
                helper.closeDatabase();
            }
        }
        AppMethodBeat.o(851);
    }

    /**
     * Unlike getCards, this filters on the UserID column that saveCoupons writes from its userID
     * argument. A null userID is bound as the text "null".
     */
    public ArrayList<TrainPalCouponListModel> getCoupons(String userID) {
        AppMethodBeat.i(844);
        Cursor cursor=null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userID}, this, changeQuickRedirect, false, 19529, new Class[]{String.class});
        if (proxyResult.isSupported) {
            ArrayList<TrainPalCouponListModel> arrayList = (ArrayList<TrainPalCouponListModel>) proxyResult.result;
            AppMethodBeat.o(844);
            return arrayList;
        }
        ArrayList<TrainPalCouponListModel> arrayList=new ArrayList<>();
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            cursor = database.rawQuery("select * from tbl_coupon " + "where " + "UserID" + "=?", new String[]{String.valueOf(userID)});
            if(cursor.moveToFirst()){
                do{
                    // A parse failure in toCouponInfo propagates to the catch below. The rows
                    // mapped so far are still returned, and the loop stops at the failing row.
                    arrayList.add(toCouponInfo(cursor));
                }while(cursor.moveToNext());

            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
            if(cursor!=null&&!cursor.isClosed()){
                cursor.close();
                helper.closeDatabase();
            }
        }
        AppMethodBeat.o(844);
        return arrayList;
    }

    /**
     * Numeric fields are stored as text and parsed back here. An ID of 42 is saved as "42" and
     * read with Integer.valueOf, and an amount of 5.0 is saved as "5.0" and read with
     * Double.valueOf. A NULL or non-numeric value in ID, DeductionMode, DeductionStrategyType,
     * ValidStatus or DeductionAmount throws here rather than yielding a default.
     */
    private TrainPalCouponListModel toCouponInfo(Cursor cursor){
        AppMethodBeat.i(847);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 19532, new Class[]{Cursor.class});
        if (proxyResult.isSupported) {
            TrainPalCouponListModel trainPalCouponListModel = (TrainPalCouponListModel) proxyResult.result;
            AppMethodBeat.o(847);
            return trainPalCouponListModel;
        }
        TrainPalCouponListModel trainPalCouponListModel=new TrainPalCouponListModel();
        trainPalCouponListModel.setID(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ID"))));
        trainPalCouponListModel.setCouponCode(cursor.getString(cursor.getColumnIndex("CouponCode")));
        trainPalCouponListModel.setName(cursor.getString(cursor.getColumnIndex("Name")));
        trainPalCouponListModel.setRule(cursor.getString(cursor.getColumnIndex("Rule")));
        trainPalCouponListModel.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
        trainPalCouponListModel.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
        trainPalCouponListModel.setDescription(cursor.getString(cursor.getColumnIndex("Desctription")));
        trainPalCouponListModel.setDeductionMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("DeductionMode"))));
        trainPalCouponListModel.setDeductionStrategyType(Integer.valueOf(cursor.getString(cursor.getColumnIndex("DeductionStrategyType"))));

        trainPalCouponListModel.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
        trainPalCouponListModel.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
        trainPalCouponListModel.setCountryDescription(cursor.getString(cursor.getColumnIndex("CountryDesctription")));

        trainPalCouponListModel.setValidStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ValidStatus"))));
        trainPalCouponListModel.setValidResult(cursor.getString(cursor.getColumnIndex("ValidResult")));
        trainPalCouponListModel.setDeductionAmount(Double.valueOf(cursor.getString(cursor.getColumnIndex("DeductionAmount"))));
        // String.valueOf turns a NULL column into the text "null", so that case passes this check
        // and reaches Gson. saveCoupons writes "null" for a null list, and Gson reads it back as a
        // null list.
        if(!StringUtil2.isEmptyString(String.valueOf(cursor.getString(cursor.getColumnIndex("DeductionStrategyList"))))) {
            try{
                Type type = new TypeToken<List<TrainPalDeductionStrategyListModel>>(){}.getType();
                // A malformed JSON value is swallowed, and the coupon keeps whatever deduction
                // strategy list the new model starts with.
                List<TrainPalDeductionStrategyListModel> List = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("DeductionStrategyList")), type);
                trainPalCouponListModel.setDeductionStrategyList(List);
            }catch (Exception ex){}
        }

        AppMethodBeat.o(847);
        return trainPalCouponListModel;
    }

    /**
     * Stores the coupons in one transaction under the given userID, so one save cannot mix users.
     * REPLACE is keyed on ID, so a coupon ID already saved for another user is moved to this user.
     * Any row failure rolls back the whole batch and returns false.
     */
    public boolean saveCoupons(ArrayList<TrainPalCouponListModel> cuponslist,String userID){
        AppMethodBeat.i(845);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cuponslist, userID}, this, changeQuickRedirect, false, 19530, new Class[]{ArrayList.class, String.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(845);
            return booleanValue;
        }
        boolean saved=false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            for(int i=0;i<cuponslist.size();i++){
                // The deduction strategy list is stored as a JSON string built by Gson. Integer
                // and double fields are concatenated with "" to store their text forms.
                database.execSQL(
                        "replace into "+
                                "tbl_coupon " +
                                "values"+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{cuponslist.get(i).getID()+"",
                                cuponslist.get(i).getCouponCode(),
                                cuponslist.get(i).getName(),
                                cuponslist.get(i).getRule(),
                                cuponslist.get(i).getStartDate(),
                                cuponslist.get(i).getEndDate(),
                                cuponslist.get(i).getDescription(),
                                cuponslist.get(i).getDeductionMode()+"",
                                cuponslist.get(i).getDeductionStrategyType()+"",
                                new Gson().toJson(cuponslist.get(i).getDeductionStrategyList()),
                                userID,
                                cuponslist.get(i).getStatus(),
                                cuponslist.get(i).getCurrency(),
                                cuponslist.get(i).getCountryDescription(),
                                cuponslist.get(i).getValidStatus()+"",
                                cuponslist.get(i).getValidResult(),
                                cuponslist.get(i).getDeductionAmount()+"",
                        });
            }
            database.setTransactionSuccessful();
            saved=true;
        }catch (Exception ex){
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
            helper.closeDatabase();
        }
        AppMethodBeat.o(845);
        return saved;
    }

    /**
     * Deletes every user's coupons, not just one user's. The table structure is kept.
     */
    public boolean clearCoupons(){
        AppMethodBeat.i(846);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19531, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(846);
            return booleanValue;
        }
        boolean cleared=false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            database.execSQL("DELETE FROM tbl_coupon");
            database.setTransactionSuccessful();
            cleared=true;
        }catch (Exception ex){
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
        }
        AppMethodBeat.o(846);
        return cleared;
    }

    // Looks the column up in the table's CREATE statement stored in sqlite_master.
    private boolean hasColumn(String tableName, String columnName) {
        // Matching is a substring test over the whole CREATE text, not a lookup of column names.
        // Any failure is reported through UbtTracker and leaves the result false, which callers
        // then treat as a missing column.
        AppMethodBeat.i(850);
        Cursor cursor=null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tableName, columnName}, this, changeQuickRedirect, false, 19535, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(850);
            return booleanValue;
        }
        boolean hasColumn = false;
        try{
            database = helper.getOpenDatabase();
            database.beginTransaction();
            cursor = database.rawQuery(
                    "select * from sqlite_master where name = ? and sql like ?",
                    new String[]{tableName, "%" + columnName + "%"});
            // Any returned row means the table exists and its stored SQL contains the name. A
            // missing table yields no row and so false.
            hasColumn = (cursor != null && cursor.moveToFirst());
            database.setTransactionSuccessful();
        }catch (Exception ex){
            UbtTracker.trackEventLegacy("FATAL", "", "", "checkColumnExists", "", "");
        }finally {
            try{
                database.endTransaction();
            }catch (Exception ex){
            }
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    helper.closeDatabase();
                }
            } catch (Exception ex) {
            }
        }
        AppMethodBeat.o(850);
        return hasColumn;
    }

    /**
     * Returns true only when it rebuilt the table. Rebuilding drops tbl_coupon with all stored
     * coupons before creating it again with the current column set.
     */
    private boolean migrateIfColumnMissing(String tableName, String columnName) {
        AppMethodBeat.i(849);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tableName, columnName}, this, changeQuickRedirect, false, 19534, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(849);
            return booleanValue;
        }
        if (hasColumn(tableName, columnName)) {
            AppMethodBeat.o(849);
            return false;
        }
        // Drop comes before create because createCouponTable skips creation whenever the table
        // still exists.
        dropCouponTable();
        createCouponTable();
        AppMethodBeat.o(849);
        return true;
    }

    /**
     * Currently checks only the DeductionAmount column. A true result means every cached coupon
     * was discarded and has to be saved again.
     */
    public boolean upgradeCouponTableIfNeeded() {
        AppMethodBeat.i(848);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19533, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(848);
            return booleanValue;
        }
        if (migrateIfColumnMissing("tbl_coupon", "DeductionAmount")) {
            AppMethodBeat.o(848);
            return true;
        }
        AppMethodBeat.o(848);
        return false;
    }

    /**
     * Plain DROP TABLE: if tbl_coupon is absent, the exception is caught and false is returned.
     * migrateIfColumnMissing ignores this result and goes on to create the table.
     */
    public boolean dropCouponTable() {
        AppMethodBeat.i(852);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19537, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(852);
            return booleanValue;
        }
        boolean dropped = false;
        try {
            database = helper.getOpenDatabase();
            database.beginTransaction();
            database.execSQL("drop table tbl_coupon");
            database.setTransactionSuccessful();
            dropped = true;
        } catch (Exception ex) {
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
            helper.closeDatabase();
        }
        AppMethodBeat.o(852);
        return dropped;
    }

    /**
     * Rebuilds the card table when any of fastPayStatus, canFastPay or expiryStatus is not found,
     * which drops all saved cards. Because a failed lookup in hasColumn also returns false, a
     * lookup error leads to the same rebuild.
     */
    public boolean upgradeCardTableIfNeeded() {
        AppMethodBeat.i(853);
        boolean ret = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19538, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(853);
            return booleanValue;
        }
        // The || short-circuits, so the first column not found skips the remaining lookups.
        if (!hasColumn("tbl_usercard","fastPayStatus") || !hasColumn("tbl_usercard","canFastPay")
                || !hasColumn("tbl_usercard","expiryStatus")){
            dropCardTable();
            createCardTable();
            ret = true;
        }
        AppMethodBeat.o(853);
        return ret;
    }
}
