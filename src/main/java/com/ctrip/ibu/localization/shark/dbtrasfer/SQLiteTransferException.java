package com.ctrip.ibu.localization.shark.dbtrasfer;

/**
 * Copying a bundled string database from assets into the database directory failed.
 */
public class SQLiteTransferException extends Exception {

    public SQLiteTransferException(String message) {
        super(message);
    }

    public SQLiteTransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
