/*
 * Maps TPGarvoriaVersionEntity objects to a two-column table through greenDAO, keyed by the
 * VersionName string. bindValues writes VersionName and VersionCode to statement slots 1 and 2,
 * and readKey and both readEntity forms read them at cursor offset plus 0 and 1, so the Properties
 * order governs all of them. As in TPGarvoriaEntityDao, most methods first let the Robust
 * PatchProxy take the call and wrap their work in paired AppMethodBeat enter and exit calls with
 * one id per method.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.entity.TPGarvoriaVersionEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UpdateVer".
*/
public class TPGarvoriaVersionEntityDao extends AbstractDao<TPGarvoriaVersionEntity, String> {

    public static final String TABLENAME = "UpdateVer";
    /**
     * Hook passed to each PatchProxy call in this class. It is a separate static field from the
     * one in TPGarvoriaEntityDao, so a patch set on one DAO does not redirect the other.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TPGarvoriaVersionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property VersionName;
        public final static Property VersionCode;

        static {
            AppMethodBeat.i(66949);
            // VersionName is the primary key and the first column, so key reads use offset + 0. In
            // the garvoria table the key is in the second column instead.
            VersionName = new Property(0, String.class, "VersionName", true, "VersionName");
            // VersionCode is a String column, so it is bound with bindString and read with
            // getString like the key, never as a number.
            VersionCode = new Property(1, String.class, "VersionCode", false, "VersionCode");
            AppMethodBeat.o(66949);
        }
    }

    public TPGarvoriaVersionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TPGarvoriaVersionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(66950);
        // A supported proxy result means a patch handled the binding, so nothing is bound here.
        if(PatchProxy.proxy(new Object[]{stmt,entity},this,changeQuickRedirect,false,6059, new Class[]{DatabaseStatement.class,TPGarvoriaVersionEntity.class},Void.TYPE).isSupported){
            AppMethodBeat.o(66950);
            return;
        }
        // Clearing first leaves a null VersionName or VersionCode as NULL in its slot, rather than
        // a value left over from an earlier bind of the reused statement.
        stmt.clearBindings();
 
        String VersionName = entity.getVersionName();
        if (VersionName != null) {
            // Statement slots count from 1, one more than the Property ordinal.
            stmt.bindString(1, VersionName);
        }
 
        String VersionCode = entity.getVersionCode();
        if (VersionCode != null) {
            stmt.bindString(2, VersionCode);
        }
        AppMethodBeat.o(66950);
    }

    /**
     * Performs the same two bindings as the DatabaseStatement overload, for the platform statement
     * type; keep the two in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(66951);
        if(PatchProxy.proxy(new Object[]{stmt,entity},this,changeQuickRedirect,false,6060, new Class[]{SQLiteStatement.class,TPGarvoriaVersionEntity.class},Void.TYPE).isSupported){
            AppMethodBeat.o(66951);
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
        AppMethodBeat.o(66951);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Both columns have setters, used by the three-argument readEntity, so an entity can be
        // refilled in place.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(66952);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)},this,changeQuickRedirect,false,6061, new Class[]{Cursor.class, Integer.TYPE},String.class);
        // A patch result replaces the column read and is returned after a cast to String.
        if(result.isSupported){
            String patched = (String) result.result;
            AppMethodBeat.o(66952);
            return patched;
        }
        // A NULL VersionName column gives a null key.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(66952);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public TPGarvoriaVersionEntity readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(66953);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)},this,changeQuickRedirect,false,6062, new Class[]{Cursor.class, Integer.TYPE},TPGarvoriaVersionEntity.class);
        if(result.isSupported){
            TPGarvoriaVersionEntity patched = (TPGarvoriaVersionEntity) result.result;
            AppMethodBeat.o(66953);
            return patched;
        }
        // Argument order in this constructor call must follow the Properties ordinals; any NULL
        // column becomes a null field.
        TPGarvoriaVersionEntity entity = new TPGarvoriaVersionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // VersionName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // VersionCode
        );
        AppMethodBeat.o(66953);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TPGarvoriaVersionEntity entity, int offset) {
        AppMethodBeat.i(66954);
        if(PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)},this,changeQuickRedirect,false,6063, new Class[]{Cursor.class, TPGarvoriaVersionEntity.class, Integer.TYPE},Void.TYPE).isSupported){
            AppMethodBeat.o(66954);
            return;
        }
        // Refills an existing entity, key included, from the same two columns the two-argument
        // readEntity uses.
        entity.setVersionName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        AppMethodBeat.o(66954);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(TPGarvoriaVersionEntity entity, long rowId) {
        // rowId goes unused because the key is the VersionName string, not the SQLite row id; the
        // entity's VersionName is returned as it stands.
        AppMethodBeat.i(66955);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)},this,changeQuickRedirect,false,6064, new Class[]{TPGarvoriaVersionEntity.class, Long.TYPE},String.class);
        if(result.isSupported){
            String patched = (String) result.result;
            AppMethodBeat.o(66955);
            return patched;
        }
        // Unsupported or missing PK type
        String key = entity.getVersionName();
        AppMethodBeat.o(66955);
        return key;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(66956);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect,false,6065, new Class[]{TPGarvoriaVersionEntity.class},String.class);
        if(result.isSupported){
            String patched = (String) result.result;
            AppMethodBeat.o(66956);
            return patched;
        }
        // A null entity gives a null key rather than an error.
        if(entity != null) {
            String key = entity.getVersionName();
            AppMethodBeat.o(66956);
            return key;
        } else {
            AppMethodBeat.o(66956);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TPGarvoriaVersionEntity entity) {
        AppMethodBeat.i(66957);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect,false,6066, new Class[]{TPGarvoriaVersionEntity.class},Boolean.TYPE);
        if(result.isSupported){
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(66957);
            return patched;
        }
        // True whenever VersionName is non-null, even if no stored row has that name.
        boolean hasKey = entity.getVersionName() != null;
        AppMethodBeat.o(66957);
        return hasKey;
    }
    
}
