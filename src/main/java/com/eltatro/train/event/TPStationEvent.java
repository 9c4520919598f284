/*
 * Holds a station navigation model and two int source codes for one event. Every getter and setter
 * first asks ASMUtils for a handler registered under this class's key and the accessor's own
 * index, 1 through 6. When a handler exists, the call is forwarded with its arguments and this,
 * and the field is neither read nor written. The field is used only when no handler exists, so a
 * setter whose call was forwarded leaves its field unchanged.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;

public class TPStationEvent {
    private TPStationNavigationModel stationNavigationModel;
    private int requestSource;
    private int resultSource;
    /**
     * These are the values 1 and 2 meant for requestSource and resultSource; the setters accept
     * any int and never check it against them.
     */
    public static int STATION_SOURCE_NAVIGATION = 1;
    public static int STATION_SOURCE_SEARCH = 2;

    public int getRequestSource() {
        if (ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 1) != null) {
            // getInterface is called twice, once to test and once to invoke, and the handler's
            // Object result is unboxed to int, so a null or non-Integer result throws here.
            return (int) ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 1).accessFunc(1, new Object[0], this);
        }
        return requestSource;
    }

    public void setRequestSource(int requestSource) {
        if (ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 2) != null) {
            ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 2).accessFunc(2, new Object[]{requestSource}, this);
            return;
        }
        this.requestSource = requestSource;
    }

    public int getResultSource() {
        if (ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 3) != null) {
            return (int) ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 3).accessFunc(3, new Object[0], this);
        }
        return resultSource;
    }

    public void setResultSource(int resultSource) {
        if (ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 4) != null) {
            ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 4).accessFunc(4, new Object[]{resultSource}, this);
            return;
        }
        this.resultSource = resultSource;
    }

    public TPStationNavigationModel getStationNavigationModel() {
        if (ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 5) != null) {
            return (TPStationNavigationModel) ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 5).accessFunc(5, new Object[0], this);
        }
        return stationNavigationModel;
    }

    public void setStationNavigationModel(TPStationNavigationModel stationNavigationModel) {
        if (ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 6) != null) {
            ASMUtils.getInterface("32813e66456a8ba610a573d54e4e7f6c", 6).accessFunc(6, new Object[]{stationNavigationModel}, this);
            return;
        }
        this.stationNavigationModel = stationNavigationModel;
    }
}
