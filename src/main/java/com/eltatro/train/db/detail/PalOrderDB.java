/*
 * Caches train orders in a local SQLite database as flat tables linked by ID columns, and rebuilds
 * the nested order models from them. Writers flatten an order into tbl_order, tbl_order_ex_split
 * or tbl_order_ex_single, then push its journeys, segments, tickets and rail cards into child
 * tables, all in one transaction on the shared db field that the private insert helpers also write
 * through. Readers fetch the order row and walk down by OrderID, JourneyID and SegmentID, turning
 * stored text back into numbers, booleans and Gson-decoded lists. A separate pair of tables holds
 * M ticket journeys and their tickets. updateClearOrder compares the stored schema with the
 * expected columns and drops and recreates the tables when one is missing.
 */
package com.eltatro.train.db.detail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.eu.model.common.TPEUETicketModel;
import com.eltatro.train.db.DB;
import com.eltatro.train.db.DbManage;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalOrderJourneyETicketModel;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;
import com.eltatro.train.model.business.TrainmTicketDetailsResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.pkpass.TPUKETicketModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method here works through the db and dbManage fields inherited from DB. Public entry
 * points open the database themselves. The private insert helpers and getOrderEx expect a handle
 * that is already open, and the helpers expect a transaction already begun.
 */
public class PalOrderDB extends DB {

    public PalOrderDB(Context context, DbManage.DBType dbType) {
        super(context, dbType);
        // Tables are created as soon as the object is built, so later queries can assume they
        // exist unless deleteOrder has since dropped them.
        initOrderDB();
    }

    // 初始化创建表
    private void initOrderDB() {
        // Each block runs only when hasTable reports the table absent, and IF NOT EXISTS covers a
        // table that appears in between. A failure is logged and the connection closed, and the
        // remaining tables are still attempted.
        if (!hasTable("tbl_split_order")) {
            try {
                db = dbManage.openDatabase();
                // The column order here is the order that the positional replace into
                // tbl_split_order values(...) in insertSplitOrderList relies on: eleven
                // placeholders, SplitOrderID first and NeedBind last. TicketMode holds a JSON list
                // of child order IDs, not the child orders themselves.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_split_order (SplitOrderID varchar primary key,OrderState varchar,RefundableFlag varchar, OrderPrice varchar,TicketMode varchar,JourneyMode varchar,SplitCtripOrderID varchar,TicketingOption varchar,MTicketBindStatus varchar,PurchasedDate varchar,NeedBind varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_split_order", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }

        if (!hasTable("tbl_order_ex_split")) {
            try {
                db = dbManage.openDatabase();
                // Seventeen columns, matching the seventeen values insertListSplitOrderList binds.
                // There is no CountryCode, Currency, ETicketList or ETickets column, so
                // getCursorOrderModel falls back to defaults for those when it reads this table.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_order_ex_split (ID varchar primary key,OrderType varchar,Email varchar,TransactionID varchar, Operator varchar,Cancelable varchar,OrderState varchar, OrderPrice varchar, RefundableFlag varchar,TicketCode varchar,OutwardJourney varchar,InwardJourney varchar,CtripOrderID varchar,TicketingOption varchar,MTicketBindStatus varchar,PurchasedDate varchar,NeedBind varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_order_ex_split", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }

        if (!hasTable("tbl_order_ex_single")) {
            try {
                db = dbManage.openDatabase();
                // Same layout as tbl_order_ex_split plus ETickets as an eighteenth column.
                // insertOrderListSplit fills it and getOrderEx decodes it again.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_order_ex_single (ID varchar primary key,OrderType varchar,Email varchar,TransactionID varchar, Operator varchar,Cancelable varchar,OrderState varchar, OrderPrice varchar, RefundableFlag varchar,TicketCode varchar,OutwardJourney varchar,InwardJourney varchar,CtripOrderID varchar,TicketingOption varchar,MTicketBindStatus varchar,PurchasedDate varchar,NeedBind varchar, ETickets varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_order_ex_single", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }

        if (!hasTable("tbl_order")) {
            try {
                db = dbManage.openDatabase();
                // Twenty-one columns in the order insertOrderList binds them. ETicketList and
                // ETickets hold Gson JSON or an empty string. updateClearOrder checks several of
                // these names to decide whether an older table must be rebuilt.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_order (ID varchar primary key,OrderType varchar,Email varchar,TransactionID varchar, Operator varchar,Cancelable varchar,OrderState varchar, OrderPrice varchar, RefundableFlag varchar,TicketCode varchar,OutwardJourney varchar,InwardJourney varchar,CtripOrderID varchar,TicketingOption varchar,MTicketBindStatus varchar,PurchasedDate varchar,NeedBind varchar,CountryCode varchar,Currency varchar,ETicketList varchar,ETickets varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_order", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }
        if (!hasTable("tbl_journey")) {
            try {
                db = dbManage.openDatabase();
                // Journeys are keyed by their own ID and point back to their order through
                // OrderID. The OutwardJourney and InwardJourney columns of the order tables hold
                // these IDs, and the readers match both OrderID and ID. The twenty-five columns
                // match the values insertJourney binds.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_journey (ID varchar primary key,Origin varchar, Destination varchar,DepartureDate varchar,DepartureTime varchar, ArrivalDate varchar, ArrivalTime varchar,TotalPrice varchar,ChangeInfo varchar,Duration varchar,OriginPlatform varchar,DestinationPlatform varchar,AdultCount varchar,ChildrenCount varchar,FareSrc varchar,TicketType varchar,TicketName varchar,ValidPeriod varchar, Description varchar,FareClass varchar,JourneyStatus varchar,OrderID varchar,RefundableFlag varchar,IsOpen varchar,ETickets varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_journey", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }
        if (!hasTable("tbl_segment")) {
            try {
                db = dbManage.openDatabase();
                // Segments link to a journey through JourneyID, and tickets link to a segment
                // through SegmentID. Together they form the order, journey, segment and ticket
                // chain that the getTrain readers walk down.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_segment (SegmentID varchar primary key,SegmentStatus varchar,Mode varchar, DestinationArrivalTime varchar,OriginDepartureTime varchar,Duration varchar, OperatorCompany varchar, TrainID varchar,Departure varchar,Arrival varchar,DepartureCode varchar,ArrivalCode varchar,UndergroundMessage varchar,DestinationInstants varchar,TicketCode varchar,JourneyID varchar,DestinationArrivalDateTime varchar,OriginDepartureDateTime varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_segment", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }
        if (!hasTable("tbl_ticket")) {
            try {
                db = dbManage.openDatabase();
                // Keyed by AccommodationId. insertTicketList always writes NULL into RefundPolicy
                // and fills the other nine columns in this order.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_ticket (AccommodationId varchar primary key,RefundPolicy varchar,TicketStatus varchar, PassengerType varchar,SeatType varchar,PositionCode varchar, CoachNumber varchar, SeatNumber varchar,SegmentID varchar,PassengerID varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_ticket", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }
        if (!hasTable("tbl_garvoria")) {
            try {
                db = dbManage.openDatabase();
                // Rail card rows for a journey, keyed by their own ID and linked through
                // JourneyID, which getTrainGarvoRiaModel filters on.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_garvoria (ID varchar primary key,Name varchar,CardCode varchar, CardCount varchar,Descrption varchar,JourneyID varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_ticket", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }
        if (!hasTable("tbl_mticket_journey")) {
            try {
                db = dbManage.openDatabase();
                // The M ticket tables stand apart from the order chain: one tbl_mticket_journey
                // row per JourneyID, with its tickets in tbl_mticket. JourneyID and FareID are
                // declared without a type, which SQLite accepts.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_mticket_journey (JourneyID primary key,JourneyType varchar,Origin varchar, Destination varchar,DepartureDate varchar,ArrivalDate varchar,AdultCount varchar,ChildrenCount varchar,TotalPrice varchar,TransactionId varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_mticket_journey", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }

        if (!hasTable("tbl_mticket")) {
            try {
                db = dbManage.openDatabase();
                // Twenty columns, matched by position in updateMTicketDetail. The last one is the
                // JourneyID that getTrainMTicketDetail filters on.
                String sql = "CREATE TABLE IF NOT EXISTS tbl_mticket (FareID primary key,RailCards varchar,TicketNumber varchar,TicketType varchar, TicketName varchar,CouponStatus varchar,PassengerName varchar,PassengerType varchar,PurchasedDate varchar,ActivatedDate varchar,ValidityFrom varchar,ValidityUntil varchar,Price varchar,FareClass varchar,TravellerAndClass varchar,MandatoryReservation varchar,RouteDescrption varchar,TicketUrl varchar,WaterMarkSeed varchar,JourneyID varchar)";
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tbl_mticket", e.toString());
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /*
     * 分段预订订单处理*************************************Start**************************************
     */
    /**
     * 插入一条记录单个分段预订订单
     *
     * @param splitOrderDetailResponseDataModel
     */
    public boolean insertSplitOrderSingle(
            TrainPalSplitOrderDetailResponseDataModel splitOrderDetailResponseDataModel) {
        // Wraps one split order in a list so the batch path does the work, with its single
        // transaction and all-or-nothing rollback.
        List<TrainPalSplitOrderDetailResponseDataModel> temps = new ArrayList<TrainPalSplitOrderDetailResponseDataModel>();
        temps.add(splitOrderDetailResponseDataModel);
        return insertSplitOrderList(temps, false);
    }

    /**
     * 插入多条记录单个分段预订订单
     *
     * @param splitOrderDetailResponseDataModels
     */
    public boolean insertSplitOrderList(
            List<TrainPalSplitOrderDetailResponseDataModel> splitOrderDetailResponseDataModels,
            boolean isDelete) {

        return insertSplitOrderList(splitOrderDetailResponseDataModels);
    }

    /**
     * 插入多条记录分段预订订单
     *
     * @param splitOrderDetailResponseDataModels
     * @return
     */
    public boolean insertSplitOrderList(
            List<TrainPalSplitOrderDetailResponseDataModel> splitOrderDetailResponseDataModels) {
        try {
            // Opens the shared handle and begins one transaction for the whole batch.
            // insertOrderListSplit and insertJourney write through the same db field, so the rows
            // of every split order in the list commit or roll back together.
            db = dbManage.openDatabase();
            db.beginTransaction();
            for (int i = 0; i < splitOrderDetailResponseDataModels.size(); i++) {
                // Collects the child order IDs as strings. For example, ticket modes with IDs 101
                // and 102 produce ["101","102"], which getSplitDetailOrder later decodes to find
                // those rows in tbl_order_ex_single.
                List<String> orderIDs = new ArrayList<String>();
                for (int j = 0; j < splitOrderDetailResponseDataModels.get(i)
                        .getTicketMode().size(); j++) {
                    orderIDs.add(splitOrderDetailResponseDataModels.get(i)
                            .getTicketMode().get(j).getID()
                            + "");
                }

                // REPLACE overwrites any row with the same SplitOrderID, so saving a refreshed
                // order updates it in place. Numbers and booleans are stored as text through +"",
                // so true becomes "true" and is read back with Boolean.valueOf. JourneyMode is
                // saved as Gson JSON.
                db.execSQL(
                        "replace into tbl_split_order values(?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{
                                splitOrderDetailResponseDataModels.get(i)
                                        .getSplitOrderID()
                                        + "",
                                splitOrderDetailResponseDataModels.get(i)
                                        .getOrderState(),
                                splitOrderDetailResponseDataModels.get(i)
                                        .isRefundableFlag()
                                        + "",
                                splitOrderDetailResponseDataModels.get(i)
                                        .getOrderPrice()
                                        + "",
                                new Gson().toJson(orderIDs),
                                new Gson()
                                        .toJson(splitOrderDetailResponseDataModels
                                                .get(i).getJourneyMode()),
                                splitOrderDetailResponseDataModels.get(i)
                                        .getSplitCtripOrderID()
                                        + "",
                                splitOrderDetailResponseDataModels.get(i)
                                        .getTicketingOption(),
                                splitOrderDetailResponseDataModels.get(i)
                                        .getMTicketBindStatus()
                                        + "",
                                splitOrderDetailResponseDataModels.get(i)
                                        .getPurchasedDate(),
                                splitOrderDetailResponseDataModels.get(i)
                                        .isNeedBind()
                                        + ""});

                // Writes each child order, with its journeys, into tbl_order_ex_single inside the
                // same transaction.
                insertOrderListSplit(db,
                        splitOrderDetailResponseDataModels.get(i)
                                .getTicketMode());

            }
            // Reached only after every order was written. Any exception skips it, so
            // endTransaction in finally rolls the whole batch back and false is returned.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            // The connection is closed in every outcome, after the transaction has ended.
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * 插入一条记录单个分段预订单订
     *
     * @param orderDetailModel
     */
    public boolean insertListSplitOrderSingle(
            TrainPalOrderDetailModel orderDetailModel) {
        // Passes false, so existing tbl_order_ex_split rows stay and this order is added or
        // replaced by its ID.
        List<TrainPalOrderDetailModel> temps = new ArrayList<TrainPalOrderDetailModel>();
        temps.add(orderDetailModel);
        return insertListSplitOrderList(temps, false);
    }

    /**
     * 插入多条记录单个分段预订
     *
     * @param orderDetailModels
     */
    public boolean insertListSplitOrderList(
            List<TrainPalOrderDetailModel> orderDetailModels, boolean isDelete) {
        // 删除表中的数据
        if (isDelete) {
            // With isDelete true, every tbl_order_ex_split row is removed first in its own
            // transaction. That delete is committed even if the insert that follows fails. Journey
            // rows of the removed orders stay in tbl_journey.
            deleteOrderExSplitTabl();
        }

        return insertListSplitOrderList(orderDetailModels);
    }

    /**
     * 插入多条记录单个分段预订单的订单
     *
     * @param orderDetailModels
     * @return
     */
    public boolean insertListSplitOrderList(
            List<TrainPalOrderDetailModel> orderDetailModels) {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            for (int i = 0; i < orderDetailModels.size(); i++) {
                // Stays an empty string for a null or empty ticket code list, and otherwise holds
                // a JSON array.
                String ticketCodeStr = "";
                if (orderDetailModels.get(i).getTicketCode() != null
                        && orderDetailModels.get(i).getTicketCode().size() != 0) {
                    ticketCodeStr = new Gson().toJson(orderDetailModels.get(i)
                            .getTicketCode());
                }
                // Seventeen values in tbl_order_ex_split column order. The outward journey is
                // required, because its getID is called without a check: a null one throws, which
                // rolls back the batch and returns false. A missing inward journey is stored as an
                // empty string.
                db.execSQL(
                        "replace into tbl_order_ex_split values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{
                                orderDetailModels.get(i).getID(),
                                orderDetailModels.get(i).getOrderType(),
                                orderDetailModels.get(i).getEmail(),
                                orderDetailModels.get(i).getTransactionID(),
                                orderDetailModels.get(i).getOperator(),
                                orderDetailModels.get(i).isCancelable() + "",
                                orderDetailModels.get(i).getOrderState(),
                                orderDetailModels.get(i).getOrderPrice(),
                                orderDetailModels.get(i).isRefundableFlag()
                                        + "",
                                ticketCodeStr,
                                orderDetailModels.get(i).getOutwardJourney()
                                        .getID(),
                                orderDetailModels.get(i).getInwardJourney() != null ? orderDetailModels.get(i).getInwardJourney().getID() : "",
                                orderDetailModels.get(i).getCtripOrderID()
                                        + "",
                                orderDetailModels.get(i).getTicketingOption(),
                                orderDetailModels.get(i).getMTicketBindStatus()
                                        + "",
                                orderDetailModels.get(i).getPurchasedDate(),
                                orderDetailModels.get(i).isNeedBind() + "",});

                // The order ID, as text, becomes each journey's OrderID. The readers later query
                // tbl_journey by that value and the journey ID together, so both have to agree.
                insertJourney(orderDetailModels.get(i).getOutwardJourney(), orderDetailModels.get(i).getID() + "");
                if (orderDetailModels.get(i).getInwardJourney() != null)
                    insertJourney(orderDetailModels.get(i).getInwardJourney(), orderDetailModels.get(i).getID() + "");
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * 获取分段预定订单表所有数据
     *
     * @return
     */
    public ArrayList<TrainPalOrderDetailModel> getSplitOrderList() {
        ArrayList<TrainPalOrderDetailModel> orderDetailModels = new ArrayList<TrainPalOrderDetailModel>();
        Cursor c = null;
        try {
            db = dbManage.openDatabase();
            // The order query and the nested journey, segment, ticket and rail card reads all run
            // inside this one transaction.
            db.beginTransaction();
            // Lists only rows whose OrderType is '2'. OrderType is stored as text, so the
            // comparison is against a string.
            c = db.rawQuery(
                    "select * from tbl_order_ex_split where OrderType='2'",
                    null);

            if (c.moveToFirst()) {
                do {
                    // getCursorOrderModel parses the row. A malformed ID, type or price throws,
                    // and the catch below then returns an empty list instead of a partial one.
                    TrainPalOrderDetailModel orderDetailModel = getCursorOrderModel(c);

                    // String.valueOf turns a NULL column into the text "null", so the ID handed on
                    // is never a null reference.
                    String journeyOutID = String.valueOf(c.getString(c
                            .getColumnIndex("OutwardJourney")));
                    String journeyInID = String.valueOf(c.getString(c
                            .getColumnIndex("InwardJourney")));

                    // The journey lookups also filter on the order's ID, so they must run after
                    // getCursorOrderModel has set it on the model.
                    if (!StringUtil.emptyOrNull(journeyOutID))
                        getTrainJourneyModelOut(db, orderDetailModel,
                                journeyOutID);
                    if (!StringUtil.emptyOrNull(journeyInID))
                        getTrainJourneyModelIn(db, orderDetailModel, journeyInID);
                    orderDetailModels.add(orderDetailModel);
                } while (c.moveToNext());
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            // Any failure yields a fresh empty list. The finally block still ends the transaction
            // and closes the cursor.
            return new ArrayList<TrainPalOrderDetailModel>();
        } finally {
            db.endTransaction();
            if (c != null && !c.isClosed()) {
                c.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return orderDetailModels;
    }


    /**
     * 根据订单ID获得分段预定订单
     *
     * @param orderID
     * @return
     */
    public TrainPalOrderDetailModel getSplitOrder(String orderID) {
        // Stays an empty model when no row matches. Callers get a non-null result for an unknown
        // ID, and null only when reading throws.
        TrainPalOrderDetailModel orderDetailModels = new TrainPalOrderDetailModel();
        Cursor c = null;
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Matches both the ID and OrderType '2'. A tbl_order_ex_split row with another type is
            // treated as not found.
            c = db.rawQuery(
                    "select * from tbl_order_ex_split where ID=? and OrderType='2'",
                    new String[]{"" + orderID});
            if (c.moveToFirst()) {
                orderDetailModels = getCursorOrderModel(c);

                String journeyOutID = String.valueOf(c.getString(c
                        .getColumnIndex("OutwardJourney")));
                String journeyInID = String.valueOf(c.getString(c
                        .getColumnIndex("InwardJourney")));
                if (!StringUtil.emptyOrNull(journeyOutID))
                    getTrainJourneyModelOut(db, orderDetailModels,
                            journeyOutID);
                if (!StringUtil.emptyOrNull(journeyInID))
                    getTrainJourneyModelIn(db, orderDetailModels, journeyInID);
            }

            db.setTransactionSuccessful();
            return orderDetailModels;
        } catch (Exception ex) {
            return null;
        } finally {
            db.endTransaction();
            if (c != null && !c.isClosed()) {
                c.close();
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /**
     * 根据订单ID获得分段订单详细数据
     *
     * @param splitOrderID
     * @return
     */
    public TrainPalSplitOrderDetailResponseDataModel getSplitDetailOrder(
            String splitOrderID) {
        // Returned empty, with no ticket modes set, when no split row has this ID. Null is
        // returned only when reading throws.
        TrainPalSplitOrderDetailResponseDataModel orderDetailModel = new TrainPalSplitOrderDetailResponseDataModel();
        List<TrainPalOrderDetailModel> orderDetailModels = new ArrayList<TrainPalOrderDetailModel>();
        Cursor c = null;
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            c = db.rawQuery("select * from tbl_split_order where SplitOrderID=?",
                    new String[]{"" + splitOrderID});
            if (c.moveToFirst()) {

                List<String> orderIDs = new ArrayList<String>();
                // A TicketMode that cannot be decoded leaves orderIDs as the empty list, so the
                // split order comes back with no children instead of failing. Gson returns null
                // for empty text, and the null check below covers that case.
                try {
                    Type tt = new TypeToken<List<String>>() {
                    }.getType();
                    orderIDs = new Gson().fromJson(
                            c.getString(c.getColumnIndex("TicketMode")), tt);
                } catch (Exception ex) {

                }

                // Parses the scalar columns. The ticket modes are filled in separately below,
                // because the table stores only their IDs.
                orderDetailModel = getCursorSplitOrderModel(c);

                // 获得订单的具体信息
                if (orderIDs != null && orderIDs.size() != 0) {
                    for (int i = 0; i < orderIDs.size(); i++) {
                        // getOrderEx reuses this open handle and transaction. It returns an empty
                        // model for an ID with no tbl_order_ex_single row, so the list keeps one
                        // entry per stored ID.
                        TrainPalOrderDetailModel orderDetailModel2 = getOrderEx(db,
                                orderIDs.get(i));
                        orderDetailModels.add(orderDetailModel2);
                    }
                }
                orderDetailModel.setTicketMode(orderDetailModels);
            }

            db.setTransactionSuccessful();
            return orderDetailModel;
        } catch (Exception ex) {
            return null;
        } finally {
            db.endTransaction();
            if (c != null && !c.isClosed()) {
                c.close();
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /**
     * 根据order的ID删除对应的订单
     *
     * @param item
     * @return
     */
    public boolean deleteSplitOrderByOrderId(TrainPalOrderDetailModel item) {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // The list entry in tbl_order_ex_split and the record in tbl_split_order share one ID,
            // which is why both deletes use item.getID().
            db.execSQL("DELETE FROM tbl_order_ex_split where ID='"
                    + item.getID() + "'");

            // 需要删除分段预订的详细单子
            TrainPalSplitOrderDetailResponseDataModel splitOrder = getSplitDetailOrder(item
                    .getID() + "");
            // The split row is deleted only after getSplitDetailOrder above has read it, because
            // the child order IDs exist only in its TicketMode column. A null result from that
            // call makes the check below throw, and the method returns false.
            db.execSQL("DELETE FROM tbl_split_order where SplitOrderID='" + item.getID()
                    + "'");

            if (splitOrder.getTicketMode() != null && splitOrder.getTicketMode().size() != 0) {
                for (int i = 0; i < splitOrder.getTicketMode().size(); i++) {
                    // Each child order row is removed, together with the journey, segment and
                    // ticket rows reachable from the loaded child model.
                    db.execSQL("DELETE FROM tbl_order_ex_single where ID='"
                            + splitOrder.getTicketMode().get(i).getID() + "'");
                    deleteJourney(db, splitOrder.getTicketMode().get(i));
                }
            }

            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            return false;
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Writes the child orders of a split order. It neither begins a transaction nor closes the
     * database, so the caller must pass an open handle inside its own transaction. insertJourney
     * writes through the db field, which is the same handle here only because the caller assigned
     * that field beforehand.
     */
    public void insertOrderListSplit(SQLiteDatabase db,
                                     List<TrainPalOrderDetailModel> orderDetailModels) {
        for (int i = 0; i < orderDetailModels.size(); i++) {
            String ticketCodeStr = "";
            if (orderDetailModels.get(i).getTicketCode() != null
                    && orderDetailModels.get(i).getTicketCode().size() != 0) {
                ticketCodeStr = new Gson().toJson(orderDetailModels.get(i)
                        .getTicketCode());
            }

            // ETickets is stored as JSON, or as an empty string when CommonUtils.isEmptyOrNull
            // reports nothing to store.
            String e_tickets = "";
            if (!CommonUtils.isEmptyOrNull(orderDetailModels.get(i).getETickets())) {
                e_tickets = new Gson().toJson(orderDetailModels.get(i)
                        .getETickets());
            }
            // Eighteen values in tbl_order_ex_single column order, ending with the ETickets JSON.
            // As in the other order writers, the outward journey must not be null.
            db.execSQL(
                    "replace into tbl_order_ex_single values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{
                            orderDetailModels.get(i).getID(),
                            orderDetailModels.get(i).getOrderType(),
                            orderDetailModels.get(i).getEmail(),
                            orderDetailModels.get(i).getTransactionID(),
                            orderDetailModels.get(i).getOperator(),
                            orderDetailModels.get(i).isCancelable() + "",
                            orderDetailModels.get(i).getOrderState(),
                            orderDetailModels.get(i).getOrderPrice(),
                            orderDetailModels.get(i).isRefundableFlag() + "",
                            ticketCodeStr,
                            orderDetailModels.get(i).getOutwardJourney()
                                    .getID(),
                            orderDetailModels.get(i).getInwardJourney() != null ? orderDetailModels.get(i).getInwardJourney().getID() : "",
                            orderDetailModels.get(i).getCtripOrderID() + "",
                            orderDetailModels.get(i).getTicketingOption(),
                            orderDetailModels.get(i).getMTicketBindStatus() + "",
                            orderDetailModels.get(i).getPurchasedDate(),
                            orderDetailModels.get(i).isNeedBind() + "",
                            e_tickets});

            insertJourney(orderDetailModels.get(i).getOutwardJourney(), orderDetailModels.get(i).getID() + "");
            if (orderDetailModels.get(i).getInwardJourney() != null)
                insertJourney(orderDetailModels.get(i).getInwardJourney(), orderDetailModels.get(i).getID() + "");
        }
    }


    /**
     * 根据ID获取OrderEx
     *
     * @param db
     * @param orderID
     * @return
     */
    public TrainPalOrderDetailModel getOrderEx(SQLiteDatabase db, String orderID) {
        // Returned as an empty model when no row has this ID.
        TrainPalOrderDetailModel orderDetailModel = new TrainPalOrderDetailModel();
        // Uses the caller's handle without beginning a transaction or closing the database. Only
        // the cursor is closed here.
        Cursor c = db.rawQuery(
                "select * from tbl_order_ex_single where ID=?",
                new String[]{"" + orderID});
        if (c.moveToFirst()) {
            orderDetailModel = getCursorOrderModel(c);

            String journeyOutID = String.valueOf(c.getString(c.getColumnIndex("OutwardJourney")));
            String journeyInID = String.valueOf(c.getString(c.getColumnIndex("InwardJourney")));
            if (!StringUtil.emptyOrNull(journeyOutID))
                getTrainJourneyModelOut(db, orderDetailModel, journeyOutID);
            if (!StringUtil.emptyOrNull(journeyInID))
                getTrainJourneyModelIn(db, orderDetailModel, journeyInID);

            // The ETickets column is decoded as a list of TPUKETicketModel. Any parsing error
            // leaves an empty list on the model instead of failing the read.
            try {
                Type tt = new TypeToken<List<TPUKETicketModel>>() {
                }.getType();
                orderDetailModel.setETickets(new Gson().fromJson(c.getString(c.getColumnIndex("ETickets")),
                        tt));
            } catch (Exception ex) {
                orderDetailModel.setETickets(new ArrayList<TPUKETicketModel>());
            }

        }
        c.close();
        return orderDetailModel;
    }

    /*
     * 分段预订订单处理*************************************End**************************************
     */
    /**
     * 新增或更新一条订单记录
     */
    public boolean insertOrderSingle(TrainPalOrderDetailModel orderDetailModel) {
        // Adds or replaces one tbl_order row, with its journeys, through the batch path without
        // clearing the table first.
        List<TrainPalOrderDetailModel> temps = new ArrayList<TrainPalOrderDetailModel>();
        temps.add(orderDetailModel);
        return insertOrderList(temps, false);
    }

    /**
     * 新增多条记录订单列表
     */
    public boolean insertOrderList(List<TrainPalOrderDetailModel> orderDetailModels, boolean isDelete) {
        // 删除表中的数据
        if (isDelete) {
            // Clears tbl_order only, in a separate committed transaction. Journey, segment, ticket
            // and rail card rows of the removed orders stay in their tables.
            deleteOrderTabl();
        }

        return insertOrderList(orderDetailModels);
    }

    /**
     * 插入多条记录数据
     *
     * @param orderDetailModels
     * @return
     */
    public boolean insertOrderList(List<TrainPalOrderDetailModel> orderDetailModels) {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            for (int i = 0; i < orderDetailModels.size(); i++) {
                String ticketCodeStr = "";
                if (orderDetailModels.get(i).getTicketCode() != null
                        && orderDetailModels.get(i).getTicketCode().size() != 0) {
                    ticketCodeStr = new Gson().toJson(orderDetailModels.get(i)
                            .getTicketCode());
                }

                // ETicketList and ETickets are two separate lists, stored as JSON in the columns
                // of the same names, or as empty strings when CommonUtils.isEmptyOrNull reports
                // nothing to store.
                String uk_e_ticketStr = "";
                if (!CommonUtils.isEmptyOrNull(orderDetailModels.get(i).getETicketList())) {
                    uk_e_ticketStr = new Gson().toJson(orderDetailModels.get(i)
                            .getETicketList());
                }

                String ukTicketStr = "";
                if (!CommonUtils.isEmptyOrNull(orderDetailModels.get(i).getETickets())) {
                    ukTicketStr = new Gson().toJson(orderDetailModels.get(i)
                            .getETickets());
                }


                // Twenty-one values in tbl_order column order. CountryCode and Currency are bound
                // as given, and the two e-ticket JSON strings close the row.
                db.execSQL(
                        "replace into tbl_order values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{
                                orderDetailModels.get(i).getID(),
                                orderDetailModels.get(i).getOrderType(),
                                orderDetailModels.get(i).getEmail(),
                                orderDetailModels.get(i).getTransactionID(),
                                orderDetailModels.get(i).getOperator(),
                                orderDetailModels.get(i).isCancelable() + "",
                                orderDetailModels.get(i).getOrderState(),
                                orderDetailModels.get(i).getOrderPrice(),
                                orderDetailModels.get(i).isRefundableFlag() + "",
                                ticketCodeStr,
                                orderDetailModels.get(i).getOutwardJourney()
                                        .getID(),
                                orderDetailModels.get(i).getInwardJourney() != null?orderDetailModels.get(i).getInwardJourney().getID():"",
                                orderDetailModels.get(i).getCtripOrderID() + "",
                                orderDetailModels.get(i).getTicketingOption(),
                                orderDetailModels.get(i).getMTicketBindStatus() + "",
                                orderDetailModels.get(i).getPurchasedDate(),
                                orderDetailModels.get(i).isNeedBind()+"",
                                orderDetailModels.get(i).getCountryCode(),
                                orderDetailModels.get(i).getCurrency(),
                                uk_e_ticketStr,
                                ukTicketStr});

                insertJourney(orderDetailModels.get(i).getOutwardJourney(), orderDetailModels.get(i).getID() + "");
                if (orderDetailModels.get(i).getInwardJourney() != null)
                    insertJourney(orderDetailModels.get(i).getInwardJourney(), orderDetailModels.get(i).getID() + "");
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * 根据条件查询订单
     *
     * @return
     */
    public ArrayList<TrainPalOrderDetailModel> getOrderList() {
        ArrayList<TrainPalOrderDetailModel> orderDetailModels = new ArrayList<TrainPalOrderDetailModel>();
        Cursor c = null;
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Lists only tbl_order rows whose OrderType is '1'. On any failure an empty list is
            // returned.
            c = db.rawQuery("select * from tbl_order where OrderType='1'", null);
            if (c.moveToFirst()) {
                do {
                    TrainPalOrderDetailModel orderDetailModel = getCursorOrderModel(c);
                    String journeyOutID = String.valueOf(c.getString(c.getColumnIndex("OutwardJourney")));
                    String journeyInID = String.valueOf(c.getString(c.getColumnIndex("InwardJourney")));
                    if (!StringUtil.emptyOrNull(journeyOutID))
                        getTrainJourneyModelOut(db, orderDetailModel, journeyOutID);
                    if (!StringUtil.emptyOrNull(journeyInID))
                        getTrainJourneyModelIn(db, orderDetailModel, journeyInID);
                    orderDetailModels.add(orderDetailModel);
                } while (c.moveToNext());
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            return new ArrayList<TrainPalOrderDetailModel>();
        } finally {
            db.endTransaction();
            if (c != null && !c.isClosed()) {
                c.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return orderDetailModels;
    }

    /**
     * 根据订单ID获得订单
     *
     * @param orderID
     * @return
     */
    public TrainPalOrderDetailModel getOrder(String orderID) {
        // An empty model comes back when the ID is unknown, and null when reading throws.
        TrainPalOrderDetailModel orderDetailModels = new TrainPalOrderDetailModel();
        Cursor c = null;
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Unlike getSplitOrder, no OrderType filter is applied, so a tbl_order row of any type
            // is returned.
            c = db.rawQuery("select * from tbl_order where ID=?", new String[]{"" + orderID});
            if (c.moveToFirst()) {
                orderDetailModels = getCursorOrderModel(c);
                String journeyOutID = String.valueOf(c.getString(c.getColumnIndex("OutwardJourney")));
                String journeyInID = String.valueOf(c.getString(c.getColumnIndex("InwardJourney")));
                if (!StringUtil.emptyOrNull(journeyOutID))
                    getTrainJourneyModelOut(db, orderDetailModels, journeyOutID);
                if (!StringUtil.emptyOrNull(journeyInID))
                    getTrainJourneyModelIn(db, orderDetailModels, journeyInID);
            }

            db.setTransactionSuccessful();
            return orderDetailModels;
        } catch (Exception ex) {
            return null;
        } finally {
            db.endTransaction();
            if (c != null && !c.isClosed()) {
                c.close();
                dbManage.closeSQLiteDatabase();
            }
        }
    }

    /**
     * 获取多天M票数据
     *
     * @param journeyID
     * @return
     */
    public TrainmTicketDetailsResponseDataModel getMTicket(String journeyID) {
        // Returned empty when the journey has no stored row. Exceptions are swallowed, so a
        // failure comes back as an empty or partly filled model, not as null.
        TrainmTicketDetailsResponseDataModel orderDetailModels = new TrainmTicketDetailsResponseDataModel();
        Cursor c = null;
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            c = db.rawQuery("select * from tbl_mticket_journey where JourneyID=?", new String[]{"" + journeyID});
            if (c.moveToFirst()) {
                // JourneyID is the primary key, so at most one row is visited. Its tickets are
                // then loaded into the same model.
                do {

                    orderDetailModels = getCursorMTicketModel(c);
                    getTrainMTicketDetail(db, journeyID, orderDetailModels);

                } while (c.moveToNext());
            }

            db.setTransactionSuccessful();
        } catch (Exception ex) {
        } finally {
            db.endTransaction();
            if (c != null && !c.isClosed()) {
                c.close();
                dbManage.closeSQLiteDatabase();
            }
        }
        return orderDetailModels;
    }

    /**
     * 更新多天M票数据
     *
     * @param mTicket
     * @return
     */
    public boolean updateMTicket(TrainmTicketDetailsResponseDataModel mTicket) {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Replaces the journey row with the same JourneyID. Counts and the total price are
            // stored as text, for example 2 adults as "2" and 12.5 as "12.5", which
            // getCursorMTicketModel parses back.
            db.execSQL(
                    "replace into tbl_mticket_journey values(?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{
                            mTicket.getJourneyID(),
                            mTicket.getJourneyType(),
                            mTicket.getOrigin(),
                            mTicket.getDestination(),
                            mTicket.getDepartureDate(),
                            mTicket.getArrivalDate(),
                            mTicket.getAdultCount() + "",
                            mTicket.getChildrenCount() + "",
                            mTicket.getTotalPrice() + "",
                            mTicket.getTransactionId()});

            // Writes the tickets through the db field inside this transaction. An exception there
            // rolls back the journey row as well, and false is returned.
            updateMTicketDetail(mTicket);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            dbManage.closeSQLiteDatabase();
        }
    }

    /**
     * Needs the db field open inside the caller's transaction. A null model or an empty ticket
     * list writes nothing. A null ticket list throws, which updateMTicket reports as false.
     */
    private void updateMTicketDetail(
            TrainmTicketDetailsResponseDataModel mTicket) {
        if (mTicket == null || mTicket.getMTickets().size() == 0)
            return;
        for (int i = 0; i < mTicket.getMTickets().size(); i++) {
            // Each ticket is keyed by FareID. A row already stored under the same FareID is
            // overwritten, even one written for another journey, and it then carries this
            // JourneyID.
            db.execSQL(
                    "replace into tbl_mticket values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{
                            mTicket.getMTickets().get(i).getFareID(),
                            mTicket.getMTickets().get(i).getRailCards(),
                            mTicket.getMTickets().get(i).getTicketNumber(),
                            mTicket.getMTickets().get(i).getTicketType(),
                            mTicket.getMTickets().get(i).getTicketName(),
                            mTicket.getMTickets().get(i).getCouponStatus(),
                            mTicket.getMTickets().get(i).getPassengerName(),
                            mTicket.getMTickets().get(i).getPassengerType(),
                            mTicket.getMTickets().get(i).getPurchasedDate(),
                            mTicket.getMTickets().get(i).getActivatedDate(),
                            mTicket.getMTickets().get(i).getValidityFrom(),
                            mTicket.getMTickets().get(i).getValidityUntil(),
                            mTicket.getMTickets().get(i).getPrice() + "",
                            mTicket.getMTickets().get(i).getFareClass(),
                            mTicket.getMTickets().get(i).getTravellerAndClass(),
                            mTicket.getMTickets().get(i)
                                    .getMandatoryReservation(),
                            mTicket.getMTickets().get(i).getRouteDescrption(),
                            mTicket.getMTickets().get(i).getTicketUrl(),
                            mTicket.getMTickets().get(i).getWaterMarkSeed(),
                            mTicket.getJourneyID()});
        }
    }

    /**
     * 系统刷新清空订单列表获取最新数据
     *
     * @return
     */
    public boolean deleteOrderData() {
        // Empties the eight order tables in one transaction and keeps their schema.
        // tbl_mticket_journey and tbl_mticket are not cleared here.
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            db.execSQL("DELETE FROM tbl_split_order");
            db.execSQL("DELETE FROM tbl_order_ex_split");
            db.execSQL("DELETE FROM tbl_order_ex_single");
            db.execSQL("DELETE FROM tbl_order");
            db.execSQL("DELETE FROM tbl_journey");
            db.execSQL("DELETE FROM tbl_segment");
            db.execSQL("DELETE FROM tbl_ticket");
            db.execSQL("DELETE FROM tbl_garvoria");

            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除所有订单相关的表
     *
     * @return
     */
    public boolean deleteOrder() {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Drops all ten tables in one transaction. If any drop fails, for instance because a
            // table is absent, all drops are rolled back and false is returned. initOrderDB has to
            // run afterwards before other methods here use the tables.
            db.execSQL("drop table tbl_split_order");
            db.execSQL("drop table tbl_order_ex_split");
            db.execSQL("drop table tbl_order_ex_single");
            db.execSQL("drop table tbl_order");
            db.execSQL("drop table tbl_journey");
            db.execSQL("drop table tbl_segment");
            db.execSQL("drop table tbl_ticket");
            db.execSQL("drop table tbl_garvoria");
            db.execSQL("drop table tbl_mticket_journey");
            db.execSQL("drop table tbl_mticket");

            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除订单列表
     */
    public boolean deleteOrderTabl() {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Removes every tbl_order row but none of the journey, segment, ticket or rail card
            // rows that hang off them.
            db.execSQL("DELETE FROM tbl_order");
            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除订单列表
     */
    public boolean deleteOrderExSplitTabl() {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Removes every tbl_order_ex_split row. Split records and child orders in
            // tbl_split_order and tbl_order_ex_single stay.
            db.execSQL("DELETE FROM tbl_order_ex_split");
            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 根据order的ID删除对应的订单
     *
     * @param orderDetailModel
     * @return
     */
    public boolean deleteOrderByOrderId(
            TrainPalOrderDetailModel orderDetailModel) {
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();
            // Removes the order row, then the child rows whose IDs are held in the passed model.
            // The model must carry its outward journey, and segments and tickets are deleted only
            // if their lists are loaded on it. Rail card rows in tbl_garvoria are left in place.
            db.execSQL("DELETE FROM tbl_order where ID='"
                    + orderDetailModel.getID() + "'");
            deleteJourney(db, orderDetailModel);

            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            return false;
        } finally {
            db.endTransaction();
        }
    }

    private void deleteJourney(SQLiteDatabase db,
                               TrainPalOrderDetailModel orderDetailModel) {
        // The outward journey must be non-null. The inward journey is skipped when absent or when
        // StringUtil.emptyOrNull rejects its ID, which covers the empty string the writers store
        // for a missing return leg.
        db.execSQL("DELETE FROM tbl_journey where ID=?",
                new Object[]{"" + orderDetailModel.getOutwardJourney().getID()});
        deleteSegment(db, orderDetailModel.getOutwardJourney());
        if (orderDetailModel.getInwardJourney() != null && !StringUtil.emptyOrNull(orderDetailModel.getInwardJourney().getID())) {
            db.execSQL("DELETE FROM tbl_journey where ID=?",
                    new Object[]{"" + orderDetailModel.getInwardJourney().getID()});
            deleteSegment(db, orderDetailModel.getInwardJourney());
        }
    }

    private void deleteSegment(SQLiteDatabase db,
                               TrainPalOrderJourneyModel journeyModel) {
        if (journeyModel.getSegmentList() != null
                && journeyModel.getSegmentList().size() != 0) {
            for (int i = 0; i < journeyModel.getSegmentList().size(); i++) {
                // Deletes by the segment IDs held in the model, not by JourneyID. Segments stored
                // for the journey but missing from the model therefore remain.
                db.execSQL("DELETE FROM tbl_segment where SegmentID='"
                        + journeyModel.getSegmentList().get(i).getSegmentID()
                        + "'");
                deleteTicket(db, journeyModel.getSegmentList().get(i));
            }
        }
    }

    private void deleteTicket(SQLiteDatabase db,
                              TrainPalOrderSegmentModel journeyModel) {
        if (journeyModel.getTickets() != null
                && journeyModel.getTickets().size() != 0) {
            for (int i = 0; i < journeyModel.getTickets().size(); i++) {
                // Tickets go one by one by AccommodationId, taken from the model's ticket list.
                db.execSQL("DELETE FROM tbl_ticket where AccommodationId='"
                        + journeyModel.getTickets().get(i).getAccommodationId()
                        + "'");
            }
        }
    }

    /**
     * Writes through the db field without opening or committing anything, so it must run inside a
     * caller's open transaction. It then cascades into the journey's segments, their tickets, and
     * the journey's rail cards.
     */
    private void insertJourney(TrainPalOrderJourneyModel journeyModel, String OrderID) {

        // Journey e-tickets are stored as JSON, or as an empty string when the list is null or
        // empty. getCursorJourneyModel skips decoding for that empty form.
        String e_tickets = "";
        if (journeyModel.getETickets() != null && journeyModel.getETickets().size() != 0) {
            e_tickets = new Gson().toJson(journeyModel.getETickets());
        }

        // Twenty-five values in tbl_journey column order. OrderID sits between JourneyStatus and
        // RefundableFlag, and IsOpen is stored as "true" or "false".
        db.execSQL(
                "replace into tbl_journey values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        journeyModel.getID(),
                        journeyModel.getOrigin(),
                        journeyModel.getDestination(),
                        journeyModel.getDepartureDate(),
                        journeyModel.getDepartureTime(),
                        journeyModel.getArrivalDate(),
                        journeyModel.getArrivalTime(),
                        journeyModel.getTotalPrice(),
                        journeyModel.getChangeInfo(),
                        journeyModel.getDuration(),
                        journeyModel.getOriginPlatform(),
                        journeyModel.getDestinationPlatform(),
                        journeyModel.getAdultCount() + "",
                        journeyModel.getChildrenCount() + "",
                        journeyModel.getFareSrc(),
                        journeyModel.getTicketType(),
                        journeyModel.getTicketName(),
                        journeyModel.getValidPeriod(),
                        journeyModel.getDescription(),
                        journeyModel.getFareClass(),
                        journeyModel.getJourneyStatus(),
                        OrderID, journeyModel.isRefundableFlag() + "",
                        journeyModel.isOpen()+"", e_tickets});
        // Segments and rail cards are linked to this journey's ID. Null or empty lists write
        // nothing.
        if (journeyModel.getSegmentList() != null
                && journeyModel.getSegmentList().size() != 0) {
            for (int i = 0; i < journeyModel.getSegmentList().size(); i++) {
                insertSegmentList(journeyModel.getSegmentList().get(i), journeyModel.getID());
            }
        }

        if (journeyModel.getRailCards() != null
                && journeyModel.getRailCards().size() != 0) {
            for (int i = 0; i < journeyModel.getRailCards().size(); i++) {
                insertGarvoRiaList(journeyModel.getRailCards().get(i),
                        journeyModel.getID());
            }
        }
    }

    private void insertSegmentList(TrainPalOrderSegmentModel segmentModel, String ID) {
        // Eighteen values in tbl_segment column order. The segment ID becomes text, for example 7
        // as "7", which getCursorSegmentModel parses back with Integer.valueOf.
        db.execSQL(
                "replace into tbl_segment values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        segmentModel.getSegmentID() + "",
                        segmentModel.getSegmentStatus(),
                        segmentModel.getMode(),
                        segmentModel.getDestinationArrivalTime(),
                        segmentModel.getOriginDepartureTime(),
                        segmentModel.getDuration(),
                        segmentModel.getOperatorCompany(),
                        segmentModel.getTrainID(),
                        segmentModel.getDeparture(),
                        segmentModel.getArrival(),
                        segmentModel.getDepartureCode(),
                        segmentModel.getArrivalCode(),
                        segmentModel.getUndergroundMessage(),
                        segmentModel.getDestinationInstants(),
                        segmentModel.getTicketCode(), ID,
                        segmentModel.getDestinationArrivalDateTime(), segmentModel.getOriginDepartureDateTime()});
        // Each ticket gets the same text form of the segment ID, which is the value
        // getTrainTicketModel later filters on.
        if (segmentModel.getTickets() != null
                && segmentModel.getTickets().size() != 0) {
            for (int i = 0; i < segmentModel.getTickets().size(); i++) {
                insertTicketList(segmentModel.getTickets().get(i),
                        segmentModel.getSegmentID() + "");
            }
        }
    }

    private void insertTicketList(TrainPalOrderTicketModel ticketModel,
                                  String segmentID) {
        // RefundPolicy is written as NULL, so getCursorTicketModel hands the text "null" to
        // PubFun.stringToArrayList when reading. PassengerID is stored as text and parsed back as
        // a long.
        db.execSQL(
                "replace into tbl_ticket values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        ticketModel.getAccommodationId() + "",
                        null,
                        ticketModel.getTicketStatus(),
                        ticketModel.getPassengerType(),
                        ticketModel.getSeatType(),
                        ticketModel.getPositionCode(),
                        ticketModel.getCoachNumber(),
                        ticketModel.getSeatNumber(), segmentID,
                        ticketModel.getPassengerID() + ""});
    }

    private void insertGarvoRiaList(TrainPalOrderGarvoRiaModel garvoRiaModel,
                                    String journeyID) {
        // The ID is turned into text with +"", while CardCount is bound as returned.
        // getCursorGarvoRiaModel later parses CardCount back with Integer.valueOf.
        db.execSQL(
                "replace into tbl_garvoria values(?,?,?,?,?,?)",
                new Object[]{
                        garvoRiaModel.getID() + "",
                        garvoRiaModel.getName(),
                        garvoRiaModel.getCardCode(),
                        garvoRiaModel.getCardCount(),
                        garvoRiaModel.getDescrption(),
                        journeyID});
    }

    /**
     * Sets the outward journey only when a row matches both the order's ID and the journey ID;
     * otherwise the model keeps the outward journey it already had. Segments and rail cards are
     * then loaded into the journey object that is now attached.
     */
    public void getTrainJourneyModelOut(SQLiteDatabase db,
                                        TrainPalOrderDetailModel trainPalOrderDetailModel, String id) {
        TrainPalOrderJourneyModel journeyModel;
        Cursor c = db
                .rawQuery("select * from tbl_journey where OrderID=? and ID=?",
                        new String[]{"" + trainPalOrderDetailModel.getID(), "" + id});

        // ID is the primary key, so this loop runs at most once.
        if (c.moveToFirst()) {
            do {
                journeyModel = getCursorJourneyModel(c);
                trainPalOrderDetailModel.setOutwardJourney(journeyModel);
                getTrainSegmentModel(db, journeyModel);
                getTrainGarvoRiaModel(db, journeyModel);
            } while (c.moveToNext());
        }

        // Only the cursor is closed. The handle belongs to the caller.
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    /**
     * Mirrors the outward lookup but fills the inward journey. The callers use it only when
     * StringUtil.emptyOrNull rejects the stored InwardJourney value.
     */
    public void getTrainJourneyModelIn(SQLiteDatabase db,
                                       TrainPalOrderDetailModel trainPalOrderDetailModel, String id) {
        TrainPalOrderJourneyModel journeyModel;
        Cursor c = db
                .rawQuery("select * from tbl_journey where OrderID=? and ID=?",
                        new String[]{"" + trainPalOrderDetailModel.getID(), "" + id});
        if (c.moveToFirst()) {
            do {

                journeyModel = getCursorJourneyModel(c);
                trainPalOrderDetailModel.setInwardJourney(journeyModel);
                getTrainSegmentModel(db, journeyModel);
                getTrainGarvoRiaModel(db, journeyModel);

            } while (c.moveToNext());
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    /**
     * Always sets a list on the journey, empty when no segment row points at it. Each segment gets
     * its tickets before it is added.
     */
    public void getTrainSegmentModel(SQLiteDatabase db,
                                     TrainPalOrderJourneyModel journeyModel) {
        TrainPalOrderSegmentModel segmentModel;
        List<TrainPalOrderSegmentModel> segmentModels = new ArrayList<TrainPalOrderSegmentModel>();
        Cursor c = db.rawQuery("select * from tbl_segment where JourneyID=?",
                new String[]{"" + journeyModel.getID()});

        if (c.moveToFirst()) {
            do {
                segmentModel = getCursorSegmentModel(c);
                getTrainTicketModel(db, segmentModel);
                segmentModels.add(segmentModel);
            } while (c.moveToNext());
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
        journeyModel.setSegmentList(segmentModels);
    }

    public void getTrainTicketModel(SQLiteDatabase db,
                                    TrainPalOrderSegmentModel segmentModel) {
        TrainPalOrderTicketModel ticketModel;
        List<TrainPalOrderTicketModel> ticketModels = new ArrayList<TrainPalOrderTicketModel>();
        // The segment ID is joined into the SQL as a quoted string, matching the text form
        // insertSegmentList stored.
        Cursor c = db.rawQuery("select * from tbl_ticket where " + "SegmentID='"
                + segmentModel.getSegmentID() + "'", null);

        if (c.moveToFirst()) {
            do {
                ticketModel = getCursorTicketModel(c);
                ticketModels.add(ticketModel);
            } while (c.moveToNext());
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
        segmentModel.setTickets(ticketModels);
    }

    /**
     * Replaces the journey's rail card list with the stored rows, or an empty list when there are
     * none.
     */
    public void getTrainGarvoRiaModel(SQLiteDatabase db,
                                      TrainPalOrderJourneyModel journeyModel) {
        TrainPalOrderGarvoRiaModel garvoRiaModel;
        List<TrainPalOrderGarvoRiaModel> garvoRiaModels = new ArrayList<TrainPalOrderGarvoRiaModel>();
        Cursor c = db.rawQuery("select * from tbl_garvoria where JourneyID=?",
                new String[]{"" + journeyModel.getID()});

        if (c.moveToFirst()) {
            do {
                garvoRiaModel = getCursorGarvoRiaModel(c);
                garvoRiaModels.add(garvoRiaModel);
            } while (c.moveToNext());
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
        journeyModel.setRailCards(garvoRiaModels);
    }

    /**
     * Loads every tbl_mticket row of the journey into the model's ticket list. The caller's handle
     * stays open.
     */
    public void getTrainMTicketDetail(SQLiteDatabase db,
                                      String journeyID, TrainmTicketDetailsResponseDataModel mTicket) {
        TrainmTicketDetailsModel segmentModel;
        List<TrainmTicketDetailsModel> segmentModels = new ArrayList<TrainmTicketDetailsModel>();
        Cursor c = db.rawQuery("select * from tbl_mticket where JourneyID=?",
                new String[]{"" + journeyID});

        if (c.moveToFirst()) {
            do {
                segmentModel = getCursorMTicketInfoModel(c);
                segmentModels.add(segmentModel);
            } while (c.moveToNext());
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
        mTicket.setMTickets(segmentModels);
    }

    /****************************************
     * Cursor item to model
     *****************************************/
    private TrainPalSplitOrderDetailResponseDataModel getCursorSplitOrderModel(
            Cursor c) {
        TrainPalSplitOrderDetailResponseDataModel orderDetailModel = new TrainPalSplitOrderDetailResponseDataModel();
        // SplitOrderID, OrderPrice and MTicketBindStatus are parsed without a guard. A malformed
        // or NULL value throws, and the calling read method then returns null.
        orderDetailModel.setSplitOrderID(Long.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("SplitOrderID")))));
        orderDetailModel
                .setOrderState(String.valueOf(c.getString(c
                        .getColumnIndex("OrderState"))));
        // Boolean.valueOf gives true only for text equal to "true", ignoring case. "false" and
        // "null" both give false.
        orderDetailModel.setRefundableFlag(Boolean.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("RefundableFlag")))));
        orderDetailModel.setOrderPrice(Double.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("OrderPrice")))));
        orderDetailModel.setSplitCtripOrderID(Long.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("SplitCtripOrderID")))));

        try {
            orderDetailModel.setNeedBind(Boolean.valueOf(String.valueOf(c
                    .getString(c.getColumnIndex("NeedBind")))));
        } catch (Exception ex) {
            orderDetailModel.setNeedBind(false);
        }

        try {
            orderDetailModel.setSplitCtripOrderID(Long.valueOf(String
                    .valueOf(c.getString(c
                            .getColumnIndex("SplitCtripOrderID")))));
        } catch (Exception ex) {
            orderDetailModel.setSplitCtripOrderID(0L);
        }
        // JourneyMode is Gson JSON of TrainSplitJourneyModeModel. A decode failure leaves the
        // field unset.
        try {
            Type tt = new TypeToken<TrainSplitJourneyModeModel>() {
            }.getType();
            orderDetailModel.setJourneyMode(new Gson().fromJson(c.getString(c.getColumnIndex("JourneyMode")),
                    tt));
        } catch (Exception ex) {

        }
        orderDetailModel.setTicketingOption(String.valueOf(c
                .getString(c.getColumnIndex("TicketingOption"))));
        // The bind status was stored as integer text, for example 1 as "1", and is parsed back to
        // 1.
        orderDetailModel.setMTicketBindStatus(Integer.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("MTicketBindStatus")))));
        orderDetailModel.setPurchasedDate(String.valueOf(c
                .getString(c.getColumnIndex("PurchasedDate"))));
        return orderDetailModel;
    }

    /**
     * Shared by tbl_order, tbl_order_ex_split and tbl_order_ex_single, whose column sets differ.
     * The guarded reads let a column that one table lacks fall back to a default instead of
     * failing the whole row.
     */
    private TrainPalOrderDetailModel getCursorOrderModel(Cursor c) {
        TrainPalOrderDetailModel orderDetailModel = new TrainPalOrderDetailModel();
        // ID was stored as the text of a long, for example 123 as "123", and is parsed back here.
        // The journey lookups later turn it into "123" again to match OrderID.
        orderDetailModel.setID(Long.valueOf(String.valueOf(c.getString(c
                .getColumnIndex("ID")))));
        // OrderType is parsed as an integer, so a NULL column, seen as "null", throws.
        orderDetailModel.setOrderType(Integer.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("OrderType")))));
        orderDetailModel.setEmail(String.valueOf(c.getString(c
                .getColumnIndex("Email"))));
        orderDetailModel.setTransactionID(String.valueOf(c.getString(c
                .getColumnIndex("TransactionID"))));
        orderDetailModel.setOperator(String.valueOf(c.getString(c
                .getColumnIndex("Operator"))));
        orderDetailModel.setCancelable(Boolean.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("Cancelable")))));
        orderDetailModel.setOrderState(String.valueOf(c.getString(c
                .getColumnIndex("OrderState"))));
        orderDetailModel.setRefundableFlag(Boolean.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("RefundableFlag")))));

        try {
            orderDetailModel.setNeedBind(Boolean.valueOf(String.valueOf(c
                    .getString(c.getColumnIndex("NeedBind")))));
        } catch (Exception ex) {
            orderDetailModel.setNeedBind(false);
        }

        // getColumnIndex returns -1 for CountryCode and Currency in the two ex tables, and reading
        // that index throws. Both fields then fall back to empty strings.
        try {
            orderDetailModel.setCountryCode(String.valueOf(c
                    .getString(c.getColumnIndex("CountryCode"))));
            orderDetailModel.setCurrency(String.valueOf(c
                    .getString(c.getColumnIndex("Currency"))));
        } catch (Exception ex) {
            orderDetailModel.setCountryCode("");
            orderDetailModel.setCurrency("");
        }

        // Only tbl_order has an ETicketList column. For the other tables the failure is ignored
        // and the field keeps its default.
        try {
            Type tt = new TypeToken<List<TPEUETicketModel>>() {
            }.getType();
            orderDetailModel.setETicketList(new Gson().fromJson(c.getString(c.getColumnIndex("ETicketList")),
                    tt));
        } catch (Exception ex) {
        }

        // Gson decodes an empty stored string to null. A parsing error or a missing column, as in
        // tbl_order_ex_split, gives an empty list instead.
        try {
            Type tt = new TypeToken<List<TPUKETicketModel>>() {
            }.getType();
            orderDetailModel.setETickets(new Gson().fromJson(c.getString(c.getColumnIndex("ETickets")),
                    tt));
        } catch (Exception ex) {
            orderDetailModel.setETickets(new ArrayList<TPUKETicketModel>());
        }

        // OrderPrice has no guard and must parse as a double.
        orderDetailModel.setOrderPrice(Double.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("OrderPrice")))));
        // A value that does not parse as a long, including a NULL seen as "null", falls back to 0.
        try {
            orderDetailModel.setCtripOrderID(Long.valueOf(String.valueOf(c
                    .getString(c.getColumnIndex("CtripOrderID")))));
        } catch (Exception e) {
            orderDetailModel.setCtripOrderID(0L);
        }
        // TicketCode holds a JSON array or an empty string. The empty string decodes to null, and
        // a parsing error leaves the field unset.
        try {
            Type tt = new TypeToken<List<String>>() {
            }.getType();
            orderDetailModel.setTicketCode(new Gson().fromJson(c.getString(c.getColumnIndex("TicketCode")),
                    tt));
        } catch (Exception ex) {

        }
        orderDetailModel.setTicketingOption(String.valueOf(c.getString(c
                .getColumnIndex("TicketingOption"))));
        orderDetailModel.setMTicketBindStatus(Integer.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("MTicketBindStatus")))));
        orderDetailModel.setPurchasedDate(String.valueOf(c.getString(c
                .getColumnIndex("PurchasedDate"))));
        return orderDetailModel;
    }

    /**
     * Maps one tbl_journey row. Segments and rail cards are attached afterwards by
     * getTrainJourneyModelOut and getTrainJourneyModelIn.
     */
    private TrainPalOrderJourneyModel getCursorJourneyModel(Cursor c) {
        TrainPalOrderJourneyModel journeyModel = new TrainPalOrderJourneyModel();
        journeyModel
                .setID(String.valueOf(c.getString(c.getColumnIndex("ID"))));
        journeyModel.setOrigin(String.valueOf(c.getString(c
                .getColumnIndex("Origin"))));
        journeyModel.setDestination(String.valueOf(c.getString(c
                .getColumnIndex("Destination"))));
        journeyModel.setDepartureDate(String.valueOf(c.getString(c
                .getColumnIndex("DepartureDate"))));
        journeyModel.setDepartureTime(String.valueOf(c.getString(c
                .getColumnIndex("DepartureTime"))));
        journeyModel.setArrivalTime(String.valueOf(c.getString(c
                .getColumnIndex("ArrivalTime"))));
        journeyModel.setArrivalDate(String.valueOf(c.getString(c
                .getColumnIndex("ArrivalDate"))));
        journeyModel.setTotalPrice(String.valueOf(c.getString(c
                .getColumnIndex("TotalPrice"))));
        journeyModel.setChangeInfo(String.valueOf(c.getString(c
                .getColumnIndex("ChangeInfo"))));
        journeyModel.setDuration(String.valueOf(c.getString(c
                .getColumnIndex("Duration"))));
        journeyModel.setOriginPlatform(String.valueOf(c.getString(c
                .getColumnIndex("OriginPlatform"))));
        journeyModel.setDestinationPlatform(String.valueOf(c.getString(c
                .getColumnIndex("DestinationPlatform"))));
        // Counts were stored as integer text, for example 2 as "2", and must parse as integers.
        journeyModel.setAdultCount(Integer.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("AdultCount")))));
        journeyModel.setChildrenCount(Integer.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("ChildrenCount")))));
        journeyModel.setFareSrc(String.valueOf(c.getString(c
                .getColumnIndex("FareSrc"))));
        journeyModel.setTicketType(String.valueOf(c.getString(c
                .getColumnIndex("TicketType"))));
        journeyModel.setTicketName(String.valueOf(c.getString(c
                .getColumnIndex("TicketName"))));
        // ValidPeriod is read as a number and turned back into text, so a stored "30" comes back
        // as "30".
        journeyModel.setValidPeriod(String.valueOf(c.getShort(c
                .getColumnIndex("ValidPeriod"))));
        journeyModel.setDescription(String.valueOf(c.getString(c
                .getColumnIndex("Description"))));
        journeyModel.setFareClass(String.valueOf(c.getString(c
                .getColumnIndex("FareClass"))));
        journeyModel.setJourneyStatus(String.valueOf(c.getString(c
                .getColumnIndex("JourneyStatus"))));
        // Only text equal to "true", ignoring case, gives true, and a NULL column gives false.
        // IsOpen falls back to false when its read throws.
        journeyModel.setRefundableFlag(Boolean.valueOf(c.getString(c
                .getColumnIndex("RefundableFlag"))));
        try {
            journeyModel.setOpen(Boolean.valueOf(c.getString(c
                    .getColumnIndex("IsOpen"))));
        } catch (Exception ex) {
            journeyModel.setOpen(false);
        }

        // A NULL ETickets column becomes "null" here. Decoding is skipped when
        // StringUtil.emptyOrNull rejects the value, and a decode error leaves the list unset.
        String E_tickets = String.valueOf(c.getString(c.getColumnIndex("ETickets")));

        if (!StringUtil.emptyOrNull(E_tickets)) {
            try {
                Type tt = new TypeToken<List<TrainPalOrderJourneyETicketModel>>() {
                }.getType();
                journeyModel.setETickets(new Gson().fromJson(c.getString(c.getColumnIndex("ETickets")),
                        tt));
            } catch (Exception ex) {

            }
        }
        return journeyModel;
    }

    private TrainPalOrderSegmentModel getCursorSegmentModel(Cursor c) {
        TrainPalOrderSegmentModel segmentModel = new TrainPalOrderSegmentModel();
        // SegmentID must be integer text, the form insertSegmentList writes.
        segmentModel.setSegmentID(Integer.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("SegmentID")))));
        segmentModel.setSegmentStatus(String.valueOf(c.getString(c
                .getColumnIndex("SegmentStatus"))));
        segmentModel.setMode(String.valueOf(c.getString(c
                .getColumnIndex("Mode"))));
        segmentModel.setDestinationArrivalTime(String.valueOf(c.getString(c
                .getColumnIndex("DestinationArrivalTime"))));
        segmentModel.setDestinationArrivalDateTime(String.valueOf(c.getString(c
                .getColumnIndex("DestinationArrivalDateTime"))));
        segmentModel.setOriginDepartureTime(String.valueOf(c.getString(c
                .getColumnIndex("OriginDepartureTime"))));
        segmentModel.setOriginDepartureDateTime(String.valueOf(c.getString(c
                .getColumnIndex("OriginDepartureDateTime"))));
        segmentModel.setDuration(String.valueOf(c.getString(c
                .getColumnIndex("Duration"))));
        segmentModel.setOperatorCompany(String.valueOf(c.getString(c
                .getColumnIndex("OperatorCompany"))));
        segmentModel.setTrainID(String.valueOf(c.getString(c
                .getColumnIndex("TrainID"))));
        segmentModel.setDeparture(String.valueOf(c.getString(c
                .getColumnIndex("Departure"))));
        segmentModel.setArrival(String.valueOf(c.getString(c
                .getColumnIndex("Arrival"))));
        segmentModel.setDepartureCode(String.valueOf(c.getString(c
                .getColumnIndex("DepartureCode"))));
        segmentModel.setArrivalCode(String.valueOf(c.getString(c
                .getColumnIndex("ArrivalCode"))));
        segmentModel.setUndergroundMessage(String.valueOf(c.getString(c
                .getColumnIndex("UndergroundMessage"))));
        segmentModel.setDestinationInstants(String.valueOf(c.getString(c
                .getColumnIndex("DestinationInstants"))));
        segmentModel.setTicketCode(String.valueOf(c.getString(c
                .getColumnIndex("TicketCode"))));
        return segmentModel;
    }

    private TrainPalOrderTicketModel getCursorTicketModel(Cursor c) {
        TrainPalOrderTicketModel ticketModel = new TrainPalOrderTicketModel();
        ticketModel.setAccommodationId(Long.valueOf(String.valueOf(c
                .getString(c.getColumnIndex("AccommodationId")))));
        ticketModel
                .setRefundPolicy(PubFun.stringToArrayList(String.valueOf(c
                        .getString(c.getColumnIndex("RefundPolicy")))));
        ticketModel.setTicketStatus(String.valueOf(c.getString(c
                .getColumnIndex("TicketStatus"))));
        // PassengerID is parsed without String.valueOf, so a NULL column reaches Long.valueOf as
        // null and throws NumberFormatException.
        ticketModel.setPassengerID(Long.valueOf(c.getString(c
                .getColumnIndex("PassengerID"))));
        ticketModel.setPassengerType(String.valueOf(c.getString(c
                .getColumnIndex("PassengerType"))));
        ticketModel.setSeatType(String.valueOf(c.getString(c
                .getColumnIndex("SeatType"))));
        ticketModel.setPositionCode(String.valueOf(c.getString(c
                .getColumnIndex("PositionCode"))));
        ticketModel.setCoachNumber(String.valueOf(c.getString(c
                .getColumnIndex("CoachNumber"))));
        ticketModel.setSeatNumber(String.valueOf(c.getString(c
                .getColumnIndex("SeatNumber"))));
        return ticketModel;
    }

    private TrainPalOrderGarvoRiaModel getCursorGarvoRiaModel(Cursor c) {
        TrainPalOrderGarvoRiaModel garvoRiaModel = new TrainPalOrderGarvoRiaModel();
        garvoRiaModel.setID(Long.valueOf(String.valueOf(c.getString(c
                .getColumnIndex("ID")))));
        garvoRiaModel.setName(String.valueOf(c.getString(c
                .getColumnIndex("Name"))));
        garvoRiaModel.setCardCode(String.valueOf(c.getString(c
                .getColumnIndex("CardCode"))));
        // CardCount must parse as an integer; anything else throws to the calling reader.
        garvoRiaModel.setCardCount(Integer.valueOf(c.getString(c
                .getColumnIndex("CardCount"))));
        garvoRiaModel.setDescrption(String.valueOf(c.getString(c
                .getColumnIndex("Descrption"))));
        return garvoRiaModel;
    }

    /**
     * Reads the scalar columns only; getTrainMTicketDetail fills the ticket list afterwards.
     * AdultCount and ChildrenCount must be integer text, and TotalPrice, such as "12.5", must
     * parse as a double.
     */
    private TrainmTicketDetailsResponseDataModel getCursorMTicketModel(
            Cursor c) {
        TrainmTicketDetailsResponseDataModel garvoRiaModel = new TrainmTicketDetailsResponseDataModel();
        garvoRiaModel.setJourneyID(String.valueOf(c.getString(c.getColumnIndex("JourneyID"))));
        garvoRiaModel.setJourneyType(String.valueOf(c.getString(c.getColumnIndex("JourneyType"))));
        garvoRiaModel.setOrigin(String.valueOf(c.getString(c.getColumnIndex("Origin"))));
        garvoRiaModel.setDestination(String.valueOf(c.getString(c.getColumnIndex("Destination"))));
        garvoRiaModel.setDepartureDate(String.valueOf(c.getString(c.getColumnIndex("DepartureDate"))));
        garvoRiaModel.setArrivalDate(String.valueOf(c.getString(c.getColumnIndex("ArrivalDate"))));
        garvoRiaModel.setAdultCount(Integer.valueOf(String.valueOf(c.getString(c.getColumnIndex("AdultCount")))));
        garvoRiaModel.setChildrenCount(Integer.valueOf(String.valueOf(c.getString(c.getColumnIndex("ChildrenCount")))));
        garvoRiaModel.setTotalPrice(Double.valueOf(String.valueOf(c.getString(c.getColumnIndex("TotalPrice")))));
        garvoRiaModel.setTransactionId(String.valueOf(c.getString(c.getColumnIndex("TransactionId"))));
        return garvoRiaModel;
    }

    private TrainmTicketDetailsModel getCursorMTicketInfoModel(
            Cursor c) {
        // Maps one tbl_mticket row. Every column except Price stays text, and the row's JourneyID
        // is not copied into the model.
        TrainmTicketDetailsModel segmentModel = new TrainmTicketDetailsModel();

        segmentModel.setFareID(String.valueOf(c.getString(c
                .getColumnIndex("FareID"))));
        segmentModel.setRailCards(String.valueOf(c.getString(c
                .getColumnIndex("RailCards"))));
        segmentModel.setTicketNumber(String.valueOf(c.getString(c
                .getColumnIndex("TicketNumber"))));
        segmentModel.setTicketType(String.valueOf(c.getString(c
                .getColumnIndex("TicketType"))));
        segmentModel.setTicketName(String.valueOf(c.getString(c
                .getColumnIndex("TicketName"))));
        segmentModel.setCouponStatus(String.valueOf(c.getString(c
                .getColumnIndex("CouponStatus"))));
        segmentModel.setPassengerName(String.valueOf(c.getString(c
                .getColumnIndex("PassengerName"))));
        segmentModel.setPassengerType(String.valueOf(c.getString(c
                .getColumnIndex("PassengerType"))));
        segmentModel.setPurchasedDate(String.valueOf(c.getString(c
                .getColumnIndex("PurchasedDate"))));
        segmentModel.setActivatedDate(String.valueOf(c.getString(c
                .getColumnIndex("ActivatedDate"))));
        segmentModel.setValidityFrom(String.valueOf(c.getString(c
                .getColumnIndex("ValidityFrom"))));
        segmentModel.setValidityUntil(String.valueOf(c.getString(c
                .getColumnIndex("ValidityUntil"))));
        segmentModel.setPrice(Double.valueOf(String.valueOf(c.getString(c
                .getColumnIndex("Price")))));
        segmentModel.setFareClass(String.valueOf(c.getString(c
                .getColumnIndex("FareClass"))));
        segmentModel.setTravellerAndClass(String.valueOf(c.getString(c
                .getColumnIndex("TravellerAndClass"))));
        segmentModel.setMandatoryReservation(String.valueOf(c.getString(c
                .getColumnIndex("MandatoryReservation"))));
        segmentModel.setRouteDescrption(String.valueOf(c.getString(c
                .getColumnIndex("RouteDescrption"))));
        segmentModel.setTicketUrl(String.valueOf(c.getString(c
                .getColumnIndex("TicketUrl"))));
        segmentModel.setWaterMarkSeed(String.valueOf(c.getString(c
                .getColumnIndex("WaterMarkSeed"))));
        return segmentModel;
    }


    /**
     * 是否存在此字段
     *
     * @param tableName
     * @param columnName
     * @return
     */
    private boolean checkColumnExists(String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            db = dbManage.openDatabase();
            db.beginTransaction();

            // sqlite_master keeps each table's CREATE statement, so LIKE '%column%' tests whether
            // the name appears anywhere in that text. For example, 'ETickets' is found in
            // tbl_order_ex_single's statement. SQLite's LIKE ignores ASCII case by default, and
            // any substring match counts.
            String selectString = "select * from sqlite_master where name = ? and sql like ?";
            cursor = db.rawQuery(selectString, new String[]{tableName,
                    "%" + columnName + "%"});

            if (cursor != null && cursor.moveToFirst()) {
                result = true;
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // A failure is reported through ServiceInfoUtil and the result stays false, which
            // updateClearOrder treats as a missing column.
            ServiceInfoUtil.pushApiLog("FATAL",
                    "", "",
                    "checkColumnExists", "", "");
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                dbManage.closeSQLiteDatabase();
            }

        }

        return result;
    }

    /**
     * 检查是否需要删除
     *
     * @return
     */
    public boolean updateClearOrder() {
        // 看是否有OrderType字段
        if (!checkColumnExists("tbl_order", "OrderType")) {
            // The checks run in order, and the first missing column triggers the rebuild and ends
            // the method. deleteOrder must come before initOrderDB, because CREATE TABLE IF NOT
            // EXISTS would otherwise keep the old table. All ten tables, the M ticket ones
            // included, lose their rows.
            deleteOrder();
            initOrderDB();
            return true;
        }
        if (!checkColumnExists("tbl_order", "CtripOrderID")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order", "TicketingOption")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order", "NeedBind")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order", "CountryCode")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order", "Currency")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order", "ETicketList")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order", "ETickets")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        if (!checkColumnExists("tbl_order_ex_single", "ETickets")) {
            deleteOrder();
            initOrderDB();
            return true;
        }

        // tbl_journey's ValidPeriod column is checked through the helper, which rebuilds on the
        // same terms.
        if (checkUpdateOrderDB("tbl_journey", "ValidPeriod"))
            return true;

        // Every path returns true, so the result does not show whether a rebuild happened.
        return true;
    }

    /**
     * Returns true only when the column was missing and the tables were dropped and created again,
     * and false when the column was found.
     */
    private boolean checkUpdateOrderDB(String tableName, String columnName) {
        // 看是否有该字段，没有则重建表
        if (!checkColumnExists(tableName, columnName)) {
            deleteOrder();
            initOrderDB();
            return true;
        }
        return false;
    }
}
