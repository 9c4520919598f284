/*
 * City row in the station list, holding city and country details, its child stations and a default
 * selected station. itemKey is the numeric cityId as text, so uniqueKey becomes groupKey plus the
 * id. For example, groupKey "hot" with cityId 12 gives "hot-12".
 */
package com.eltatro.common.business.station.model.items;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.station.model.TPStationBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPStationCityModel extends TPStationBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public String cityName;
    public String countryName;
    public String countryCode;
    public TPStationItemModel defaultSelectedStation;
    public List<TPStationItemModel> childrenStations;

    // UI状态：是否展开
    public boolean isExpanded = true;

    @Override
    public String itemKey() {
        AppMethodBeat.i(9885);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29583,
            new Class[0]);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(9885);
            return str;
        }
        String valueOf = String.valueOf(this.cityId);
        AppMethodBeat.o(9885);
        return valueOf;
    }
}
