/*
 * Maps split-order detail entities to rows of the SQLite table table_split_order_detail and back,
 * as a greenDAO AbstractDao keyed by a Long held in the _id column. Plain strings, numbers and
 * booleans go straight into columns, while list and object fields become text through converter
 * instances that the constructor builds and that the bind and read methods share. Writing runs
 * through bindValues, which fills statement parameters 1 to 22. Reading runs through readEntity,
 * which takes the same fields back from cursor columns offset+0 to offset+21. The property
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must stay in
 * step, because every method addresses columns by position only.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.HighLevelOrderInfoModel;
import com.eltatro.base.model.business.OrderRefundItemModel;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.RebookRecordModel;
import com.eltatro.base.model.business.TPOrderPlusBusModel;
import com.eltatro.base.model.business.split.TrainSplitJourneyModeModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converter.HighLevelOrderConverter;
import app.converter.OrderRefundItemConverter;
import app.converter.RebookRecordConverter;
import app.converter.TrainPalOrderDetailConverter;
import app.converter.PriceDetailConverter;
import app.converter.TPOrderPlusBusConverter;
import app.converter.TrainSplitJourneyModeConverter;

import app.db.session.PalDaoSession;

/**
 * DAO for table "table_split_order_detail".
 */
public class TrainPalSplitOrderDetailResponseDataModelDao extends AbstractDao<TrainPalSplitOrderDetailResponseDataModel, Long> {

    /**
     * createTable and dropTable spell the same table name as a literal instead of using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "table_split_order_detail";
    /**
     * Passed into each PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns the proxied result or returns early instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TrainPalSplitOrderDetailResponseDataModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SplitOrderID;
        public final static Property SplitCtripOrderID;
        public final static Property TicketingOption;
        public final static Property MTicketBindStatus;
        public final static Property PurchasedDate;
        public final static Property OrderState;
        public final static Property RefundableFlag;
        public final static Property OrderPrice;
        public final static Property IsNeedBind;
        public final static Property TicketPrice;
        public final static Property TicketMode;
        public final static Property JourneyMode;
        public final static Property ContactName;
        public final static Property RebookRecord;
        public final static Property IsExchangeOrder;
        public final static Property ExchangeableFlag;
        public final static Property DonateAmount;
        public final static Property PriceDetails;
        public final static Property IsCancelled;
        public final static Property OrderRefundItemList;
        public final static Property HighLevelOrderInfo;
        public final static Property PlusBusInfo;

        static {
            // The AppMethodBeat.i and AppMethodBeat.o calls carry the same number, and each one
            // brackets a single method or block; every early return below also calls o first, so
            // the pairs stay balanced.
            AppMethodBeat.i(1109);
            // Arguments are ordinal, Java type, property name, primary-key flag and column name;
            // only this property sets the key flag, and it maps to _id, so the ordinal also gives
            // the cursor column offset (ordinal 0 is read at offset+0).
            SplitOrderID = new Property(0, long.class, "SplitOrderID", true, "_id");
            SplitCtripOrderID = new Property(1, long.class, "SplitCtripOrderID", false, "SPLIT_CTRIP_ORDER_ID");
            TicketingOption = new Property(2, String.class, "TicketingOption", false, "TICKETING_OPTION");
            MTicketBindStatus = new Property(3, int.class, "MTicketBindStatus", false, "MTICKET_BIND_STATUS");
            PurchasedDate = new Property(4, String.class, "PurchasedDate", false, "PURCHASED_DATE");
            OrderState = new Property(5, String.class, "OrderState", false, "ORDER_STATE");
            RefundableFlag = new Property(6, boolean.class, "RefundableFlag", false, "REFUNDABLE_FLAG");
            OrderPrice = new Property(7, double.class, "OrderPrice", false, "ORDER_PRICE");
            // The property name starts in lower case while the column is IS_NEED_BIND; queries
            // built on this Property use the column name given here.
            IsNeedBind = new Property(8, boolean.class, "isNeedBind", false, "IS_NEED_BIND");
            TicketPrice = new Property(9, double.class, "TicketPrice", false, "TICKET_PRICE");
            TicketMode = new Property(10, String.class, "TicketMode", false, "TICKET_MODE");
            JourneyMode = new Property(11, String.class, "JourneyMode", false, "JOURNEY_MODE");
            ContactName = new Property(12, String.class, "ContactName", false, "CONTACT_NAME");
            RebookRecord = new Property(13, String.class, "RebookRecord", false, "REBOOK_RECORD");
            IsExchangeOrder = new Property(14, boolean.class, "IsExchangeOrder", false, "IS_EXCHANGE_ORDER");
            ExchangeableFlag = new Property(15, boolean.class, "ExchangeableFlag", false, "EXCHANGEABLE_FLAG");
            DonateAmount = new Property(16, double.class, "DonateAmount", false, "DONATE_AMOUNT");
            PriceDetails = new Property(17, String.class, "PriceDetails", false, "PRICE_DETAILS");
            IsCancelled = new Property(18, boolean.class, "IsCancelled", false, "IS_CANCELLED");
            OrderRefundItemList = new Property(19, String.class, "OrderRefundItemList", false, "ORDER_REFUND_ITEM_LIST");
            HighLevelOrderInfo = new Property(20, String.class, "HighLevelOrderInfo", false, "HIGH_LEVEL_ORDER_INFO");
            // Ordinal 21 is the last of 22 properties, which matches the 22 bind parameters and
            // the 22 columns created below.
            PlusBusInfo = new Property(21, String.class, "plusBusInfo", false, "PLUS_BUS_INFO");
            AppMethodBeat.o(1109);
        }
    }

    /**
     * Each converter is built once per DAO instance. Both bindValues overloads use it to write and
     * both readEntity overloads use it to read, so one converter always handles both directions of
     * its column.
     */
    private final TrainPalOrderDetailConverter ticketModeConverter;
    private final TrainSplitJourneyModeConverter journeyModeConverter;
    private final RebookRecordConverter rebookRecordConverter;
    private final PriceDetailConverter priceDetailsConverter;
    private final OrderRefundItemConverter orderRefundItemConverter;
    private final HighLevelOrderConverter highLevelOrderInfoConverter;
    private final TPOrderPlusBusConverter plusBusInfoConverter;

    /**
     * super receives the config and session before the converters are created; the converters are
     * final and are never replaced after construction.
     */
    public TrainPalSplitOrderDetailResponseDataModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(1111);
        ticketModeConverter = new TrainPalOrderDetailConverter();
        journeyModeConverter = new TrainSplitJourneyModeConverter();
        rebookRecordConverter = new RebookRecordConverter();
        priceDetailsConverter = new PriceDetailConverter();
        orderRefundItemConverter = new OrderRefundItemConverter();
        highLevelOrderInfoConverter = new HighLevelOrderConverter();
        plusBusInfoConverter = new TPOrderPlusBusConverter();
        AppMethodBeat.o(1111);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(1112);
        // Static methods pass null as the target and true as the static flag, and the boolean
        // argument is boxed as a Byte of 1 or 0; a supported result skips table creation entirely.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19915, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1112);
            return;
        }
        // With ifNotExists set, a repeated call leaves an existing table alone; without it, SQLite
        // rejects CREATE TABLE for a table that already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields, booleans included, get NOT NULL INTEGER or REAL columns, while strings
        // and converted objects get nullable TEXT; "_id INTEGER PRIMARY KEY" makes _id the SQLite
        // rowid, which updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"table_split_order_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: SplitOrderID
                "\"SPLIT_CTRIP_ORDER_ID\" INTEGER NOT NULL ," + // 1: SplitCtripOrderID
                "\"TICKETING_OPTION\" TEXT," + // 2: TicketingOption
                "\"MTICKET_BIND_STATUS\" INTEGER NOT NULL ," + // 3: MTicketBindStatus
                "\"PURCHASED_DATE\" TEXT," + // 4: PurchasedDate
                "\"ORDER_STATE\" TEXT," + // 5: OrderState
                "\"REFUNDABLE_FLAG\" INTEGER NOT NULL ," + // 6: RefundableFlag
                "\"ORDER_PRICE\" REAL NOT NULL ," + // 7: OrderPrice
                "\"IS_NEED_BIND\" INTEGER NOT NULL ," + // 8: isNeedBind
                "\"TICKET_PRICE\" REAL NOT NULL ," + // 9: TicketPrice
                "\"TICKET_MODE\" TEXT," + // 10: TicketMode
                "\"JOURNEY_MODE\" TEXT," + // 11: JourneyMode
                "\"CONTACT_NAME\" TEXT," + // 12: ContactName
                "\"REBOOK_RECORD\" TEXT," + // 13: RebookRecord
                "\"IS_EXCHANGE_ORDER\" INTEGER NOT NULL ," + // 14: IsExchangeOrder
                "\"EXCHANGEABLE_FLAG\" INTEGER NOT NULL ," + // 15: ExchangeableFlag
                "\"DONATE_AMOUNT\" REAL NOT NULL ," + // 16: DonateAmount
                "\"PRICE_DETAILS\" TEXT," + // 17: PriceDetails
                "\"IS_CANCELLED\" INTEGER NOT NULL ," + // 18: IsCancelled
                "\"ORDER_REFUND_ITEM_LIST\" TEXT," + // 19: OrderRefundItemList
                "\"HIGH_LEVEL_ORDER_INFO\" TEXT," + // 20: HighLevelOrderInfo
                "\"PLUS_BUS_INFO\" TEXT);"); // 21: PlusBusInfo
        AppMethodBeat.o(1112);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(1113);
        // A supported patch result returns before any SQL runs, so the table is left in place.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19916, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1113);
            return;
        }
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_split_order_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(1113);
    }

    /**
     * Writes one entity into a greenDAO DatabaseStatement for insert or update; the
     * SQLiteStatement overload below has the same steps, and a change to one must be copied to the
     * other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TrainPalSplitOrderDetailResponseDataModel entity) {
        AppMethodBeat.i(1114);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19917, new Class[]{DatabaseStatement.class, TrainPalSplitOrderDetailResponseDataModel.class}).isSupported) {
            AppMethodBeat.o(1114);
            return;
        }
        // Clearing first resets every parameter to NULL, so a null field that is skipped below
        // stores NULL instead of a value left over from the previous row bound to a reused
        // statement.
        stmt.clearBindings();
        // Parameter indexes are 1-based, so property ordinal n goes to parameter n+1; TicketMode,
        // ordinal 10, is bound at 11.
        stmt.bindLong(1, entity.getSplitOrderID());
        stmt.bindLong(2, entity.getSplitCtripOrderID());

        String TicketingOption = entity.getTicketingOption();
        if (TicketingOption != null) {
            stmt.bindString(3, TicketingOption);
        }
        stmt.bindLong(4, entity.getMTicketBindStatus());

        String PurchasedDate = entity.getPurchasedDate();
        if (PurchasedDate != null) {
            stmt.bindString(5, PurchasedDate);
        }

        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(6, OrderState);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(7, entity.getRefundableFlag() ? 1L : 0L);
        stmt.bindDouble(8, entity.getOrderPrice());
        stmt.bindLong(9, entity.getIsNeedBind() ? 1L : 0L);
        stmt.bindDouble(10, entity.getTicketPrice());

        // Only null is skipped; an empty list still goes through toJson, so after a round trip a
        // null list and an empty list stay different.
        List<TrainPalOrderDetailModel> TicketMode = entity.getTicketMode();
        if (TicketMode != null) {
            stmt.bindString(11, ticketModeConverter.toJson(TicketMode));
        }

        TrainSplitJourneyModeModel JourneyMode = entity.getJourneyMode();
        if (JourneyMode != null) {
            // Object fields use the converter's convertToDatabaseValue, while list fields use
            // toJson; readEntity pairs each with convertToEntityProperty or fromJson for the same
            // column.
            stmt.bindString(12, journeyModeConverter.convertToDatabaseValue(JourneyMode));
        }

        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(13, ContactName);
        }

        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(14, rebookRecordConverter.toJson(RebookRecord));
        }
        stmt.bindLong(15, entity.getIsExchangeOrder() ? 1L : 0L);
        stmt.bindLong(16, entity.getExchangeableFlag() ? 1L : 0L);
        // Doubles go into REAL NOT NULL columns through bindDouble, with no null check because the
        // values come from primitive getters here.
        stmt.bindDouble(17, entity.getDonateAmount());

        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(18, priceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(19, entity.getIsCancelled() ? 1L : 0L);

        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(20, orderRefundItemConverter.toJson(OrderRefundItemList));
        }

        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            // This column alone uses the toJson5 and fromJson5 pair of its converter.
            stmt.bindString(21, highLevelOrderInfoConverter.toJson5(HighLevelOrderInfo));
        }

        TPOrderPlusBusModel PlusBusInfo = entity.getPlusBusInfo();
        if (PlusBusInfo != null) {
            // Parameter 22 is the last and matches column PLUS_BUS_INFO at cursor offset+21.
            stmt.bindString(22, plusBusInfoConverter.convertToDatabaseValue(PlusBusInfo));
        }
        AppMethodBeat.o(1114);
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must list identical indexes and converters or rows would differ depending on which path
     * wrote them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TrainPalSplitOrderDetailResponseDataModel entity) {
        AppMethodBeat.i(1115);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19918, new Class[]{SQLiteStatement.class, TrainPalSplitOrderDetailResponseDataModel.class}).isSupported) {
            AppMethodBeat.o(1115);
            return;
        }
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSplitOrderID());
        stmt.bindLong(2, entity.getSplitCtripOrderID());

        String TicketingOption = entity.getTicketingOption();
        if (TicketingOption != null) {
            stmt.bindString(3, TicketingOption);
        }
        stmt.bindLong(4, entity.getMTicketBindStatus());

        String PurchasedDate = entity.getPurchasedDate();
        if (PurchasedDate != null) {
            stmt.bindString(5, PurchasedDate);
        }

        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(6, OrderState);
        }
        stmt.bindLong(7, entity.getRefundableFlag() ? 1L : 0L);
        stmt.bindDouble(8, entity.getOrderPrice());
        stmt.bindLong(9, entity.getIsNeedBind() ? 1L : 0L);
        stmt.bindDouble(10, entity.getTicketPrice());

        List<TrainPalOrderDetailModel> TicketMode = entity.getTicketMode();
        if (TicketMode != null) {
            // Uses the same converter instance as the other overload, so both paths write the same
            // text for the same list.
            stmt.bindString(11, ticketModeConverter.toJson(TicketMode));
        }

        TrainSplitJourneyModeModel JourneyMode = entity.getJourneyMode();
        if (JourneyMode != null) {
            stmt.bindString(12, journeyModeConverter.convertToDatabaseValue(JourneyMode));
        }

        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(13, ContactName);
        }

        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(14, rebookRecordConverter.toJson(RebookRecord));
        }
        stmt.bindLong(15, entity.getIsExchangeOrder() ? 1L : 0L);
        stmt.bindLong(16, entity.getExchangeableFlag() ? 1L : 0L);
        stmt.bindDouble(17, entity.getDonateAmount());

        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(18, priceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(19, entity.getIsCancelled() ? 1L : 0L);

        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(20, orderRefundItemConverter.toJson(OrderRefundItemList));
        }

        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            stmt.bindString(21, highLevelOrderInfoConverter.toJson5(HighLevelOrderInfo));
        }

        TPOrderPlusBusModel PlusBusInfo = entity.getPlusBusInfo();
        if (PlusBusInfo != null) {
            // Ends on parameter 22, matching the DatabaseStatement overload.
            stmt.bindString(22, plusBusInfoConverter.convertToDatabaseValue(PlusBusInfo));
        }
        AppMethodBeat.o(1115);
    }

    /**
     * offset is the cursor column where this entity's columns begin; a query on this table alone
     * uses 0, and a joined query can use a later start column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1116);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19919, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Long l = (Long) proxyResult.result;
            AppMethodBeat.o(1116);
            return l;
        }
        // The key is the first of the entity's columns and is boxed into a Long; with offset 5 it
        // is read from column 5.
        Long valueOf = cursor.getLong(offset + 0);
        AppMethodBeat.o(1116);
        return valueOf;
    }

    /**
     * Builds a new entity through its all-fields constructor; the arguments follow ordinal order,
     * so a change to the constructor's parameter order has to be matched here.
     */
    @Override
    public TrainPalSplitOrderDetailResponseDataModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult;
        AppMethodBeat.i(1117);
        proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19920, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Object object = proxyResult.result;
            AppMethodBeat.o(1117);
            return (TrainPalSplitOrderDetailResponseDataModel) object;
        }
        // Nullable TEXT columns are checked with isNull before getString, so NULL comes back as
        // null and converters only ever get a non-null string; with offset 3, TicketMode is read
        // from column 13.
        TrainPalSplitOrderDetailResponseDataModel entity = new TrainPalSplitOrderDetailResponseDataModel( //
                cursor.getLong(offset + 0), // SplitOrderID
                cursor.getLong(offset + 1), // SplitCtripOrderID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TicketingOption
                cursor.getInt(offset + 3), // MTicketBindStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PurchasedDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OrderState
                cursor.getShort(offset + 6) != 0, // RefundableFlag
                cursor.getDouble(offset + 7), // OrderPrice
                cursor.getShort(offset + 8) != 0, // isNeedBind
                cursor.getDouble(offset + 9), // TicketPrice
                cursor.isNull(offset + 10) ? null : ticketModeConverter.fromJson(cursor.getString(offset + 10)), // TicketMode
                cursor.isNull(offset + 11) ? null : journeyModeConverter.convertToEntityProperty(cursor.getString(offset + 11)), // JourneyMode
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ContactName
                cursor.isNull(offset + 13) ? null : rebookRecordConverter.fromJson(cursor.getString(offset + 13)), // RebookRecord
                cursor.getShort(offset + 14) != 0, // IsExchangeOrder
                cursor.getShort(offset + 15) != 0, // ExchangeableFlag
                cursor.getDouble(offset + 16), // DonateAmount
                cursor.isNull(offset + 17) ? null : priceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 17)), // PriceDetails
                cursor.getShort(offset + 18) != 0, // IsCancelled
                cursor.isNull(offset + 19) ? null : orderRefundItemConverter.fromJson(cursor.getString(offset + 19)), // OrderRefundItemList
                cursor.isNull(offset + 20) ? null : highLevelOrderInfoConverter.fromJson5(cursor.getString(offset + 20)), // HighLevelOrderInfo
                cursor.isNull(offset + 21) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 21)) // plusBusInfo
        );
        AppMethodBeat.o(1117);
        return entity;
    }

    /**
     * Fills an existing entity in place through its setters, reading the same columns with the
     * same null checks and converters as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, TrainPalSplitOrderDetailResponseDataModel entity, int offset) {
        AppMethodBeat.i(1118);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19921, new Class[]{Cursor.class, TrainPalSplitOrderDetailResponseDataModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(1118);
            return;
        }
        entity.setSplitOrderID(cursor.getLong(offset + 0));
        entity.setSplitCtripOrderID(cursor.getLong(offset + 1));
        entity.setTicketingOption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMTicketBindStatus(cursor.getInt(offset + 3));
        entity.setPurchasedDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getShort(...) != 0 maps 0 to false and any other stored number to true.
        entity.setRefundableFlag(cursor.getShort(offset + 6) != 0);
        entity.setOrderPrice(cursor.getDouble(offset + 7));
        entity.setIsNeedBind(cursor.getShort(offset + 8) != 0);
        entity.setTicketPrice(cursor.getDouble(offset + 9));
        // A NULL column sets the field to null, clearing any list the entity held before the call.
        entity.setTicketMode(cursor.isNull(offset + 10) ? null : ticketModeConverter.fromJson(cursor.getString(offset + 10)));
        entity.setJourneyMode(cursor.isNull(offset + 11) ? null : journeyModeConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setContactName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRebookRecord(cursor.isNull(offset + 13) ? null : rebookRecordConverter.fromJson(cursor.getString(offset + 13)));
        entity.setIsExchangeOrder(cursor.getShort(offset + 14) != 0);
        entity.setExchangeableFlag(cursor.getShort(offset + 15) != 0);
        entity.setDonateAmount(cursor.getDouble(offset + 16));
        entity.setPriceDetails(cursor.isNull(offset + 17) ? null : priceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsCancelled(cursor.getShort(offset + 18) != 0);
        entity.setOrderRefundItemList(cursor.isNull(offset + 19) ? null : orderRefundItemConverter.fromJson(cursor.getString(offset + 19)));
        entity.setHighLevelOrderInfo(cursor.isNull(offset + 20) ? null : highLevelOrderInfoConverter.fromJson5(cursor.getString(offset + 20)));
        // The last column, offset+21, restores plusBusInfo with the same converter that wrote
        // parameter 22.
        entity.setPlusBusInfo(cursor.isNull(offset + 21) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        AppMethodBeat.o(1118);
    }

    /**
     * Called after an insert with SQLite's row id; since _id is INTEGER PRIMARY KEY, the row id is
     * the key, so rowId 42 sets SplitOrderID to 42 and returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(TrainPalSplitOrderDetailResponseDataModel entity, long rowId) {
        AppMethodBeat.i(1119);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19922, new Class[]{TrainPalSplitOrderDetailResponseDataModel.class, Long.TYPE});
        if (proxyResult.isSupported) {
            Long l = (Long) proxyResult.result;
            AppMethodBeat.o(1119);
            return l;
        }
        entity.setSplitOrderID(rowId);
        Long valueOf = rowId;
        AppMethodBeat.o(1119);
        return valueOf;
    }

    /**
     * Returns null for a null entity; otherwise it returns the entity's SplitOrderID as a Long.
     */
    @Override
    public Long getKey(TrainPalSplitOrderDetailResponseDataModel entity) {
        AppMethodBeat.i(1120);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19923, new Class[]{TrainPalSplitOrderDetailResponseDataModel.class});
        if (proxyResult.isSupported) {
            Long l = (Long) proxyResult.result;
            AppMethodBeat.o(1120);
            return l;
        }
        if (entity != null) {
            Long valueOf = entity.getSplitOrderID();
            AppMethodBeat.o(1120);
            return valueOf;
        } else {
            AppMethodBeat.o(1120);
            return null;
        }
    }

    @Override
    public boolean hasKey(TrainPalSplitOrderDetailResponseDataModel entity) {
        AppMethodBeat.i(1121);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19924, new Class[]{TrainPalSplitOrderDetailResponseDataModel.class});
        // Outside a supported patch result this method throws UnsupportedOperationException, so
        // the only boolean it ever returns is the one PatchProxy supplies.
        if (!proxyResult.isSupported) {
            UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Unsupported for entities with a non-null key");
            AppMethodBeat.o(1121);
            throw unsupportedOperationException;
        }
        // The proxied result is unboxed from Boolean to the primitive return value.
        boolean booleanValue = (Boolean) proxyResult.result;
        AppMethodBeat.o(1121);
        return booleanValue;
    }

    /**
     * Returns true unconditionally and, unlike the other overrides, skips both PatchProxy and
     * AppMethodBeat.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
