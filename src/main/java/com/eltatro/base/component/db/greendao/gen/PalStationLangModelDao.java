/*
 * Maps PalStationLangModel objects to rows of the StationLang table for greenDAO. The bind methods
 * copy an entity's id, location code, locale and translation into statement parameters 1 to 4. The
 * read methods build or refill an entity from four cursor columns, starting at a given offset. The
 * id column is the key: it is read from the cursor, assigned from the row id after an insert, and
 * tested for null to tell whether an entity has a key. findByLocationCode builds one shared query
 * on first use and runs a per-thread copy of it. Apart from isEntityUpdateable, each override
 * first offers its call to PatchProxy and returns the patch's result when one is supported;
 * otherwise it delegates to a typed helper bracketed by AppMethodBeat.i and AppMethodBeat.o.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalStationLangModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.db.session.PalDaoSession;

public class PalStationLangModelDao extends AbstractDao {

    /**
     * Name of the table whose rows this DAO reads and writes.
     */
    public static final String TABLENAME = "StationLang";
    /**
     * Static hook handed to every PatchProxy.proxy call in this class, so it is shared by all
     * instances rather than set per DAO.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity PalStationLangModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property LocationCode;
        public final static Property Locale;
        public final static Property Translation;

        static {
            // Each Property takes the column ordinal, Java type, property name, primary-key flag
            // and column name. Ordinal 0 (id) is bound as statement parameter 1 and read at cursor
            // offset+0, and ordinal 3 (translation) is bound as parameter 4 and read at offset+3,
            // so the ordinals must stay in step with the bind and read methods.
            AppMethodBeat.i(1010);
            // Only id is flagged as primary key; its boxed Long type lets a new entity carry a
            // null id until it is inserted.
            Id = new Property(0, Long.class, "id", true, "id");
            LocationCode = new Property(1, String.class, "locationCode", false, "locationCode");
            Locale = new Property(2, String.class, "locale", false, "locale");
            Translation = new Property(3, String.class, "translation", false, "translation");
            AppMethodBeat.o(1010);
        }
    }

    /**
     * Built on the first findByLocationCode call and reused afterwards; creation is guarded by
     * synchronizing on this DAO.
     */
    private Query<PalStationLangModel> locationCodeQuery;

    public PalStationLangModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        // If a patch supports this call, its work replaces the binding below and the method
        // returns at once.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19771,
                new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        // The cast assumes the base DAO passes only PalStationLangModel instances here; any other
        // type throws ClassCastException.
        bindDatabaseModel(stmt, (PalStationLangModel) entity);
    }

    /**
     * Binds the entity into a statement whose parameters follow the column order; a null field
     * leaves its parameter unbound, so it goes to the database as NULL.
     */
    public final void bindDatabaseModel(DatabaseStatement stmt, PalStationLangModel entity) {
        AppMethodBeat.i(1011);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19758,
                new Class[]{DatabaseStatement.class, PalStationLangModel.class}).isSupported) {
            AppMethodBeat.o(1011);
            return;
        }
        // Clearing first matters because statements are reused; without it, a null field would
        // keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, as for a new entity that has not been inserted
        // yet.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String locationCode = entity.getLocationCode();
        if (locationCode != null) {
            stmt.bindString(2, locationCode);
        }
 
        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(3, locale);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }
        AppMethodBeat.o(1011);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // The offset is boxed into the argument array, and Integer.TYPE in the class array marks
        // that parameter as a primitive int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19773, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        return readIdKey(cursor, offset);
    }    

    /**
     * Reads the key column at offset, turning a SQL NULL into a null Long; otherwise it boxes the
     * stored long.
     */
    public Long readIdKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1013);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19760, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            Long key = (Long) result.result;
            // Every return path closes the AppMethodBeat bracket with the same number it was
            // opened with, so both ends must be kept when adding an exit.
            AppMethodBeat.o(1013);
            return key;
        }
        Long l = cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)); 
        AppMethodBeat.o(1013);
        return l;
    }    

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19774, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        return loadEntity(cursor, offset);
    }

    /**
     * Builds a new entity from four consecutive columns starting at offset; with offset 5 the id
     * comes from column 5 and the translation from column 8. Each column is null-checked so that a
     * SQL NULL becomes a null field.
     */
    public PalStationLangModel loadEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(1014);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19761, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            PalStationLangModel patched = (PalStationLangModel) result.result;
            AppMethodBeat.o(1014);
            return patched;
        }
        PalStationLangModel model = new PalStationLangModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // locationCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // locale
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // translation
        );
        AppMethodBeat.o(1014);
        return model;
    }

 
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // When a patch supports the call, it is taken to have filled the entity, so nothing else
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19772, new Class[]{Cursor.class, Object.class, Integer.TYPE});
        if (result.isSupported) {
            return;
        }
        loadEntity_new(cursor, (PalStationLangModel) entity, offset);
    }

    /**
     * Overwrites every field of an existing entity from the cursor in the same column order as
     * loadEntity, setting a field to null wherever its column is NULL.
     */
    public void loadEntity_new(Cursor cursor, PalStationLangModel entity, int offset) {
        AppMethodBeat.i(1015);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19762, new Class[]{Cursor.class, PalStationLangModel.class, Integer.TYPE});
        if (result.isSupported) {
            AppMethodBeat.o(1015);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocationCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocale(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        AppMethodBeat.o(1015);
    }

     
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19769, new Class[]{Object.class, Long.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        // The row id returned by the insert becomes the entity's key.
        return assignKey((PalStationLangModel) entity, rowId);
    }

    /**
     * Copies the row id into the entity and returns it as the key; after an insert that produced
     * row id 42, getId() gives 42 and 42 is returned.
     */
    public final Long assignKey(PalStationLangModel entity, long rowId) {
        AppMethodBeat.i(1016);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19763, new Class[]{PalStationLangModel.class, Long.TYPE});
        if (result.isSupported) {
            Long key = (Long) result.result;
            AppMethodBeat.o(1016);
            return key;
        }
        entity.setId(rowId);
        Long l = rowId;
        AppMethodBeat.o(1016);
        return l;
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19768, new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return getIdOf((PalStationLangModel) entity);
    }

    /**
     * Returns the entity's id, or null for a null entity or one whose id was never set.
     */
    public Long getIdOf(PalStationLangModel entity) {
        AppMethodBeat.i(1017);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19764, new Class[]{PalStationLangModel.class});
        if (result.isSupported) {
            Long key = (Long) result.result;
            AppMethodBeat.o(1017);
            return key;
        }
        if (entity != null) {
            Long id = entity.getId();
            AppMethodBeat.o(1017);
            return id;
        } 
        AppMethodBeat.o(1017);
        return null; 
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19767, new Class[]{Object.class});
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return hasId((PalStationLangModel) entity);
    }

    /**
     * True once the entity holds an id, for example after assignKey; an entity whose id is still
     * null gives false.
     */
    public boolean hasId(PalStationLangModel entity) {
        AppMethodBeat.i(1018);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19765, new Class[]{PalStationLangModel.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(1018);
            return patched;
        }
        boolean b = entity.getId() != null;
        AppMethodBeat.o(1018);
        return b;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // A fixed answer with no PatchProxy check, unlike the other overrides.
        return true;
    }
    
    /** Returns all translations stored for the given location code. */
    public List<PalStationLangModel> findByLocationCode(String locationCode) {
        // Opens the AppMethodBeat bracket; both the patched return and the normal return below
        // close it with the same number.
        AppMethodBeat.i(1019);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locationCode}, this, changeQuickRedirect, false, 19766, new Class[]{String.class});
        if (result.isSupported) {
            List<PalStationLangModel> patched = (List<PalStationLangModel>) result.result;
            AppMethodBeat.o(1019);
            return patched;
        }
        // The query is built once and reused with a per-thread copy.
        synchronized (this) {
            // Checking for null inside the lock means two threads racing on the first call still
            // build only one query.
            if (locationCodeQuery == null) {
                QueryBuilder<PalStationLangModel> queryBuilder = queryBuilder();
                // The null passed to eq is only a placeholder for parameter 0; the real location
                // code is set on each run below.
                queryBuilder.where(Properties.LocationCode.eq(null));
                locationCodeQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting its parameter does
        // not disturb another thread running the same shared query.
        Query<PalStationLangModel> query = locationCodeQuery.forCurrentThread();
        query.setParameter(0, locationCode);
        // Runs the query and returns every matching row; when nothing matches, the list is empty.
        List<PalStationLangModel> list = query.list();
        AppMethodBeat.o(1019);
        return list;
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        // Same patch check as the DatabaseStatement overload; this one serves a plain Android
        // SQLiteStatement.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19770,
                new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindSqliteModel(stmt, (PalStationLangModel) entity);
    }

    /**
     * Mirrors bindDatabaseModel parameter for parameter, so a column change must be made in both
     * methods.
     */
    public final void bindSqliteModel(SQLiteStatement stmt, PalStationLangModel entity) {
        AppMethodBeat.i(1012);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19759,
                new Class[]{SQLiteStatement.class, PalStationLangModel.class}).isSupported) {
            AppMethodBeat.o(1012);
            return;
        }
        // Reset as in bindDatabaseModel, so a reused statement carries no value from an earlier
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String locationCode = entity.getLocationCode();
        if (locationCode != null) {
            stmt.bindString(2, locationCode);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(3, locale);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }
        AppMethodBeat.o(1012);
    }
 
}
