/*
 * Registry keyed by DBType. configDB records a file name for each type. getInstance creates one DB
 * per type on first request and returns that same object afterwards. The context is stored once,
 * from setContext or the first getInstance call, and every DB created afterwards uses it.
 * Exceptions from DB go to an optional handler and are otherwise dropped.
 */
package ctrip.business.orm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The framework's databases: each type is configured with its file name, then opened once and
 * shared.
 */
public class DbManage {

    public enum DBType {
        DB_Common,
        DB_Common_Package
    }

    public interface DBExceptionHandler {
        void onException(Exception exception, String dbFileName);
    }

    private static final Map<DBType, String> dbFileNames = new HashMap<>();
    private static final Map<DBType, DB> dbMap = new HashMap<>();
    private static Context context;
    private static DBExceptionHandler dbExceptionHandler;

    public static void setContext(Context ctx) {
        // Prefers the application context and falls back to the given one when
        // getApplicationContext() returns null.
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized void configDB(DBType type, String fileName) {
        if (type != null && fileName != null) {
            dbFileNames.put(type, fileName);
        }
    }

    public static void setDbExceptionHandler(DBExceptionHandler handler) {
        dbExceptionHandler = handler;
    }

    static void onException(Exception exception, String fileName) {
        // Read once into a local, so a handler cleared between the check and the call is never
        // invoked as null.
        DBExceptionHandler handler = dbExceptionHandler;
        if (handler != null) {
            handler.onException(exception, fileName);
        }
    }

    /**
     * The shared handle of type's database (opened on first use); null for a type never configured.
     */
    public static synchronized DB getInstance(Context ctx, DBType type) {
        if (context == null) {
            setContext(ctx);
        }
        // dbMap is checked before dbFileNames, so calling configDB again after a type's DB exists
        // leaves that DB on its old file.
        DB db = dbMap.get(type);
        if (db == null) {
            String fileName = dbFileNames.get(type);
            if (fileName == null) {
                return null;
            }
            db = new DB(context != null ? context : ctx, fileName);
            dbMap.put(type, db);
        }
        return db;
    }
}
