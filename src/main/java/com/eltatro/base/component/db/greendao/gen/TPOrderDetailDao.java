/*
 * Maps KeyValue objects to the SQLite table table_train_order_detail through greenDAO's
 * AbstractDao, storing a Long key in the _id column and a text value in DATA. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indices and the cursor offsets all
 * follow one order: key first, data second. Because _id is an INTEGER PRIMARY KEY, SQLite can
 * assign the key on insert, and keyAfterInsert copies that row id back into the entity. The
 * untyped AbstractDao overrides cast to KeyValue and call the typed helpers, and each method
 * returns the PatchProxy result instead when the proxy reports support.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.KeyValue;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

public class TPOrderDetailDao extends AbstractDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same name is spelled out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "table_train_order_detail";

    public static class Properties {

        public final static Property OrderId;
        public final static Property Data;

        static {
            AppMethodBeat.i(1041);
            // The key property is named orderId but maps to the _id column and is read and written
            // through KeyValue's getKey and setKey.
            OrderId = new Property(0, Long.class, "orderId", true, "_id");
            Data = new Property(1, String.class, "data", false, "DATA");
            AppMethodBeat.o(1041);
        }

    }


    public TPOrderDetailDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(1042);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19811, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1042);
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id stand for SQLite's rowid, so an insert with a NULL key
        // gets a fresh id; DATA has no NOT NULL, so a null value is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"table_train_order_detail\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: orderId
                "\"DATA\" TEXT);"); // 1: data
        AppMethodBeat.o(1042);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(1043);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19812, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1043);
            return;
        }
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_train_order_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(1043);
    }

    /**
     * Binds the key to parameter 1 and the data to parameter 2, matching the column order in
     * createTable.
     */
    public final void bindModelStatement(DatabaseStatement stmt, KeyValue entity) {
        AppMethodBeat.i(1044);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19813, new Class[]{DatabaseStatement.class, KeyValue.class}).isSupported) {
            AppMethodBeat.o(1044);
            return;
        }
        // Clears earlier bindings first so that a field skipped for being null becomes NULL rather
        // than keeping the last entity's value in a reused statement.
        stmt.clearBindings();

        Long orderId = entity.getKey();
        // A null key leaves parameter 1 NULL, which on insert lets SQLite choose the row id.
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }

        String data = entity.getValue();
        if (data != null) {
            stmt.bindString(2, data);
        }
        AppMethodBeat.o(1044);
    }

    /**
     * Binds as bindModelStatement does but on Android's SQLiteStatement; keep the two in step.
     */
    public final void bindModel(SQLiteStatement stmt, KeyValue entity) {
        AppMethodBeat.i(1045);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19814, new Class[]{SQLiteStatement.class, KeyValue.class}).isSupported) {
            AppMethodBeat.o(1045);
            return;
        }
        stmt.clearBindings();

        Long orderId = entity.getKey();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }

        String data = entity.getValue();
        if (data != null) {
            stmt.bindString(2, data);
        }
        AppMethodBeat.o(1045);
    }

    public Long readOrderIdKey(Cursor cursor, int offset) {
        AppMethodBeat.i(1046);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19815, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            Long result = (Long) proxy.result;
            AppMethodBeat.o(1046);
            return result;
        }
        // Boxing into Long keeps SQL NULL distinct from 0; with offset 2 the key is read from
        // column 2.
        Long orderIdLong = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        AppMethodBeat.o(1046);
        return orderIdLong;
    }

    public KeyValue readModelFromCursor(Cursor cursor, int offset) {
        AppMethodBeat.i(1047);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19816, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            KeyValue result = (KeyValue) proxy.result;
            AppMethodBeat.o(1047);
            return result;
        }
        // Either column may be NULL: the key then becomes null rather than 0, and the data a null
        // String.
        KeyValue entity = new KeyValue(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // orderId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // data
        );
        AppMethodBeat.o(1047);
        return entity;
    }

    /**
     * Refills an existing KeyValue, key included, from columns offset and offset+1.
     */
    public void readModelFields(Cursor cursor, KeyValue entity, int offset) {
        AppMethodBeat.i(1048);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19817, new Class[]{Cursor.class, KeyValue.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(1048);
            return;
        }
        entity.setKey(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        AppMethodBeat.o(1048);
    }

    public final Long keyAfterInsert(KeyValue entity, long rowId) {
        AppMethodBeat.i(1049);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19818, new Class[]{KeyValue.class, Long.TYPE});
        if (proxy.isSupported) {
            Long result = (Long) proxy.result;
            AppMethodBeat.o(1049);
            return result;
        }
        // Writes the id SQLite assigned back into the entity so later updates and deletes match
        // its row; inserting KeyValue(null, data) into an empty table gives rowId 1, so the key
        // becomes 1 and 1 is returned. A key the caller already set equals the rowid, since _id is
        // the rowid.
        entity.setKey(rowId);
        Long l = rowId;
        AppMethodBeat.o(1049);
        return l;
    }

    public Long getOrderIdKey(KeyValue entity) {
        AppMethodBeat.i(1050);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19819, new Class[]{KeyValue.class});
        if (proxy.isSupported) {
            Long result = (Long) proxy.result;
            AppMethodBeat.o(1050);
            return result;
        }
        // A null entity gives null instead of throwing.
        if (entity != null) {
            Long key = entity.getKey();
            AppMethodBeat.o(1050);
            return key;
        }
        AppMethodBeat.o(1050);
        return null;
    }

    public boolean hasOrderId(KeyValue entity) {
        AppMethodBeat.i(1051);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19820, new Class[]{KeyValue.class});
        if (proxy.isSupported) {
            boolean booleanValue = (Boolean) proxy.result;
            AppMethodBeat.o(1051);
            return booleanValue;
        }
        // True only once the key is set, by the caller, by an insert through keyAfterInsert or by
        // loading; a null entity throws NullPointerException.
        boolean isOrderId = entity.getKey() != null;
        AppMethodBeat.o(1051);
        return isOrderId;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * This and the overrides below take Object because AbstractDao is used without type arguments;
     * any argument that is not a KeyValue fails with ClassCastException at the cast.
     */
    @Override
    public Object getKey(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19822, new Class[]{Object.class});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return getOrderIdKey((KeyValue) obj);
    }

    /**
     * AbstractDao calls this after an insert with the row id SQLite returned, which keyAfterInsert
     * stores in the entity.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19823, new Class[]{Object.class, Long.TYPE});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return keyAfterInsert((KeyValue) entity, rowId);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19824, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindModel(stmt, (KeyValue) entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19825, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindModelStatement(stmt, (KeyValue) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19821, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return hasOrderId((KeyValue) entity);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19826, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
            return;
        }
        readModelFields(cursor, (KeyValue) entity, offset);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19827, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readOrderIdKey(cursor, offset);
    }

    /**
     * Builds a new KeyValue, whereas the three-argument readEntity refills an existing one.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19828, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readModelFromCursor(cursor, offset);
    }
}
