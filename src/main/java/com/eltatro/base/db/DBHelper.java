/*
 * Keeps one SQLiteOpenHelper per DBProp in a static map and hands out a single cached writable
 * database per helper. getInstant looks the helper up by file name and version through DBProp's
 * equals and hashCode, and on a miss creates one and stores it. openDatabase reuses dbObj while it
 * is open and otherwise calls getWritableDatabase again; closeSQLiteDatabase closes it. onCreate
 * and onUpgrade are empty, so this helper creates no tables and runs no migration itself.
 */
package com.eltatro.base.db;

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

public class DBHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the context of the most recently constructed helper; each new helper overwrites it.
     */
    private static Context context;
    /**
     * Cache keyed by DBProp: two props with the same file name and version share one helper.
     */
    private static final Map<DBProp, DBHelper> dbHelperMap;
    private String dbFileName;
    /**
     * Database returned by openDatabase; it is reopened on demand after closeSQLiteDatabase.
     */
    private SQLiteDatabase dbObj;

    static {
        AppMethodBeat.i(66618);
        dbHelperMap = new HashMap<>();
        AppMethodBeat.o(66618);
    }

    private DBHelper(Context context, String str, int i) {
        // Passes a null cursor factory and the given version to SQLiteOpenHelper; no database is
        // opened until getWritableDatabase is called.
        super(context, str, null, i);
        DBHelper.context = context;
    }

    public static boolean checkDataBase(String str) {
        AppMethodBeat.i(66615);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5737, new Class[]{String.class}, boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66615);
            return supportedResult;
        }
        // Builds a fixed path from the given name and checks only that the file exists; it does
        // not open the database.
        boolean exists = new File("/data/data/com.eltatro.train/databases" + File.separator + str).exists();
        AppMethodBeat.o(66615);
        return exists;
    }

    public static DBHelper getInstant(Context context, DBProp dBProp) {
        AppMethodBeat.i(66614);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, dBProp}, null, changeQuickRedirect, true, 5736, new Class[]{Context.class, DBProp.class}, DBHelper.class);
        if (proxy.isSupported) {
            DBHelper supportedResult = (DBHelper) proxy.result;
            AppMethodBeat.o(66614);
            return supportedResult;
        }
        DBHelper dBHelper = dbHelperMap.get(dBProp);
        if (dBHelper == null) {
            if (checkDataBase(dBProp.dbFileName)) {
                dBHelper = new DBHelper(context, dBProp.dbFileName, dBProp.dbVersion);
            } else {
                dBHelper = new DBHelper(context, dBProp.dbFileName, dBProp.dbVersion);
            }
            // Stores the new helper so that later calls with an equal DBProp get it back instead
            // of a new one.
            dbHelperMap.put(dBProp, dBHelper);
        }
        AppMethodBeat.o(66614);
        return dBHelper;
    }

    public void doCreate() {
    }

    public synchronized void closeSQLiteDatabase() {
        AppMethodBeat.i(66617);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5739, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(66617);
            return;
        }
        // Skips when nothing was opened or the database is already closed, so repeated calls do no
        // harm.
        if (this.dbObj != null && this.dbObj.isOpen()) {
            this.dbObj.close();
        }
        AppMethodBeat.o(66617);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    public synchronized SQLiteDatabase openDatabase() {
        AppMethodBeat.i(66616);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5738, new Class[0], SQLiteDatabase.class);
        if (proxy.isSupported) {
            SQLiteDatabase supportedResult = (SQLiteDatabase) proxy.result;
            AppMethodBeat.o(66616);
            return supportedResult;
        }
        // Calls getWritableDatabase only on first use or after a close; otherwise the same open
        // instance is returned.
        if (this.dbObj == null || !this.dbObj.isOpen()) {
            this.dbObj = getWritableDatabase();
        }
        SQLiteDatabase sQLiteDatabase = this.dbObj;
        AppMethodBeat.o(66616);
        return sQLiteDatabase;
    }
}
