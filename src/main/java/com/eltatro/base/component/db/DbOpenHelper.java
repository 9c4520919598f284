/*
 * Wraps SQLiteOpenHelper with one cached instance per DbKey and keeps a single open database on
 * each instance. getInstance returns the cached helper, or builds and stores one. getOpenDatabase
 * opens the writable database on first use or after a close, which is when SQLiteOpenHelper calls
 * onUpgrade for a file stored at a lower version. onCreate adds no tables, and onUpgrade adds the
 * displayCountryCode column to the station tables only on the 2 to 3 step.
 */
package com.eltatro.base.component.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DbOpenHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by getInstance and never cleared in this class, so a cached helper is kept for as
     * long as the class is loaded.
     */
    private static final Map<DbKey, DbOpenHelper> helperCache;
    /**
     * Static and overwritten by each new helper, so it holds the context of the most recent one.
     */
    private static Context appContext;

    static {
        AppMethodBeat.i(770);
        helperCache = new HashMap<DbKey, DbOpenHelper>();
        AppMethodBeat.o(770);
    }

    /**
     * The database last returned by getOpenDatabase; it stays set after closeDatabase, which is
     * why getOpenDatabase checks isOpen as well as null.
     */
    private SQLiteDatabase database;

    private DbOpenHelper(final Context context, final String s, int n) {
        super(context, s, null, n);
        DbOpenHelper.appContext = context;

    }

    /**
     * Looks only at the fixed /data/data/com.eltatro.train/databases folder, not at
     * Context.getDatabasePath.
     */
    public static boolean databaseExists(final String s) {
        AppMethodBeat.i(766);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 19455, new Class[]{String.class});
        if (proxy.isSupported) {
            final boolean booleanValue = (boolean) proxy.result;
            AppMethodBeat.o(766);
            return booleanValue;
        }
        final boolean exists = new File("/data/data/com.eltatro.train" + "/databases" + File.separator + s).exists();
        AppMethodBeat.o(766);
        return exists;
    }

    public static DbOpenHelper getInstance(final Context context, final DbKey dbKey) {
        AppMethodBeat.i(765);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, dbKey}, null, changeQuickRedirect, true, 19454, new Class[]{Context.class, DbKey.class});
        if (proxy.isSupported) {
            final DbOpenHelper dbOpenHelper = (DbOpenHelper) proxy.result;
            AppMethodBeat.o(765);
            return dbOpenHelper;
        }
        // On a cache miss a helper is built from the key's name and version and stored, so later
        // calls with an equal key get the same object; the context of the first call is the one
        // that helper keeps.
        DbOpenHelper dbOpenHelper2 = DbOpenHelper.helperCache.get(dbKey);
        if (dbOpenHelper2 == null) {
            if (databaseExists(dbKey.name)) {
                dbOpenHelper2 = new DbOpenHelper(context, dbKey.name, dbKey.version);
            } else {
                dbOpenHelper2 = new DbOpenHelper(context, dbKey.name, dbKey.version);
            }
            DbOpenHelper.helperCache.put(dbKey, dbOpenHelper2);
        }
        AppMethodBeat.o(765);
        return dbOpenHelper2;
    }

    public synchronized void closeDatabase() {
        AppMethodBeat.i(769);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19458, new Class[0]).isSupported) {
            AppMethodBeat.o(769);
            return;
        }
        // Closing leaves the field set, so the next getOpenDatabase call sees it closed and opens
        // it again.
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
        }
        AppMethodBeat.o(769);
    }

    public synchronized SQLiteDatabase getOpenDatabase() {
        AppMethodBeat.i(768);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19457, new Class[0]);
        if (proxy.isSupported) {
            final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) proxy.result;
            AppMethodBeat.o(768);
            return sqLiteDatabase;
        }
        // getWritableDatabase creates the file when it is absent, or runs onUpgrade when the
        // stored version is lower than the helper's. Both methods are synchronized on the helper,
        // so opening and closing do not interleave.
        if (this.database == null || !this.database.isOpen()) {
            this.database = this.getWritableDatabase();
        }
        final SQLiteDatabase database = this.database;
        AppMethodBeat.o(768);
        return database;
    }

    /**
     * A new file is opened with no tables, since this class creates none.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    /**
     * Only the 2 to 3 step for the two station files changes the schema. Any other name or version
     * pair upgrades with no change, and SQLiteOpenHelper still records the new version. Each ALTER
     * runs on its own, so one that fails (a table not created yet, or a column already there) is
     * printed and skipped without skipping the rest.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
        AppMethodBeat.i(767);
        if (PatchProxy.proxy(new Object[]{sqLiteDatabase, new Integer(n), new Integer(n2)}, this, changeQuickRedirect, false, 19456, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(767);
            return;
        }
        try {
            final String databaseName = this.getDatabaseName();
            // Example: recentlystationInfo.db stored at version 2 and opened by DB at version 3
            // gets the column on six tables; a file at version 1 gets onUpgrade(1, 3) and no
            // change.
            if ("recentlystationInfo.db".equals(databaseName) && n == 2 && n2 == 3) {
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_recently_station ADD COLUMN displayCountryCode Text");
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_recently_station_coach ADD COLUMN displayCountryCode Text");
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_popular_station_gb_train ADD COLUMN displayCountryCode Text");
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_popular_station_eu_train ADD COLUMN displayCountryCode Text");
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_popular_station_gb_bus ADD COLUMN displayCountryCode Text");
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_popular_station_eu_bus ADD COLUMN displayCountryCode Text");
            }
            if ("recentlystationViaOrAvoidInfo.db".equals(databaseName) && n == 2 && n2 == 3) {
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_recently_via_station ADD COLUMN displayCountryCode Text");
                alterTable(sqLiteDatabase, "ALTER TABLE tbl_recently_aviod_station ADD COLUMN displayCountryCode Text");
            }
        } catch (Exception e) {
            // Each ALTER catches its own error, so this catch only sees failures outside
            // alterTable, such as reading the database name.
            e.printStackTrace();
        }
        AppMethodBeat.o(767);
    }

    private static void alterTable(final SQLiteDatabase sqLiteDatabase, final String sql) {
        try {
            sqLiteDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
