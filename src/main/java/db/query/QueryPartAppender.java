/*
 * Callback for writing a query part into a StringBuilder for a given dialect and table from the
 * supplied column arguments; implementations may throw SQLException.
 */
package db.query;

import com.j256.ormlite.stmt.a_2;

import db.dialect.SqlDialect;

import java.sql.SQLException;
import java.util.List;

public interface QueryPartAppender {

    void appendArgs(SqlDialect dialect, String tableName, StringBuilder sb, List<a_2> columnArgs)
            throws SQLException;
}
