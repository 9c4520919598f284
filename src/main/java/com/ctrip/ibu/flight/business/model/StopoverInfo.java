/*
 * Pairs a stop city with a checked flag for a filter list. equals compares entries by the stop
 * city's getCode value only, so two entries for the same city are equal whatever their checked
 * state.
 */
package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.flight.business.jmodel.CityInfoType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class StopoverInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CityInfoType stopCity;
    /**
     * The only field that changes after construction, through setFilterChecked.
     */
    private boolean isFilterChecked;

    public StopoverInfo(boolean isChecked, CityInfoType stopCity) {
        this.isFilterChecked = isChecked;
        this.stopCity = stopCity;
    }

    public boolean isFilterChecked() {
        return isFilterChecked;
    }

    public void setFilterChecked(boolean filterChecked) {
        isFilterChecked = filterChecked;
    }

    public CityInfoType getStopCity() {
        return stopCity;
    }

    @Override public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 1935, new Class[]{Object.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof StopoverInfo)) {
            return false;
        }
        StopoverInfo info = (StopoverInfo) obj;
        // An argument without a stop city never counts as equal. This instance's stopCity must be
        // non-null, because its getCode is called directly.
        if (info.getStopCity() == null) {
            return false;
        }
        return this.stopCity.getCode().equals(info.getStopCity().getCode());
    }

}
