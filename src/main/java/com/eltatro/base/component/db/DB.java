/*
 * Opens a SQLite database through a cached DbOpenHelper and answers whether a table exists. A DB
 * is built from a DBType, which the static map turns into a file name. The file name then picks
 * the helper's version and, through DbKey, the shared helper. tableExists builds a query on
 * sqlite_master and passes it to countRows, which runs it on the helper's writable database.
 */
package com.eltatro.base.component.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class DB {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Id column.
     */
    public static String idColumn;
    /**
     * The App context.
     */
    protected static Context appContext;
    /**
     * Only the three types put in the static block have a file name; for any other type the lookup
     * gives null and the constructor throws NullPointerException on equalsIgnoreCase.
     */
    protected static Map<DbManage.DBType, String> dbFileNames;

    static {
        AppMethodBeat.i(764);
        idColumn = "ID";
        dbFileNames = new HashMap<DbManage.DBType, String>() {
            {
                AppMethodBeat.i(754);
                put(DbManage.DBType.userCardInfo, "cardInfo.db");
                put(DbManage.DBType.recentlystationInfo, "recentlystationInfo.db");
                put(DbManage.DBType.recentlystationViaOrAvoidInfo, "recentlystationViaOrAvoidInfo.db");

                AppMethodBeat.o(754);
            }
        };
        AppMethodBeat.o(764);
    }

    /**
     * The Helper.
     */
    protected DbOpenHelper helper = null;
    /**
     * The Database.
     */
    protected SQLiteDatabase database = null;

    private DB(Context context, String name) {
        AppMethodBeat.i(755);
        this.helper = null;
        this.database = null;
        // appContext is static, so every new DB replaces the context for all instances.
        appContext = context;
        // europestionsv2.db, in any letter case, opens at version 32 and every other name at 3;
        // none of the three mapped names matches, so DB objects built from a type always use 3.
        DbKey key = new DbKey(name, name.equalsIgnoreCase("europestionsv2.db") ? 32 : 3);
        // Equal name and version give an equal DbKey, so two DB objects for the same type share
        // one helper and its open database.
        this.helper = DbOpenHelper.getInstance(context, key);
        AppMethodBeat.o(755);
    }

    public DB(Context context, DbManage.DBType type) {
        this(context, DB.dbFileNames.get(type));
        AppMethodBeat.i(756);

        AppMethodBeat.o(756);
    }

    /**
     * Returns 0 for a null or empty table name, a failing query or a result with no row. For table
     * t and where clause w the query is select count(*) from t where w, and a where clause that is
     * blank after trimming is left off.
     */
    private long countRows(String table, String strWhere) {
        AppMethodBeat.i(760);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, strWhere}, this, changeQuickRedirect, false, 19450, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            long longValue = (Long) proxy.result;
            AppMethodBeat.o(760);
            return longValue;
        }
        final SQLiteDatabase database = this.helper.getOpenDatabase();
        long count = 0L;
        if (table != null && table.length() >= 1) {
            String query = "select count(*) from " + table;
            if (strWhere != null) {
                strWhere = strWhere.trim();
                if (strWhere.length() > 0) {
                    query = query + " where " + strWhere;
                }
            }
            Cursor rawQuery = null;
            try {
                rawQuery = database.rawQuery(query, null);
                if (rawQuery.moveToFirst()) {
                    count = rawQuery.getLong(0);
                }
            } catch (Exception e) {
                count = 0L;
                AppMethodBeat.o(760);
                return count;
            } finally {
                if (rawQuery != null) {
                    rawQuery.close();
                }
            }
            AppMethodBeat.o(760);
            return count;
        }
        AppMethodBeat.o(760);
        return 0;
    }

    public boolean tableExists(String s) {
        AppMethodBeat.i(759);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 19449, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = (Boolean) proxy.result;
            AppMethodBeat.o(759);
            return booleanValue;
        }
        boolean b = false;
        Label_0076:
        {
            if (s != null) {
                try {
                    // Names containing a quote are rejected, as they are put into the query text
                    if (s.length() < 1 || s.contains("'")) {
                        break Label_0076;
                    }
                    // For name x this counts sqlite_master rows with type 'table' and name 'x';
                    // any count above zero means the table exists, and a query error gives 0 and
                    // so false.
                    if (countRows("sqlite_master", "type = 'table' AND name='" + s + "'") > 0L) {
                        b = true;
                    } else {
                        b = false;
                    }
                } catch (Exception ex) {
                    b = false;
                    AppMethodBeat.o(759);
                    return b;
                }
                AppMethodBeat.o(759);
                return b;
            }
        }
        AppMethodBeat.o(759);
        return false;
    }
}
