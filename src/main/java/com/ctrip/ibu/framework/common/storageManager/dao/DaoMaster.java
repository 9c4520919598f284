/*
 * Sets up greenDAO for the storage database. It registers the single StorageManagerModelDao,
 * creates its table when the database file is first created, and hands out DaoSession objects
 * built from the registered DAO configuration. StorageManager builds a DaoMaster over a writable
 * database and asks it for a session with no identity scope.
 */
package com.ctrip.ibu.framework.common.storageManager.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * This schema version is handed to the open helper, which compares it with the version stored
     * in the database file to choose between creating and upgrading.
     */
    public static final int SCHEMA_VERSION = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                14159, new Class[]{Database.class, boolean.class}).isSupported) {
            return;
        }
        // There is only one table, so this call is the whole schema. Passing ifNotExists as true
        // lets the create statement skip a table that already exists.
        StorageManagerModelDao.createTable(db, ifNotExists);
    }

    /**
     * Base class for daos that want to participate in a {@link SQLiteOpenHelper} pattern.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 14164,
                    new Class[]{Database.class}).isSupported) {
                return;
            }
            try {
                // Creation errors are reported through IbuExceptionHelper instead of being
                // rethrown, so opening the database continues even if the table was not created.
                DaoMaster.createAllTables(db, true);
            } catch (Exception e) {
                IbuExceptionHelper.boom(ExceptionData
                        .createBuilder(GroupName.Public, "StorageManager")
                        .addErrorMsg(e.getMessage())
                        .get());
            }

        }

    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so that the constructor
        // below handles both kinds.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the DAO puts its configuration into daoConfigMap, which DaoSession looks up
        // and clones; without this registration, building a DaoSession would fail.
        registerDaoClass((Class) StorageManagerModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14160, new Class[0]);
        if (proxyResult.isSupported) {
            return (DaoSession) proxyResult.result;
        }
        // The no-argument form uses Session scope, which caches entities by key inside the
        // session. StorageManager uses the overload below with None instead.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 14161,
                new Class[]{IdentityScopeType.class});
        if (proxyResult.isSupported) {
            return (DaoSession) proxyResult.result;
        }
        return new DaoSession(db, type, daoConfigMap);
    }

}
