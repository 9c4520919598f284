/*
 * Maps SharkUsage objects to rows of the Usage SQLite table and back, through greenDAO's
 * AbstractDao. Four things follow one column sequence, id through LastSendTimeStamp: the ordinals
 * in Properties, the column order in createTable, the 1-based bind positions in bindValues, and
 * the cursor offsets in readEntity. A column added or moved must change all four together.
 * UsageDaoSession constructs this DAO, and the base class calls bindValues on writes,
 * updateKeyAfterInsert with the new row id, and readKey or readEntity on loads. Most methods first
 * ask PatchProxy whether a replacement applies and return its result when isSupported is true.
 * AppMethodBeat.i is paired with AppMethodBeat.o on every return path.
 */
package com.ctrip.ibu.localization.shark.dao.usage;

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

public class SharkUsageDao extends AbstractDao<SharkUsage, Long> {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * createTable and dropTable write the table name as a literal rather than using this constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "Usage";

    /**
     * Properties of entity SharkUsage.<br/>
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Only Id is flagged as the key. The ordinal equals the cursor offset and is
         * one less than the bind position.
         */
        public static final Property Id;
        public static final Property AppId;
        public static final Property Locale;
        public static final Property Key;
        public static final Property IsRecentlySended;
        public static final Property LastUsedTimeStamp;
        public static final Property LastSendTimeStamp;

        static {
            AppMethodBeat.i(13762);
            Id = new Property(0, Long.class, "id", true, "id");
            AppId = new Property(1, String.class, "appId", false, "AppId");
            Locale = new Property(2, String.class, "locale", false, "Locale");
            Key = new Property(3, String.class, "key", false, "Key");
            // Boolean, so the column may hold NULL as well as 0 or 1.
            IsRecentlySended = new Property(4, Boolean.class, "isRecentlySended", false, "IsRecentlySended");
            // Both timestamps are primitive long, which is why their columns are NOT NULL and
            // reads never produce null.
            LastUsedTimeStamp = new Property(5, long.class, "lastUsedTimeStamp", false, "LastUsedTimeStamp");
            LastSendTimeStamp = new Property(6, long.class, "lastSendTimeStamp", false, "LastSendTimeStamp");
            AppMethodBeat.o(13762);
        }
    }

    public SharkUsageDao(DaoConfig config) {
        super(config);
    }

    public SharkUsageDao(DaoConfig config, UsageDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(13763);
        // The boolean is boxed as a Byte of 1 or 0. The instance is null and the static flag is
        // true because this method is static.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16227, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(13763);
            return;
        }
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "Usage"; with
        // false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Usage\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AppId\" TEXT NOT NULL ," + // 1: appId
                "\"Locale\" TEXT NOT NULL ," + // 2: locale
                "\"Key\" TEXT NOT NULL ," + // 3: key
                "\"IsRecentlySended\" INTEGER ," + // 4: isRecentlySended
                "\"LastUsedTimeStamp\" INTEGER NOT NULL ," + // 5: lastUsedTimeStamp
                "\"LastSendTimeStamp\" INTEGER NOT NULL );"); // 6: lastSendTimeStamp
        AppMethodBeat.o(13763);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(13764);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16228, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(13764);
            return;
        }
        // With ifExists false this is DROP TABLE "Usage", which fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Usage\"";
        db.execSQL(sql);
        AppMethodBeat.o(13764);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SharkUsage entity) {
        AppMethodBeat.i(13765);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16229, new Class[]{DatabaseStatement.class, SharkUsage.class}).isSupported) {
            AppMethodBeat.o(13765);
            return;
        }
        // The statement is reused between entities. Without clearing, a null id or null flag would
        // leave the previous entity's value bound in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a row id for this INTEGER PRIMARY KEY
        // column, and updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // appId, locale and key are bound without a null check into NOT NULL columns, so callers
        // must set all three.
        stmt.bindString(2, entity.getAppId());
        stmt.bindString(3, entity.getLocale());
        stmt.bindString(4, entity.getKey());

        Boolean isRecentlySended = entity.getIsRecentlySended();
        // A null flag stays NULL; true is stored as 1 and false as 0.
        if (isRecentlySended != null) {
            stmt.bindLong(5, isRecentlySended ? 1L : 0L);
        }
        stmt.bindLong(6, entity.getLastUsedTimeStamp());
        stmt.bindLong(7, entity.getLastSendTimeStamp());
        AppMethodBeat.o(13765);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SharkUsage entity) {
        AppMethodBeat.i(13766);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16230, new Class[]{SQLiteStatement.class, SharkUsage.class}).isSupported) {
            AppMethodBeat.o(13766);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAppId());
        stmt.bindString(3, entity.getLocale());
        stmt.bindString(4, entity.getKey());

        Boolean isRecentlySended = entity.getIsRecentlySended();
        if (isRecentlySended != null) {
            stmt.bindLong(5, isRecentlySended ? 1L : 0L);
        }
        stmt.bindLong(6, entity.getLastUsedTimeStamp());
        stmt.bindLong(7, entity.getLastSendTimeStamp());
        AppMethodBeat.o(13766);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(13767);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 16231, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(13767);
            return patched;
        }
        // Column offset + 0 is id; a NULL there yields a null key.
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(13767);
        return key;
    }

    @Override
    public SharkUsage readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(13768);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 16232, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            SharkUsage patched = (SharkUsage) result.result;
            AppMethodBeat.o(13768);
            return patched;
        }
        // offset is where this entity's columns start in the cursor row: with offset 3, id is read
        // from column 3 and lastSendTimeStamp from column 9. For the flag, NULL gives null, 0
        // gives false and any other short, such as 1, gives true.
        SharkUsage entity = new SharkUsage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // appId
                cursor.getString(offset + 2), // locale
                cursor.getString(offset + 3), // key
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isRecentlySended
                cursor.getLong(offset + 5), // lastUsedTimeStamp
                cursor.getLong(offset + 6) // lastSendTimeStamp
        );
        AppMethodBeat.o(13768);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SharkUsage entity, int offset) {
        AppMethodBeat.i(13769);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 16233, new Class[]{Cursor.class, SharkUsage.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(13769);
            return;
        }
        // Overwrites every field of the given entity in place, setting id to null when its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.getString(offset + 1));
        entity.setLocale(cursor.getString(offset + 2));
        entity.setKey(cursor.getString(offset + 3));
        entity.setIsRecentlySended(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setLastUsedTimeStamp(cursor.getLong(offset + 5));
        entity.setLastSendTimeStamp(cursor.getLong(offset + 6));
        AppMethodBeat.o(13769);
    }

    @Override
    public final Long updateKeyAfterInsert(SharkUsage entity, long rowId) {
        AppMethodBeat.i(13770);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 16234, new Class[]{SharkUsage.class, Long.TYPE});
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(13770);
            return patched;
        }
        // Because id is an INTEGER PRIMARY KEY, SQLite's row id is the id value, so it is stored
        // on the entity and returned as the key.
        entity.setId(rowId);
        AppMethodBeat.o(13770);
        return rowId;
    }

    @Override
    public Long getKey(SharkUsage entity) {
        AppMethodBeat.i(13771);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16235, new Class[]{SharkUsage.class});
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(13771);
            return patched;
        }
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            Long id = entity.getId();
            AppMethodBeat.o(13771);
            return id;
        } else {
            AppMethodBeat.o(13771);
            return null;
        }
    }

    @Override
    public boolean hasKey(SharkUsage entity) {
        AppMethodBeat.i(13772);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16236, new Class[]{SharkUsage.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(13772);
            return patched;
        }
        // Unlike getKey, this dereferences entity, so it must not be null. After an insert this is
        // true, because updateKeyAfterInsert has set the id.
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(13772);
        return hasKey;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
