/*
 * Maps PalDBVersionModel objects to and from rows of the "Version" table for greenDAO, with the
 * string name column as the primary key. Writes go through bindValues, which fills statement slots
 * 1 to 5 from the entity's getters. Reads go through readEntity and readKey, which take columns
 * offset+0 to offset+4 from a Cursor. Each typed method first offers its call to PatchProxy and
 * returns the patch's result when isSupported is true; otherwise it runs its own body. The
 * Object-typed overrides cast and delegate to those typed methods, and the typed methods pair
 * AppMethodBeat.i and AppMethodBeat.o with the same id on each return path.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalDBVersionModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

/**
 * Extends the raw AbstractDao, so the framework hooks receive Object and each override casts to
 * PalDBVersionModel; passing any other type fails with ClassCastException.
 */
public class PalDBVersionModelDao extends AbstractDao {
    /**
     * Static patch lookup passed to every PatchProxy.proxy call in this class, so one value covers
     * all instances of this DAO.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the backing table; the column names come from the Property definitions below.
     */
    public static final String TABLENAME = "Version";

    /**
     * Column metadata in greenDAO Property order: the property with ordinal n is read from cursor
     * column offset+n and bound at statement index n+1, so all three must move together if a
     * column is added or reordered.
     */
    public static class Properties {
        public static final Property Name;
        public static final Property Version;
        public static final Property Message;
        public static final Property CreateTime;
        public static final Property UpdateTime;

        static {
            AppMethodBeat.i(992);
            // Name is the only property flagged as primary key (fourth argument true), which is
            // why the key methods below deal in Strings.
            Name = new Property(0, String.class, "name", true, "name");
            Version = new Property(1, Integer.TYPE, "version", false, "version");
            Message = new Property(2, String.class, "message", false, "message");
            // The Java names are camelCase but the stored columns are create_time and update_time;
            // queries built from these properties use the column name, the last argument.
            CreateTime = new Property(3, String.class, "createTime", false, "create_time");
            UpdateTime = new Property(4, String.class, "updateTime", false, "update_time");
            AppMethodBeat.o(992);
        }
    }

    /**
     * Hands config and session to AbstractDao; the class keeps no instance fields of its own.
     */
    public PalDBVersionModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills a reused native statement for insert or update. clearBindings runs first because a
     * null name, message or time is skipped rather than bound, and only the clear leaves that slot
     * NULL instead of the previous entity's value. Example: name "a", version 3 and everything
     * else null binds 1="a" and 2=3, and leaves 3 to 5 NULL.
     */
    public final void bindSqliteValues(SQLiteStatement stmt, PalDBVersionModel entity) {
        AppMethodBeat.i(994);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19727, new Class[]{SQLiteStatement.class, PalDBVersionModel.class}).isSupported) {
            AppMethodBeat.o(994);
            return;
        }
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        // version is a primitive int, so it is bound on every call with no null check, widened to
        // long for bindLong.
        stmt.bindLong(2, (long) entity.getVersion());
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
        AppMethodBeat.o(994);
    }

    /**
     * Same binding as bindSqliteValues, but for greenDAO's DatabaseStatement wrapper; the two
     * bodies must stay in step so both statement paths write identical rows.
     */
    public final void bindDatabaseValues(DatabaseStatement stmt, PalDBVersionModel entity) {
        AppMethodBeat.i(993);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19726, new Class[]{DatabaseStatement.class, PalDBVersionModel.class}).isSupported) {
            AppMethodBeat.o(993);
            return;
        }
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, (long) entity.getVersion());
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
        AppMethodBeat.o(993);
    }

    /**
     * Reads the primary key from the column at offset and returns null when that column is NULL.
     */
    public String readNameKey(Cursor cursor, int offset) {
        AppMethodBeat.i(995);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19728, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(995);
            return str;
        }
        String str2 = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(995);
        return str2;
    }

    /**
     * Builds a new entity from columns offset+0 to offset+4 in Properties order. With offset 0,
     * name, version, message, createTime and updateTime come from columns 0 to 4; with offset 5
     * they come from columns 5 to 9. NULL string columns become null; version is read with getInt
     * and gets no NULL check.
     */
    public PalDBVersionModel readModel(Cursor cursor, int offset) {
        AppMethodBeat.i(996);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19729, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            PalDBVersionModel model = (PalDBVersionModel) result.result;
            AppMethodBeat.o(996);
            return model;
        }
        PalDBVersionModel entity = new PalDBVersionModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        AppMethodBeat.o(996);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, using the same column layout and NULL handling
     * as readModel, so the two must change together.
     */
    public void readEntity(Cursor cursor, PalDBVersionModel entity, int offset) {
        AppMethodBeat.i(997);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19730, new Class[]{Cursor.class, PalDBVersionModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(997);
            return;
        }
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        AppMethodBeat.o(997);
    }

    /**
     * The key is the entity's own name, not the SQLite row id, so rowId is ignored. An insert of
     * name "x" that gets rowId 7 still reports key "x".
     */
    public final String updateKeyAfterInsert(PalDBVersionModel entity, long rowId) {
        AppMethodBeat.i(998);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19731, new Class[]{PalDBVersionModel.class, Long.TYPE});
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(998);
            return str;
        }
        String name = entity.getName();
        AppMethodBeat.o(998);
        return name;
    }

    /**
     * Returns null both for a null entity and for an entity whose name is null.
     */
    public String getNameKey(PalDBVersionModel obj) {
        AppMethodBeat.i(999);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19732, new Class[]{PalDBVersionModel.class});
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(999);
            return str;
        } else if (obj != null) {
            String name = obj.getName();
            AppMethodBeat.o(999);
            return name;
        } else {
            AppMethodBeat.o(999);
            return null;
        }
    }

    /**
     * Unlike getNameKey, obj must be non-null here, because getName is called on it directly.
     * Returns true exactly when the name is set.
     */
    public boolean hasNameKey(PalDBVersionModel obj) {
        AppMethodBeat.i(1000);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19733, new Class[]{PalDBVersionModel.class});
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(1000);
            return booleanValue;
        }
        if (obj.getName() != null) {
            AppMethodBeat.o(1000);
            return true;
        }
        AppMethodBeat.o(1000);
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * greenDAO's hook for native statements. The patch check here runs before the one inside
     * bindSqliteValues, so a patch can take over at either level.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19737, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindSqliteValues(stmt, (PalDBVersionModel) entity);
    }

    /**
     * The same delegation for DatabaseStatement, ending in bindDatabaseValues.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19738, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindDatabaseValues(stmt, (PalDBVersionModel) entity);
    }

    /**
     * Forwards to the typed version, so the reported key is the entity's name whatever row id j
     * is.
     */
    @Override
    public Object updateKeyAfterInsert(Object obj, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, new Long(j)}, this, changeQuickRedirect, false, 19736, new Class[]{Object.class, Long.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        String updateKeyAfterInsert = updateKeyAfterInsert((PalDBVersionModel) obj, j);
        return updateKeyAfterInsert;
    }

    /**
     * Forwards to getNameKey; a null obj casts to null and yields a null key.
     */
    @Override
    public Object getKey(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19735, new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        String nameKey = getNameKey((PalDBVersionModel) obj);
        return nameKey;
    }

    /**
     * Forwards to hasNameKey, which needs a non-null obj.
     */
    @Override
    public boolean hasKey(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19734, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean hasNameKey = hasNameKey((PalDBVersionModel) obj);
        return hasNameKey;
    }

    /**
     * Reads the key at offset i, the same offset readEntity uses, so key and entity come from the
     * same row layout.
     */
    @Override
    public Object readKey(Cursor cursor, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(i)}, this, changeQuickRedirect, false, 19740, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        String readKey = readNameKey(cursor, i);
        return readKey;
    }

    /**
     * Creates a fresh entity through readModel.
     */
    @Override
    public Object readEntity(Cursor cursor, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(i)}, this, changeQuickRedirect, false, 19741, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        PalDBVersionModel readEntity = readModel(cursor, i);
        return readEntity;
    }

    /**
     * The cast makes the call resolve to the typed readEntity overload, which refills obj in
     * place, instead of recursing into this one.
     */
    @Override
    public void readEntity(Cursor cursor, Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{cursor, obj, new Integer(i)}, this, changeQuickRedirect, false, 19739, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
            return;
        }
        readEntity(cursor, (PalDBVersionModel) obj, i);
    }
}
