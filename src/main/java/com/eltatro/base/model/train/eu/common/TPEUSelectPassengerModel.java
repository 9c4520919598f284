package com.eltatro.base.model.train.eu.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TPPassengerAgeModel;

import java.util.List;

/**
 * EU Select Passenger Model
 *
 */
public class TPEUSelectPassengerModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passenger Type
     */
    private String PassengerType;
    /**
     * Count
     */
    private int Count;
    /**
     * Label
     */
    private String Label;
    /**
     * Message
     */
    private String Message;
    /**
     * {@link TPPassengerAgeModel}<b>List</b>
     */
    private List<TPPassengerAgeModel> ageList;
    /**
     * add Avaliable
     */
    private boolean isAddAvaliable;
    /**
     * minus Avaliable
     */
    private boolean isMinusAvaliable;

    /**
     * get ageList {@link TPPassengerAgeModel}<b>List</b>
     *
     * @return List<TPPassengerAgeModel>
     */
    public List<TPPassengerAgeModel> getAgeList() {
        // Returns the stored list itself, so edits by a caller change this model. It is null
        // unless set.
        return ageList;
    }

    /**
     * get Count
     *
     * @return Count
     */
    public int getCount() {
        return Count;
    }

    /**
     * get Label
     *
     * @return Label
     */
    public String getLabel() {
        return Label;
    }

    /**
     * get Message
     *
     * @return Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * get PassengerType
     *
     * @return PassengerType
     */
    public String getPassengerType() {
        return PassengerType;
    }

    /**
     * get add Avaliable
     *
     * @return isAddAvaliable
     */
    public boolean isAddAvaliable() {
        // Both flags default to false, so add and minus read as unavailable until set.
        return isAddAvaliable;
    }

    /**
     * get minus Avaliable
     *
     * @return isMinusAvaliable
     */
    public boolean isMinusAvaliable() {
        return isMinusAvaliable;
    }

    /**
     * set add Avaliable
     */
    public TPEUSelectPassengerModel setAddAvaliable(boolean addAvaliable) {
        // Setters here return this so calls can be chained, unlike the void setters in the other
        // models.
        isAddAvaliable = addAvaliable;
        return this;
    }

    /**
     * set ageList {@link TPPassengerAgeModel}<b>List</b>
     */
    public TPEUSelectPassengerModel setAgeList(List<TPPassengerAgeModel> ageList) {
        this.ageList = ageList;
        return this;
    }

    /**
     * set Count
     */
    public TPEUSelectPassengerModel setCount(int count) {
        // No check ties Count to ageList size or to the add and minus flags. Keep them consistent
        // at the call site.
        Count = count;
        return this;
    }

    /**
     * set Label
     */
    public TPEUSelectPassengerModel setLabel(String label) {
        Label = label;
        return this;
    }

    /**
     * set Message
     */
    public TPEUSelectPassengerModel setMessage(String message) {
        Message = message;
        return this;
    }

    /**
     * set minus Avaliable
     */
    public TPEUSelectPassengerModel setMinusAvaliable(boolean minusAvaliable) {
        isMinusAvaliable = minusAvaliable;
        return this;
    }

    /**
     * set PassengerType
     */
    public TPEUSelectPassengerModel setPassengerType(String passengerType) {
        PassengerType = passengerType;
        return this;
    }
}
