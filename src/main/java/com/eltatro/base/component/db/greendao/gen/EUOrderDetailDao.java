/*
 * Maps EUOrderDetail objects to and from the SQLite table table_eu_order_detail as a greenDAO
 * AbstractDao, with one column for each of 21 properties. Writes go through bindValues, which
 * fills insert and update statements by 1-based parameter index. Reads go through readOrderDetail
 * or readEntity, which pull the same columns back from a cursor at a 0-based offset. Journeys,
 * contact, refund ids, vouchers and fee items are stored as strings in TEXT columns, converted by
 * per-DAO converter instances in both directions. Every typed method first asks PatchProxy and
 * returns early if it reports isSupported; the Object-typed overrides cast the entity and forward
 * to the typed methods.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.db.greendao.entity.ContactInfo;
import com.eltatro.base.component.db.model.EUOrderDetailJourney;
import com.eltatro.base.db.greendao.entity.FeeItemInfo;
import com.eltatro.base.db.greendao.entity.VoucherInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converter.ContactInfoConverter;
import app.converter.FeeItemListConverter;
import app.converter.JourneyConverter;
import app.converter.LongListConverter;
import app.converter.VoucherInfoConverter;
import app.db.session.PalDaoSession;

/**
 * The row key is the Long orderId, held in the _id column, and greenDAO reaches this class through
 * the Object-typed overrides at the bottom.
 */
public class EUOrderDetailDao extends AbstractDao {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so a rename has to change
     * all three places together.
     */
    public static final String TABLENAME = "table_eu_order_detail";

    /**
     * Column properties of entity EUOrderDetail.
     */
    public static class Properties {
        static {
            // Opens a pair with the AppMethodBeat.o call in the closing static block, so the 979
            // pair brackets the creation of every Property below.
            AppMethodBeat.i(979);
        }

        /**
         * greenDAO's Property arguments are ordinal, Java type, property name, primary-key flag
         * and column name; only OrderId has the flag set. The ordinal must match the column's
         * position in createTable and the cursor offset used when reading.
         */
        public final static Property OrderId = new Property(0, Long.class, "orderId", true, "_id");
        /**
         * Properties with primitive types (long, int, double, boolean) map to NOT NULL columns and
         * are always bound; properties with object types map to nullable columns.
         */
        public final static Property GdsOrderId = new Property(1, long.class, "gdsOrderId", false, "GDS_ORDER_ID");
        public final static Property OrderStatus = new Property(2, String.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property OrderType = new Property(3, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property BusinessType = new Property(4, String.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property CountryCode = new Property(5, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property TotalPrice = new Property(6, double.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property Currency = new Property(7, String.class, "currency", false, "CURRENCY");
        public final static Property AdultCount = new Property(8, int.class, "adultCount", false, "ADULT_COUNT");
        public final static Property YouthCount = new Property(9, int.class, "youthCount", false, "YOUTH_COUNT");
        public final static Property SeniorCount = new Property(10, int.class, "seniorCount", false, "SENIOR_COUNT");
        /**
         * Booleans are declared here as boolean but are stored in INTEGER columns as 1 or 0.
         */
        public final static Property IsEuStarLine = new Property(11, boolean.class, "isEuStarLine", false, "IS_EU_STAR_LINE");
        /**
         * Declared as String because the column holds the converted text, even though the entity
         * field is an EUOrderDetailJourney; Contact, RefundRecordIds, Vouchers and FeeItems work
         * the same way.
         */
        public final static Property OutJourney = new Property(12, String.class, "outJourney", false, "OUT_JOURNEY");
        public final static Property ReturnJourney = new Property(13, String.class, "returnJourney", false, "RETURN_JOURNEY");
        public final static Property Contact = new Property(14, String.class, "contact", false, "CONTACT");
        public final static Property RefundRecordIds = new Property(15, String.class, "refundRecordIds", false, "REFUND_RECORD_IDS");
        public final static Property Expired = new Property(16, boolean.class, "expired", false, "EXPIRED");
        public final static Property Refundable = new Property(17, boolean.class, "refundable", false, "REFUNDABLE");
        public final static Property Changeable = new Property(18, boolean.class, "changeable", false, "CHANGEABLE");
        public final static Property Vouchers = new Property(19, String.class, "vouchers", false, "VOUCHERS");
        public final static Property FeeItems = new Property(20, String.class, "feeItems", false, "FEE_ITEMS");

        static {
            AppMethodBeat.o(979);
        }
    }

    /**
     * A static field passed to every PatchProxy.proxy call in this class, both static and instance
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outgoing and return journeys each get their own JourneyConverter instance, and both use
     * the same toJson4/fromJson4 pair.
     */
    private final JourneyConverter outJourneyConverter;

    private final JourneyConverter returnJourneyConverter;

    private final ContactInfoConverter contactConverter;

    /**
     * Converts the List<Long> of refund record ids to and from the REFUND_RECORD_IDS text with
     * toJson7/fromJson7.
     */
    private final LongListConverter refundRecordIdsConverter;

    private final VoucherInfoConverter voucherConverter;

    private final FeeItemListConverter feeItemConverter;


    /**
     * Builds the six converters once per DAO, so the bind and read methods can use them without
     * creating new ones on every row.
     */
    public EUOrderDetailDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(981);
        this.outJourneyConverter = new JourneyConverter();

        this.returnJourneyConverter = new JourneyConverter();

        this.contactConverter = new ContactInfoConverter();

        this.refundRecordIdsConverter = new LongListConverter();

        this.voucherConverter = new VoucherInfoConverter();

        this.feeItemConverter = new FeeItemListConverter();
        AppMethodBeat.o(981);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(982);
        // The boolean is passed boxed as a Byte (1 or 0), while the declared parameter type is
        // Boolean.TYPE. If the proxy reports isSupported, no table is created.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19708, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(982);
            return;
        }
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes both the bind indices (position + 1) and the cursor offsets
        // (position + 0) used below. For example, FEE_ITEMS is the 21st column, bound at 21 and
        // read at offset + 20. The primitive properties are the NOT NULL columns.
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
        AppMethodBeat.o(982);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(983);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19709, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(983);
            return;
        }
        // With ifExists false, dropping a table that is missing makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_eu_order_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(983);
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity in column order. Each nullable value is
     * bound only when it is non-null and is otherwise left unbound.
     */
    public final void bindValues(DatabaseStatement stmt, EUOrderDetail entity) {
        AppMethodBeat.i(984);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19710, new Class[]{DatabaseStatement.class, EUOrderDetail.class}).isSupported) {
            AppMethodBeat.o(984);
            return;
        }
        // Clearing first resets every parameter to NULL. Without it, a reused statement would keep
        // the previous entity's value for any field that is null on this one.
        stmt.clearBindings();

        // When orderId is null, parameter 1 stays NULL. Because _id is an INTEGER PRIMARY KEY,
        // SQLite then assigns the rowid, and updateKeyAfterInsert copies it back into the entity.
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }
        // Bind indices are the Property ordinal plus one: GdsOrderId has ordinal 1 and goes to
        // parameter 2.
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
        // true is written as 1 and false as 0. The read methods treat any non-zero value from
        // getShort as true.
        stmt.bindLong(12, entity.getIsEuStarLine() ? 1L : 0L);

        // The journey object is turned into a string by the converter and stored in the TEXT
        // column. A null journey leaves the column NULL, which the readers map back to null.
        EUOrderDetailJourney outJourney = entity.getOutJourney();
        if (outJourney != null) {
            stmt.bindString(13, outJourneyConverter.toJson4(outJourney));
        }

        EUOrderDetailJourney returnJourney = entity.getReturnJourney();
        if (returnJourney != null) {
            stmt.bindString(14, returnJourneyConverter.toJson4(returnJourney));
        }

        ContactInfo contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(15, contactConverter.toJson3(contact));
        }

        // A null list leaves REFUND_RECORD_IDS as NULL. A non-null list, even an empty one, is
        // always passed to toJson7 and bound as a string.
        List<Long> refundRecordIds = entity.getRefundRecordIds();
        if (refundRecordIds != null) {
            stmt.bindString(16, refundRecordIdsConverter.toJson7(refundRecordIds));
        }
        stmt.bindLong(17, entity.getExpired() ? 1L : 0L);
        stmt.bindLong(18, entity.getRefundable() ? 1L : 0L);
        stmt.bindLong(19, entity.getChangeable() ? 1L : 0L);

        List<VoucherInfo> vouchers = entity.getVouchers();
        if (vouchers != null) {
            stmt.bindString(20, voucherConverter.toJson(vouchers));
        }

        // Parameter 21 is the last one, matching FEE_ITEMS as the 21st column in createTable.
        List<FeeItemInfo> feeItems = entity.getFeeItems();
        if (feeItems != null) {
            stmt.bindString(21, feeItemConverter.toJson6(feeItems));
        }
        AppMethodBeat.o(984);
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for a plain Android
     * SQLiteStatement. Any change to the column mapping must be made in both overloads.
     */
    public final void bindValues(SQLiteStatement stmt, EUOrderDetail entity) {
        AppMethodBeat.i(985);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19711, new Class[]{SQLiteStatement.class, EUOrderDetail.class}).isSupported) {
            AppMethodBeat.o(985);
            return;
        }
        // Clears the bindings so that nullable fields left unbound are written as NULL rather than
        // carrying over values from an earlier row.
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
            stmt.bindString(13, outJourneyConverter.toJson4(outJourney));
        }

        EUOrderDetailJourney returnJourney = entity.getReturnJourney();
        if (returnJourney != null) {
            stmt.bindString(14, returnJourneyConverter.toJson4(returnJourney));
        }

        ContactInfo contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(15, contactConverter.toJson3(contact));
        }

        List<Long> refundRecordIds = entity.getRefundRecordIds();
        if (refundRecordIds != null) {
            stmt.bindString(16, refundRecordIdsConverter.toJson7(refundRecordIds));
        }
        stmt.bindLong(17, entity.getExpired() ? 1L : 0L);
        stmt.bindLong(18, entity.getRefundable() ? 1L : 0L);
        stmt.bindLong(19, entity.getChangeable() ? 1L : 0L);

        List<VoucherInfo> vouchers = entity.getVouchers();
        if (vouchers != null) {
            stmt.bindString(20, voucherConverter.toJson(vouchers));
        }

        List<FeeItemInfo> feeItems = entity.getFeeItems();
        if (feeItems != null) {
            stmt.bindString(21, feeItemConverter.toJson6(feeItems));
        }
        AppMethodBeat.o(985);
    }

    /**
     * Reads the primary key from column offset + 0 and returns null when that cell is NULL.
     * readKey forwards here.
     */
    public Long readOrderId(Cursor cursor, int offset) {
        AppMethodBeat.i(986);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19712, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Long l = (Long) proxyResult.result;
            AppMethodBeat.o(986);
            return l;
        }
        // The offset lets the key be read from a cursor whose columns for this entity begin after
        // other columns; with offset 0, the key is column 0.
        Long result = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(986);
        return result;
    }

    /**
     * Builds a new EUOrderDetail from the cursor's current row, passing the 21 values to the
     * constructor in the same order as the Property ordinals. The Object-typed readEntity(Cursor,
     * int) forwards here.
     */
    public EUOrderDetail readOrderDetail(Cursor cursor, int offset) {
        AppMethodBeat.i(987);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19713, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            EUOrderDetail eUOrderDetail = (EUOrderDetail) proxyResult.result;
            AppMethodBeat.o(987);
            return eUOrderDetail;
        }
        // Nullable columns are checked with isNull first and become null; converter columns are
        // passed to fromJson only when non-null. Primitive columns are read directly. For example,
        // with offset 0 the currency comes from column 7, and isEuStarLine is true when getShort
        // on column 11 returns any value other than 0.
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
                cursor.isNull(offset + 12) ? null : outJourneyConverter.fromJson4(cursor.getString(offset + 12)), // outJourney
                cursor.isNull(offset + 13) ? null : returnJourneyConverter.fromJson4(cursor.getString(offset + 13)), // returnJourney
                cursor.isNull(offset + 14) ? null : contactConverter.fromJson3(cursor.getString(offset + 14)), // contact
                cursor.isNull(offset + 15) ? null : refundRecordIdsConverter.fromJson7(cursor.getString(offset + 15)), // refundRecordIds
                cursor.getShort(offset + 16) != 0, // expired
                cursor.getShort(offset + 17) != 0, // refundable
                cursor.getShort(offset + 18) != 0, // changeable
                cursor.isNull(offset + 19) ? null : voucherConverter.fromJson(cursor.getString(offset + 19)), // vouchers
                cursor.isNull(offset + 20) ? null : feeItemConverter.fromJson6(cursor.getString(offset + 20)) // feeItems
        );
        AppMethodBeat.o(987);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor row, using the same offsets and
     * null rules as readOrderDetail, so no field keeps its old value.
     */
    public void readEntity(Cursor cursor, EUOrderDetail entity, int offset) {
        AppMethodBeat.i(988);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19714, new Class[]{Cursor.class, EUOrderDetail.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(988);
            return;
        }
        // A NULL _id sets orderId to null instead of 0, so hasKey reports false for that entity
        // afterwards.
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
        entity.setIsEuStarLine(cursor.getShort(offset + 11) != 0);
        // Each converter column is set to null when the cell is NULL; otherwise the stored string
        // is converted back with the converter that wrote it.
        entity.setOutJourney(cursor.isNull(offset + 12) ? null : outJourneyConverter.fromJson4(cursor.getString(offset + 12)));
        entity.setReturnJourney(cursor.isNull(offset + 13) ? null : returnJourneyConverter.fromJson4(cursor.getString(offset + 13)));
        entity.setContact(cursor.isNull(offset + 14) ? null : contactConverter.fromJson3(cursor.getString(offset + 14)));
        entity.setRefundRecordIds(cursor.isNull(offset + 15) ? null : refundRecordIdsConverter.fromJson7(cursor.getString(offset + 15)));
        entity.setExpired(cursor.getShort(offset + 16) != 0);
        entity.setRefundable(cursor.getShort(offset + 17) != 0);
        entity.setChangeable(cursor.getShort(offset + 18) != 0);
        entity.setVouchers(cursor.isNull(offset + 19) ? null : voucherConverter.fromJson(cursor.getString(offset + 19)));
        entity.setFeeItems(cursor.isNull(offset + 20) ? null : feeItemConverter.fromJson6(cursor.getString(offset + 20)));
        AppMethodBeat.o(988);
    }

    /**
     * Called with the rowid SQLite assigned to the inserted row. The entity's orderId is set to
     * that rowid, and the same value is returned as the key. For example, a rowid of 42 makes
     * orderId 42.
     */
    public final Long updateKeyAfterInsert(EUOrderDetail entity, long rowId) {
        AppMethodBeat.i(989);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19715, new Class[]{EUOrderDetail.class, Long.TYPE});
        if (proxyResult.isSupported) {
            Long l = (Long) proxyResult.result;
            AppMethodBeat.o(989);
            return l;
        }
        // Stores the rowid as the entity's key, so that a later update or delete of the same
        // object targets the row that was just inserted.
        entity.setOrderId(rowId);
        Long result = rowId;
        AppMethodBeat.o(989);
        return result;
    }

    /**
     * Returns the entity's orderId as its key, or null when the entity itself is null.
     */
    public Long getKey(EUOrderDetail entity) {
        AppMethodBeat.i(990);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19716, new Class[]{EUOrderDetail.class});
        if (proxyResult.isSupported) {
            Long l = (Long) proxyResult.result;
            AppMethodBeat.o(990);
            return l;
        }
        if (entity != null) {
            Long result = entity.getOrderId();
            AppMethodBeat.o(990);
            return result;
        } else {
            AppMethodBeat.o(990);
            return null;
        }
    }

    /**
     * Reports whether an orderId is present; an entity whose orderId is null counts as having no
     * key.
     */
    public boolean hasKey(EUOrderDetail entity) {
        AppMethodBeat.i(991);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19717, new Class[]{EUOrderDetail.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(991);
            return booleanValue;
        }
        // Only a null orderId counts as missing; an orderId of 0 still makes this true.
        boolean result = entity.getOrderId() != null;
        AppMethodBeat.o(991);
        return result;
    }

    /**
     * Returning true lets greenDAO refresh an existing entity in place through readEntity(Cursor,
     * EUOrderDetail, int).
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }


    /**
     * Object-typed overrides called by AbstractDao. Each one asks PatchProxy first, then casts to
     * EUOrderDetail and calls the typed method.
     */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19719, new Class[]{Object.class});
        // A non-EUOrderDetail argument fails at this cast with a ClassCastException.
        return proxyResult.isSupported ? proxyResult.result : getKey((EUOrderDetail) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19718, new Class[]{Object.class});
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : hasKey((EUOrderDetail) entity);
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19720, new Class[]{Object.class, Long.TYPE});
        return proxyResult.isSupported ? proxyResult.result : updateKeyAfterInsert((EUOrderDetail) entity, rowId);
    }

    /**
     * Forwards to the typed SQLiteStatement overload, which also asks PatchProxy before binding.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19721, new Class[]{SQLiteStatement.class, Object.class}).isSupported)
            return;
        bindValues(stmt, (EUOrderDetail) entity);
    }

    /**
     * Forwards to the typed DatabaseStatement overload.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19722, new Class[]{DatabaseStatement.class, Object.class}).isSupported)
            return;
        bindValues(stmt, (EUOrderDetail) entity);
    }

    /**
     * Key reading is done entirely by readOrderId; the proxy's result is returned instead only
     * when it reports isSupported.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19724, new Class[]{Cursor.class, Integer.TYPE});
        return proxyResult.isSupported ? proxyResult.result : readOrderId(cursor, offset);
    }

    /**
     * Creates a new entity through readOrderDetail.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19725, new Class[]{Cursor.class, Integer.TYPE});
        return proxyResult.isSupported ? proxyResult.result : readOrderDetail(cursor, offset);
    }

    /**
     * Refreshes the given entity in place through the typed readEntity, which sets every field
     * from the row.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19723, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported)
            return;
        readEntity(cursor, (EUOrderDetail) entity, offset);
    }

}
