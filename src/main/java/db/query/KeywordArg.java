/*
 * A column comparison whose operator is any keyword text; appendOperation writes that keyword and
 * one space into the SQL being built.
 */
package db.query;

import java.sql.SQLException;

import db.field.ColumnField;

public class KeywordArg extends ColumnComparison {

    private final String keyword;

    public KeywordArg(String columnName, ColumnField field, Object value, String keyword)
            throws SQLException {
        super(columnName, field, value, true);
        this.keyword = keyword;
    }

    /**
     * For example, the keyword "LIKE" appends "LIKE ".
     */
    @Override
    public void appendOperation(StringBuilder sb) {
        sb.append(keyword);
        sb.append(' ');
    }
}
