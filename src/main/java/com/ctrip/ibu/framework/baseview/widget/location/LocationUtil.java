/*
 * A helper that orders LocationModel lists in place through Collections.sort.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import com.ctrip.ibu.framework.baseview.widget.location.request.LocationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void sortList(List<LocationModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 9426, new Class[]{List.class}).isSupported) {
            return;
        }

        // Unless PatchProxy supplies a result, every pair compares as equal, and because
        // Collections.sort is stable the list keeps its current order. The list passed in must be
        // modifiable.
        Collections.sort(list, new Comparator<LocationModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public int compare(LocationModel o1, LocationModel o2) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 9427, new Class[]{Object.class, Object.class});
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }

                return 0;
            }
        });
    }
}
