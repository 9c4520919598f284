/*
 * Maps TPGarvoriaEntity objects to and from rows of tp_rail_card_update_record for greenDAO's
 * AbstractDao, which calls these hooks to bind statements, read cursors and track keys. Every
 * override first asks ASMUtils.getInterface for a handler under this class's fixed string and its
 * own slot from 1 to 9. If one exists, the arguments go to its accessFunc and its result replaces
 * the built-in logic. Otherwise four columns are used in fixed order, with the string CardCode as
 * primary key.
 */
package com.eltatro.train.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tp_rail_card_update_record".
 * Each method first defers to a registered hotfix patch, if there is one.
 */
public class TPGarvoriaEntityDao extends AbstractDao<TPGarvoriaEntity, String> {

    public static final String TABLENAME = "tp_rail_card_update_record";

    /**
     * Properties of entity TPGarvoriaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties{
        public final static Property CardName = new Property(0, String.class, "CardName", false, "CardName");
        /**
         * The true flag makes CardCode the primary key, and its ordinal 1 is why readKey reads
         * column offset + 1 rather than the first column.
         */
        public final static Property CardCode = new Property(1, String.class, "CardCode", true, "CardCode");
        public final static Property IsTop = new Property(2, boolean.class, "IsTop", false, "IsTop");
        public final static Property Rank = new Property(3, int.class, "Rank", false, "Rank");
    }


    public TPGarvoriaEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TPGarvoriaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TPGarvoriaEntity entity) {
        // The slot number given to getInterface is repeated as accessFunc's first argument, and
        // each method here uses its own slot.
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 1) != null) {
            ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 1)
                    .accessFunc(1, new Object[]{stmt, entity}, this);
            // Returning here leaves the statement wholly to the handler, so nothing below clears
            // or binds anything.
            return;
        }
        // A null CardName or CardCode skips its bind, so without this clear a reused statement
        // would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String CardName = entity.getCardName();
        if (CardName != null) {
            stmt.bindString(1, CardName);
        }
 
        String CardCode = entity.getCardCode();
        if (CardCode != null) {
            stmt.bindString(2, CardCode);
        }
        // IsTop is stored as 1 or 0, and readEntity reads it back with getShort != 0, so any
        // nonzero value reads as true.
        stmt.bindLong(3, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(4, entity.getRank());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TPGarvoriaEntity entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement,
        // under slot 2, so the two bodies must change together.
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 2) != null) {
            ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 2)
                    .accessFunc(2, new Object[]{stmt, entity}, this);
            return;
        }
        stmt.clearBindings();
 
        String CardName = entity.getCardName();
        if (CardName != null) {
            stmt.bindString(1, CardName);
        }
 
        String CardCode = entity.getCardCode();
        if (CardCode != null) {
            stmt.bindString(2, CardCode);
        }
        stmt.bindLong(3, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(4, entity.getRank());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 3) != null) {
            return (String) ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 3)
                    .accessFunc(3, new Object[]{cursor, new Integer(offset)}, this);
        }
        // With offset 0, CardCode comes from column 1. If the entity's columns start at column 5
        // of a wider cursor, it comes from column 6.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);    
    }
    
    /** @inheritdoc */
    @Override
    public TPGarvoriaEntity readEntity(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 4) != null) {
            return (TPGarvoriaEntity) ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 4)
                    .accessFunc(4, new Object[]{cursor, new Integer(offset)}, this);
        }
        // NULL string columns become null fields. IsTop and Rank are primitives and always take a
        // value from the cursor.
        TPGarvoriaEntity entity = new TPGarvoriaEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CardName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CardCode
            cursor.getShort(offset + 2) != 0, // IsTop
            cursor.getInt(offset + 3) // Rank
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TPGarvoriaEntity entity, int offset) {
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 5) != null) {
            ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 5)
                    .accessFunc(5, new Object[]{cursor, entity, new Integer(offset)}, this);
            return;
        }
        // Refills a caller-owned instance with the same column mapping as the constructor path, so
        // both readEntity overloads must stay in step.
        entity.setCardName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCardCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsTop(cursor.getShort(offset + 2) != 0);
        entity.setRank(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TPGarvoriaEntity entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied CardCode string, so an insert
        // leaves the key unchanged.
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 6) != null) {
            return (String) ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 6)
                    .accessFunc(6, new Object[]{entity, new Long(rowId)}, this);
        }
        return entity.getCardCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TPGarvoriaEntity entity) {
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 7) != null) {
            return (String) ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 7)
                    .accessFunc(7, new Object[]{entity}, this);
        }
        if(entity != null) {
            return entity.getCardCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TPGarvoriaEntity entity) {
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 8) != null) {
            // The handler's result is cast to Boolean and unboxed, so a null return would throw
            // NullPointerException here.
            return (Boolean) ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 8)
                    .accessFunc(8, new Object[]{entity}, this);
        }
        return entity.getCardCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        if (ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 9) != null) {
            return (Boolean) ASMUtils.getInterface("2d715c54b31f15abb880e2fe1ddb6873", 9)
                    .accessFunc(9, new Object[0], this);
        }
        // Fallback is a constant true, and slot 9's handler receives an empty argument array.
        return true;
    }
    

}
