/*
 * Maps TPMemberModel objects to rows of the SQLite table table_member_info through greenDAO's
 * AbstractDao, with the email text as primary key. The static Properties describe seven columns in
 * a fixed order, and createTable, the bind methods and the cursor readers all rely on that same
 * order: schema column i is property ordinal i, statement parameter i+1 and cursor column
 * offset+i. The untyped AbstractDao overrides at the bottom cast their Object arguments to
 * TPMemberModel and hand off to the typed helpers above them. Each method first calls
 * PatchProxy.proxy, and when that reports the call as supported it returns the proxy's result and
 * skips its own body.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPMemberModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

public class TPMemberModelDao extends AbstractDao {
    /**
     * Passed to every PatchProxy.proxy call in this class, in the static methods and the instance
     * methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same table name is written out literally in createTable and dropTable, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "table_member_info";

    public static class Properties {

        /**
         * Each Property records ordinal, Java type, property name, primary-key flag and column
         * name; only Email is flagged as key, matching the PRIMARY KEY in createTable.
         */
        public final static Property Email;
        public final static Property MemberLevel;
        public final static Property OriginalPoints;
        public final static Property CurrentPoints;
        public final static Property StartDate;
        public final static Property ExpirationDate;
        public final static Property PremiumMemberThreshold;

        static {
            // AppMethodBeat.i and .o bracket this initialiser as they bracket every method body
            // below; each early return calls .o with the same number before leaving.
            AppMethodBeat.i(1030);
            Email = new Property(0, String.class, "email", true, "EMAIL");
            // The int-typed properties map to INTEGER NOT NULL columns, which is why the readers
            // call getInt with no null check.
            MemberLevel = new Property(1, int.class, "memberLevel", false, "MEMBER_LEVEL");
            OriginalPoints = new Property(2, int.class, "originalPoints", false, "ORIGINAL_POINTS");
            CurrentPoints = new Property(3, int.class, "currentPoints", false, "CURRENT_POINTS");
            StartDate = new Property(4, String.class, "startDate", false, "START_DATE");
            ExpirationDate = new Property(5, String.class, "expirationDate", false, "EXPIRATION_DATE");
            PremiumMemberThreshold = new Property(6, int.class, "premiumMemberThreshold", false, "PREMIUM_MEMBER_THRESHOLD");
            AppMethodBeat.o(1030);
        }

    }


    /**
     * The config and session supply the database and statements to AbstractDao; the constructor
     * only passes them up.
     */
    public TPMemberModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(1031);
        // The boolean travels to the proxy as a Byte, 1 for true and 0 for false; when the proxy
        // reports support, no table is created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19793, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1031);
            return;
        }
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so a second
        // call on an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the bind and read indices;
        // START_DATE and EXPIRATION_DATE are the only columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"table_member_info\" (" +
                "\"EMAIL\" TEXT PRIMARY KEY NOT NULL ," + // 0: email
                "\"MEMBER_LEVEL\" INTEGER NOT NULL ," + // 1: member_level
                "\"ORIGINAL_POINTS\" INTEGER NOT NULL ," + // 2: original_points
                "\"CURRENT_POINTS\" INTEGER NOT NULL ," + // 3: current_points
                "\"START_DATE\" TEXT," + // 4: start_date
                "\"EXPIRATION_DATE\" TEXT," + // 5: expiration_date
                "\"PREMIUM_MEMBER_THRESHOLD\" INTEGER NOT NULL );"); // 6: premium_member_threshold
        AppMethodBeat.o(1031);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(1032);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19794, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1032);
            return;
        }
        // With ifExists false, dropping a missing table makes execSQL fail; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_member_info\"";
        db.execSQL(sql);
        AppMethodBeat.o(1032);
    }

    /**
     * Fills the 1-based parameters of an insert or update statement in column order: email 1,
     * member level 2, original points 3, current points 4, start date 5, expiration date 6,
     * threshold 7.
     */
    public final void bindModelStatement(DatabaseStatement stmt, TPMemberModel entity) {
        AppMethodBeat.i(1033);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19795, new Class[]{DatabaseStatement.class, TPMemberModel.class}).isSupported) {
            AppMethodBeat.o(1033);
            return;
        }
        // Clearing first matters when a statement is reused: a string parameter skipped for a null
        // field would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        String email = entity.getEmail();
        // A null email leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
        // insert, so the email must be set before saving.
        if (email != null) {
            stmt.bindString(1, email);
        }
        // The int getters widen to long for bindLong, so no range is lost.
        stmt.bindLong(2, entity.getMemberLevel());
        stmt.bindLong(3, entity.getOriginalPoints());
        stmt.bindLong(4, entity.getCurrentPoints());

        String start_date = entity.getStartDate();
        if (start_date != null) {
            stmt.bindString(5, start_date);
        }

        String expiration_date = entity.getExpirationDate();
        if (expiration_date != null) {
            stmt.bindString(6, expiration_date);
        }
        stmt.bindLong(7, entity.getPremiumMemberThreshold());
        AppMethodBeat.o(1033);
    }

    /**
     * Binds exactly as bindModelStatement does but on Android's SQLiteStatement; both must change
     * together whenever a column changes.
     */
    public final void bindModel(SQLiteStatement stmt, TPMemberModel entity) {
        AppMethodBeat.i(1034);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19796, new Class[]{SQLiteStatement.class, TPMemberModel.class}).isSupported) {
            AppMethodBeat.o(1034);
            return;
        }
        stmt.clearBindings();

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(1, email);
        }
        stmt.bindLong(2, entity.getMemberLevel());
        stmt.bindLong(3, entity.getOriginalPoints());
        stmt.bindLong(4, entity.getCurrentPoints());

        String start_date = entity.getStartDate();
        if (start_date != null) {
            stmt.bindString(5, start_date);
        }

        String expiration_date = entity.getExpirationDate();
        if (expiration_date != null) {
            stmt.bindString(6, expiration_date);
        }
        stmt.bindLong(7, entity.getPremiumMemberThreshold());
        AppMethodBeat.o(1034);
    }

    /**
     * Reads only the key column, giving null for a NULL cell; readKey delegates here.
     */
    public String readEmail(Cursor cursor, int offset) {
        AppMethodBeat.i(1035);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19797, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(1035);
            return result;
        }
        // offset lets the entity's columns start partway through the row, as when a query selects
        // other columns first; with offset 3 the email is read from column 3.
        String emailStr = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(1035);
        return emailStr;
    }

    /**
     * Builds a new entity from seven consecutive cursor columns; with offset 3, member level comes
     * from column 4 and the threshold from column 9.
     */
    public TPMemberModel readModelFromCursor(Cursor cursor, int offset) {
        AppMethodBeat.i(1036);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19798, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            TPMemberModel result = (TPMemberModel) proxy.result;
            AppMethodBeat.o(1036);
            return result;
        }
        // The NOT NULL integer columns are read with getInt directly, while the three text columns
        // turn SQL NULL into a Java null.
        TPMemberModel entity = new TPMemberModel(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // email
                cursor.getInt(offset + 1), // member_level
                cursor.getInt(offset + 2), // original_points
                cursor.getInt(offset + 3), // current_points
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start_date
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expiration_date
                cursor.getInt(offset + 6) // premium_member_threshold
        );
        AppMethodBeat.o(1036);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, the email key included, so the same object is
     * refreshed in place rather than replaced.
     */
    public void readModelFields(Cursor cursor, TPMemberModel entity, int offset) {
        AppMethodBeat.i(1037);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19799, new Class[]{Cursor.class, TPMemberModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(1037);
            return;
        }
        entity.setEmail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberLevel(cursor.getInt(offset + 1));
        entity.setOriginalPoints(cursor.getInt(offset + 2));
        entity.setCurrentPoints(cursor.getInt(offset + 3));
        entity.setStartDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpirationDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPremiumMemberThreshold(cursor.getInt(offset + 6));
        AppMethodBeat.o(1037);
    }

    /**
     * The rowId from the insert is ignored: the key is the email text the entity already carries,
     * so that is returned unchanged.
     */
    public final String keyAfterInsert(TPMemberModel entity, long rowId) {
        AppMethodBeat.i(1038);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19800, new Class[]{TPMemberModel.class, Long.TYPE});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(1038);
            return result;
        }
        String email = entity.getEmail();
        AppMethodBeat.o(1038);
        return email;
    }

    /**
     * Returns null for a null entity instead of throwing, unlike hasEmail.
     */
    public String getEmailKey(TPMemberModel entity) {
        AppMethodBeat.i(1039);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19801, new Class[]{TPMemberModel.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(1039);
            return result;
        }
        if (entity != null) {
            String email = entity.getEmail();
            AppMethodBeat.o(1039);
            return email;
        }
        AppMethodBeat.o(1039);
        return null;
    }

    public boolean hasEmail(TPMemberModel entity) {
        AppMethodBeat.i(1040);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19802, new Class[]{TPMemberModel.class});
        if (proxy.isSupported) {
            boolean booleanValue = (Boolean) proxy.result;
            AppMethodBeat.o(1040);
            return booleanValue;
        }
        // A null entity here throws NullPointerException, so callers must pass a real entity.
        boolean isEmail = entity.getEmail() != null;
        AppMethodBeat.o(1040);
        return isEmail;
    }

    /**
     * Returns true, telling AbstractDao that entities of this DAO can be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * This and the overrides below take Object because AbstractDao is used without type arguments;
     * any argument that is not a TPMemberModel fails with ClassCastException at the cast.
     */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19804, new Class[]{Object.class});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return getEmailKey((TPMemberModel) entity);
    }

    /**
     * AbstractDao calls this after an insert with the row id SQLite returned.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19805, new Class[]{Object.class, Long.TYPE});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return keyAfterInsert((TPMemberModel) entity, rowId);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19806, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindModel(stmt, (TPMemberModel) entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19807, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        bindModelStatement(stmt, (TPMemberModel) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19803, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return hasEmail((TPMemberModel) entity);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19808, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
            return;
        }
        readModelFields(cursor, (TPMemberModel) entity, offset);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19809, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readEmail(cursor, offset);
    }

    /**
     * This two-argument readEntity builds a new object, while the three-argument one above fills
     * an existing one.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19810, new Class[]{Cursor.class, Integer.TYPE});
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readModelFromCursor(cursor, offset);
    }
}
