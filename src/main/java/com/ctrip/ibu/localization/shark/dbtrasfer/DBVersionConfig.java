/*
 * Stores version numbers for the localization databases as floats in one private
 * shared-preferences file, each under the key "shark_db_version_" plus a database name, and parses
 * a JSON config from the app assets into this class. The download, increment, version-increment
 * and locale-diff accessors all derive a name and route through the synchronized
 * getCurrentDBVersion/setCurrentDBVersion pair, so they share one key space. Only the base
 * database version is kept as a string. A parsed config exposes just dbVersion through
 * getLatestVersion.
 */
package com.ctrip.ibu.localization.shark.dbtrasfer;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.dbcore.DBHelper;
import com.ctrip.ibu.localization.util.LocalizationJsonUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;

public class DBVersionConfig implements Serializable {

    /**
     * Filled from the "db_version" JSON field by Gson; it stays 0 when the config cannot be read,
     * because the fallback instance is built with the default constructor.
     */
    @SerializedName("db_version")
    @Expose
    private int dbVersion;

    public int getLatestVersion() {
        return dbVersion;
    }

    /**
     * Returns 0 when nothing has been stored for this name, so a caller comparing versions sees it
     * as older than any positive version; dbName "a.db" reads key "shark_db_version_a.db".
     */
    public static synchronized float getCurrentDBVersion(Context context, String dbName) {
        return context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE).getFloat("shark_db_version_" + dbName, 0);
    }

    public static synchronized void setCurrentDBVersion(Context context, String dbName, float currentVersion) {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // the next getCurrentDBVersion already sees the new value.
        context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE).edit().putFloat("shark_db_version_" + dbName, currentVersion).apply();
    }

    public static float getCurrentDownloadDBVersion(Context context, String dbName) {
        // Reads the entry keyed by whatever name DBHelper.getDownloadDBName returns for dbName,
        // not dbName's own entry.
        return getCurrentDBVersion(context, DBHelper.getDownloadDBName(dbName));
    }

    public static void setCurrentDownloadDBVersion(Context context, String dbName, float currentVersion) {
        setCurrentDBVersion(context, DBHelper.getDownloadDBName(dbName), currentVersion);
    }

    /**
     * 获取增量db当前版本号
     *
     * @param context context
     * @return 增量db当前版本号
     */
    public static float getCurrentIncrementDBVersion(Context context) {
        return getCurrentDBVersion(context, DBHelper.getIncrementDBName());
    }

    /**
     * 设置增量db当前版本号
     *
     * @param context        context
     * @param currentVersion 要设置的版本号
     */
    public static void setCurrentIncrementDBVersion(Context context, int currentVersion) {
        // The int is stored as a float like every other version, so 7 reads back from
        // getCurrentIncrementDBVersion as 7.0.
        setCurrentDBVersion(context, DBHelper.getIncrementDBName(), currentVersion);
    }

    /**
     * 获取增量db当前版本号
     *
     * @param context    context
     * @param tableLabel table_label
     * @return 增量db当前版本号
     */
    public static float getCurrentVersionIncrementDBVersion(Context context, String tableLabel) {
        // The label is prefixed before the shared key prefix is added, so label "x" reads key
        // "shark_db_version_version_increment_x".
        return getCurrentDBVersion(context, "version_increment_" + tableLabel);
    }

    /**
     * 设置增量db当前版本号
     *
     * @param context        context
     * @param tableLabel     table_label
     * @param currentVersion 要设置的版本号
     */
    public static void setCurrentVersionIncrementDBVersion(Context context, String tableLabel, float currentVersion) {
        setCurrentDBVersion(context, "version_increment_" + tableLabel, currentVersion);
    }

    /**
     * 获取增量db当前版本号
     *
     * @param context context
     * @param tableLabel table_label
     * @return 增量db当前版本号
     */
    public static float getCurrentLocaleDiffDBVersion(Context context, String tableLabel) {
        // Label "x" reads key "shark_db_version_locale_diff_x", apart from the version-increment
        // entry for the same label.
        return getCurrentDBVersion(context, "locale_diff_" + tableLabel);
    }

    /**
     * 设置增量db当前版本号
     *
     * @param context context
     * @param tableLabel table_label
     * @param currentVersion 要设置的版本号
     */
    public static void setCurrentLocaleDiffDBVersion(Context context, String tableLabel, float currentVersion) {
        setCurrentDBVersion(context, "locale_diff_" + tableLabel, currentVersion);
    }

    public static synchronized String getBaseDBVersion(Context context) {
        // Kept as a string, unlike the other versions, and falls back to an empty string when
        // never set.
        return context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE).getString("shark_db_version_" + DBHelper.getBaseDBName(), "");
    }

    public static void setBaseDBVersion(Context context, String currentVersion) {
        context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE).edit().putString("shark_db_version_" + DBHelper.getBaseDBName(), currentVersion).apply();
    }

    /**
     * Opens the config asset through the shared Shark context, decodes it as UTF-8 JSON into a new
     * instance, and on any IOException returns a default instance whose version is 0.
     */
    @SuppressLint("infer")
    public static DBVersionConfig getIncrementDbVersionConfig() {
        InputStream inputStream = null;
        BufferedReader buffReader = null;

        try {
            inputStream = Shark.getContext().getAssets().open(DBHelper.getDBConfigName());
            buffReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            return (LocalizationJsonUtil.fromJson(buffReader, DBVersionConfig.class));
        } catch (IOException e) {
            return new DBVersionConfig();
        } finally {
            // Close failures are swallowed so they cannot replace the value already being
            // returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (buffReader != null) {
                    buffReader.close();
                }
            } catch (Exception ignored) {
            }

        }
    }

}
