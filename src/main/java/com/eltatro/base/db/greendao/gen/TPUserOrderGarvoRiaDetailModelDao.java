/*
 * Maps TPUserOrderGarvoRiaDetailModel objects to rows of the SQLite table table_buy_garvoria
 * through greenDAO's AbstractDao, keyed by the text OrderId column. Writes go from the entity
 * through bindValues, which fills statement slots 1 to 13 in column order. Reads go from a cursor
 * through readEntity_2 or readEntity, which read the same 13 columns starting at an offset the
 * caller gives. GarvoriaUserInfo is the only list-valued field, and the converter field turns it
 * into one text value on write and back into a list on read. The Object-typed overrides near the
 * end are what AbstractDao calls, and each forwards to the typed method, casting the entity
 * argument where there is one. Most methods first offer the call to PatchProxy, and most wrap
 * their work in AppMethodBeat.i and AppMethodBeat.o calls that carry the same number.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.converter.TPUserOrderGarvoRiaInfoConverter;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "table_buy_garvoria".
*/
public class TPUserOrderGarvoRiaDetailModelDao extends AbstractDao {

    /**
     * The same table name is written out again inside the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "table_buy_garvoria";
    /**
     * This static field has no initializer and is passed to every PatchProxy.proxy check in this
     * class; when a check reports isSupported, the method returns the proxy's result and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TPUserOrderGarvoRiaDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * OrderId is the only property built with the primary-key flag set, which matches the
         * PRIMARY KEY column in createTable.
         */
        public final static Property OrderId;
        public final static Property CtripOrderId;
        /**
         * The only property with a primitive type, so it can never hold null; this is why its
         * column is REAL NOT NULL and why it is bound without a null check.
         */
        public final static Property OrderPrice;
        /**
         * The column name differs from the property name, so raw SQL has to use RAIL_CARD_NAME;
         * queries built through this Property pick the column up for you.
         */
        public final static Property GarvoRiaName;
        public final static Property GarvoRiaCode;
        public final static Property SeasonValidUtil;
        public final static Property SerialNumber;
        public final static Property ValidUtil;
        public final static Property CardStatus;
        public final static Property OrderStatus;
        public final static Property GarvoRiaLongDesctription;
        public final static Property SeasonStatus;
        /**
         * Declared as String rather than List because the column holds the converter's text form
         * of the list, not the list itself.
         */
        public final static Property GarvoriaUserInfo;

        static {
            // AppMethodBeat.i here pairs with AppMethodBeat.o at the end of the block with the
            // same number; every early return elsewhere in the class also calls o before it
            // leaves.
            AppMethodBeat.i(66987);
            // Each ordinal from 0 to 12 has to equal the column's position in createTable and its
            // cursor offset in the read methods; its bind index in bindValues is the ordinal plus
            // one.
            OrderId = new Property(0, String.class, "OrderId", true, "ORDER_ID");
            CtripOrderId = new Property(1, String.class, "CtripOrderId", false, "CTRIP_ORDER_ID");
            OrderPrice = new Property(2, double.class, "OrderPrice", false, "ORDER_PRICE");
            GarvoRiaName = new Property(3, String.class, "GarvoRiaName", false, "RAIL_CARD_NAME");
            GarvoRiaCode = new Property(4, String.class, "GarvoRiaCode", false, "RAIL_CARD_CODE");
            SeasonValidUtil = new Property(5, String.class, "SeasonValidUtil", false, "SEASON_VALID_UTIL");
            SerialNumber = new Property(6, String.class, "SerialNumber", false, "SERIAL_NUMBER");
            ValidUtil = new Property(7, String.class, "ValidUtil", false, "VALID_UTIL");
            CardStatus = new Property(8, String.class, "CardStatus", false, "CARD_STATUS");
            OrderStatus = new Property(9, String.class, "OrderStatus", false, "ORDER_STATUS");
            // As with GarvoRiaName, the column is named RAIL_CARD_LONG_DESCTRIPTION and not after
            // the property.
            GarvoRiaLongDesctription = new Property(10, String.class, "GarvoRiaLongDesctription", false, "RAIL_CARD_LONG_DESCTRIPTION");
            SeasonStatus = new Property(11, String.class, "SeasonStatus", false, "SEASON_STATUS");
            GarvoriaUserInfo = new Property(12, String.class, "GarvoriaUserInfo", false, "GARVORIA_USER_INFO");
            AppMethodBeat.o(66987);
        }
    }

    /**
     * Each DAO instance owns one converter and uses it in both directions: convertToDatabaseValue
     * when binding and convertToEntityProperty when reading, so the two must stay inverse to each
     * other.
     */
    private final TPUserOrderGarvoRiaInfoConverter GarvoriaUserInfoConverter;

    /**
     * Only passes the config to AbstractDao and creates the converter; no session is attached on
     * this path.
     */
    public TPUserOrderGarvoRiaDetailModelDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(66988);
        GarvoriaUserInfoConverter = new TPUserOrderGarvoRiaInfoConverter();
        AppMethodBeat.o(66988);
    }
    
    /**
     * Same as the single-argument constructor, except that the session is also handed to
     * AbstractDao.
     */
    public TPUserOrderGarvoRiaDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(66989);
        GarvoriaUserInfoConverter = new TPUserOrderGarvoRiaInfoConverter();
        AppMethodBeat.o(66989);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Unlike the instance methods, this static method passes null as the PatchProxy target and
        // true as the static flag.
        AppMethodBeat.i(66990);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6093, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66990);
            return;
        }
        // The trailing space in the prefix matters, because it is placed directly before the
        // quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the cursor positions that readKey_2, readEntity_2 and readEntity
        // rely on. ORDER_ID being NOT NULL means an entity whose OrderId is null cannot be
        // inserted, because bindValues leaves slot 1 as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"table_buy_garvoria\" (" +
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: OrderId
                "\"CTRIP_ORDER_ID\" TEXT," + // 1: CtripOrderId
                "\"ORDER_PRICE\" REAL NOT NULL ," + // 2: OrderPrice
                "\"RAIL_CARD_NAME\" TEXT," + // 3: GarvoRiaName
                "\"RAIL_CARD_CODE\" TEXT," + // 4: GarvoRiaCode
                "\"SEASON_VALID_UTIL\" TEXT," + // 5: SeasonValidUtil
                "\"SERIAL_NUMBER\" TEXT," + // 6: SerialNumber
                "\"VALID_UTIL\" TEXT," + // 7: ValidUtil
                "\"CARD_STATUS\" TEXT," + // 8: CardStatus
                "\"ORDER_STATUS\" TEXT," + // 9: OrderStatus
                "\"RAIL_CARD_LONG_DESCTRIPTION\" TEXT," + // 10: GarvoRiaLongDesctription
                "\"SEASON_STATUS\" TEXT," + // 11: SeasonStatus
                "\"GARVORIA_USER_INFO\" TEXT);"); // 12: GarvoriaUserInfo
        AppMethodBeat.o(66990);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same patch-check and timing pattern as createTable.
        AppMethodBeat.i(66991);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6094, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66991);
            return;
        }
        // With ifExists true this builds DROP TABLE IF EXISTS "table_buy_garvoria"; with false,
        // dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_buy_garvoria\"";
        db.execSQL(sql);
        AppMethodBeat.o(66991);
    }

    /**
     * Fills one statement for insert or update. Slot numbers start at 1, so the Property with
     * ordinal k goes to slot k+1; for example, GarvoriaUserInfo with ordinal 12 goes to slot 13.
     */
    public final void bindValues(DatabaseStatement stmt, TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(66992);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6095, new Class[]{DatabaseStatement.class, TPUserOrderGarvoRiaDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66992);
            return;
        }
        // The null fields below are skipped instead of bound, so clearing first resets every slot
        // to NULL; without it, a reused statement would keep the previous entity's values in any
        // slot this entity leaves empty.
        stmt.clearBindings();
 
        // The key is bound the same way as any other column; a null OrderId leaves slot 1 NULL,
        // which the NOT NULL primary key then rejects.
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(1, OrderId);
        }
 
        String CtripOrderId = entity.getCtripOrderId();
        if (CtripOrderId != null) {
            stmt.bindString(2, CtripOrderId);
        }
        // Always bound, because a primitive double has no null; a field the entity never set would
        // be written as 0.0.
        stmt.bindDouble(3, entity.getOrderPrice());
 
        String GarvoRiaName = entity.getGarvoRiaName();
        if (GarvoRiaName != null) {
            stmt.bindString(4, GarvoRiaName);
        }
 
        String GarvoRiaCode = entity.getGarvoRiaCode();
        if (GarvoRiaCode != null) {
            stmt.bindString(5, GarvoRiaCode);
        }
 
        String SeasonValidUtil = entity.getSeasonValidUtil();
        if (SeasonValidUtil != null) {
            stmt.bindString(6, SeasonValidUtil);
        }
 
        String SerialNumber = entity.getSerialNumber();
        if (SerialNumber != null) {
            stmt.bindString(7, SerialNumber);
        }
 
        String ValidUtil = entity.getValidUtil();
        if (ValidUtil != null) {
            stmt.bindString(8, ValidUtil);
        }
 
        String CardStatus = entity.getCardStatus();
        if (CardStatus != null) {
            stmt.bindString(9, CardStatus);
        }
 
        String OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindString(10, OrderStatus);
        }
 
        String GarvoRiaLongDesctription = entity.getGarvoRiaLongDesctription();
        if (GarvoRiaLongDesctription != null) {
            stmt.bindString(11, GarvoRiaLongDesctription);
        }
 
        String SeasonStatus = entity.getSeasonStatus();
        if (SeasonStatus != null) {
            stmt.bindString(12, SeasonStatus);
        }
 
        // A null list leaves column 13 NULL, and readEntity then turns that back into null without
        // calling the converter. An empty list is not null, so it goes through the converter.
        List<TPUserOrderGarvoRiaInfoModel> GarvoriaUserInfo = entity.getGarvoriaUserInfo();
        if (GarvoriaUserInfo != null) {
            // Only the converter's output is stored, so the round trip is only as exact as the
            // converter makes it.
            stmt.bindString(13, GarvoriaUserInfoConverter.convertToDatabaseValue(GarvoriaUserInfo));
        }
        AppMethodBeat.o(66992);
    }

    /**
     * Matches the DatabaseStatement overload slot for slot, but targets Android's SQLiteStatement;
     * any change to one has to be made to the other.
     */
    public final void bindValues(SQLiteStatement stmt, TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(66993);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6096, new Class[]{SQLiteStatement.class, TPUserOrderGarvoRiaDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66993);
            return;
        }
        // Needed for the same reason as in the other overload: skipped null fields would otherwise
        // keep earlier bindings.
        stmt.clearBindings();
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(1, OrderId);
        }
 
        String CtripOrderId = entity.getCtripOrderId();
        if (CtripOrderId != null) {
            stmt.bindString(2, CtripOrderId);
        }
        // Written unconditionally, like slot 3 in the other overload.
        stmt.bindDouble(3, entity.getOrderPrice());
 
        String GarvoRiaName = entity.getGarvoRiaName();
        if (GarvoRiaName != null) {
            stmt.bindString(4, GarvoRiaName);
        }
 
        String GarvoRiaCode = entity.getGarvoRiaCode();
        if (GarvoRiaCode != null) {
            stmt.bindString(5, GarvoRiaCode);
        }
 
        String SeasonValidUtil = entity.getSeasonValidUtil();
        if (SeasonValidUtil != null) {
            stmt.bindString(6, SeasonValidUtil);
        }
 
        String SerialNumber = entity.getSerialNumber();
        if (SerialNumber != null) {
            stmt.bindString(7, SerialNumber);
        }
 
        String ValidUtil = entity.getValidUtil();
        if (ValidUtil != null) {
            stmt.bindString(8, ValidUtil);
        }
 
        String CardStatus = entity.getCardStatus();
        if (CardStatus != null) {
            stmt.bindString(9, CardStatus);
        }
 
        String OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindString(10, OrderStatus);
        }
 
        String GarvoRiaLongDesctription = entity.getGarvoRiaLongDesctription();
        if (GarvoRiaLongDesctription != null) {
            stmt.bindString(11, GarvoRiaLongDesctription);
        }
 
        String SeasonStatus = entity.getSeasonStatus();
        if (SeasonStatus != null) {
            stmt.bindString(12, SeasonStatus);
        }
 
        // The list is converted only when it is non-null, the same rule as in the other overload.
        List<TPUserOrderGarvoRiaInfoModel> GarvoriaUserInfo = entity.getGarvoriaUserInfo();
        if (GarvoriaUserInfo != null) {
            stmt.bindString(13, GarvoriaUserInfoConverter.convertToDatabaseValue(GarvoriaUserInfo));
        }
        AppMethodBeat.o(66993);
    }

    /**
     * Reads only the primary key from the row starting at offset. For example, with offset 0 it
     * returns column 0, and it gives null when that column is SQL NULL.
     */
    public String readKey_2(Cursor cursor, int offset) {
        AppMethodBeat.i(66994);
        // The proxy result is cast to String, the declared return type passed to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6097, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(66994);
            return patched;
        }
        // offset + 0 is the OrderId position, following the ordinal 0 in Properties.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(66994);
        return key;
    }    

    /**
     * Builds a new entity from the 13 columns beginning at offset, using the all-arguments
     * constructor rather than setters.
     */
    public TPUserOrderGarvoRiaDetailModel readEntity_2(Cursor cursor, int offset) {
        AppMethodBeat.i(66995);
        // A patch that claims this call supplies the whole entity, and no columns are read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6098, new Class[]{Cursor.class, Integer.TYPE}, TPUserOrderGarvoRiaDetailModel.class);
        if (result.isSupported) {
            TPUserOrderGarvoRiaDetailModel patched = (TPUserOrderGarvoRiaDetailModel) result.result;
            AppMethodBeat.o(66995);
            return patched;
        }
        // Arguments follow the constructor's parameter order, which must match the ordinals. The
        // row is read starting at offset, so with offset 3, OrderId comes from column 3 and
        // GarvoriaUserInfo from column 15. Every column except OrderPrice maps SQL NULL to null,
        // so the converter only ever receives non-null strings. OrderPrice has no NULL check
        // because its column is NOT NULL.
        TPUserOrderGarvoRiaDetailModel entity = new TPUserOrderGarvoRiaDetailModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // OrderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CtripOrderId
            cursor.getDouble(offset + 2), // OrderPrice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GarvoRiaName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GarvoRiaCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SeasonValidUtil
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SerialNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ValidUtil
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CardStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OrderStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // GarvoRiaLongDesctription
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SeasonStatus
            cursor.isNull(offset + 12) ? null : GarvoriaUserInfoConverter.convertToEntityProperty(cursor.getString(offset + 12)) // GarvoriaUserInfo
        );
        // The matching AppMethodBeat.o is called before returning either the patched entity or the
        // one just built.
        AppMethodBeat.o(66995);
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place. Every field is overwritten, including with null where
     * the column is NULL, so no value from the entity's earlier state survives the call.
     */
    public void readEntity(Cursor cursor, TPUserOrderGarvoRiaDetailModel entity, int offset) {
        AppMethodBeat.i(66996);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6099, new Class[]{Cursor.class, TPUserOrderGarvoRiaDetailModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66996);
            return;
        }
        // A null OrderId from the cursor replaces the entity's key, so the refreshed entity can
        // end up with no key.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCtripOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getDouble is called without an isNull check, which relies on ORDER_PRICE being NOT NULL
        // in the table.
        entity.setOrderPrice(cursor.getDouble(offset + 2));
        entity.setGarvoRiaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGarvoRiaCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeasonValidUtil(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSerialNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValidUtil(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGarvoRiaLongDesctription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSeasonStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column sets the list to null; otherwise the stored text is turned back into a
        // list by the same converter that bindValues used.
        entity.setGarvoriaUserInfo(cursor.isNull(offset + 12) ? null : GarvoriaUserInfoConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        AppMethodBeat.o(66996);
     }
    
    /**
     * rowId is not used: the key is the text OrderId set on the entity before the insert, not
     * SQLite's row id, so this just returns that existing key.
     */
    public final String updateKeyAfterInsert(TPUserOrderGarvoRiaDetailModel entity, long rowId) {
        AppMethodBeat.i(66997);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6100, new Class[]{TPUserOrderGarvoRiaDetailModel.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(66997);
            return patched;
        }
        // The entity is not changed here, since the key already lives in the entity.
        String orderId = entity.getOrderId();
        AppMethodBeat.o(66997);
        return orderId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose OrderId is null.
     */
    public String getKey(TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(66998);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6101, new Class[]{TPUserOrderGarvoRiaDetailModel.class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(66998);
            return patched;
        }
        // This check lets getKey(Object) be called with null and get null back.
        if(entity != null) {
            String orderId = entity.getOrderId();
            AppMethodBeat.o(66998);
            return orderId;
        } else {
            AppMethodBeat.o(66998);
            return null;
        }
    }

    /**
     * Unlike getKey, this reads from entity with no null check, so the caller has to pass a
     * non-null entity.
     */
    public boolean hasKey(TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(66999);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6102, new Class[]{TPUserOrderGarvoRiaDetailModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(66999);
            return patched;
        }
        // Only a null OrderId counts as having no key; an empty string counts as a key.
        boolean hasKey = entity.getOrderId() != null;
        AppMethodBeat.o(66999);
        return hasKey;
    }

    /**
     * This one method is neither routed through PatchProxy nor timed with AppMethodBeat.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * AbstractDao calls this untyped override. The cast sends a null obj to the typed getKey,
     * which returns null, and any object of another type throws ClassCastException.
     */
    @Override
    public Object getKey(Object obj) {
        AppMethodBeat.i(67001);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6104, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(67001);
            return patched;
        }
        // Calls the typed getKey, so both overloads follow the same null rule.
        String key = getKey((TPUserOrderGarvoRiaDetailModel) obj);
        AppMethodBeat.o(67001);
        return key;
    }

    /**
     * Untyped override for AbstractDao; a null obj reaches the typed hasKey and fails there.
     */
    @Override
    public boolean hasKey(Object obj) {
        AppMethodBeat.i(67000);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6103, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(67000);
            return patched;
        }
        // The typed overload decides the result, based only on whether OrderId is null.
        boolean hasKey = hasKey((TPUserOrderGarvoRiaDetailModel) obj);
        AppMethodBeat.o(67000);
        return hasKey;
    }

    /**
     * AbstractDao reads keys through this; the typed work is done in readKey_2, which returns a
     * String.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(67006);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6109, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(67006);
            return patched;
        }
        // Uses the same offset rule as readKey_2, so the key is taken from column offset.
        String key = readKey_2(cursor, offset);
        AppMethodBeat.o(67006);
        return key;
    }

    /**
     * Untyped entry point for building a new entity from a cursor row at offset.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(67007);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6110, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(67007);
            return patched;
        }
        // Delegates to readEntity_2, whose result is typed, and returns it as Object.
        TPUserOrderGarvoRiaDetailModel entity = readEntity_2(cursor, offset);
        AppMethodBeat.o(67007);
        return entity;
    }

    /**
     * Untyped entry point for refreshing an existing entity from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, Object obj, int offset) {
        AppMethodBeat.i(67005);
        if (PatchProxy.proxy(new Object[]{cursor, obj, new Integer(offset)}, this, changeQuickRedirect, false, 6108, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67005);
            return;
        }
        // The cast picks the typed readEntity, the one that calls setters, rather than this method
        // again.
        readEntity(cursor, (TPUserOrderGarvoRiaDetailModel) obj, offset);
        AppMethodBeat.o(67005);
    }

    /**
     * Untyped override that AbstractDao calls after an insert; it returns the entity's existing
     * OrderId.
     */
    @Override
    public Object updateKeyAfterInsert(Object obj, long rowId) {
        AppMethodBeat.i(67002);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, new Long(rowId)}, this, changeQuickRedirect, false, 6105, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(67002);
            return patched;
        }
        // rowId is passed on only for the sake of the signature, because the typed overload
        // ignores it.
        String key = updateKeyAfterInsert((TPUserOrderGarvoRiaDetailModel) obj, rowId);
        AppMethodBeat.o(67002);
        return key;
    }

    /**
     * Untyped override for Android SQLiteStatement binding.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object obj) {
        AppMethodBeat.i(67003);
        if (PatchProxy.proxy(new Object[]{stmt, obj}, this, changeQuickRedirect, false, 6106, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67003);
            return;
        }
        // The cast picks the typed SQLiteStatement overload, which has the clearBindings and
        // null-skipping rules.
        bindValues(stmt, (TPUserOrderGarvoRiaDetailModel) obj);
        AppMethodBeat.o(67003);
    }

    /**
     * Untyped override for greenDAO's DatabaseStatement wrapper.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object obj) {
        AppMethodBeat.i(67004);
        if (PatchProxy.proxy(new Object[]{stmt, obj}, this, changeQuickRedirect, false, 6107, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67004);
            return;
        }
        // Forwards to the typed DatabaseStatement overload, which fills the same 13 slots as the
        // SQLiteStatement one.
        bindValues(stmt, (TPUserOrderGarvoRiaDetailModel) obj);
        AppMethodBeat.o(67004);
    }
    
}
