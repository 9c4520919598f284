/*
 * Payload of a monitor request naming a journey id, a list id, a monitor id and an operation code.
 * Each setter returns this, so all four fields can be filled in one chained expression, and the
 * getters read them back. Until set, monitorId and operation read 0 and the two strings read null.
 */
package com.eltatro.train.business.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPMonitorRequestDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String journeyInfoId;
    private String listId;
    private long monitorId;
    private int operation;

    public TPMonitorRequestDataModel() {
    }

    public String getJourneyInfoId() {
        return journeyInfoId;
    }

    public String getListId() {
        return listId;
    }

    public long getMonitorId() {
        return monitorId;
    }

    public int getOperation() {
        return operation;
    }

    public TPMonitorRequestDataModel setJourneyInfoId(String journeyInfoId) {
        this.journeyInfoId = journeyInfoId;
        return this;
    }

    public TPMonitorRequestDataModel setListId(String listId) {
        this.listId = listId;
        return this;
    }

    public TPMonitorRequestDataModel setMonitorId(long monitorId) {
        this.monitorId = monitorId;
        return this;
    }

    public TPMonitorRequestDataModel setOperation(int operation) {
        this.operation = operation;
        return this;
    }
}
