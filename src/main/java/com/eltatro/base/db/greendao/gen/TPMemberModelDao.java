/*
 * Maps TPMemberModel objects to and from rows of the SQLite table "table_member_info" for
 * greenDAO's AbstractDao, with the email text as the primary key. The column order is fixed in
 * three places that must agree: the ordinals in Properties, the bind indexes 1 to 7 in both
 * bindValues methods, and the cursor offsets 0 to 6 in readKey and both readEntity methods. On
 * writes the base class fills a statement through bindValues; on reads it builds or refreshes
 * entities from a cursor through readEntity and readKey. Every method except the constructors and
 * isEntityUpdateable first calls PatchProxy.proxy and runs its own body only when the result's
 * isSupported is false; otherwise it returns the result's value instead.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_member_info".
 */
@SuppressWarnings({"unchecked", "unused"})
public class TPMemberModelDao extends AbstractDao<TPMemberModel, String> {

    // Shared by every PatchProxy.proxy call in this class, so it affects all of them at once.
    public static ChangeQuickRedirect changeQuickRedirect;
    // The same table name is also written literally inside the SQL in createTable and dropTable,
    // so a rename must change all three.
    public static final String TABLENAME = "table_member_info";

    /**
     * Properties of entity TPMemberModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Email;
        public final static Property MemberLevel;
        public final static Property OriginalPoints;
        public final static Property CurrentPoints;
        public final static Property StartDate;
        public final static Property ExpirationDate;
        public final static Property PremiumMemberThreshold;

        static {
            // The AppMethodBeat.i and AppMethodBeat.o calls bracket a body; every exit path in
            // this class calls o with the same number that was passed to i.
            AppMethodBeat.i(66894);
            // The first argument is the column ordinal, which must match the column order in
            // createTable and the cursor offsets in readEntity. The fourth argument marks the
            // primary key and is true only for Email.
            Email = new Property(0, String.class, "email", true, "EMAIL");
            MemberLevel = new Property(1, int.class, "memberLevel", false, "MEMBER_LEVEL");
            OriginalPoints = new Property(2, int.class, "originalPoints", false, "ORIGINAL_POINTS");
            CurrentPoints = new Property(3, int.class, "currentPoints", false, "CURRENT_POINTS");
            StartDate = new Property(4, String.class, "startDate", false, "START_DATE");
            ExpirationDate = new Property(5, String.class, "expirationDate", false, "EXPIRATION_DATE");
            PremiumMemberThreshold = new Property(6, int.class, "premiumMemberThreshold", false, "PREMIUM_MEMBER_THRESHOLD");
            AppMethodBeat.o(66894);
        }
    }


    public TPMemberModelDao(DaoConfig config) {
        super(config);
    }

    // Also passes the session on to AbstractDao, in addition to the config.
    public TPMemberModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(66895);
        // The boolean is boxed as a Byte 1 or 0 in the argument array, while the declared type
        // list says Boolean.TYPE. When the proxy reports isSupported, no SQL runs at all.
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6007, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // For example, with ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
            // "table_member_info" (. With false, creating a table that already exists makes
            // execSQL fail.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // The four int fields are NOT NULL and the two date strings may be NULL, which matches
            // the null checks in bindValues and readEntity.
            db.execSQL("CREATE TABLE " + constraint + "\"table_member_info\" (" + "\"EMAIL\" TEXT PRIMARY KEY NOT NULL ," + // 0: email
                    "\"MEMBER_LEVEL\" INTEGER NOT NULL ," + // 1: memberLevel
                    "\"ORIGINAL_POINTS\" INTEGER NOT NULL ," + // 2: originalPoints
                    "\"CURRENT_POINTS\" INTEGER NOT NULL ," + // 3: currentPoints
                    "\"START_DATE\" TEXT," + // 4: startDate
                    "\"EXPIRATION_DATE\" TEXT," + // 5: expirationDate
                    "\"PREMIUM_MEMBER_THRESHOLD\" INTEGER NOT NULL );"); // 6: premiumMemberThreshold
        }
        AppMethodBeat.o(66895);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(66896);
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6008, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // With ifExists false the statement is just DROP TABLE "table_member_info", which
            // fails if the table is absent.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_member_info\"";
            db.execSQL(sql);
        }
        AppMethodBeat.o(66896);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TPMemberModel entity) {
        AppMethodBeat.i(66898);
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6010, new Class[]{SQLiteStatement.class, TPMemberModel.class}, Void.TYPE).isSupported) {
            // The statement is reused across entities. Clearing first means that a skipped bind
            // leaves that parameter NULL instead of holding the previous entity's value.
            stmt.clearBindings();

            String email = entity.getEmail();
            if (email != null) {
                // A null email leaves parameter 1 NULL, which the NOT NULL primary key column
                // rejects.
                stmt.bindString(1, email);
            }
            // The int getters are widened to long for binding, and readEntity narrows them back
            // with getInt.
            stmt.bindLong(2, entity.getMemberLevel());
            stmt.bindLong(3, entity.getOriginalPoints());
            stmt.bindLong(4, entity.getCurrentPoints());

            String startDate = entity.getStartDate();
            if (startDate != null) {
                stmt.bindString(5, startDate);
            }

            String expirationDate = entity.getExpirationDate();
            if (expirationDate != null) {
                stmt.bindString(6, expirationDate);
            }
            // Bind indexes are one-based, so index 7 is column ordinal 6.
            stmt.bindLong(7, entity.getPremiumMemberThreshold());
        }
        AppMethodBeat.o(66898);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, TPMemberModel entity) {
        AppMethodBeat.i(66897);
        // Same binding as the SQLiteStatement overload above, only for greenDAO's own statement
        // type; the two bodies must be changed together.
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6009, new Class[]{DatabaseStatement.class, TPMemberModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();

            String email = entity.getEmail();
            if (email != null) {
                stmt.bindString(1, email);
            }
            stmt.bindLong(2, entity.getMemberLevel());
            stmt.bindLong(3, entity.getOriginalPoints());
            stmt.bindLong(4, entity.getCurrentPoints());

            String startDate = entity.getStartDate();
            if (startDate != null) {
                stmt.bindString(5, startDate);
            }

            String expirationDate = entity.getExpirationDate();
            if (expirationDate != null) {
                stmt.bindString(6, expirationDate);
            }
            stmt.bindLong(7, entity.getPremiumMemberThreshold());
        }
        AppMethodBeat.o(66897);
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(66899);
        // The offset is boxed as an Integer. When isSupported is true, the cast result is returned
        // and the cursor is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6011, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(66899);
            return patched;
        } else {
            // The offset is where this entity's columns start in the cursor row. For example, with
            // offset 3 the email is read from cursor column 3 and memberLevel from column 4.
            String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
            AppMethodBeat.o(66899);
            return key;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public TPMemberModel readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(66900);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6012, new Class[]{Cursor.class, Integer.TYPE}, TPMemberModel.class);
        if (result.isSupported) {
            TPMemberModel patched = (TPMemberModel) result.result;
            AppMethodBeat.o(66900);
            return patched;
        } else {
            // The constructor arguments follow the column ordinals 0 to 6. Only the three text
            // columns are checked for NULL, because the int columns are NOT NULL.
            TPMemberModel entity = new TPMemberModel( //
                    cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // email
                    cursor.getInt(offset + 1), // memberLevel
                    cursor.getInt(offset + 2), // originalPoints
                    cursor.getInt(offset + 3), // currentPoints
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startDate
                    cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expirationDate
                    cursor.getInt(offset + 6) // premiumMemberThreshold
            );
            AppMethodBeat.o(66900);
            return entity;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TPMemberModel entity, int offset) {
        AppMethodBeat.i(66901);
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6013, new Class[]{Cursor.class, TPMemberModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Overwrites all seven fields of an existing instance in place, including its key,
            // rather than allocating a new entity.
            entity.setEmail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setMemberLevel(cursor.getInt(offset + 1));
            entity.setOriginalPoints(cursor.getInt(offset + 2));
            entity.setCurrentPoints(cursor.getInt(offset + 3));
            entity.setStartDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setExpirationDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setPremiumMemberThreshold(cursor.getInt(offset + 6));
        }
        AppMethodBeat.o(66901);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(TPMemberModel entity, long rowId) {
        AppMethodBeat.i(66902);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6014, new Class[]{TPMemberModel.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(66902);
            return patched;
        } else {
            // The rowId argument is not used. The key is the email already held by the entity, not
            // SQLite's row id.
            String email = entity.getEmail();
            AppMethodBeat.o(66902);
            return email;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TPMemberModel entity) {
        AppMethodBeat.i(66903);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6015, new Class[]{TPMemberModel.class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(66903);
            return patched;
        } else {
            // A null entity yields a null key instead of a call on it.
            if (entity != null) {
                String email = entity.getEmail();
                AppMethodBeat.o(66903);
                return email;
            } else {
                AppMethodBeat.o(66903);
                return null;
            }
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TPMemberModel entity) {
        AppMethodBeat.i(66904);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6016, new Class[]{TPMemberModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(66904);
            return patched;
        } else {
            // True whenever an email is set, whether or not a row with that email has been stored
            // yet.
            boolean hasKey = entity.getEmail() != null;
            AppMethodBeat.o(66904);
            return hasKey;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports to greenDAO that entities of this DAO may be updated after they are loaded.
        return true;
    }

}
