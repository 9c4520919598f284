/*
 * Creates and opens the site database through greenDAO. On first open the helper builds the locale
 * and currency tables. On any schema version change it drops both tables and builds them again, so
 * stored rows are lost and must be written anew. A master wraps one database, registers both DAO
 * classes and hands out SiteDaoSessions that share its DAO configurations.
 */
package com.ctrip.ibu.localization.site.dao;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.localization.dbcore.IBUDatabaseOpenHelper;
import com.ctrip.ibu.localization.dbcore.IBUStandardDatabase;
import com.ctrip.ibu.localization.util.LogcatUtil;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the site database: the tables of the supported locales and currencies, created by the
 * app on first open.
 */
public class SiteDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the base master; raising it makes onUpgrade drop and
     * rebuild both tables on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        IBULocaleDao.createTable(db, ifNotExists);
        IBUCurrencyDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        IBULocaleDao.dropTable(db, ifExists);
        IBUCurrencyDao.dropTable(db, ifExists);
    }

    public static class OpenHelper extends IBUDatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler databaseErrorHandler) {
            super(context, name, factory, SCHEMA_VERSION, databaseErrorHandler);
        }

        @Override
        public void onCreate(Database db) {
            LogcatUtil.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because neither table exists here, whether on a fresh database
            // or right after onUpgrade dropped them.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            LogcatUtil.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so dropping doesn't fail when a table is already missing.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public SiteDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in IBUStandardDatabase so the greenDAO Database constructor
        // below does the setup.
        this(new IBUStandardDatabase(db));
    }

    public SiteDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // SiteDaoSession takes both configs from daoConfigMap and clones them, so both
        // registrations must stay or building a session fails.
        registerDaoClass((Class) IBULocaleDao.class);
        registerDaoClass(IBUCurrencyDao.class);
    }

    @Override
    public SiteDaoSession newSession() {
        // Default sessions cache loaded entities by key for the whole session.
        return new SiteDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public SiteDaoSession newSession(IdentityScopeType type) {
        return new SiteDaoSession(db, type, daoConfigMap);
    }
}
