/*
 * Maps StorageManagerModel objects to and from rows of the SQLite table
 * table_ibu_storagemanagermodel for greenDAO. Each column's ordinal in Properties sets three
 * things that must stay in step: the column order in createTable, the bind index in bindValues
 * (ordinal plus one) and the cursor column in the read methods (offset plus ordinal). AbstractDao
 * calls the Object-typed overrides at the end, which cast and forward to the typed methods. Most
 * methods first ask PatchProxy whether a Robust hot patch replaces them and, if so, return the
 * patch's result instead of running their own body.
 */
package com.ctrip.ibu.framework.common.storageManager.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_ibu_storagemanagermodel".
 */
public class StorageManagerModelDao extends AbstractDao {

    /**
     * PatchProxy checks this field to decide whether a call is redirected to a patch; while it is
     * unset, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must match the quoted table name in the SQL that createTable builds.
     */
    public static final String TABLENAME = "table_ibu_storagemanagermodel";

    /**
     * Properties of entity StorageManagerModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the column positions. Changing one means changing createTable, both
         * bindValues overloads and all three read methods together. Only Id has the primary-key
         * flag (the fourth constructor argument) set to true.
         */
        public final static Property Id;
        public final static Property Business;
        public final static Property Key;
        public final static Property Uid;
        public final static Property Value;
        public final static Property Size;
        public final static Property Timestamp;
        public final static Property Max_age;

        static {
            // Each AppMethodBeat.i is paired with an AppMethodBeat.o carrying the same id on every
            // exit path, including the early returns after a patch handles a call.
            AppMethodBeat.i(11733);
            Id = new Property(0, Long.class, "id", true, "ID");
            Business = new Property(1, String.class, "business", false, "BUSINESS");
            Key = new Property(2, String.class, "key", false, "KEY");
            Uid = new Property(3, String.class, "uid", false, "UID");
            Value = new Property(4, String.class, "value", false, "VALUE");
            Size = new Property(5, Long.class, "size", false, "SIZE");
            Timestamp = new Property(6, Long.class, "timestamp", false, "TIMESTAMP");
            Max_age = new Property(7, Long.class, "max_age", false, "MAX_AGE");
            AppMethodBeat.o(11733);
        }
    }


    public StorageManagerModelDao(DaoConfig config) {
        super(config);
    }

    public StorageManagerModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(11734);
        // The boolean is boxed as a Byte, 1 or 0, for PatchProxy's argument array. If a patch
        // handles the call, this method runs no SQL.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14166, new Class[]{Database.class, boolean.class}).isSupported) {
            AppMethodBeat.o(11734);
            return;
        }
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with ID left NULL gets a new
        // rowid that SQLite does not reuse. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"table_ibu_storagemanagermodel\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BUSINESS\" TEXT," + // 1: business
                "\"KEY\" TEXT," + // 2: key
                "\"UID\" TEXT," + // 3: uid
                "\"VALUE\" TEXT," + // 4: value
                "\"SIZE\" INTEGER," + // 5: size
                "\"TIMESTAMP\" INTEGER," + // 6: timestamp
                "\"MAX_AGE\" INTEGER);"); // 7: max_age
        AppMethodBeat.o(11734);
    }

    /**
     * Fills an insert or update statement from the entity. The bind index is the Properties
     * ordinal plus one; for example, Key has ordinal 2 and binds at index 3.
     */
    public final void bindValues(DatabaseStatement stmt, StorageManagerModel entity) {
        AppMethodBeat.i(11735);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 14167, new Class[]{DatabaseStatement.class, StorageManagerModel.class}).isSupported) {
            AppMethodBeat.o(11735);
            return;
        }
        // The statement can be reused across entities, so bindings are cleared first. A null field
        // is then just skipped and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 as NULL, which lets AUTOINCREMENT assign the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String business = entity.getBusiness();
        if (business != null) {
            stmt.bindString(2, business);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(6, size);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }

        Long max_age = entity.getMax_age();
        if (max_age != null) {
            stmt.bindLong(8, max_age);
        }
        AppMethodBeat.o(11735);
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on the platform
     * SQLiteStatement. The two bodies must stay identical or the statement paths would store
     * different rows.
     */
    public final void bindValues(SQLiteStatement stmt, StorageManagerModel entity) {
        AppMethodBeat.i(11736);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 14168, new Class[]{SQLiteStatement.class, StorageManagerModel.class}).isSupported) {
            AppMethodBeat.o(11736);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String business = entity.getBusiness();
        if (business != null) {
            stmt.bindString(2, business);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(6, size);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }

        Long max_age = entity.getMax_age();
        if (max_age != null) {
            stmt.bindLong(8, max_age);
        }
        AppMethodBeat.o(11736);
    }

    /**
     * Reads only the primary key, from column offset+0. The isNull check returns null for a NULL
     * column rather than whatever getLong would give for it.
     */
    public Long readKeyValue(Cursor cursor, int offset) {
        AppMethodBeat.i(11737);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 14169, new Class[]{Cursor.class, int.class});
        if (proxyResult.isSupported) {
            Long patched = (Long) proxyResult.result;
            AppMethodBeat.o(11737);
            return patched;
        }
        Long value = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(11737);
        return value;
    }

    /**
     * Builds a new entity from eight consecutive columns starting at offset, so the entity can
     * follow other columns in a row. For example, with offset 3 it reads business from column 4
     * and max_age from column 10.
     */
    public StorageManagerModel readEntityModel(Cursor cursor, int offset) {
        AppMethodBeat.i(11738);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 14170, new Class[]{Cursor.class, int.class});
        if (proxyResult.isSupported) {
            StorageManagerModel patched = (StorageManagerModel) proxyResult.result;
            AppMethodBeat.o(11738);
            return patched;
        }
        // Argument order must match the StorageManagerModel constructor's parameter order. Each
        // isNull check keeps SQL NULL as a Java null, so an unset field stays distinct from 0 or
        // an empty string.
        StorageManagerModel entity = new StorageManagerModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // business
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // size
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // timestamp
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // max_age
        );
        AppMethodBeat.o(11738);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place, using the same column layout as
     * readEntityModel. A field becomes null where its column is NULL, so stale values are never
     * kept.
     */
    public void readEntity(Cursor cursor, StorageManagerModel entity, int offset) {
        AppMethodBeat.i(11739);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 14171, new Class[]{Cursor.class, StorageManagerModel.class, int.class}).isSupported) {
            AppMethodBeat.o(11739);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBusiness(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMax_age(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        AppMethodBeat.o(11739);
    }

    /**
     * Copies the rowid SQLite returned for an insert into the entity's id, then returns that same
     * id boxed, so callers holding the entity see the assigned key.
     */
    public final Long updateKeyAfterInsert(StorageManagerModel entity, long rowId) {
        AppMethodBeat.i(11740);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 14172, new Class[]{StorageManagerModel.class, long.class});
        if (proxyResult.isSupported) {
            Long patched = (Long) proxyResult.result;
            AppMethodBeat.o(11740);
            return patched;
        }
        entity.setId(rowId);
        Long result = rowId;
        AppMethodBeat.o(11740);
        return result;
    }

    /**
     * Returns the entity's id, or null when the entity itself is null.
     */
    public Long getKey(StorageManagerModel entity) {
        AppMethodBeat.i(11741);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 14173, new Class[]{StorageManagerModel.class});
        if (proxyResult.isSupported) {
            Long patched = (Long) proxyResult.result;
            AppMethodBeat.o(11741);
            return patched;
        }
        if (entity != null) {
            Long result = entity.getId();
            AppMethodBeat.o(11741);
            return result;
        } else {
            AppMethodBeat.o(11741);
            return null;
        }
    }

    /**
     * Reports a key only when the id is non-null; a zero id still counts as a key.
     */
    public boolean hasKey(StorageManagerModel entity) {
        AppMethodBeat.i(11742);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 14174, new Class[]{StorageManagerModel.class});
        if (proxyResult.isSupported) {
            boolean patched = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(11742);
            return patched;
        }
        boolean result = entity.getId() != null;
        AppMethodBeat.o(11742);
        return result;
    }

    /**
     * Returning true declares that an existing entity instance may be refilled in place through
     * readEntity(cursor, entity, offset).
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * AbstractDao calls these Object-typed overrides. Each one casts to StorageManagerModel and
     * forwards to the typed method, so an object of another type throws ClassCastException. Their
     * patch ids differ from the typed methods' ids, so a patch can replace either layer
     * separately.
     */
    @Override
    public Object updateKeyAfterInsert(Object obj, long j) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj, new Long(j)}, this, changeQuickRedirect, false, 14177, new Class[]{Object.class, Long.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return updateKeyAfterInsert((StorageManagerModel) obj, j);
    }

    @Override
    public boolean hasKey(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 14175, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return hasKey((StorageManagerModel) obj);
    }

    @Override
    public Object getKey(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 14176, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return getKey((StorageManagerModel) obj);
    }

    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object obj) {
        if (PatchProxy.proxy(new Object[]{databaseStatement, obj}, this, changeQuickRedirect, false, 14179, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindValues(databaseStatement, (StorageManagerModel) obj);
    }

    @Override
    public void bindValues(SQLiteStatement sqliteStatement, Object obj) {
        if (PatchProxy.proxy(new Object[]{sqliteStatement, obj}, this, changeQuickRedirect, false, 14178, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindValues(sqliteStatement, (StorageManagerModel) obj);
    }

    @Override
    public void readEntity(Cursor cursor, Object obj, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, obj, new Integer(offset)}, this, changeQuickRedirect, false, 14180, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
            return;
        }
        readEntity(cursor, (StorageManagerModel) obj, offset);
    }

    /**
     * Forwards to readKeyValue, the typed key reader, which has a different name from this
     * override.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 14181, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return readKeyValue(cursor, offset);
    }

    /**
     * Forwards to readEntityModel, which builds a fresh entity, unlike the three-argument
     * readEntity, which fills an existing one.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 14182, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return readEntityModel(cursor, offset);
    }

}
