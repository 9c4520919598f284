/*
 * Adapts Android's SQLiteOpenHelper to greenDAO's Database interface. The framework's create,
 * upgrade and open callbacks each wrap the raw SQLiteDatabase and forward it to a matching
 * Database-typed overload, which is empty here and is the hook for custom behaviour. getWritableDb
 * and getReadableDb return the same kind of wrapper.
 */
package com.ctrip.ibu.localization.dbcore;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

public class IBUDatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final int version;

    public IBUDatabaseOpenHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public IBUDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public IBUDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
        this.context = context;
        this.name = name;
        this.version = version;
    }

    /**
     * Reached only through onCreate(SQLiteDatabase), so schema creation belongs in an override of
     * this method.
     */
    public void onCreate(Database db) {
    }

    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

    public void onOpen(Database db) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.onOpen(wrap(db));
    }

    /**
     * Each call builds a new wrapper around the helper's open database, because wrap creates a
     * fresh object every time.
     */
    public Database getWritableDb() {
        return wrap(this.getWritableDatabase());
    }

    public Database getReadableDb() {
        return wrap(this.getReadableDatabase());
    }

    /**
     * Every callback and getter goes through this method, so overriding it changes the Database
     * implementation used throughout.
     */
    public Database wrap(SQLiteDatabase sqLiteDatabase) {
        return new IBUStandardDatabase(sqLiteDatabase);
    }
}
