/*
 * Configures a station lookup: the chosen station, an int source, country codes, a BusinessType
 * value alongside a business type string, a location code, station, opt and tab types, a supplier
 * and a trace map. Most setters return this for chaining, but setStation and setOptType return
 * void and cannot sit inside a chain. By default a fresh instance has station type depart, tab
 * type Train, business type gb_train and an empty trace map.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.common.contract.constant.BusinessType;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TPLocalStationModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalStationModel station;

    /**
     * The AppMethodBeat calls share one id and change no field, so the declared initialisers alone
     * set the starting state.
     */
    public TPLocalStationModel() {
        AppMethodBeat.i(4560);
        AppMethodBeat.o(4560);
    }

    public TrainPalStationModel getStation() {
        return station;
    }

    public void setStation(TrainPalStationModel station) {
        this.station = station;
    }

    private int source = 0;
    private List<String> countryCodes;
    /**
     * Has the type BusinessType and is independent of the businessType string below; setting one
     * does not update the other.
     */
    private BusinessType mBusinessType;
    private String locationCode;
    private String businessType = "gb_train";

    public String getBusinessType() {
        return businessType;
    }

    public List<String> getCountryCodes() {
        return countryCodes;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public BusinessType getMBusinessType() {
        return mBusinessType;
    }

    public String getOptType() {
        return OptType;
    }

    public int getSource() {
        return source;
    }

    public String getStationType() {
        return StationType;
    }

    public String getSupplier() {
        return Supplier;
    }

    public String getTabType() {
        return tabType;
    }

    /**
     * Returns the map itself rather than a copy, so callers can add trace entries without calling
     * setTrace.
     */
    public Map<String, Object> getTrace() {
        return trace;
    }

    public TPLocalStationModel setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public TPLocalStationModel setCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
        return this;
    }

    public TPLocalStationModel setLocationCode(String locationCode) {
        this.locationCode = locationCode;
        return this;
    }

    public TPLocalStationModel setMBusinessType(BusinessType mBusinessType) {
        this.mBusinessType = mBusinessType;
        return this;
    }

    /**
     * Returns void, unlike its neighbours, so it has to be called as a separate statement.
     */
    public void setOptType(String optType) {
        OptType = optType;
    }

    public TPLocalStationModel setSource(int source) {
        this.source = source;
        return this;
    }

    public TPLocalStationModel setStationType(String stationType) {
        StationType = stationType;
        return this;
    }

    public TPLocalStationModel setSupplier(String supplier) {
        Supplier = supplier;
        return this;
    }

    public TPLocalStationModel setTabType(String tabType) {
        this.tabType = tabType;
        return this;
    }

    public TPLocalStationModel setTrace(Map<String, Object> trace) {
        this.trace = trace;
        return this;
    }


    private String StationType = "depart";
    private String OptType;
    private String Supplier;
    private String tabType = "Train";
    /**
     * Starts as an empty HashMap, so getTrace returns a non-null map by default. setTrace(null)
     * replaces it with null.
     */
    private Map<String, Object> trace = new HashMap<>();
}
