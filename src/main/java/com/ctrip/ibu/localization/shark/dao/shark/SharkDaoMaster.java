/*
 * Sets up greenDAO access to the Shark database at schema version 1 and hands out sessions for two
 * DAOs, ModuleUpdateDao and MultiLanguageDao. OpenHelper opens the database with SCHEMA_VERSION.
 * The master is then built over that database and registers both DAO classes, so their configs
 * land in daoConfigMap. Each session from newSession or createSession gets the same db and
 * daoConfigMap and clones the configs it needs. The onUpgrade, newSession and createSession
 * methods first ask PatchProxy, and when it reports isSupported, its result replaces the method
 * body.
 */
package com.ctrip.ibu.localization.shark.dao.shark;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.localization.dbcore.IBUDatabaseOpenHelper;
import com.ctrip.ibu.localization.dbcore.IBUStandardDatabase;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class SharkDaoMaster extends AbstractDaoMaster {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to both the open helper and AbstractDaoMaster, so both work with the same version
     * number.
     */
    public static int SCHEMA_VERSION = 1;

    public static class OpenHelper extends IBUDatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Delegates with a null cursor factory and, through the next overload, a null error
         * handler.
         */
        public OpenHelper(Context context, String name) {
            this(context, name, null);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            this(context, name, factory, null);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler databaseErrorHandler) {
            super(context, name, factory, SCHEMA_VERSION, databaseErrorHandler);
        }

        /**
         * Logs the version pair, for example "from version 1 to 2"; the body executes no statement
         * on db.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            AppMethodBeat.i(13741);
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 16205, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                AppMethodBeat.o(13741);
                return;
            }
            LogcatUtil.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            AppMethodBeat.o(13741);
        }
    }

    /**
     * Wraps the raw SQLiteDatabase in IBUStandardDatabase and reuses the Database constructor, so
     * DAO registration is written once.
     */
    public SharkDaoMaster(SQLiteDatabase db) {
        this(new IBUStandardDatabase(db));
        AppMethodBeat.i(13742);
        AppMethodBeat.o(13742);
    }

    /**
     * Both DAO classes must be registered here, because SharkDaoSession looks up their configs in
     * daoConfigMap by class and clones them; a missing entry makes the session constructor fail.
     */
    public SharkDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        AppMethodBeat.i(13743);
        registerDaoClass(ModuleUpdateDao.class);
        registerDaoClass(MultiLanguageDao.class);
        AppMethodBeat.o(13743);
    }

    /**
     * Delegates to createSession, which uses the Session identity scope.
     */
    @Override
    public SharkDaoSession newSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16204, new Class[0]);
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        return createSession();
    }

    @Override
    public SharkDaoSession newSession(IdentityScopeType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16203, new Class[]{IdentityScopeType.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        return createSession(type);
    }

    /**
     * Builds a session with IdentityScopeType.Session, so entities loaded through it are cached by
     * key within that one session.
     */
    public SharkDaoSession createSession() {
        AppMethodBeat.i(13744);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16201, new Class[0]);
        if (result.isSupported) {
            SharkDaoSession sharkDaoSession = (SharkDaoSession) result.result;
            AppMethodBeat.o(13744);
            return sharkDaoSession;
        }
        SharkDaoSession sharkDaoSession2 = new SharkDaoSession(db, IdentityScopeType.Session, daoConfigMap);
        AppMethodBeat.o(13744);
        return sharkDaoSession2;
    }

    /**
     * Works like createSession() but takes the identity scope from the caller, for example None to
     * skip entity caching.
     */
    public SharkDaoSession createSession(IdentityScopeType type) {
        AppMethodBeat.i(13745);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16202, new Class[]{IdentityScopeType.class});
        if (result.isSupported) {
            SharkDaoSession sharkDaoSession = (SharkDaoSession) result.result;
            AppMethodBeat.o(13745);
            return sharkDaoSession;
        }
        SharkDaoSession sharkDaoSession2 = new SharkDaoSession(db, type, daoConfigMap);
        AppMethodBeat.o(13745);
        return sharkDaoSession2;
    }
}
