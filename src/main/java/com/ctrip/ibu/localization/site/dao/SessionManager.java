/*
 * Lazily opens and caches greenDAO sessions for several SQLite databases (increment, origin, base,
 * per-locale download, site and full) in static fields. Each field is guarded by its own lock
 * object, so concurrent callers share one session per database. The increment and full paths retry
 * the open once after running a corruption handler. The origin and base paths give null when
 * opening fails. The download path reopens whenever the current locale differs from currentLocale
 * and then closes the previously cached database. releaseAllSessions and releaseDownloadDBSession
 * clear cached fields so the next obtain call opens again.
 */
package com.ctrip.ibu.localization.site.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.dbcore.DBHelper;
import com.ctrip.ibu.localization.dbcore.IBUSharkDatabaseErrorHandler;
import com.ctrip.ibu.localization.dbcore.IBUSharkIncrementDatabaseErrorHandler;
import com.ctrip.ibu.localization.shark.dao.shark.SharkDaoMaster;
import com.ctrip.ibu.localization.shark.dao.shark.SharkDaoSession;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class SessionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also handed to the increment database's error handler, so that handler can coordinate on the
     * same lock as the cache.
     */
    private static final Object INCREMENT_DB_LOCK = new Object();
    private static SharkDaoSession originDBSession;
    private static SharkDaoSession incrementDBSession;
    private static final Object BASE_DB_LOCK = new Object();
    private static SharkDaoSession baseDBSession;
    private static SharkDaoSession downloadDBSession;
    private static final Object DOWNLOAD_DB_LOCK = new Object();
    private static final Object SITE_LOCK = new Object();
    private static SiteDaoSession siteDaoSession;
    private static final Object ORIGIN_DB_Lock = new Object();
    private static final Object FULL_DB_Lock = new Object();
    private static SharkDaoSession fullDBSession;
    /**
     * Locale of the database behind downloadDBSession. It is read and written only while holding
     * DOWNLOAD_DB_LOCK.
     */
    private static String currentLocale;

    /**
     * Lets other code synchronize on the same monitor that guards downloadDBSession and
     * currentLocale.
     */
    public static Object getDownloadDbLock() {
        return DOWNLOAD_DB_LOCK;
    }

    @NonNull
    public static SharkDaoSession obtainIncrementDBSession(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16767,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        // Checking and assigning inside the lock ensures only the first caller opens the database
        // and later callers get the cached session. Passing true for showQueryLog opens it
        // read-write.
        synchronized (INCREMENT_DB_LOCK) {
            if (incrementDBSession == null) {
                incrementDBSession = obtainIncrementDBSessionInternal(context, DBHelper.getIncrementDBName(), INCREMENT_DB_LOCK, true);
            }
            return incrementDBSession;
        }
    }

    public static SharkDaoSession obtainOriginDBSession(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16769,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        synchronized (ORIGIN_DB_Lock) {
            if (originDBSession == null) {
                // Passing false opens the database read-only. If the open fails, the internal
                // method returns null, the cache stays null and the next call tries again.
                originDBSession = obtainBaseDBSessionInternal(context, DBHelper.getOriginDBName(), false);
            }
            return originDBSession;
        }
    }

    @Nullable
    public static SharkDaoSession obtainBaseDBSession(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16770,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        synchronized (BASE_DB_LOCK) {
            // The file check runs on every call, before the cache is consulted, so a missing base
            // database gives null even when a session was cached earlier.
            if (!DBHelper.isDbExist(context, DBHelper.getBaseDBName())) {
                return null;
            }
            if (baseDBSession == null) {
                baseDBSession = obtainBaseDBSessionInternal(context, DBHelper.getBaseDBName(), false);
            }
            return baseDBSession;
        }
    }

    @Nullable
    public static SharkDaoSession obtainDownloadDBSession(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16772,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        synchronized (DOWNLOAD_DB_LOCK) {
            // The download database is per locale, and its file name is derived from the locale
            // currently selected by IBULocaleManager.
            String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();

            // The cache is reused only when the locale is unchanged, ignoring case. A session
            // opened for "en-US" is therefore reused when the current locale is "en-us".
            if (downloadDBSession != null && locale.equalsIgnoreCase(currentLocale)) {
                return downloadDBSession;
            }

            try {
                // When no file exists for the new locale, null is returned and the previously
                // cached session and currentLocale are left untouched.
                if (!DBHelper.isDbExist(context, DBHelper.getDownloadDBName(locale))) {
                    return null;
                }
                // Opened read-only with the default error handler.
                SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DBHelper.getDownloadDBName(locale)).toString(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY, new DefaultDatabaseErrorHandler());
                // The new session and locale are stored first, and only then is the old database
                // closed, so the fields never point at the database being closed.
                SharkDaoSession previousSession = downloadDBSession;
                downloadDBSession = new SharkDaoMaster(db).newSession(IdentityScopeType.None);
                currentLocale = locale;
                if (previousSession != null) {
                    previousSession.getDatabase().close();
                }
                LogcatUtil.d("shark_log_db_obtain", String.format("get writable database %s success", DBHelper.getDownloadDBName(locale)));
            } catch (Exception e) {
                HashMap<String, Object> info = new HashMap<>();
                info.put("dbName", DBHelper.getDownloadDBName(locale));
                info.put("error", e.getMessage());
                Shark.getConfiguration().getLog().trace("key.shark.db.getwritable.error", info);
            }
            return downloadDBSession;
        }
    }

    public static SiteDaoSession obtainSiteDaoSession(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16773,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (SiteDaoSession) result.result;
        }
        synchronized (SITE_LOCK) {
            if (siteDaoSession == null) {
                // The site database is opened through the helper's getWritableDatabase rather than
                // openDatabase, and it is opened only once per cache lifetime.
                SiteDaoMaster.OpenHelper helper = new SiteDaoMaster.OpenHelper(context, DBHelper.getSiteDB(), null, new DefaultDatabaseErrorHandler());
                SQLiteDatabase db = helper.getWritableDatabase();
                siteDaoSession = new SiteDaoMaster(db).newSession(IdentityScopeType.None);
            }
            return siteDaoSession;
        }
    }

    public static SharkDaoSession obtainFullDaoSession(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16774,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        synchronized (FULL_DB_Lock) {
            if (fullDBSession == null) {
                fullDBSession = obtainFullDBSessionInternal(context, DBHelper.getFullDBName(), FULL_DB_Lock, true);
            }
            return fullDBSession;
        }
    }

    private static SharkDaoSession obtainIncrementDBSessionInternal(Context context, String dbName, Object dbLock, boolean showQueryLog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dbName, dbLock,
                        new Byte(showQueryLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16768,
                new Class[]{Context.class, String.class, Object.class, boolean.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        // The handler is created before the first attempt, so the same instance is installed on
        // the database and is available for the explicit corruption handling below.
        IBUSharkIncrementDatabaseErrorHandler databaseErrorHandler = new IBUSharkIncrementDatabaseErrorHandler(dbLock);
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).toString(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | (showQueryLog ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY), databaseErrorHandler);
            SharkDaoSession session = new SharkDaoMaster(db).newSession(IdentityScopeType.None);
            LogcatUtil.d("shark_log_db_obtain", String.format("get writable database %s success", dbName));
            return session;
        } catch (Exception e) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("dbName", dbName);
            info.put("error", e.getMessage());
            Shark.getConfiguration().getLog().trace("key.shark.db.getwritable.error", info);
            LogcatUtil.e("shark_log_db_obtain", String.format("get writable database %s error, retry once", dbName));
        }

        // Reached only when the first open threw. handleCorruption runs with a null name before a
        // single retry. The retry is not wrapped in try, so a second failure propagates to the
        // caller.
        databaseErrorHandler.handleCorruption(null);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).toString(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | (showQueryLog ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY), databaseErrorHandler);
        SharkDaoSession session = new SharkDaoMaster(db).newSession(IdentityScopeType.None);
        Shark.getConfiguration().getLog().trace("key.shark.db.getwritable.retry.success", null);
        LogcatUtil.i("shark_log_db_obtain", "get writable db retry after db corrupted success");
        return session;
    }

    private static SharkDaoSession obtainBaseDBSessionInternal(Context context, String dbName, boolean showQueryLog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dbName,
                        new Byte(showQueryLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16771,
                new Class[]{Context.class, String.class, boolean.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        try {
            // No error handler is passed here, and any exception turns into a null session.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).toString(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | (showQueryLog ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY));
            SharkDaoSession session = new SharkDaoMaster(db).newSession(IdentityScopeType.None);
            LogcatUtil.d("shark_log_db_obtain", String.format("get writable database %s success", dbName));
            return session;
        } catch (Exception e) {
            return null;
        }
    }

    private static SharkDaoSession obtainFullDBSessionInternal(Context context, String dbName, Object dbLock, boolean showQueryLog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dbName, dbLock,
                        new Byte(showQueryLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16775,
                new Class[]{Context.class, String.class, Object.class, boolean.class});
        if (result.isSupported) {
            return (SharkDaoSession) result.result;
        }
        // This handler is not passed to openDatabase. It is only invoked directly after a failed
        // first attempt.
        IBUSharkDatabaseErrorHandler databaseErrorHandler = new IBUSharkDatabaseErrorHandler(dbLock);
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).toString(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | (showQueryLog ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY));
            SharkDaoSession session = new SharkDaoMaster(db).newSession(IdentityScopeType.None);
            LogcatUtil.d("shark_log_db_obtain", String.format("get writable database %s success", dbName));
            return session;
        } catch (Exception e) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("dbName", dbName);
            info.put("error", e.getMessage());
            Shark.getConfiguration().getLog().trace("key.shark.db.getwritable.error", info);
            LogcatUtil.e("shark_log_db_obtain", String.format("get writable database %s error, retry once", dbName));
        }

        // Unlike the increment path, handleCorruption receives the full database name before the
        // single retry.
        databaseErrorHandler.handleCorruption(DBHelper.getFullDBName());

        // The retry is uncaught, so a second failure propagates to the caller.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).toString(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | (showQueryLog ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY));
        SharkDaoSession session = new SharkDaoMaster(db).newSession(IdentityScopeType.None);
        Shark.getConfiguration().getLog().trace("key.shark.db.getwritable.retry.success", null);
        LogcatUtil.i("shark_log_db_obtain", "get writable db retry after db corrupted success");
        return session;
    }

    /**
     * Only the cached references are cleared; no database is closed here. The origin and full
     * sessions stay cached.
     */
    @SuppressLint("infer")
    public static void releaseAllSessions() {
        synchronized (INCREMENT_DB_LOCK) {
            incrementDBSession = null;
        }
        synchronized (BASE_DB_LOCK) {
            baseDBSession = null;
        }
        synchronized (DOWNLOAD_DB_LOCK) {
            downloadDBSession = null;
        }
        synchronized (SITE_LOCK) {
            siteDaoSession = null;
        }
    }

    /**
     * Clears only the download session. Because the cache is null afterwards, the next
     * obtainDownloadDBSession reopens the database even though currentLocale keeps its value.
     */
    public static void releaseDownloadDBSession() {
        synchronized (DOWNLOAD_DB_LOCK) {
            downloadDBSession = null;
        }
    }
}
