/*
 * Entry point that builds a CommonDbCopier for DB_Common with the file ctrip_common.db and runs
 * its initialize, which copies the bundled database when the current version still needs it.
 */
package com.eltatro.base.component.db;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CommonDbInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void initCommonDb(Context context) {
        AppMethodBeat.i(771);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19459, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(771);
            return;
        }

        new CommonDbCopier(ctrip.business.orm.DbManage.DBType.DB_Common, "ctrip_common.db").initialize(context);
        AppMethodBeat.o(771);
    }
}
