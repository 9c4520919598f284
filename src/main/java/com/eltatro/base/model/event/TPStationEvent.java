/*
 * Carries a station navigation model together with two integer source codes, one for the request
 * and one for the result. The codes are meant to match STATION_SOURCE_NAVIGATION (1) and
 * STATION_SOURCE_SEARCH (2).
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPStationNavigationModel;

/**
 * 车站请求和返回事件
 *
 */
public class TPStationEvent {

    public static int STATION_SOURCE_NAVIGATION = 1;
    public static int STATION_SOURCE_SEARCH = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getRequestSource() {
        return requestSource;
    }

    public int getResultSource() {
        return resultSource;
    }

    public TPStationNavigationModel getStationNavigationModel() {
        return stationNavigationModel;
    }

    public void setRequestSource(int requestSource) {
        this.requestSource = requestSource;
    }

    public void setResultSource(int resultSource) {
        this.resultSource = resultSource;
    }

    public void setStationNavigationModel(TPStationNavigationModel stationNavigationModel) {
        this.stationNavigationModel = stationNavigationModel;
    }

    /**
     * Both source codes default to 0, which matches neither named constant, until their setters
     * run.
     */
    private int requestSource;
    private TPStationNavigationModel stationNavigationModel;
    private int resultSource;
}
