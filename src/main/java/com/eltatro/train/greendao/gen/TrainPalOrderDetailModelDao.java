/*
 * Maps TrainPalOrderDetailModel entities to rows of the table_order_detail SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues
 * overloads write an entity's fields into an insert or update statement, and readKey and the two
 * readEntity overloads rebuild keys and entities from a cursor. The column order is shared by four
 * things: the Properties ordinals, the CREATE TABLE statement, the 1-based bind indices and the
 * 0-based cursor offsets, so they must be changed together. Ten list or object fields pass through
 * per-field converter instances that turn them into TEXT and back, while booleans are stored as
 * 0/1 integers. Each method other than the constructors first asks ASMUtils.getInterface for a
 * handler registered under this class key and its own method index, and when one exists it
 * forwards the arguments there and skips the local body.
 */
package com.eltatro.train.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPEUETicketModel;
import com.eltatro.train.greendao.converter.HighLevelOrderInfoConverter;
import com.eltatro.train.greendao.converter.ListOrderRefundItemConverter;
import com.eltatro.train.greendao.converter.ListRebookRecordConverter;
import com.eltatro.train.greendao.converter.ListStringConverter;
import com.eltatro.train.greendao.converter.ListTPEUETicketConverter;
import com.eltatro.train.greendao.converter.ListTPOrderXProductConverter;
import com.eltatro.train.greendao.converter.ListTPUKETicketConverter;
import com.eltatro.train.greendao.converter.PriceDetailConverter;
import com.eltatro.train.greendao.converter.TrainPalOrderJourneyConverter;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TPOrderXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.HighLevelOrderInfoModel;
import com.eltatro.train.model.business.OrderRefundItemModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.RebookRecordModel;
import com.eltatro.train.pkpass.TPUKETicketModel;

import java.util.List;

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
     * Table name for the base class; createTable and dropTable hard-code the same quoted name
     * rather than reading this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "table_order_detail";

    /**
     * Properties of entity TrainPalOrderDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is also the column's 0-based position
         * read at offset + ordinal and one less than its 1-based bind index; ID is the only
         * primary-key property and maps to the _id column, so QueryBuilder conditions on
         * Properties.ID target _id.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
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
         * Boolean properties such as this one are declared as boolean but live in INTEGER NOT NULL
         * columns holding 1 or 0.
         */
        public final static Property Cancelable = new Property(10, boolean.class, "Cancelable", false, "CANCELABLE");
        public final static Property OrderState = new Property(11, String.class, "OrderState", false, "ORDER_STATE");
        public final static Property RefundableFlag = new Property(12, boolean.class, "RefundableFlag", false, "REFUNDABLE_FLAG");
        public final static Property DelayedRefundFlag = new Property(13, boolean.class, "DelayedRefundFlag", false, "DELAYED_REFUND_FLAG");
        /**
         * Double properties map to REAL NOT NULL columns; they are bound with bindDouble and read
         * back with getDouble, with no conversion in between.
         */
        public final static Property OrderPrice = new Property(14, double.class, "OrderPrice", false, "ORDER_PRICE");
        public final static Property TicketPrice = new Property(15, double.class, "TicketPrice", false, "TICKET_PRICE");
        /**
         * Declared as String because the column holds converter output: the entity's List<String>
         * is stored as TEXT through TicketCodeConverter, and each later property with a matching
         * converter field works the same way.
         */
        public final static Property TicketCode = new Property(16, String.class, "TicketCode", false, "TICKET_CODE");
        public final static Property OutwardJourney = new Property(17, String.class, "OutwardJourney", false, "OUTWARD_JOURNEY");
        public final static Property InwardJourney = new Property(18, String.class, "InwardJourney", false, "INWARD_JOURNEY");
        public final static Property NeedBind = new Property(19, boolean.class, "NeedBind", false, "NEED_BIND");
        public final static Property CountryCode = new Property(20, String.class, "CountryCode", false, "COUNTRY_CODE");
        public final static Property Currency = new Property(21, String.class, "Currency", false, "CURRENCY");
        public final static Property ContactName = new Property(22, String.class, "ContactName", false, "CONTACT_NAME");
        public final static Property RebookRecord = new Property(23, String.class, "RebookRecord", false, "REBOOK_RECORD");
        public final static Property ETicketList = new Property(24, String.class, "ETicketList", false, "ETICKET_LIST");
        public final static Property ETickets = new Property(25, String.class, "ETickets", false, "ETICKETS");
        public final static Property XProducts = new Property(26, String.class, "XProducts", false, "XPRODUCTS");
        public final static Property IsExchangeOrder = new Property(27, boolean.class, "IsExchangeOrder", false, "IS_EXCHANGE_ORDER");
        public final static Property ExchangeableFlag = new Property(28, boolean.class, "ExchangeableFlag", false, "EXCHANGEABLE_FLAG");
        public final static Property DonateAmount = new Property(29, double.class, "DonateAmount", false, "DONATE_AMOUNT");
        public final static Property PriceDetails = new Property(30, String.class, "PriceDetails", false, "PRICE_DETAILS");
        public final static Property IsCancelled = new Property(31, boolean.class, "IsCancelled", false, "IS_CANCELLED");
        public final static Property OrderRefundItemList = new Property(32, String.class, "OrderRefundItemList", false, "ORDER_REFUND_ITEM_LIST");
        public final static Property HighLevelOrderInfo = new Property(33, String.class, "HighLevelOrderInfo", false, "HIGH_LEVEL_ORDER_INFO");
    }

    /**
     * One converter instance per converted column, created with the DAO and reused for every bind
     * and read; each turns its entity value into the String bound in bindValues and parses that
     * String back in both readEntity overloads.
     */
    private final ListStringConverter TicketCodeConverter = new ListStringConverter();
    private final TrainPalOrderJourneyConverter OutwardJourneyConverter = new TrainPalOrderJourneyConverter();
    /**
     * The outward and inward journeys use the same converter class but separate instances, so both
     * columns share one text format.
     */
    private final TrainPalOrderJourneyConverter InwardJourneyConverter = new TrainPalOrderJourneyConverter();
    private final ListRebookRecordConverter RebookRecordConverter = new ListRebookRecordConverter();
    private final ListTPEUETicketConverter ETicketListConverter = new ListTPEUETicketConverter();
    private final ListTPUKETicketConverter ETicketsConverter = new ListTPUKETicketConverter();
    private final ListTPOrderXProductConverter XProductsConverter = new ListTPOrderXProductConverter();
    private final PriceDetailConverter PriceDetailsConverter = new PriceDetailConverter();
    private final ListOrderRefundItemConverter OrderRefundItemListConverter = new ListOrderRefundItemConverter();
    private final HighLevelOrderInfoConverter HighLevelOrderInfoConverter = new HighLevelOrderInfoConverter();

    /**
     * Hands the table configuration straight to AbstractDao without a session.
     */
    public TrainPalOrderDetailModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant; both the config and the session go to AbstractDao.
     */
    public TrainPalOrderDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If a handler is registered at index 1 under this class key, table creation is delegated
        // to it, with the ifNotExists flag packed as a Byte of 1 or 0, and the SQL below is not
        // run.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 1) != null) {
            // The third argument is null rather than a DAO instance because this method is static.
            ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 1).accessFunc(1, new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions 0 to 33 that both readEntity overloads rely on;
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns it the rowid when an insert leaves it
        // NULL, primitive-backed columns are NOT NULL, and reference-backed columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"table_order_detail\" (" +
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
                "\"TICKET_CODE\" TEXT," + // 16: TicketCode
                "\"OUTWARD_JOURNEY\" TEXT," + // 17: OutwardJourney
                "\"INWARD_JOURNEY\" TEXT," + // 18: InwardJourney
                "\"NEED_BIND\" INTEGER NOT NULL ," + // 19: NeedBind
                "\"COUNTRY_CODE\" TEXT," + // 20: CountryCode
                "\"CURRENCY\" TEXT," + // 21: Currency
                "\"CONTACT_NAME\" TEXT," + // 22: ContactName
                "\"REBOOK_RECORD\" TEXT," + // 23: RebookRecord
                "\"ETICKET_LIST\" TEXT," + // 24: ETicketList
                "\"ETICKETS\" TEXT," + // 25: ETickets
                "\"XPRODUCTS\" TEXT," + // 26: XProducts
                "\"IS_EXCHANGE_ORDER\" INTEGER NOT NULL ," + // 27: IsExchangeOrder
                "\"EXCHANGEABLE_FLAG\" INTEGER NOT NULL ," + // 28: ExchangeableFlag
                "\"DONATE_AMOUNT\" REAL NOT NULL ," + // 29: DonateAmount
                "\"PRICE_DETAILS\" TEXT," + // 30: PriceDetails
                "\"IS_CANCELLED\" INTEGER NOT NULL ," + // 31: IsCancelled
                "\"ORDER_REFUND_ITEM_LIST\" TEXT," + // 32: OrderRefundItemList
                "\"HIGH_LEVEL_ORDER_INFO\" TEXT);"); // 33: HighLevelOrderInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // A handler at index 2 takes over dropping the table, with ifExists passed as a Byte of 1
        // or 0.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 2) != null) {
            ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 2).accessFunc(2, new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // With ifExists false, dropping a table that does not exist is an SQL error; for example,
        // dropTable(db, true) runs DROP TABLE IF EXISTS "table_order_detail" and succeeds either
        // way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_order_detail\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's DatabaseStatement wrapper; bind
     * indices run from 1 to 34, one above each Property ordinal, and must stay in the same order
     * as the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainPalOrderDetailModel entity) {
        // A handler at index 3 receives the statement and entity, with this DAO as the third
        // argument, and does the binding instead.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 3) != null) {
            ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 3).accessFunc(3, new Object[]{stmt, entity}, this);
            return;
        }
        // Clearing first matters because statements are reused: a null reference field below is
        // simply left unbound, and after clearBindings an unbound parameter is NULL rather than
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null ID leaves _id unbound and therefore NULL, which lets SQLite choose the rowid on
        // insert; updateKeyAfterInsert then copies that rowid back into the entity.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Primitive fields are bound unconditionally to match their NOT NULL columns; an int
        // getter such as getOrderType is widened to long by bindLong.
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
        // Booleans are written as 1L or 0L; the readers turn any nonzero stored value back into
        // true.
        stmt.bindLong(11, entity.getCancelable() ? 1L: 0L);
 
        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(12, OrderState);
        }
        stmt.bindLong(13, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getDelayedRefundFlag() ? 1L: 0L);
        // Both prices bind unconditionally into REAL NOT NULL columns; DonateAmount at index 30
        // follows the same rule.
        stmt.bindDouble(15, entity.getOrderPrice());
        stmt.bindDouble(16, entity.getTicketPrice());
 
        // Converted fields are bound only when the entity value is non-null, so a null list is
        // stored as SQL NULL and reads back as null, while an empty list still goes through the
        // converter and is stored as whatever text it returns.
        List<String> TicketCode = entity.getTicketCode();
        if (TicketCode != null) {
            stmt.bindString(17, TicketCodeConverter.convertToDatabaseValue(TicketCode));
        }
 
        TrainPalOrderJourneyModel OutwardJourney = entity.getOutwardJourney();
        if (OutwardJourney != null) {
            // A null journey skips the converter call entirely and leaves OUTWARD_JOURNEY NULL;
            // the inward journey below follows the same rule at index 19.
            stmt.bindString(18, OutwardJourneyConverter.convertToDatabaseValue(OutwardJourney));
        }
 
        TrainPalOrderJourneyModel InwardJourney = entity.getInwardJourney();
        if (InwardJourney != null) {
            stmt.bindString(19, InwardJourneyConverter.convertToDatabaseValue(InwardJourney));
        }
        stmt.bindLong(20, entity.getNeedBind() ? 1L: 0L);
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(21, CountryCode);
        }
 
        String Currency = entity.getCurrency();
        if (Currency != null) {
            stmt.bindString(22, Currency);
        }
 
        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(23, ContactName);
        }
 
        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            // Rebook records, both e-ticket lists and the extra products each use their own list
            // converter, bound at indices 24 to 27 to match cursor positions 23 to 26.
            stmt.bindString(24, RebookRecordConverter.convertToDatabaseValue(RebookRecord));
        }
 
        List<TPEUETicketModel> ETicketList = entity.getETicketList();
        if (ETicketList != null) {
            stmt.bindString(25, ETicketListConverter.convertToDatabaseValue(ETicketList));
        }
 
        List<TPUKETicketModel> ETickets = entity.getETickets();
        if (ETickets != null) {
            stmt.bindString(26, ETicketsConverter.convertToDatabaseValue(ETickets));
        }
 
        List<TPOrderXProductModel> XProducts = entity.getXProducts();
        if (XProducts != null) {
            stmt.bindString(27, XProductsConverter.convertToDatabaseValue(XProducts));
        }
        stmt.bindLong(28, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(29, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(30, entity.getDonateAmount());
 
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(31, PriceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(32, entity.getIsCancelled() ? 1L: 0L);
 
        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(33, OrderRefundItemListConverter.convertToDatabaseValue(OrderRefundItemList));
        }
 
        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            // Index 34 is the last parameter and corresponds to HIGH_LEVEL_ORDER_INFO at cursor
            // position 33.
            stmt.bindString(34, HighLevelOrderInfoConverter.convertToDatabaseValue(HighLevelOrderInfo));
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement, which the base class can use when the
     * underlying statement is a standard SQLiteStatement; the two bodies must stay identical index
     * for index, or rows would differ depending on the path taken.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainPalOrderDetailModel entity) {
        // A handler at index 4 covers this overload separately from the one at index 3, so
        // registering only one of them leaves the other path running the local code.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 4) != null) {
            ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 4).accessFunc(4, new Object[]{stmt, entity}, this);
            return;
        }
        // As in the other overload, clearing ensures that skipped null fields end up NULL instead
        // of keeping earlier bound values.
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
        stmt.bindLong(11, entity.getCancelable() ? 1L: 0L);
 
        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(12, OrderState);
        }
        stmt.bindLong(13, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getDelayedRefundFlag() ? 1L: 0L);
        stmt.bindDouble(15, entity.getOrderPrice());
        stmt.bindDouble(16, entity.getTicketPrice());
 
        // Changing a converter's text format affects both bind overloads and both readEntity
        // variants at once, since all four use the same converter instance.
        List<String> TicketCode = entity.getTicketCode();
        if (TicketCode != null) {
            stmt.bindString(17, TicketCodeConverter.convertToDatabaseValue(TicketCode));
        }
 
        TrainPalOrderJourneyModel OutwardJourney = entity.getOutwardJourney();
        if (OutwardJourney != null) {
            stmt.bindString(18, OutwardJourneyConverter.convertToDatabaseValue(OutwardJourney));
        }
 
        TrainPalOrderJourneyModel InwardJourney = entity.getInwardJourney();
        if (InwardJourney != null) {
            stmt.bindString(19, InwardJourneyConverter.convertToDatabaseValue(InwardJourney));
        }
        stmt.bindLong(20, entity.getNeedBind() ? 1L: 0L);
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(21, CountryCode);
        }
 
        String Currency = entity.getCurrency();
        if (Currency != null) {
            stmt.bindString(22, Currency);
        }
 
        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(23, ContactName);
        }
 
        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(24, RebookRecordConverter.convertToDatabaseValue(RebookRecord));
        }
 
        List<TPEUETicketModel> ETicketList = entity.getETicketList();
        if (ETicketList != null) {
            stmt.bindString(25, ETicketListConverter.convertToDatabaseValue(ETicketList));
        }
 
        List<TPUKETicketModel> ETickets = entity.getETickets();
        if (ETickets != null) {
            stmt.bindString(26, ETicketsConverter.convertToDatabaseValue(ETickets));
        }
 
        List<TPOrderXProductModel> XProducts = entity.getXProducts();
        if (XProducts != null) {
            stmt.bindString(27, XProductsConverter.convertToDatabaseValue(XProducts));
        }
        stmt.bindLong(28, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(29, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(30, entity.getDonateAmount());
 
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(31, PriceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(32, entity.getIsCancelled() ? 1L: 0L);
 
        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(33, OrderRefundItemListConverter.convertToDatabaseValue(OrderRefundItemList));
        }
 
        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            // Final bind at index 34, identical to the DatabaseStatement overload.
            stmt.bindString(34, HighLevelOrderInfoConverter.convertToDatabaseValue(HighLevelOrderInfo));
        }
    }

    /**
     * Reads only the primary key from a row whose columns start at offset and returns null when
     * _id is NULL; a handler at index 5 may supply the key instead, with the offset boxed as an
     * Integer.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 5) != null) {
            return (Long) ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 5).accessFunc(5, new Object[]{cursor, new Integer(offset)}, this);
        }
        // Position offset + 0 is _id; for example, with offset 3 in a joined cursor the key is
        // read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 34 columns starting at offset, passing them positionally, so
     * the argument order must match the TrainPalOrderDetailModel constructor's parameter order.
     */
    @Override
    public TrainPalOrderDetailModel readEntity(Cursor cursor, int offset) {
        // A handler at index 6 may build and return the entity itself; its result is cast back to
        // TrainPalOrderDetailModel.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 6) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 6).accessFunc(6, new Object[]{cursor, new Integer(offset)}, this);
        }
        // Reference-typed columns are checked with isNull, so a NULL value yields null without
        // calling the converter; NOT NULL primitive columns are read directly, and each boolean is
        // true when its stored short is nonzero, so a stored 2 also reads as true.
        TrainPalOrderDetailModel entity = new TrainPalOrderDetailModel(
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
            cursor.isNull(offset + 16) ? null : TicketCodeConverter.convertToEntityProperty(cursor.getString(offset + 16)), // TicketCode
            cursor.isNull(offset + 17) ? null : OutwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 17)), // OutwardJourney
            cursor.isNull(offset + 18) ? null : InwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 18)), // InwardJourney
            cursor.getShort(offset + 19) != 0, // NeedBind
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CountryCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Currency
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ContactName
            cursor.isNull(offset + 23) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 23)), // RebookRecord
            cursor.isNull(offset + 24) ? null : ETicketListConverter.convertToEntityProperty(cursor.getString(offset + 24)), // ETicketList
            cursor.isNull(offset + 25) ? null : ETicketsConverter.convertToEntityProperty(cursor.getString(offset + 25)), // ETickets
            cursor.isNull(offset + 26) ? null : XProductsConverter.convertToEntityProperty(cursor.getString(offset + 26)), // XProducts
            cursor.getShort(offset + 27) != 0, // IsExchangeOrder
            cursor.getShort(offset + 28) != 0, // ExchangeableFlag
            cursor.getDouble(offset + 29), // DonateAmount
            cursor.isNull(offset + 30) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 30)), // PriceDetails
            cursor.getShort(offset + 31) != 0, // IsCancelled
            cursor.isNull(offset + 32) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 32)), // OrderRefundItemList
            cursor.isNull(offset + 33) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 33)) // HighLevelOrderInfo
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same column layout, using setters that follow
     * the same order and null rules as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, TrainPalOrderDetailModel entity, int offset) {
        // A handler at index 7 receives the entity to fill along with the cursor and the boxed
        // offset.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 7) != null) {
            ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 7).accessFunc(7, new Object[]{cursor, entity, new Integer(offset)}, this);
            return;
        }
        // The ID is overwritten as well, and becomes null if _id is NULL in the row.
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
        // getShort(...) != 0 maps 0 to false and any other stored number to true, matching the
        // 1L/0L written by bindValues.
        entity.setCancelable(cursor.getShort(offset + 10) != 0);
        entity.setOrderState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRefundableFlag(cursor.getShort(offset + 12) != 0);
        entity.setDelayedRefundFlag(cursor.getShort(offset + 13) != 0);
        entity.setOrderPrice(cursor.getDouble(offset + 14));
        entity.setTicketPrice(cursor.getDouble(offset + 15));
        // As in the constructor form, a NULL column sets the field to null and skips the
        // converter, so a converter never sees a null string from here.
        entity.setTicketCode(cursor.isNull(offset + 16) ? null : TicketCodeConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setOutwardJourney(cursor.isNull(offset + 17) ? null : OutwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setInwardJourney(cursor.isNull(offset + 18) ? null : InwardJourneyConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setNeedBind(cursor.getShort(offset + 19) != 0);
        entity.setCountryCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCurrency(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setContactName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRebookRecord(cursor.isNull(offset + 23) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setETicketList(cursor.isNull(offset + 24) ? null : ETicketListConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setETickets(cursor.isNull(offset + 25) ? null : ETicketsConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setXProducts(cursor.isNull(offset + 26) ? null : XProductsConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setIsExchangeOrder(cursor.getShort(offset + 27) != 0);
        entity.setExchangeableFlag(cursor.getShort(offset + 28) != 0);
        entity.setDonateAmount(cursor.getDouble(offset + 29));
        entity.setPriceDetails(cursor.isNull(offset + 30) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setIsCancelled(cursor.getShort(offset + 31) != 0);
        entity.setOrderRefundItemList(cursor.isNull(offset + 32) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        // Position offset + 33 is the last column, so a refresh reads exactly the 34 columns that
        // createTable defines.
        entity.setHighLevelOrderInfo(cursor.isNull(offset + 33) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 33)));
     }
    
    /**
     * The base class calls this after an insert with the rowid SQLite returned; storing it in the
     * entity lets later updates and deletes locate the row by _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrainPalOrderDetailModel entity, long rowId) {
        // A handler at index 8 receives the rowid boxed as a Long and must return the key.
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 8) != null) {
            return (Long) ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 8).accessFunc(8, new Object[]{entity, new Long(rowId)}, this);
        }
        // For example, inserting an entity with a null ID into an empty table usually yields rowid
        // 1, which becomes both its ID and the returned key.
        entity.setID(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's ID as its key, or null for a null entity, so callers get null both for
     * a missing entity and for one that was never inserted.
     */
    @Override
    public Long getKey(TrainPalOrderDetailModel entity) {
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 9) != null) {
            // A handler at index 9 may supply the key instead of the entity's ID.
            return (Long) ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 9).accessFunc(9, new Object[]{entity}, this);
        }
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an ID, which greenDAO's save uses to choose
     * between updating an existing row and inserting a new one.
     */
    @Override
    public boolean hasKey(TrainPalOrderDetailModel entity) {
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 10) != null) {
            // The handler at index 10 returns an Object that is cast to Boolean and unboxed.
            return (Boolean) ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 10).accessFunc(10, new Object[]{entity}, this);
        }
        return entity.getID() != null;
    }

    /**
     * The local answer is always true, so only a handler registered at index 11 can report
     * otherwise.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        if (ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 11) != null) {
            return (Boolean) ASMUtils.getInterface("fc9e235b1239e748ca0707426a8f85af", 11).accessFunc(11, new Object[0], this);
        }
        return true;
    }
    

}
