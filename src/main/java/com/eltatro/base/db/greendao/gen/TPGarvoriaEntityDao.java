/*
 * Maps TPGarvoriaEntity objects to rows of a six-column table through greenDAO, keyed by the
 * CardCode string. The Properties ordinals fix the column order, and the other methods depend on
 * it: bindValues writes the fields to statement slots 1 to 6, while readKey and both readEntity
 * forms read the same columns at cursor offset plus 0 to 5. Most methods first ask the Robust
 * PatchProxy whether an installed patch handles the call, and return the patch's result if it
 * does. They wrap their work in paired AppMethodBeat enter and exit calls that use one id per
 * method on every return path.
 */
package com.eltatro.base.db.greendao.gen;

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

/**
 * DAO for table "tp_rail_card_update_record".
*/
public class TPGarvoriaEntityDao extends AbstractDao<TPGarvoriaEntity, String> {

    public static final String TABLENAME = "tp_rail_card_update_record";
    /**
     * Static hook passed to every PatchProxy call in this class; a patch set here can take over
     * the guarded methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
            // The first Property argument is the column ordinal. It must equal the cursor offset
            // used in readEntity and be one less than the slot used in bindValues. Only CardCode
            // is flagged as primary key, so the key sits in the second column rather than the
            // first.
            AppMethodBeat.i(66932);
            CardName = new Property(0, String.class, "CardName", false, "CardName");
            CardCode = new Property(1, String.class, "CardCode", true, "CardCode");
            // IsTop is a boolean but is stored as an integer 1 or 0; see bindValues and
            // readEntity.
            IsTop = new Property(2, boolean.class, "IsTop", false, "IsTop");
            Rank = new Property(3, int.class, "Rank", false, "Rank");
            BusinessType = new Property(4, String.class, "BusinessType", false, "BusinessType");
            CountryCode = new Property(5, String.class, "CountryCode", false, "CountryCode");
            AppMethodBeat.o(66932);
        }
    }

    public TPGarvoriaEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TPGarvoriaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TPGarvoriaEntity entity) {
        AppMethodBeat.i(66933);
        // When the proxy reports the call as supported, the patch has done the work, so the method
        // leaves after its exit marker without binding anything.
        if(PatchProxy.proxy(new Object[]{stmt,entity},this,changeQuickRedirect,false,6043, new Class[]{DatabaseStatement.class,TPGarvoriaEntity.class},Void.TYPE).isSupported){
            AppMethodBeat.o(66933);
            return;
        }
        // Clearing first resets every slot to NULL. A null string field below is then skipped and
        // written as NULL, instead of keeping a value from an earlier bind of the same reused
        // statement.
        stmt.clearBindings();
 
        String CardName = entity.getCardName();
        if (CardName != null) {
            stmt.bindString(1, CardName);
        }
 
        String CardCode = entity.getCardCode();
        if (CardCode != null) {
            stmt.bindString(2, CardCode);
        }
        // True binds 1 and false binds 0; readEntity turns any nonzero stored value back into
        // true.
        stmt.bindLong(3, entity.getIsTop() ? 1L: 0L);
        // Rank is an int widened to long, so every int value fits the slot.
        stmt.bindLong(4, entity.getRank());
 
        String BusinessType = entity.getBusinessType();
        if (BusinessType != null) {
            stmt.bindString(5, BusinessType);
        }
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(6, CountryCode);
        }
        AppMethodBeat.o(66933);
    }

    /**
     * Binds slot for slot exactly like the DatabaseStatement overload, but for the platform
     * SQLiteStatement; a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TPGarvoriaEntity entity) {
        AppMethodBeat.i(66934);
        if(PatchProxy.proxy(new Object[]{stmt,entity},this,changeQuickRedirect,false,6044, new Class[]{SQLiteStatement.class,TPGarvoriaEntity.class},Void.TYPE).isSupported){
            AppMethodBeat.o(66934);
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
        AppMethodBeat.o(66934);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Every column has a setter, which the three-argument readEntity uses to refill an
        // existing object, so entities are reported as updateable.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(66935);
        // A patch result replaces the column read and is returned after a cast to String.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)},this,changeQuickRedirect,false,6045, new Class[]{Cursor.class, Integer.TYPE},String.class);
        if(result.isSupported){
            String patched = (String) result.result;
            AppMethodBeat.o(66935);
            return patched;
        }
        // The key is CardCode, the second column, hence offset + 1; for a row starting at offset 0
        // this reads cursor column 1. A NULL column gives a null key.
        String key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        AppMethodBeat.o(66935);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public TPGarvoriaEntity readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(66936);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)},this,changeQuickRedirect,false,6046, new Class[]{Cursor.class, Integer.TYPE},TPGarvoriaEntity.class);
        if(result.isSupported){
            TPGarvoriaEntity patched = (TPGarvoriaEntity) result.result;
            AppMethodBeat.o(66936);
            return patched;
        }
        // Builds a new entity from six consecutive columns starting at offset, in Properties
        // ordinal order. String columns that are NULL become null fields, and IsTop is true for
        // any nonzero stored value.
        TPGarvoriaEntity entity = new TPGarvoriaEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CardName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CardCode
            cursor.getShort(offset + 2) != 0, // IsTop
            cursor.getInt(offset + 3), // Rank
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BusinessType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // CountryCode
        );
        AppMethodBeat.o(66936);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TPGarvoriaEntity entity, int offset) {
        AppMethodBeat.i(66937);
        if(PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)},this,changeQuickRedirect,false,6047, new Class[]{Cursor.class, TPGarvoriaEntity.class, Integer.TYPE},Void.TYPE).isSupported){
            AppMethodBeat.o(66937);
            return;
        }
        // Refills an existing entity, key included, with the same column mapping as the
        // two-argument readEntity, so the two must change together.
        entity.setCardName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCardCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsTop(cursor.getShort(offset + 2) != 0);
        entity.setRank(cursor.getInt(offset + 3));
        entity.setBusinessType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountryCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        AppMethodBeat.o(66937);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(TPGarvoriaEntity entity, long rowId) {
        // rowId is ignored because the key is the CardCode string, not the SQLite row id. The
        // CardCode already on the entity is returned unchanged.
        AppMethodBeat.i(66938);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)},this,changeQuickRedirect,false,6048, new Class[]{TPGarvoriaEntity.class, Long.TYPE},String.class);
        if(result.isSupported){
            String patched = (String) result.result;
            AppMethodBeat.o(66938);
            return patched;
        }
        // Unsupported or missing PK type
        String key = entity.getCardCode();
        AppMethodBeat.o(66938);
        return key;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TPGarvoriaEntity entity) {
        AppMethodBeat.i(66939);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect,false,6049, new Class[]{TPGarvoriaEntity.class},String.class);
        if(result.isSupported){
            String patched = (String) result.result;
            AppMethodBeat.o(66939);
            return patched;
        }
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            String key = entity.getCardCode();
            AppMethodBeat.o(66939);
            return key;
        } else {
            AppMethodBeat.o(66939);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TPGarvoriaEntity entity) {
        AppMethodBeat.i(66940);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity},this,changeQuickRedirect,false,6050, new Class[]{TPGarvoriaEntity.class},Boolean.TYPE);
        if(result.isSupported){
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(66940);
            return patched;
        }
        // An entity counts as keyed as soon as CardCode is non-null, whether or not a row with
        // that code exists in the table.
        boolean hasKey = entity.getCardCode() != null;
        AppMethodBeat.o(66940);
        return hasKey;
    }
    
}
