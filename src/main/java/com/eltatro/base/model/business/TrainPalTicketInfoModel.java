/*
 * Carries the IDs that pick the outward and inward journeys, a package fare ID for each direction,
 * and a list of preference objects. Unlike most models here, it extends no base model and declares
 * Serializable directly.
 */
package com.eltatro.base.model.business;

import java.io.Serializable;
import java.util.List;

public class TrainPalTicketInfoModel implements Serializable {
    private String InwardJourneyID;
    private String OutwardJourneyID;
    /**
     * 外链产品的id
     */
    private String PackageFareId;
    /**
     * This list holds preference model objects, while the tickets model's PreferenceList holds
     * plain strings. The two lists can't be copied into each other without a conversion.
     */
    private List<TrainTicketPreferenceListModel> PreferenceList;
    /**
     * 返程外链产品id
     */
    private String ReturnPackageFareId;

    public String getInwardJourneyID() {
        return InwardJourneyID;
    }

    public String getOutwardJourneyID() {
        return OutwardJourneyID;
    }

    public String getPackageFareId() {
        return PackageFareId;
    }

    public List<TrainTicketPreferenceListModel> getPreferenceList() {
        return PreferenceList;
    }

    public String getReturnPackageFareId() {
        return ReturnPackageFareId;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        InwardJourneyID = inwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        OutwardJourneyID = outwardJourneyID;
    }

    public void setPackageFareId(String packageFareId) {
        PackageFareId = packageFareId;
    }

    public void setPreferenceList(List<TrainTicketPreferenceListModel> preferenceList) {
        PreferenceList = preferenceList;
    }

    public void setReturnPackageFareId(String returnPackageFareId) {
        ReturnPackageFareId = returnPackageFareId;
    }
}
