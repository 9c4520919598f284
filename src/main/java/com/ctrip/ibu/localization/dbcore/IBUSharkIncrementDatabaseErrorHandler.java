/*
 * Serves as the SQLite DatabaseErrorHandler for the increment localization database, whose name
 * comes from DBHelper.getIncrementDBName. On corruption it resets the stored increment version to
 * 1, removes the damaged database, and transfers a fresh copy at the latest increment version, all
 * under a lock object supplied by the owner. With an SQLiteDatabase it hands removal to the
 * platform's DefaultDatabaseErrorHandler; with null it deletes the file at the increment database
 * path directly. Trace events mark the start and the transfer result, and exceptions are logged
 * rather than thrown.
 */
package com.ctrip.ibu.localization.dbcore;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.dbtrasfer.DBVersionConfig;
import com.ctrip.ibu.localization.shark.dbtrasfer.I18nDBTransfer;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IBUSharkIncrementDatabaseErrorHandler implements DatabaseErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Object mLock;
    /**
     * Platform handler used to remove the corrupted file when a database object is available.
     */
    private DefaultDatabaseErrorHandler defaultDatabaseErrorHandler = new DefaultDatabaseErrorHandler();

    public IBUSharkIncrementDatabaseErrorHandler(Object lock) {
        mLock = lock;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        if (PatchProxy.proxy(new Object[]{dbObj}, this, changeQuickRedirect, false, 15478, new Class[]{SQLiteDatabase.class}).isSupported) {
            return;
        }
        // SQLite calls this on corruption; handleCorruption is public as well and also accepts
        // null.
        handleCorruption(dbObj);
    }

    public void handleCorruption(SQLiteDatabase dbObj) {
        if (PatchProxy.proxy(new Object[]{dbObj}, this, changeQuickRedirect, false, 15479, new Class[]{SQLiteDatabase.class}).isSupported) {
            return;
        }
        synchronized (mLock) {
            try {
                LogcatUtil.d("shark_log_db_error", "handle database error, re transfer db");
                final Map<String, Object> errorData = new HashMap<>();
                // Reset happens before removal, so a failed transfer leaves the stored increment
                // version at 1.
                DBVersionConfig.setCurrentIncrementDBVersion(Shark.getContext(), 1);
                Shark.getConfiguration().getLog().trace("key.database.corruption.error", errorData);
                if (dbObj != null) {
                    // The platform's default handler removes the database file behind dbObj, so
                    // the transfer below starts from no file.
                    defaultDatabaseErrorHandler.onCorruption(dbObj);
                } else {
                    deleteDatabaseFile(Shark.getContext().getDatabasePath(DBHelper.getIncrementDBName()).toString());
                }
                // The name is computed again from the current environment suffix, so it matches
                // the path removed above.
                boolean result = I18nDBTransfer.transfer(Shark.getContext(), DBHelper.getIncrementDBName(), DBVersionConfig.getIncrementDbVersionConfig().getLatestVersion());
                LogcatUtil.i("shark_log_db_error", "retry transfer shark after corrupted " + result);
                errorData.put("result", result);
                Shark.getConfiguration().getLog().trace("key.database.corruption.transfer.retry.success", errorData);
            } catch (Exception e) {
                LogcatUtil.e("shark_log_db_error", e.getMessage(), e);
            }
        }
    }

    /**
     * Leaves ":memory:" and blank names alone; a failed delete is logged and ignored, and the
     * transfer still runs.
     */
    private void deleteDatabaseFile(String fileName) {
        if (PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 15480, new Class[]{String.class}).isSupported) {
            return;
        }
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        LogcatUtil.i("shark_log_db_error", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            /* print warning and ignore exception */
            LogcatUtil.e("shark_log_db_error", "delete failed: " + e.getMessage());
        }
    }
}
