/*
 * Performance monitor for database work, built by static factories in one of two shapes: a SQL
 * statement with its arguments, or a transaction key with an item count. Only transactionBegin
 * records anything, storing System.nanoTime() in beginTimeStamp. sqlBegin, sqlEnd and
 * transactionEnd do no work. The factories can be replaced by a loaded patch that returns a
 * different instance.
 */
package com.ctrip.ibu.localization.dbcore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DatabaseMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * nanoTime value, meaningful only as a difference between two readings, not as wall-clock
     * time.
     */
    private long beginTimeStamp;
    private long endTimeStamp;
    private String sql;
    private Object[] selectionArgs;
    private String transactionKey;
    private int itemsCount;

    /**
     * SQL-shaped monitor: transactionKey stays null and itemsCount stays 0.
     */
    public DatabaseMonitor(String sql, Object[] selectionArgs) {
        this.sql = sql;
        this.selectionArgs = selectionArgs;
    }

    /**
     * Transaction-shaped monitor: sql and selectionArgs stay null.
     */
    public DatabaseMonitor(String transactionKey, int itemsCount) {
        this.transactionKey = transactionKey;
        this.itemsCount = itemsCount;
    }

    public void sqlBegin() {

    }

    public void sqlEnd() {

    }

    public void transactionBegin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15469, new Class[0]).isSupported) {
            return;
        }
        beginTimeStamp = System.nanoTime();
    }

    public void transactionEnd() {
    }

    public static DatabaseMonitor createSqlPerformanceMonitor(String sql, Object[] selectionArgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sql, selectionArgs}, null, changeQuickRedirect, true, 15467, new Class[]{String.class, Object[].class});
        if (result.isSupported) {
            return (DatabaseMonitor) result.result;
        } else {
            return new DatabaseMonitor(sql, selectionArgs);
        }
    }

    public static DatabaseMonitor createTransactionPerformanceMonitor(String transactionKey, int itemsCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transactionKey, new Integer(itemsCount)}, null, changeQuickRedirect, true, 15468, new Class[]{String.class, Integer.TYPE});
        if (result.isSupported) {
            return (DatabaseMonitor) result.result;
        } else {
            return new DatabaseMonitor(transactionKey, itemsCount);
        }
    }
}
