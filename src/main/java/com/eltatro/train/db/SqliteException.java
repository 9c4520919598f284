/*
 * Checked exception for database errors, made from a message or a cause.
 */
package com.eltatro.train.db;

import android.util.Log;

public class SqliteException extends Exception {

    private static final long serialVersionUID = -3510932147765370352L;
    private static final String TAG = "SqliteException";

    public SqliteException(String msg) {
        super(msg);
    }

    public SqliteException(Throwable cause) {
        try {
            // If initCause throws, both throwables are logged and this exception keeps no cause
            // and a null message.
            initCause(cause);
        } catch (Throwable t) {
            Log.e(TAG, "the initCause error[" + t + "]");
            Log.e(TAG, "the throwable error[" + cause + "]");
        }
    }
}
