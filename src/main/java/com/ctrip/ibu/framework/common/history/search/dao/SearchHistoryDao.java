/*
 * Maps SearchHistoryEntity objects to and from rows of the SEARCH_HISTORY_ENTITY table for the
 * greenDAO framework. greenDAO calls bindValues to fill INSERT and UPDATE statements, readEntity
 * and readKey to turn cursor rows back into objects, and updateKeyAfterInsert to copy the new row
 * id into the entity. Every one of these depends on the same fixed column order (id, bizType,
 * pageId, deepLink, extraInfo, locale, timeStamp), so the Properties ordinals, the CREATE TABLE
 * text, the bind indexes and the cursor offsets must all change together. Most methods first ask
 * PatchProxy whether a redirected body is registered, and if so they return its result and skip
 * the code below.
 */
package com.ctrip.ibu.framework.common.history.search.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_ENTITY".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistoryEntity, Long> {

    /**
     * Table name, which must match the quoted name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "SEARCH_HISTORY_ENTITY";
    /**
     * When PatchProxy finds a redirect registered here, the proxied methods hand control to it.
     * While the field stays null, they run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. readEntity reads it at cursor
         * offset + ordinal and bindValues binds it at ordinal + 1, so Id is bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BizType = new Property(1, int.class, "bizType", false, "BIZ_TYPE");
        public final static Property PageId = new Property(2, String.class, "pageId", false, "PAGE_ID");
        public final static Property DeepLink = new Property(3, String.class, "deepLink", false, "DEEP_LINK");
        public final static Property ExtraInfo = new Property(4, String.class, "extraInfo", false, "EXTRA_INFO");
        public final static Property Locale = new Property(5, String.class, "locale", false, "LOCALE");
        /**
         * TimeStamp uses a primitive long, so a row read back always gets a value. It is NOT NULL
         * in the schema, and unlike id it can never come back as null.
         */
        public final static Property TimeStamp = new Property(6, long.class, "timeStamp", false, "TIME_STAMP");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, SearchHistoryDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Booleans are passed to PatchProxy boxed as a Byte (1 or 0) with Boolean.TYPE as the
        // declared type. If a redirect handles the call, the table is not created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13578, new Class[]{Database.class, Boolean.TYPE}).isSupported) return;
        // When ifNotExists is true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // running it again on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // EXTRA_INFO is the only data column without NOT NULL, and _id is the INTEGER PRIMARY KEY,
        // so SQLite fills it in when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BIZ_TYPE\" INTEGER NOT NULL ," + // 1: bizType
                "\"PAGE_ID\" TEXT NOT NULL ," + // 2: pageId
                "\"DEEP_LINK\" TEXT NOT NULL ," + // 3: deepLink
                "\"EXTRA_INFO\" TEXT," + // 4: extraInfo
                "\"LOCALE\" TEXT NOT NULL ," + // 5: locale
                "\"TIME_STAMP\" INTEGER NOT NULL );"); // 6: timeStamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13579, new Class[]{Database.class, Boolean.TYPE}).isSupported) return;
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 13580, new Class[]{DatabaseStatement.class, SearchHistoryEntity.class}).isSupported) return;
        // Prepared statements are reused across entities, so old bindings are cleared first.
        // Without this, an entity with a null id or extraInfo would inherit the previous entity's
        // value for those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which inserts NULL, so SQLite assigns a new row id
        // that updateKeyAfterInsert then stores back on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBizType());
        // pageId, deepLink and locale are bound without a null check, so they must be set before
        // insert. Their columns are NOT NULL in the schema.
        stmt.bindString(3, entity.getPageId());
        stmt.bindString(4, entity.getDeepLink());
 
        String extraInfo = entity.getExtraInfo();
        // extraInfo is skipped when null, so slot 5 stays NULL after clearBindings. This is how
        // the one nullable column stays null in the database.
        if (extraInfo != null) {
            stmt.bindString(5, extraInfo);
        }
        stmt.bindString(6, entity.getLocale());
        stmt.bindLong(7, entity.getTimeStamp());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        // Binds the same seven values at the same indexes as the DatabaseStatement overload above,
        // for a raw Android SQLiteStatement. Changes to either overload must be copied to the
        // other.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 13581, new Class[]{SQLiteStatement.class, SearchHistoryEntity.class}).isSupported) return;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBizType());
        stmt.bindString(3, entity.getPageId());
        stmt.bindString(4, entity.getDeepLink());
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(5, extraInfo);
        }
        stmt.bindString(6, entity.getLocale());
        stmt.bindLong(7, entity.getTimeStamp());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 13582, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Long)proxyResult.result;
        }
        // offset is where this table's columns begin in the cursor, so the key is column offset +
        // 0. A NULL there is returned as a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 13583, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (SearchHistoryEntity)proxyResult.result;
        }
        // Constructor argument order equals column order. For example, with offset 3, bizType
        // comes from column 4 and extraInfo from column 7. Only id and extraInfo are null-checked,
        // because only they can be NULL in the schema.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // bizType
            cursor.getString(offset + 2), // pageId
            cursor.getString(offset + 3), // deepLink
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // extraInfo
            cursor.getString(offset + 5), // locale
            cursor.getLong(offset + 6) // timeStamp
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 13584, new Class[]{Cursor.class, SearchHistoryEntity.class, Integer.TYPE}).isSupported) return;
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // readEntity above, overwriting all seven fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBizType(cursor.getInt(offset + 1));
        entity.setPageId(cursor.getString(offset + 2));
        entity.setDeepLink(cursor.getString(offset + 3));
        entity.setExtraInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocale(cursor.getString(offset + 5));
        entity.setTimeStamp(cursor.getLong(offset + 6));
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 13585, new Class[]{SearchHistoryEntity.class, Long.TYPE});
        if (proxyResult.isSupported) {
            return (Long)proxyResult.result;
        }
        // Writes the row id that SQLite produced back into the entity, so a later hasKey or getKey
        // sees it as saved. For example, an entity inserted with a null id and given row 42 ends
        // up with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SearchHistoryEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 13586, new Class[]{SearchHistoryEntity.class});
        if (proxyResult.isSupported) {
            return (Long)proxyResult.result;
        }
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 13587, new Class[]{SearchHistoryEntity.class});
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        // True once an id is present, whether it came from the caller or from updateKeyAfterInsert
        // after an insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table as well as insert them.
        return true;
    }
    
}
