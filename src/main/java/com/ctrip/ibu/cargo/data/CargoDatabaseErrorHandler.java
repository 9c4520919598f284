/*
 * Recovers the cargo.db SQLite database after corruption. onCorruption and the public
 * handleCorruption run the same routine under a lock object supplied by the caller. The routine
 * resets the stored versions in the cargo_storage preferences and traces the corruption. It then
 * deletes the damaged database, through the platform's default handler or by path when no database
 * object is given. Finally it releases the held session and prepares the database again. Any
 * exception ends the routine and is only logged.
 */
package com.ctrip.ibu.cargo.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ctrip.ibu.cargo.CargoConstants;
import com.ctrip.ibu.cargo.delegate.CargoStatisticDelegate;

import java.io.File;
import java.util.HashMap;

public class CargoDatabaseErrorHandler implements DatabaseErrorHandler {
    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        handleCorruption(dbObj);
    }

    private DefaultDatabaseErrorHandler defaultDatabaseErrorHandler;
    /**
     * Holds the caller's lock object, so a rebuild is serialized with any other code synchronized
     * on that same object.
     */
    private final Object mLock;

    public CargoDatabaseErrorHandler(Object lock) {
        defaultDatabaseErrorHandler = new DefaultDatabaseErrorHandler();
        mLock = lock;
    }

    /**
     * Deletes the given <var>databaseFile</var>.
     */
    private void deleteDatabaseFile(String databaseFile) {
        // An in-memory database or a blank path has no file to delete, so deleteDatabase is called
        // only for a real path.
        if (databaseFile.equalsIgnoreCase(":memory:") || databaseFile.trim().length() == 0) {
            return;
        }
        // Delete failures are swallowed here so the remaining recovery steps still run.
        try {
            SQLiteDatabase.deleteDatabase(new File(databaseFile));
        } catch (Exception e) {
        }
    }

    public void handleCorruption(SQLiteDatabase dbObj) {
        synchronized (mLock) {
            try {
                // Invalidate the stored versions before the database is rebuilt
                SharedPreferences sp = CargoConstants.getApplicationContext().getSharedPreferences("cargo_storage", Context.MODE_PRIVATE);
                sp.edit()
                        .putFloat("clientVersion", -1)
                        .putLong("dataVersion", -1)
                        .apply();

                CargoStatisticDelegate statisticDelegate = CargoConstants.getStatisticDelegate();
                statisticDelegate.trace("key.cargo.database.corruption.error", new HashMap<String, Object>());

                // A non-null database goes to the platform default handler; a null one means the
                // file is located by the app's cargo.db path instead.
                if (dbObj != null) {
                    defaultDatabaseErrorHandler.onCorruption(dbObj);
                } else {
                    String databasePath = CargoConstants.getApplicationContext().getDatabasePath("cargo.db").toString();
                    deleteDatabaseFile(databasePath);
                }
                // The session is released before prepareDatabase runs, so rebuilding starts after
                // the old session is dropped.
                DatabaseHolder.INSTANCE.releaseSession();
                DatabaseInitializer.prepareDatabase(CargoConstants.getApplicationContext());
                // Reached only when every earlier step succeeded; any exception skips this trace
                // and is logged.
                CargoConstants.getStatisticDelegate().trace("key.cargo.database.corruption.transfer.retry.success", new HashMap<String, Object>());
            } catch (Exception e) {
                Log.e("CargoDatabaseErrorHandler", "Failed to rebuild cargo.db after corruption", e);
            }
        }
    }
}
