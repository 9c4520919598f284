/*
 * Maps IBUCurrency entities to rows of the site_currency SQLite table for greenDAO's AbstractDao.
 * Static methods create and drop the table, and the bindValues overloads fill insert statements.
 * readKey and the readEntity overloads turn cursor rows back into entities, while
 * updateKeyAfterInsert, getKey and hasKey handle the Long key held in _id. Column order is fixed
 * by the Properties ordinals 0 to 3. The CREATE SQL, the 1-based bind positions and the 0-based
 * cursor offsets must all follow that order. Each method first offers the call to PatchProxy and
 * skips its own body when the result is marked supported.
 */
package com.ctrip.ibu.localization.site.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "site_currency".
 */
public class IBUCurrencyDao extends AbstractDao<IBUCurrency, Long> {

    /**
     * Must match the table name written literally in the create and drop SQL below.
     */
    public static final String TABLENAME = "site_currency";

    /**
     * Redirect passed to each PatchProxy.proxy call in this DAO.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity IBUCurrency.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * Id is the key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Symbol = new Property(2, String.class, "symbol", false, "SYMBOL");
        public final static Property SharkKey = new Property(3, String.class, "sharkKey", false, "SHARK_KEY");
    }

    public IBUCurrencyDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form links the DAO to a SiteDaoSession; the single-argument form takes only the
     * config.
     */
    public IBUCurrencyDao(DaoConfig config, SiteDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte, 1 or 0, so it can travel in the Object[] argument array.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 16731, new Class[]{Database.class, boolean.class}).isSupported) {
            return;
        }
        // With ifNotExists true, calling this on a database that already has the table does not
        // fail; NAME, SYMBOL and SHARK_KEY are all NOT NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"site_currency\" (" +
                           "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                           "\"NAME\" TEXT NOT NULL ," + // 1: name
                           "\"SYMBOL\" TEXT NOT NULL ," + // 2: symbol
                           "\"SHARK_KEY\" TEXT NOT NULL );"); // 3: sharkKey
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 16732, new Class[]{Database.class, boolean.class}).isSupported) {
            return;
        }
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"site_currency\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, IBUCurrency entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16733,
                new Class[]{DatabaseStatement.class, IBUCurrency.class}).isSupported) {
            return;
        }
        // Clearing first matters because the statement may be reused; otherwise a previous
        // entity's id could stay bound at position 1 when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, letting SQLite assign the INTEGER PRIMARY KEY
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Positions 2 to 4 follow Properties ordinals 1 to 3, shifted by one because statement
        // bindings are 1-based.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getSymbol());
        stmt.bindString(4, entity.getSharkKey());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, IBUCurrency entity) {
        // Same bindings as the DatabaseStatement overload; a change to the columns must be made in
        // both.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16734,
                new Class[]{SQLiteStatement.class, IBUCurrency.class}).isSupported) {
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getSymbol());
        stmt.bindString(4, entity.getSharkKey());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 16735, new Class[]{Cursor.class, int.class});
        if (patchResult.isSupported) {
            return (Long) patchResult.result;
        }
        // offset is where this entity's columns start in the cursor row; a NULL _id yields a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /***
     * @inheritdoc
     */
    @Override
    public IBUCurrency readEntity(Cursor cursor, int offset) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 16736, new Class[]{Cursor.class, int.class});
        if (patchResult.isSupported) {
            return (IBUCurrency) patchResult.result;
        }
        // Example: with offset 2, id comes from column 2 and name, symbol and sharkKey from
        // columns 3, 4 and 5.
        IBUCurrency entity = new IBUCurrency( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // name
                cursor.getString(offset + 2), // symbol
                cursor.getString(offset + 3) // sharkKey
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, IBUCurrency entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor
        // form.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                16737, new Class[]{Cursor.class, IBUCurrency.class, int.class}).isSupported) {
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setSymbol(cursor.getString(offset + 2));
        entity.setSharkKey(cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(IBUCurrency entity, long rowId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this,
                changeQuickRedirect, false, 16738, new Class[]{IBUCurrency.class, long.class});
        if (patchResult.isSupported) {
            return (Long) patchResult.result;
        }
        // Writes the new rowid back onto the entity, so getKey and hasKey report it after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(IBUCurrency entity) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16739,
                new Class[]{IBUCurrency.class});
        if (patchResult.isSupported) {
            return (Long) patchResult.result;
        }
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(IBUCurrency entity) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16740,
                new Class[]{IBUCurrency.class});
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // True once an id is set, either by the caller or by updateKeyAfterInsert; a null entity
        // throws NullPointerException here.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing rows of this entity.
        return true;
    }

}
