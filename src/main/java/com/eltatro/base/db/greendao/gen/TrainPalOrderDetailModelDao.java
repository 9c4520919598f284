/*
 * Maps an order detail entity to and from the SQLite table "table_order_detail" through greenDAO's
 * AbstractDao, keyed by a nullable Long ID stored in the "_id" column. Properties gives each of
 * the 44 columns an ordinal, and createTable declares the columns in that same order. bindValues
 * writes entity fields into statement parameters at ordinal + 1, and readEntity reads them back
 * from a cursor at offset + ordinal, so all of these must agree. Booleans are stored as 0/1
 * integers, and fourteen list or model fields are turned into TEXT by one converter field each.
 * Every method except isEntityUpdateable and the constructors first offers its call to PatchProxy
 * and returns early when a patch reports support.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.converter.HighLevelOrderInfoConverter;
import com.eltatro.base.db.greendao.converter.ListOrderRefundItemConverter;
import com.eltatro.base.db.greendao.converter.ListRebookRecordConverter;
import com.eltatro.base.db.greendao.converter.ListStringConverter;
import com.eltatro.base.db.greendao.converter.ListTPEUETicketConverter;
import com.eltatro.base.db.greendao.converter.ListTPOrderXProductConverter;
import com.eltatro.base.db.greendao.converter.ListTPUKETicketConverter;
import com.eltatro.base.db.greendao.converter.LowerPriceTicketInfoConverter;
import com.eltatro.base.db.greendao.converter.PriceDetailConverter;
import com.eltatro.base.db.greendao.converter.ResellInfoConverter;
import com.eltatro.base.db.greendao.converter.TPOrderPlusBusModelConverter;
import com.eltatro.base.db.greendao.converter.TPOrderGarvoriaConverter;
import com.eltatro.base.db.greendao.converter.TrainPalOrderJourneyConverter;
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_order_detail".
*/
public class TrainPalOrderDetailModelDao extends AbstractDao<TrainPalOrderDetailModel, Long> {
    /**
     * Static and shared by every instance of this DAO. Each PatchProxy.proxy call below passes it
     * along with the arguments, and when the returned result reports isSupported() the method
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * createTable and dropTable do not read this constant; they repeat the name inline in their
     * SQL. Renaming the table therefore means changing all three places together.
     */
    public static final String TABLENAME = "table_order_detail";

    /**
     * Properties of entity TrainPalOrderDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        static {
            // Static initializers run in textual order, so this i call runs before any Property
            // field below is created. The o call with the same id in the last static block runs
            // after them, bracketing the whole class initialization.
            AppMethodBeat.i(67008);
        }

        /**
         * Ordinal 0 is the primary key (the true flag) and maps to "_id". It is a boxed Long so
         * that an unsaved entity can carry null, which lets SQLite assign the row id on insert.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Ordinals must stay contiguous and must match the column order in createTable, the bind
         * index in bindValues (ordinal + 1) and the cursor column in readEntity (offset +
         * ordinal). For example, this property is ordinal 1, is bound at parameter 2 and is read
         * at offset + 1.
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
         * Boolean properties are declared with boolean.class but live in INTEGER NOT NULL columns.
         * bindValues writes 1 or 0, and readEntity treats any non-zero value as true.
         */
        public final static Property Cancelable = new Property(10, boolean.class, "Cancelable", false, "CANCELABLE");
        public final static Property OrderState = new Property(11, String.class, "OrderState", false, "ORDER_STATE");
        public final static Property RefundableFlag = new Property(12, boolean.class, "RefundableFlag", false, "REFUNDABLE_FLAG");
        public final static Property DelayedRefundFlag = new Property(13, boolean.class, "DelayedRefundFlag", false, "DELAYED_REFUND_FLAG");
        /**
         * Double properties map to REAL NOT NULL columns, are bound with bindDouble and are read
         * back with getDouble. Ordinal 14 is bound at parameter 15 and read at offset + 14.
         */
        public final static Property OrderPrice = new Property(14, double.class, "OrderPrice", false, "ORDER_PRICE");
        public final static Property TicketPrice = new Property(15, double.class, "TicketPrice", false, "TICKET_PRICE");
        /**
         * The name string keeps the lower-case spelling while the Java constant is capitalized.
         * Ordinal 16 is still what ties this property to the ENERGY column.
         */
        public final static Property Energy = new Property(16, int.class, "energy", false, "ENERGY");
        public final static Property IsRailReplace = new Property(17, boolean.class, "IsRailReplace", false, "IS_RAIL_REPLACE");
        public final static Property ResellFlag = new Property(18, boolean.class, "ResellFlag", false, "RESELL_FLAG");
        public final static Property ExtraFlag = new Property(19, int.class, "ExtraFlag", false, "EXTRA_FLAG");
        public final static Property STicketBindStatus = new Property(20, int.class, "STicketBindStatus", false, "STICKET_BIND_STATUS");
        public final static Property ChangeTicketOptionStatus = new Property(21, int.class, "changeTicketOptionStatus", false, "CHANGE_TICKET_OPTION_STATUS");
        /**
         * Ordinals 22 to 24, 29 to 32, 36 and 38 to 43 are declared String.class because their
         * columns hold the text produced by the matching converter field. The entity itself
         * exposes these fields as lists or model objects.
         */
        public final static Property TicketCode = new Property(22, String.class, "TicketCode", false, "TICKET_CODE");
        public final static Property OutwardJourney = new Property(23, String.class, "OutwardJourney", false, "OUTWARD_JOURNEY");
        public final static Property InwardJourney = new Property(24, String.class, "InwardJourney", false, "INWARD_JOURNEY");
        public final static Property NeedBind = new Property(25, boolean.class, "NeedBind", false, "NEED_BIND");
        public final static Property CountryCode = new Property(26, String.class, "CountryCode", false, "COUNTRY_CODE");
        public final static Property Currency = new Property(27, String.class, "Currency", false, "CURRENCY");
        public final static Property ContactName = new Property(28, String.class, "ContactName", false, "CONTACT_NAME");
        public final static Property RebookRecord = new Property(29, String.class, "RebookRecord", false, "REBOOK_RECORD");
        public final static Property ETicketList = new Property(30, String.class, "ETicketList", false, "ETICKET_LIST");
        public final static Property ETickets = new Property(31, String.class, "ETickets", false, "ETICKETS");
        public final static Property XProducts = new Property(32, String.class, "XProducts", false, "XPRODUCTS");
        public final static Property IsExchangeOrder = new Property(33, boolean.class, "IsExchangeOrder", false, "IS_EXCHANGE_ORDER");
        public final static Property ExchangeableFlag = new Property(34, boolean.class, "ExchangeableFlag", false, "EXCHANGEABLE_FLAG");
        public final static Property DonateAmount = new Property(35, double.class, "DonateAmount", false, "DONATE_AMOUNT");
        public final static Property PriceDetails = new Property(36, String.class, "PriceDetails", false, "PRICE_DETAILS");
        public final static Property IsCancelled = new Property(37, boolean.class, "IsCancelled", false, "IS_CANCELLED");
        public final static Property OrderRefundItemList = new Property(38, String.class, "OrderRefundItemList", false, "ORDER_REFUND_ITEM_LIST");
        public final static Property HighLevelOrderInfo = new Property(39, String.class, "HighLevelOrderInfo", false, "HIGH_LEVEL_ORDER_INFO");
        public final static Property ResellInfo = new Property(40, String.class, "ResellInfo", false, "RESELL_INFO");
        public final static Property LowerPriceTicketInfo = new Property(41, String.class, "LowerPriceTicketInfo", false, "LOWER_PRICE_TICKET_INFO");
        public final static Property GarvoriaOrderInfo = new Property(42, String.class, "garvoriaOrderInfo", false, "GARVORIA_ORDER_INFO");
        /**
         * Ordinal 43 is the last column. A new column would take ordinal 44, bind parameter 45 and
         * cursor column offset + 44 in every mapping method, and would also need a column in
         * createTable.
         */
        public final static Property PlusBusInfo = new Property(43, String.class, "plusBusInfo", false, "PLUS_BUS_INFO");

        static {
            // Closes the class-initialization bracket opened in the first static block, after all
            // 44 Property fields exist.
            AppMethodBeat.o(67008);
        }
    }

    /**
     * Each converter is an instance field that serves one column in both directions.
     * convertToDatabaseValue is used when binding and convertToEntityProperty is used when
     * reading, so one object handles that column's round trip.
     */
    private final ListStringConverter TicketCodeConverter = new ListStringConverter();
    private final TrainPalOrderJourneyConverter OutwardJourneyConverter = new TrainPalOrderJourneyConverter();
    /**
     * The outward and inward journeys use two separate instances of the same converter type, one
     * for column 23 and one for column 24.
     */
    private final TrainPalOrderJourneyConverter InwardJourneyConverter = new TrainPalOrderJourneyConverter();
    private final ListRebookRecordConverter RebookRecordConverter = new ListRebookRecordConverter();
    private final ListTPEUETicketConverter ETicketListConverter = new ListTPEUETicketConverter();
    private final ListTPUKETicketConverter ETicketsConverter = new ListTPUKETicketConverter();
    private final ListTPOrderXProductConverter XProductsConverter = new ListTPOrderXProductConverter();
    private final PriceDetailConverter PriceDetailsConverter = new PriceDetailConverter();
    private final ListOrderRefundItemConverter OrderRefundItemListConverter = new ListOrderRefundItemConverter();
    private final HighLevelOrderInfoConverter HighLevelOrderInfoConverter = new HighLevelOrderInfoConverter();
    private final ResellInfoConverter ResellInfoConverter = new ResellInfoConverter();
    private final LowerPriceTicketInfoConverter LowerPriceTicketInfoConverter = new LowerPriceTicketInfoConverter();
    private final TPOrderGarvoriaConverter garvoriaOrderInfoConverter = new TPOrderGarvoriaConverter();
    /**
     * Converter fields are named after the entity properties, including the lower-case ones. Both
     * bindValues overloads and both readEntity overloads refer to them by name, so a rename has to
     * reach all four methods.
     */
    private final TPOrderPlusBusModelConverter plusBusInfoConverter = new TPOrderPlusBusModelConverter();

    /**
     * Passes the config to AbstractDao without a session. The converter fields are already
     * assigned when this body runs, because instance field initializers run right after
     * super(config) returns.
     */
    public TrainPalOrderDetailModelDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(67009);
        AppMethodBeat.o(67009);
    }
    
    /**
     * Like the single-argument form, but also hands the session to AbstractDao. The AppMethodBeat
     * pair in this constructor, as in the other one, encloses no work of its own.
     */
    public TrainPalOrderDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(67010);
        AppMethodBeat.o(67010);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Builds and runs the CREATE TABLE statement, with columns in ordinal order 0 to 43.
        // Columns backed by Java primitives carry NOT NULL. String, boxed and converted columns
        // allow NULL, which matches the null checks in bindValues and the isNull checks in
        // readEntity.
        AppMethodBeat.i(67011);
        // The boolean argument is boxed as a Byte of 1 or 0, while the Class array still names
        // boolean.class. The receiver is null and the static flag is true because this method is
        // static. When a patch reports support, the method closes its trace bracket and returns
        // without touching the database.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte)1:(byte)0)}, null, changeQuickRedirect, true, 6111, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67011);
            return;
        }
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "table_order_detail", so running it against a database that already has the table does
        // nothing. With false the prefix is empty, and SQLite rejects the statement when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as the row id. An insert that
        // leaves that parameter unbound therefore gets an assigned id, and updateKeyAfterInsert
        // copies it back into the entity.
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
                "\"ENERGY\" INTEGER NOT NULL ," + // 16: energy
                "\"IS_RAIL_REPLACE\" INTEGER NOT NULL ," + // 17: IsRailReplace
                "\"RESELL_FLAG\" INTEGER NOT NULL ," + // 18: ResellFlag
                "\"EXTRA_FLAG\" INTEGER NOT NULL ," + // 19: ExtraFlag
                "\"STICKET_BIND_STATUS\" INTEGER NOT NULL ," + // 20: STicketBindStatus
                "\"CHANGE_TICKET_OPTION_STATUS\" INTEGER NOT NULL ," + // 21: changeTicketOptionStatus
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
        // Closes the trace bracket on the normal path. The patched path closes its own bracket
        // before returning, so each exit has exactly one o call.
        AppMethodBeat.o(67011);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows. Recreating it needs a separate createTable call.
        AppMethodBeat.i(67012);
        // Uses the same boxing scheme as createTable: the flag is passed as a Byte, with a null
        // receiver and the static flag set.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte)1:(byte)0)}, null, changeQuickRedirect, true, 6112, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67012);
            return;
        }
        // With ifExists true the string is DROP TABLE IF EXISTS "table_order_detail". With false
        // it is DROP TABLE "table_order_detail", which SQLite rejects when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_order_detail\"";
        // Runs the statement directly; this method opens no transaction of its own.
        db.execSQL(sql);
        AppMethodBeat.o(67012);
    }

    /**
     * Fills a prepared insert or update statement from the entity, one parameter per column, with
     * parameter index = ordinal + 1. Null objects leave their parameter unbound, which after
     * clearBindings means SQL NULL, while primitive fields are always bound. This
     * DatabaseStatement overload and the SQLiteStatement overload below perform the same mapping
     * and must be changed together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TrainPalOrderDetailModel entity) {
        AppMethodBeat.i(67013);
        // The receiver is this and the static flag is false. A supported patch replaces all
        // binding, leaving the statement exactly as the caller passed it in.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6113, new Class[]{DatabaseStatement.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67013);
            return;
        }
        // Resets every parameter first, so a statement reused for several entities cannot carry a
        // value from an earlier entity into a column that is null on this one.
        stmt.clearBindings();
 
        // A null ID leaves parameter 1 unbound, so "_id" receives NULL and SQLite assigns the row
        // id. A non-null ID is written as given.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Primitive long and int getters cannot return null, so they are bound without checks:
        // ordinal 1 goes to parameter 2 and ordinal 2 to parameter 3.
        stmt.bindLong(2, entity.getCtripOrderID());
        stmt.bindLong(3, entity.getOrderType());
 
        // Any non-null String is bound as it is; only null is skipped, which leaves the column
        // NULL.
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
        // true binds 1 and false binds 0. This matches the INTEGER NOT NULL column and the
        // getShort(...) != 0 read in readEntity.
        stmt.bindLong(11, entity.getCancelable() ? 1L: 0L);
 
        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(12, OrderState);
        }
        stmt.bindLong(13, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getDelayedRefundFlag() ? 1L: 0L);
        // OrderPrice (ordinal 14) and TicketPrice (ordinal 15) go to parameters 15 and 16 as REAL
        // values.
        stmt.bindDouble(15, entity.getOrderPrice());
        stmt.bindDouble(16, entity.getTicketPrice());
        stmt.bindLong(17, entity.getEnergy());
        stmt.bindLong(18, entity.getIsRailReplace() ? 1L: 0L);
        stmt.bindLong(19, entity.getResellFlag() ? 1L: 0L);
        stmt.bindLong(20, entity.getExtraFlag());
        stmt.bindLong(21, entity.getSTicketBindStatus());
        stmt.bindLong(22, entity.getChangeTicketOptionStatus());
 
        // The list is checked for null before conversion, so the converter only receives non-null
        // lists here. An empty list still passes through the converter and is stored as whatever
        // text the converter returns.
        java.util.List<String> TicketCodeList = entity.getTicketCode();
        if (TicketCodeList != null) {
            stmt.bindString(23, TicketCodeConverter.convertToDatabaseValue(TicketCodeList));
        }
 
        // Local names ending in "List" also hold single model objects. The same null check and
        // conversion pattern applies, with the journey bound at parameter 24.
        TrainPalOrderJourneyModel OutwardJourneyList = entity.getOutwardJourney();
        if (OutwardJourneyList != null) {
            stmt.bindString(24, OutwardJourneyConverter.convertToDatabaseValue(OutwardJourneyList));
        }
 
        TrainPalOrderJourneyModel InwardJourneyList = entity.getInwardJourney();
        // The inward journey goes to parameter 25 through its own converter instance.
        if (InwardJourneyList != null) {
            stmt.bindString(25, InwardJourneyConverter.convertToDatabaseValue(InwardJourneyList));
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
 
        // Parameters 30 to 33 carry the four converted lists for ordinals 29 to 32, in the same
        // order as the Properties declarations.
        java.util.List<RebookRecordModel> RebookRecordList = entity.getRebookRecord();
        if (RebookRecordList != null) {
            stmt.bindString(30, RebookRecordConverter.convertToDatabaseValue(RebookRecordList));
        }
 
        java.util.List<TPEUETicketModel> ETicketListList = entity.getETicketList();
        if (ETicketListList != null) {
            stmt.bindString(31, ETicketListConverter.convertToDatabaseValue(ETicketListList));
        }
 
        java.util.List<TPUKETicketModel> ETicketsList = entity.getETickets();
        if (ETicketsList != null) {
            stmt.bindString(32, ETicketsConverter.convertToDatabaseValue(ETicketsList));
        }
 
        java.util.List<TPOrderXProductModel> XProductsList = entity.getXProducts();
        if (XProductsList != null) {
            stmt.bindString(33, XProductsConverter.convertToDatabaseValue(XProductsList));
        }
        stmt.bindLong(34, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(35, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(36, entity.getDonateAmount());
 
        // PriceDetails is a single model at ordinal 36, bound at parameter 37 right after the
        // DonateAmount double at parameter 36.
        PriceDetailModel PriceDetailsList = entity.getPriceDetails();
        if (PriceDetailsList != null) {
            stmt.bindString(37, PriceDetailsConverter.convertToDatabaseValue(PriceDetailsList));
        }
        stmt.bindLong(38, entity.getIsCancelled() ? 1L: 0L);
 
        java.util.List<OrderRefundItemModel> OrderRefundItemListList = entity.getOrderRefundItemList();
        if (OrderRefundItemListList != null) {
            stmt.bindString(39, OrderRefundItemListConverter.convertToDatabaseValue(OrderRefundItemListList));
        }
 
        HighLevelOrderInfoModel HighLevelOrderInfoList = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfoList != null) {
            stmt.bindString(40, HighLevelOrderInfoConverter.convertToDatabaseValue(HighLevelOrderInfoList));
        }
 
        ResellInfoModel ResellInfoList = entity.getResellInfo();
        if (ResellInfoList != null) {
            stmt.bindString(41, ResellInfoConverter.convertToDatabaseValue(ResellInfoList));
        }
 
        LowerPriceTicketInfoModel LowerPriceTicketInfoList = entity.getLowerPriceTicketInfo();
        if (LowerPriceTicketInfoList != null) {
            stmt.bindString(42, LowerPriceTicketInfoConverter.convertToDatabaseValue(LowerPriceTicketInfoList));
        }
 
        TPOrderGarvoriaModel garvoriaOrderInfoList = entity.getGarvoriaOrderInfo();
        if (garvoriaOrderInfoList != null) {
            stmt.bindString(43, garvoriaOrderInfoConverter.convertToDatabaseValue(garvoriaOrderInfoList));
        }
 
        // Parameter 44 belongs to ordinal 43, the last column, and nothing is bound beyond it.
        TPOrderPlusBusModel plusBusInfoList = entity.getPlusBusInfo();
        if (plusBusInfoList != null) {
            stmt.bindString(44, plusBusInfoConverter.convertToDatabaseValue(plusBusInfoList));
        }
        // Closes the trace bracket once all 44 parameters have been bound or left NULL.
        AppMethodBeat.o(67013);
    }

    /**
     * Performs the same mapping as the DatabaseStatement overload, but for an Android
     * SQLiteStatement. Because the two overloads serve two statement types, any change in one must
     * be copied into the other; otherwise the two write paths would store different data.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TrainPalOrderDetailModel entity) {
        AppMethodBeat.i(67014);
        // The Class array names SQLiteStatement, which lets the patch check tell this overload
        // apart from the first. A supported patch again leaves the statement untouched.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6114, new Class[]{SQLiteStatement.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67014);
            return;
        }
        // Clears earlier bindings for the same reason as in the first overload: a null field must
        // become NULL and must not inherit a previous value.
        stmt.clearBindings();
 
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
        // Booleans bind 1 or 0 here as well, with Cancelable at parameter 11.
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
 
        // The converted columns follow the same null-then-convert rule and the same parameter
        // numbers, 23 to 25, as in the first overload.
        java.util.List<String> TicketCodeList = entity.getTicketCode();
        if (TicketCodeList != null) {
            stmt.bindString(23, TicketCodeConverter.convertToDatabaseValue(TicketCodeList));
        }
 
        TrainPalOrderJourneyModel OutwardJourneyList = entity.getOutwardJourney();
        if (OutwardJourneyList != null) {
            stmt.bindString(24, OutwardJourneyConverter.convertToDatabaseValue(OutwardJourneyList));
        }
 
        TrainPalOrderJourneyModel InwardJourneyList = entity.getInwardJourney();
        if (InwardJourneyList != null) {
            stmt.bindString(25, InwardJourneyConverter.convertToDatabaseValue(InwardJourneyList));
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
 
        java.util.List<RebookRecordModel> RebookRecordList = entity.getRebookRecord();
        if (RebookRecordList != null) {
            stmt.bindString(30, RebookRecordConverter.convertToDatabaseValue(RebookRecordList));
        }
 
        java.util.List<TPEUETicketModel> ETicketListList = entity.getETicketList();
        if (ETicketListList != null) {
            stmt.bindString(31, ETicketListConverter.convertToDatabaseValue(ETicketListList));
        }
 
        java.util.List<TPUKETicketModel> ETicketsList = entity.getETickets();
        if (ETicketsList != null) {
            stmt.bindString(32, ETicketsConverter.convertToDatabaseValue(ETicketsList));
        }
 
        java.util.List<TPOrderXProductModel> XProductsList = entity.getXProducts();
        if (XProductsList != null) {
            stmt.bindString(33, XProductsConverter.convertToDatabaseValue(XProductsList));
        }
        stmt.bindLong(34, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(35, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(36, entity.getDonateAmount());
 
        PriceDetailModel PriceDetailsList = entity.getPriceDetails();
        if (PriceDetailsList != null) {
            stmt.bindString(37, PriceDetailsConverter.convertToDatabaseValue(PriceDetailsList));
        }
        stmt.bindLong(38, entity.getIsCancelled() ? 1L: 0L);
 
        java.util.List<OrderRefundItemModel> OrderRefundItemListList = entity.getOrderRefundItemList();
        if (OrderRefundItemListList != null) {
            stmt.bindString(39, OrderRefundItemListConverter.convertToDatabaseValue(OrderRefundItemListList));
        }
 
        HighLevelOrderInfoModel HighLevelOrderInfoList = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfoList != null) {
            stmt.bindString(40, HighLevelOrderInfoConverter.convertToDatabaseValue(HighLevelOrderInfoList));
        }
 
        ResellInfoModel ResellInfoList = entity.getResellInfo();
        if (ResellInfoList != null) {
            stmt.bindString(41, ResellInfoConverter.convertToDatabaseValue(ResellInfoList));
        }
 
        LowerPriceTicketInfoModel LowerPriceTicketInfoList = entity.getLowerPriceTicketInfo();
        if (LowerPriceTicketInfoList != null) {
            stmt.bindString(42, LowerPriceTicketInfoConverter.convertToDatabaseValue(LowerPriceTicketInfoList));
        }
 
        TPOrderGarvoriaModel garvoriaOrderInfoList = entity.getGarvoriaOrderInfo();
        if (garvoriaOrderInfoList != null) {
            stmt.bindString(43, garvoriaOrderInfoConverter.convertToDatabaseValue(garvoriaOrderInfoList));
        }
 
        // The final parameter, 44, holds the converted value of the last property.
        TPOrderPlusBusModel plusBusInfoList = entity.getPlusBusInfo();
        if (plusBusInfoList != null) {
            stmt.bindString(44, plusBusInfoConverter.convertToDatabaseValue(plusBusInfoList));
        }
        // Closes the trace bracket for this overload's normal path.
        AppMethodBeat.o(67014);
    }

    /**
     * Reads only the primary key from a cursor row at the given column offset, without building
     * the entity. It returns null when "_id" is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(67015);
        // The int offset is boxed to an Integer for the argument array. When a patch is supported,
        // its result is cast to Long and returned in place of the cursor read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6115, new Class[]{Cursor.class, int.class}, Long.class);
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(67015);
            return patched;
        }
        // offset + 0 is the ID column because ID has ordinal 0. For a row whose entity columns
        // start at column 5, the key is read from column 5.
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(67015);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public TrainPalOrderDetailModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset + n for the property with
        // ordinal n. This overload and the fill-in overload below must read the same columns in
        // the same way.
        AppMethodBeat.i(67016);
        // A supported patch returns its own entity, cast from the result, and no cursor column is
        // read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6116, new Class[]{Cursor.class, int.class}, TrainPalOrderDetailModel.class);
        if (result.isSupported) {
            TrainPalOrderDetailModel patched = (TrainPalOrderDetailModel) result.result;
            AppMethodBeat.o(67016);
            return patched;
        }
        // Arguments go to the entity constructor by position in ordinal order, so inserting a
        // column means inserting an argument at the same position. Nullable columns are checked
        // with isNull, so NULL becomes null rather than a default value. Converted columns pass
        // their text to convertToEntityProperty only when it is not NULL. For example, with offset
        // 0 and ORDER_PRICE holding 12.5, OrderPrice becomes 12.5.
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
            cursor.getInt(offset + 16), // energy
            cursor.getShort(offset + 17) != 0, // IsRailReplace
            cursor.getShort(offset + 18) != 0, // ResellFlag
            cursor.getInt(offset + 19), // ExtraFlag
            cursor.getInt(offset + 20), // STicketBindStatus
            cursor.getInt(offset + 21), // changeTicketOptionStatus
            cursor.isNull(offset + 22) ? null : TicketCodeConverter.convertToEntityProperty(cursor.getString(offset + 22)), // TicketCode
            cursor.isNull(offset + 23) ? null : OutwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 23)), // OutwardJourney
            cursor.isNull(offset + 24) ? null : InwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 24)), // InwardJourney
            cursor.getShort(offset + 25) != 0, // NeedBind
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // CountryCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Currency
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ContactName
            cursor.isNull(offset + 29) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 29)), // RebookRecord
            cursor.isNull(offset + 30) ? null : ETicketListConverter.convertToEntityProperty(cursor.getString(offset + 30)), // ETicketList
            cursor.isNull(offset + 31) ? null : ETicketsConverter.convertToEntityProperty(cursor.getString(offset + 31)), // ETickets
            cursor.isNull(offset + 32) ? null : XProductsConverter.convertToEntityProperty(cursor.getString(offset + 32)), // XProducts
            cursor.getShort(offset + 33) != 0, // IsExchangeOrder
            cursor.getShort(offset + 34) != 0, // ExchangeableFlag
            cursor.getDouble(offset + 35), // DonateAmount
            cursor.isNull(offset + 36) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 36)), // PriceDetails
            cursor.getShort(offset + 37) != 0, // IsCancelled
            cursor.isNull(offset + 38) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 38)), // OrderRefundItemList
            cursor.isNull(offset + 39) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 39)), // HighLevelOrderInfo
            cursor.isNull(offset + 40) ? null : ResellInfoConverter.convertToEntityProperty(cursor.getString(offset + 40)), // ResellInfo
            cursor.isNull(offset + 41) ? null : LowerPriceTicketInfoConverter.convertToEntityProperty(cursor.getString(offset + 41)), // LowerPriceTicketInfo
            cursor.isNull(offset + 42) ? null : garvoriaOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 42)), // garvoriaOrderInfo
            cursor.isNull(offset + 43) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 43)) // plusBusInfo
        );
        // Closes the trace bracket before handing back the newly built entity.
        AppMethodBeat.o(67016);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainPalOrderDetailModel entity, int offset) {
        // Refreshes an existing entity in place from the cursor, using the same column mapping but
        // through setters instead of the constructor. The caller therefore keeps the same object.
        AppMethodBeat.i(67017);
        // A supported patch skips every setter, so the entity keeps the values it had before the
        // call.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6117, new Class[]{Cursor.class, TrainPalOrderDetailModel.class, int.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67017);
            return;
        }
        // A NULL "_id" sets the ID to null rather than 0.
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
        // Booleans are read with getShort and compared to zero, so any non-zero stored value reads
        // as true, not just 1.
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
        // Each converted setter receives null for a NULL column, or otherwise the converter's
        // result for the stored text. Either way it replaces whatever object the entity held
        // before.
        entity.setTicketCode(cursor.isNull(offset + 22) ? null : TicketCodeConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setOutwardJourney(cursor.isNull(offset + 23) ? null : OutwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setInwardJourney(cursor.isNull(offset + 24) ? null : InwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setNeedBind(cursor.getShort(offset + 25) != 0);
        entity.setCountryCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCurrency(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setContactName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRebookRecord(cursor.isNull(offset + 29) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setETicketList(cursor.isNull(offset + 30) ? null : ETicketListConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setETickets(cursor.isNull(offset + 31) ? null : ETicketsConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setXProducts(cursor.isNull(offset + 32) ? null : XProductsConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setIsExchangeOrder(cursor.getShort(offset + 33) != 0);
        entity.setExchangeableFlag(cursor.getShort(offset + 34) != 0);
        entity.setDonateAmount(cursor.getDouble(offset + 35));
        entity.setPriceDetails(cursor.isNull(offset + 36) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setIsCancelled(cursor.getShort(offset + 37) != 0);
        entity.setOrderRefundItemList(cursor.isNull(offset + 38) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 38)));
        entity.setHighLevelOrderInfo(cursor.isNull(offset + 39) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 39)));
        entity.setResellInfo(cursor.isNull(offset + 40) ? null : ResellInfoConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setLowerPriceTicketInfo(cursor.isNull(offset + 41) ? null : LowerPriceTicketInfoConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setGarvoriaOrderInfo(cursor.isNull(offset + 42) ? null : garvoriaOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 42)));
        // The last setter reads column offset + 43, matching ordinal 43.
        entity.setPlusBusInfo(cursor.isNull(offset + 43) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 43)));
        AppMethodBeat.o(67017);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TrainPalOrderDetailModel entity, long rowId) {
        // Receives the row id of an inserted row, writes it into the entity's ID and returns it as
        // the key.
        AppMethodBeat.i(67018);
        // rowId is boxed to a Long for the argument array. A supported patch's Long result is
        // returned and the entity is left as it was.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6118, new Class[]{TrainPalOrderDetailModel.class, long.class}, Long.class);
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(67018);
            return patched;
        }
        // Overwrites any ID already set. For an INTEGER PRIMARY KEY column the row id and the
        // "_id" value are the same number, so the entity now holds its stored key.
        entity.setID(rowId);
        AppMethodBeat.o(67018);
        // The primitive rowId is auto-boxed to a Long for the return value.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrainPalOrderDetailModel entity) {
        // Returns the entity's ID as its key. The result is null either when the entity itself is
        // null or when its ID has not been set.
        AppMethodBeat.i(67019);
        // A supported patch decides the key, and the entity is not read at all.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6119, new Class[]{TrainPalOrderDetailModel.class}, Long.class);
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(67019);
            return patched;
        }
        // Only this branch touches the entity. The null branch returns without calling any getter.
        if(entity != null) {
            Long key = entity.getID();
            AppMethodBeat.o(67019);
            return key;
        } else {
            AppMethodBeat.o(67019);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TrainPalOrderDetailModel entity) {
        // Reports whether the entity already carries a primary key.
        AppMethodBeat.i(67020);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6120, new Class[]{TrainPalOrderDetailModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            // The patch result arrives as a Boolean and is unboxed to the primitive return type.
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(67020);
            return patched;
        }
        // Returns true only for a non-null ID. An ID of 0 still counts as having a key, because
        // only null is tested.
        boolean hasKey = entity.getID() != null;
        AppMethodBeat.o(67020);
        return hasKey;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns a constant true, with no patch check and no trace bracket around it. ID is
        // exposed through a setter and "_id" is an ordinary settable column, so entities of this
        // type can be updated by key.
        return true;
    }
    
}
