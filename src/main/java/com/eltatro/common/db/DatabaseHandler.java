/*
 * Base for handlers that bind a DbManage.DBType to a database file name and check whether database
 * files exist under the application's database path. Each constructor registers its type and name
 * pairs with DbManage.configDB, so a handler is configured as soon as it is created.
 * upgradeDatabase and cleanDatabaseCache return true unless overridden. Every method other than
 * the constructors first defers to an ASMUtils handler registered for its index.
 */
package com.eltatro.common.db;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.FoundationContextHolder;

import java.io.File;

public abstract class DatabaseHandler {
    public static final String DB_PATH = "databases";
    public static File fileUserinfoDb;
    private String dbFileName;
    private DbManage.DBType dbType;

    /**
     * The stored pair is what getDbType, getDbFileName and the no-argument isDbFileExist read
     * back.
     */
    public DatabaseHandler(DbManage.DBType dbType, String fileName) {
        this.dbFileName = fileName;
        this.dbType = dbType;
        DbManage.configDB(dbType, fileName);
    }

    /**
     * Types and names are paired by index; if the lengths differ nothing is configured, so 2 types
     * with 3 names register none. This form does not set dbType or dbFileName.
     */
    public DatabaseHandler(DbManage.DBType[] dBTypes, String[] fileNames) {
        if (dBTypes.length == fileNames.length) {
            int length = fileNames.length;
            for (int i = 0; i < length; i++) {
                DbManage.configDB(dBTypes[i], fileNames[i]);
            }
        }
    }

    public DbManage.DBType getDbType() {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 2) != null) {
            return (DbManage.DBType) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 2).accessFunc(2, new Object[0], this);
        }
        return this.dbType;
    }

    public String getDbFileName() {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 3) != null) {
            return (String) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 3).accessFunc(3, new Object[0], this);
        }
        return this.dbFileName;
    }

    public static DB getUserInfoDB(Context context) {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 1) != null) {
            return (DB) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 1).accessFunc(1, new Object[]{context}, null);
        }
        // Without a registered handler this yields no database.
        return null;
    }

    public boolean cleanDatabaseCache(Context context) {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 5) != null) {
            return ((Boolean) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 5).accessFunc(5, new Object[]{context}, this)).booleanValue();
        }
        // Returning true means having nothing to clean counts as success for subclasses that do
        // not override it.
        return true;
    }

    public boolean upgradeDatabase(Context context) {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 4) != null) {
            return ((Boolean) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 4).accessFunc(4, new Object[]{context}, this)).booleanValue();
        }
        // Returning true lets a handler with nothing to upgrade report success;
        // CommonDataBaseHandler overrides this.
        return true;
    }

    public boolean isDbFileExist() {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 6).accessFunc(6, new Object[0], this)).booleanValue();
        }
        File dbFile = FoundationContextHolder.getApplication().getDatabasePath(this.dbFileName);
        // A null path and a missing file both report false.
        if (dbFile == null || !dbFile.exists()) {
            return false;
        }
        return true;
    }

    public boolean isDbFileExist(String fileName) {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 7).accessFunc(7, new Object[]{fileName}, this)).booleanValue();
        }
        File dbFile = FoundationContextHolder.getApplication().getDatabasePath(fileName);
        if (dbFile == null || !dbFile.exists()) {
            return false;
        }
        return true;
    }

    public boolean isDbFileExist(String[] fileNames) {
        if (ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 8) != null) {
            return ((Boolean) ASMUtils.getInterface("7260c8fe60165b211287e94e833a0b02", 8).accessFunc(8, new Object[]{fileNames}, this)).booleanValue();
        }
        // The check stops with false at the first missing name; an empty array returns true.
        for (int i = 0; i < fileNames.length; i++) {
            File dbFile = FoundationContextHolder.getApplication().getDatabasePath(fileNames[i]);
            if (dbFile == null || !dbFile.exists()) {
                return false;
            }
        }
        return true;
    }
}
