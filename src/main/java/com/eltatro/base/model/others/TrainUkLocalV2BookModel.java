/*
 * Gathers the identifiers for a booking: contact name and email, list ID and type, and outward and
 * inward journey IDs. For split tickets it adds a split search ID plus a split journey ID and a
 * split solution ID per direction, along with the search request, a member level and a
 * monitored-train flag. Unlike TrainUkLocalBookModel, it stores only IDs, not journey or response
 * objects. Being Serializable, its search request must also be serializable for the whole object
 * to be written.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;

import java.io.Serializable;

public class TrainUkLocalV2BookModel extends TrainUkBaseModel implements Serializable {
    /**
     * Static, so it is left out of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;
    private String InwardJourneyID;
    /**
     * Split IDs come as a journey and solution pair per direction, plus the shared SplitSearchID.
     * Each is set on its own and nothing here ties them together, so a caller must fill the
     * related ones itself.
     */
    private String InwardSplitJourneyID;
    private String InwardSplitSolutionId;
    private String ListID;
    private String ListType;
    private String Name;
    private String OutwardJourneyID;
    private String OutwardSplitJourneyID;
    private String OutwardSplitSolutionId;
    private TrainPalSearchListRequestModel SearchListRequestModel;
    private String SplitSearchID;
    /**
     * The getter is isMonitoredTrain and the setter is setMonitoredTrain, so JavaBeans
     * introspection sees a property named monitoredTrain, not isMonitoredTrain.
     */
    private boolean isMonitoredTrain;
    /**
     * Primitive int, so it reads 0 until set; no range check is made.
     */
    private int memberLevel;

    public String getEmail() {
        return this.Email;
    }

    public String getInwardJourneyID() {
        return this.InwardJourneyID;
    }

    public String getInwardSplitJourneyID() {
        return this.InwardSplitJourneyID;
    }

    public String getInwardSplitSolutionId() {
        return this.InwardSplitSolutionId;
    }

    public String getListID() {
        return this.ListID;
    }

    public String getListType() {
        return this.ListType;
    }

    public int getMemberLevel() {
        return this.memberLevel;
    }

    public String getName() {
        return this.Name;
    }

    public String getOutwardJourneyID() {
        return this.OutwardJourneyID;
    }

    public String getOutwardSplitJourneyID() {
        return this.OutwardSplitJourneyID;
    }

    public String getOutwardSplitSolutionId() {
        return this.OutwardSplitSolutionId;
    }

    public TrainPalSearchListRequestModel getSearchListRequestModel() {
        return this.SearchListRequestModel;
    }

    public String getSplitSearchID() {
        return this.SplitSearchID;
    }

    public boolean isMonitoredTrain() {
        return this.isMonitoredTrain;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        this.InwardJourneyID = inwardJourneyID;
    }

    public void setInwardSplitJourneyID(String inwardSplitJourneyID) {
        this.InwardSplitJourneyID = inwardSplitJourneyID;
    }

    public void setInwardSplitSolutionId(String inwardSplitSolutionId) {
        this.InwardSplitSolutionId = inwardSplitSolutionId;
    }

    public void setListID(String listID) {
        this.ListID = listID;
    }

    public void setListType(String listType) {
        this.ListType = listType;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMonitoredTrain(boolean monitoredTrain) {
        this.isMonitoredTrain = monitoredTrain;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        this.OutwardJourneyID = outwardJourneyID;
    }

    public void setOutwardSplitJourneyID(String outwardSplitJourneyID) {
        this.OutwardSplitJourneyID = outwardSplitJourneyID;
    }

    public void setOutwardSplitSolutionId(String outwardSplitSolutionId) {
        this.OutwardSplitSolutionId = outwardSplitSolutionId;
    }

    public void setSearchListRequestModel(TrainPalSearchListRequestModel searchListRequestModel) {
        this.SearchListRequestModel = searchListRequestModel;
    }

    public void setSplitSearchID(String splitSearchID) {
        this.SplitSearchID = splitSearchID;
    }
}
