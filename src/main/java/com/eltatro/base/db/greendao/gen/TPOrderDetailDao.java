/*
 * Maps TPOrderDetail entities to the two-column SQLite table table_train_order_detail for
 * greenDAO's AbstractDao: orderId sits in the INTEGER primary key _id, and data in the TEXT column
 * DATA. The typed methods do the binding, cursor reading and key handling, while the Object-typed
 * overrides only cast and hand off to them. Column order is a shared contract: the Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind positions and the cursor offsets all
 * place orderId first and data second. Most methods first ask PatchProxy.proxy whether
 * changeQuickRedirect supplies a replacement. When result.isSupported is true they return that
 * result instead of running the body, and AppMethodBeat.i/o bracket every exit path.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.entity.TPOrderDetail;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TPOrderDetailDao extends AbstractDao {
    /**
     * The SQL in createTable and dropTable repeats this name as a literal instead of using the
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "table_train_order_detail";

    /**
     * Static and shared by all instances; it is passed into every PatchProxy.proxy call below,
     * including those from the static createTable and dropTable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each Property's ordinal equals the cursor offset its value is read from and is one less than
     * its bind position, so reordering these would misalign reads and writes.
     */
    public static class Properties {
        public static final Property Data;
        public static final Property OrderId;

        static {
            AppMethodBeat.i(66913);
            // The true flag marks orderId as the primary key, and "_id" is its column; data at
            // ordinal 1 is a plain column.
            OrderId = new Property(0, Long.class, "orderId", true, "_id");
            Data = new Property(1, String.class, "data", false, "DATA");
            AppMethodBeat.o(66913);
        }
    }

    public TPOrderDetailDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * Passes the DaoSession through to AbstractDao; the other constructor builds the DAO without a
     * session.
     */
    public TPOrderDetailDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * With ifNotExists false the statement has no IF NOT EXISTS guard, so running it against an
     * existing table makes SQLite fail. Declaring _id as INTEGER PRIMARY KEY makes it the rowid,
     * so an insert with a NULL key gets a generated id.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        AppMethodBeat.i(66914);
        // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array; a supported patch
        // skips the SQL entirely.
        if (PatchProxy.proxy(new Object[]{database, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6025, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66914);
        } else {
            database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"table_train_order_detail\" (\"_id\" INTEGER PRIMARY KEY ,\"DATA\" TEXT);");
            AppMethodBeat.o(66914);
        }
    }

    /**
     * With ifExists false, dropping a missing table is a SQLite error; with true it is a no-op.
     */
    public static void dropTable(Database database, boolean ifExists) {
        AppMethodBeat.i(66915);
        if (PatchProxy.proxy(new Object[]{database, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6026, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66915);
        } else {
            database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_train_order_detail\"");
            AppMethodBeat.o(66915);
        }
    }

    /**
     * Writes the entity into a prepared statement with 1-based positions: orderId at 1 and data at
     * 2.
     */
    public final void bindValues(DatabaseStatement stmt, TPOrderDetail entity) {
        AppMethodBeat.i(66916);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6027, new Class[]{DatabaseStatement.class, TPOrderDetail.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66916);
            return;
        }
        // Statements are reused across entities, so stale values from the previous bind must be
        // cleared. A null field is then simply left unbound, which SQLite treats as NULL; for
        // orderId that lets SQLite assign the rowid.
        stmt.clearBindings();
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId.longValue());
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        AppMethodBeat.o(66916);
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; the two must
     * stay identical in positions and null handling.
     */
    public final void bindValues(SQLiteStatement stmt, TPOrderDetail entity) {
        AppMethodBeat.i(66917);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6028, new Class[]{SQLiteStatement.class, TPOrderDetail.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66917);
            return;
        }
        stmt.clearBindings();
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId.longValue());
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        AppMethodBeat.o(66917);
    }

    /**
     * Reads the key from column offset + 0 and turns SQL NULL into a null Long rather than 0. The
     * offset lets the columns sit after others in a wider query: with offset 3, the key is read
     * from column 3.
     */
    public Long readKey_2(Cursor cursor, int offset) {
        AppMethodBeat.i(66918);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6029, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(66918);
            return patched;
        }
        Long orderId = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        AppMethodBeat.o(66918);
        return orderId;
    }

    /**
     * Builds a new entity from columns offset and offset + 1, in the order the TPOrderDetail
     * constructor takes them (orderId, then data). NULL columns become null fields.
     */
    public TPOrderDetail readEntity_2(Cursor cursor, int offset) {
        AppMethodBeat.i(66919);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6030, new Class[]{Cursor.class, Integer.TYPE}, TPOrderDetail.class);
        if (result.isSupported) {
            TPOrderDetail patched = (TPOrderDetail) result.result;
            AppMethodBeat.o(66919);
            return patched;
        }
        TPOrderDetail detail = new TPOrderDetail(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        AppMethodBeat.o(66919);
        return detail;
    }

    /**
     * Overwrites an existing entity in place from the same two columns, so a NULL column clears
     * the field rather than keeping the old value.
     */
    public void readEntity(Cursor cursor, TPOrderDetail entity, int offset) {
        AppMethodBeat.i(66920);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6031, new Class[]{Cursor.class, TPOrderDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66920);
            return;
        }
        entity.setOrderId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        AppMethodBeat.o(66920);
    }

    /**
     * Stores the rowid SQLite reported for the insert as the entity's key and returns it boxed.
     * For example, rowId 42 sets orderId to 42 and returns 42L, so an entity inserted with a null
     * key carries its generated id afterwards.
     */
    public final Long updateKeyAfterInsert(TPOrderDetail entity, long rowId) {
        AppMethodBeat.i(66921);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6032, new Class[]{TPOrderDetail.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(66921);
            return patched;
        }
        entity.setOrderId(rowId);
        Long key = Long.valueOf(rowId);
        AppMethodBeat.o(66921);
        return key;
    }

    /**
     * A null entity yields null instead of throwing; otherwise the current orderId is returned,
     * which is null for an entity not yet given a key.
     */
    public Long getKey(TPOrderDetail entity) {
        AppMethodBeat.i(66922);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6033, new Class[]{TPOrderDetail.class}, Long.class);
        if (result.isSupported) {
            Long patched = (Long) result.result;
            AppMethodBeat.o(66922);
            return patched;
        } else if (entity != null) {
            Long orderId = entity.getOrderId();
            AppMethodBeat.o(66922);
            return orderId;
        } else {
            AppMethodBeat.o(66922);
            return null;
        }
    }

    /**
     * True only when orderId is set. A fresh entity whose key will come from the insert reports
     * false.
     */
    public boolean hasKey(TPOrderDetail entity) {
        AppMethodBeat.i(66923);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6034, new Class[]{TPOrderDetail.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(66923);
            return booleanValue;
        }
        boolean hasKey = entity.getOrderId() != null;
        AppMethodBeat.o(66923);
        return hasKey;
    }

    /**
     * Tells AbstractDao that instances can be updated in place, which the setter-based readEntity
     * and updateKeyAfterInsert support.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Bridge for AbstractDao's untyped API: the cast throws ClassCastException for anything that
     * is not a TPOrderDetail. The typed method then runs its own proxy check as well.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(Object entity) {
        AppMethodBeat.i(66924);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6035, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(66924);
            return booleanValue;
        }
        boolean hasKey = hasKey((TPOrderDetail) entity);
        AppMethodBeat.o(66924);
        return hasKey;
    }

    /**
     * Casts and delegates to the typed getKey, so a null entity still yields null.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Object getKey(Object entity) {
        AppMethodBeat.i(66925);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6036, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(66925);
            return patched;
        }
        Long key = getKey((TPOrderDetail) entity);
        AppMethodBeat.o(66925);
        return key;
    }

    /**
     * Casts and delegates so the rowid is written back onto the entity before the key is returned.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        AppMethodBeat.i(66926);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6037, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(66926);
            return patched;
        }
        Long updateKeyAfterInsert = updateKeyAfterInsert((TPOrderDetail) entity, rowId);
        AppMethodBeat.o(66926);
        return updateKeyAfterInsert;
    }

    /**
     * Casts and delegates to the typed SQLiteStatement binding.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(SQLiteStatement stmt, Object entity) {
        AppMethodBeat.i(66927);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6038, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66927);
        } else {
            bindValues(stmt, (TPOrderDetail) entity);
            AppMethodBeat.o(66927);
        }
    }

    /**
     * Casts and delegates to the typed DatabaseStatement binding.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(DatabaseStatement stmt, Object entity) {
        AppMethodBeat.i(66928);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6039, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66928);
        } else {
            bindValues(stmt, (TPOrderDetail) entity);
            AppMethodBeat.o(66928);
        }
    }

    /**
     * Casts and delegates to the in-place readEntity, keeping the same offset.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, Object entity, int offset) {
        AppMethodBeat.i(66929);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6040, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66929);
        } else {
            readEntity(cursor, (TPOrderDetail) entity, offset);
            AppMethodBeat.o(66929);
        }
    }

    /**
     * Returns readKey_2's Long through the Object-typed signature that AbstractDao calls.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Object readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(66930);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6041, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(66930);
            return patched;
        }
        Long orderId = readKey_2(cursor, offset);
        AppMethodBeat.o(66930);
        return orderId;
    }

    /**
     * Returns a newly built entity from readEntity_2; use the three-argument readEntity to refill
     * an existing instance instead.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Object readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(66931);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6042, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(66931);
            return patched;
        }
        TPOrderDetail detail = readEntity_2(cursor, offset);
        AppMethodBeat.o(66931);
        return detail;
    }
}
