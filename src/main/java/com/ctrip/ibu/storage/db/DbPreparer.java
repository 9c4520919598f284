/*
 * A one-count latch gates database use: prepareSync checks or copies the static database and then
 * opens the latch, and waitPrepare blocks until then.
 */
package com.ctrip.ibu.storage.db;

import android.content.Context;

import com.ctrip.ibu.storage.db.internal.ConfigHelper;
import com.ctrip.ibu.storage.support.Ls;

import java.util.concurrent.CountDownLatch;

/**
 * 数据库初始化过程
 */
public class DbPreparer {

    private static CountDownLatch sDbPreparer = new CountDownLatch(1);

    /**
     * 同步方式初始化数据库
     *
     * @param context context
     */
    public synchronized static void prepareSync(final Context context) {
        Ls.debug("IBU_DB", "preparing db");
        Ls.debug(
                "IBU_DB",
                "db prepared , static result: %s",
                String.valueOf(DbTransfer.checkToTransfer(context.getApplicationContext(), DbFactory.STATIC,
                        ConfigHelper.getDbVersionFromConfig(context, DbFactory.STATIC)))
        );

        // Counts down whatever the transfer returned, so waiters proceed even after a failed copy.
        sDbPreparer.countDown();
    }

    public static void waitPrepare() {
        try {
            // An interrupt ends the wait early.
            sDbPreparer.await();
        } catch (InterruptedException e) {
            //ignore
        }
    }
}
