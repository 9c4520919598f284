/*
 * Holds one column reference with its sort direction, plus accessors for an alias and an argument
 * array.
 */
package db.query;

import com.j256.ormlite.stmt.a_2;

public class ColumnArg {

    private final String columnName;
    private final boolean ascending;

    private final String alias;
    private final a_2[] args;

    /**
     * This constructor sets alias and args to null, so instances built through it return null from
     * getAlias and getArgs.
     */
    public ColumnArg(String columnName, boolean ascending) {
        this.columnName = columnName;
        this.ascending = ascending;
        alias = null;
        args = null;
    }

    public String getColumnName() {
        return columnName;
    }

    public a_2[] getArgs() {
        return args;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isAscending() {
        return ascending;
    }

}
