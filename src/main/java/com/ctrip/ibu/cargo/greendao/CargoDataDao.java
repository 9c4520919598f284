/*
 * Maps CargoData objects to rows of the SQLite table table_data for greenDAO: Properties gives
 * each field a column index and a column name, createTable builds the table, the two bindValues
 * overloads copy an entity into a statement, and readKey and the two readEntity methods copy a
 * cursor row back out. All of them share one column order, from index 0 for id to index 5 for
 * environment. Ids come from SQLite: a row stored without one gets a rowid, which
 * updateKeyAfterInsert writes back so that getKey and hasKey then see it. Every method except the
 * constructors and isEntityUpdateable first asks PatchProxy, and when it reports supported the
 * method returns early, or returns the proxy's result instead of running its body.
 */
package com.ctrip.ibu.cargo.greendao;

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

public class CargoDataDao extends AbstractDao<CargoData, Long> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The SQL in createTable repeats this table name literally, so renaming the table means
     * changing both places.
     */
    public static final String TABLENAME = "table_data";

    /**
     * The first argument of each Property is its column index in createTable and in the cursor
     * reads, and the last is the SQL column name. The two names differ for applicationId (appid)
     * and environment (env), and only Id is marked as the primary key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property ApplicationId = new Property(1, String.class, "applicationId", false, "appid");
        public static final Property Locale = new Property(2, String.class, "locale", false, "locale");
        public static final Property Key = new Property(3, String.class, "key", false, "KEY");
        public static final Property Value = new Property(4, String.class, "value", false, "VALUE");
        public static final Property Environment = new Property(5, String.class, "environment", false, "env");
    }


    public CargoDataDao(DaoConfig config) {
        super(config);
    }

    public CargoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 113, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "table_data" (...),
        // so it does nothing when the table already exists; with false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is INTEGER PRIMARY KEY, so SQLite fills it with the rowid when a row is inserted with
        // NULL there. KEY, VALUE and env are NOT NULL, while appid and locale may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"table_data\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"appid\" TEXT," + // 1: applicationId
                "\"locale\" TEXT," + // 2: locale
                "\"KEY\" TEXT NOT NULL ," + // 3: key
                "\"VALUE\" TEXT NOT NULL ," + // 4: value
                "\"env\" TEXT NOT NULL );"); // 5: environment
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CargoData entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 114, new Class[]{DatabaseStatement.class, CargoData.class}).isSupported) {
            return;
        }
        // Nullable fields are bound only when they are present, so clearing first makes a reused
        // statement store NULL instead of keeping the previous entity's appid or locale.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Property index: id 1, applicationId 2,
            // locale 3, key 4, value 5, environment 6. A null id stays unbound, so SQLite assigns
            // one on insert.
            stmt.bindLong(1, id);
        }

        String applicationId = entity.getApplicationId();
        if (applicationId != null) {
            stmt.bindString(2, applicationId);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(3, locale);
        }
        // key, value and environment are bound without a null check because their columns are NOT
        // NULL, so an entity needs all three before it is stored.
        stmt.bindString(4, entity.getKey());
        stmt.bindString(5, entity.getValue());
        stmt.bindString(6, entity.getEnvironment());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CargoData entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 115, new Class[]{SQLiteStatement.class, CargoData.class}).isSupported) {
            return;
        }
        // This is the same binding as the DatabaseStatement overload, done on Android's
        // SQLiteStatement; both overloads must change together when a column is added or moved.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String applicationId = entity.getApplicationId();
        if (applicationId != null) {
            stmt.bindString(2, applicationId);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(3, locale);
        }
        stmt.bindString(4, entity.getKey());
        stmt.bindString(5, entity.getValue());
        stmt.bindString(6, entity.getEnvironment());
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table by their id.
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 116, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The key is the first of this entity's columns, so it is read at offset itself, and a
        // NULL column gives null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CargoData readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 117, new Class[]{Cursor.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (CargoData) proxyResult.result;
        }
        // offset is where this entity's six columns begin in the row: with offset 0 they are
        // columns 0 to 5, and with offset 6 they are columns 6 to 11. Only the three nullable
        // columns are checked with isNull.
        CargoData entity = new CargoData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // applicationId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // locale
                cursor.getString(offset + 3), // key
                cursor.getString(offset + 4), // value
                cursor.getString(offset + 5) // environment
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CargoData entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 118, new Class[]{Cursor.class, CargoData.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Fills an existing object instead of creating a new one, with the same column layout and
        // null handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplicationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocale(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.getString(offset + 3));
        entity.setValue(cursor.getString(offset + 4));
        entity.setEnvironment(cursor.getString(offset + 5));
    }

    @Override
    public final Long updateKeyAfterInsert(CargoData entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 119, new Class[]{CargoData.class, Long.TYPE});
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // rowId is the id SQLite gave the new row. For example, an entity inserted with a null id
        // that became row 42 now returns 42 from getKey, and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CargoData entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 120, new Class[]{CargoData.class});
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // A null entity gives null here rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CargoData entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 121, new Class[]{CargoData.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // An entity counts as stored once its id is set, whether by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

}
