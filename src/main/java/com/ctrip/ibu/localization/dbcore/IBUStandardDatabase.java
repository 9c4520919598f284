/*
 * Wraps an Android SQLiteDatabase as a greenDAO database and forwards each transaction, statement,
 * query and close call to the held delegate. Each overridden method except the two raw getters
 * first asks PatchProxy whether a replacement is supported. If it is, the method returns that
 * result, or simply returns, without touching the delegate. Raw queries and both execSQL forms
 * time the delegate call between DatabaseMonitor sqlBegin and sqlEnd, and pass the monitor the SQL
 * and its arguments. In the traced methods, every path out calls AppMethodBeat.o with the same id
 * it gave AppMethodBeat.i.
 */
package com.ctrip.ibu.localization.dbcore;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

public class IBUStandardDatabase extends StandardDatabase {
    /**
     * Static, so one value is shared by every instance and passed to each PatchProxy.proxy call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept alongside the copy given to super so the overrides can call the SQLiteDatabase
     * directly. Every forwarded call and both getters use this same instance.
     */
    private SQLiteDatabase delegate;

    public IBUStandardDatabase(SQLiteDatabase delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void beginTransaction() {
        AppMethodBeat.i(13006);
        // A supported result means the replacement has already run, so only the exit marker is
        // emitted and the delegate is left alone. The same early-return shape repeats in each void
        // method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15483, new Class[0]).isSupported) {
            AppMethodBeat.o(13006);
            return;
        }
        delegate.beginTransaction();
        AppMethodBeat.o(13006);
    }

    @Override
    public void close() {
        AppMethodBeat.i(13013);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15490, new Class[0]).isSupported) {
            AppMethodBeat.o(13013);
            return;
        }
        // Closes the wrapped SQLiteDatabase itself, so any other code holding the same delegate
        // also sees it closed.
        delegate.close();
        AppMethodBeat.o(13013);
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        AppMethodBeat.i(13011);
        // A supported result is cast to DatabaseStatement and returned as is. Otherwise the
        // delegate's compiled statement is wrapped in StandardDatabaseStatement so callers get
        // greenDAO's interface.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, 15488,
                new Class[]{String.class});
        if (patchResult.isSupported) {
            DatabaseStatement patched = (DatabaseStatement) patchResult.result;
            AppMethodBeat.o(13011);
            return patched;
        }
        StandardDatabaseStatement statement = new StandardDatabaseStatement(delegate.compileStatement(sql));
        AppMethodBeat.o(13011);
        return statement;
    }

    @Override
    public void endTransaction() {
        AppMethodBeat.i(13007);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15484, new Class[0]).isSupported) {
            AppMethodBeat.o(13007);
            return;
        }
        delegate.endTransaction();
        AppMethodBeat.o(13007);
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        AppMethodBeat.i(13005);
        if (PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, 15482,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(13005);
            return;
        }
        // A new monitor is created for each call, with null arguments because this overload has no
        // bind args. sqlBegin and sqlEnd bracket only the delegate call, so the patch check is not
        // part of the measured time.
        DatabaseMonitor monitor =
                DatabaseMonitor.createSqlPerformanceMonitor(sql, null);
        monitor.sqlBegin();
        delegate.execSQL(sql);
        monitor.sqlEnd();
        AppMethodBeat.o(13005);
    }

    /**
     * Returns the delegate with no patch check or trace markers, the same object that
     * getSQLiteDatabase returns.
     */
    @Override
    public Object getRawDatabase() {
        return delegate;
    }

    @Override
    public SQLiteDatabase getSQLiteDatabase() {
        return delegate;
    }

    @Override
    public boolean inTransaction() {
        AppMethodBeat.i(13008);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15485,
                new Class[0]);
        if (patchResult.isSupported) {
            // Unboxing assumes the patch result is a non-null Boolean; a null result would throw
            // NullPointerException here.
            boolean patched = (Boolean) patchResult.result;
            AppMethodBeat.o(13008);
            return patched;
        }
        boolean inTransaction = delegate.inTransaction();
        AppMethodBeat.o(13008);
        return inTransaction;
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        AppMethodBeat.i(13012);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15489,
                new Class[0]);
        if (patchResult.isSupported) {
            boolean patched = (Boolean) patchResult.result;
            AppMethodBeat.o(13012);
            return patched;
        }
        boolean locked = delegate.isDbLockedByCurrentThread();
        AppMethodBeat.o(13012);
        return locked;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        AppMethodBeat.i(13004);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{sql, selectionArgs}, this, changeQuickRedirect,
                false, 15481, new Class[]{String.class, String[].class});
        if (patchResult.isSupported) {
            Cursor patched = (Cursor) patchResult.result;
            AppMethodBeat.o(13004);
            return patched;
        }
        // selectionArgs go to the monitor unchanged. The measured span covers only the delegate
        // rawQuery call, not the caller's later iteration of the returned cursor.
        DatabaseMonitor monitor =
                DatabaseMonitor.createSqlPerformanceMonitor(sql, selectionArgs);
        monitor.sqlBegin();
        Cursor result = delegate.rawQuery(sql, selectionArgs);
        monitor.sqlEnd();
        AppMethodBeat.o(13004);
        return result;
    }

    @Override
    public void setTransactionSuccessful() {
        AppMethodBeat.i(13009);
        // Only marks the delegate's current transaction as successful. The commit happens when
        // endTransaction is called afterward; without this mark, endTransaction rolls back.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15486, new Class[0]).isSupported) {
            AppMethodBeat.o(13009);
            return;
        }
        delegate.setTransactionSuccessful();
        AppMethodBeat.o(13009);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        AppMethodBeat.i(13010);
        if (PatchProxy.proxy(new Object[]{sql, bindArgs}, this, changeQuickRedirect, false, 15487,
                new Class[]{String.class, Object[].class}).isSupported) {
            AppMethodBeat.o(13010);
            return;
        }
        // The same bind args go to the monitor and, unchanged, to the delegate's execSQL.
        DatabaseMonitor monitor =
                DatabaseMonitor.createSqlPerformanceMonitor(sql, bindArgs);
        monitor.sqlBegin();
        delegate.execSQL(sql, bindArgs);
        monitor.sqlEnd();
        AppMethodBeat.o(13010);
    }
}
