package app.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs raw SQL with an optional cancellation handle created by the same implementation.
 */
public interface CursorQuery {

    /**
     * Marker for an implementation-specific handle that can cancel a query.
     */
    interface CancellationHandle {

    }

    Cursor query(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHandle cancellationHandle);

    CancellationHandle createSignal();
}
