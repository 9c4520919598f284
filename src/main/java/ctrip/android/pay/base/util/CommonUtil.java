/*
 * Static helpers that test whether a list is null or empty, and that show a toast through the pay
 * util registered on CtripPayInit. Each method first offers the call to PatchProxy. When
 * PatchProxy reports the call as supported, the method uses that result instead of running its own
 * body.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.pay.base.init.CtripPayInit;

import java.util.List;

public class CommonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isListEmpty(List list){
        AppMethodBeat.i(87753);
        boolean b;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 23059, new Class[]{List.class},
                boolean.class);
        if (result.isSupported)
        {
            b = (Boolean) result.result;
            AppMethodBeat.o(87753);
            return b;
        }
         // A null list counts as empty, so callers need no separate null check.
         b = list == null || list.isEmpty();
        AppMethodBeat.o(87753);
        return b;
    }
    public static void showToast(String message) {
        AppMethodBeat.i(87754);
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 23060, new Class[] {String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87754);
            return;
        }
        // Both lookups are null-checked, so until a pay util with a toast is set the message is
        // silently dropped.
        if (CtripPayInit.INSTANCE.getPayUtil() != null && CtripPayInit.INSTANCE.getPayUtil().getToast() != null) {
            CtripPayInit.INSTANCE.getPayUtil().getToast().showToast(message);
        }
        AppMethodBeat.o(87754);
    }
}
