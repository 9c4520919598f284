/*
 * Maps SenderStatistic objects to rows of the Statistic table, which has an optional INTEGER id
 * and a required LastSendTimeStamp. greenDAO calls bindValues to fill insert and update
 * statements, and readKey and the readEntity methods to turn cursor rows back into objects. It
 * calls updateKeyAfterInsert to copy the new row id into the entity. Column order is the same
 * everywhere: position 0 is id and position 1 is the timestamp, matching the Property ordinals.
 * Apart from isEntityUpdateable, each overridden method first asks PatchProxy and returns its
 * result when it reports isSupported.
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

/**
* DAO for table "Statistic".
*/
public class SenderStatisticDao extends AbstractDao<SenderStatistic, Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "Statistic";

    /**
     * Properties of entity SenderStatistic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the last argument is the column name used in
         * SQL.
         */
        public final static Property Id;
        /**
         * Ordinal 1 with a primitive long type, matching the NOT NULL column.
         */
        public final static Property LastSendTimeStamp;

        static {
            AppMethodBeat.i(13748);
            Id = new Property(0, Long.class, "id", true, "id");
            LastSendTimeStamp = new Property(1, long.class, "lastSendTimeStamp", false, "LastSendTimeStamp");
            AppMethodBeat.o(13748);
        }
    }


    /**
     * Builds the DAO without a session; the second constructor ties it to a UsageDaoSession.
     */
    public SenderStatisticDao(DaoConfig config) {
        super(config);
    }

    public SenderStatisticDao(DaoConfig config, UsageDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(13749);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16207, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(13749);
            return;
        }
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "Statistic" ...,
        // so repeating it on an existing table does nothing. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because id is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid, so an
        // inserted NULL id receives the next row number.
        db.execSQL("CREATE TABLE " + constraint + "\"Statistic\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LastSendTimeStamp\" INTEGER NOT NULL );"); // 1: lastSendTimeStamp
        AppMethodBeat.o(13749);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(13750);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16208, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(13750);
            return;
        }
        // ifExists adds IF EXISTS, so dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Statistic\"";
        db.execSQL(sql);
        AppMethodBeat.o(13750);
    }

    /**
     * Statement indexes start at 1: id goes to slot 1 and the timestamp to slot 2.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SenderStatistic entity) {
        AppMethodBeat.i(13751);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16209, new Class[]{DatabaseStatement.class, SenderStatistic.class}).isSupported) {
            AppMethodBeat.o(13751);
            return;
        }
        // The clear must come first because a null id skips its bind. Without it, a reused
        // statement would keep the previous entity's id in slot 1. With slot 1 left empty, SQLite
        // stores NULL and assigns a row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLastSendTimeStamp());
        AppMethodBeat.o(13751);
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to a raw Android
     * SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SenderStatistic entity) {
        AppMethodBeat.i(13752);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16210, new Class[]{SQLiteStatement.class, SenderStatistic.class}).isSupported) {
            AppMethodBeat.o(13752);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLastSendTimeStamp());
        AppMethodBeat.o(13752);
    }

    /**
     * Cursor offsets start at 0 and are relative: with offset 3 the key is read from column 3. A
     * NULL column gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(13753);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 16211, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            Long patchedKey = (Long) result.result;
            AppMethodBeat.o(13753);
            return patchedKey;
        }
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(13753);
        return key;
    }

    /** @inheritdoc */
    @Override
    public SenderStatistic readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(13754);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 16212, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            SenderStatistic patchedEntity = (SenderStatistic) result.result;
            AppMethodBeat.o(13754);
            return patchedEntity;
        }
        // Reads id from offset and the timestamp from offset + 1. The timestamp uses getLong
        // without a null check because the column is NOT NULL.
        SenderStatistic entity = new SenderStatistic(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1) // lastSendTimeStamp
        );
        AppMethodBeat.o(13754);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SenderStatistic entity, int offset) {
        AppMethodBeat.i(13755);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 16213, new Class[]{Cursor.class, SenderStatistic.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(13755);
            return;
        }
        // Refills an existing entity in place instead of creating a new one, using the same column
        // positions as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastSendTimeStamp(cursor.getLong(offset + 1));
        AppMethodBeat.o(13755);
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SenderStatistic entity, long rowId) {
        AppMethodBeat.i(13756);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 16214, new Class[]{SenderStatistic.class, Long.TYPE});
        if (result.isSupported) {
            Long patchedKey = (Long) result.result;
            AppMethodBeat.o(13756);
            return patchedKey;
        }
        // After an insert, the SQLite row id (for example 42) becomes both the entity's id and the
        // returned key, so later updates find the row.
        entity.setId(rowId);
        Long key = rowId;
        AppMethodBeat.o(13756);
        return key;
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(SenderStatistic entity) {
        AppMethodBeat.i(13757);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16215, new Class[]{SenderStatistic.class});
        if (result.isSupported) {
            Long patchedKey = (Long) result.result;
            AppMethodBeat.o(13757);
            return patchedKey;
        }
        if(entity != null) {
            Long id = entity.getId();
            AppMethodBeat.o(13757);
            return id;
        } else {
            AppMethodBeat.o(13757);
            return null;
        }
    }

    /**
     * Unlike getKey, this method needs a non-null entity. An entity whose id is null counts as not
     * yet inserted.
     */
    @Override
    public boolean hasKey(SenderStatistic entity) {
        AppMethodBeat.i(13758);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16216, new Class[]{SenderStatistic.class});
        if (result.isSupported) {
            boolean patchedHasKey = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(13758);
            return patchedHasKey;
        }
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(13758);
        return hasKey;
    }

    /**
     * Returning true lets greenDAO run update operations on this table.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
