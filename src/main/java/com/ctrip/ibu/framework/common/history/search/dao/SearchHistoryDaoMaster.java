/*
 * Holds schema version 1 for the search-history database and is the entry point to it. It
 * registers SearchHistoryDao so that the framework builds that DAO's config, and newSession turns
 * that config map into a SearchHistoryDaoSession. The static createAllTables and dropAllTables
 * forward to SearchHistoryDao's table statements. OpenHelper creates the table when the database
 * file is first created.
 */
package com.ctrip.ibu.framework.common.history.search.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class SearchHistoryDaoMaster extends AbstractDaoMaster {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed both to the superclass and to OpenHelper, so the stored database version and the
     * helper's expected version come from this one constant.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13596, new Class[]{Database.class, Boolean.TYPE}).isSupported) return;
        // SearchHistoryDao is the only table, so creating "all" tables means creating that one.
        SearchHistoryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13597, new Class[]{Database.class, Boolean.TYPE}).isSupported) return;
        SearchHistoryDao.dropTable(db, ifExists);
    }
    
    public SearchHistoryDaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's StandardDatabase, then uses the
        // Database constructor below.
        this(new StandardDatabase(db));
    }
    
    public SearchHistoryDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must happen here, because newSession reads SearchHistoryDao's config from
        // daoConfigMap. Without it, the session constructor would get no config for the class.
        registerDaoClass(SearchHistoryDao.class);
    }
    
    public SearchHistoryDaoSession newSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13598, new Class[0]);
        if (proxyResult.isSupported) {
            return (SearchHistoryDaoSession)proxyResult.result;
        }
        // Uses session-scoped identity, so within one session a given key maps to one cached
        // entity object.
        return new SearchHistoryDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public SearchHistoryDaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 13599, new Class[]{IdentityScopeType.class});
        if (proxyResult.isSupported) {
            return (SearchHistoryDaoSession)proxyResult.result;
        }
        // Same as newSession() above, but the caller picks the identity scope type, for example
        // None to turn off caching of entities.
        return new SearchHistoryDaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION to the helper, so an existing file with an older version is
            // handed to the helper's upgrade path instead of onCreate.
            super(context, name, SCHEMA_VERSION);
        }
 
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 13602, new Class[]{Database.class}).isSupported) return;
            // Passes false, so a table that already exists makes CREATE TABLE fail. onCreate runs
            // only for a newly created database file.
            createAllTables(db, false);
        }
    }

}
