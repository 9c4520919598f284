/*
 * A greenDAO StandardDatabase whose close also reports an event to the statistic delegate from
 * CargoConstants, so every close of a database wrapped this way is recorded.
 */
package com.ctrip.ibu.cargo.greendao;

import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.cargo.CargoConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.database.StandardDatabase;

public class CargoStandardDatabase extends StandardDatabase {

    public static ChangeQuickRedirect changeQuickRedirect;

    CargoStandardDatabase(SQLiteDatabase delegate) {
        super(delegate);
    }

    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 130, new Class[0]).isSupported) {
            return;
        }
        super.close();
        // The event comes after super.close(). The new RuntimeException carries a stack trace that
        // shows which code called close.
        CargoConstants.getStatisticDelegate().exception("key.cargo.exception.database.close", new RuntimeException(), null);
    }
}
