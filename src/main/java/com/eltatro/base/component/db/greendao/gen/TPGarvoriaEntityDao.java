/*
 * Maps TPGarvoriaEntity objects to and from rows of the tp_rail_card_update_record table for
 * greenDAO's AbstractDao, using six columns in a fixed order: CardName, CardCode, IsTop, Rank,
 * BusinessType and CountryCode. The untyped overrides near the end are what AbstractDao calls.
 * They cast their Object argument and delegate to the typed methods above, which do the work. The
 * bind methods write an entity into a prepared statement, the read methods build or fill an entity
 * from a cursor row, and the key methods expose the string CardCode as the primary key. Every
 * method except isEntityUpdateable first asks PatchProxy, using the shared static
 * changeQuickRedirect, whether the call is redirected; if so, it returns that result instead of
 * running its own body. The typed methods bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o using one id per method, and they call o on every return path, including the
 * early redirected ones.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

/** 
 * DAO for table "tp_rail_card_update_record".
*/
public class TPGarvoriaEntityDao extends AbstractDao {

    /**
     * Static, so it is shared by all instances of this DAO. It is passed to every PatchProxy.proxy
     * call in the class, and whenever PatchProxy reports a call as supported, that method skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "tp_rail_card_update_record";

    /**
     * Properties of entity TPGarvoriaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CardName;
        public final static Property CardCode;
        public final static Property IsTop;
        public final static Property Rank;
        public final static Property BusinessType;
        public final static Property CountryCode;

        static {
            AppMethodBeat.i(1052);
            // The arguments are ordinal, Java type, property name, primary-key flag and column
            // name. Only CardCode passes true, which is why the key methods all read CardCode.
            // Each ordinal equals the cursor offset used when reading and is one less than the
            // bind index. For example, Rank has ordinal 3, is read at offset + 3 and is bound at
            // index 4.
            CardName = new Property(0, String.class, "CardName", false, "CardName");
            CardCode = new Property(1, String.class, "CardCode", true, "CardCode");
            IsTop = new Property(2, boolean.class, "IsTop", false, "IsTop");
            Rank = new Property(3, int.class, "Rank", false, "Rank");
            BusinessType = new Property(4, String.class, "BusinessType", false, "BusinessType");
            CountryCode = new Property(5, String.class, "CountryCode", false, "CountryCode");
            AppMethodBeat.o(1052);
        }
    }


    /**
     * Hands config and session straight to AbstractDao; this class keeps no instance state, only
     * the static fields.
     */
    public TPGarvoriaEntityDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Writes the entity into a prepared statement at bind indexes 1 to 6 in column order;
     * bindValues(DatabaseStatement, Object) routes here.
     */
    public final void bindDatabaseStatement(DatabaseStatement stmt, TPGarvoriaEntity entity) {
        AppMethodBeat.i(1053);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19829, new Class[]{DatabaseStatement.class, TPGarvoriaEntity.class}).isSupported) {
            AppMethodBeat.o(1053);
            return;
        }
        // Clearing first matters because a statement can be reused. A null string below is simply
        // not bound, so without this step it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String CardName = entity.getCardName();
        if (CardName != null) {
            stmt.bindString(1, CardName);
        }
 
        String CardCode = entity.getCardCode();
        if (CardCode != null) {
            stmt.bindString(2, CardCode);
        }
        // The boolean is stored as an integer, 1 for true and 0 for false. The readers map any
        // nonzero value back to true. Rank is widened from int to long for binding.
        stmt.bindLong(3, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(4, entity.getRank());
 
        String BusinessType = entity.getBusinessType();
        if (BusinessType != null) {
            stmt.bindString(5, BusinessType);
        }
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(6, CountryCode);
        }
        AppMethodBeat.o(1053);
    }

    /**
     * Same column-to-index mapping as bindDatabaseStatement, but for the Android SQLiteStatement
     * given to bindValues(SQLiteStatement, Object). The two must change together whenever a column
     * is added or reordered.
     */
    public final void bindSqliteStatement(SQLiteStatement stmt, TPGarvoriaEntity entity) {
        AppMethodBeat.i(1054);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19830, new Class[]{SQLiteStatement.class, TPGarvoriaEntity.class}).isSupported) {
            AppMethodBeat.o(1054);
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
 
        String BusinessType = entity.getBusinessType();
        if (BusinessType != null) {
            stmt.bindString(5, BusinessType);
        }
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(6, CountryCode);
        }
        AppMethodBeat.o(1054);
    }

    /** Reads the primary key (CardCode) from the cursor. */
    public String readEntityKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1055);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19831, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1055);
            return patched;
        }
        // CardCode is the second column, so the key sits at offset + 1. For example, with offset 0
        // it reads column 1. A NULL column yields null.
        String key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        AppMethodBeat.o(1055);
        return key;
    }    

    /**
     * Builds a fresh entity from the row whose CardName column is at offset; the other five
     * columns follow it in the Properties order.
     */
    public TPGarvoriaEntity readNewEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(1056);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19832, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            TPGarvoriaEntity patched = (TPGarvoriaEntity) result.result;
            AppMethodBeat.o(1056);
            return patched;
        }
        // The string columns check isNull before reading. IsTop is read as a short, where 0 gives
        // false and any other value gives true, so a stored 1 becomes true. Rank is read as an
        // int.
        TPGarvoriaEntity entity = new TPGarvoriaEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CardName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CardCode
            cursor.getShort(offset + 2) != 0, // IsTop
            cursor.getInt(offset + 3), // Rank
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BusinessType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // CountryCode
        );
        AppMethodBeat.o(1056);
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity using the same offsets as readNewEntity;
     * readEntity(Cursor, Object, int) routes here.
     */
    public void readIntoEntity(Cursor cursor, TPGarvoriaEntity entity, int offset) {
        AppMethodBeat.i(1057);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19833, new Class[]{Cursor.class, TPGarvoriaEntity.class, int.class}).isSupported) {
            AppMethodBeat.o(1057);
            return;
        }
        entity.setCardName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCardCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsTop(cursor.getShort(offset + 2) != 0);
        entity.setRank(cursor.getInt(offset + 3));
        entity.setBusinessType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountryCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        AppMethodBeat.o(1057);
     }
    
    /**
     * The key is the CardCode string supplied by the entity, not the SQLite row id. rowId is
     * therefore ignored, the entity is not modified, and its existing CardCode is returned.
     */
    public final String updateEntityKeyAfterInsert(TPGarvoriaEntity entity, long rowId) {
        AppMethodBeat.i(1058);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19834, new Class[]{TPGarvoriaEntity.class, long.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1058);
            return patched;
        }
        String key = entity.getCardCode();
        AppMethodBeat.o(1058);
        return key;
    }
    
    public String getEntityKey(TPGarvoriaEntity entity) {
        AppMethodBeat.i(1059);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19835, new Class[]{TPGarvoriaEntity.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1059);
            return patched;
        }
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            String key = entity.getCardCode();
            AppMethodBeat.o(1059);
            return key;
        } else {
            AppMethodBeat.o(1059);
            return null;
        }
    }

    public boolean hasEntityKey(TPGarvoriaEntity entity) {
        AppMethodBeat.i(1060);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19836, new Class[]{TPGarvoriaEntity.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(1060);
            return patched;
        }
        // An entity counts as keyed only when CardCode is non-null; the other columns play no
        // part.
        boolean hasKey = entity.getCardCode() != null;
        AppMethodBeat.o(1060);
        return hasKey;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object tprailcardEntity) {
        // The cast fails with ClassCastException for any other object type; null passes the cast,
        // and getEntityKey then returns null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tprailcardEntity}, this, changeQuickRedirect, false, 19838, new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return getEntityKey((TPGarvoriaEntity)tprailcardEntity);
    }

    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object tprailcardEntity, long j) {
        // Passes the row id through unchanged, though the typed method does not use it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tprailcardEntity, new Long(j)}, this, changeQuickRedirect, false, 19839, new Class[]{Object.class, long.class});
        if (result.isSupported) {
            return result.result;
        }
        return updateEntityKeyAfterInsert((TPGarvoriaEntity)tprailcardEntity, j);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement sqlitestatement, Object tprailcardEntity) {
        // Each bindValues overload forwards to the typed binder that matches its statement type.
        if (PatchProxy.proxy(new Object[]{sqlitestatement, tprailcardEntity}, this, changeQuickRedirect, false, 19840, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindSqliteStatement(sqlitestatement, (TPGarvoriaEntity)tprailcardEntity);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement databasestatement, Object tprailcardEntity) {
        if (PatchProxy.proxy(new Object[]{databasestatement, tprailcardEntity}, this, changeQuickRedirect, false, 19841, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindDatabaseStatement(databasestatement, (TPGarvoriaEntity)tprailcardEntity);
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Object tprailcardEntity) {
        // Neither this method nor hasEntityKey checks for null, so a null argument raises
        // NullPointerException at getCardCode.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tprailcardEntity}, this, changeQuickRedirect, false, 19837, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return hasEntityKey((TPGarvoriaEntity)tprailcardEntity);
    }

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Always allocates a new entity, unlike the three-argument readEntity, which fills an
        // existing one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19844, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return result.result;
        }
        return readNewEntity(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Returns only the CardCode at offset + 1 without building an entity.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19843, new Class[]{Cursor.class, int.class});
        if (result.isSupported) {
            return result.result;
        }
        return readEntityKey(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object tprailcardEntity, int offset) {
        // Fills the caller's entity in place, so its earlier field values are all replaced by the
        // row's values.
        if (PatchProxy.proxy(new Object[]{cursor, tprailcardEntity, new Integer(offset)}, this, changeQuickRedirect, false, 19842, new Class[]{Cursor.class, Object.class, int.class}).isSupported) {
            return;
        }
        readIntoEntity(cursor, (TPGarvoriaEntity)tprailcardEntity, offset);
    }

}
