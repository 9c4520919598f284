/*
 * Copies a prebuilt database from the app assets into the app's database directory when the
 * installed copy is missing or older than the requested version, then records the new version
 * through DBVersionConfig. transfer drives the flow: isShouldTransfer compares the stored float
 * version with newVersion, and transferDb copies through NIO channels, falling back to
 * LocalizationFileUtil's stream copy on any failure. Outcomes and timing are reported through the
 * configured log's trace calls, and only an SQLiteTransferException makes transfer return false.
 */
package com.ctrip.ibu.localization.shark.dbtrasfer;

import android.content.Context;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.dbcore.DBHelper;
import com.ctrip.ibu.localization.util.FileUtils;
import com.ctrip.ibu.localization.util.LocalizationFileUtil;
import com.ctrip.ibu.localization.util.LogcatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.HashMap;
import java.util.Map;

/**
 * basedb、 增量db迁移与升级检测类
 */
public class I18nDBTransfer {
    /**
     * @param context    context
     * @param dbName     要迁移的数据库名
     * @param newVersion 要迁移的数据库版本
     * @return 迁移db是否成功。
     */
    public static boolean transfer(Context context, String dbName, int newVersion) {
        // Set only after transferDb returns, so the finally block reports isUpdated false when the
        // copy is skipped or fails.
        boolean isdbTransfer = false;
        Map<String, Object> extras = new HashMap<>();
        long startDB = System.nanoTime();
        try {
            if (isShouldTransfer(context, dbName, newVersion)) {
                // FileUtils.deleteDbExtraFile runs only when a copy will happen, before the
                // database file is rewritten.
                FileUtils.deleteDbExtraFile(context, dbName);
                transferDb(context, dbName, newVersion);
                isdbTransfer = true;
                LogcatUtil.d("shark_log_db_transfer", String.format("transferDb [%s] success", dbName));
                Map<String, Object> map = new HashMap<>();
                map.put("transfer.db.status", "success");
                Shark.getConfiguration().getLog().trace("i18n.db.transfer.result", map);
            } else {
                LogcatUtil.d("shark_log_db_transfer", String.format("no need to transferDb: [%s]", dbName));
            }

        } catch (SQLiteTransferException e) {
            Map<String, Object> map = new HashMap<>();
            map.put("transfer.db.status", "fail");
            map.put("error", e.getMessage());
            Shark.getConfiguration().getLog().trace("i18n.db.transfer.result", map);
            LogcatUtil.e("shark_log_db_transfer", String.format("[Unexpected Error] checkShouldTransfer for db: [%s]", dbName), e);
            // The finally block still runs before this return, so the timing trace with isUpdated
            // false is sent on failure too.
            return false;
        } finally {
            // The nanoTime delta divided twice by 1000 gives whole milliseconds, e.g. 45,600,000
            // ns becomes 45.
            extras.put("mills", (System.nanoTime() - startDB) / 1000 / 1000);
            extras.put("isUpdated", isdbTransfer);
            Shark.getConfiguration().getLog().trace("ibu.l10n.db.migration.result", extras);
        }
        // Reached both after a copy and when none was needed, so true means no transfer error
        // rather than that a copy happened.
        return true;
    }

    private static boolean isShouldTransfer(Context context, String dbName, int newVersion)
            throws SQLiteTransferException {
        File dbPath = context.getDatabasePath(dbName);
        // A missing file forces a copy without consulting the stored version, which covers a
        // deleted database whose preference entry survived.
        if (dbPath == null || !dbPath.exists()) {
            return true;
        }
        float currentVersion = DBVersionConfig.getCurrentDBVersion(context, dbName);
        Map<String, Object> map = new HashMap<>();
        map.put("currentVersion", currentVersion);
        map.put("newVersionVersion", newVersion);
        Shark.getConfiguration().getLog().debugTrace("i18n.db.transfer.check", map);
        // Stored 0 (never set) or 3.0 against newVersion 4 copies; 4.0 against 4 does nothing; 5.0
        // against 4 logs a downgrade error below and also skips.
        if (currentVersion < newVersion) {
            //版本检测，简单校验
            return true;
        } else {
            if (currentVersion > newVersion) {
                LogcatUtil.e("shark_log_db_transfer",
                        String.format("can not do downgrade for db: %s ,current version: %f , new version(from dbconfig): %d",
                                dbName,
                                currentVersion,
                                newVersion));
            }
            return false;
        }

    }

    private static void transferDb(Context context, String dbName, int newVersion) throws SQLiteTransferException {
        // Throws before any file is opened, so transfer reports failure without touching the
        // database path.
        if (!DBHelper.ensureDatabaseDir(context, dbName)) {
            throw new SQLiteTransferException("[Unexpected Error] transferDb ensureDatabaseDir failed");
        }
        ReadableByteChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            LogcatUtil.d("shark_log_db_transfer", "assertPath:" + DbAssetHelper.getDbAssetsPath(dbName));
            File databasePath = context.getDatabasePath(dbName);
            LogcatUtil.d("shark_log_db_transfer", "databasePath:" + databasePath.toString());

            InputStream inputStream = context.getAssets().open(DbAssetHelper.getDbAssetsPath(dbName));
            inputChannel = Channels.newChannel(inputStream);
            // FileOutputStream truncates any existing database file, so its old content is gone
            // from this point on.
            outputChannel = new FileOutputStream(databasePath).getChannel();

            // available() may report less than the whole asset, so copy in 32 KiB steps until the
            // input is used up.
            long position = 0;
            long transferred;
            // The loop stops at the first call that moves 0 bytes; an 80 KiB asset copies 32, 32
            // and 16 KiB, leaving position at 81920.
            while ((transferred = outputChannel.transferFrom(inputChannel, position, 32 * 1024)) > 0) {
                position += transferred;
            }

            Map<String, Object> map = new HashMap<>();
            // The size traced is the file length after copying, reported before the version is
            // recorded.
            map.put("size", databasePath.length());
            Shark.getConfiguration().getLog().trace("i18n.db.transfer", map);
            LogcatUtil.d("Localization_DB", String.format("output file size :%d", databasePath.length()));
            // Recorded after a copy completes without throwing, here or in the stream copy below.
            DBVersionConfig.setCurrentDBVersion(context, dbName, newVersion);
        } catch (Throwable e) {
            // 通道拷贝失败时改用文件流拷贝
            try {
                // Catching Throwable means any failure above, including the version write, leads
                // to a second copy from a freshly opened asset stream.
                LocalizationFileUtil.copyDBToFileSystem(context, context.getAssets().open(DbAssetHelper.getDbAssetsPath(dbName)), dbName);
                DBVersionConfig.setCurrentDBVersion(context, dbName, newVersion);
            } catch (IOException ioException) {
                // Only an IOException from the fallback copy is wrapped into
                // SQLiteTransferException, which transfer turns into a false result.
                throw new SQLiteTransferException("[Unexpected Error] transferDb io", ioException);
            }

        } finally {
            // Close errors are only logged, so a copy that already succeeded is not reported as
            // failed.
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            } catch (IOException e) {
                LogcatUtil.e("shark_log_db_transfer", e.getMessage(), e);
            }

        }
    }
}
