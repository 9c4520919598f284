/*
 * Describes one split-ticket solution: IDs and type strings, adult and child counts, a current and
 * an original total price, outward and inward journeys, an optional fee, a display flag and
 * cheapest-fare details. The class only stores these values; no price or count is computed from
 * another. Each of the 32 accessors first looks up an ASMUtils handler under one key string shared
 * by the class and its own index, odd for getters and even for setters. A found handler receives
 * the call, the arguments boxed into an Object array and this model, and the field is then neither
 * read nor written.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPCheapestFareInfoModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Dispatch indices follow method order, not field order. OriginOutwardJourneyID is declared last
 * but its accessors use 29 and 30, while cheapestFareInfo, declared before it, uses 31 and 32.
 */
public class TPListSplitModel extends TrainPalBaseModel {

    /** SolutionID */
    private String SolutionID;
    /** OldSolutionID */
    private String OldSolutionID;
    /** SolutionType */
    private String SolutionType;
    /** Adult */
    private int Adult;
    /** Child */
    private int Child;
    /** ChangeType */
    private String ChangeType;
    /** ReturnType */
    private String ReturnType;
    /** TotalPrice */
    private double TotalPrice;
    /** OriginTotalPrice */
    private double OriginTotalPrice;
    /** OutwardJourney */
    private TrainPalJourneysModel OutwardJourney;
    /** InwardJourney */
    private TrainPalJourneysModel InwardJourney;
    /** SolutionSegmentType */
    private String SolutionSegmentType;
    /** SplitTicketFee */
    private Double SplitTicketFee;
    /** CanShowMultSegmentResult */
    private boolean CanShowMultSegmentResult;
    /** cheapestFareInfo */
    private TPCheapestFareInfoModel cheapestFareInfo;
    /** OriginOutwardJourneyID */
    private String OriginOutwardJourneyID;

    /**
     * SolutionID property
     *
     * @return
     */
    public String getSolutionID() {
		 // Index 1 belongs to the first getter; the handler's result is cast to String, and
		 // without a handler an unset ID is null.
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",1)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",1).accessFunc(1, new Object[0], this);return this.SolutionID;
    }

    /**
     * SolutionID property
     *
     * @param SolutionID
     */
    public void setSolutionID(String SolutionID) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",2)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",2).accessFunc(2, new Object[]{SolutionID}, this);return;}
        // Reached only when ASMUtils has no handler for index 2, since the branch above returns
        // first.
        this.SolutionID = SolutionID;
    }

    /**
     * OldSolutionID property
     *
     * @return
     */
    public String getOldSolutionID() {
		// OldSolutionID is a separate string from SolutionID; nothing in this class links or
		// copies one to the other.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",3)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",3).accessFunc(3, new Object[0], this);return this.OldSolutionID;
    }

    /**
     * OldSolutionID property
     *
     * @param OldSolutionID
     */
    public void setOldSolutionID(String OldSolutionID) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",4)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",4).accessFunc(4, new Object[]{OldSolutionID}, this);return;}
        this.OldSolutionID = OldSolutionID;
    }

    /**
     * SolutionType property
     *
     * @return
     */
    public String getSolutionType() {
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",5)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",5).accessFunc(5, new Object[0], this);return this.SolutionType;
    }

    /**
     * SolutionType property
     *
     * @param SolutionType
     */
    public void setSolutionType(String SolutionType) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",6)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",6).accessFunc(6, new Object[]{SolutionType}, this);return;}
        this.SolutionType = SolutionType;
    }

    /**
     * Adult property
     *
     * @return
     */
    public int getAdult() {
		// The (int) cast unboxes an Integer from the handler, so null or another type makes this
		// getter throw; with no handler an unset count is 0.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",7)!=null)
        return (int)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",7).accessFunc(7, new Object[0], this);return this.Adult;
    }

    /**
     * Adult property
     *
     * @param Adult
     */
    public void setAdult(int Adult) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",8)!=null){
		// new Integer boxes the count for accessFunc, as the Child setter does at index 10; no
		// range check is made, so zero or negative counts are stored as given.
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",8).accessFunc(8, new Object[]{new Integer(Adult)}, this);return;}
        this.Adult = Adult;
    }

    /**
     * Child property
     *
     * @return
     */
    public int getChild() {
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",9)!=null)
        return (int)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",9).accessFunc(9, new Object[0], this);return this.Child;
    }

    /**
     * Child property
     *
     * @param Child
     */
    public void setChild(int Child) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",10)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",10).accessFunc(10, new Object[]{new Integer(Child)}, this);return;}
        this.Child = Child;
    }

    /**
     * ChangeType property
     *
     * @return
     */
    public String getChangeType() {
		// ChangeType and ReturnType are plain strings; this class accepts any value, including
		// null.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",11)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",11).accessFunc(11, new Object[0], this);return this.ChangeType;
    }

    /**
     * ChangeType property
     *
     * @param ChangeType
     */
    public void setChangeType(String ChangeType) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",12)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",12).accessFunc(12, new Object[]{ChangeType}, this);return;}
        this.ChangeType = ChangeType;
    }

    /**
     * ReturnType property
     *
     * @return
     */
    public String getReturnType() {
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",13)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",13).accessFunc(13, new Object[0], this);return this.ReturnType;
    }

    /**
     * ReturnType property
     *
     * @param ReturnType
     */
    public void setReturnType(String ReturnType) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",14)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",14).accessFunc(14, new Object[]{ReturnType}, this);return;}
        this.ReturnType = ReturnType;
    }

    /**
     * TotalPrice property
     *
     * @return
     */
    public double getTotalPrice() {
		// Both prices are primitive doubles whose getters unbox a Double from the handler and
		// return 0.0 when unset. TotalPrice and OriginTotalPrice are set independently; nothing
		// here derives one from the other or from the journeys.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",15)!=null)
        return (double)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",15).accessFunc(15, new Object[0], this);return this.TotalPrice;
    }

    /**
     * TotalPrice property
     *
     * @param TotalPrice
     */
    public void setTotalPrice(double TotalPrice) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",16)!=null){
		// new Double boxes the price for the Object array, and the value is stored as given,
		// without rounding.
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",16).accessFunc(16, new Object[]{new Double(TotalPrice)}, this);return;}
        this.TotalPrice = TotalPrice;
    }

    /**
     * OriginTotalPrice property
     *
     * @return
     */
    public double getOriginTotalPrice() {
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",17)!=null)
        return (double)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",17).accessFunc(17, new Object[0], this);return this.OriginTotalPrice;
    }

    /**
     * OriginTotalPrice property
     *
     * @param OriginTotalPrice
     */
    public void setOriginTotalPrice(double OriginTotalPrice) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",18)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",18).accessFunc(18, new Object[]{new Double(OriginTotalPrice)}, this);return;}
        this.OriginTotalPrice = OriginTotalPrice;
    }

    /**
     * OutwardJourney property
     *
     * @return
     */
    public TrainPalJourneysModel getOutwardJourney() {
		// Journeys are TrainPalJourneysModel objects kept by reference; with no handler, an unset
		// journey is null.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",19)!=null)
        return (TrainPalJourneysModel)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",19).accessFunc(19, new Object[0], this);return this.OutwardJourney;
    }

    /**
     * OutwardJourney property
     *
     * @param OutwardJourney
     */
    public void setOutwardJourney(TrainPalJourneysModel OutwardJourney) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",20)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",20).accessFunc(20, new Object[]{OutwardJourney}, this);return;}
        this.OutwardJourney = OutwardJourney;
    }

    /**
     * InwardJourney property
     *
     * @return
     */
    public TrainPalJourneysModel getInwardJourney() {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",21)!=null)
        return (TrainPalJourneysModel)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",21).accessFunc(21, new Object[0], this);return this.InwardJourney;
    }

    /**
     * InwardJourney property
     *
     * @param InwardJourney
     */
    public void setInwardJourney(TrainPalJourneysModel InwardJourney) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",22)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",22).accessFunc(22, new Object[]{InwardJourney}, this);return;}
        // Reached for index 22 only when no handler exists; the assignment replaces the reference
        // without copying the journey.
        this.InwardJourney = InwardJourney;
    }

    /**
     * SolutionSegmentType property
     *
     * @return
     */
    public String getSolutionSegmentType() {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",23)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",23).accessFunc(23, new Object[0], this);return this.SolutionSegmentType;
    }

    /**
     * SolutionSegmentType property
     *
     * @param SolutionSegmentType
     */
    public void setSolutionSegmentType(String SolutionSegmentType) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",24)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",24).accessFunc(24, new Object[]{SolutionSegmentType}, this);return;}
        this.SolutionSegmentType = SolutionSegmentType;
    }

    /**
     * SplitTicketFee property
     *
     * @return
     */
    public Double getSplitTicketFee() {
		// Unlike the prices, SplitTicketFee is a boxed Double, so the cast does not unbox and the
		// getter can return null; a caller converting it to double must check for null first.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",25)!=null)
        return (Double)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",25).accessFunc(25, new Object[0], this);return this.SplitTicketFee;
    }

    /**
     * SplitTicketFee property
     *
     * @param SplitTicketFee
     */
    public void setSplitTicketFee(Double SplitTicketFee) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",26)!=null){
		// The Double goes into the array as it is, null included, with no new boxing.
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",26).accessFunc(26, new Object[]{SplitTicketFee}, this);return;}
        this.SplitTicketFee = SplitTicketFee;
    }

    /**
     * CanShowMultSegmentResult property
     *
     * @return
     */
    public boolean isCanShowMultSegmentResult() {
		 // The (boolean) cast unboxes a Boolean from the handler; without one, the flag defaults
		 // to false.
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",27)!=null)
        return (boolean)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",27).accessFunc(27, new Object[0], this);return this.CanShowMultSegmentResult;
    }

    /**
     * CanShowMultSegmentResult property
     *
     * @param CanShowMultSegmentResult
     */
    public void setCanShowMultSegmentResult(boolean CanShowMultSegmentResult) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",28)!=null){
		// The flag reaches the handler as a Byte, 1 for true and 0 for false, not as a Boolean.
		// For example, setCanShowMultSegmentResult(true) passes Byte 1 to index 28.
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",28).accessFunc(28, new Object[]{new Byte(CanShowMultSegmentResult ? (byte) 1 : (byte) 0)}, this);return;}
        this.CanShowMultSegmentResult = CanShowMultSegmentResult;
    }

    /**
     * OriginOutwardJourneyID property
     *
     * @return
     */
    public String getOriginOutwardJourneyID() {
		 // Index 29 continues method order rather than declaration order; the getter returns the
		 // stored string, null when unset.
		 if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",29)!=null)
        return (String)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",29).accessFunc(29, new Object[0], this);return this.OriginOutwardJourneyID;
    }

    /**
     * OriginOutwardJourneyID property
     *
     * @param OriginOutwardJourneyID
     */
    public void setOriginOutwardJourneyID(String OriginOutwardJourneyID) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",30)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",30).accessFunc(30, new Object[]{OriginOutwardJourneyID}, this);return;}
        this.OriginOutwardJourneyID = OriginOutwardJourneyID;
    }

    /**
     * cheapestFareInfo property
     *
     * @return
     */
    public TPCheapestFareInfoModel getCheapestFareInfo() {
		// Index 31, with the setter's 32, is the highest this class uses: sixteen fields, each
		// with one getter and one setter.
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",31)!=null)
        return (TPCheapestFareInfoModel)ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",31).accessFunc(31, new Object[0], this);return this.cheapestFareInfo;
    }

    /**
     * cheapestFareInfo property
     *
     * @param cheapestFareInfo
     */
    public void setCheapestFareInfo(TPCheapestFareInfoModel cheapestFareInfo) {
		if(ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",32)!=null){
		ASMUtils.getInterface("93dc5b66c828fd1982ec66263c9d8c6c",32).accessFunc(32, new Object[]{cheapestFareInfo}, this);return;}
        // Reached only when index 32 has no handler; the TPCheapestFareInfoModel is stored by
        // reference, null included.
        this.cheapestFareInfo = cheapestFareInfo;
    }
}
