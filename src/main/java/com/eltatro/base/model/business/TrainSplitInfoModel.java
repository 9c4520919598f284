/*
 * Holds one nested TPCheapestFareInfoModel plus nine String fields, each with a plain getter and
 * setter. Unset fields read as null.
 */
package com.eltatro.base.model.business;

public class TrainSplitInfoModel extends TrainPalBaseModel {

    /**
     * The nested object is stored by reference and stays null until setCheapestFareInfo runs.
     * Callers must check it before reading any of its members.
     */
    private TPCheapestFareInfoModel cheapestFareInfo;
    /**
     * Some fields start with a capital letter, so their setters assign without this, while the
     * lower-case fields use this.
     */
    private String Price;
    /**
     * The saving amount and saving percent are separate strings. Neither is derived from Price or
     * from the other, so they can disagree.
     */
    private String saveAmount;
    private String savePercent;
    private String solutionTag;
    private String solutionType;
    private String SplitPriceTip;
    private String splitSolutionID;
    private String SplitTip;
    /**
     * The ratio is kept as text, so comparing it with a number requires parsing it first.
     */
    private String SuccessRatio;

    public TPCheapestFareInfoModel getCheapestFareInfo() {
        return cheapestFareInfo;
    }

    public String getPrice() {
        return Price;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public String getSavePercent() {
        return savePercent;
    }

    public String getSolutionTag() {
        return solutionTag;
    }

    public String getSolutionType() {
        return solutionType;
    }

    public String getSplitPriceTip() {
        return SplitPriceTip;
    }

    public String getSplitSolutionID() {
        return splitSolutionID;
    }

    public String getSplitTip() {
        return SplitTip;
    }

    public String getSuccessRatio() {
        return SuccessRatio;
    }

    /**
     * Stores the reference without copying it, so later changes to that object show through here.
     */
    public void setCheapestFareInfo(TPCheapestFareInfoModel cheapestFareInfo) {
        this.cheapestFareInfo = cheapestFareInfo;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setSavePercent(String savePercent) {
        this.savePercent = savePercent;
    }

    public void setSolutionTag(String solutionTag) {
        this.solutionTag = solutionTag;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }

    public void setSplitPriceTip(String splitPriceTip) {
        SplitPriceTip = splitPriceTip;
    }

    public void setSplitSolutionID(String splitSolutionID) {
        this.splitSolutionID = splitSolutionID;
    }

    public void setSplitTip(String splitTip) {
        SplitTip = splitTip;
    }

    public void setSuccessRatio(String successRatio) {
        SuccessRatio = successRatio;
    }
}
