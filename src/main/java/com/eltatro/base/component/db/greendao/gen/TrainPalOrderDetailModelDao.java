/*
 * Maps order-detail entities to and from the SQLite table "table_order_detail" through greenDAO's
 * AbstractDao, with one column for each of the entity's 44 fields. The Properties ordinals set the
 * shared layout: an ordinal is the cursor offset that readModel and readModelInto read, and, plus
 * one, the parameter index that both bind methods use, while createTable declares the columns in
 * that same order. Scalars go to INTEGER or REAL columns, with booleans stored as 0 or 1, and
 * lists and nested models go to TEXT through one converter per column, built in the constructor
 * and reused for every row. The public Object overrides cast and delegate to typed methods, and
 * every method first hands its call to PatchProxy, returning the proxy's result instead of running
 * its own body when the proxy reports it supported.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.HighLevelOrderInfoModel;
import com.eltatro.base.model.business.LowerPriceTicketInfoModel;
import com.eltatro.base.model.business.OrderRefundItemModel;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.RebookRecordModel;
import com.eltatro.base.model.business.ResellInfoModel;
import com.eltatro.base.model.business.TPOrderPlusBusModel;
import com.eltatro.base.model.business.TPOrderGarvoriaModel;
import com.eltatro.base.model.business.TPOrderXProductModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.common.TPEUETicketModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converter.EuTicketConverter;
import app.converter.HighLevelOrderConverter;
import app.converter.LowerPriceTicketInfoConverter;
import app.converter.OrderRefundItemConverter;
import app.converter.PriceDetailConverter;
import app.converter.RebookRecordConverter;
import app.converter.ResellInfoConverter;
import app.converter.StringListConverter;
import app.converter.TPOrderPlusBusConverter;
import app.converter.TPOrderGarvoriaConverter;
import app.converter.TPOrderXProductConverter;
import app.converter.TPUKETicketConverter;
import app.converter.TrainPalOrderJourneyConverter;

import app.db.session.PalDaoSession;

/**
 * DAO for table "table_order_detail".
*/
public class TrainPalOrderDetailModelDao extends AbstractDao {

    /**
     * Name of the table that greenDAO queries. createTable and dropTable write the same name as a
     * string literal, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "table_order_detail";
    /**
     * Shared by every PatchProxy.proxy call in this class. The static methods pass it with a null
     * instance and true as the static flag, and the instance methods pass this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TrainPalOrderDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        static {
            // Static initializers run in textual order, so this i call runs before any Property
            // below is built and the matching o(1096) runs after the last one.
            AppMethodBeat.i(1096);
        }

        /**
         * Ordinal 0 is the only property whose fourth argument, the primary-key flag, is true. It
         * maps to _id, which createTable declares INTEGER PRIMARY KEY, so SQLite treats it as the
         * row id. Its type is boxed Long so that an entity not yet inserted can hold null.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Properties with primitive types, such as long here, map to NOT NULL columns because the
         * entity field can never be null. String and other object types map to columns that allow
         * NULL.
         */
        public final static Property CtripOrderID = new Property(1, long.class, "CtripOrderID", false, "CTRIP_ORDER_ID");
        public final static Property OrderType = new Property(2, int.class, "OrderType", false, "ORDER_TYPE");
        public final static Property BusinessType = new Property(3, String.class, "BusinessType", false, "BUSINESS_TYPE");
        public final static Property TicketingOption = new Property(4, String.class, "TicketingOption", false, "TICKETING_OPTION");
        public final static Property MTicketBindStatus = new Property(5, int.class, "MTicketBindStatus", false, "MTICKET_BIND_STATUS");
        public final static Property PurchasedDate = new Property(6, String.class, "PurchasedDate", false, "PURCHASED_DATE");
        public final static Property Email = new Property(7, String.class, "Email", false, "EMAIL");
        public final static Property TransactionID = new Property(8, String.class, "TransactionID", false, "TRANSACTION_ID");
        public final static Property Operator = new Property(9, String.class, "Operator", false, "OPERATOR");
        /**
         * Boolean properties live in INTEGER NOT NULL columns as 1 or 0. On read, any nonzero
         * value becomes true.
         */
        public final static Property Cancelable = new Property(10, boolean.class, "Cancelable", false, "CANCELABLE");
        public final static Property OrderState = new Property(11, String.class, "OrderState", false, "ORDER_STATE");
        public final static Property RefundableFlag = new Property(12, boolean.class, "RefundableFlag", false, "REFUNDABLE_FLAG");
        public final static Property DelayedRefundFlag = new Property(13, boolean.class, "DelayedRefundFlag", false, "DELAYED_REFUND_FLAG");
        /**
         * Double properties map to REAL NOT NULL columns and go through bindDouble when written
         * and getDouble when read.
         */
        public final static Property OrderPrice = new Property(14, double.class, "OrderPrice", false, "ORDER_PRICE");
        public final static Property TicketPrice = new Property(15, double.class, "TicketPrice", false, "TICKET_PRICE");
        /**
         * The constant is Energy but the property name passed in is lowercase energy. SQL only
         * ever uses the column name ENERGY.
         */
        public final static Property Energy = new Property(16, int.class, "energy", false, "ENERGY");
        public final static Property IsRailReplace = new Property(17, boolean.class, "IsRailReplace", false, "IS_RAIL_REPLACE");
        public final static Property ResellFlag = new Property(18, boolean.class, "ResellFlag", false, "RESELL_FLAG");
        public final static Property ExtraFlag = new Property(19, int.class, "ExtraFlag", false, "EXTRA_FLAG");
        public final static Property STicketBindStatus = new Property(20, int.class, "STicketBindStatus", false, "STICKET_BIND_STATUS");
        public final static Property ChangeTicketOptionStatus = new Property(21, int.class, "changeTicketOptionStatus", false, "CHANGE_TICKET_OPTION_STATUS");
        /**
         * From this ordinal on, several String-typed properties hold a converter's text form of a
         * list or nested model rather than a plain string. The Property type is String because
         * that is what the column stores, while the entity field has the model type, here a List
         * of String.
         */
        public final static Property TicketCode = new Property(22, String.class, "TicketCode", false, "TICKET_CODE");
        public final static Property OutwardJourney = new Property(23, String.class, "OutwardJourney", false, "OUTWARD_JOURNEY");
        public final static Property InwardJourney = new Property(24, String.class, "InwardJourney", false, "INWARD_JOURNEY");
        public final static Property NeedBind = new Property(25, boolean.class, "NeedBind", false, "NEED_BIND");
        public final static Property CountryCode = new Property(26, String.class, "CountryCode", false, "COUNTRY_CODE");
        public final static Property Currency = new Property(27, String.class, "Currency", false, "CURRENCY");
        public final static Property ContactName = new Property(28, String.class, "ContactName", false, "CONTACT_NAME");
        public final static Property RebookRecord = new Property(29, String.class, "RebookRecord", false, "REBOOK_RECORD");
        /**
         * ETicketList and ETickets are separate columns with different element types: ordinal 30
         * holds a list of TPEUETicketModel and ordinal 31 a list of TPUKETicketModel, each with
         * its own converter.
         */
        public final static Property ETicketList = new Property(30, String.class, "ETicketList", false, "ETICKET_LIST");
        public final static Property ETickets = new Property(31, String.class, "ETickets", false, "ETICKETS");
        public final static Property XProducts = new Property(32, String.class, "XProducts", false, "XPRODUCTS");
        public final static Property IsExchangeOrder = new Property(33, boolean.class, "IsExchangeOrder", false, "IS_EXCHANGE_ORDER");
        public final static Property ExchangeableFlag = new Property(34, boolean.class, "ExchangeableFlag", false, "EXCHANGEABLE_FLAG");
        public final static Property DonateAmount = new Property(35, double.class, "DonateAmount", false, "DONATE_AMOUNT");
        /**
         * PriceDetails is a single nested model, not a list, and goes through the
         * convertToEntityProperty and convertToDatabaseValue pair.
         */
        public final static Property PriceDetails = new Property(36, String.class, "PriceDetails", false, "PRICE_DETAILS");
        public final static Property IsCancelled = new Property(37, boolean.class, "IsCancelled", false, "IS_CANCELLED");
        public final static Property OrderRefundItemList = new Property(38, String.class, "OrderRefundItemList", false, "ORDER_REFUND_ITEM_LIST");
        public final static Property HighLevelOrderInfo = new Property(39, String.class, "HighLevelOrderInfo", false, "HIGH_LEVEL_ORDER_INFO");
        public final static Property ResellInfo = new Property(40, String.class, "ResellInfo", false, "RESELL_INFO");
        public final static Property LowerPriceTicketInfo = new Property(41, String.class, "LowerPriceTicketInfo", false, "LOWER_PRICE_TICKET_INFO");
        /**
         * Ordinals 42 and 43 are the last two. A new column would take ordinal 44, be appended to
         * createTable, be read at offset + 44 in both read methods and be bound at parameter 45 in
         * both bind methods.
         */
        public final static Property GarvoriaOrderInfo = new Property(42, String.class, "garvoriaOrderInfo", false, "GARVORIA_ORDER_INFO");
        public final static Property PlusBusInfo = new Property(43, String.class, "plusBusInfo", false, "PLUS_BUS_INFO");

        static {
            // Closes the AppMethodBeat span opened before the Property initializers.
            AppMethodBeat.o(1096);
        }
    }

    /**
     * Each TEXT column that holds a list or nested model has its own converter. Every converter is
     * final, is built once in the constructor and serves both the read and the bind paths, so a
     * column is written and read back by the same converter.
     */
    private final StringListConverter ticketCodeConverter;
    /**
     * The outward and inward journeys use two separate instances of the same converter class, one
     * for each column.
     */
    private final TrainPalOrderJourneyConverter outwardJourneyConverter;
    private final TrainPalOrderJourneyConverter inwardJourneyConverter;
    private final RebookRecordConverter rebookRecordConverter;
    private final EuTicketConverter eTicketListConverter;
    private final TPUKETicketConverter eTicketsConverter;
    private final TPOrderXProductConverter xProductsConverter;
    private final PriceDetailConverter priceDetailsConverter;
    private final OrderRefundItemConverter orderRefundItemConverter;
    /**
     * This converter is the only one called through fromJson5 and toJson5, rather than the
     * fromJson/toJson or convertTo pairs the others use.
     */
    private final HighLevelOrderConverter highLevelOrderInfoConverter;
    private final ResellInfoConverter resellInfoConverter;
    private final LowerPriceTicketInfoConverter lowerPriceTicketInfoConverter;
    private final TPOrderGarvoriaConverter garvoriaOrderInfoConverter;
    private final TPOrderPlusBusConverter plusBusInfoConverter;

    /**
     * super must come first, because a constructor's first statement has to be the super call.
     * That is why the AppMethodBeat span opens after it and greenDAO's config and session are set
     * up before any converter exists.
     */
    public TrainPalOrderDetailModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(1098);
        ticketCodeConverter = new StringListConverter();
        outwardJourneyConverter = new TrainPalOrderJourneyConverter();
        inwardJourneyConverter = new TrainPalOrderJourneyConverter();
        rebookRecordConverter = new RebookRecordConverter();
        eTicketListConverter = new EuTicketConverter();
        eTicketsConverter = new TPUKETicketConverter();
        xProductsConverter = new TPOrderXProductConverter();
        priceDetailsConverter = new PriceDetailConverter();
        orderRefundItemConverter = new OrderRefundItemConverter();
        highLevelOrderInfoConverter = new HighLevelOrderConverter();
        resellInfoConverter = new ResellInfoConverter();
        lowerPriceTicketInfoConverter = new LowerPriceTicketInfoConverter();
        garvoriaOrderInfoConverter = new TPOrderGarvoriaConverter();
        plusBusInfoConverter = new TPOrderPlusBusConverter();
        AppMethodBeat.o(1098);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // In every method that uses them, AppMethodBeat.i and o are paired by the same id on each
        // return path, including the early return taken when the proxy handles the call.
        AppMethodBeat.i(1099);
        // The boolean flag is boxed as a Byte holding 1 or 0 for the proxy. A supported proxy
        // skips the table creation entirely.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19897, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1099);
            return;
        }
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "table_order_detail" (, so it does nothing when the table already exists. With false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, and the ones backed by primitives carry NOT NULL.
        // The bind methods leave only null object fields unbound, so NULLs reach only the TEXT
        // columns and _id. For _id, SQLite fills in a new row id on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"table_order_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"CTRIP_ORDER_ID\" INTEGER NOT NULL ," + // 1: CtripOrderID
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 2: OrderType
                "\"BUSINESS_TYPE\" TEXT," + // 3: BusinessType
                "\"TICKETING_OPTION\" TEXT," + // 4: TicketingOption
                "\"MTICKET_BIND_STATUS\" INTEGER NOT NULL ," + // 5: MTicketBindStatus
                "\"PURCHASED_DATE\" TEXT," + // 6: PurchasedDate
                "\"EMAIL\" TEXT," + // 7: Email
                "\"TRANSACTION_ID\" TEXT," + // 8: TransactionID
                "\"OPERATOR\" TEXT," + // 9: Operator
                "\"CANCELABLE\" INTEGER NOT NULL ," + // 10: Cancelable
                "\"ORDER_STATE\" TEXT," + // 11: OrderState
                "\"REFUNDABLE_FLAG\" INTEGER NOT NULL ," + // 12: RefundableFlag
                "\"DELAYED_REFUND_FLAG\" INTEGER NOT NULL ," + // 13: DelayedRefundFlag
                "\"ORDER_PRICE\" REAL NOT NULL ," + // 14: OrderPrice
                "\"TICKET_PRICE\" REAL NOT NULL ," + // 15: TicketPrice
                "\"ENERGY\" INTEGER NOT NULL ," + // 16: Energy
                "\"IS_RAIL_REPLACE\" INTEGER NOT NULL ," + // 17: IsRailReplace
                "\"RESELL_FLAG\" INTEGER NOT NULL ," + // 18: ResellFlag
                "\"EXTRA_FLAG\" INTEGER NOT NULL ," + // 19: ExtraFlag
                "\"STICKET_BIND_STATUS\" INTEGER NOT NULL ," + // 20: STicketBindStatus
                "\"CHANGE_TICKET_OPTION_STATUS\" INTEGER NOT NULL ," + // 21: ChangeTicketOptionStatus
                "\"TICKET_CODE\" TEXT," + // 22: TicketCode
                "\"OUTWARD_JOURNEY\" TEXT," + // 23: OutwardJourney
                "\"INWARD_JOURNEY\" TEXT," + // 24: InwardJourney
                "\"NEED_BIND\" INTEGER NOT NULL ," + // 25: NeedBind
                "\"COUNTRY_CODE\" TEXT," + // 26: CountryCode
                "\"CURRENCY\" TEXT," + // 27: Currency
                "\"CONTACT_NAME\" TEXT," + // 28: ContactName
                "\"REBOOK_RECORD\" TEXT," + // 29: RebookRecord
                "\"ETICKET_LIST\" TEXT," + // 30: ETicketList
                "\"ETICKETS\" TEXT," + // 31: ETickets
                "\"XPRODUCTS\" TEXT," + // 32: XProducts
                "\"IS_EXCHANGE_ORDER\" INTEGER NOT NULL ," + // 33: IsExchangeOrder
                "\"EXCHANGEABLE_FLAG\" INTEGER NOT NULL ," + // 34: ExchangeableFlag
                "\"DONATE_AMOUNT\" REAL NOT NULL ," + // 35: DonateAmount
                "\"PRICE_DETAILS\" TEXT," + // 36: PriceDetails
                "\"IS_CANCELLED\" INTEGER NOT NULL ," + // 37: IsCancelled
                "\"ORDER_REFUND_ITEM_LIST\" TEXT," + // 38: OrderRefundItemList
                "\"HIGH_LEVEL_ORDER_INFO\" TEXT," + // 39: HighLevelOrderInfo
                "\"RESELL_INFO\" TEXT," + // 40: ResellInfo
                "\"LOWER_PRICE_TICKET_INFO\" TEXT," + // 41: LowerPriceTicketInfo
                "\"GARVORIA_ORDER_INFO\" TEXT," + // 42: garvoriaOrderInfo
                "\"PLUS_BUS_INFO\" TEXT);"); // 43: plusBusInfo
        AppMethodBeat.o(1099);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable passes the proxy the same null instance and Byte-encoded flag as createTable.
        // A supported proxy skips the drop.
        AppMethodBeat.i(1100);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19898, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1100);
            return;
        }
        // For ifExists true this builds DROP TABLE IF EXISTS "table_order_detail". For false it
        // builds DROP TABLE "table_order_detail", which fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_order_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(1100);
    }

    /**
     * Unlike the typed methods, the Object overrides make no AppMethodBeat calls. They only check
     * the proxy, then cast or delegate, and the typed methods open and close their own spans.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19913, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Returns the boxed Long from readKeyValue as Object.
        return readKeyValue(cursor, offset);
    }

    /**
     * offset is the index where this entity's columns begin in the cursor row. Every read adds it
     * to the column's ordinal, so callers may pass a nonzero offset when these columns don't start
     * the row.
     */
    public Long readKeyValue(Cursor cursor, int offset) {
        AppMethodBeat.i(1103);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19901, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            // A result supplied by the proxy is cast to Long, and the span is closed before it is
            // returned.
            Long result = (Long) proxyResult.result;
            AppMethodBeat.o(1103);
            return result;
        }
        // A NULL _id gives a null key. Checking isNull first keeps an unset id apart from a real
        // value such as 0.
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(1103);
        return key;
    }

    /**
     * Builds a new entity from the current cursor row. The three-argument overload below fills an
     * existing entity instead.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19914, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return readModel(cursor, offset);
    }

    /**
     * Reads all 44 columns, each at offset plus its ordinal, and passes them by position to the
     * entity constructor, so the argument order must match that constructor's parameter order
     * exactly. A swap between two parameters of the same type would still compile but assign the
     * wrong values. Columns that allow NULL are checked with isNull first, so a NULL TEXT column
     * yields null without calling its converter. NOT NULL columns are read directly, and booleans
     * come from getShort, with any nonzero value read as true.
     */
    public TrainPalOrderDetailModel readModel(Cursor cursor, int offset) {
        AppMethodBeat.i(1104);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19902, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            TrainPalOrderDetailModel result = (TrainPalOrderDetailModel) proxyResult.result;
            AppMethodBeat.o(1104);
            return result;
        }
        // For example, with offset 0 the ID comes from column 0 and plusBusInfo from column 43.
        // With offset 5 they come from columns 5 and 48.
        TrainPalOrderDetailModel entity = new TrainPalOrderDetailModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getLong(offset + 1), // CtripOrderID
            cursor.getInt(offset + 2), // OrderType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BusinessType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TicketingOption
            cursor.getInt(offset + 5), // MTicketBindStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PurchasedDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Email
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TransactionID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Operator
            cursor.getShort(offset + 10) != 0, // Cancelable
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // OrderState
            cursor.getShort(offset + 12) != 0, // RefundableFlag
            cursor.getShort(offset + 13) != 0, // DelayedRefundFlag
            cursor.getDouble(offset + 14), // OrderPrice
            cursor.getDouble(offset + 15), // TicketPrice
            cursor.getInt(offset + 16), // Energy
            cursor.getShort(offset + 17) != 0, // IsRailReplace
            cursor.getShort(offset + 18) != 0, // ResellFlag
            cursor.getInt(offset + 19), // ExtraFlag
            cursor.getInt(offset + 20), // STicketBindStatus
            cursor.getInt(offset + 21), // changeTicketOptionStatus
            cursor.isNull(offset + 22) ? null : ticketCodeConverter.fromJson(cursor.getString(offset + 22)), // TicketCode
            cursor.isNull(offset + 23) ? null : outwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 23)), // OutwardJourney
            cursor.isNull(offset + 24) ? null : inwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 24)), // InwardJourney
            cursor.getShort(offset + 25) != 0, // NeedBind
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // CountryCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Currency
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ContactName
            cursor.isNull(offset + 29) ? null : rebookRecordConverter.fromJson(cursor.getString(offset + 29)), // RebookRecord
            cursor.isNull(offset + 30) ? null : eTicketListConverter.fromJson(cursor.getString(offset + 30)), // ETicketList
            cursor.isNull(offset + 31) ? null : eTicketsConverter.fromJson(cursor.getString(offset + 31)), // ETickets
            cursor.isNull(offset + 32) ? null : xProductsConverter.fromJson(cursor.getString(offset + 32)), // XProducts
            cursor.getShort(offset + 33) != 0, // IsExchangeOrder
            cursor.getShort(offset + 34) != 0, // ExchangeableFlag
            cursor.getDouble(offset + 35), // DonateAmount
            cursor.isNull(offset + 36) ? null : priceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 36)), // PriceDetails
            cursor.getShort(offset + 37) != 0, // IsCancelled
            cursor.isNull(offset + 38) ? null : orderRefundItemConverter.fromJson(cursor.getString(offset + 38)), // OrderRefundItemList
            cursor.isNull(offset + 39) ? null : highLevelOrderInfoConverter.fromJson5(cursor.getString(offset + 39)), // HighLevelOrderInfo
            cursor.isNull(offset + 40) ? null : resellInfoConverter.convertToEntityProperty(cursor.getString(offset + 40)), // ResellInfo
            cursor.isNull(offset + 41) ? null : lowerPriceTicketInfoConverter.convertToEntityProperty(cursor.getString(offset + 41)), // LowerPriceTicketInfo
            cursor.isNull(offset + 42) ? null : garvoriaOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 42)), // GarvoriaOrderInfo
            cursor.isNull(offset + 43) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 43)) // PlusBusInfo
        );
        AppMethodBeat.o(1104);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor by delegating to readModelInto.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19912, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
            return;
        }
        readModelInto(cursor, (TrainPalOrderDetailModel) entity, offset);
    }

    /**
     * Sets all 44 fields through setters in ordinal order, using the same column offsets, null
     * checks and converters as readModel. Every field is assigned, so a NULL column clears its
     * field to null rather than keeping the old value. When a column changes, this method and
     * readModel have to change together.
     */
    public void readModelInto(Cursor cursor, TrainPalOrderDetailModel entity, int offset) {
        AppMethodBeat.i(1105);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19903, new Class[]{Cursor.class, TrainPalOrderDetailModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(1105);
            return;
        }
        // The id is overwritten like every other field, so a NULL _id leaves the entity's ID null.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCtripOrderID(cursor.getLong(offset + 1));
        entity.setOrderType(cursor.getInt(offset + 2));
        entity.setBusinessType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTicketingOption(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMTicketBindStatus(cursor.getInt(offset + 5));
        entity.setPurchasedDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTransactionID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOperator(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // For example, a stored 1, or any other nonzero integer, sets the flag true, and 0 sets it
        // false.
        entity.setCancelable(cursor.getShort(offset + 10) != 0);
        entity.setOrderState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRefundableFlag(cursor.getShort(offset + 12) != 0);
        entity.setDelayedRefundFlag(cursor.getShort(offset + 13) != 0);
        entity.setOrderPrice(cursor.getDouble(offset + 14));
        entity.setTicketPrice(cursor.getDouble(offset + 15));
        entity.setEnergy(cursor.getInt(offset + 16));
        entity.setIsRailReplace(cursor.getShort(offset + 17) != 0);
        entity.setResellFlag(cursor.getShort(offset + 18) != 0);
        entity.setExtraFlag(cursor.getInt(offset + 19));
        entity.setSTicketBindStatus(cursor.getInt(offset + 20));
        entity.setChangeTicketOptionStatus(cursor.getInt(offset + 21));
        // A converter runs only for non-NULL text, and its result goes straight to the setter.
        entity.setTicketCode(cursor.isNull(offset + 22) ? null : ticketCodeConverter.fromJson(cursor.getString(offset + 22)));
        entity.setOutwardJourney(cursor.isNull(offset + 23) ? null : outwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setInwardJourney(cursor.isNull(offset + 24) ? null : inwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setNeedBind(cursor.getShort(offset + 25) != 0);
        entity.setCountryCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCurrency(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setContactName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRebookRecord(cursor.isNull(offset + 29) ? null : rebookRecordConverter.fromJson(cursor.getString(offset + 29)));
        entity.setETicketList(cursor.isNull(offset + 30) ? null : eTicketListConverter.fromJson(cursor.getString(offset + 30)));
        entity.setETickets(cursor.isNull(offset + 31) ? null : eTicketsConverter.fromJson(cursor.getString(offset + 31)));
        entity.setXProducts(cursor.isNull(offset + 32) ? null : xProductsConverter.fromJson(cursor.getString(offset + 32)));
        entity.setIsExchangeOrder(cursor.getShort(offset + 33) != 0);
        entity.setExchangeableFlag(cursor.getShort(offset + 34) != 0);
        entity.setDonateAmount(cursor.getDouble(offset + 35));
        entity.setPriceDetails(cursor.isNull(offset + 36) ? null : priceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setIsCancelled(cursor.getShort(offset + 37) != 0);
        entity.setOrderRefundItemList(cursor.isNull(offset + 38) ? null : orderRefundItemConverter.fromJson(cursor.getString(offset + 38)));
        // Reads with fromJson5, the counterpart of the toJson5 used when binding parameter 40.
        entity.setHighLevelOrderInfo(cursor.isNull(offset + 39) ? null : highLevelOrderInfoConverter.fromJson5(cursor.getString(offset + 39)));
        entity.setResellInfo(cursor.isNull(offset + 40) ? null : resellInfoConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setLowerPriceTicketInfo(cursor.isNull(offset + 41) ? null : lowerPriceTicketInfoConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setGarvoriaOrderInfo(cursor.isNull(offset + 42) ? null : garvoriaOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 42)));
        entity.setPlusBusInfo(cursor.isNull(offset + 43) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 43)));
        AppMethodBeat.o(1105);
    }
    
    /**
     * greenDAO calls this with the row id of a new insert. The typed method below writes that id
     * into the entity.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19909, new Class[]{Object.class, Long.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return updateModelKeyAfterInsert((TrainPalOrderDetailModel) entity, rowId);
    }

    /**
     * Copies the row id that SQLite assigned into the entity's ID and returns it boxed. Because
     * _id is INTEGER PRIMARY KEY, it is the row id itself, so the stored key and the entity now
     * agree. For example, an entity inserted with a null ID that lands as row 17 ends up with ID
     * 17, and this returns 17.
     */
    public final Long updateModelKeyAfterInsert(TrainPalOrderDetailModel entity, long rowId) {
        AppMethodBeat.i(1106);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19904, new Class[]{TrainPalOrderDetailModel.class, Long.TYPE});
        if (proxyResult.isSupported) {
            Long result = (Long) proxyResult.result;
            AppMethodBeat.o(1106);
            return result;
        }
        entity.setID(rowId);
        Long key = rowId;
        AppMethodBeat.o(1106);
        return key;
    }
    
    /**
     * Returns the entity's primary key as Object through getModelKey.
     */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19908, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return getModelKey((TrainPalOrderDetailModel) entity);
    }

    /**
     * Returns null both for a null entity and for an entity whose ID is still unset, so the result
     * alone can't tell those two cases apart.
     */
    public Long getModelKey(TrainPalOrderDetailModel entity) {
        AppMethodBeat.i(1107);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19905, new Class[]{TrainPalOrderDetailModel.class});
        if (proxyResult.isSupported) {
            Long result = (Long) proxyResult.result;
            AppMethodBeat.o(1107);
            return result;
        }
        if(entity != null) {
            Long key = entity.getID();
            AppMethodBeat.o(1107);
            return key;
        } else {
            AppMethodBeat.o(1107);
            return null;
        }
    }

    /**
     * Delegates to hasModelId after casting the entity.
     */
    @Override    
    public boolean hasKey(Object entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19907, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return hasModelId((TrainPalOrderDetailModel) entity);
    }

    /**
     * True once the entity carries an ID, for example after updateModelKeyAfterInsert has set it
     * or after it was read from a row with a non-NULL _id.
     */
    public boolean hasModelId(TrainPalOrderDetailModel entity) {
        AppMethodBeat.i(1108);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19906, new Class[]{TrainPalOrderDetailModel.class});
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(1108);
            return result;
        }
        boolean hasId = entity.getID() != null;
        AppMethodBeat.o(1108);
        return hasId;
    }

    /**
     * Returns the constant true, telling the base class that entities of this type can be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The SQLiteStatement overload and the DatabaseStatement overload each cast the entity and
     * hand it to a typed bind method. The two typed methods bind the same 44 values in the same
     * way and differ only in the statement type.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19910, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindModelToStatement(stmt, (TrainPalOrderDetailModel) entity);
    }

    /**
     * Binds all 44 columns in table order. The parameter index is the Property ordinal plus one,
     * because statement parameters start at 1 while ordinals and cursor offsets start at 0. For
     * example, ID (ordinal 0) goes to parameter 1, garvoriaOrderInfo (42) to 43 and plusBusInfo
     * (43) to 44.
     */
    public final void bindModelToStatement(SQLiteStatement stmt, TrainPalOrderDetailModel entity) {
        AppMethodBeat.i(1102);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19900, new Class[]{SQLiteStatement.class, TrainPalOrderDetailModel.class}).isSupported) {
            AppMethodBeat.o(1102);
            return;
        }
        // Resets every parameter to NULL first. Each nullable field below is bound only when it is
        // non-null, so without this reset a statement reused for a second entity would keep the
        // first entity's value in any column the second leaves null.
        stmt.clearBindings();
 
        // A null ID leaves parameter 1 NULL. Inserting NULL into an INTEGER PRIMARY KEY column
        // makes SQLite assign the next row id, which updateModelKeyAfterInsert then copies back
        // into the entity.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Primitive fields are always bound, with int values widened to long for bindLong.
        stmt.bindLong(2, entity.getCtripOrderID());
        stmt.bindLong(3, entity.getOrderType());
 
        String BusinessType = entity.getBusinessType();
        if (BusinessType != null) {
            stmt.bindString(4, BusinessType);
        }
 
        String TicketingOption = entity.getTicketingOption();
        if (TicketingOption != null) {
            stmt.bindString(5, TicketingOption);
        }
        stmt.bindLong(6, entity.getMTicketBindStatus());
 
        String PurchasedDate = entity.getPurchasedDate();
        if (PurchasedDate != null) {
            stmt.bindString(7, PurchasedDate);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(8, Email);
        }
 
        String TransactionID = entity.getTransactionID();
        if (TransactionID != null) {
            stmt.bindString(9, TransactionID);
        }
 
        String Operator = entity.getOperator();
        if (Operator != null) {
            stmt.bindString(10, Operator);
        }
        // Booleans are bound as 1L or 0L, matching the getShort != 0 check on read.
        stmt.bindLong(11, entity.getCancelable() ? 1L: 0L);
 
        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(12, OrderState);
        }
        stmt.bindLong(13, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getDelayedRefundFlag() ? 1L: 0L);
        // Prices are bound as doubles into REAL columns.
        stmt.bindDouble(15, entity.getOrderPrice());
        stmt.bindDouble(16, entity.getTicketPrice());
        stmt.bindLong(17, entity.getEnergy());
        stmt.bindLong(18, entity.getIsRailReplace() ? 1L: 0L);
        stmt.bindLong(19, entity.getResellFlag() ? 1L: 0L);
        stmt.bindLong(20, entity.getExtraFlag());
        stmt.bindLong(21, entity.getSTicketBindStatus());
        stmt.bindLong(22, entity.getChangeTicketOptionStatus());
 
        List<String> TicketCode = entity.getTicketCode();
        if (TicketCode != null) {
            // Lists and nested models are bound as their converter's string. A null field skips
            // both the converter call and the bind, so the column stays NULL. An empty list is not
            // null, so it goes through the converter and is stored as whatever string the
            // converter makes of it.
            stmt.bindString(23, ticketCodeConverter.toJson(TicketCode));
        }
 
        TrainPalOrderJourneyModel OutwardJourney = entity.getOutwardJourney();
        if (OutwardJourney != null) {
            stmt.bindString(24, outwardJourneyConverter.convertToDatabaseValue(OutwardJourney));
        }
 
        TrainPalOrderJourneyModel InwardJourney = entity.getInwardJourney();
        if (InwardJourney != null) {
            stmt.bindString(25, inwardJourneyConverter.convertToDatabaseValue(InwardJourney));
        }
        stmt.bindLong(26, entity.getNeedBind() ? 1L: 0L);
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(27, CountryCode);
        }
 
        String Currency = entity.getCurrency();
        if (Currency != null) {
            stmt.bindString(28, Currency);
        }
 
        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(29, ContactName);
        }
 
        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(30, rebookRecordConverter.toJson(RebookRecord));
        }
 
        List<TPEUETicketModel> ETicketList = entity.getETicketList();
        if (ETicketList != null) {
            stmt.bindString(31, eTicketListConverter.toJson(ETicketList));
        }
 
        List<TPUKETicketModel> ETickets = entity.getETickets();
        if (ETickets != null) {
            stmt.bindString(32, eTicketsConverter.toJson(ETickets));
        }
 
        List<TPOrderXProductModel> XProducts = entity.getXProducts();
        if (XProducts != null) {
            stmt.bindString(33, xProductsConverter.toJson(XProducts));
        }
        stmt.bindLong(34, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(35, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(36, entity.getDonateAmount());
 
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(37, priceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(38, entity.getIsCancelled() ? 1L : 0L);
 
        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(39, orderRefundItemConverter.toJson(OrderRefundItemList));
        }
 
        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            // Binds with toJson5, the counterpart of the fromJson5 used for this column on read.
            stmt.bindString(40, highLevelOrderInfoConverter.toJson5(HighLevelOrderInfo));
        }
 
        ResellInfoModel ResellInfo = entity.getResellInfo();
        if (ResellInfo != null) {
            stmt.bindString(41, resellInfoConverter.convertToDatabaseValue(ResellInfo));
        }
 
        LowerPriceTicketInfoModel LowerPriceTicketInfo = entity.getLowerPriceTicketInfo();
        if (LowerPriceTicketInfo != null) {
            stmt.bindString(42, lowerPriceTicketInfoConverter.convertToDatabaseValue(LowerPriceTicketInfo));
        }
        
        TPOrderGarvoriaModel garvoriaOrderInfo = entity.getGarvoriaOrderInfo();
        if (null != garvoriaOrderInfo) {
            // garvoriaOrderInfo has ordinal 42, so it binds at 43.
            stmt.bindString(43, garvoriaOrderInfoConverter.convertToDatabaseValue(garvoriaOrderInfo));
        }

        // plusBusInfo has ordinal 43, the last one, so 44 is the highest parameter index bound
        // here.
        TPOrderPlusBusModel plusBusInfoModel = entity.getPlusBusInfo();
        if (plusBusInfoModel != null) {
            stmt.bindString(44, plusBusInfoConverter.convertToDatabaseValue(plusBusInfoModel));
        }
        AppMethodBeat.o(1102);
    }
    /**
     * cursor 字段内在表中的顺序
     ID
     CtripOrderID
     OrderType
     BusinessType
     TicketingOption
     MTicketBindStatus
     PurchasedDate
     Email
     TransactionID
     Operator
     Cancelable
     OrderState
     RefundableFlag
     DelayedRefundFlag
     OrderPrice
     TicketPrice
     energy
     IsRailReplace
     ResellFlag
     ExtraFlag
     STicketBindStatus
     changeTicketOptionStatus
     TicketCode
     OutwardJourney
     InwardJourney
     NeedBind
     CountryCode
     Currency
     ContactName
     RebookRecord
     ETicketList
     ETickets
     XProducts
     IsExchangeOrder
     ExchangeableFlag
     DonateAmount
     PriceDetails
     IsCancelled
     OrderRefundItemList
     HighLevelOrderInfo
     ResellInfo
     LowerPriceTicketInfo
     GarvoriaOrderInfo
     PlusBusInfo
     */
    public final void bindModelToDatabaseStatement(DatabaseStatement stmt, TrainPalOrderDetailModel entity) {
        // Makes the same bindings as bindModelToStatement, but through greenDAO's
        // DatabaseStatement wrapper instead of the Android SQLiteStatement. A change to one method
        // has to be made in the other too, or rows written through the two paths will differ.
        AppMethodBeat.i(1101);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19899, new Class[]{DatabaseStatement.class, TrainPalOrderDetailModel.class}).isSupported) {
            AppMethodBeat.o(1101);
            return;
        }
        // Resets all parameters to NULL for the same reason as in bindModelToStatement: the
        // nullable fields below bind only when they are non-null.
        stmt.clearBindings();
 
        // An unset ID leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getCtripOrderID());
        stmt.bindLong(3, entity.getOrderType());
 
        String BusinessType = entity.getBusinessType();
        if (BusinessType != null) {
            stmt.bindString(4, BusinessType);
        }
 
        String TicketingOption = entity.getTicketingOption();
        if (TicketingOption != null) {
            stmt.bindString(5, TicketingOption);
        }
        stmt.bindLong(6, entity.getMTicketBindStatus());
 
        String PurchasedDate = entity.getPurchasedDate();
        if (PurchasedDate != null) {
            stmt.bindString(7, PurchasedDate);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(8, Email);
        }
 
        String TransactionID = entity.getTransactionID();
        if (TransactionID != null) {
            stmt.bindString(9, TransactionID);
        }
 
        String Operator = entity.getOperator();
        if (Operator != null) {
            stmt.bindString(10, Operator);
        }
        // For example, getCancelable() true binds 1L at parameter 11, and false binds 0L.
        stmt.bindLong(11, entity.getCancelable() ? 1L: 0L);
 
        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(12, OrderState);
        }
        stmt.bindLong(13, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getDelayedRefundFlag() ? 1L: 0L);
        stmt.bindDouble(15, entity.getOrderPrice());
        stmt.bindDouble(16, entity.getTicketPrice());
        stmt.bindLong(17, entity.getEnergy());
        stmt.bindLong(18, entity.getIsRailReplace() ? 1L: 0L);
        stmt.bindLong(19, entity.getResellFlag() ? 1L: 0L);
        stmt.bindLong(20, entity.getExtraFlag());
        stmt.bindLong(21, entity.getSTicketBindStatus());
        stmt.bindLong(22, entity.getChangeTicketOptionStatus());
 
        // TicketCode has ordinal 22, so its converted text goes to parameter 23. A null list skips
        // the converter and leaves the column NULL.
        List<String> TicketCode = entity.getTicketCode();
        if (TicketCode != null) {
            stmt.bindString(23, ticketCodeConverter.toJson(TicketCode));
        }
 
        TrainPalOrderJourneyModel OutwardJourney = entity.getOutwardJourney();
        if (OutwardJourney != null) {
            stmt.bindString(24, outwardJourneyConverter.convertToDatabaseValue(OutwardJourney));
        }
 
        TrainPalOrderJourneyModel InwardJourney = entity.getInwardJourney();
        if (InwardJourney != null) {
            stmt.bindString(25, inwardJourneyConverter.convertToDatabaseValue(InwardJourney));
        }
        stmt.bindLong(26, entity.getNeedBind() ? 1L: 0L);
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(27, CountryCode);
        }
 
        String Currency = entity.getCurrency();
        if (Currency != null) {
            stmt.bindString(28, Currency);
        }
 
        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(29, ContactName);
        }
 
        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(30, rebookRecordConverter.toJson(RebookRecord));
        }
 
        List<TPEUETicketModel> ETicketList = entity.getETicketList();
        if (ETicketList != null) {
            stmt.bindString(31, eTicketListConverter.toJson(ETicketList));
        }
 
        List<TPUKETicketModel> ETickets = entity.getETickets();
        if (ETickets != null) {
            stmt.bindString(32, eTicketsConverter.toJson(ETickets));
        }
 
        List<TPOrderXProductModel> XProducts = entity.getXProducts();
        if (XProducts != null) {
            stmt.bindString(33, xProductsConverter.toJson(XProducts));
        }
        stmt.bindLong(34, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(35, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(36, entity.getDonateAmount());
 
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(37, priceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(38, entity.getIsCancelled() ? 1L : 0L);
 
        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(39, orderRefundItemConverter.toJson(OrderRefundItemList));
        }
 
        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            // toJson5 here pairs with the fromJson5 in readModel and readModelInto.
            stmt.bindString(40, highLevelOrderInfoConverter.toJson5(HighLevelOrderInfo));
        }
 
        ResellInfoModel ResellInfo = entity.getResellInfo();
        if (ResellInfo != null) {
            stmt.bindString(41, resellInfoConverter.convertToDatabaseValue(ResellInfo));
        }
 
        LowerPriceTicketInfoModel LowerPriceTicketInfo = entity.getLowerPriceTicketInfo();
        if (LowerPriceTicketInfo != null) {
            stmt.bindString(42, lowerPriceTicketInfoConverter.convertToDatabaseValue(LowerPriceTicketInfo));
        }
        // garvoriaOrderInfo binds at 43 and plusBusInfo at 44, one past their ordinals, the same
        // as in bindModelToStatement.
        TPOrderGarvoriaModel garvoriaOrderInfo = entity.getGarvoriaOrderInfo();
        if (null != garvoriaOrderInfo) {
            stmt.bindString(43, garvoriaOrderInfoConverter.convertToDatabaseValue(garvoriaOrderInfo));
        }

        TPOrderPlusBusModel plusBusInfoModel = entity.getPlusBusInfo();
        if (plusBusInfoModel != null) {
            stmt.bindString(44, plusBusInfoConverter.convertToDatabaseValue(plusBusInfoModel));
        }
        AppMethodBeat.o(1101);
    }

    /**
     * The override greenDAO calls with its DatabaseStatement wrapper. It casts the entity and
     * delegates to bindModelToDatabaseStatement.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19911, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindModelToDatabaseStatement(stmt, (TrainPalOrderDetailModel) entity);
    }
}
