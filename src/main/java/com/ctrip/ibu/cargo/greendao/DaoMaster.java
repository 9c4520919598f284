/*
 * Entry point to the version 1 greenDAO schema, which is made of CargoDataDao and
 * UpdateInformationDao. The constructor registers both DAO classes, which fills the daoConfigMap
 * that each new DaoSession copies, and createAllTables creates both tables. A raw SQLiteDatabase
 * passed to the constructor is wrapped in CargoStandardDatabase, so its close is reported.
 * OpenHelper connects this to Android's open cycle and creates the tables when the database file
 * is first created.
 */
package com.ctrip.ibu.cargo.greendao;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same number goes to AbstractDaoMaster and to OpenHelper's SQLiteOpenHelper. Raising it
     * makes Android call onUpgrade on existing database files with the old and new numbers.
     */
    public static int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 131, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // If creating the first table throws, the second table is not created.
        CargoDataDao.createTable(db, ifNotExists);
        UpdateInformationDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new CargoStandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Both classes must be registered, because DaoSession looks up each one's config in
        // daoConfigMap and clones it, which fails when an entry is missing.
        registerDaoClass(CargoDataDao.class);
        registerDaoClass(UpdateInformationDao.class);
    }

    @Override
    public DaoSession newSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 132, new Class[0]);
        if (proxyResult.isSupported) {
            return (DaoSession) proxyResult.result;
        }
        // A default session caches entities per session, so loading the same id twice within one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 133, new Class[]{IdentityScopeType.class});
        if (proxyResult.isSupported) {
            return (DaoSession) proxyResult.result;
        }
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static class OpenHelper extends DatabaseOpenHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name, DatabaseErrorHandler errorHandler) {
            super(context, name, SCHEMA_VERSION, errorHandler);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 136, new Class[]{Database.class}).isSupported) {
                return;
            }
            // Passing true adds IF NOT EXISTS, so tables already present in the file are left as
            // they are.
            createAllTables(db, true);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 137, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                return;
            }
        }
    }

}
