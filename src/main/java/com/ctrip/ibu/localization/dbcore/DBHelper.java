/*
 * Central source for the file names and folder of the localization databases. The base, base .ctz
 * and increment names and the db_config JSON path include the environment suffix from Shark's
 * configuration, so each environment gets its own files, while the full, origin and site names are
 * fixed. Two helpers check for or create database locations through Context.getDatabasePath, and
 * getDownloadDBName turns a site code into a per-site database file name.
 */
package com.ctrip.ibu.localization.dbcore;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class DBHelper {

    /**
     * Name stems only; the getters append the environment suffix and the extension where needed.
     */
    private static final String STATIC_BASE_SHARK_DB = "ctripbase";
    private static final String STATIC_INCREMENT_SHARK_DB = "ctripenglish";
    private static final String STATIC_FULL_DB = "ctripfull";
    private static final String STATIC_ORIGIN_SHARK_DB = "origin";
    private final static String I18N_DB = "i18n-db";
    private final static String STATIC_DB_JSON="db_config";
    private final static String PARENT_FOLDER="storage";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean ensureDatabaseDir(Context context,String dbName){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,dbName}, null, changeQuickRedirect, true, 15460, new Class[]{Context.class,String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Only the parent directory is ensured, not the database file. Returns true when the
            // folder already exists or mkdirs succeeds, and false if creation fails.
            File dbDir = context.getDatabasePath(dbName).getParentFile();
            return dbDir.exists() || dbDir.mkdirs();
        }
    }

    public static boolean isDbExist(Context context,String dbName){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,dbName}, null, changeQuickRedirect, true, 15461, new Class[]{Context.class,String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            File dbFile = context.getDatabasePath(dbName);
            // True only when the file is present at the app's database path for this name.
            return dbFile != null && dbFile.exists();
        }
    }

    public static String getIncrementDBName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15462, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // With a suffix of "_test" this yields "ctripenglish_test.db".
            return STATIC_INCREMENT_SHARK_DB + Shark.getConfiguration().getNameSuffixForEnv() + ".db";
        }
    }

    public static String getFullDBName(){
        return STATIC_FULL_DB+".db";
    }


    public static String getSiteDB(){
        // Returns "i18n-db" with no ".db" extension, unlike the other name getters.
        return I18N_DB;
    }

    public static String getOriginDBName() {
        return STATIC_ORIGIN_SHARK_DB + ".db";
    }

    public static String getBaseDBName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15463, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return STATIC_BASE_SHARK_DB + Shark.getConfiguration().getNameSuffixForEnv() + ".db";
        }
    }

    public static String getBaseDBCTZName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15464, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The base database name plus ".ctz", e.g. "ctripbase_test.db.ctz" for suffix "_test".
            return STATIC_BASE_SHARK_DB + Shark.getConfiguration().getNameSuffixForEnv() + ".db.ctz";
        }
    }

    public static String getDBConfigName(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15465, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Relative path under the storage folder, e.g. "storage/db_config_test.json" for suffix
        // "_test".
        return PARENT_FOLDER +"/"+STATIC_DB_JSON+Shark.getConfiguration().getNameSuffixForEnv()+".json";
    }

    public static String getDBFolder(){
        return PARENT_FOLDER;
    }

    @Nullable
    public static String getDownloadDBName(String siteCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{siteCode}, null, changeQuickRedirect, true, 15466, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // A null or empty site code gives null, so callers must handle a missing name.
            if (TextUtils.isEmpty(siteCode)) {
                return null;
            }

            // Underscores become hyphens, so "en_US" maps to "en-US.db".
            siteCode = siteCode.replace("_", "-");

            return siteCode + ".db";
        }
    }

}
