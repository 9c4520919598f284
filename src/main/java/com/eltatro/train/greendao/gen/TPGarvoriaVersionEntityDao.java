/*
 * Maps TPGarvoriaVersionEntity objects to and from the UpdateVer table for greenDAO's AbstractDao,
 * in the same way as the card DAO. Each override first checks ASMUtils.getInterface under this
 * class's own string and a slot from 1 to 9, and forwards to accessFunc when a handler exists. The
 * fallback logic handles two string columns, VersionName then VersionCode. VersionName is the
 * primary key in column 0, so key reads, entity reads and binding all start from the first column.
 */
package com.eltatro.train.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TPGarvoriaVersionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UpdateVer".
 * Each method first defers to a registered hotfix patch, if there is one.
 */
public class TPGarvoriaVersionEntityDao extends AbstractDao<TPGarvoriaVersionEntity, String> {

    public static final String TABLENAME = "UpdateVer";

    /**
     * Properties of entity TPGarvoriaVersionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties{
        /**
         * The true flag marks the primary key at ordinal 0, so readKey reads offset + 0 and
         * binding puts it at parameter 1.
         */
        public final static Property VersionName = new Property(0, String.class, "VersionName", true, "VersionName");
        public final static Property VersionCode = new Property(1, String.class, "VersionCode", false, "VersionCode");
    }


    public TPGarvoriaVersionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TPGarvoriaVersionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TPGarvoriaVersionEntity entity) {
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 1) != null) {
            ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 1)
                    .accessFunc(1, new Object[]{stmt, entity}, this);
            return;
        }
        // Both columns are optional: a null VersionName or VersionCode skips its bind, so without
        // this clear a reused statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String VersionName = entity.getVersionName();
        // Bind parameters are 1-based while cursor columns are 0-based, so VersionName is
        // parameter 1 here but column offset + 0 when read.
        if (VersionName != null) {
            stmt.bindString(1, VersionName);
        }
 
        String VersionCode = entity.getVersionCode();
        if (VersionCode != null) {
            stmt.bindString(2, VersionCode);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TPGarvoriaVersionEntity entity) {
        // Mirrors the DatabaseStatement overload under slot 2 for the platform SQLiteStatement
        // type, binding the same two parameters in the same order.
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 2) != null) {
            ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 2)
                    .accessFunc(2, new Object[]{stmt, entity}, this);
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
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 3) != null) {
            return (String) ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 3)
                    .accessFunc(3, new Object[]{cursor, new Integer(offset)}, this);
        }
        // With offset 0 the key is column 0. If the entity's columns start at column 3 of a wider
        // cursor, it is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public TPGarvoriaVersionEntity readEntity(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 4) != null) {
            return (TPGarvoriaVersionEntity) ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 4)
                    .accessFunc(4, new Object[]{cursor, new Integer(offset)}, this);
        }
        // Both fields are nullable strings, so a NULL column yields a null field rather than an
        // empty string.
        TPGarvoriaVersionEntity entity = new TPGarvoriaVersionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // VersionName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // VersionCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TPGarvoriaVersionEntity entity, int offset) {
        // This refills a caller-owned instance instead of creating one. With a handler in slot 5,
        // the instance changes only as the handler decides.
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 5) != null) {
            ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 5)
                    .accessFunc(5, new Object[]{cursor, entity, new Integer(offset)}, this);
            return;
        }
        entity.setVersionName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TPGarvoriaVersionEntity entity, long rowId) {
        // rowId is ignored since the key is the VersionName string supplied by the caller, so an
        // insert never assigns a key.
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 6) != null) {
            return (String) ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 6)
                    .accessFunc(6, new Object[]{entity, new Long(rowId)}, this);
        }
        return entity.getVersionName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TPGarvoriaVersionEntity entity) {
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 7) != null) {
            return (String) ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 7)
                    .accessFunc(7, new Object[]{entity}, this);
        }
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getVersionName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TPGarvoriaVersionEntity entity) {
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 8) != null) {
            // The handler's result is cast to Boolean and unboxed, so a null return would throw
            // NullPointerException here.
            return (Boolean) ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 8)
                    .accessFunc(8, new Object[]{entity}, this);
        }
        // A null VersionName means the entity counts as having no key.
        return entity.getVersionName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        if (ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 9) != null) {
            return (Boolean) ASMUtils.getInterface("2105b1273eb3960d1f7b631c887b86e3", 9)
                    .accessFunc(9, new Object[0], this);
        }
        // Fallback is a constant true, and slot 9's handler receives an empty argument array.
        return true;
    }
    

}
