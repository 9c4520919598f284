package com.app.debug.pretty.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseUtil {

    private DatabaseUtil() {
    }

    /**
     * Get all the data from the specified database table.
     *
     * @param db        Incoming the database.
     * @param tableName Table name.
     * @return String[][] array of data.
     */
    public static String[][] queryAll(SQLiteDatabase db, String tableName) {
        AppMethodBeat.i(17099);
        String[] columnName = queryTableColumnName(db, tableName);

        Cursor c = db.query(tableName, null, null, null, null, null, null);

        String[][] content = new String[columnName.length][c.getCount()];

        int currentRow = 0;
        while (currentRow < c.getCount()) {
            if (c.moveToNext()) {
                for (int i = 0; i < columnName.length; i++) {
                    if (c.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                        content[i][currentRow] = new String(c.getBlob(i));
                    } else {
                        content[i][currentRow] = c.getString(i);
                    }

                }
            }
            currentRow++;
        }
        c.close();
        AppMethodBeat.o(17099);
        return content;

    }

    /**
     * Read the column name of table in database.
     *
     * @param db        Incoming the database.
     * @param tableName Table name.
     * @return Column name.
     */
    public static String[] queryTableColumnName(SQLiteDatabase db, String tableName) {
        AppMethodBeat.i(17098);
        if (tableName == null || db == null) {
            AppMethodBeat.o(17098);
            return new String[0];
        }

        Cursor c = db.query(tableName, null, null, null, null, null, null);
        List<String> columnName = new ArrayList(Arrays.asList(c.getColumnNames()));
        c.close();

        AppMethodBeat.o(17098);
        return (String[]) columnName.toArray(new String[0]);
    }

    /**
     * Read the database table name.
     *
     * @param db Incoming the database.
     * @return Table names.
     */
    public static List<String> queryTableName(SQLiteDatabase db) {
        AppMethodBeat.i(17097);
        List<String> tableName = new ArrayList<>();

        if (db == null) {
            AppMethodBeat.o(17097);
            return tableName;
        }

        Cursor c = db.rawQuery("select name from sqlite_master where type='table' order by name", null);

        while (c.moveToNext()) {
            tableName.add(c.getString(0));
        }
        c.close();
        AppMethodBeat.o(17097);
        return tableName;
    }

}
