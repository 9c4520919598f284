/*
 * Holds the result of a search detail, made of a list ID, a currency and an outward and an inward
 * journey, each stored as given. It extends the base model and also implements Serializable. The
 * static changeQuickRedirect field is not part of the serialized state, since Java serialization
 * skips static fields.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalSearchDetailDataModel extends TrainPalBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Currency;
    /**
     * Either journey may be null, as nothing here requires it to be set.
     */
    private TrainPalJourneysModel InwardJourney;
    private String ListID;
    private TrainPalJourneysModel OutwardJourney;

    public String getCurrency() {
        return Currency;
    }

    public TrainPalJourneysModel getInwardJourney() {
        return InwardJourney;
    }

    public String getListID() {
        return ListID;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return OutwardJourney;
    }

    public void setCurrency(String str) {
        this.Currency = str;
    }

    public void setInwardJourney(TrainPalJourneysModel trainPalJourneysModel) {
        this.InwardJourney = trainPalJourneysModel;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setOutwardJourney(TrainPalJourneysModel trainPalJourneysModel) {
        this.OutwardJourney = trainPalJourneysModel;
    }
}
