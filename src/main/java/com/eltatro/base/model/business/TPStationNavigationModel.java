/*
 * Holds one entry of a station list: a route of two stations, a single station, or both, with a
 * selected flag and an index tag beside them. Setters store values as given; only getIndexTag does
 * work, first deferring to PatchProxy and otherwise normalizing the tag.
 */
package com.eltatro.base.model.business;

import app.util2.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPStationNavigationModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPStationRouteModel stationRouteModel;
    private TrainPalStationModel stationModel;
    /**
     * Set on its own; nothing here derives it from which model field is non-null.
     */
    private boolean isRouteModel;
    private boolean isSelected;
    private String indexTag = "";

    public String getIndexTag() {
        AppMethodBeat.i(4461);
        // If a patch supports this call, its result is returned at once, and AppMethodBeat.o(4461)
        // must still run on that path to balance the earlier i call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23637, new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(4461);
            return patched;
        }
        String tag;
        // Any value StringUtils.isEmpty flags comes back as an empty string rather than the stored
        // one.
        if (StringUtils.isEmpty(indexTag)) tag = "";
        else
            tag = indexTag;
        AppMethodBeat.o(4461);
        return tag;
    }

    public TrainPalStationModel getStationModel() {
        return stationModel;
    }

    public TPStationRouteModel getStationRouteModel() {
        return stationRouteModel;
    }

    public boolean isRouteModel() {
        return isRouteModel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public void setRouteModel(boolean routeModel) {
        isRouteModel = routeModel;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStationModel(TrainPalStationModel stationModel) {
        this.stationModel = stationModel;
    }

    public void setStationRouteModel(TPStationRouteModel stationRouteModel) {
        this.stationRouteModel = stationRouteModel;
    }
}
