/*
 * Maps TPUserOrderGarvoRiaDetailModel entities to and from the SQLite table "table_buy_garvoria"
 * as a greenDAO AbstractDao keyed by the String OrderId. createTable and dropTable build the
 * table's DDL, and Properties gives each field an ordinal that matches its column position.
 * bindValues writes an entity into an insert or update statement, while readKey and both
 * readEntity methods read a cursor row back using offset plus that ordinal. The GarvoriaUserInfo
 * list is stored as one TEXT column through userInfoConverter, which both the write and read paths
 * share. Most methods first ask PatchProxy for a patched result and skip their own body when it is
 * marked supported.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converter.TPUserOrderGarvoRiaInfoListConverter;

import app.db.session.PalDaoSession;

/**
 * DAO for table "table_buy_garvoria".
 */
public class TPUserOrderGarvoRiaDetailModelDao extends AbstractDao<TPUserOrderGarvoRiaDetailModel, String> {

    /**
     * The same quoted table name is hard-coded in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "table_buy_garvoria";
    /**
     * Each method below except isEntityUpdateable passes this field to PatchProxy.proxy, and runs
     * its own body only when the returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TPUserOrderGarvoRiaDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which must equal the column's position in
         * the CREATE TABLE statement and the cursor offset used in readEntity; the boolean marks
         * the primary key, set only for OrderId.
         */
        public final static Property OrderId;
        public final static Property CtripOrderId;
        public final static Property OrderPrice;
        public final static Property GarvoRiaName;
        public final static Property GarvoRiaCode;
        public final static Property SeasonValidUtil;
        public final static Property SerialNumber;
        public final static Property ValidUtil;
        public final static Property CardStatus;
        public final static Property OrderStatus;
        public final static Property GarvoRiaLongDesctription;
        public final static Property SeasonStatus;
        public final static Property GarvoriaUserInfo;

        static {
            // AppMethodBeat.i and AppMethodBeat.o bracket the block with the same id; every exit
            // path of the methods below calls o with the id it passed to i.
            AppMethodBeat.i(1083);
            OrderId = new Property(0, String.class, "OrderId", true, "ORDER_ID");
            CtripOrderId = new Property(1, String.class, "CtripOrderId", false, "CTRIP_ORDER_ID");
            OrderPrice = new Property(2, double.class, "OrderPrice", false, "ORDER_PRICE");
            // The property name differs from its column name RAIL_CARD_NAME; queries built from
            // Properties use the column name, so renaming a column needs the same change here and
            // in createTable.
            GarvoRiaName = new Property(3, String.class, "GarvoRiaName", false, "RAIL_CARD_NAME");
            GarvoRiaCode = new Property(4, String.class, "GarvoRiaCode", false, "RAIL_CARD_CODE");
            SeasonValidUtil = new Property(5, String.class, "SeasonValidUtil", false, "SEASON_VALID_UTIL");
            SerialNumber = new Property(6, String.class, "SerialNumber", false, "SERIAL_NUMBER");
            ValidUtil = new Property(7, String.class, "ValidUtil", false, "VALID_UTIL");
            CardStatus = new Property(8, String.class, "CardStatus", false, "CARD_STATUS");
            OrderStatus = new Property(9, String.class, "OrderStatus", false, "ORDER_STATUS");
            GarvoRiaLongDesctription = new Property(10, String.class, "GarvoRiaLongDesctription", false, "RAIL_CARD_LONG_DESCTRIPTION");
            SeasonStatus = new Property(11, String.class, "SeasonStatus", false, "SEASON_STATUS");
            // Declared as String.class because the column holds text; the entity itself holds a
            // List that userInfoConverter turns to and from that text.
            GarvoriaUserInfo = new Property(12, String.class, "GarvoriaUserInfo", false, "GARVORIA_USER_INFO");
            AppMethodBeat.o(1083);
        }
    }

    /**
     * This converter is the only path between the GarvoriaUserInfo list and its TEXT column, and
     * both bindValues overloads and both readEntity methods use it.
     */
    private final TPUserOrderGarvoRiaInfoListConverter userInfoConverter;

    /**
     * The converter is created after the superclass constructor runs, and it must exist before any
     * bind or read call reaches the GarvoriaUserInfo column.
     */
    public TPUserOrderGarvoRiaDetailModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(1085);
        userInfoConverter = new TPUserOrderGarvoRiaInfoListConverter();
        AppMethodBeat.o(1085);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(1086);
        // When a patch handles the call, the method returns without running any SQL.
        if (PatchProxy.proxy(new Object[]{db, new Byte((byte)(ifNotExists ? 1 : 0))}, null, changeQuickRedirect, true, 19879, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1086);
            return;
        }
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "table_buy_garvoria"; with false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals 0 to 12; ORDER_ID is TEXT PRIMARY
        // KEY NOT NULL, so SQLite rejects a row whose OrderId was left unbound, and ORDER_PRICE is
        // NOT NULL to match the primitive double.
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
        AppMethodBeat.o(1086);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(1087);
        // A supported patch result skips the drop entirely.
        if (PatchProxy.proxy(new Object[]{db, new Byte((byte)(ifExists ? 1 : 0))}, null, changeQuickRedirect, true, 19880, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1087);
            return;
        }
        // With ifExists false this yields DROP TABLE "table_buy_garvoria", which fails in SQLite
        // when the table is absent; with true it yields DROP TABLE IF EXISTS "table_buy_garvoria".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_buy_garvoria\"";
        db.execSQL(sql);
        AppMethodBeat.o(1087);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TPUserOrderGarvoRiaDetailModel entity) {
        // Bind indices are 1-based, so each is the property ordinal plus one; for example,
        // GarvoriaUserInfo has ordinal 12 and binds at index 13.
        AppMethodBeat.i(1088);
        // When a patch handles the call, nothing is bound here and the statement keeps whatever
        // bindings it already had.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19881, new Class[]{DatabaseStatement.class, TPUserOrderGarvoRiaDetailModel.class}).isSupported) {
            AppMethodBeat.o(1088);
            return;
        }
        // Clearing first matters when the statement is reused for another entity, because any
        // field skipped below for being null is then bound as SQL NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            // A null OrderId leaves index 1 as NULL, which the NOT NULL primary key rejects on
            // insert.
            stmt.bindString(1, OrderId);
        }

        String CtripOrderId = entity.getCtripOrderId();
        if (CtripOrderId != null) {
            stmt.bindString(2, CtripOrderId);
        }
        // OrderPrice is a primitive, so it is always bound with no null check, matching the REAL
        // NOT NULL column; a value of 0.0 is stored as 0.0.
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
 
        List<TPUserOrderGarvoRiaInfoModel> GarvoriaUserInfo = entity.getGarvoriaUserInfo();
        if (GarvoriaUserInfo != null) {
            // The list goes through the converter only when it is not null; a null list leaves
            // column 13 as SQL NULL, which readEntity maps back to a null list.
            stmt.bindString(13, userInfoConverter.convertToDatabaseValue(GarvoriaUserInfo));
        }
        AppMethodBeat.o(1088);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(1089);
        // This overload mirrors the DatabaseStatement version index for index, so a column change
        // must be made in both bodies.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19882, new Class[]{SQLiteStatement.class, TPUserOrderGarvoRiaDetailModel.class}).isSupported) {
            AppMethodBeat.o(1089);
            return;
        }
        // This clear plays the same role as in the other overload, so skipped null fields end up
        // as SQL NULL.
        stmt.clearBindings();
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(1, OrderId);
        }

        String CtripOrderId = entity.getCtripOrderId();
        if (CtripOrderId != null) {
            stmt.bindString(2, CtripOrderId);
        }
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
 
        List<TPUserOrderGarvoRiaInfoModel> GarvoriaUserInfo = entity.getGarvoriaUserInfo();
        if (GarvoriaUserInfo != null) {
            // This uses the same converter call as the other overload, so both write paths store
            // identical text for the same list.
            stmt.bindString(13, userInfoConverter.convertToDatabaseValue(GarvoriaUserInfo));
        }
        AppMethodBeat.o(1089);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1090);
        // A supported patch result is cast to String and returned in place of the column read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19883, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            String key = (String) result.result;
            AppMethodBeat.o(1090);
            return key;
        }
        // The key is the first column of this entity's block, which starts at offset; a NULL value
        // becomes a null key.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(1090);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public TPUserOrderGarvoRiaDetailModel readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(1091);
        // A supported patch result is returned as the entity, and the cursor is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19884, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            TPUserOrderGarvoRiaDetailModel patched = (TPUserOrderGarvoRiaDetailModel) result.result;
            AppMethodBeat.o(1091);
            return patched;
        }
        // Each argument reads offset plus the property ordinal; for example, with offset 5
        // OrderPrice comes from cursor column 7 and GarvoriaUserInfo from column 17. Nullable text
        // columns map NULL to null, and the converter runs only on non-null text.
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
            cursor.isNull(offset + 12) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 12)) // GarvoriaUserInfo
        );
        // The new entity is built entirely through the all-fields constructor, whose argument
        // order must match the ordinals.
        AppMethodBeat.o(1091);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TPUserOrderGarvoRiaDetailModel entity, int offset) {
        AppMethodBeat.i(1092);
        // A supported patch result leaves the passed entity untouched.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19885, new Class[]{Cursor.class, TPUserOrderGarvoRiaDetailModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(1092);
            return;
        }
        // Every field is overwritten, including those set to null when their column is NULL, so no
        // earlier in-memory value survives a refresh.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCtripOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is made here, because the column is declared NOT NULL.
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
        // The list is rebuilt from text only when the column is not NULL; otherwise the entity's
        // list is set to null.
        entity.setGarvoriaUserInfo(cursor.isNull(offset + 12) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        AppMethodBeat.o(1092);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(TPUserOrderGarvoRiaDetailModel entity, long rowId) {
        AppMethodBeat.i(1093);
        // A supported patch result supplies the key, and the rowId is ignored.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19886, new Class[]{TPUserOrderGarvoRiaDetailModel.class, Long.TYPE});
        if (result.isSupported) {
            String key = (String) result.result;
            AppMethodBeat.o(1093);
            return key;
        }
        // The key is the String OrderId the entity already carried before insert; the SQLite rowId
        // passed in plays no part in it.
        String key = entity.getOrderId();
        AppMethodBeat.o(1093);
        return key;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(1094);
        // When a patch handles the call, its result is returned as the key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19887, new Class[]{TPUserOrderGarvoRiaDetailModel.class});
        if (result.isSupported) {
            String key = (String) result.result;
            AppMethodBeat.o(1094);
            return key;
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            String key = entity.getOrderId();
            AppMethodBeat.o(1094);
            return key;
        } else {
            AppMethodBeat.o(1094);
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TPUserOrderGarvoRiaDetailModel entity) {
        AppMethodBeat.i(1095);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19888, new Class[]{TPUserOrderGarvoRiaDetailModel.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(1095);
            return patched;
        }
        // The entity counts as having a key whenever OrderId is non-null, so an empty string still
        // passes this check.
        boolean hasKey = entity.getOrderId() != null;
        AppMethodBeat.o(1095);
        return hasKey;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh these entities; unlike the other
        // methods, this one has no patch check and no trace markers.
        return true;
    }
    
}
