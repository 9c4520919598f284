/*
 * Common base for station list rows. Each subclass supplies itemKey, and uniqueKey joins the row's
 * groupKey and that key with a hyphen, so the same item can be told apart across groups.
 */
package com.eltatro.common.business.station.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public abstract class TPStationBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String groupKey;

    public String uniqueKey() {
        AppMethodBeat.i(9884);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29582, new Class[0]);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(9884);
            return str;
        }
        // For example, groupKey "recent" with itemKey "LON" gives "recent-LON"; a null groupKey
        // gives "null-LON", because String.format prints null as text.
        String format = String.format("%s-%s", this.groupKey, itemKey());
        AppMethodBeat.o(9884);
        return format;
    }

    public abstract String itemKey();
}
