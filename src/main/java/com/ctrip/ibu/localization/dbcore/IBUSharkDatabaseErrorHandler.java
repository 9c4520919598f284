/*
 * Recovers a named localization database after corruption. It resets the recorded version, deletes
 * the file, and transfers a fresh copy at the latest increment version. The caller supplies the
 * lock, so sharing that object with other database code keeps recovery from overlapping with it.
 * Trace events are logged before and after the retry, and any exception during recovery is logged
 * instead of propagating.
 */
package com.ctrip.ibu.localization.dbcore;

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

public class IBUSharkDatabaseErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lock object owned by the caller; recovery holds it for its whole run.
     */
    private final Object mLock;

    public IBUSharkDatabaseErrorHandler(Object lock) {
        mLock = lock;
    }

    public void handleCorruption(String oldVersionDbName) {
        if (PatchProxy.proxy(new Object[]{oldVersionDbName}, this, changeQuickRedirect, false, 15476, new Class[]{String.class}).isSupported) {
            return;
        }
        synchronized (mLock) {
            try {
                LogcatUtil.d("shark_log_db_error", "handle database error, re transfer db");
                final Map<String, Object> errorData = new HashMap<>();
                // The version is reset to 1.0 before the delete and the transfer, so a failure
                // after this point leaves the recorded version at 1.0 rather than at the old
                // value.
                DBVersionConfig.setCurrentDBVersion(Shark.getContext(), oldVersionDbName, 1.0f);
                // errorData is still empty here; the same map gains the transfer result for the
                // second trace.
                Shark.getConfiguration().getLog().trace("key.database.corruption.error", errorData);
                deleteDatabaseFile(Shark.getContext().getDatabasePath(oldVersionDbName).toString());
                // The database name comes from the caller, while the target version is taken from
                // the increment database's config.
                boolean result = I18nDBTransfer.transfer(Shark.getContext(), oldVersionDbName, DBVersionConfig.getIncrementDbVersionConfig().getLatestVersion());
                LogcatUtil.i("shark_log_db_error", "retry transfer shark after corrupted " + result);
                errorData.put("result", result);
                // This key is traced for both outcomes; the "result" entry tells success from
                // failure.
                Shark.getConfiguration().getLog().trace("key.database.corruption.transfer.retry.success", errorData);
            } catch (Exception e) {
                LogcatUtil.e("shark_log_db_error", e.getMessage(), e);
            }
        }
    }

    /**
     * Skips the ":memory:" name and blank paths. SQLiteDatabase.deleteDatabase also removes
     * SQLite's companion files, such as the journal. A failed delete is logged, and recovery goes
     * on to the transfer.
     */
    private void deleteDatabaseFile(String fileName) {
        if (PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 15477, new Class[]{String.class}).isSupported) {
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
