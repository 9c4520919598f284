/*
 * Holds the outward journey, the inward journey and a list identifier for one search-detail
 * result, each behind a getter and setter pair. Every accessor first asks ASMUtils for an entry
 * under this class's key string and the accessor's own index. When one comes back, the call goes
 * to that entry's accessFunc with the same index, the arguments packed in an Object array, and
 * this instance. In that case the field is neither read nor written. Only when the lookup yields
 * null does the accessor fall back to the plain field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;

import java.io.Serializable;

public class TrainPalSearchDetailDataModel extends TrainPalBaseModel implements Serializable {
    private TrainPalJourneysModel OutwardJourney;
    private TrainPalJourneysModel InwardJourney;
    private String ListID;

    public TrainPalJourneysModel getOutwardJourney() {
        // The lookup runs twice, once for the null test and once for the call, so both must use
        // the same key and index.
        if (ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 1) != null) {
            // The delegate's Object result is cast to TrainPalJourneysModel, so any other non-null
            // type throws ClassCastException here.
            return (TrainPalJourneysModel) ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 1).accessFunc(1, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel OutwardJourney) {
        if (ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 2) != null) {
            ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 2).accessFunc(2, new Object[]{OutwardJourney}, this);
            return;
        }
        this.OutwardJourney = OutwardJourney;
    }

    public TrainPalJourneysModel getInwardJourney() {
        if (ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 3) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 3).accessFunc(3, new Object[0], this);
        }
        return InwardJourney;
    }

    public void setInwardJourney(TrainPalJourneysModel InwardJourney) {
        if (ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 4) != null) {
            ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 4).accessFunc(4, new Object[]{InwardJourney}, this);
            return;
        }
        this.InwardJourney = InwardJourney;
    }

    public String getListID() {
        if (ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 5) != null) {
            return (String) ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 5).accessFunc(5, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 6) != null) {
            ASMUtils.getInterface("7cf290962a174e3f89f17c29653c35a8", 6).accessFunc(6, new Object[]{ListID}, this);
            return;
        }
        this.ListID = ListID;
    }
}
