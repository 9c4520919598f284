/*
 * Event reporting whether the flight, train and coach lists each have data, plus an int source.
 * Every setter returns this, so one chained expression can build it. The booleans start false and
 * source starts 0 until set, so a receiver cannot tell an unset flag from a false one.
 */
package com.eltatro.base.model.event;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPListDataBackEvent extends TrainPalBaseModel{

    private boolean isFlightListHasData;
    private boolean isTrainListHasData;
    private boolean isCoachListHasData;
    private int source;

    public int getSource() {
        return source;
    }

    public TPListDataBackEvent setSource(int source) {
        this.source = source;
        return this;
    }

    public boolean isCoachListHasData() {
        return isCoachListHasData;
    }

    public TPListDataBackEvent setCoachListHasData(boolean coachListHasData) {
        isCoachListHasData = coachListHasData;
        return this;
    }

    public boolean isFlightListHasData() {
        return isFlightListHasData;
    }

    public TPListDataBackEvent setFlightListHasData(boolean flightListHasData) {
        isFlightListHasData = flightListHasData;
        return this;
    }

    public boolean isTrainListHasData() {
        return isTrainListHasData;
    }

    public TPListDataBackEvent setTrainListHasData(boolean trainListHasData) {
        isTrainListHasData = trainListHasData;
        return this;
    }
}
