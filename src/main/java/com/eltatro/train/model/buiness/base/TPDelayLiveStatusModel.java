/*
 * Holds arrival and departure live status and the delayed departure and arrival times, all as
 * strings. Each accessor defers to a handler from ASMUtils under the class key and its index
 * before touching the field. Indices 1 to 8 follow accessor order, odd for getters and even for
 * setters.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPDelayLiveStatusModel extends TrainPalBaseModel {
    private String arriveLiveStatus;
    private String departureLiveStatus;
    private String DelayDepartureTime;
    private String DelayArrivalTime;

    public String getArriveLiveStatus() {
        // When index 1 has a handler, its String result is returned as is, including null, and
        // arriveLiveStatus is not read.
        return ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 1) != null ? (String) ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 1).accessFunc(1, new Object[0], this) : this.arriveLiveStatus;
    }

    public void setArriveLiveStatus(String arriveLiveStatus) {
        if (ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 2) != null) {
            ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 2).accessFunc(2, new Object[]{arriveLiveStatus}, this);
        } else {
            // This runs only without a handler for index 2, so a registered handler leaves the
            // field unchanged unless it writes it itself.
            this.arriveLiveStatus = arriveLiveStatus;
        }
    }

    public String getDepartureLiveStatus() {
        return ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 3) != null ? (String) ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 3).accessFunc(3, new Object[0], this) : this.departureLiveStatus;
    }

    public void setDepartureLiveStatus(String departureLiveStatus) {
        if (ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 4) != null) {
            ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 4).accessFunc(4, new Object[]{departureLiveStatus}, this);
        } else {
            this.departureLiveStatus = departureLiveStatus;
        }
    }

    public String getDelayDepartureTime() {
        // Delay times are plain strings here; no parsing, comparison or time zone handling happens
        // in this class.
        return ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 5) != null ? (String) ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 5).accessFunc(5, new Object[0], this) : this.DelayDepartureTime;
    }

    public void setDelayDepartureTime(String delayDepartureTime) {
        if (ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 6) != null) {
            ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 6).accessFunc(6, new Object[]{delayDepartureTime}, this);
        } else {
            // The capitalised field is assigned from the lower-case parameter; without a handler
            // for index 6 the value is stored as given, null included.
            this.DelayDepartureTime = delayDepartureTime;
        }
    }

    public String getDelayArrivalTime() {
        return ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 7) != null ? (String) ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 7).accessFunc(7, new Object[0], this) : this.DelayArrivalTime;
    }

    public void setDelayArrivalTime(String delayArrivalTime) {
        if (ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 8) != null) {
            ASMUtils.getInterface("e774801a970b6c8409b9533ce03687ee", 8).accessFunc(8, new Object[]{delayArrivalTime}, this);
        } else {
            // Index 8 is the last setter slot for this key; any handler for it decides alone
            // whether DelayArrivalTime changes.
            this.DelayArrivalTime = delayArrivalTime;
        }
    }
}
