/*
 * Wraps any throwable into a SQLException with a given message, keeping it as the cause.
 */
package orm;

import java.sql.SQLException;

public class SqlExceptions {

    /**
     * The SQLState is carried over only from a SQLException cause; for example, a cause with state
     * 23000 yields 23000, while any other cause leaves the state null.
     */
    public static SQLException wrap(String message, Throwable cause) {
        SQLException sqlException;
        if (cause instanceof SQLException) {
            sqlException = new SQLException(message, ((SQLException) cause).getSQLState());
        } else {
            sqlException = new SQLException(message);
        }
        sqlException.initCause(cause);
        return sqlException;
    }
}
