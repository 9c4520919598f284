/*
 * Holds the purchased garvoria list and hands out its first few entries, after letting a
 * PatchProxy hook supply the result instead.
 */
package com.eltatro.base.model.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

public class HomePageGarvoriaModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<PurchasedGarvoriaModel> purchasedRailcards;


    /**
     * Plain holder for one purchased garvoria. The boolean flags default to false when absent.
     */
    public static class PurchasedGarvoriaModel implements Serializable {
        public String cardCode;
        public String cardName;
        public boolean hasNoExpired;
        public boolean canApplyToSeason;
    }

    public List<PurchasedGarvoriaModel>firstGarvoria(int count) {
        AppMethodBeat.i(4477);
        // When the hook reports support its result replaces the method body; each exit calls
        // AppMethodBeat.o with the argument given to AppMethodBeat.i.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 23675, new Class[]{int.class});
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(4477);
            return result;
        }
        if (purchasedRailcards == null || purchasedRailcards.isEmpty()) {
            AppMethodBeat.o(4477);
            return null;
        }

        // Count is clamped to the size, so 5 on 3 entries gives 3; 0 gives an empty list and a
        // negative count makes subList throw IndexOutOfBoundsException. The result is a view
        // backed by purchasedRailcards, so changes to either show in both.
        List<PurchasedGarvoriaModel> list = purchasedRailcards.subList(0, Math.min(count, purchasedRailcards.size()));
        AppMethodBeat.o(4477);
        return list;
    }
}
