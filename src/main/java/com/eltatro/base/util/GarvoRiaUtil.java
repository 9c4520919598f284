/*
 * Gives callers the stored list and its size without going to the database class directly. The
 * count goes through getGarvoRiaList, so a patched list method also changes the count. Each call
 * to the count reloads the full list just to read its size.
 */
package com.eltatro.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import app.db.garvoria.GarvoriaDatabase;

/**
 * Read helpers over the railcards stored in GarvoriaDatabase.
 */
public class GarvoRiaUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<TPUserOrderGarvoRiaDetailModel> getGarvoRiaList() {
        AppMethodBeat.i(4848);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24082, new Class[0]);
        if (proxy.isSupported) {
            List result = (List) proxy.result;
            AppMethodBeat.o(4848);
            return result;
        }
        // Returned exactly as the loader gives it; getGarvoRiaCount treats a null result as zero.
        List<TPUserOrderGarvoRiaDetailModel> list = GarvoriaDatabase.loadAllBuyGarvoriaInfo();
        AppMethodBeat.o(4848);
        return list;
    }

    public static int getGarvoRiaCount() {
        AppMethodBeat.i(4849);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24083, new Class[0]);
        if (proxy.isSupported) {
            int result = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(4849);
            return result;
        }
        List<TPUserOrderGarvoRiaDetailModel> list = getGarvoRiaList();
        if (list == null) {
            AppMethodBeat.o(4849);
            return 0;
        }
        int size = list.size();
        AppMethodBeat.o(4849);
        return size;
    }
}
