/*
 * Runs raw SQL through SQLiteDatabase.rawQuery, optionally with an Android CancellationSignal
 * wrapped in an opaque handle that createSignal hands out.
 */
package app.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public class DefaultCursorQuery extends BaseCursorQuery {

    @Override
    public Cursor query(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHandle cancellationHandle) {
        // A null handle runs the query with no way to cancel it.
        if (cancellationHandle == null) {
            return db.rawQuery(sql, selectionArgs);
        }
        // The handle must come from this class's createSignal; any other CancellationHandle type
        // throws ClassCastException here.
        DefaultCancellationHandle handle = (DefaultCancellationHandle) cancellationHandle;
        return db.rawQuery(sql, selectionArgs, handle.signal);
    }

    @Override
    public CancellationHandle createSignal() {
        return new DefaultCancellationHandle();
    }


    public static class DefaultCancellationHandle implements CancellationHandle {
        private final CancellationSignal signal = new CancellationSignal();
    }
}
