/*
 * Runs the startup database setup in a fixed order: first the common database handler, then the
 * package database handler. Each is built with its DBType and file name and then asked to upgrade.
 * The upgradeDatabase results are ignored, so a failed copy for the first handler does not stop
 * the second.
 */
package com.eltatro.base.db;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.db.CommonPackageDataBaseHandler;
import ctrip.business.orm.DbManage.DBType;

public class DBManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void doDatabaseUpgrade(Context context) {
        AppMethodBeat.i(66619);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5740, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(66619);
            return;
        }
        CommonDataBaseHandler commonDataBaseHandler = new CommonDataBaseHandler(DBType.DB_Common, "ctrip_common.db");
        commonDataBaseHandler.upgradeDatabase(context);

        CommonPackageDataBaseHandler commonPackageDataBaseHandler = new CommonPackageDataBaseHandler(DBType.DB_Common_Package, "ctrip_package.db");
        commonPackageDataBaseHandler.upgradeDatabase(context);

        AppMethodBeat.o(66619);
    }
}
