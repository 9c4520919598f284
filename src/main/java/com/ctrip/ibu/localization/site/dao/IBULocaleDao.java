/*
 * Maps IBULocale objects to rows of the greenDAO-managed "site_locale" SQLite table and back.
 * createTable and dropTable manage the schema. The bindValues methods write an entity into
 * statement parameters 1–9. readEntity and readLocaleEntity read cursor columns offset+0 through
 * offset+8 back into an entity. The column order in the CREATE statement, the bind indexes, the
 * cursor offsets and the Properties ordinals must all stay in step. The topCurrency list is stored
 * as one TEXT column through a single ToManyStringConvert in both directions. The Object-typed
 * overrides cast and delegate to the typed methods. Each method first asks PatchProxy, and when it
 * reports the call as supported, its result is returned instead of running the body.
 */
package com.ctrip.ibu.localization.site.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ctrip.ibu.localization.dbcore.ToManyStringConvert;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IBULocaleDao extends AbstractDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One converter per DAO instance, shared by the bind and read paths, so a list written by
     * bindValues is decoded the same way by readEntity.
     */
    private final ToManyStringConvert topCurrencyConverter;
    /**
     * Must match the table name hard-coded in the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "site_locale";

    public IBULocaleDao(DaoConfig daoConfig) {
        super(daoConfig);
        this.topCurrencyConverter = new ToManyStringConvert();
    }

    public IBULocaleDao(DaoConfig daoConfig, SiteDaoSession daoSession) {
        super(daoConfig, daoSession);
        this.topCurrencyConverter = new ToManyStringConvert();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 16749, new Class[]{Database.class, boolean.class}).isSupported) {
            return;
        }
        // When ifNotExists is true, the table and index statements both gain "IF NOT EXISTS ", so
        // a repeated call is a no-op. When it is false, a second call makes execSQL fail because
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column positions defined here (_id=0 … RANK=8) are the offsets the read methods use.
        // The NOT NULL columns are the ones bindValues binds without a null check. _id is INTEGER
        // PRIMARY KEY, so it aliases the SQLite rowid and is assigned automatically when left
        // unbound.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("\"site_locale\" (").append("\"_id\" INTEGER PRIMARY KEY ,").append("\"HOST\" TEXT,").append("\"locale\" TEXT NOT NULL ,").append("\"localeName\" TEXT NOT NULL ,").append("\"topCurrency\" TEXT,").append("\"FLAG_URL\" TEXT NOT NULL ,").append("\"LANGUAGE\" TEXT NOT NULL ,").append("\"SITE\" TEXT NOT NULL ,").append("\"RANK\" INTEGER NOT NULL );").toString());
        // The unique index on locale means a second row with the same locale string cannot be
        // inserted.
        db.execSQL(new StringBuilder().append("CREATE UNIQUE INDEX ").append(constraint).append("IDX_site_locale_locale ON \"site_locale\"").append(" (\"locale\" ASC);").toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 16750, new Class[]{Database.class, boolean.class}).isSupported) {
            return;
        }
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"site_locale\"").toString());
    }

    public final void bindValues(DatabaseStatement stmt, IBULocale entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16751,
                new Class[]{DatabaseStatement.class, IBULocale.class}).isSupported) {
            return;
        }
        // Statements are reused across entities, so clearing is required: a nullable parameter
        // that is skipped below would otherwise keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), so SQLite picks the rowid.
        // updateKeyAfterInsert then copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }

        // locale, localeName, flagUrl, language and site map to NOT NULL columns, so they are
        // bound unconditionally.
        stmt.bindString(3, entity.getLocale());
        stmt.bindString(4, entity.getLocaleName());
        List topCurrency = entity.getTopCurrency();
        if (topCurrency != null) {
            // The whole list is collapsed into one string. A null list leaves column 5 NULL, and
            // the read methods turn that back into null rather than calling the converter.
            stmt.bindString(5, this.topCurrencyConverter.convertToDatabaseValue(topCurrency));
        }

        stmt.bindString(6, entity.getFlagUrl());
        stmt.bindString(7, entity.getLanguage());
        stmt.bindString(8, entity.getSite());
        // The int rank is widened to long because bindLong is the only integer binder.
        stmt.bindLong(9, (long) entity.getRank());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * bodies must be changed together.
     */
    public final void bindValues(SQLiteStatement stmt, IBULocale entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16752,
                new Class[]{SQLiteStatement.class, IBULocale.class}).isSupported) {
            return;
        }
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }

        stmt.bindString(3, entity.getLocale());
        stmt.bindString(4, entity.getLocaleName());
        List topCurrency = entity.getTopCurrency();
        if (topCurrency != null) {
            stmt.bindString(5, this.topCurrencyConverter.convertToDatabaseValue(topCurrency));
        }

        stmt.bindString(6, entity.getFlagUrl());
        stmt.bindString(7, entity.getLanguage());
        stmt.bindString(8, entity.getSite());
        stmt.bindLong(9, (long) entity.getRank());
    }

    /**
     * Builds a fresh entity from the row starting at column offset. With offset 3, for example, id
     * is read from column 3 and rank from column 11. The constructor argument order is id, host,
     * locale, localeName, topCurrency, flagUrl, language, site, rank.
     */
    public IBULocale readLocaleEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 16754, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return (IBULocale) result.result;
        }
        // Only columns 0, 1 and 4 are nullable in the schema, so only they are checked with
        // isNull. The others are read directly.
        IBULocale entity = new IBULocale(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getString(offset + 2), cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : this.topCurrencyConverter.convertToEntityProperty(cursor.getString(offset + 4)), cursor.getString(offset + 5), cursor.getString(offset + 6), cursor.getString(offset + 7), cursor.getInt(offset + 8));
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column mapping as readLocaleEntity.
     */
    public void readEntity(Cursor cursor, IBULocale entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                16755, new Class[]{Cursor.class, IBULocale.class, int.class}).isSupported) {
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocale(cursor.getString(offset + 2));
        entity.setLocaleName(cursor.getString(offset + 3));
        entity.setTopCurrency(cursor.isNull(offset + 4) ? null : this.topCurrencyConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setFlagUrl(cursor.getString(offset + 5));
        entity.setLanguage(cursor.getString(offset + 6));
        entity.setSite(cursor.getString(offset + 7));
        entity.setRank(cursor.getInt(offset + 8));
    }

    /**
     * Because _id aliases the rowid, the rowid returned by the insert is the new primary key. It
     * is stored on the entity and also returned as the key.
     */
    public final Long updateKeyAfterInsert(IBULocale entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect,
                false, 16756, new Class[]{IBULocale.class, long.class});
        if (result.isSupported) {
            return (Long) result.result;
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    public Long getKey(IBULocale entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16757,
                new Class[]{IBULocale.class});
        if (result.isSupported) {
            return (Long) result.result;
        }
        return entity != null ? entity.getId() : null;
    }

    /**
     * True once an id is present, for example after updateKeyAfterInsert has run on an inserted
     * entity.
     */
    public boolean hasKey(IBULocale entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16758,
                new Class[]{IBULocale.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that entities of this type may be refreshed in place through
     * readEntity(cursor, entity, offset).
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads only the primary key column at the given offset. A NULL there gives null rather than
     * 0.
     */
    public Long readLocaleKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 16753, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return (Long) result.result;
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 16765, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.readLocaleKey(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 16766, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.readLocaleEntity(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                16764, new Class[]{Cursor.class, Object.class, int.class}).isSupported) {
            return;
        }
        this.readEntity(cursor, (IBULocale) entity, offset);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16763,
                new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        this.bindValues(stmt, (IBULocale) entity);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 16762,
                new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        this.bindValues(stmt, (IBULocale) entity);
    }

    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16760,
                new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.getKey((IBULocale) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 16759,
                new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.hasKey((IBULocale) entity);
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect,
                false, 16761, new Class[]{Object.class, long.class});
        if (result.isSupported) {
            return result.result;
        }
        return this.updateKeyAfterInsert((IBULocale) entity, rowId);
    }

    /**
     * Describes each column as ordinal, Java type, field name, primary-key flag and column name.
     * Ordinals equal the cursor offsets, and the column names repeat the exact spelling and case
     * used in createTable, such as "HOST" and "locale".
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Host = new Property(1, String.class, "host", false, "HOST");
        public static final Property Locale = new Property(2, String.class, "locale", false, "locale");
        public static final Property LocaleName = new Property(3, String.class, "localeName", false, "localeName");
        /**
         * Declared as String because the list is stored as its converted TEXT form.
         */
        public static final Property TopCurrency = new Property(4, String.class, "topCurrency", false, "topCurrency");
        public static final Property FlagUrl = new Property(5, String.class, "flagUrl", false, "FLAG_URL");
        public static final Property Language = new Property(6, String.class, "language", false, "LANGUAGE");
        public static final Property Site = new Property(7, String.class, "site", false, "SITE");
        /**
         * Integer.TYPE is the primitive int type, matching the int rank and the NOT NULL column.
         */
        public static final Property Rank = new Property(8, Integer.TYPE, "rank", false, "RANK");
    }

}
