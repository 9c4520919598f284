/*
 * Maps MultiLanguage objects to MULTI_LANGUAGE rows for greenDAO's AbstractDao: bindValues fills
 * its insert and update statements, and readEntity builds or refills objects from query cursors.
 * The five columns keep one order throughout, as Properties ordinals 0 to 4, statement indexes 1
 * to 5 and cursor offsets offset+0 to offset+4, so a change to one column must be made in all of
 * them. createTable must run before the table is used; it builds the table first and then its
 * unique index.
 */
package com.ctrip.ibu.localization.shark.dao.shark;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MULTI_LANGUAGE". Rows are unique by application id, key and language, so
 * insertOrReplace replaces the older text of the same key.
 */
public class MultiLanguageDao extends AbstractDao<MultiLanguage, Long> {

    public static final String TABLENAME = "MULTI_LANGUAGE";

    /**
     * Properties of entity MultiLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SharkApplicationId = new Property(1, Integer.class, "sharkApplicationId", false, "SHARK_APPLICATION_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Language = new Property(3, String.class, "language", false, "LANGUAGE");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
    }

    public MultiLanguageDao(DaoConfig config) {
        super(config);
    }

    public MultiLanguageDao(DaoConfig config, SharkDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MULTI_LANGUAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHARK_APPLICATION_ID\" INTEGER," + // 1: sharkApplicationId
                "\"KEY\" TEXT," + // 2: key
                "\"LANGUAGE\" TEXT," + // 3: language
                "\"VALUE\" TEXT);"); // 4: value
        // The index is built after the table it refers to, with the same IF NOT EXISTS choice as
        // the table. SQLite counts NULLs as distinct in a unique index, so rows with a null
        // application id, key or language never clash with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MULTI_LANGUAGE_SHARK_APPLICATION_ID_KEY_LANGUAGE ON \"MULTI_LANGUAGE\"" +
                " (\"SHARK_APPLICATION_ID\" ASC,\"KEY\" ASC,\"LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table drops its index with it.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULTI_LANGUAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MultiLanguage entity) {
        // The statement may be reused; clearing first makes each null field bind NULL rather than
        // the value of the entity bound before.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns a new rowid, which updateKeyAfterInsert
            // then stores in the entity.
            stmt.bindLong(1, id);
        }

        Integer sharkApplicationId = entity.getSharkApplicationId();
        if (sharkApplicationId != null) {
            // The Integer widens to a long for the INTEGER column.
            stmt.bindLong(2, sharkApplicationId);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MultiLanguage entity) {
        // Same binding as above, for a platform SQLiteStatement rather than greenDAO's
        // DatabaseStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer sharkApplicationId = entity.getSharkApplicationId();
        if (sharkApplicationId != null) {
            stmt.bindLong(2, sharkApplicationId);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; the key is that first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MultiLanguage readEntity(Cursor cursor, int offset) {
        // A NULL column is read as null, so a missing value stays null and does not turn into 0 or
        // an empty string.
        return new MultiLanguage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // sharkApplicationId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // language
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // value
        );
    }

    @Override
    public void readEntity(Cursor cursor, MultiLanguage entity, int offset) {
        // Refills an existing object in place, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSharkApplicationId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MultiLanguage entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's id, so later updates and deletes find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MultiLanguage entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MultiLanguage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite existing rows.
        return true;
    }

}
