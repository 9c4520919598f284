/*
 * Adapts Android's SQLiteOpenHelper to greenDAO's Database type. Each callback that Android makes
 * with a SQLiteDatabase (onCreate, onUpgrade, onOpen) is passed through wrap and forwarded to the
 * method of the same name that takes a Database; subclasses override those methods, which by
 * default do nothing. Every constructor ends in the five-argument one and passes null for a
 * factory or error handler it was not given, so Android uses its defaults. wrap returns a plain
 * StandardDatabase, so the close reporting of CargoStandardDatabase does not apply to the
 * databases these hooks receive.
 */
package com.ctrip.ibu.cargo.greendao;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Convenience base class for a {@link SQLiteOpenHelper}.
 * Call {@link #DatabaseOpenHelper(Context, String, SQLiteDatabase.CursorFactory, int)} in your constructor and implement {@link #onCreate(org.greenrobot.greendao.database.Database)} and
 * {@link #onUpgrade(org.greenrobot.greendao.database.Database, int, int)} to create and upgrade the database.
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final String name;
    private final int version;
    private boolean loadSQLCipherNativeLibs = true;

    public DatabaseOpenHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    public DatabaseOpenHelper(Context context, String name, int version, DatabaseErrorHandler errorHandler) {
        this(context, name, null, version, errorHandler);
    }

    /**
     * name is the database file name handed to SQLiteOpenHelper. version is compared with the
     * number stored in that file to decide between onCreate and onUpgrade.
     */
    public DatabaseOpenHelper(
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version,
            DatabaseErrorHandler errorHandler) {

        super(context, name, factory, version, errorHandler);
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public void onCreate(Database db) {
    }

    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

    public void onOpen(Database db) {
    }

    public void setLoadSQLCipherNativeLibs(boolean loadSQLCipherNativeLibs) {
        this.loadSQLCipherNativeLibs = loadSQLCipherNativeLibs;
    }

    /**
     * A new wrapper is created for every callback, all around the same SQLiteDatabase. Subclasses
     * can override this method to supply another Database type.
     */
    public Database wrap(SQLiteDatabase sqLiteDatabase) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, 139, new Class[]{SQLiteDatabase.class});
        if (proxyResult.isSupported) {
            return (Database) proxyResult.result;
        }
        return new StandardDatabase(sqLiteDatabase);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 140, new Class[]{SQLiteDatabase.class}).isSupported) {
            return;
        }
        // Android calls this when the file has no schema yet, and the Database overload does the
        // work; in DaoMaster.OpenHelper that overload creates the tables through createAllTables.
        onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 141, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Android calls this when the version stored in the file is lower than version, and the
        // wrapped call receives the same two numbers.
        onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 142, new Class[]{SQLiteDatabase.class}).isSupported) {
            return;
        }
        // Android calls this each time the database is opened, after any create or upgrade has
        // run.
        onOpen(wrap(db));
    }
}
