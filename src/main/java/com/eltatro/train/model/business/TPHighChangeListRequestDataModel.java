/*
 * Holds the search parameters for a request as private fields behind getter and setter pairs:
 * stations, time bounds, passenger counts, fare class, the original order and its ticket price.
 * Every accessor first asks ASMUtils.getInterface for a handler, passing this class's fixed key
 * string and the accessor's own index. If a handler is returned, the call goes to its accessFunc
 * with the arguments and this instance, and the method neither reads nor writes the field itself.
 * Only when no handler is returned does the accessor fall back to the plain field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.split.TrainSplitParamModel;
import com.eltatro.train.model.others.TPOriginOrderInfoModel;

import java.util.List;

/**
 * All forty accessors share one key string and differ only by index, numbered in method order.
 * Each getter takes an odd index and its setter the next even one, so getOriginOrderInfo is 1 and
 * setOriginOrderInfo is 2 even though OriginOrderInfo is not the first field. A new accessor needs
 * an index no other accessor uses, because the same index goes to both getInterface and
 * accessFunc.
 */
public class TPHighChangeListRequestDataModel extends TrainPalBaseModel {
    private String OriginStationCode;
    private String DestinationStationCode;
    private String InwardArriveBy;
    private String InwardDepartBy;
    private String OutwardArriveBy;
    private String OutwardDepartBy;
    /**
     * Passenger counts are primitive ints, so an instance on which setAdult or setChild was never
     * called reports 0, not null.
     */
    private int Adult;
    private int Child;
    private String FareClass;
    /**
     * The setter assigns the caller's list reference itself, so later changes made through that
     * reference show up through getGarvoria.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    /**
     * Both departure dates are kept as Strings, and this class neither parses nor checks them, so
     * their format is whatever the caller sets.
     */
    private String OutwardDepartureDate;
    private String InwardDepartureDate;
    private TPOriginOrderInfoModel OriginOrderInfo;
    /**
     * A primitive double, so it reads 0.0 until a price is set.
     */
    private double OriginOrderTicketPrice;
    /**
     * The accessors for this flag are isRemoveGS and setRemoveGS, without the field's Is prefix.
     */
    private boolean IsRemoveGS;

    private String ViaCode;
    private String AvoidCode;
    private String ReturnType;
    private String TransactionId;
    private TrainSplitParamModel SplitParam;
    public TPOriginOrderInfoModel getOriginOrderInfo() {
        // The handler's result is cast straight to the return type, so it must be a
        // TPOriginOrderInfoModel or null; any other type throws ClassCastException here.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 1) != null) return (TPOriginOrderInfoModel) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 1).accessFunc(1, new Object[0], this );
        return OriginOrderInfo;
    }

    public void setOriginOrderInfo(TPOriginOrderInfoModel originOrderInfo) {
        // When a handler exists, it receives the new value in a one-element array and the method
        // returns at once, so this method does not assign OriginOrderInfo in that case.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 2) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 2).accessFunc(2, new Object[]{originOrderInfo}, this );return;}
        OriginOrderInfo = originOrderInfo;
    }

    public double getOriginOrderTicketPrice() {
        // For a primitive return, the handler must supply a Double: doubleValue unboxing throws
        // NullPointerException on a null result, and the cast throws ClassCastException on any
        // other type.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 3) != null) return ((Double)ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 3).accessFunc(3, new Object[0], this )).doubleValue();
        return OriginOrderTicketPrice;
    }

    public void setOriginOrderTicketPrice(double originOrderTicketPrice) {
        // The primitive argument is boxed into a Double because accessFunc takes its arguments as
        // an Object array.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 4) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 4).accessFunc(4, new Object[]{new Double(originOrderTicketPrice)}, this );return;}
        OriginOrderTicketPrice = originOrderTicketPrice;
    }

    public String getOriginStationCode() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 5) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 5).accessFunc(5, new Object[0], this );
        return OriginStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 6) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 6).accessFunc(6, new Object[]{originStationCode}, this );return;}
        OriginStationCode = originStationCode;
    }

    public String getDestinationStationCode() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 7) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 7).accessFunc(7, new Object[0], this );
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 8) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 8).accessFunc(8, new Object[]{destinationStationCode}, this );return;}
        DestinationStationCode = destinationStationCode;
    }

    public String getOutwardDepartureDate() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 9) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 9).accessFunc(9, new Object[0], this );
        return OutwardDepartureDate;
    }

    public void setOutwardDepartureDate(String outwardDepartureDate) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 10) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 10).accessFunc(10, new Object[]{outwardDepartureDate}, this );return;}
        OutwardDepartureDate = outwardDepartureDate;
    }

    public String getInwardDepartureDate() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 11) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 11).accessFunc(11, new Object[0], this );
        return InwardDepartureDate;
    }

    public void setInwardDepartureDate(String inwardDepartureDate) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 12) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 12).accessFunc(12, new Object[]{inwardDepartureDate}, this );return;}
        InwardDepartureDate = inwardDepartureDate;
    }

    public String getOutwardDepartBy() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 13) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 13).accessFunc(13, new Object[0], this );
        return OutwardDepartBy;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 14) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 14).accessFunc(14, new Object[]{outwardDepartBy}, this );return;}
        OutwardDepartBy = outwardDepartBy;
    }

    public String getInwardDepartBy() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 15) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 15).accessFunc(15, new Object[0], this );
        return InwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 16) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 16).accessFunc(16, new Object[]{inwardDepartBy}, this );return;}
        InwardDepartBy = inwardDepartBy;
    }

    public String getOutwardArriveBy() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 17) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 17).accessFunc(17, new Object[0], this );
        return OutwardArriveBy;
    }

    public void setOutwardArriveBy(String outwardArriveBy) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 18) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 18).accessFunc(18, new Object[]{outwardArriveBy}, this );return;}
        OutwardArriveBy = outwardArriveBy;
    }

    public String getInwardArriveBy() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 19) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 19).accessFunc(19, new Object[0], this );
        return InwardArriveBy;
    }

    public void setInwardArriveBy(String inwardArriveBy) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 20) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 20).accessFunc(20, new Object[]{inwardArriveBy}, this );return;}
        InwardArriveBy = inwardArriveBy;
    }

    public int getAdult() {
        // The same unboxing rule as the price getter applies, with Integer in place of Double.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 21) != null) return ((Integer)ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 21).accessFunc(21, new Object[0], this )).intValue();
        return Adult;
    }

    public void setAdult(int adult) {
        // The int is boxed as an Integer to fit the Object array passed to the handler.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 22) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 22).accessFunc(22, new Object[]{new Integer(adult)}, this );return;}
        Adult = adult;
    }

    public int getChild() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 23) != null) return ((Integer)ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 23).accessFunc(23, new Object[0], this )).intValue();
        return Child;
    }

    public void setChild(int child) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 24) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 24).accessFunc(24, new Object[]{new Integer(child)}, this );return;}
        Child = child;
    }

    public String getFareClass() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 25) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 25).accessFunc(25, new Object[0], this );
        return FareClass;
    }

    public void setFareClass(String fareClass) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 26) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 26).accessFunc(26, new Object[]{fareClass}, this );return;}
        FareClass = fareClass;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        // The raw List cast is unchecked, so the element type of the handler's list is not
        // verified here; a wrong element type would only fail later, when an element is read as
        // TrainPalGarvoRiaModel.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 27) != null) return (List) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 27).accessFunc(27, new Object[0], this );
        return Garvoria;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 28) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 28).accessFunc(28, new Object[]{garvoria}, this );return;}
        Garvoria = garvoria;
    }

    public boolean isRemoveGS() {
        // The handler must return a non-null Boolean, which is unboxed with booleanValue.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 29) != null) return ((Boolean)ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 29).accessFunc(29, new Object[0], this )).booleanValue();
        return IsRemoveGS;
    }

    public void setRemoveGS(boolean removeGS) {
        // The flag reaches the handler as a Byte, not a Boolean: setRemoveGS(true) sends Byte 1
        // and setRemoveGS(false) sends Byte 0, so a handler reading argument 0 has to expect a
        // Byte.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 30) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 30).accessFunc(30, new Object[]{new Byte(removeGS ? (byte) 1 : (byte) 0)}, this );return;}
        IsRemoveGS = removeGS;
    }

    public String getViaCode() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 31) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 31).accessFunc(31, new Object[0], this );
        return ViaCode;
    }

    public void setViaCode(String viaCode) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 32) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 32).accessFunc(32, new Object[]{viaCode}, this );return;}
        ViaCode = viaCode;
    }

    public String getAvoidCode() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 33) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 33).accessFunc(33, new Object[0], this );
        return AvoidCode;
    }

    public void setAvoidCode(String avoidCode) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 34) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 34).accessFunc(34, new Object[]{avoidCode}, this );return;}
        AvoidCode = avoidCode;
    }

    public String getReturnType() {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 35) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 35).accessFunc(35, new Object[0], this );
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 36) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 36).accessFunc(36, new Object[]{returnType}, this );return;}
        ReturnType = returnType;
    }

    public String getTransactionId() {
        // TransactionId, like the other String fields, is returned as stored, with no check for
        // null or empty.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 37) != null) return (String) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 37).accessFunc(37, new Object[0], this );
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 38) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 38).accessFunc(38, new Object[]{transactionId}, this );return;}
        TransactionId = transactionId;
    }


    public TrainSplitParamModel getSplitParam() {
        // Indices 39 and 40 for this pair close the range 1 to 40 that this class's accessors use.
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 39) != null) return (TrainSplitParamModel) ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 39).accessFunc(39, new Object[0], this );
        return SplitParam;
    }

    public void setSplitParam(TrainSplitParamModel splitParam) {
        if(ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 40) != null) { ASMUtils.getInterface("958a8c9b5802c20f8f21558cc458a4fd", 40).accessFunc(40, new Object[]{splitParam}, this );return;}
        SplitParam = splitParam;
    }
}
