/*
 * Maps TrainPalSplitOrderDetailResponseDataModel entities to rows of a twenty-column SQLite table
 * through greenDAO's AbstractDao, keyed by a long stored in _id. Writes go through bindValues,
 * which fills statement parameters 1 to 20 in column order, and reads go through readEntity, which
 * takes cursor columns offset+0 to offset+19 back into an entity; both paths must agree with the
 * column order in createTable and the ordinals in Properties. Six list or object fields are stored
 * as TEXT through converter instances held on the DAO, and each column uses the same converter for
 * writing and reading. Each static and overridden method first asks ASMUtils for a handler under a
 * fixed string and its own index from 1 to 11, and when one is returned the call is forwarded to
 * it and the local body is skipped.
 */
package com.eltatro.train.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.converter.HighLevelOrderInfoConverter;
import com.eltatro.train.greendao.converter.ListOrderRefundItemConverter;
import com.eltatro.train.greendao.converter.ListRebookRecordConverter;
import com.eltatro.train.greendao.converter.ListTrainPalOrderDetailConverter;
import com.eltatro.train.greendao.converter.PriceDetailConverter;
import com.eltatro.train.greendao.converter.TrainSplitJourneyModeModelConverter;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.business.HighLevelOrderInfoModel;
import com.eltatro.train.model.business.OrderRefundItemModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.RebookRecordModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;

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
     * createTable and dropTable spell this name out as a literal instead of using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "table_split_order_detail";

    /**
     * Properties of entity TrainPalSplitOrderDetailResponseDataModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: readEntity reads it at offset plus
         * this number, and bindValues binds it at this number plus one. SplitOrderID is the only
         * property flagged as primary key, and it maps to the _id column.
         */
        public final static Property SplitOrderID = new Property(0, long.class, "SplitOrderID", true, "_id");
        public final static Property SplitCtripOrderID = new Property(1, long.class, "SplitCtripOrderID", false, "SPLIT_CTRIP_ORDER_ID");
        public final static Property TicketingOption = new Property(2, String.class, "TicketingOption", false, "TICKETING_OPTION");
        public final static Property MTicketBindStatus = new Property(3, int.class, "MTicketBindStatus", false, "MTICKET_BIND_STATUS");
        public final static Property PurchasedDate = new Property(4, String.class, "PurchasedDate", false, "PURCHASED_DATE");
        public final static Property OrderState = new Property(5, String.class, "OrderState", false, "ORDER_STATE");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, and any nonzero value reads
         * back as true.
         */
        public final static Property RefundableFlag = new Property(6, boolean.class, "RefundableFlag", false, "REFUNDABLE_FLAG");
        public final static Property OrderPrice = new Property(7, double.class, "OrderPrice", false, "ORDER_PRICE");
        public final static Property IsNeedBind = new Property(8, boolean.class, "isNeedBind", false, "IS_NEED_BIND");
        /**
         * Declared as String because the column holds converted TEXT, even though the entity field
         * is a List of TrainPalOrderDetailModel; the same applies to JourneyMode, RebookRecord,
         * PriceDetails, OrderRefundItemList and HighLevelOrderInfo.
         */
        public final static Property TicketMode = new Property(9, String.class, "TicketMode", false, "TICKET_MODE");
        public final static Property JourneyMode = new Property(10, String.class, "JourneyMode", false, "JOURNEY_MODE");
        public final static Property ContactName = new Property(11, String.class, "ContactName", false, "CONTACT_NAME");
        public final static Property RebookRecord = new Property(12, String.class, "RebookRecord", false, "REBOOK_RECORD");
        public final static Property IsExchangeOrder = new Property(13, boolean.class, "IsExchangeOrder", false, "IS_EXCHANGE_ORDER");
        public final static Property ExchangeableFlag = new Property(14, boolean.class, "ExchangeableFlag", false, "EXCHANGEABLE_FLAG");
        public final static Property DonateAmount = new Property(15, double.class, "DonateAmount", false, "DONATE_AMOUNT");
        public final static Property PriceDetails = new Property(16, String.class, "PriceDetails", false, "PRICE_DETAILS");
        public final static Property IsCancelled = new Property(17, boolean.class, "IsCancelled", false, "IS_CANCELLED");
        public final static Property OrderRefundItemList = new Property(18, String.class, "OrderRefundItemList", false, "ORDER_REFUND_ITEM_LIST");
        public final static Property HighLevelOrderInfo = new Property(19, String.class, "HighLevelOrderInfo", false, "HIGH_LEVEL_ORDER_INFO");
    }

    /**
     * One converter instance per converted column, created with the DAO; bindValues and readEntity
     * use the same instance for a column, so what is written can be parsed back by the same code.
     */
    private final ListTrainPalOrderDetailConverter TicketModeConverter = new ListTrainPalOrderDetailConverter();
    private final TrainSplitJourneyModeModelConverter JourneyModeConverter = new TrainSplitJourneyModeModelConverter();
    private final ListRebookRecordConverter RebookRecordConverter = new ListRebookRecordConverter();
    private final PriceDetailConverter PriceDetailsConverter = new PriceDetailConverter();
    private final ListOrderRefundItemConverter OrderRefundItemListConverter = new ListOrderRefundItemConverter();
    /**
     * The field has the same simple name as its class, and in expressions Java resolves that name
     * to the field, so HighLevelOrderInfoConverter.convertToDatabaseValue below calls this
     * instance.
     */
    private final HighLevelOrderInfoConverter HighLevelOrderInfoConverter = new HighLevelOrderInfoConverter();

    public TrainPalSplitOrderDetailResponseDataModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession is handed to AbstractDao together with the config; the one-argument
     * constructor leaves it out.
     */
    public TrainPalSplitOrderDetailResponseDataModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Handler index 1; the boolean cannot go into the Object array as a primitive, so it is
        // passed as a Byte holding 1 for true and 0 for false.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 1) != null) {
            ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 1).accessFunc(1, new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // With ifNotExists true, creating a table that already exists is silently skipped by
        // SQLite instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, with INTEGER for long, int and boolean and REAL
        // for double, while String and converted fields get nullable TEXT. The column order here
        // is what readEntity's offsets and bindValues' parameter indexes rely on.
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
                "\"TICKET_MODE\" TEXT," + // 9: TicketMode
                "\"JOURNEY_MODE\" TEXT," + // 10: JourneyMode
                "\"CONTACT_NAME\" TEXT," + // 11: ContactName
                "\"REBOOK_RECORD\" TEXT," + // 12: RebookRecord
                "\"IS_EXCHANGE_ORDER\" INTEGER NOT NULL ," + // 13: IsExchangeOrder
                "\"EXCHANGEABLE_FLAG\" INTEGER NOT NULL ," + // 14: ExchangeableFlag
                "\"DONATE_AMOUNT\" REAL NOT NULL ," + // 15: DonateAmount
                "\"PRICE_DETAILS\" TEXT," + // 16: PriceDetails
                "\"IS_CANCELLED\" INTEGER NOT NULL ," + // 17: IsCancelled
                "\"ORDER_REFUND_ITEM_LIST\" TEXT," + // 18: OrderRefundItemList
                "\"HIGH_LEVEL_ORDER_INFO\" TEXT);"); // 19: HighLevelOrderInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Handler index 2, with ifExists passed as a Byte of 1 or 0 in the same way as
        // createTable.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 2) != null) {
            ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 2).accessFunc(2, new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_split_order_detail\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainPalSplitOrderDetailResponseDataModel entity) {
        // Handler index 3; the statement and entity go in the argument array and this DAO is
        // passed as the receiver.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 3) != null) {
            ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 3).accessFunc(3, new Object[]{stmt, entity}, this);
            return;
        }
        // Null fields below are skipped rather than bound, so clearing first is what turns them
        // into NULL; a statement reused without clearing would keep the previous entity's value in
        // those slots.
        stmt.clearBindings();
        // SplitOrderID is a primitive long, so parameter 1 always carries the entity's own value,
        // including 0, instead of being left for SQLite to choose.
        stmt.bindLong(1, entity.getSplitOrderID());
        stmt.bindLong(2, entity.getSplitCtripOrderID());
 
        // A null string leaves parameter 3 cleared, which stores NULL and reads back as null
        // through the isNull check in readEntity.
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
        // true is stored as 1 and false as 0; readEntity turns this back with getShort != 0.
        stmt.bindLong(7, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindDouble(8, entity.getOrderPrice());
        stmt.bindLong(9, entity.getIsNeedBind() ? 1L: 0L);
 
        // Only a null list is stored as NULL. An empty list is non-null, so it goes through the
        // converter and is stored as whatever text the converter returns for it.
        List<TrainPalOrderDetailModel> TicketMode = entity.getTicketMode();
        if (TicketMode != null) {
            stmt.bindString(10, TicketModeConverter.convertToDatabaseValue(TicketMode));
        }
 
        // The journey mode object is serialized to TEXT by its converter; a null object leaves the
        // parameter as NULL.
        TrainSplitJourneyModeModel JourneyMode = entity.getJourneyMode();
        if (JourneyMode != null) {
            stmt.bindString(11, JourneyModeConverter.convertToDatabaseValue(JourneyMode));
        }
 
        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(12, ContactName);
        }
 
        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(13, RebookRecordConverter.convertToDatabaseValue(RebookRecord));
        }
        stmt.bindLong(14, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(15, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(16, entity.getDonateAmount());
 
        // Parameter 17 is the PRICE_DETAILS column, ordinal 16, following the same plus-one rule
        // as every other bind.
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(17, PriceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(18, entity.getIsCancelled() ? 1L: 0L);

        // Parameters 19 and 20 are the last two columns, so any column added after
        // HIGH_LEVEL_ORDER_INFO continues at 21 here and at offset + 20 in readEntity.
        List<OrderRefundItemModel> orderRefundItemList  = entity.getOrderRefundItemList();
        if(orderRefundItemList  != null){
            stmt.bindString(19, OrderRefundItemListConverter.convertToDatabaseValue(orderRefundItemList));
        }
        HighLevelOrderInfoModel highLevelOrderInfo = entity.getHighLevelOrderInfo();
        if(highLevelOrderInfo != null){
            stmt.bindString(20, HighLevelOrderInfoConverter.convertToDatabaseValue(highLevelOrderInfo));
        }

    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement, under
     * handler index 4; any change to one body must be mirrored in the other or the two paths will
     * store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainPalSplitOrderDetailResponseDataModel entity) {
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 4) != null) {
            ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 4).accessFunc(4, new Object[]{stmt, entity}, this);
            return;
        }
        // Cleared for the same reason as in the other overload, since the skipped null fields
        // depend on it.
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
        stmt.bindLong(7, entity.getRefundableFlag() ? 1L: 0L);
        stmt.bindDouble(8, entity.getOrderPrice());
        stmt.bindLong(9, entity.getIsNeedBind() ? 1L: 0L);
 
        List<TrainPalOrderDetailModel> TicketMode = entity.getTicketMode();
        if (TicketMode != null) {
            stmt.bindString(10, TicketModeConverter.convertToDatabaseValue(TicketMode));
        }
 
        TrainSplitJourneyModeModel JourneyMode = entity.getJourneyMode();
        if (JourneyMode != null) {
            stmt.bindString(11, JourneyModeConverter.convertToDatabaseValue(JourneyMode));
        }
 
        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(12, ContactName);
        }
 
        List<RebookRecordModel> RebookRecord = entity.getRebookRecord();
        if (RebookRecord != null) {
            stmt.bindString(13, RebookRecordConverter.convertToDatabaseValue(RebookRecord));
        }
        stmt.bindLong(14, entity.getIsExchangeOrder() ? 1L: 0L);
        stmt.bindLong(15, entity.getExchangeableFlag() ? 1L: 0L);
        stmt.bindDouble(16, entity.getDonateAmount());
 
        PriceDetailModel PriceDetails = entity.getPriceDetails();
        if (PriceDetails != null) {
            stmt.bindString(17, PriceDetailsConverter.convertToDatabaseValue(PriceDetails));
        }
        stmt.bindLong(18, entity.getIsCancelled() ? 1L: 0L);

        List<OrderRefundItemModel> orderRefundItemList  = entity.getOrderRefundItemList();
        if(orderRefundItemList  != null){
            stmt.bindString(19, OrderRefundItemListConverter.convertToDatabaseValue(orderRefundItemList));
        }
        HighLevelOrderInfoModel highLevelOrderInfo = entity.getHighLevelOrderInfo();
        if(highLevelOrderInfo != null){
            stmt.bindString(20, HighLevelOrderInfoConverter.convertToDatabaseValue(highLevelOrderInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Handler index 5; the int offset is boxed as an Integer, and the handler's result is cast
        // to Long.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 5) != null) {
            return (Long)ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 5).accessFunc(5, new Object[]{cursor, new Integer(offset)}, this);
        }
        // The key is column 0 of the entity's block; offset lets the entity's columns start later
        // in a cursor that has other columns before them.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrainPalSplitOrderDetailResponseDataModel readEntity(Cursor cursor, int offset) {
        // Handler index 6, returning the handler's result cast to the entity type.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 6) != null) {
            return (TrainPalSplitOrderDetailResponseDataModel)ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 6).accessFunc(6, new Object[]{cursor, new Integer(offset)}, this);
        }
        // Arguments follow the column order exactly. Nullable columns are tested with isNull
        // first, so converters are never handed a null string, and booleans come from getShort !=
        // 0, for example a stored 1 in REFUNDABLE_FLAG gives true.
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
            cursor.isNull(offset + 9) ? null : TicketModeConverter.convertToEntityProperty(cursor.getString(offset + 9)), // TicketMode
            cursor.isNull(offset + 10) ? null : JourneyModeConverter.convertToEntityProperty(cursor.getString(offset + 10)), // JourneyMode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ContactName
            cursor.isNull(offset + 12) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 12)), // RebookRecord
            cursor.getShort(offset + 13) != 0, // IsExchangeOrder
            cursor.getShort(offset + 14) != 0, // ExchangeableFlag
            cursor.getDouble(offset + 15), // DonateAmount
            cursor.isNull(offset + 16) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 16)), // PriceDetails
            cursor.getShort(offset + 17) != 0, // IsCancelled
            cursor.isNull(offset + 18) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // OrderRefundItemList
            cursor.isNull(offset + 19) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 19)) // HighLevelOrderInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainPalSplitOrderDetailResponseDataModel entity, int offset) {
        // Handler index 7. This overload fills an existing entity instead of creating one, so
        // every field, the key included, is overwritten from the cursor row.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 7) != null) {
            ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 7).accessFunc(7, new Object[]{cursor, entity, new Integer(offset)}, this);
            return;
        }
        entity.setSplitOrderID(cursor.getLong(offset + 0));
        entity.setSplitCtripOrderID(cursor.getLong(offset + 1));
        entity.setTicketingOption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMTicketBindStatus(cursor.getInt(offset + 3));
        entity.setPurchasedDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRefundableFlag(cursor.getShort(offset + 6) != 0);
        entity.setOrderPrice(cursor.getDouble(offset + 7));
        entity.setIsNeedBind(cursor.getShort(offset + 8) != 0);
        // A NULL column sets the field to null rather than leaving the entity's earlier value, the
        // same as the other nullable columns here.
        entity.setTicketMode(cursor.isNull(offset + 9) ? null : TicketModeConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setJourneyMode(cursor.isNull(offset + 10) ? null : JourneyModeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setContactName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRebookRecord(cursor.isNull(offset + 12) ? null : RebookRecordConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setIsExchangeOrder(cursor.getShort(offset + 13) != 0);
        entity.setExchangeableFlag(cursor.getShort(offset + 14) != 0);
        entity.setDonateAmount(cursor.getDouble(offset + 15));
        entity.setPriceDetails(cursor.isNull(offset + 16) ? null : PriceDetailsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setIsCancelled(cursor.getShort(offset + 17) != 0);
        entity.setOrderRefundItemList(cursor.isNull(offset + 18) ? null : OrderRefundItemListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setHighLevelOrderInfo(cursor.isNull(offset + 19) ? null : HighLevelOrderInfoConverter.convertToEntityProperty(cursor.getString(offset + 19)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrainPalSplitOrderDetailResponseDataModel entity, long rowId) {
        // Handler index 8, with rowId boxed as a Long.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 8) != null) {
            return (Long)ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 8).accessFunc(8, new Object[]{entity, new Long(rowId)}, this);
        }
        // _id is an INTEGER PRIMARY KEY, which SQLite uses as the rowid, so the rowid returned by
        // the insert is the key; for example a rowId of 42 sets SplitOrderID to 42 and returns 42.
        entity.setSplitOrderID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrainPalSplitOrderDetailResponseDataModel entity) {
        // Handler index 9; the entity is the only argument.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 9) != null) {
            return (Long)ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 9).accessFunc(9, new Object[]{entity}, this);
        }
        // A null entity gives a null key; for any other entity the primitive long is boxed, so the
        // result is never null.
        if(entity != null) {
            return entity.getSplitOrderID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TrainPalSplitOrderDetailResponseDataModel entity) {
        // Only handler index 10 answers this: when ASMUtils returns no handler, the method throws
        // UnsupportedOperationException instead of returning a value, and otherwise it returns the
        // handler's result cast to Boolean.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 10) == null) {
            throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
        }
        return (Boolean)ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 10).accessFunc(10, new Object[]{entity}, this);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Handler index 11, which takes no arguments and is cast to Boolean.
        if (ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 11) != null) {
            return (Boolean)ASMUtils.getInterface("83ea46379cc1000d246982a3998c0d60", 11).accessFunc(11, new Object[0], this);
        }
        // Without a handler the answer is fixed at true, matching the setters this DAO calls on
        // entities in readEntity and updateKeyAfterInsert.
        return true;
    }
    
}
