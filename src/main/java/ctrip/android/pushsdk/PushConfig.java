/*
 * Keeps the push SDK's settings in the private SharedPreferences file "push_cfg_v1", with a static
 * getter and setter per key, and each setter commits synchronously. The app id is also cached in a
 * static field. getAppId loads it once and falls back to "1", and that value decides how setAcid
 * stores the acid and which per-app folder getAppDir returns. The heartbeat and UBT keys hold
 * counters and tracking parameters that UbtTracker reads back after a restart. Log files live
 * under a base folder on external storage, computed once when the class loads, and clearLogs
 * removes both the per-app and the shared log folders.
 */
package ctrip.android.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 全局配置
 */
public class PushConfig {

    public static boolean sdkStarted = false;

    /**
     * Fixed-size list from Arrays.asList, so elements can be replaced but add or remove throws
     * UnsupportedOperationException.
     */
    private static List<String> serverIps = Arrays.asList("203.0.113.1","203.0.113.2","203.0.113.3","203.0.113.4",
                                                         "203.0.113.5","203.0.113.6","203.0.113.7","203.0.113.8",
                                                         "203.0.113.9","203.0.113.10","203.0.113.11","203.0.113.12");

    /**
     * Public and fixed-size in the same way, so callers may reorder or replace entries but not
     * change its length.
     */
    public static List<String> fallbackServerIps = Arrays.asList("10.5.119.117","10.2.62.35","10.5.119.117","203.0.113.4",
                                                         "203.0.113.5","203.0.113.9","203.0.113.10","203.0.113.11","203.0.113.12");

    /**
     * 设置acid
     */
    public static void setAcid(Context context, String acid) {
        // With the default app id the acid is stored unprefixed and the cache is pinned to "1".
        // Otherwise it becomes appId_acid: app id "5" and acid "abc" store "5_abc".
        if (isDefaultAppId(context)) {
            appId = "1";
        } else {
            String oldAppId = getAppId(context);
            acid = oldAppId + "_" + acid;
        }
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("acid", acid);
        // commit() writes synchronously, so a getAcid right after this sees the new value.
        editor.commit();

    }

    /**
     * 获取acid
     *
     * @return 如果没有设置, 返回空字符串.
     */
    public static String getAcid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        // Empty string when setAcid has never run. Otherwise this is the prefixed form whenever
        // the app id was not the default.
        String acid = sp.getString("acid", "");
        return acid;
    }

    /**
     * App id cache shared by getAppId, setAppId, setAcid and getAppDir. It stays null until one of
     * them fills it.
     */
    private static String appId;

    public static void setAppId(Context context, String _appId) {
        // Updating the cache as well as preferences keeps getAppId from returning a value loaded
        // earlier.
        appId = _appId;
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("appid", _appId);
        editor.commit();
    }

    /**
     * 日志开关
     */
    public static void setLogEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("EnableLog", enabled);
        editor.commit();
        // 如果关闭日志，删除已有日志。
        if (!enabled) {
            // Loads the app id into the cache so getAppDir inside clearLogs builds the per-app
            // path rather than one ending in "null".
            getAppId(context);
            clearLogs();
        }
    }

    public static boolean isLogEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // Any failure while reading preferences reports logging as off.
        boolean result = false;
        try {
            SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
            result = sp.getBoolean("EnableLog", false);
        } catch (Throwable e) {
            return result;
        }
        return result;
    }

    static void clearLogs() {
        // Per-app logs go first, then the logs folder directly under the base directory that all
        // app ids share.
        String ldir = getAppDir() + "/logs";
        deleteRecursively(new File(ldir));
        String basePath = baseDir + "/logs";
        deleteRecursively(new File(basePath));
    }

    /**
     * 获取ServerIp
     */
    public static String getServerIp(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        // Falls back to the host name "push.example" when no address was stored.
        return sp.getString("ServerIP", "push.example");
    }

    /**
     * 设置ServerIP
     */
    public static void setServerIp(Context context, String serverIp) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ServerIP", serverIp);
        editor.commit();
    }

    /**
     * 设置ServerPort
     */
    public static void setServerPort(Context context, int port) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ServerPort", port);
        editor.commit();
    }

    /**
     * 获取ServerPort
     */
    public static int getServerPort(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        // Falls back to port 80 when none was stored.
        return sp.getInt("ServerPort", 80);
    }

    public static boolean isDefaultAppId(Context context) {
        if (context == null) {
            return false;
        }
        // True both when "1" was stored and when nothing was stored, because getAppId substitutes
        // "1" for an empty id.
        return "1".equals(getAppId(context));
    }

    public static String getAppId(Context context) {
        // Preferences are read only while the cache is null. After that the cached value wins,
        // even if the stored value changes outside setAppId.
        if (appId != null) {
            return appId;
        }
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        String _appId = sp.getString("appid", "");
        appId = _appId;
        // An empty or absent stored id becomes "1", the value isDefaultAppId tests for.
        if (appId == null || appId.length() == 0) {
            appId = "1";
        }
        return appId;
    }

    /**
     * Running totals for UbtTracker.traceHeartbeat, kept in preferences so they survive a restart
     * until the hourly report resets them to 0.
     */
    static int getHeartbeatSuccessCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        return sp.getInt("HeartbeatSuccessCount", 0);
    }

    static void setHeartbeatSuccessCount(Context context, int heartbeatCount) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("HeartbeatSuccessCount", heartbeatCount);
        editor.commit();
    }

    static int getHeartbeatFailCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        return sp.getInt("HeartbeatFailCount", 0);
    }

    static void setHeartbeatFailCount(Context context, int heartbeatCount) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("HeartbeatFailCount", heartbeatCount);
        editor.commit();
    }

    /**
     * Stays null if the storage lookup in the static block throws.
     */
    private static String baseDir;

    static {
        try {
            baseDir = Environment.getExternalStorageDirectory().getPath() + "/ExamplePushSDK";
        } catch (Exception e) {
        }
    }

    public static String getAppDir() {
        // App id "5" gives baseDir/5. If the cache is still null the segment is the text "null",
        // so getAppId must run first.
        String path = baseDir + "/" + appId;
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            // The result of mkdirs is ignored, and the path is returned whether or not the folder
            // was created.
            dirFile.mkdirs();
        }
        return path;
    }

    /**
     * 递归删除目录，目录可以非空
     *
     * @param file 要删除的目录或者文件
     */
    static void deleteRecursively(File file) {
        // Files are deleted directly. A path that is neither a file nor a directory, such as one
        // that does not exist, is left alone.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error, and that case is handled like an empty
            // folder.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (File childFile : childFiles) {
                deleteRecursively(childFile);
            }
            // The parent is removed last, because delete fails on a directory that still has
            // entries.
            file.delete();
        }
    }

    static String getUbtAppId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        // Written by UbtTracker.saveParams and read back by UbtTracker.initFromStoredParams.
        return sp.getString("UBTAppId", "");
    }

    static void setUbtAppId(Context context, String ubtAppId) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UBTAppId", ubtAppId);
        editor.commit();
    }

    static String getUbtClientId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        return sp.getString("UBTClientId", "");
    }

    static void setUbtClientId(Context context, String ubtClientId) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UBTClientId", ubtClientId);
        editor.commit();
    }

    static String getUbtEnv(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        // The default "PRD" and any stored value must match an Environment constant name, because
        // initFromStoredParams passes it to Environment.valueOf.
        return sp.getString("UBTEnv", "PRD");
    }

    static void setUbtEnv(Context context, String ubtEnv) {
        SharedPreferences sp = context.getSharedPreferences("push_cfg_v1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UBTEnv", ubtEnv);
        editor.commit();
    }
}
