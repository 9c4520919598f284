package ctrip.business.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One database file of the app's database folder, opened when first used.
 */
public class DB {
    private final Context context;
    private final String fileName;
    private SQLiteDatabase database;

    public DB(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            try {
                database = context.openOrCreateDatabase(fileName, Context.MODE_PRIVATE, null);
            } catch (Exception e) {
                DbManage.onException(e, fileName);
                return null;
            }
        }
        return database;
    }

    /**
     * Closes the open connection (the file can then be replaced); the next use opens it again.
     */
    public synchronized void close() {
        if (database != null) {
            try {
                database.close();
            } catch (Exception e) {
                DbManage.onException(e, fileName);
            }
            database = null;
        }
    }
}
