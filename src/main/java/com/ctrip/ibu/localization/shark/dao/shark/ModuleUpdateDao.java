/*
 * Maps ModuleUpdate objects to MODULE_UPDATE rows for greenDAO's AbstractDao, which calls
 * bindValues to fill its insert and update statements and readEntity to build objects from query
 * cursors. The columns keep one order throughout: id, locale and version are Properties ordinals 0
 * to 2, statement indexes 1 to 3 and cursor offsets offset+0 to offset+2, so a new column must be
 * added at the same place in each. Because LOCALE is UNIQUE, a plain insert for a locale already
 * stored fails.
 */
package com.ctrip.ibu.localization.shark.dao.shark;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ctrip.ibu.localization.site.model.ModuleUpdate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODULE_UPDATE": one row a locale.
 */
public class ModuleUpdateDao extends AbstractDao<ModuleUpdate, Long> {

    public static final String TABLENAME = "MODULE_UPDATE";

    /**
     * Properties of entity ModuleUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Locale = new Property(1, String.class, "locale", false, "LOCALE");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
    }

    public ModuleUpdateDao(DaoConfig config) {
        super(config);
    }

    public ModuleUpdateDao(DaoConfig config, SharkDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // E.g. true gives "CREATE TABLE IF NOT EXISTS "MODULE_UPDATE" ...", which does nothing
        // when the table exists; with false an existing table makes the statement throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODULE_UPDATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LOCALE\" TEXT UNIQUE ," + // 1: locale
                "\"VERSION\" TEXT);"); // 2: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODULE_UPDATE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModuleUpdate entity) {
        // The statement may be reused for several entities; clearing first makes a null field bind
        // NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id, _id stays NULL and SQLite gives the row a new rowid, since an INTEGER
            // PRIMARY KEY is the rowid.
            stmt.bindLong(1, id);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(2, locale);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModuleUpdate entity) {
        // Same binding as above, for a platform SQLiteStatement instead of greenDAO's
        // DatabaseStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(2, locale);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ModuleUpdate readEntity(Cursor cursor, int offset) {
        return new ModuleUpdate(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // locale
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // version
        );
    }

    @Override
    public void readEntity(Cursor cursor, ModuleUpdate entity, int offset) {
        // Fills an existing object in place rather than creating one, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocale(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ModuleUpdate entity, long rowId) {
        // Writes the rowid SQLite assigned back, so the object now has the key that later updates
        // and deletes use.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ModuleUpdate entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModuleUpdate entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite rows of this table.
        return true;
    }

}
