/*
 * Maps TrainPalSplitOrderDetailResponseDataModel entities to rows of table_split_order_detail for
 * greenDAO, with SplitOrderID stored in the _id key column. Writes go through the two bindValues
 * overloads, which put the 22 fields into 1-based statement slots and turn nested models and lists
 * into TEXT through the seven converter fields. Reads go through readEntity, which reverses that
 * mapping from 0-based cursor columns counted from an offset. Properties, the CREATE TABLE text,
 * both bindValues overloads and both readEntity overloads rely on one shared column order, so
 * adding or reordering a field means changing all of them together. Each method first asks
 * PatchProxy.proxy for a substitute result and returns it when isSupported, and it pairs
 * AppMethodBeat.i with an AppMethodBeat.o of the same id on every exit path.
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
import com.eltatro.base.db.greendao.converter.ListTrainPalOrderDetailConverter;
import com.eltatro.base.db.greendao.converter.PriceDetailConverter;
import com.eltatro.base.db.greendao.converter.TPOrderPlusBusModelConverter;
import com.eltatro.base.db.greendao.converter.TrainSplitJourneyModeModelConverter;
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

/**
 * DAO for table "table_split_order_detail".
 */
public class TrainPalSplitOrderDetailResponseDataModelDao extends AbstractDao<TrainPalSplitOrderDetailResponseDataModel, Long> {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class, both the
     * static table methods and the instance methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same name is written out again as a literal inside createTable and dropTable, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "table_split_order_detail";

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
            // Runs once, when Properties is first initialised. Each Property is built from
            // ordinal, Java type, property name, primary-key flag and column name, and each
            // ordinal is the column's position in the table.
            AppMethodBeat.i(67029);
            // This is the only descriptor flagged as primary key. It maps to "_id", which is
            // declared INTEGER PRIMARY KEY and so in SQLite takes the row's rowid.
            SplitOrderID = new Property(0, long.class, "SplitOrderID", true, "_id");
            SplitCtripOrderID = new Property(1, long.class, "SplitCtripOrderID", false, "SPLIT_CTRIP_ORDER_ID");
            TicketingOption = new Property(2, String.class, "TicketingOption", false, "TICKETING_OPTION");
            MTicketBindStatus = new Property(3, int.class, "MTicketBindStatus", false, "MTICKET_BIND_STATUS");
            PurchasedDate = new Property(4, String.class, "PurchasedDate", false, "PURCHASED_DATE");
            OrderState = new Property(5, String.class, "OrderState", false, "ORDER_STATE");
            RefundableFlag = new Property(6, boolean.class, "RefundableFlag", false, "REFUNDABLE_FLAG");
            OrderPrice = new Property(7, double.class, "OrderPrice", false, "ORDER_PRICE");
            // The Java-side name here starts in lower case ("isNeedBind"), unlike its neighbours,
            // while the column name stays IS_NEED_BIND. Queries that use this constant are not
            // affected by the name.
            IsNeedBind = new Property(8, boolean.class, "isNeedBind", false, "IS_NEED_BIND");
            TicketPrice = new Property(9, double.class, "TicketPrice", false, "TICKET_PRICE");
            // Declared as String.class, the type of the stored TEXT column, even though the entity
            // field is a List of TrainPalOrderDetailModel that TicketModeConverter turns into that
            // text.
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
            // The last ordinal is 21, so the table has 22 columns in all, which matches the 22
            // statement slots in bindValues.
            PlusBusInfo = new Property(21, String.class, "plusBusInfo", false, "PLUS_BUS_INFO");
            AppMethodBeat.o(67029);
        }
    }
    ;

    /**
     * One converter instance per DAO for each object-typed field. bindValues and readEntity both
     * test for null first, so these converters only ever receive non-null values, in either
     * direction.
     */
    private final ListTrainPalOrderDetailConverter TicketModeConverter = new ListTrainPalOrderDetailConverter();
    private final TrainSplitJourneyModeModelConverter JourneyModeConverter = new TrainSplitJourneyModeModelConverter();
    private final ListRebookRecordConverter RebookRecordConverter = new ListRebookRecordConverter();
    private final PriceDetailConverter PriceDetailsConverter = new PriceDetailConverter();
    private final ListOrderRefundItemConverter OrderRefundItemListConverter = new ListOrderRefundItemConverter();
    private final HighLevelOrderInfoConverter HighLevelOrderInfoConverter = new HighLevelOrderInfoConverter();
    private final TPOrderPlusBusModelConverter plusBusInfoConverter = new TPOrderPlusBusModelConverter();

    /**
     * Builds a DAO from the config alone. The table and columns come from the config, and this DAO
     * is not tied to a DaoSession.
     */
    public TrainPalSplitOrderDetailResponseDataModelDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(67030);
        AppMethodBeat.o(67030);
    }

    /**
     * Same as the other constructor, but also hands the DaoSession to AbstractDao.
     */
    public TrainPalSplitOrderDetailResponseDataModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(67031);
        AppMethodBeat.o(67031);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Static, so the proxy call passes null in place of this. The boolean is boxed as a Byte
        // holding 1 or 0 to fit the Object[] argument array.
        AppMethodBeat.i(67032);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 6129, new Class[]{Database.class, Boolean.TYPE
        }, Void.TYPE).isSupported) {
            AppMethodBeat.o(67032);
            return;
        }
        // The trailing space keeps the SQL valid when the parts are joined, for example CREATE
        // TABLE IF NOT EXISTS "table_split_order_detail" (; with false the text is simply CREATE
        // TABLE "table_split_order_detail" (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitive fields are NOT NULL: booleans and ints as INTEGER, doubles
        // as REAL. Strings and converted objects are nullable TEXT, because a null field is simply
        // left unbound.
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
        AppMethodBeat.o(67032);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Same proxy pattern as createTable, with the ifExists flag boxed as a Byte holding 1 or
        // 0.
        AppMethodBeat.i(67033);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 6130, new Class[]{Database.class, Boolean.TYPE
        }, Void.TYPE).isSupported) {
            AppMethodBeat.o(67033);
            return;
        }
        // With ifExists false, dropping a table that does not exist makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_split_order_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(67033);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TrainPalSplitOrderDetailResponseDataModel entity) {
        // Fills a statement through greenDAO's Database abstraction. The SQLiteStatement overload
        // below binds the same slots in the same order, and the two must be kept identical.
        AppMethodBeat.i(67034);
        if (PatchProxy.proxy(new Object[]{stmt, entity
        }, this, changeQuickRedirect, false, 6131, new Class[]{DatabaseStatement.class, TrainPalSplitOrderDetailResponseDataModel.class
        }, Void.TYPE).isSupported) {
            AppMethodBeat.o(67034);
            return;
        }
        // The statement object is reused across entities. Clearing resets every slot to NULL, so a
        // null field in this entity cannot inherit the previous entity's value.
        stmt.clearBindings();
        // Slot numbers are the property ordinal plus one, because SQLite bind indices start at 1.
        // Here ordinal 0, SplitOrderID, goes into slot 1, the _id column.
        stmt.bindLong(1, entity.getSplitOrderID());
        stmt.bindLong(2, entity.getSplitCtripOrderID());

        // When TicketingOption is null, slot 3 stays NULL from clearBindings; it does not hold an
        // empty string.
        String TicketingOption = entity.getTicketingOption();
        if (TicketingOption != null) {
            stmt.bindString(3, TicketingOption);
        }
        // The int status is widened to long for bindLong; its NOT NULL column always gets a value.
        stmt.bindLong(4, entity.getMTicketBindStatus());

        String PurchasedDate = entity.getPurchasedDate();
        if (PurchasedDate != null) {
            stmt.bindString(5, PurchasedDate);
        }

        String OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindString(6, OrderState);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns, and readEntity turns them back with a
        // != 0 test.
        stmt.bindLong(7, entity.getRefundableFlag() ? 1L : 0L);
        // Doubles go into REAL columns unchanged; a primitive getter always yields a value.
        stmt.bindDouble(8, entity.getOrderPrice());
        stmt.bindLong(9, entity.getIsNeedBind() ? 1L : 0L);
        stmt.bindDouble(10, entity.getTicketPrice());

        // TicketMode is a list of order-detail models that the converter flattens into one string
        // for column TICKET_MODE.
        List<TrainPalOrderDetailModel> TicketMode = entity.getTicketMode();
        if (TicketMode != null) {
            // For a non-null list, the converter's string is bound. An empty list still goes
            // through the converter, so whatever text it returns is stored in place of NULL.
            stmt.bindString(11, TicketModeConverter.convertToDatabaseValue(TicketMode));
        }

        // JourneyMode is a single TrainSplitJourneyModeModel, stored in TEXT column JOURNEY_MODE
        // through JourneyModeConverter.
        TrainSplitJourneyModeModel JourneyMode = entity.getJourneyMode();
        if (JourneyMode != null) {
            stmt.bindString(12, JourneyModeConverter.convertToDatabaseValue(JourneyMode));
        }

        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(13, ContactName);
        }

        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(14, RebookRecordConverter.convertToDatabaseValue(RebookRecord));
        }
        // Slots 15 and 16 are two adjacent boolean columns, each stored as 1 or 0.
        stmt.bindLong(15, entity.getIsExchangeOrder() ? 1L : 0L);
        stmt.bindLong(16, entity.getExchangeableFlag() ? 1L : 0L);
        stmt.bindDouble(17, entity.getDonateAmount());

        // PriceDetails goes into slot 18 as converted text, and stays NULL when the model is
        // absent.
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(18, PriceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(19, entity.getIsCancelled() ? 1L : 0L);

        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(20, OrderRefundItemListConverter.convertToDatabaseValue(OrderRefundItemList));
        }

        // The field and its converter share the name HighLevelOrderInfoConverter. Inside this
        // method the local variable HighLevelOrderInfo holds the model, and the field holds the
        // converter.
        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            stmt.bindString(21, HighLevelOrderInfoConverter.convertToDatabaseValue(HighLevelOrderInfo));
        }

        // Slot 22 is the last one and matches column ordinal 21, PLUS_BUS_INFO.
        TPOrderPlusBusModel plusBusInfo = entity.getPlusBusInfo();
        if (plusBusInfo != null) {
            stmt.bindString(22, plusBusInfoConverter.convertToDatabaseValue(plusBusInfo));
        }
        AppMethodBeat.o(67034);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TrainPalSplitOrderDetailResponseDataModel entity) {
        // Fills a platform SQLiteStatement. It must bind exactly the slots the DatabaseStatement
        // overload above binds, with the same null handling.
        AppMethodBeat.i(67035);
        if (PatchProxy.proxy(new Object[]{stmt, entity
        }, this, changeQuickRedirect, false, 6132, new Class[]{SQLiteStatement.class, TrainPalSplitOrderDetailResponseDataModel.class
        }, Void.TYPE).isSupported) {
            AppMethodBeat.o(67035);
            return;
        }
        // As in the other overload, clearing first is what makes a skipped bind mean NULL and not
        // a leftover value.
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
            stmt.bindString(11, TicketModeConverter.convertToDatabaseValue(TicketMode));
        }

        TrainSplitJourneyModeModel JourneyMode = entity.getJourneyMode();
        if (JourneyMode != null) {
            stmt.bindString(12, JourneyModeConverter.convertToDatabaseValue(JourneyMode));
        }

        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(13, ContactName);
        }

        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(14, RebookRecordConverter.convertToDatabaseValue(RebookRecord));
        }
        stmt.bindLong(15, entity.getIsExchangeOrder() ? 1L : 0L);
        stmt.bindLong(16, entity.getExchangeableFlag() ? 1L : 0L);
        stmt.bindDouble(17, entity.getDonateAmount());

        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(18, PriceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(19, entity.getIsCancelled() ? 1L : 0L);

        List<OrderRefundItemModel> OrderRefundItemList = entity.getOrderRefundItemList();
        if (OrderRefundItemList != null) {
            stmt.bindString(20, OrderRefundItemListConverter.convertToDatabaseValue(OrderRefundItemList));
        }

        HighLevelOrderInfoModel HighLevelOrderInfo = entity.getHighLevelOrderInfo();
        if (HighLevelOrderInfo != null) {
            stmt.bindString(21, HighLevelOrderInfoConverter.convertToDatabaseValue(HighLevelOrderInfo));
        }

        TPOrderPlusBusModel plusBusInfo = entity.getPlusBusInfo();
        if (plusBusInfo != null) {
            stmt.bindString(22, plusBusInfoConverter.convertToDatabaseValue(plusBusInfo));
        }
        AppMethodBeat.o(67035);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the primary key of the row at the cursor position, read from the first column of
        // this entity's block.
        AppMethodBeat.i(67036);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)
        }, this, changeQuickRedirect, false, 6133, new Class[]{Cursor.class, Integer.TYPE
        }, Long.class);
        if (proxyResult.isSupported) {
            Long patched = (Long) proxyResult.result;
            AppMethodBeat.o(67036);
            return patched;
        }
        // The primitive long read from the cursor is boxed into the Long that AbstractDao uses as
        // its key type.
        Long key = cursor.getLong(offset + 0);
        AppMethodBeat.o(67036);
        return key;
    }

    /**
     * @inheritdoc
     */
    @Override
    public TrainPalSplitOrderDetailResponseDataModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row at the cursor position, reading this table's 22 columns
        // starting at offset.
        AppMethodBeat.i(67037);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)
        }, this, changeQuickRedirect, false, 6134, new Class[]{Cursor.class, Integer.TYPE
        }, TrainPalSplitOrderDetailResponseDataModel.class);
        if (proxyResult.isSupported) {
            TrainPalSplitOrderDetailResponseDataModel patched = (TrainPalSplitOrderDetailResponseDataModel) proxyResult.result;
            AppMethodBeat.o(67037);
            return patched;
        }
        // Arguments must follow the entity constructor's parameter order. Cursor columns are
        // offset plus ordinal, so with offset 5 TicketMode is read from column 15. Each nullable
        // column is tested with isNull before the converter runs, so converters never see null.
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
                cursor.isNull(offset + 10) ? null : TicketModeConverter.convertToEntityProperty(cursor.getString(offset + 10)), // TicketMode
                cursor.isNull(offset + 11) ? null : JourneyModeConverter.convertToEntityProperty(cursor.getString(offset + 11)), // JourneyMode
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ContactName
                cursor.isNull(offset + 13) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 13)), // RebookRecord
                cursor.getShort(offset + 14) != 0, // IsExchangeOrder
                cursor.getShort(offset + 15) != 0, // ExchangeableFlag
                cursor.getDouble(offset + 16), // DonateAmount
                cursor.isNull(offset + 17) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 17)), // PriceDetails
                cursor.getShort(offset + 18) != 0, // IsCancelled
                cursor.isNull(offset + 19) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 19)), // OrderRefundItemList
                cursor.isNull(offset + 20) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 20)), // HighLevelOrderInfo
                cursor.isNull(offset + 21) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 21)) // plusBusInfo
        );
        // The trace exit is recorded only after every column has been read and converted.
        AppMethodBeat.o(67037);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TrainPalSplitOrderDetailResponseDataModel entity, int offset) {
        // Overwrites every field of an existing entity from the row at the cursor position, using
        // the same column positions and null rules as the constructing readEntity.
        AppMethodBeat.i(67038);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)
        }, this, changeQuickRedirect, false, 6135, new Class[]{Cursor.class, TrainPalSplitOrderDetailResponseDataModel.class, Integer.TYPE
        }, Void.TYPE).isSupported) {
            AppMethodBeat.o(67038);
            return;
        }
        // The key is written back first, so the entity ends up with the key of the row just read.
        entity.setSplitOrderID(cursor.getLong(offset + 0));
        entity.setSplitCtripOrderID(cursor.getLong(offset + 1));
        entity.setTicketingOption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMTicketBindStatus(cursor.getInt(offset + 3));
        entity.setPurchasedDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getShort(...) != 0 reverses the 1 or 0 storage: a stored 1 gives true, and a stored 0
        // gives false.
        entity.setRefundableFlag(cursor.getShort(offset + 6) != 0);
        entity.setOrderPrice(cursor.getDouble(offset + 7));
        entity.setIsNeedBind(cursor.getShort(offset + 8) != 0);
        entity.setTicketPrice(cursor.getDouble(offset + 9));
        // A NULL column sets the field to null without calling the converter, mirroring
        // bindValues, which binds nothing for a null value.
        entity.setTicketMode(cursor.isNull(offset + 10) ? null : TicketModeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setJourneyMode(cursor.isNull(offset + 11) ? null : JourneyModeConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setContactName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRebookRecord(cursor.isNull(offset + 13) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setIsExchangeOrder(cursor.getShort(offset + 14) != 0);
        entity.setExchangeableFlag(cursor.getShort(offset + 15) != 0);
        entity.setDonateAmount(cursor.getDouble(offset + 16));
        entity.setPriceDetails(cursor.isNull(offset + 17) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsCancelled(cursor.getShort(offset + 18) != 0);
        entity.setOrderRefundItemList(cursor.isNull(offset + 19) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setHighLevelOrderInfo(cursor.isNull(offset + 20) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        // Column offset+21 is the last in this entity's block, matching slot 22 in bindValues.
        entity.setPlusBusInfo(cursor.isNull(offset + 21) ? null : plusBusInfoConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        AppMethodBeat.o(67038);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(TrainPalSplitOrderDetailResponseDataModel entity, long rowId) {
        // Called after an insert with the rowid that SQLite assigned to the new row.
        AppMethodBeat.i(67039);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)
        }, this, changeQuickRedirect, false, 6136, new Class[]{TrainPalSplitOrderDetailResponseDataModel.class, Long.TYPE
        }, Long.class);
        if (proxyResult.isSupported) {
            Long patched = (Long) proxyResult.result;
            AppMethodBeat.o(67039);
            return patched;
        }
        // Because _id is INTEGER PRIMARY KEY, the rowid is the key. For example, rowId 42 sets
        // SplitOrderID to 42 and returns 42.
        entity.setSplitOrderID(rowId);
        Long key = rowId;
        AppMethodBeat.o(67039);
        return key;
    }

    /**
     * Returns the entity's SplitOrderID boxed as a Long, or null when the entity itself is null.
     */
    public Long getKey(TrainPalSplitOrderDetailResponseDataModel entity) {
        AppMethodBeat.i(67040);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity
        }, this, changeQuickRedirect, false, 6137, new Class[]{TrainPalSplitOrderDetailResponseDataModel.class
        }, Long.class);
        if (proxyResult.isSupported) {
            Long patched = (Long) proxyResult.result;
            AppMethodBeat.o(67040);
            return patched;
        }
        // A non-null entity always yields a key, because the field is a primitive long; a value of
        // 0 is still returned as 0.
        if (entity != null) {
            Long key = entity.getSplitOrderID();
            AppMethodBeat.o(67040);
            return key;
        } else {
            AppMethodBeat.o(67040);
            return null;
        }
    }

    @Override
    public boolean hasKey(TrainPalSplitOrderDetailResponseDataModel entity) {
        // Follows the same proxy pattern as the other methods, but here the body cannot answer
        // without the proxy.
        AppMethodBeat.i(67041);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity
        }, this, changeQuickRedirect, false, 6138, new Class[]{TrainPalSplitOrderDetailResponseDataModel.class
        }, Boolean.TYPE);
        // Without a supported proxy result, every call ends in this exception; a false result
        // never comes from this path.
        if (!proxyResult.isSupported) {
            // The primary key is a primitive long, so a null key cannot be detected.
            UnsupportedOperationException e = new UnsupportedOperationException("Unsupported for entities with a non-null key");
            AppMethodBeat.o(67041);
            throw e;
        }
        // The proxy's boxed Boolean is unboxed into the returned primitive.
        boolean patched = (Boolean) proxyResult.result;
        AppMethodBeat.o(67041);
        return patched;
    }

    /**
     * Unlike the other methods, this one has no proxy check and no trace calls; it always tells
     * AbstractDao that entities of this DAO are updatable.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
