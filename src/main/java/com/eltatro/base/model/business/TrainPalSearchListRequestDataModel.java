/*
 * Holds the options for a train list search as mutable state: stations and their codes, outward
 * and inward dates and time windows, passenger counts by age band, passenger and card lists, fare
 * and journey choices, split and paging parameters, and origin order details. Most fields are
 * private with a getter and setter that read or write them directly. Six fields are public with no
 * accessors: direction, tabType, tiDiscountCodeList, originStation, destinationStation and
 * railcards. Lists and nested models are kept by reference, and nothing validates combinations
 * such as inward dates without an outward date.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.model.business.split.TrainSplitParamModel;
import com.eltatro.base.model.favourite.TPSearchListRequest;
import com.eltatro.base.model.others.TPOriginOrderInfoModel;
import com.eltatro.base.model.others.TrainPageRoundModel;

import java.io.Serializable;
import java.util.List;

public class TrainPalSearchListRequestDataModel extends TrainPalBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The passenger counts Adult, Baby, Child, Senior and Youth are primitive ints, so each reads
     * 0 until set. Nothing here rejects negative values or checks that the total is above zero.
     */
    private int Adult;
    private String AvoidCode;
    private int Baby;
    private int Child;
    /**
     * Not private, so unlike the fields around it these bypass any setter. Code that copies this
     * object through its getters alone would leave direction, tabType and tiDiscountCodeList
     * behind.
     */
    public String direction;
    private String inwardArrivalDateTime;
    private String inwardTimeZoneName;
    /**
     * Its getter is isEuroStarLine(), the same name as the field, and its setter is
     * setEuroStarLine. Java keeps fields and methods in separate namespaces, so the clash
     * compiles.
     */
    private boolean isEuroStarLine;
    private String outwardArrivalDateTime;
    private String outwardTimeZoneName;
    private String solutionKey;
    public String tabType;
    public List<String> tiDiscountCodeList;

    private String DestinationStationCode;
    private String FareClass;
    /**
     * InArriveBySearchDateTime and OutArriveBySearchDateTime are separate strings from
     * InwardArriveBy, OutwardArriveBy and the arrival date-time fields. Setting one leaves the
     * others unchanged, and none of them is parsed here.
     */
    private String InArriveBySearchDateTime;
    private String InwardArriveBy;
    private String InwardDepartBy;
    /**
     * Dates and times are plain strings that this class neither parses nor compares, so an inward
     * date earlier than the outward date passes through unchanged.
     */
    private String InwardDepartureDate;
    /**
     * A primitive boolean read through isRemoveGS() and written through setRemoveGS(), so the
     * accessors drop the leading Is of the field name.
     */
    private boolean IsRemoveGS;
    private String ListID;
    private TPOriginOrderInfoModel OriginOrderInfo;
    /**
     * Primitive double, so it reads 0.0 when no origin order price was set; it is independent of
     * OriginOrderInfo.
     */
    private double OriginOrderTicketPrice;
    private String OriginStationCode;
    private String OutArriveBySearchDateTime;
    private String OutwardArriveBy;
    private String OutwardDepartBy;
    private String OutwardDepartureDate;
    /**
     * A nested model held by reference, so changes made to it after setPageRound show through
     * getPageRound.
     */
    private TrainPageRoundModel PageRound;
    /**
     * Each list setter in this class stores the caller's list itself, so later edits to that list
     * reach this request.
     */
    private List<TPPassengerExModel> PassengerList;
    /**
     * Garvoria holds TrainPalGarvoRiaModel items and is separate from the public railcards list of
     * DiscountCard. Filling one leaves the other untouched.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    /**
     * ReturnType and SelectedJourneyType are free strings; no set of allowed values is enforced
     * here.
     */
    private String ReturnType;
    private String SelectedJourneyType;
    private int Senior;
    private String Source;
    private TrainSplitParamModel SplitParam;
    private String TransactionId;
    private String ViaCode;
    private int Youth;
    /**
     * Primitive boolean, false by default, read through isNeedSegment().
     */
    private boolean needSegment;

    /**
     * 车站搜索参数
     */
    public PalStationModel originStation, destinationStation;
    /**
     * A public list of DiscountCard entries from TPSearchListRequest, kept by reference with no
     * accessor.
     */
    public List<TPSearchListRequest.DiscountCard> railcards;

    /**
     * outwardJourneyID, selectedOutwardFareID and selectedOutwardFareIDList are stored
     * independently. Setting the single fare ID does not add it to the list, and setting the list
     * does not fill the single ID.
     */
    private String outwardJourneyID;
    private List<String> selectedOutwardFareIDList;
    private String selectedOutwardFareID;

    public int getAdult() {
        return this.Adult;
    }

    public String getAvoidCode() {
        return this.AvoidCode;
    }

    public int getBaby() {
        return this.Baby;
    }

    public int getChild() {
        return this.Child;
    }

    public String getDestinationStationCode() {
        return this.DestinationStationCode;
    }

    public String getFareClass() {
        return this.FareClass;
    }

    public String getInArriveBySearchDateTime() {
        return this.InArriveBySearchDateTime;
    }

    public String getInwardArrivalDateTime() {
        return this.inwardArrivalDateTime;
    }

    public String getInwardArriveBy() {
        return this.InwardArriveBy;
    }

    public String getInwardDepartBy() {
        return this.InwardDepartBy;
    }

    public String getInwardDepartureDate() {
        return this.InwardDepartureDate;
    }

    public String getInwardTimeZoneName() {
        return this.inwardTimeZoneName;
    }

    public String getListID() {
        return this.ListID;
    }

    public TPOriginOrderInfoModel getOriginOrderInfo() {
        return this.OriginOrderInfo;
    }

    public double getOriginOrderTicketPrice() {
        return this.OriginOrderTicketPrice;
    }

    public String getOriginStationCode() {
        return this.OriginStationCode;
    }

    public String getOutArriveBySearchDateTime() {
        return this.OutArriveBySearchDateTime;
    }

    public String getOutwardArrivalDateTime() {
        return this.outwardArrivalDateTime;
    }

    public String getOutwardArriveBy() {
        return this.OutwardArriveBy;
    }

    public String getOutwardDepartBy() {
        return this.OutwardDepartBy;
    }

    public String getOutwardDepartureDate() {
        return this.OutwardDepartureDate;
    }

    public String getOutwardJourneyID() {
        return this.outwardJourneyID;
    }

    public String getOutwardTimeZoneName() {
        return this.outwardTimeZoneName;
    }

    public TrainPageRoundModel getPageRound() {
        return this.PageRound;
    }

    public List<TPPassengerExModel> getPassengerList() {
        return this.PassengerList;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return this.Garvoria;
    }

    public String getReturnType() {
        return this.ReturnType;
    }

    public String getSelectedJourneyType() {
        return this.SelectedJourneyType;
    }

    public String getSelectedOutwardFareID() {
        return this.selectedOutwardFareID;
    }

    public List<String> getSelectedOutwardFareIDList() {
        return this.selectedOutwardFareIDList;
    }

    public int getSenior() {
        return this.Senior;
    }

    public String getSolutionKey() {
        return this.solutionKey;
    }

    public String getSource() {
        return this.Source;
    }

    public TrainSplitParamModel getSplitParam() {
        return this.SplitParam;
    }

    public String getTransactionId() {
        return this.TransactionId;
    }

    public String getViaCode() {
        return this.ViaCode;
    }

    public int getYouth() {
        return this.Youth;
    }

    public boolean isEuroStarLine() {
        return this.isEuroStarLine;
    }

    public boolean isNeedSegment() {
        return this.needSegment;
    }

    public boolean isRemoveGS() {
        return this.IsRemoveGS;
    }

    public void setAdult(int i) {
        this.Adult = i;
    }

    public void setAvoidCode(String str) {
        this.AvoidCode = str;
    }

    public void setBaby(int i) {
        this.Baby = i;
    }

    public void setChild(int i) {
        this.Child = i;
    }

    public void setDestinationStationCode(String str) {
        this.DestinationStationCode = str;
    }

    /**
     * Writes isEuroStarLine; the setter name has no is-prefix while the getter keeps it.
     */
    public void setEuroStarLine(boolean z) {
        this.isEuroStarLine = z;
    }

    public void setFareClass(String str) {
        this.FareClass = str;
    }

    public void setInArriveBySearchDateTime(String str) {
        this.InArriveBySearchDateTime = str;
    }

    public void setInwardArrivalDateTime(String str) {
        this.inwardArrivalDateTime = str;
    }

    public void setInwardArriveBy(String str) {
        this.InwardArriveBy = str;
    }

    public void setInwardDepartBy(String str) {
        this.InwardDepartBy = str;
    }

    public void setInwardDepartureDate(String str) {
        this.InwardDepartureDate = str;
    }

    public void setInwardTimeZoneName(String str) {
        this.inwardTimeZoneName = str;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setNeedSegment(boolean z) {
        this.needSegment = z;
    }

    public void setOriginOrderInfo(TPOriginOrderInfoModel tPOriginOrderInfoModel) {
        this.OriginOrderInfo = tPOriginOrderInfoModel;
    }

    public void setOriginOrderTicketPrice(double d) {
        this.OriginOrderTicketPrice = d;
    }

    public void setOriginStationCode(String str) {
        this.OriginStationCode = str;
    }

    public void setOutArriveBySearchDateTime(String str) {
        this.OutArriveBySearchDateTime = str;
    }

    public void setOutwardArrivalDateTime(String str) {
        this.outwardArrivalDateTime = str;
    }

    public void setOutwardArriveBy(String str) {
        this.OutwardArriveBy = str;
    }

    public void setOutwardDepartBy(String str) {
        this.OutwardDepartBy = str;
    }

    public void setOutwardDepartureDate(String str) {
        this.OutwardDepartureDate = str;
    }

    public void setOutwardJourneyID(String str) {
        this.outwardJourneyID = str;
    }

    public void setOutwardTimeZoneName(String str) {
        this.outwardTimeZoneName = str;
    }

    public void setPageRound(TrainPageRoundModel trainPageRoundModel) {
        this.PageRound = trainPageRoundModel;
    }

    public void setPassengerList(List<TPPassengerExModel> list) {
        this.PassengerList = list;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> list) {
        this.Garvoria = list;
    }

    public void setRemoveGS(boolean z) {
        this.IsRemoveGS = z;
    }

    public void setReturnType(String str) {
        this.ReturnType = str;
    }

    public void setSelectedJourneyType(String str) {
        this.SelectedJourneyType = str;
    }

    public void setSelectedOutwardFareID(String str) {
        this.selectedOutwardFareID = str;
    }

    public void setSelectedOutwardFareIDList(List<String> list) {
        this.selectedOutwardFareIDList = list;
    }

    public void setSenior(int i) {
        this.Senior = i;
    }

    public void setSolutionKey(String str) {
        this.solutionKey = str;
    }

    public void setSource(String str) {
        this.Source = str;
    }

    public void setSplitParam(TrainSplitParamModel trainSplitParamModel) {
        this.SplitParam = trainSplitParamModel;
    }

    public void setTransactionId(String str) {
        this.TransactionId = str;
    }

    public void setViaCode(String str) {
        this.ViaCode = str;
    }

    /**
     * Like the other passenger count setters, it accepts any int, including negative values.
     */
    public void setYouth(int i) {
        this.Youth = i;
    }
}
