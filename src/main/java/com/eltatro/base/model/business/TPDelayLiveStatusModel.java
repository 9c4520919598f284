/*
 * Holds four strings about delays and live status: a delayed arrival time, a delayed departure
 * time, an arrival live status and a departure live status. Each accessor reads or writes one
 * field directly.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPDelayLiveStatusModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The delay times are kept as strings and are never parsed here, so their format is whatever
     * the setter was given. Both read null until set.
     */
    private String DelayArrivalTime;
    private String DelayDepartureTime;
    /**
     * The live-status fields use lower-case names, while the delay-time fields are capitalised.
     * The getters hide this difference.
     */
    private String arriveLiveStatus;
    private String departureLiveStatus;

    public String getArriveLiveStatus() {
        return this.arriveLiveStatus;
    }

    public String getDelayArrivalTime() {
        return this.DelayArrivalTime;
    }

    public String getDelayDepartureTime() {
        return this.DelayDepartureTime;
    }

    public String getDepartureLiveStatus() {
        return this.departureLiveStatus;
    }

    public void setArriveLiveStatus(String arriveLiveStatus) {
        this.arriveLiveStatus = arriveLiveStatus;
    }

    public void setDelayArrivalTime(String delayArrivalTime) {
        this.DelayArrivalTime = delayArrivalTime;
    }

    public void setDelayDepartureTime(String delayDepartureTime) {
        this.DelayDepartureTime = delayDepartureTime;
    }

    public void setDepartureLiveStatus(String departureLiveStatus) {
        this.departureLiveStatus = departureLiveStatus;
    }
}
