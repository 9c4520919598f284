/*
 * Holds one process-wide CursorQuery, created eagerly as a DefaultCursorQuery.
 */
package app.cursor;

public class CursorQueryHolder {

    private static CursorQuery impl = new DefaultCursorQuery();


    public static CursorQuery getImpl() {
        return impl;
    }
}
