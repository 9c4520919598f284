/*
 * Maps TPGarvoriaVersionEntity objects to and from rows of the UpdateVer table for greenDAO's
 * AbstractDao, using two string columns: VersionName, which is the primary key, and VersionCode.
 * The untyped overrides near the end are what AbstractDao calls; they cast their Object argument
 * and delegate to the typed bind, read and key methods above. Every method except
 * isEntityUpdateable first asks PatchProxy, with the shared static changeQuickRedirect, whether
 * the call is redirected, and if so returns that result without running its body. The typed
 * methods bracket their work with AppMethodBeat.i and AppMethodBeat.o using one id per method, and
 * they call o on every return path.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaVersionEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

/** 
 * DAO for table "UpdateVer".
*/
public class TPGarvoriaVersionEntityDao extends AbstractDao {

    /**
     * Static and shared by all instances. It is passed to every PatchProxy.proxy call in this
     * class, and a call reported as supported skips the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "UpdateVer";

    /**
     * Properties of entity TPGarvoriaVersionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property VersionName;
        public final static Property VersionCode;

        static {
            AppMethodBeat.i(1061);
            // VersionName has ordinal 0 and the primary-key flag true, so the key is read at
            // offset + 0 and bound at index 1. VersionCode follows at ordinal 1, offset + 1 and
            // bind index 2.
            VersionName = new Property(0, String.class, "VersionName", true, "VersionName");
            VersionCode = new Property(1, String.class, "VersionCode", false, "VersionCode");
            AppMethodBeat.o(1061);
        }
    }


    /**
     * Passes config and session to AbstractDao; no instance state is kept here.
     */
    public TPGarvoriaVersionEntityDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Writes the two columns into a prepared statement at bind indexes 1 and 2;
     * bindValues(DatabaseStatement, Object) routes here.
     */
    public final void bindDatabaseStatement(DatabaseStatement stmt, TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(1062);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19845, new Class[]{DatabaseStatement.class, TPGarvoriaVersionEntity.class}).isSupported) {
            AppMethodBeat.o(1062);
            return;
        }
        // Required before binding because null strings are skipped below. Without the clear, a
        // reused statement would carry the previous entity's value where NULL is meant.
        stmt.clearBindings();
 
        String VersionName = entity.getVersionName();
        if (VersionName != null) {
            stmt.bindString(1, VersionName);
        }
 
        String VersionCode = entity.getVersionCode();
        if (VersionCode != null) {
            stmt.bindString(2, VersionCode);
        }
        AppMethodBeat.o(1062);
    }

    /**
     * Mirrors bindDatabaseStatement for the Android SQLiteStatement passed to
     * bindValues(SQLiteStatement, Object); the two must stay in step if a column changes.
     */
    public final void bindSqliteStatement(SQLiteStatement stmt, TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(1063);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19846, new Class[]{SQLiteStatement.class, TPGarvoriaVersionEntity.class}).isSupported) {
            AppMethodBeat.o(1063);
            return;
        }
        stmt.clearBindings();
 
        String VersionName = entity.getVersionName();
        if (VersionName != null) {
            stmt.bindString(1, VersionName);
        }
 
        String VersionCode = entity.getVersionCode();
        if (VersionCode != null) {
            stmt.bindString(2, VersionCode);
        }
        AppMethodBeat.o(1063);
    }

    /** Reads the primary key (VersionName) from the cursor. */
    public String readEntityKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1064);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19847, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1064);
            return patched;
        }
        // Unlike the other DAO's key, this one is the first column, so it is read at offset + 0; a
        // NULL column gives a null key.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(1064);
        return key;
    }    

    /**
     * Builds a fresh entity from the two columns starting at offset.
     */
    public TPGarvoriaVersionEntity readNewEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(1065);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19848, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            TPGarvoriaVersionEntity patched = (TPGarvoriaVersionEntity) result.result;
            AppMethodBeat.o(1065);
            return patched;
        }
        // Both columns are nullable strings, so each one checks isNull before getString; a NULL
        // VersionCode becomes a null field rather than an error.
        TPGarvoriaVersionEntity entity = new TPGarvoriaVersionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // VersionName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // VersionCode
        );
        AppMethodBeat.o(1065);
        return entity;
    }
     
    /**
     * Replaces both fields of an existing entity from the row at offset; readEntity(Cursor,
     * Object, int) routes here.
     */
    public void readIntoEntity(Cursor cursor, TPGarvoriaVersionEntity entity, int offset) {
        AppMethodBeat.i(1066);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19849, new Class[]{Cursor.class, TPGarvoriaVersionEntity.class, int.class}).isSupported) {
            AppMethodBeat.o(1066);
            return;
        }
        entity.setVersionName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        AppMethodBeat.o(1066);
     }
    
    /**
     * The key is the string VersionName, not the SQLite row id, so rowId is ignored and the entity
     * is left unchanged.
     */
    public final String updateEntityKeyAfterInsert(TPGarvoriaVersionEntity entity, long rowId) {
        AppMethodBeat.i(1067);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19850, new Class[]{TPGarvoriaVersionEntity.class, long.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1067);
            return patched;
        }
        String key = entity.getVersionName();
        AppMethodBeat.o(1067);
        return key;
    }
    
    public String getEntityKey(TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(1068);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19851, new Class[]{TPGarvoriaVersionEntity.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1068);
            return patched;
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            String key = entity.getVersionName();
            AppMethodBeat.o(1068);
            return key;
        } else {
            AppMethodBeat.o(1068);
            return null;
        }
    }

    public boolean hasEntityKey(TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(1069);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19852, new Class[]{TPGarvoriaVersionEntity.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(1069);
            return patched;
        }
        // Keyed means VersionName is non-null. No null check is made on the entity, so a null
        // argument throws NullPointerException.
        boolean hasKey = entity.getVersionName() != null;
        AppMethodBeat.o(1069);
        return hasKey;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object tprailcardVersionEntity) {
        // The cast to TPGarvoriaVersionEntity throws ClassCastException for other types; null
        // passes through to getEntityKey, which returns null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tprailcardVersionEntity}, this, changeQuickRedirect, false, 19854, new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return getEntityKey((TPGarvoriaVersionEntity)tprailcardVersionEntity);
    }

    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object tprailcardVersionEntity, long j) {
        // Forwards the row id unchanged, though the typed method does not use it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tprailcardVersionEntity, new Long(j)}, this, changeQuickRedirect, false, 19855, new Class[]{Object.class, long.class});
        if (result.isSupported) {
            return result.result;
        }
        return updateEntityKeyAfterInsert((TPGarvoriaVersionEntity)tprailcardVersionEntity, j);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement sqlitestatement, Object tprailcardVersionEntity) {
        // Both bindValues overloads route to the typed binder that matches their statement type.
        if (PatchProxy.proxy(new Object[]{sqlitestatement, tprailcardVersionEntity}, this, changeQuickRedirect, false, 19856, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindSqliteStatement(sqlitestatement, (TPGarvoriaVersionEntity)tprailcardVersionEntity);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement databasestatement, Object tprailcardVersionEntity) {
        if (PatchProxy.proxy(new Object[]{databasestatement, tprailcardVersionEntity}, this, changeQuickRedirect, false, 19857, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindDatabaseStatement(databasestatement, (TPGarvoriaVersionEntity)tprailcardVersionEntity);
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Object tprailcardVersionEntity) {
        // Delegates to hasEntityKey, which checks only VersionName.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tprailcardVersionEntity}, this, changeQuickRedirect, false, 19853, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return hasEntityKey((TPGarvoriaVersionEntity)tprailcardVersionEntity);
    }

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Always returns a newly built entity; the three-argument readEntity reuses the caller's
        // instance instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19860, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return result.result;
        }
        return readNewEntity(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Returns just the VersionName at offset + 0 without building an entity.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19859, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return result.result;
        }
        return readEntityKey(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object tprailcardVersionEntity, int offset) {
        // Fills the caller's entity in place, replacing both of its fields.
        if (PatchProxy.proxy(new Object[]{cursor, tprailcardVersionEntity, new Integer(offset)}, this, changeQuickRedirect, false, 19858, new Class[]{Cursor.class, Object.class, int.class}).isSupported) {
            return;
        }
        readIntoEntity(cursor, (TPGarvoriaVersionEntity)tprailcardVersionEntity, offset);
    }

}
