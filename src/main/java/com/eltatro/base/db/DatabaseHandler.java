/*
 * Base class for database handlers. The constructors register file names with DbManage under their
 * DBType, and subclasses override upgradeDatabase and cleanDatabaseCache, which here just return
 * true. The isDbFileExist overloads resolve names through the application's getDatabasePath and
 * report whether the files exist.
 */
package com.eltatro.base.db;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.foundation.FoundationContextHolder;

import java.io.File;

public abstract class DatabaseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static File fileUserinfoDb;
    public static final String DB_PATH = "databases";
    /**
     * Set only by the single-name constructor; the array constructor leaves both dbFileName and
     * dbType null.
     */
    private String dbFileName;
    private DBType dbType;

    public DatabaseHandler(DBType dBType, String str) {
        this.dbFileName = str;
        this.dbType = dBType;
        // DbManage.configDB runs during construction, before any subclass constructor body.
        DbManage.configDB(dBType, str);
    }

    public String getDbFileName() {
        return this.dbFileName;
    }

    public DBType getDbType() {
        return this.dbType;
    }

    public boolean isDbFileExist() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5750, new Class[0], boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        File databaseFile = FoundationContextHolder.getApplication().getDatabasePath(this.dbFileName);
        return databaseFile != null && databaseFile.exists();
    }

    public boolean cleanDatabaseCache(Context context) {
        return true;
    }

    public boolean isDbFileExist(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5751, new Class[]{String.class}, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        File databaseFile = FoundationContextHolder.getApplication().getDatabasePath(str);
        return databaseFile != null && databaseFile.exists();
    }

    public DatabaseHandler(DBType[] dBTypeArr, String[] strArr) {
        // Mismatched lengths register nothing and raise no error: two types with three names
        // configure none.
        if (dBTypeArr.length == strArr.length) {
            for (int i = 0; i < strArr.length; i++) {
                DbManage.configDB(dBTypeArr[i], strArr[i]);
            }
        }
    }

    public boolean isDbFileExist(String[] strArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{strArr}, this, changeQuickRedirect, false, 5752, new Class[]{String[].class}, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false at the first missing file; an empty array returns true.
        for (int i = 0; i < strArr.length; i++) {
            File databaseFile = FoundationContextHolder.getApplication().getDatabasePath(strArr[i]);
            if (databaseFile == null || !databaseFile.exists()) {
                return false;
            }
        }
        return true;
    }

    public static DB getUserInfoDB(Context context) {
        return null;
    }

    public boolean upgradeDatabase(Context context) {
        return true;
    }
}
