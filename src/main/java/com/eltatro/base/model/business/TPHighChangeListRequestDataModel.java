/*
 * Collects the criteria of a high-change list request: adult and child counts, origin and
 * destination station codes, via and avoid codes, outward and inward dates and time limits, fare
 * class and return type. It also carries an existing order with its ticket price, a
 * TrainSplitParamModel, a TrainPalGarvoRiaModel list and a transaction id. Each field is set
 * through its own setter and read back unchanged, so nothing checks that codes are present, dates
 * parse or counts are positive.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.split.TrainSplitParamModel;
import com.eltatro.base.model.others.TPOriginOrderInfoModel;

import java.util.List;

public class TPHighChangeListRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adult and Child are primitive ints, so counts never set stay 0; no rule here requires at
     * least one passenger.
     */
    private int Adult;

    /**
     * AvoidCode and ViaCode are independent strings; nothing here stops one station code from
     * appearing in both.
     */
    private String AvoidCode;

    private int Child;

    private String DestinationStationCode;

    private String FareClass;

    /**
     * Inward and outward limits and dates are free-form strings, so their format is whatever the
     * caller writes, and an inward limit is kept even when no inward date is set.
     */
    private String InwardArriveBy;

    private String InwardDepartBy;

    private String InwardDepartureDate;

    /**
     * The field keeps its Is prefix but its accessors drop it, as isRemoveGS and setRemoveGS; as a
     * primitive it defaults to false.
     */
    private boolean IsRemoveGS;

    /**
     * OriginOrderInfo and OriginOrderTicketPrice are set separately, so nothing keeps the price in
     * step with the order object.
     */
    private TPOriginOrderInfoModel OriginOrderInfo;

    /**
     * A double holds the price in binary floating point, so decimal amounts are not exact: 0.1 +
     * 0.2 gives 0.30000000000000004, and totals built from this value may need rounding.
     */
    private double OriginOrderTicketPrice;

    private String OriginStationCode;

    private String OutwardArriveBy;

    private String OutwardDepartBy;

    private String OutwardDepartureDate;

    /**
     * Stored by reference, so later edits to the passed list show up in this request.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;

    /**
     * A free string; this class lists no allowed return types.
     */
    private String ReturnType;

    private TrainSplitParamModel SplitParam;

    /**
     * Stored as given; this class neither generates nor checks the id.
     */
    private String TransactionId;

    private String ViaCode;
    
    public int getAdult() {
        return Adult;
    }

    public String getAvoidCode() {
        return AvoidCode;
    }

    public int getChild() {
        return Child;
    }

    public String getDestinationStationCode() {
        return DestinationStationCode;
    }

    public String getFareClass() {
        return FareClass;
    }

    public String getInwardArriveBy() {
        return InwardArriveBy;
    }

    public String getInwardDepartBy() {
        return InwardDepartBy;
    }

    public String getInwardDepartureDate() {
        return InwardDepartureDate;
    }

    public TPOriginOrderInfoModel getOriginOrderInfo() {
        return OriginOrderInfo;
    }

    public double getOriginOrderTicketPrice() {
        return OriginOrderTicketPrice;
    }

    public String getOriginStationCode() {
        return OriginStationCode;
    }

    public String getOutwardArriveBy() {
        return OutwardArriveBy;
    }

    public String getOutwardDepartBy() {
        return OutwardDepartBy;
    }

    public String getOutwardDepartureDate() {
        return OutwardDepartureDate;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return Garvoria;
    }

    public String getReturnType() {
        return ReturnType;
    }

    public TrainSplitParamModel getSplitParam() {
        return SplitParam;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getViaCode() {
        return ViaCode;
    }

    public boolean isRemoveGS() {
        return IsRemoveGS;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setAvoidCode(String avoidCode) {
        AvoidCode = avoidCode;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        DestinationStationCode = destinationStationCode;
    }

    public void setFareClass(String fareClass) {
        FareClass = fareClass;
    }

    public void setInwardArriveBy(String inwardArriveBy) {
        InwardArriveBy = inwardArriveBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        InwardDepartBy = inwardDepartBy;
    }

    public void setInwardDepartureDate(String inwardDepartureDate) {
        InwardDepartureDate = inwardDepartureDate;
    }

    public void setOriginOrderInfo(TPOriginOrderInfoModel originOrderInfo) {
        OriginOrderInfo = originOrderInfo;
    }

    public void setOriginOrderTicketPrice(double originOrderTicketPrice) {
        OriginOrderTicketPrice = originOrderTicketPrice;
    }

    public void setOriginStationCode(String originStationCode) {
        OriginStationCode = originStationCode;
    }

    public void setOutwardArriveBy(String outwardArriveBy) {
        OutwardArriveBy = outwardArriveBy;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        OutwardDepartBy = outwardDepartBy;
    }

    public void setOutwardDepartureDate(String outwardDepartureDate) {
        OutwardDepartureDate = outwardDepartureDate;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        Garvoria = garvoria;
    }

    public void setRemoveGS(boolean isRemoveGS) {
        IsRemoveGS = isRemoveGS;
    }

    public void setReturnType(String returnType) {
        ReturnType = returnType;
    }

    public void setSplitParam(TrainSplitParamModel splitParam) {
        SplitParam = splitParam;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public void setViaCode(String viaCode) {
        ViaCode = viaCode;
    }
}
