/*
 * Wraps a LocationModel with picker state: whether it is selected, whether it is a continent, and
 * how it was clicked. As an ILocationRequestParameter, it supplies the geo id and category for a
 * request, switching to the parent's values when clickType is CLICK_TYPE_HEADER. Equality and
 * hashing depend only on the wrapped LocationModel, so two wrappers with different flags still
 * match in lists and sets.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import com.ctrip.ibu.framework.baseview.widget.location.request.LocationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StateLocationModel implements ILocationRequestParameter {
    public static ChangeQuickRedirect changeQuickRedirect;
    LocationModel locationModel;
    public boolean isSelected;
    public boolean isContinent;
    public static final int CLICK_TYPE_NONE = 0;
    public static final int CLICK_TYPE_HEADER = 1;
    public static final int CLICK_TYPE_ITEM = 2;
    /**
     * Starts as CLICK_TYPE_NONE, which both id getters treat like an item click, answering with
     * the model's own values.
     */
    public int clickType = CLICK_TYPE_NONE;

    public StateLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    @Override
    public boolean isContinent() {
        return isContinent;
    }

    @Override
    public long getGlobalId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9428, new Class[0]);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // A header click asks about the parent. For a model with globalid 5 and parentgeoid 1, a
        // header click returns 1 and any other clickType returns 5. The wrapped model must not be
        // null here.
        if (isFromHeaderClick()) {
            return locationModel.parentgeoid;
        } else {
            return locationModel.globalid;
        }
    }

    @Override
    public int getGeocategoryId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9429, new Class[0]);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // The same switch as getGlobalId, using the parent's category on a header click.
        if (isFromHeaderClick()) {
            return locationModel.parentgeocategoryid;
        }
        return locationModel.geocategoryid;
    }

    public boolean isFromHeaderClick() {
        return clickType == CLICK_TYPE_HEADER;
    }

    public boolean isFromItemClick() {
        return clickType == CLICK_TYPE_ITEM;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9430, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (this == obj) return true;
        if (!(obj instanceof StateLocationModel)) return false;

        StateLocationModel model = ((StateLocationModel) obj);
        boolean equals = true;

        // Two wrappers with null models are equal, and a null model never equals a non-null one.
        if (locationModel != null) {
            equals = locationModel.equals(model.locationModel);

        } else if (model.locationModel != null) {
            equals = false;
        }

        return equals;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9431, new Class[0]);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Matches equals by hashing only the wrapped model, returning 0 when it is null.
        return locationModel != null ? locationModel.hashCode() : 0;
    }


}
