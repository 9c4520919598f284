/*
 * Holds the criteria of one train search list request, such as station codes, dates and time
 * bounds, passenger counts, fare class, via and avoid codes, paging, and the OriginOrderInfo and
 * OriginOrderTicketPrice values, each behind a get and set pair. Without a patch, getters return
 * the field and setters overwrite it, with no check or derived value. A field's getter and setter
 * are looked up under separate indices, so a patch can replace one side alone. Indices follow
 * accessor order, not field order: OutwardDepartBy, declared after ViaCode, takes 9 and 10, while
 * ViaCode takes 27 and 28.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.split.TrainSplitParamModel;
import com.eltatro.train.model.others.TPOriginOrderInfoModel;
import com.eltatro.train.model.others.TrainPageRoundModel;

import java.io.Serializable;
import java.util.List;

/**
 * Request payload for the search list call, carried as the Data of TrainPalSearchListRequestModel.
 * Every accessor first asks ASMUtils for a patch registered under this class's key and the
 * method's own index. When one is present, the call goes to accessFunc with that same index and
 * the arguments boxed in an Object array, and the field is neither read nor written. Indices run
 * from 1 to 58 in method order, odd for getters and even for setters. A new accessor therefore
 * needs an unused index, and its getInterface and accessFunc calls must pass the same number. The
 * class implements Serializable and no field is transient. Any non-null object held in Garvoria,
 * SplitParam, OriginOrderInfo or PageRound must itself be serializable, or Java serialization of
 * this model throws NotSerializableException.
 */
public class TrainPalSearchListRequestDataModel extends TrainPalBaseModel implements Serializable {

    /**
     * Codes and the other strings are kept exactly as given. Nothing here trims them, checks their
     * format or compares origin with destination, so an empty or unknown code reaches whatever
     * reads this model unchanged.
     */
    private String        OriginStationCode;
    private String        DestinationStationCode;
    /**
     * Dates are plain Strings, not parsed values, so no accessor checks their format or order. An
     * inward date earlier than the outward one is stored as readily as a valid pair, and an unset
     * date stays null.
     */
    private String        OutwardDepartureDate;
    private String        InwardDepartureDate;
    /**
     * These four counts, plus Youth and Baby, are ints that start at 0 and accept any value,
     * negative included, and nothing sums or bounds them. For example, when unpatched, calling
     * setAdult(2) and setChild(1) on a new instance makes getAdult return 2, getChild 1 and
     * getSenior 0.
     */
    private int           Adult;
    private int           Child;
    private int           Senior;
    private String        FareClass;
    /**
     * getGarvoria returns this same list and setGarvoria keeps the caller's reference. Changing
     * the list after setting it changes the request, and a null list stays null.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    private String        ViaCode;
    /**
     * The four time-bound strings are independent. Setting a depart-by value does not clear the
     * matching arrive-by one, so both can be held at once.
     */
    private String        OutwardDepartBy;
    private String        InwardDepartBy;
    private String        OutwardArriveBy;
    private String        InwardArriveBy;
    private String        AvoidCode;
    private String        ReturnType;
    private String        TransactionId;
    /**
     * Starts false. Its accessors are isRemoveGS and setRemoveGS, so JavaBeans introspection
     * reports the property as removeGS, while anything that reads fields directly sees IsRemoveGS.
     */
    private boolean       IsRemoveGS;
    private String        Source;
    /**
     * SplitParam, OriginOrderInfo and PageRound hold the caller's object as passed, with no copy,
     * so later changes to that object show up in this request.
     */
    private TrainSplitParamModel SplitParam;
    /**
     * Starts at 0.0, which a reader cannot tell apart from a price that was explicitly set to
     * zero.
     */
    private double OriginOrderTicketPrice;
    private int Youth;
    private int Baby;
    private TPOriginOrderInfoModel OriginOrderInfo;
    private String SelectedJourneyType;
    /**
     * Unlike the other fields, outwardJourneyID and solutionKey begin in lower case, so a mapper
     * that takes names from the fields emits them that way.
     */
    private String outwardJourneyID;
    private String solutionKey;

    private TrainPageRoundModel PageRound;
    private String              ListID;

    /**
     * Every accessor follows this shape. With a patch under index 1, accessFunc(1, empty array,
     * this) runs and its result is cast to String: a non-String result throws ClassCastException,
     * and a null result is returned as null. getInterface is called twice, once to test and once
     * to call.
     */
    public String getOriginStationCode() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 1) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 1).accessFunc(1, new Object[0], this);
        }
        return OriginStationCode;
    }

    /**
     * The patched path returns before the assignment, so OriginStationCode keeps its earlier
     * value. Only the patch sees the argument, wrapped as the single element of the array.
     */
    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 2) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 2).accessFunc(2, new Object[]{originStationCode}, this);
            return;
        }
        OriginStationCode = originStationCode;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 3) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 3).accessFunc(3, new Object[0], this);
        }
        return DestinationStationCode;
    }

    /**
     * Destination is set independently of origin. Setting one never touches the other, and either
     * can be null on its own.
     */
    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 4) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 4).accessFunc(4, new Object[]{destinationStationCode}, this);
            return;
        }
        DestinationStationCode = destinationStationCode;
    }

    public String getOutwardDepartureDate() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 5) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 5).accessFunc(5, new Object[0], this);
        }
        return OutwardDepartureDate;
    }

    public void setOutwardDepartureDate(String outwardDepartureDate) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 6) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 6).accessFunc(6, new Object[]{outwardDepartureDate}, this);
            return;
        }
        OutwardDepartureDate = outwardDepartureDate;
    }

    /**
     * The inward date has no link to ReturnType or to any other field here, so clearing one leaves
     * the others as they were.
     */
    public String getInwardDepartureDate() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 7) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 7).accessFunc(7, new Object[0], this);
        }
        return InwardDepartureDate;
    }

    public void setInwardDepartureDate(String inwardDepartureDate) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 8) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 8).accessFunc(8, new Object[]{inwardDepartureDate}, this);
            return;
        }
        InwardDepartureDate = inwardDepartureDate;
    }

    /**
     * Index 9 sits right after the date accessors because indices track method order. Moving an
     * accessor does not change its index, which is the literal written in its own body, so the
     * getInterface and accessFunc literals must move with it.
     */
    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 9) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 9).accessFunc(9, new Object[0], this);
        }
        return OutwardDepartBy;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 10) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 10).accessFunc(10, new Object[]{outwardDepartBy}, this);
            return;
        }
        OutwardDepartBy = outwardDepartBy;
    }

    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 11) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 11).accessFunc(11, new Object[0], this);
        }
        return InwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 12) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 12).accessFunc(12, new Object[]{inwardDepartBy}, this);
            return;
        }
        InwardDepartBy = inwardDepartBy;
    }

    public String getOutwardArriveBy() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 13) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 13).accessFunc(13, new Object[0], this);
        }
        return OutwardArriveBy;
    }

    public void setOutwardArriveBy(String outwardArriveBy) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 14) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 14).accessFunc(14, new Object[]{outwardArriveBy}, this);
            return;
        }
        OutwardArriveBy = outwardArriveBy;
    }

    public String getInwardArriveBy() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 15) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 15).accessFunc(15, new Object[0], this);
        }
        return InwardArriveBy;
    }

    public void setInwardArriveBy(String inwardArriveBy) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 16) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 16).accessFunc(16, new Object[]{inwardArriveBy}, this);
            return;
        }
        InwardArriveBy = inwardArriveBy;
    }

    /**
     * The patch result is cast to Integer and unboxed. A null result throws NullPointerException,
     * and a result of another numeric type, such as Long, throws ClassCastException instead of
     * converting.
     */
    public int getAdult() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 17) != null) {
            return ((Integer) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 17).accessFunc(17, new Object[0], this)).intValue();
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 18) != null) {
            // The int is boxed into a new Integer before it goes into the argument array, and a
            // patch reads it back with intValue. The setters for Child, Senior, Youth and Baby
            // pass their counts the same way.
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 18).accessFunc(18, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 19) != null) {
            return ((Integer) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 19).accessFunc(19, new Object[0], this)).intValue();
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 20) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 20).accessFunc(20, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 21) != null) {
            return ((Integer) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 21).accessFunc(21, new Object[0], this)).intValue();
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 22) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 22).accessFunc(22, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public String getFareClass() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 23) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 23).accessFunc(23, new Object[0], this);
        }
        return FareClass;
    }

    /**
     * Fare class is a free string; no list of accepted classes is checked here.
     */
    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 24) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 24).accessFunc(24, new Object[]{fareClass}, this);
            return;
        }
        FareClass = fareClass;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 25) != null) {
            // The cast to raw List is unchecked, so element types are not verified here. A wrong
            // element only fails later, when it is read as a TrainPalGarvoRiaModel.
            return (List) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 25).accessFunc(25, new Object[0], this);
        }
        return Garvoria;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 26) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 26).accessFunc(26, new Object[]{garvoria}, this);
            return;
        }
        Garvoria = garvoria;
    }

    public String getViaCode() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 27) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 27).accessFunc(27, new Object[0], this);
        }
        return ViaCode;
    }

    /**
     * ViaCode and AvoidCode are separate fields with no cross-check, so one code may be stored in
     * both.
     */
    public void setViaCode(String viaCode) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 28) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 28).accessFunc(28, new Object[]{viaCode}, this);
            return;
        }
        ViaCode = viaCode;
    }

    public String getAvoidCode() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 29) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 29).accessFunc(29, new Object[0], this);
        }
        return AvoidCode;
    }

    public void setAvoidCode(String avoidCode) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 30) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 30).accessFunc(30, new Object[]{avoidCode}, this);
            return;
        }
        AvoidCode = avoidCode;
    }

    public String getReturnType() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 31) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 31).accessFunc(31, new Object[0], this);
        }
        return ReturnType;
    }

    /**
     * Any string is accepted for ReturnType. Nothing here derives it from whether
     * InwardDepartureDate is set.
     */
    public void setReturnType(String returnType) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 32) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 32).accessFunc(32, new Object[]{returnType}, this);
            return;
        }
        ReturnType = returnType;
    }

    public String getTransactionId() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 33) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 33).accessFunc(33, new Object[0], this);
        }
        return TransactionId;
    }

    /**
     * TransactionId is stored as given. Nothing here generates or checks it, so a new instance
     * returns null until this setter runs.
     */
    public void setTransactionId(String transactionId) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 34) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 34).accessFunc(34, new Object[]{transactionId}, this);
            return;
        }
        TransactionId = transactionId;
    }

    /**
     * A patch result is cast to Boolean and unboxed, so a null result throws NullPointerException.
     */
    public boolean isRemoveGS() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 35) != null) {
            return ((Boolean) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 35).accessFunc(35, new Object[0], this)).booleanValue();
        }
        return IsRemoveGS;
    }

    public void setRemoveGS(boolean removeGS) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 36) != null) {
            // The flag reaches the patch as a Byte, 1 for true and 0 for false, not as a Boolean.
            // The getter's patch at index 35 must still return a Boolean, so a patch that hands
            // back the Byte it received would make isRemoveGS throw ClassCastException.
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 36).accessFunc(36, new Object[]{new Byte(removeGS ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsRemoveGS = removeGS;
    }

    public String getSource() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 37) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 37).accessFunc(37, new Object[0], this);
        }
        return Source;
    }

    /**
     * Source is stored as given; no default is filled in when it is null.
     */
    public void setSource(String source) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 38) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 38).accessFunc(38, new Object[]{source}, this);
            return;
        }
        Source = source;
    }

    public TrainSplitParamModel getSplitParam() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 39) != null) {
            return (TrainSplitParamModel) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 39).accessFunc(39, new Object[0], this);
        }
        return SplitParam;
    }

    /**
     * When unpatched, passing null clears SplitParam, and a non-null object is kept by reference.
     */
    public void setSplitParam(TrainSplitParamModel splitParam) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 40) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 40).accessFunc(40, new Object[]{splitParam}, this);
            return;
        }
        SplitParam = splitParam;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 41) != null) {
            return ((Integer) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 41).accessFunc(41, new Object[0], this)).intValue();
        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 42) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 42).accessFunc(42, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 43) != null) {
            return ((Integer) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 43).accessFunc(43, new Object[0], this)).intValue();
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 44) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 44).accessFunc(44, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    public TPOriginOrderInfoModel getOriginOrderInfo() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 45) != null) {
            return (TPOriginOrderInfoModel) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 45).accessFunc(45, new Object[0], this);
        }
        return OriginOrderInfo;
    }

    public void setOriginOrderInfo(TPOriginOrderInfoModel originOrderInfo) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 46) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 46).accessFunc(46, new Object[]{originOrderInfo}, this);
            return;
        }
        OriginOrderInfo = originOrderInfo;
    }

    /**
     * The patch result is cast to Double with no widening, so a patch returning the Integer 5
     * throws ClassCastException rather than yielding 5.0.
     */
    public double getOriginOrderTicketPrice() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 47) != null) {
            return ((Double) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 47).accessFunc(47, new Object[0], this)).doubleValue();
        }
        return OriginOrderTicketPrice;
    }

    public void setOriginOrderTicketPrice(double originOrderTicketPrice) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 48) != null) {
            // The price is boxed as a new Double, and a patch reads it back with doubleValue. NaN,
            // infinities and negative prices pass through with no check.
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 48).accessFunc(48, new Object[]{new Double(originOrderTicketPrice)}, this);
            return;
        }
        OriginOrderTicketPrice = originOrderTicketPrice;
    }

    public String getSelectedJourneyType() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 49) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 49).accessFunc(49, new Object[0], this);
        }
        return SelectedJourneyType;
    }

    public void setSelectedJourneyType(String selectedJourneyType) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 50) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 50).accessFunc(50, new Object[]{selectedJourneyType}, this);
            return;
        }
        SelectedJourneyType = selectedJourneyType;
    }

    public TrainPageRoundModel getPageRound() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 51) != null) {
            return (TrainPageRoundModel) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 51).accessFunc(51, new Object[0], this);
        }
        return PageRound;
    }

    /**
     * PageRound is stored by reference like SplitParam, so reusing one page object across requests
     * makes them share it.
     */
    public void setPageRound(TrainPageRoundModel pageRound) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 52) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 52).accessFunc(52, new Object[]{pageRound}, this);
            return;
        }
        PageRound = pageRound;
    }

    /**
     * ListID, like TransactionId, is a plain string here, and nothing links it to PageRound.
     */
    public String getListID() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 53) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 53).accessFunc(53, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 54) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 54).accessFunc(54, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    /**
     * The last two accessor pairs use indices 55 to 58, so a new accessor would take 59 or higher.
     */
    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 55) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 55).accessFunc(55, new Object[0], this);
        }
        return outwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 56) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 56).accessFunc(56, new Object[]{outwardJourneyID}, this);
            return;
        }
        // The this. prefix is required because the parameter shadows the field. Without it, the
        // parameter would be assigned to itself and the field would stay null.
        this.outwardJourneyID = outwardJourneyID;
    }

    public String getSolutionKey() {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 57) != null) {
            return (String) ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 57).accessFunc(57, new Object[0], this);
        }
        return solutionKey;
    }

    public void setSolutionKey(String solutionKey) {
        if (ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 58) != null) {
            ASMUtils.getInterface("b43c9d47e3f683d31a8fc679c8b465e4", 58).accessFunc(58, new Object[]{solutionKey}, this);
            return;
        }
        // The same shadowing applies as in setOutwardJourneyID: dropping this. would leave
        // solutionKey unchanged.
        this.solutionKey = solutionKey;
    }
}
