/*
 * Maps EUOrderDetail objects to and from rows of a 21-column SQLite table through the greenDAO
 * AbstractDao hooks. The nested Properties class fixes each field's column position and name.
 * createTable and dropTable manage the schema, the two bindValues overloads write an entity into a
 * statement, and readEntity_2, readEntity and readKey_2 rebuild entities or keys from a cursor.
 * Journeys, contact, refund record ids, vouchers and fee items pass through converter objects held
 * by each DAO instance and are stored as TEXT. Apart from the constructors and isEntityUpdateable,
 * each method first lets PatchProxy supply its result and brackets its body with AppMethodBeat.i
 * and o calls that share a number.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.converter.ContactInfoConverter;
import com.eltatro.base.db.greendao.converter.EUOrderDetailJourneyConverter;
import com.eltatro.base.db.greendao.converter.ListFeeItemInfoConverter;
import com.eltatro.base.db.greendao.converter.ListLongConverter;
import com.eltatro.base.db.greendao.converter.ListVoucherInfoConverter;
import com.eltatro.base.db.greendao.entity.ContactInfo;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.db.greendao.entity.EUOrderDetailJourney;
import com.eltatro.base.db.greendao.entity.FeeItemInfo;
import com.eltatro.base.db.greendao.entity.VoucherInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_eu_order_detail".
 */
public class EUOrderDetailDao extends AbstractDao {

    /**
     * The table name is also written out in the SQL strings of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "table_eu_order_detail";

    /**
     * Passed as an argument to each PatchProxy.proxy call below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity EUOrderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It must equal the cursor offset
         * used by readEntity_2 and readEntity, and be one less than the bind index used in
         * bindValues. For example, TotalPrice has ordinal 6, is read at offset + 6 and is bound at
         * index 7.
         */
        public final static Property OrderId;
        public final static Property GdsOrderId;
        public final static Property OrderStatus;
        public final static Property OrderType;
        public final static Property BusinessType;
        public final static Property CountryCode;
        public final static Property TotalPrice;
        public final static Property Currency;
        public final static Property AdultCount;
        public final static Property YouthCount;
        public final static Property SeniorCount;
        public final static Property IsEuStarLine;
        public final static Property OutJourney;
        public final static Property ReturnJourney;
        public final static Property Contact;
        public final static Property RefundRecordIds;
        public final static Property Expired;
        public final static Property Refundable;
        public final static Property Changeable;
        public final static Property Vouchers;
        public final static Property FeeItems;

        static {
            // Builds all 21 Property constants once, when Properties is first loaded. Only OrderId
            // is marked as the primary key, and it maps to _id rather than to an upper-case column
            // name like the others.
            AppMethodBeat.i(66873);
            OrderId = new Property(0, Long.class, "orderId", true, "_id");
            // Primitive-typed properties such as this one match NOT NULL columns, while OrderId
            // uses Long.class so it can be null before a row exists.
            GdsOrderId = new Property(1, long.class, "gdsOrderId", false, "GDS_ORDER_ID");
            OrderStatus = new Property(2, String.class, "orderStatus", false, "ORDER_STATUS");
            OrderType = new Property(3, int.class, "orderType", false, "ORDER_TYPE");
            BusinessType = new Property(4, String.class, "businessType", false, "BUSINESS_TYPE");
            CountryCode = new Property(5, String.class, "countryCode", false, "COUNTRY_CODE");
            TotalPrice = new Property(6, double.class, "totalPrice", false, "TOTAL_PRICE");
            Currency = new Property(7, String.class, "currency", false, "CURRENCY");
            AdultCount = new Property(8, int.class, "adultCount", false, "ADULT_COUNT");
            YouthCount = new Property(9, int.class, "youthCount", false, "YOUTH_COUNT");
            SeniorCount = new Property(10, int.class, "seniorCount", false, "SENIOR_COUNT");
            IsEuStarLine = new Property(11, boolean.class, "isEuStarLine", false, "IS_EU_STAR_LINE");
            // Columns 12 to 15, 19 and 20 are declared as String because the database holds the
            // converter's text form, although the entity fields are journeys, a contact and lists.
            OutJourney = new Property(12, String.class, "outJourney", false, "OUT_JOURNEY");
            ReturnJourney = new Property(13, String.class, "returnJourney", false, "RETURN_JOURNEY");
            Contact = new Property(14, String.class, "contact", false, "CONTACT");
            RefundRecordIds = new Property(15, String.class, "refundRecordIds", false, "REFUND_RECORD_IDS");
            Expired = new Property(16, boolean.class, "expired", false, "EXPIRED");
            Refundable = new Property(17, boolean.class, "refundable", false, "REFUNDABLE");
            Changeable = new Property(18, boolean.class, "changeable", false, "CHANGEABLE");
            Vouchers = new Property(19, String.class, "vouchers", false, "VOUCHERS");
            FeeItems = new Property(20, String.class, "feeItems", false, "FEE_ITEMS");
            AppMethodBeat.o(66873);
        }
    }

    /**
     * Two separate instances of the same converter class serve the outbound and return journey
     * columns, and both the bind and the read paths use them.
     */
    private final EUOrderDetailJourneyConverter outJourneyConverter;
    private final EUOrderDetailJourneyConverter returnJourneyConverter;
    private final ContactInfoConverter contactConverter;
    private final ListLongConverter refundRecordIdsConverter;
    private final ListVoucherInfoConverter vouchersConverter;
    private final ListFeeItemInfoConverter feeItemsConverter;

    /**
     * Both constructors create the same six converters after the superclass constructor runs. They
     * differ only in whether a DaoSession is passed to AbstractDao.
     */
    public EUOrderDetailDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(66874);
        outJourneyConverter = new EUOrderDetailJourneyConverter();
        returnJourneyConverter = new EUOrderDetailJourneyConverter();
        contactConverter = new ContactInfoConverter();
        refundRecordIdsConverter = new ListLongConverter();
        vouchersConverter = new ListVoucherInfoConverter();
        feeItemsConverter = new ListFeeItemInfoConverter();
        AppMethodBeat.o(66874);
    }

    public EUOrderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(66875);
        outJourneyConverter = new EUOrderDetailJourneyConverter();
        returnJourneyConverter = new EUOrderDetailJourneyConverter();
        contactConverter = new ContactInfoConverter();
        refundRecordIdsConverter = new ListLongConverter();
        vouchersConverter = new ListVoucherInfoConverter();
        feeItemsConverter = new ListFeeItemInfoConverter();
        AppMethodBeat.o(66875);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(66876);
        // When PatchProxy reports isSupported, the method returns without running any SQL. The
        // boolean travels in the argument array boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5989, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66876);
            return;
        }
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "table_eu_order_detail" (, so running it on an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order follows the Properties ordinals. Primitive-backed fields get NOT NULL,
        // while strings and converter-backed fields may hold NULL. Declaring _id as INTEGER
        // PRIMARY KEY makes SQLite use it as the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"table_eu_order_detail\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: orderId
                "\"GDS_ORDER_ID\" INTEGER NOT NULL ," + // 1: gdsOrderId
                "\"ORDER_STATUS\" TEXT," + // 2: orderStatus
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 3: orderType
                "\"BUSINESS_TYPE\" TEXT," + // 4: businessType
                "\"COUNTRY_CODE\" TEXT," + // 5: countryCode
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 6: totalPrice
                "\"CURRENCY\" TEXT," + // 7: currency
                "\"ADULT_COUNT\" INTEGER NOT NULL ," + // 8: adultCount
                "\"YOUTH_COUNT\" INTEGER NOT NULL ," + // 9: youthCount
                "\"SENIOR_COUNT\" INTEGER NOT NULL ," + // 10: seniorCount
                "\"IS_EU_STAR_LINE\" INTEGER NOT NULL ," + // 11: isEuStarLine
                "\"OUT_JOURNEY\" TEXT," + // 12: outJourney
                "\"RETURN_JOURNEY\" TEXT," + // 13: returnJourney
                "\"CONTACT\" TEXT," + // 14: contact
                "\"REFUND_RECORD_IDS\" TEXT," + // 15: refundRecordIds
                "\"EXPIRED\" INTEGER NOT NULL ," + // 16: expired
                "\"REFUNDABLE\" INTEGER NOT NULL ," + // 17: refundable
                "\"CHANGEABLE\" INTEGER NOT NULL ," + // 18: changeable
                "\"VOUCHERS\" TEXT," + // 19: vouchers
                "\"FEE_ITEMS\" TEXT);"); // 20: feeItems
        AppMethodBeat.o(66876);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(66877);
        // A supported proxy result skips the drop entirely; ifExists is boxed the same way as in
        // createTable.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5990, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66877);
            return;
        }
        // With ifExists false this yields DROP TABLE "table_eu_order_detail", which makes execSQL
        // fail if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_eu_order_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(66877);
    }

    /**
     * Fills a prepared insert or update statement from the entity using 1-based parameter indices,
     * one above each column's ordinal. The SQLiteStatement overload below repeats the same steps,
     * so the two must be changed together.
     */
    public final void bindValues(DatabaseStatement stmt, EUOrderDetail entity) {
        AppMethodBeat.i(66878);
        // When PatchProxy reports isSupported, nothing is bound and the statement keeps whatever
        // bindings it already held.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5991, new Class[]{DatabaseStatement.class, EUOrderDetail.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66878);
            return;
        }
        // Resets every parameter to NULL first because the statement may be reused for several
        // entities. Without this reset, a null field would keep the previous entity's value
        // instead of being stored as NULL.
        stmt.clearBindings();

        Long orderId = entity.getOrderId();
        // A null orderId leaves parameter 1 as NULL, so on insert SQLite assigns a new rowid to
        // the _id column, and updateKeyAfterInsert then writes that rowid back into the entity.
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }
        // Primitive getters cannot return null, so these fields are bound without a check,
        // matching their NOT NULL columns.
        stmt.bindLong(2, entity.getGdsOrderId());

        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(3, orderStatus);
        }
        stmt.bindLong(4, entity.getOrderType());

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(5, businessType);
        }

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }
        stmt.bindDouble(7, entity.getTotalPrice());

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(8, currency);
        }
        stmt.bindLong(9, entity.getAdultCount());
        stmt.bindLong(10, entity.getYouthCount());
        stmt.bindLong(11, entity.getSeniorCount());
        // Booleans are stored as 1 or 0. The read methods turn them back into true or false by
        // comparing getShort against zero.
        stmt.bindLong(12, entity.getIsEuStarLine() ? 1L : 0L);

        // A converter-backed field is converted and bound only when non-null. A null field keeps
        // the NULL left by clearBindings, and the read path maps that NULL back to null without
        // calling the converter.
        EUOrderDetailJourney outJourney = entity.getOutJourney();
        if (outJourney != null) {
            stmt.bindString(13, outJourneyConverter.convertToDatabaseValue(outJourney));
        }

        EUOrderDetailJourney returnJourney = entity.getReturnJourney();
        if (returnJourney != null) {
            stmt.bindString(14, returnJourneyConverter.convertToDatabaseValue(returnJourney));
        }

        ContactInfo contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(15, contactConverter.convertToDatabaseValue(contact));
        }

        // The id list is stored as one TEXT value from the converter, so null and an empty list
        // stay distinct: null becomes SQL NULL, while an empty list becomes whatever text the
        // converter produces for it.
        List<Long> refundRecordIds = entity.getRefundRecordIds();
        if (refundRecordIds != null) {
            stmt.bindString(16, refundRecordIdsConverter.convertToDatabaseValue(refundRecordIds));
        }
        // The same 1/0 encoding applies to parameters 17 to 19, which hold columns 16 to 18.
        stmt.bindLong(17, entity.getExpired() ? 1L : 0L);
        stmt.bindLong(18, entity.getRefundable() ? 1L : 0L);
        stmt.bindLong(19, entity.getChangeable() ? 1L : 0L);

        List<VoucherInfo> vouchers = entity.getVouchers();
        if (vouchers != null) {
            stmt.bindString(20, vouchersConverter.convertToDatabaseValue(vouchers));
        }

        List<FeeItemInfo> feeItems = entity.getFeeItems();
        if (feeItems != null) {
            stmt.bindString(21, feeItemsConverter.convertToDatabaseValue(feeItems));
        }
        AppMethodBeat.o(66878);
    }

    /**
     * Runs the same binding sequence as the DatabaseStatement overload, for callers that hold a
     * raw SQLiteStatement; any column change must be made in both methods.
     */
    public final void bindValues(SQLiteStatement stmt, EUOrderDetail entity) {
        AppMethodBeat.i(66879);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5992, new Class[]{SQLiteStatement.class, EUOrderDetail.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66879);
            return;
        }
        // Clearing the bindings first matters here for the same reason as above, since every
        // nullable field relies on the reset to store NULL.
        stmt.clearBindings();

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }
        stmt.bindLong(2, entity.getGdsOrderId());

        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(3, orderStatus);
        }
        stmt.bindLong(4, entity.getOrderType());

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(5, businessType);
        }

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }
        stmt.bindDouble(7, entity.getTotalPrice());

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(8, currency);
        }
        stmt.bindLong(9, entity.getAdultCount());
        stmt.bindLong(10, entity.getYouthCount());
        stmt.bindLong(11, entity.getSeniorCount());
        stmt.bindLong(12, entity.getIsEuStarLine() ? 1L : 0L);

        EUOrderDetailJourney outJourney = entity.getOutJourney();
        if (outJourney != null) {
            stmt.bindString(13, outJourneyConverter.convertToDatabaseValue(outJourney));
        }

        EUOrderDetailJourney returnJourney = entity.getReturnJourney();
        if (returnJourney != null) {
            stmt.bindString(14, returnJourneyConverter.convertToDatabaseValue(returnJourney));
        }

        ContactInfo contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(15, contactConverter.convertToDatabaseValue(contact));
        }

        List<Long> refundRecordIds = entity.getRefundRecordIds();
        if (refundRecordIds != null) {
            stmt.bindString(16, refundRecordIdsConverter.convertToDatabaseValue(refundRecordIds));
        }
        stmt.bindLong(17, entity.getExpired() ? 1L : 0L);
        stmt.bindLong(18, entity.getRefundable() ? 1L : 0L);
        stmt.bindLong(19, entity.getChangeable() ? 1L : 0L);

        List<VoucherInfo> vouchers = entity.getVouchers();
        if (vouchers != null) {
            stmt.bindString(20, vouchersConverter.convertToDatabaseValue(vouchers));
        }

        List<FeeItemInfo> feeItems = entity.getFeeItems();
        if (feeItems != null) {
            stmt.bindString(21, feeItemsConverter.convertToDatabaseValue(feeItems));
        }
        AppMethodBeat.o(66879);
    }

    /**
     * Returns the primary key from cursor column offset + 0, which matches OrderId's ordinal 0, or
     * null when that column is NULL.
     */
    public Long readKey_2(Cursor cursor, int offset) {
        AppMethodBeat.i(66880);
        // A supported proxy result replaces the cursor read and is cast to Long.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5993, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            Long proxied = (Long) result.result;
            AppMethodBeat.o(66880);
            return proxied;
        }
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(66880);
        return key;
    }

    /**
     * Builds a new entity from 21 consecutive cursor columns in Properties order, starting at
     * offset. For example, with offset 3, totalPrice is read from column 9 and feeItems from
     * column 23.
     */
    public EUOrderDetail readEntity_2(Cursor cursor, int offset) {
        AppMethodBeat.i(66881);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5994, new Class[]{Cursor.class, Integer.TYPE}, EUOrderDetail.class);
        if (result.isSupported) {
            EUOrderDetail proxied = (EUOrderDetail) result.result;
            AppMethodBeat.o(66881);
            return proxied;
        }
        // Arguments must follow the parameter order of the entity constructor. Nullable columns
        // are checked with isNull first, and converter-backed columns reach
        // convertToEntityProperty only when they are not NULL.
        EUOrderDetail entity = new EUOrderDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // orderId
                cursor.getLong(offset + 1), // gdsOrderId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderStatus
                cursor.getInt(offset + 3), // orderType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // businessType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // countryCode
                cursor.getDouble(offset + 6), // totalPrice
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // currency
                cursor.getInt(offset + 8), // adultCount
                cursor.getInt(offset + 9), // youthCount
                cursor.getInt(offset + 10), // seniorCount
                cursor.getShort(offset + 11) != 0, // isEuStarLine
                cursor.isNull(offset + 12) ? null : outJourneyConverter.convertToEntityProperty(cursor.getString(offset + 12)), // outJourney
                cursor.isNull(offset + 13) ? null : returnJourneyConverter.convertToEntityProperty(cursor.getString(offset + 13)), // returnJourney
                cursor.isNull(offset + 14) ? null : contactConverter.convertToEntityProperty(cursor.getString(offset + 14)), // contact
                cursor.isNull(offset + 15) ? null : refundRecordIdsConverter.convertToEntityProperty(cursor.getString(offset + 15)), // refundRecordIds
                cursor.getShort(offset + 16) != 0, // expired
                cursor.getShort(offset + 17) != 0, // refundable
                cursor.getShort(offset + 18) != 0, // changeable
                cursor.isNull(offset + 19) ? null : vouchersConverter.convertToEntityProperty(cursor.getString(offset + 19)), // vouchers
                cursor.isNull(offset + 20) ? null : feeItemsConverter.convertToEntityProperty(cursor.getString(offset + 20)) // feeItems
        );
        AppMethodBeat.o(66881);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the same 21 columns that readEntity_2
     * reads. Fields stored as NULL are therefore set to null rather than left as they were.
     */
    public void readEntity(Cursor cursor, EUOrderDetail entity, int offset) {
        AppMethodBeat.i(66882);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5995, new Class[]{Cursor.class, EUOrderDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66882);
            return;
        }
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGdsOrderId(cursor.getLong(offset + 1));
        entity.setOrderStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderType(cursor.getInt(offset + 3));
        entity.setBusinessType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountryCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalPrice(cursor.getDouble(offset + 6));
        entity.setCurrency(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAdultCount(cursor.getInt(offset + 8));
        entity.setYouthCount(cursor.getInt(offset + 9));
        entity.setSeniorCount(cursor.getInt(offset + 10));
        // Any non-zero stored value reads as true, so the 1 written by bindValues comes back as
        // true and the 0 as false.
        entity.setIsEuStarLine(cursor.getShort(offset + 11) != 0);
        entity.setOutJourney(cursor.isNull(offset + 12) ? null : outJourneyConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setReturnJourney(cursor.isNull(offset + 13) ? null : returnJourneyConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setContact(cursor.isNull(offset + 14) ? null : contactConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setRefundRecordIds(cursor.isNull(offset + 15) ? null : refundRecordIdsConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setExpired(cursor.getShort(offset + 16) != 0);
        entity.setRefundable(cursor.getShort(offset + 17) != 0);
        entity.setChangeable(cursor.getShort(offset + 18) != 0);
        entity.setVouchers(cursor.isNull(offset + 19) ? null : vouchersConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setFeeItems(cursor.isNull(offset + 20) ? null : feeItemsConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        AppMethodBeat.o(66882);
    }

    /**
     * Receives the row id of a completed insert and stores it as the entity's orderId, since _id
     * is the rowid, then returns the same value as the key.
     */
    public final Long updateKeyAfterInsert(EUOrderDetail entity, long rowId) {
        AppMethodBeat.i(66883);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5996, new Class[]{EUOrderDetail.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            Long proxied = (Long) result.result;
            AppMethodBeat.o(66883);
            return proxied;
        }
        // rowId is auto-boxed to Long both for the setter and for the return value.
        entity.setOrderId(rowId);
        AppMethodBeat.o(66883);
        return rowId;
    }

    /**
     * Returns the entity's orderId. It returns null both for a null entity and for an entity whose
     * orderId is unset.
     */
    public Long getKey(EUOrderDetail entity) {
        AppMethodBeat.i(66884);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5997, new Class[]{EUOrderDetail.class}, Long.class);
        if (result.isSupported) {
            Long proxied = (Long) result.result;
            AppMethodBeat.o(66884);
            return proxied;
        }
        if (entity != null) {
            Long orderId = entity.getOrderId();
            AppMethodBeat.o(66884);
            return orderId;
        } else {
            AppMethodBeat.o(66884);
            return null;
        }
    }

    public boolean hasKey(EUOrderDetail entity) {
        AppMethodBeat.i(66885);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5998, new Class[]{EUOrderDetail.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean proxied = (Boolean) result.result;
            AppMethodBeat.o(66885);
            return proxied;
        }
        // True exactly when orderId is non-null; this method does not query the database.
        boolean hasKey = entity.getOrderId() != null;
        AppMethodBeat.o(66885);
        return hasKey;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Untyped AbstractDao hook. Unless PatchProxy supplies a result, it casts to EUOrderDetail and
     * delegates to the typed overload, so passing another type throws ClassCastException.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        AppMethodBeat.i(66888);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6001, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            Object proxied = result.result;
            AppMethodBeat.o(66888);
            return proxied;
        } else {
            Long key = updateKeyAfterInsert((EUOrderDetail) entity, rowId);
            AppMethodBeat.o(66888);
            return key;
        }
    }

    /**
     * Casts and delegates to getKey(EUOrderDetail). A null entity passes the cast and yields a
     * null key.
     */
    @Override
    public Object getKey(Object entity) {
        AppMethodBeat.i(66887);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6000, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            Object proxied = result.result;
            AppMethodBeat.o(66887);
            return proxied;
        } else {
            Long key = getKey((EUOrderDetail) entity);
            AppMethodBeat.o(66887);
            return key;
        }
    }

    /**
     * Casts and delegates to the typed hasKey, which reads orderId from the entity directly.
     */
    @Override
    public boolean hasKey(Object entity) {
        AppMethodBeat.i(66886);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5999, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean proxied = (Boolean) result.result;
            AppMethodBeat.o(66886);
            return proxied;
        } else {
            boolean hasKey = hasKey((EUOrderDetail) entity);
            AppMethodBeat.o(66886);
            return hasKey;
        }
    }

    /**
     * Delegates to readKey_2, widening the Long key to Object for the AbstractDao signature.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(66892);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6005, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object proxied = result.result;
            AppMethodBeat.o(66892);
            return proxied;
        } else {
            Long key = readKey_2(cursor, offset);
            AppMethodBeat.o(66892);
            return key;
        }
    }

    /**
     * Delegates to readEntity_2, which builds a fresh entity from the cursor row.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(66893);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6006, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object proxied = result.result;
            AppMethodBeat.o(66893);
            return proxied;
        } else {
            EUOrderDetail entity = readEntity_2(cursor, offset);
            AppMethodBeat.o(66893);
            return entity;
        }
    }

    /**
     * Casts and delegates to the typed readEntity, which fills the given entity in place instead
     * of creating one.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        AppMethodBeat.i(66891);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6004, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66891);
            return;
        } else {
            // On this path AppMethodBeat.o runs after the if/else; the proxy path has already
            // called it before returning.
            readEntity(cursor, (EUOrderDetail) entity, offset);
        }
        AppMethodBeat.o(66891);
    }

    /**
     * Casts and delegates to the DatabaseStatement overload of bindValues; as with the other
     * hooks, a supported proxy result skips all binding.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        AppMethodBeat.i(66890);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6003, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66890);
            return;
        } else {
            bindValues(stmt, (EUOrderDetail) entity);
        }
        AppMethodBeat.o(66890);
    }

    /**
     * Casts and delegates to the SQLiteStatement overload. This is the second entry point, so both
     * typed bindValues methods must produce identical bindings.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        AppMethodBeat.i(66889);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6002, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66889);
            return;
        } else {
            bindValues(stmt, (EUOrderDetail) entity);
        }
        AppMethodBeat.o(66889);
    }

}
