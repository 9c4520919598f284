/*
 * Installs a database bundled in the assets into the app's database directory when the copy there
 * is missing, unopenable, corrupt or older than the wanted version, and then writes the new
 * version into it. checkToTransfer is the entry point: it asks checkShouldTransfer and, on a yes
 * or on an unexpected error, runs transferDb. Unexpected failures become StorageException, are
 * logged and traced, and yield false.
 */
package com.ctrip.ibu.storage.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;

import androidx.annotation.Nullable;

import com.ctrip.ibu.storage.db.internal.DbAssetHelper;
import com.ctrip.ibu.storage.support.StorageException;
import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.utility.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * sqlite整表导入方式迁移工具
 */
public class DbTransfer {

    /**
     * 检查数据库是否允许迁移
     */
    public static boolean checkShouldTransfer(Context context, String dbName, int newDbVersion) throws StorageException {
        try {
            final File nativeDb = context.getDatabasePath(dbName);
            // No file yet means nothing is installed, so a copy is needed.
            if (nativeDb == null || !nativeDb.exists()) {
                return true;
            }
            final String oldDbPath = nativeDb.getPath();
            // openReadOnly false allows a read-only retry, which is enough to read the version;
            // null after both attempts is answered with a fresh copy.
            final SQLiteDatabase oldDB = openDatabaseSafely(oldDbPath,
                    false,
                    null,
                    new DefaultDatabaseErrorHandler());
            if (oldDB == null) {
                return true;
            }
            final int oldVersion;
            try {
                oldVersion = oldDB.getVersion();
            } finally {
                oldDB.close();
            }
            // For example, installed 5 and wanted 6 gives true; installed 7 and wanted 6 is logged
            // as a refused downgrade and, like equal versions, gives false, keeping the existing
            // file.
            if (oldVersion < newDbVersion) {
                return true;
            } else if (oldVersion > newDbVersion) {
                Ls.error("IBU_DB",
                        "can not do downgrade for db: %s ,current version: %d , new version(from dbconfig): %d",
                        dbName, oldVersion, newDbVersion);
            }
            return false;
        } catch (SQLiteDatabaseCorruptException e) {
            Ls.error("IBU_DB", e, "[Expected Error] checkShouldTransfer for db: %s", dbName);
            return true;
        } catch (SQLiteDiskIOException e) {
            Ls.error("IBU_DB", e, "[Expected Error] checkShouldTransfer for db: %s", dbName);
            return true;
        } catch (SQLiteReadOnlyDatabaseException e) {
            Ls.error("IBU_DB", e, "[Expected Error] checkShouldTransfer for db: %s", dbName);
            return true;
        } catch (SQLiteException e) {
            throw new StorageException(String.format("[Unexpected Error] checkShouldTransfer for db: %s", dbName), e);
        }
    }

    /**
     * 检查是否迁移数据库到对应版本
     *
     * @return 是否成功
     */
    public static boolean checkToTransfer(final Context context, final String dbName, final int newDbVersion) {
        try {
            if (!checkShouldTransfer(context, dbName, newDbVersion)) {
                Ls.debug("IBU_DB", "no need to transferDb: [%s]", dbName);
                return true;
            }
        } catch (StorageException e) {
            // An unexpected check failure falls through and copies anyway.
            Ls.error("IBU_DB", e, "[Unexpected Error] checkShouldTransfer for db: [%s]", dbName);
            Ls.getTraceProxy().exception(e);
        }

        try {
            transferDb(context, dbName, newDbVersion);
            Ls.debug("IBU_DB", "transferDb [%s] success", dbName);
            return true;
        } catch (StorageException e) {
            Ls.error("IBU_DB", e, "[Unexpected Error] do transferDb for db: [%s]", dbName);
            Ls.getTraceProxy().exception(e);
        }

        // Reached only when transferDb threw.
        return false;
    }

    /**
     * 确保数据库文件目录创建成功
     *
     * @return 创建数据库目录是否成功
     */
    private static boolean ensureDatabaseDir(Context context, String dbName) {
        File f = context.getDatabasePath(dbName).getParentFile();
        // mkdirs returns false if the directories could not be created, which transferDb turns
        // into an exception.
        if (!f.exists()) {
            return f.mkdirs();
        }
        return true;
    }

    /**
     * 安全的打开数据库
     */
    @Nullable
    private static SQLiteDatabase openDatabaseSafely(String path, boolean openReadOnly,
                                                     @Nullable SQLiteDatabase.CursorFactory factory,
                                                     @Nullable DatabaseErrorHandler databaseErrorHandler) {
        try {
            // Tries read-write first. When openReadOnly is true, no read-only retry is made and
            // null is returned at once.
            return SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READWRITE, databaseErrorHandler);
        } catch (SQLiteException e) {
            if (openReadOnly) {
                return null;
            }
            Ls.error("IBU_DB", e, "couldn't open db [%s] for writing ,try read-only", path);

            try {
                return SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READONLY, databaseErrorHandler);
            } catch (SQLiteException e0) {
                Ls.error("IBU_DB", e0, "couldn't open db [%s] for reading and writing !", path);
                return null;
            }
        }
    }

    /**
     * 迁移数据库到对应版本
     */
    public static void transferDb(Context context, String dbName, int newDbVersion) throws StorageException {
        try {
            if (!ensureDatabaseDir(context, dbName)) {
                throw new StorageException("[Unexpected Error] transferDb ensureDatabaseDir failed");
            }

            // 复制文件
            try {
                // Copies the asset over the database path. Any Throwable triggers a second attempt
                // through copyDBToFileSystem with a newly opened asset stream.
                FileUtil.copyFileFromStream(
                        context.getAssets().open(DbAssetHelper.getDbAssetsPath(dbName)),
                        context.getDatabasePath(dbName));
            } catch (Throwable e) {
                try {
                    FileUtil.copyDBToFileSystem(
                            context,
                            context.getAssets().open(DbAssetHelper.getDbAssetsPath(dbName)),
                            dbName);
                } catch (IOException e0) {
                    // The first failure stays primary, with the second attached as suppressed.
                    e.addSuppressed(e0);
                    throw new StorageException("[Unexpected Error] transferDb io", e);
                }
            }

            // 更新数据库版本
            final SQLiteDatabase db =
                    openDatabaseSafely(
                            context.getDatabasePath(dbName).getPath(),
                            true,
                            null,
                            null);
            // openDatabaseSafely was given openReadOnly true, so there is no read-only fallback,
            // since the version has to be written; null here means the read-write open failed.
            if (db == null) {
                throw new StorageException("[Unexpected Error] transferDb failed: db null");
            }
            // Once the version is stamped, a later checkShouldTransfer sees equal versions and
            // skips the copy.
            db.setVersion(newDbVersion);
            db.close();
        } catch (SQLiteException e) {
            // SQLite errors from opening the database or setting its version are wrapped, carrying
            // the database name.
            throw new StorageException(String.format("[Unexpected Error] db: %s do transferDb failed", dbName), e);
        }
    }
}
