/*
 * Converts PalGarvoriaModel objects to and from rows of the "Garvoria" table for greenDAO, with
 * six columns whose order is fixed by Properties. Inserts and updates always bind id at index 1
 * and orders at index 6, and bind the four string columns only when they are non-null. Reads take
 * columns offset+0 to offset+5 from a Cursor into a new or existing entity. After an insert,
 * updateKeyAfterInsert writes the row id back into the entity, which is how a new object learns
 * its key. The Object-typed overrides at the end cast and delegate to the typed methods, and each
 * layer has its own patch check.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalGarvoriaModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

/**
 * Maps PalGarvoriaModel to the "Garvoria" table, keyed by a primitive long id. Each method first
 * passes its call to PatchProxy and skips its own body when a patch claims the call.
 * AppMethodBeat.i and AppMethodBeat.o are paired on every return path with matching ids.
 */
public class PalGarvoriaModelDao extends AbstractDao {
    /**
     * Static patch lookup passed to every PatchProxy.proxy call below, so one value covers all
     * instances of this DAO.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the backing table used for this entity's rows.
     */
    public static final String TABLENAME = "Garvoria";

    /**
     * The property with ordinal n maps to cursor column offset+n and bind index n+1. Id is ordinal
     * 0 and the only primary key, and its Long.TYPE type makes the key a primitive long.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property CardCode;
        public static final Property CardName;
        public static final Property CardTag;
        public static final Property Business;
        public static final Property Orders;

        static {
            AppMethodBeat.i(1001);
            Id = new Property(0, Long.TYPE, "id", true, "id");
            // Unlike the Version table, these stored column names are the same as the Java
            // property names.
            CardCode = new Property(1, String.class, "cardCode", false, "cardCode");
            CardName = new Property(2, String.class, "cardName", false, "cardName");
            CardTag = new Property(3, String.class, "cardTag", false, "cardTag");
            Business = new Property(4, String.class, "business", false, "business");
            // orders is a primitive int, so it is written on every bind, with no null case.
            Orders = new Property(5, Integer.TYPE, "orders", false, "orders");
            AppMethodBeat.o(1001);
        }
    }

    public PalGarvoriaModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds all six columns of a reused native statement. clearBindings runs first so a null
     * cardCode, cardName, cardTag or business stays NULL rather than keeping the last entity's
     * value. Example: id 5, cardCode "c", other strings null and orders 2 binds 1=5, 2="c" and
     * 6=2, and leaves 3 to 5 NULL.
     */
    public final void bindSqliteValues(SQLiteStatement stmt, PalGarvoriaModel entity) {
        AppMethodBeat.i(1003);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19743, new Class[]{SQLiteStatement.class, PalGarvoriaModel.class}).isSupported) {
            AppMethodBeat.o(1003);
            return;
        }
        stmt.clearBindings();
        // The long id has no null state, so slot 1 is set on every call.
        stmt.bindLong(1, entity.getId());
        String cardCode = entity.getCardCode();
        if (cardCode != null) {
            stmt.bindString(2, cardCode);
        }
        String cardName = entity.getCardName();
        if (cardName != null) {
            stmt.bindString(3, cardName);
        }
        String cardTag = entity.getCardTag();
        if (cardTag != null) {
            stmt.bindString(4, cardTag);
        }
        String business = entity.getBusiness();
        if (business != null) {
            stmt.bindString(5, business);
        }
        stmt.bindLong(6, (long) entity.getOrders());
        AppMethodBeat.o(1003);
    }

    /**
     * Mirror of bindSqliteValues for the DatabaseStatement wrapper; keep the two in step so both
     * paths store the same row.
     */
    public final void bindDatabaseValues(DatabaseStatement stmt, PalGarvoriaModel entity) {
        AppMethodBeat.i(1002);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19742, new Class[]{DatabaseStatement.class, PalGarvoriaModel.class}).isSupported) {
            AppMethodBeat.o(1002);
            return;
        }
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String cardCode = entity.getCardCode();
        if (cardCode != null) {
            stmt.bindString(2, cardCode);
        }
        String cardName = entity.getCardName();
        if (cardName != null) {
            stmt.bindString(3, cardName);
        }
        String cardTag = entity.getCardTag();
        if (cardTag != null) {
            stmt.bindString(4, cardTag);
        }
        String business = entity.getBusiness();
        if (business != null) {
            stmt.bindString(5, business);
        }
        stmt.bindLong(6, (long) entity.getOrders());
        AppMethodBeat.o(1002);
    }

    /**
     * Boxes the long at offset. There is no isNull check, so the returned key is never null.
     */
    public Long readIdKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1004);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19744, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            Long l = (Long) result.result;
            AppMethodBeat.o(1004);
            return l;
        }
        Long valueOf = Long.valueOf(cursor.getLong(offset + 0));
        AppMethodBeat.o(1004);
        return valueOf;
    }

    /**
     * Creates an entity from columns offset+0 to offset+5: id and orders through getLong and
     * getInt, and the four strings as null when their column is NULL. With offset 0, orders is
     * column 5; with offset 6, it is column 11.
     */
    public PalGarvoriaModel readModel(Cursor cursor, int offset) {
        AppMethodBeat.i(1005);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19745, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            PalGarvoriaModel model = (PalGarvoriaModel) result.result;
            AppMethodBeat.o(1005);
            return model;
        }
        PalGarvoriaModel entity = new PalGarvoriaModel(cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.getInt(offset + 5));
        AppMethodBeat.o(1005);
        return entity;
    }

    /**
     * Same layout as readModel, but writes into an existing entity, so changing one means changing
     * the other.
     */
    public void readEntity(Cursor cursor, PalGarvoriaModel entity, int offset) {
        AppMethodBeat.i(1006);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19746, new Class[]{Cursor.class, PalGarvoriaModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(1006);
            return;
        }
        entity.setId(cursor.getLong(offset + 0));
        entity.setCardCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiness(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrders(cursor.getInt(offset + 5));
        AppMethodBeat.o(1006);
    }

    /**
     * Takes the given row id as the new key: it stores it in the entity's id and returns it boxed.
     * After an insert that yields rowId 42, entity.getId() gives 42 and the reported key is 42L.
     */
    public final Long updateKeyAfterInsert(PalGarvoriaModel entity, long rowId) {
        AppMethodBeat.i(1007);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19747, new Class[]{PalGarvoriaModel.class, Long.TYPE});
        if (result.isSupported) {
            Long l = (Long) result.result;
            AppMethodBeat.o(1007);
            return l;
        }
        entity.setId(rowId);
        Long valueOf = Long.valueOf(rowId);
        AppMethodBeat.o(1007);
        return valueOf;
    }

    /**
     * Returns the entity's id, or null only when obj itself is null.
     */
    public Long getIdKey(PalGarvoriaModel obj) {
        AppMethodBeat.i(1008);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19748, new Class[]{PalGarvoriaModel.class});
        if (result.isSupported) {
            Long l = (Long) result.result;
            AppMethodBeat.o(1008);
            return l;
        } else if (obj != null) {
            Long id = obj.getId();
            AppMethodBeat.o(1008);
            return id;
        } else {
            AppMethodBeat.o(1008);
            return null;
        }
    }

    // The key is a primitive long, so whether an entity has one cannot be answered.
    public boolean hasIdKey(PalGarvoriaModel entity) {
        AppMethodBeat.i(1009);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19749, new Class[]{PalGarvoriaModel.class});
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(1009);
            return booleanValue;
        }
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Unsupported for entities with a non-null key");
        // AppMethodBeat.o runs before the throw so the trace opened for this call is also closed
        // on this path.
        AppMethodBeat.o(1009);
        throw unsupportedOperationException;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * greenDAO's hook for native statements. The cast needs a PalGarvoriaModel, and the patch
     * check here is separate from the one in bindSqliteValues.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19753, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindSqliteValues(stmt, (PalGarvoriaModel) entity);
    }

    /**
     * DatabaseStatement hook, delegating to bindDatabaseValues.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19754, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindDatabaseValues(stmt, (PalGarvoriaModel) entity);
    }

    /**
     * Forwards the row id j to the typed method, which also stores it in obj's id.
     */
    @Override
    public Object updateKeyAfterInsert(Object obj, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, new Long(j)}, this, changeQuickRedirect, false, 19752, new Class[]{Object.class, Long.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        Object updateKeyAfterInsert = updateKeyAfterInsert((PalGarvoriaModel) obj, j);
        return updateKeyAfterInsert;
    }

    /**
     * Forwards to getIdKey; a null obj yields a null key.
     */
    @Override
    public Object getKey(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19751, new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        Long idKey = getIdKey((PalGarvoriaModel) obj);
        return idKey;
    }

    /**
     * Forwards to hasIdKey, so unless a patch answers, a hasKey call ends in
     * UnsupportedOperationException.
     */
    @Override
    public boolean hasKey(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19750, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean hasIdKey = hasIdKey((PalGarvoriaModel) obj);
        return hasIdKey;
    }

    /**
     * Reads the key at offset i, the same offset readEntity uses.
     */
    @Override
    public Object readKey(Cursor cursor, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(i)}, this, changeQuickRedirect, false, 19756, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        Long readKey = readIdKey(cursor, i);
        return readKey;
    }

    /**
     * Builds a new entity through readModel.
     */
    @Override
    public Object readEntity(Cursor cursor, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(i)}, this, changeQuickRedirect, false, 19757, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        PalGarvoriaModel readEntity = readModel(cursor, i);
        return readEntity;
    }

    /**
     * The cast makes the call resolve to the typed readEntity overload, which refills obj in
     * place, instead of recursing into this one.
     */
    @Override
    public void readEntity(Cursor cursor, Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{cursor, obj, new Integer(i)}, this, changeQuickRedirect, false, 19755, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
            return;
        }
        readEntity(cursor, (PalGarvoriaModel) obj, i);
    }
}
