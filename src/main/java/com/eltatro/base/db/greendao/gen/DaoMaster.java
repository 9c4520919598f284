/*
 * Sets up the greenDAO schema at version 29. Static helpers create or drop entity tables, and the
 * open helpers call them when the database file is created or its version changes. A DaoMaster
 * instance registers DAO classes so each DaoSession it hands out can copy their configs. The usual
 * order is to open a Database through an OpenHelper, wrap it in a DaoMaster, then call newSession
 * or newDefaultSession. Most methods first ask PatchProxy whether a redirect in
 * changeQuickRedirect handles the call, return that result instead of running the body, and
 * bracket themselves with AppMethodBeat.i/o using one id.
 */
package com.eltatro.base.db.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

 /**
 * Master of DAO (schema version 29): knows all DAOs.*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helpers and AbstractDaoMaster. When the version stored in the file
     * is lower, for example 28, the helper's onUpgrade runs with (28, 29).
     */
    public static final int SCHEMA_VERSION = 29;
    /**
     * Each PatchProxy.proxy call in this class passes this field, so a redirect installed here can
     * take over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Creates underlying database table using DAOs.*/ 
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppMethodBeat.i(66862);
        // The boolean is boxed as a Byte 1 or 0 next to Boolean.TYPE. On a handled call the exit
        // marker is still written before returning, so every i has a matching o.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5979, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66862);
            return;
        }
        // ifNotExists is handed unchanged to each DAO, so callers decide whether an already
        // existing table is tolerated.
        EUOrderDetailDao.createTable(db, ifNotExists);
        TPMemberModelDao.createTable(db, ifNotExists);
        TPOrderDetailDao.createTable(db, ifNotExists);
        TPUserDao.createTable(db, ifNotExists);
        TrainPalOrderDetailModelDao.createTable(db, ifNotExists);
        TrainPalSplitOrderDetailResponseDataModelDao.createTable(db, ifNotExists);
        TrainmTicketDetailsResponseDataModelDao.createTable(db, ifNotExists);
        TPUserOrderGarvoRiaDetailModelDao.createTable(db, ifNotExists);
        AppMethodBeat.o(66862);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppMethodBeat.i(66863);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5980, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66863);
            return;
        }
        // Dropping a table removes its rows as well. With ifExists true this can run on a database
        // where some tables were never created.
        EUOrderDetailDao.dropTable(db, ifExists);
        TPMemberModelDao.dropTable(db, ifExists);
        TPOrderDetailDao.dropTable(db, ifExists);
        TPUserDao.dropTable(db, ifExists);
        TrainPalOrderDetailModelDao.dropTable(db, ifExists);
        TrainPalSplitOrderDetailResponseDataModelDao.dropTable(db, ifExists);
        TrainmTicketDetailsResponseDataModelDao.dropTable(db, ifExists);
        TPUserOrderGarvoRiaDetailModelDao.dropTable(db, ifExists);
        AppMethodBeat.o(66863);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            // Every helper opens at SCHEMA_VERSION, and the platform compares it with the version
            // stored in the file to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5987, new Class[]{Database.class}, Void.TYPE).isSupported) {
                return;
            }
            // onCreate only runs for a brand-new file, so no table exists yet and ifNotExists can
            // be false.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience subclass of {@link org.greenrobot.greendao.database.DatabaseOpenHelper}*/
    public static class DevOpenHelper extends OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Upgrades by discarding everything. For example, opening a version-28 file drops every
         * table and then recreates them empty at version 29, so all stored rows are lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            AppMethodBeat.i(66861);
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 5986, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(66861);
                return;
            }
            // Dropping must come before onCreate, because onCreate creates tables with ifNotExists
            // false and would otherwise meet tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
            AppMethodBeat.o(66861);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database adapter. The trace markers follow
        // because this(...) must be the first statement.
        this(new StandardDatabase(db));
        AppMethodBeat.i(66865);
        AppMethodBeat.o(66865);
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version, and each registerDaoClass below adds a
        // DaoConfig for that DAO to daoConfigMap.
        super(db, SCHEMA_VERSION);
        AppMethodBeat.i(66866);
        // Every DAO that DaoSession's constructor looks up must be registered here. Otherwise
        // daoConfigMap.get returns null and the following clone call throws. The raw Class casts
        // only satisfy the generic parameter.
        registerDaoClass((Class) EUOrderDetailDao.class);
        registerDaoClass(TPMemberModelDao.class);
        registerDaoClass((Class) TPOrderDetailDao.class);
        registerDaoClass(TPGarvoriaEntityDao.class);
        registerDaoClass(TPGarvoriaVersionEntityDao.class);
        registerDaoClass(TPUserDao.class);
        registerDaoClass(TrainPalOrderDetailModelDao.class);
        registerDaoClass(TrainPalSplitOrderDetailResponseDataModelDao.class);
        registerDaoClass(TrainmTicketDetailsResponseDataModelDao.class);
        registerDaoClass((Class) TPUserOrderGarvoRiaDetailModelDao.class);
        AppMethodBeat.o(66866);
    }
    
    @Override
    public AbstractDaoSession newSession() {
        AppMethodBeat.i(66870);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5985, new Class[0], AbstractDaoSession.class);
        if (result.isSupported) {
            AbstractDaoSession patched = (AbstractDaoSession) result.result;
            AppMethodBeat.o(66870);
            return patched;
        }
        // The no-argument form always uses the Session identity scope, through newDefaultSession.
        DaoSession daoSession = newDefaultSession();
        AppMethodBeat.o(66870);
        return daoSession;
    }
    
    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        AppMethodBeat.i(66869);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5984, new Class[]{IdentityScopeType.class}, AbstractDaoSession.class);
        if (result.isSupported) {
            AbstractDaoSession patched = (AbstractDaoSession) result.result;
            AppMethodBeat.o(66869);
            return patched;
        }
        DaoSession daoSession = newSessionForScope(type);
        AppMethodBeat.o(66869);
        return daoSession;
    }

    public static DaoSession newDevSession(Context context, String name) {
        AppMethodBeat.i(66864);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 5981, new Class[]{Context.class, String.class}, DaoSession.class);
        if (result.isSupported) {
            DaoSession patched = (DaoSession) result.result;
            AppMethodBeat.o(66864);
            return patched;
        }
        // getWritableDb opens or creates the file, which runs onCreate or the table-dropping
        // onUpgrade before the session is built. Each call makes a new helper and a new DaoMaster.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newDefaultSession();
        AppMethodBeat.o(66864);
        return daoSession;
    }

    public DaoSession newDefaultSession() {
        AppMethodBeat.i(66867);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5982, new Class[0], DaoSession.class);
        if (result.isSupported) {
            DaoSession patched = (DaoSession) result.result;
            AppMethodBeat.o(66867);
            return patched;
        }
        // db and daoConfigMap are inherited from AbstractDaoMaster, and the session clones the
        // configs so its identity caches belong to it alone.
        DaoSession daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        AppMethodBeat.o(66867);
        return daoSession;
    }

    public DaoSession newSessionForScope(IdentityScopeType type) {
        AppMethodBeat.i(66868);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5983, new Class[]{IdentityScopeType.class}, DaoSession.class);
        if (result.isSupported) {
            DaoSession patched = (DaoSession) result.result;
            AppMethodBeat.o(66868);
            return patched;
        }
        // type decides how loaded entities are cached within this session.
        // IdentityScopeType.Session reuses one object per key, while None keeps no cache.
        DaoSession daoSession = new DaoSession(db, type, daoConfigMap);
        AppMethodBeat.o(66868);
        return daoSession;
    }
}
