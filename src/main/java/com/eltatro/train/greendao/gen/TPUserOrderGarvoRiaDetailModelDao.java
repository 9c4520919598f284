/*
 * Maps order records to and from the SQLite table "table_buy_garvoria" for greenDAO, keyed by the
 * text order id. Every method first asks ASMUtils.getInterface for a handler, using one shared
 * string and a number unique to that method; if a handler is returned, the arguments go to its
 * accessFunc in an Object array and the method returns at once, skipping its own body. Otherwise
 * the create and drop methods issue fixed SQL, the bind methods copy entity fields into statement
 * slots, and the read methods rebuild fields from cursor columns. The list column passes through
 * the converter in both directions.
 */
package com.eltatro.train.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.train.greendao.converter.TPUserOrderGarvoRiaInfoConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_buy_garvoria".
 */
public class TPUserOrderGarvoRiaDetailModelDao extends AbstractDao<TPUserOrderGarvoRiaDetailModel, String> {

    /**
     * Must match the quoted table name in the CREATE and DROP statements, since those repeat it
     * literally instead of using this constant.
     */
    public static final String TABLENAME = "table_buy_garvoria";

    /**
     * Properties of entity TPUserOrderGarvoRiaDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: cursor reads use offset plus this number, and
         * statement binds use this number plus one. Only this property is flagged as the primary
         * key.
         */
        public final static Property OrderId = new Property(0, String.class, "OrderId", true, "ORDER_ID");
        public final static Property CtripOrderId = new Property(1, String.class, "CtripOrderId", false, "CTRIP_ORDER_ID");
        /**
         * A primitive double, so the column is declared REAL NOT NULL and is always bound, with no
         * null check.
         */
        public final static Property OrderPrice = new Property(2, double.class, "OrderPrice", false, "ORDER_PRICE");
        /**
         * The Java property name and the column name differ here and for the code and long
         * description columns; queries must use these Property objects instead of guessing column
         * names.
         */
        public final static Property GarvoRiaName = new Property(3, String.class, "GarvoRiaName", false, "RAIL_CARD_NAME");
        public final static Property GarvoRiaCode = new Property(4, String.class, "GarvoRiaCode", false, "RAIL_CARD_CODE");
        public final static Property SeasonValidUtil = new Property(5, String.class, "SeasonValidUtil", false, "SEASON_VALID_UTIL");
        public final static Property SerialNumber = new Property(6, String.class, "SerialNumber", false, "SERIAL_NUMBER");
        public final static Property ValidUtil = new Property(7, String.class, "ValidUtil", false, "VALID_UTIL");
        public final static Property CardStatus = new Property(8, String.class, "CardStatus", false, "CARD_STATUS");
        public final static Property OrderStatus = new Property(9, String.class, "OrderStatus", false, "ORDER_STATUS");
        public final static Property GarvoRiaLongDesctription = new Property(10, String.class, "GarvoRiaLongDesctription", false, "RAIL_CARD_LONG_DESCTRIPTION");
        public final static Property SeasonStatus = new Property(11, String.class, "SeasonStatus", false, "SEASON_STATUS");
        /**
         * Stored as one TEXT column. The list is turned into a string by GarvoriaUserInfoConverter
         * on write and parsed back on read.
         */
        public final static Property GarvoriaUserInfo = new Property(12, String.class, "GarvoriaUserInfo", false, "GARVORIA_USER_INFO");
    }

    /**
     * A single instance per DAO, shared by both bind methods and both read methods to turn the
     * list of info models into one string and back.
     */
    private final TPUserOrderGarvoRiaInfoConverter GarvoriaUserInfoConverter = new TPUserOrderGarvoRiaInfoConverter();

    /**
     * Builds the DAO without a session, which is enough for the plain table operations in this
     * class.
     */
    public TPUserOrderGarvoRiaDetailModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao along with the config.
     */
    public TPUserOrderGarvoRiaDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // A non-null handler takes over table creation; the boolean is passed as a Byte, 1 for
        // true and 0 for false, because the arguments travel as an Object array.
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 1) != null) {
            ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 1).accessFunc(1, new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must stay in step with the Property ordinals, the bind indices and the
        // cursor offsets; moving one column without the others would shift values into the wrong
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"table_buy_garvoria\" (" + //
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
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Uses the same handler lookup as createTable, with number 2 and the flag packed as a
        // Byte.
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 2) != null) {
            ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 2).accessFunc(2, new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // With ifExists false, dropping a table that is not there raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_buy_garvoria\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TPUserOrderGarvoRiaDetailModel entity) {
        // Unlike the static methods, this passes the DAO itself as the last argument so the
        // handler can reach instance state such as the converter.
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 3) != null) {
            ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 3).accessFunc(3, new Object[]{stmt, entity}, this);
            return;
        }
        // Clears old values first; a null field is skipped, not bound, so without this a reused
        // statement would keep the previous row's value in that slot instead of NULL.
        stmt.clearBindings();

        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            // Slot numbers are 1-based, one above the ordinal: OrderId has ordinal 0 and goes to
            // slot 1, and GarvoriaUserInfo has ordinal 12 and goes to slot 13.
            stmt.bindString(1, OrderId);
        }

        String CtripOrderId = entity.getCtripOrderId();
        if (CtripOrderId != null) {
            stmt.bindString(2, CtripOrderId);
        }
        // Always bound; for example a price of 0.0 is stored as 0.0, never as NULL.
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
            // The list is stored as the converter's string; a null list leaves slot 13 unbound, so
            // the column becomes NULL and reads back as a null list.
            stmt.bindString(13, GarvoriaUserInfoConverter.convertToDatabaseValue(GarvoriaUserInfo));
        }
    }

    /**
     * Same binding as the DatabaseStatement variant, but against Android's SQLiteStatement and
     * dispatched under number 4; any change to one must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TPUserOrderGarvoRiaDetailModel entity) {
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 4) != null) {
            ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 4).accessFunc(4, new Object[]{stmt, entity}, this);
            return;
        }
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
            stmt.bindString(13, GarvoriaUserInfoConverter.convertToDatabaseValue(GarvoriaUserInfo));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 5) != null) {
            return (java.lang.String) ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 5).accessFunc(5, new Object[]{cursor, offset}, this);
        }
        // The key is the first column of this entity's block, so it is read at offset plus 0; a
        // NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TPUserOrderGarvoRiaDetailModel readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor: with offset 5,
        // OrderId is read from column 5, OrderPrice from column 7 and GarvoriaUserInfo from column
        // 17.
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 6) != null) {
            return (com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel) ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 6).accessFunc(6, new Object[]{cursor, offset}, this);
        }
        // Constructor arguments follow the column order. A NULL text column becomes null, and a
        // NULL GARVORIA_USER_INFO yields a null list without calling the converter.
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
        // Returns a new object each call; the overload below fills an existing entity instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TPUserOrderGarvoRiaDetailModel entity, int offset) {
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 7) != null) {
            ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 7).accessFunc(7, new Object[]{cursor, entity, offset}, this);
            return;
        }
        // Overwrites every field of the given entity from the cursor, so fields whose columns are
        // NULL are reset to null rather than kept.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCtripOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without a NULL check because the column is declared NOT NULL.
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
        // Mirrors the constructor path: the converter runs only for a non-null string, and the
        // resulting list replaces whatever list the entity held.
        entity.setGarvoriaUserInfo(cursor.isNull(offset + 12) ? null : GarvoriaUserInfoConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(TPUserOrderGarvoRiaDetailModel entity, long rowId) {
        // Dispatched under number 8 like the other methods.
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 8) != null) {
            return (java.lang.String) ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 8).accessFunc(8, new Object[]{entity, rowId}, this);
        }
        // The key is the text order id, not the SQLite row id, so rowId is ignored and the id
        // already on the entity is returned.
        return entity.getOrderId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TPUserOrderGarvoRiaDetailModel entity) {
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 9) != null) {
            return (java.lang.String) ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 9).accessFunc(9, new Object[]{entity}, this);
        }
        // Returns null for a null entity instead of failing.
        if (entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TPUserOrderGarvoRiaDetailModel entity) {
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 10) != null) {
            return (boolean) ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 10).accessFunc(10, new Object[]{entity}, this);
        }
        // Unlike getKey, the entity must not be null here. An entity counts as keyed once its
        // order id is set, even if the string is empty.
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        if (ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 11) != null) {
            return (boolean) ASMUtils.getInterface("4dacae26928c9a87386c609177d80d88", 11).accessFunc(11, new Object[0], this);
        }
        // Returns true unless a dispatched handler says otherwise, so greenDAO treats entities of
        // this type as updatable.
        return true;
    }
        
}
