/*
 * Holds the inputs and results of a travel search: stations, times, passenger counts, search
 * flags, HTTP outcome figures, and nested beans for train info, outward and inward journeys, and
 * split-search results. Each getter and setter first asks ASMUtils.getInterface for a patch
 * registered under the class's key string and the accessor's own number. If a patch is returned,
 * accessFunc runs instead of the body, and the accessor does not read or write the field. The
 * accessor falls back to the plain field only when no patch is found. The outer class and its
 * three static nested beans each use their own key, and in each class the getters carry odd
 * numbers and the setters carry the even number after them.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

// Every accessor hands off to a registered hotfix patch when one is present.
public class ListTraceModel extends BaseTraceModel
{

    /**
     * Station names and codes are kept as separate strings, and nothing checks that a name matches
     * its code. All four stay null until an unpatched setter runs.
     */
    private String OriginStation;
    private String OriginStationCode;
    private String DestinationStation;
    private String DestinationStationCode;
    /**
     * The four time bounds are stored exactly as the caller passes them. Nothing in this class
     * parses or compares them, so any format passes through unchanged.
     */
    private String OutwardDepartBy;
    private String InwardDepartBy;
    private String OutwardArriveBy; //出行时间到达时间
    private String InwardArriveBy;

    /*旅客尺寸*/
    private int Adult;
    /**
     * Passenger counts start at 0 and accept any int, negatives included, because the setters
     * store the value without a range check.
     */
    private int Child;
    private int Youth;
    private int Baby;
    private int Senior;

    /**
     * Not initialized, so getGarvoria returns null, not an empty list, until a list is set. The
     * setter stores the caller's list reference itself.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    private String FareClass;
    /**
     * Read through isRemoveGS and written through setRemoveGS. The field keeps the Is prefix,
     * while the accessor names drop it.
     */
    private boolean IsRemoveGS;
    private boolean BusinessTrain;
    private boolean BusinessBus;
    /**
     * A free-form string; no allowed values are checked or listed here.
     */
    private String   SearchAllType;

    /**
     * Set independently of RequestHttpResult. Nothing in this class derives one from the other, so
     * each must be set on its own.
     */
    private int RequestHttpCode;//http状态码
    private boolean RequestHttpResult;//http状态（true事成功反之失败）
    /**
     * Both counts start at 0 and are stored as given. They are not linked to the sizes of the
     * journey or split-search fields.
     */
    private int RequestOutNumber;//出站返回车次
    private int RequestInNumber;//入站返回车次

    /**
     * Null until set. Nothing here relates it to the SolutionID values held in the split-search
     * results.
     */
    private String SplitSearchID;
    /**
     * The nested beans are referenced, not copied: the setters store the caller's object, so later
     * changes made through that reference show up here.
     */
    private TrainInfoBean TrainInfo;
    private JourneysBean OutwardJourney; //去程
    private JourneysBean InwardJourney; //返程
    private List<SplitSearchResultBean> SplitSearchResult;

    /**
     * The registry lookup runs on every call, using the class key and number 1. A non-null result
     * means a patch handles this getter, and the patch's return value becomes the result.
     */
    public String getOriginStation() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 1) != null) {
            // The patch receives its own number again, an empty argument array because a getter
            // takes none, and this instance. The result is cast to String, so a null from the
            // patch passes through, while any other type throws ClassCastException.
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Reached only when no patch is registered under number 1.
        return OriginStation;
    }

    /**
     * Setters follow the same pattern, using the even number after their getter. The new value
     * reaches the patch as the only element of the argument array.
     */
    public void setOriginStation(String originStation) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 2) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 2)
                    .accessFunc(2, new Object[]{originStation}, this);
            // Returning here leaves OriginStation untouched, so after a patched set the old value
            // stays unless the patch itself writes the field.
            return;
        }
        // Plain assignment; the caller's string is kept as is, null included.
        OriginStation = originStation;
    }

    public String getOriginStationCode() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 3) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return OriginStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 4) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 4)
                    .accessFunc(4, new Object[]{originStationCode}, this);
            return;
        }
        OriginStationCode = originStationCode;
    }

    public String getDestinationStation() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 5) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return DestinationStation;
    }

    public void setDestinationStation(String destinationStation) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 6) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 6)
                    .accessFunc(6, new Object[]{destinationStation}, this);
            return;
        }
        DestinationStation = destinationStation;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 7) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 8) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 8)
                    .accessFunc(8, new Object[]{destinationStationCode}, this);
            return;
        }
        DestinationStationCode = destinationStationCode;
    }

    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 9) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return OutwardDepartBy;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 10) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 10)
                    .accessFunc(10, new Object[]{outwardDepartBy}, this);
            return;
        }
        OutwardDepartBy = outwardDepartBy;
    }

    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 11) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return InwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 12) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 12)
                    .accessFunc(12, new Object[]{inwardDepartBy}, this);
            return;
        }
        InwardDepartBy = inwardDepartBy;
    }

    public String getOutwardArriveBy() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 13) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return OutwardArriveBy;
    }

    public void setOutwardArriveBy(String outwardArriveBy) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 14) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 14)
                    .accessFunc(14, new Object[]{outwardArriveBy}, this);
            return;
        }
        OutwardArriveBy = outwardArriveBy;
    }

    public String getInwardArriveBy() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 15) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return InwardArriveBy;
    }

    public void setInwardArriveBy(String inwardArriveBy) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 16) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 16)
                    .accessFunc(16, new Object[]{inwardArriveBy}, this);
            return;
        }
        InwardArriveBy = inwardArriveBy;
    }

    /**
     * The patch result is cast to Integer and then unboxed to int, so the patch must return a
     * non-null Integer. Null throws NullPointerException, and any other type throws
     * ClassCastException.
     */
    public int getAdult() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 17) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        // The int is boxed into a new Integer because the argument array holds Objects.
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 18) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 18)
                    .accessFunc(18, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 19) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 20) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 20)
                    .accessFunc(20, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 21) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 22) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 22)
                    .accessFunc(22, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 23) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 23)
                    .accessFunc(23, new Object[0], this);
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 24) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 24)
                    .accessFunc(24, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    /**
     * Without a patch, returns the stored string. Nothing here restricts which fare class values
     * are allowed.
     */
    public String getFareClass() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 25) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return FareClass;
    }

    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 26) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 26)
                    .accessFunc(26, new Object[]{fareClass}, this);
            return;
        }
        FareClass = fareClass;
    }

    /**
     * Number 27 places this pair between the Baby and Senior accessors. The registry lookup and
     * accessFunc both use this number, so changing it would reach a different patch entry.
     */
    public boolean isRemoveGS() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 27) != null) {
            // Expects a Boolean back from the patch and unboxes it, so a null result throws
            // NullPointerException.
            return (Boolean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 27)
                    .accessFunc(27, new Object[0], this);
        }
        return IsRemoveGS;
    }

    public void setRemoveGS(boolean removeGS) {
        // The flag reaches the patch as a Byte, not a Boolean: for example, setRemoveGS(true)
        // sends Byte 1 and false sends Byte 0. The matching getter's patch must still return a
        // Boolean.
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 28) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 28)
                    .accessFunc(28, new Object[]{new Byte(removeGS ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsRemoveGS = removeGS;
    }

    /**
     * Numbered 29 even though Senior is declared with the other counts, because numbers follow the
     * order of the accessors in the class, not the order of the fields.
     */
    public int getSenior() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 29) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 29)
                    .accessFunc(29, new Object[0], this);
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 30) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 30)
                    .accessFunc(30, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    /**
     * Without a patch, returns the stored list reference itself, so a caller that modifies it
     * changes this model's list.
     */
    public List<TrainPalGarvoRiaModel> getGarvoria() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 31) != null) {
            // The patch result is cast to a raw List, so its elements are not checked here; an
            // element of the wrong type only fails with ClassCastException where it is read as
            // TrainPalGarvoRiaModel.
            return (List) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 31)
                    .accessFunc(31, new Object[0], this);
        }
        return Garvoria;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 32) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 32)
                    .accessFunc(32, new Object[]{garvoria}, this);
            return;
        }
        Garvoria = garvoria;
    }

    /**
     * Same contract as isRemoveGS: the patch must return a non-null Boolean.
     */
    public boolean isBusinessTrain() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 33) != null) {
            return (Boolean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 33)
                    .accessFunc(33, new Object[0], this);
        }
        return BusinessTrain;
    }

    /**
     * Encoded as Byte 1 or 0 for the patch, as in setRemoveGS; for example,
     * setBusinessTrain(false) sends Byte 0.
     */
    public void setBusinessTrain(boolean businessTrain) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 34) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 34)
                    .accessFunc(34, new Object[]{new Byte(businessTrain ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        BusinessTrain = businessTrain;
    }

    public boolean isBusinessBus() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 35) != null) {
            return (Boolean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 35)
                    .accessFunc(35, new Object[0], this);
        }
        return BusinessBus;
    }

    /**
     * Same Byte encoding: true becomes 1 and false becomes 0.
     */
    public void setBusinessBus(boolean businessBus) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 36) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 36)
                    .accessFunc(36, new Object[]{new Byte(businessBus ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        BusinessBus = businessBus;
    }

    public String getSearchAllType() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 37) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 37)
                    .accessFunc(37, new Object[0], this);
        }
        return SearchAllType;
    }

    public void setSearchAllType(String searchAllType) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 38) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 38)
                    .accessFunc(38, new Object[]{searchAllType}, this);
            return;
        }
        SearchAllType = searchAllType;
    }

    /**
     * An unset code reads as 0, which cannot be told apart from a code explicitly set to 0.
     */
    public int getRequestHttpCode() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 39) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 39)
                    .accessFunc(39, new Object[0], this);
        }
        return RequestHttpCode;
    }

    public void setRequestHttpCode(int requestHttpCode) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 40) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 40)
                    .accessFunc(40, new Object[]{new Integer(requestHttpCode)}, this);
            return;
        }
        RequestHttpCode = requestHttpCode;
    }

    /**
     * Reads false until set, so a model whose result was never set reads the same as a failed
     * request.
     */
    public boolean isRequestHttpResult() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 41) != null) {
            return (Boolean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 41)
                    .accessFunc(41, new Object[0], this);
        }
        return RequestHttpResult;
    }

    /**
     * Passed to the patch as Byte 1 or 0, while the getter expects a Boolean back.
     */
    public void setRequestHttpResult(boolean requestHttpResult) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 42) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 42)
                    .accessFunc(42, new Object[]{new Byte(requestHttpResult ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        RequestHttpResult = requestHttpResult;
    }

    /**
     * Without a patch, returns what setRequestOutNumber stored, or 0 if it was never called.
     */
    public int getRequestOutNumber() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 43) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 43)
                    .accessFunc(43, new Object[0], this);
        }
        return RequestOutNumber;
    }

    public void setRequestOutNumber(int requestOutNumber) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 44) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 44)
                    .accessFunc(44, new Object[]{new Integer(requestOutNumber)}, this);
            return;
        }
        RequestOutNumber = requestOutNumber;
    }

    public int getRequestInNumber() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 45) != null) {
            return (Integer) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 45)
                    .accessFunc(45, new Object[0], this);
        }
        return RequestInNumber;
    }

    public void setRequestInNumber(int requestInNumber) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 46) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 46)
                    .accessFunc(46, new Object[]{new Integer(requestInNumber)}, this);
            return;
        }
        RequestInNumber = requestInNumber;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 47) != null) {
            return (String) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 47)
                    .accessFunc(47, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 48) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 48)
                    .accessFunc(48, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    /**
     * Returns the nested bean by reference, or null if it was never set, so reading ListID through
     * it needs a null check first.
     */
    public TrainInfoBean getTrainInfo() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 49) != null) {
            return (TrainInfoBean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 49)
                    .accessFunc(49, new Object[0], this);
        }
        return TrainInfo;
    }

    public void setTrainInfo(TrainInfoBean trainInfo) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 50) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 50)
                    .accessFunc(50, new Object[]{trainInfo}, this);
            return;
        }
        TrainInfo = trainInfo;
    }

    /**
     * Outward and inward journeys share the JourneysBean type; which leg a bean stands for depends
     * only on which field holds it.
     */
    public JourneysBean getOutwardJourney() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 51) != null) {
            return (JourneysBean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 51)
                    .accessFunc(51, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(JourneysBean outwardJourney) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 52) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 52)
                    .accessFunc(52, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    public JourneysBean getInwardJourney() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 53) != null) {
            return (JourneysBean) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 53)
                    .accessFunc(53, new Object[0], this);
        }
        return InwardJourney;
    }

    public void setInwardJourney(JourneysBean inwardJourney) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 54) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 54)
                    .accessFunc(54, new Object[]{inwardJourney}, this);
            return;
        }
        InwardJourney = inwardJourney;
    }

    /**
     * Without a patch, returns null until setSplitSearchResult runs.
     */
    public List<SplitSearchResultBean> getSplitSearchResult() {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 55) != null) {
            // As with Garvoria, the list is cast raw and its elements are not checked as
            // SplitSearchResultBean until they are read.
            return (List) ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 55)
                    .accessFunc(55, new Object[0], this);
        }
        return SplitSearchResult;
    }

    /**
     * Stores the given list reference, null included. Number 56 is the highest used by the outer
     * class.
     */
    public void setSplitSearchResult(List<SplitSearchResultBean> splitSearchResult) {
        if (ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 56) != null) {
            ASMUtils.getInterface("73807c05b9cc1300d838083f73bf80cb", 56)
                    .accessFunc(56, new Object[]{splitSearchResult}, this);
            return;
        }
        SplitSearchResult = splitSearchResult;
    }

    /**
     * Static, so it holds no reference to an enclosing ListTraceModel, and the instance passed to
     * the patch is the bean itself. Its accessors use their own key and restart at 1, so the same
     * numbers as in the outer class reach different patches.
     */
    public static class TrainInfoBean {

        private String ListID;

        public String getListID() {
            if (ASMUtils.getInterface("42b1cf922ee44ce55dd14509e46e8fec", 1) != null) {
                return (String) ASMUtils.getInterface("42b1cf922ee44ce55dd14509e46e8fec", 1)
                        .accessFunc(1, new Object[0], this);
            }
            return ListID;
        }

        public void setListID(String listID) {
            if (ASMUtils.getInterface("42b1cf922ee44ce55dd14509e46e8fec", 2) != null) {
                ASMUtils.getInterface("42b1cf922ee44ce55dd14509e46e8fec", 2)
                        .accessFunc(2, new Object[]{listID}, this);
                return;
            }
            this.ListID = listID;
        }
    }

    /**
     * A static bean with its own key; its six accessors take numbers 1 to 6 in the order ID,
     * SolutionID, TotalPrice.
     */
    public static class JourneysBean {

        private String ID;
        private String SolutionID;
        /**
         * Starts at 0.0 and stores the double as given, with no rounding.
         */
        private double TotalPrice;

        public String getID() {
            if (ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 1) != null) {
                return (String) ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 1)
                        .accessFunc(1, new Object[0], this);
            }
            return ID;
        }

        /**
         * The parameter has the same name as the field, so this.ID is what writes the field. A
         * bare ID = ID would assign the parameter to itself.
         */
        public void setID(String ID) {
            if (ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 2) != null) {
                ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 2)
                        .accessFunc(2, new Object[]{ID}, this);
                return;
            }
            this.ID = ID;
        }

        public String getSolutionID() {
            if (ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 3) != null) {
                return (String) ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 3)
                        .accessFunc(3, new Object[0], this);
            }
            return SolutionID;
        }

        public void setSolutionID(String solutionID) {
            if (ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 4) != null) {
                ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 4)
                        .accessFunc(4, new Object[]{solutionID}, this);
                return;
            }
            SolutionID = solutionID;
        }

        /**
         * The patch result is cast to Double and unboxed, so the patch must return a non-null
         * Double.
         */
        public double getTotalPrice() {
            if (ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 5) != null) {
                return (Double) ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 5)
                        .accessFunc(5, new Object[0], this);
            }
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            if (ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 6) != null) {
                // The price is boxed into a new Double so it fits the Object argument array.
                ASMUtils.getInterface("bfb3375bf4bb3b6177c1004b6c1f1be2", 6)
                        .accessFunc(6, new Object[]{new Double(totalPrice)}, this);
                return;
            }
            TotalPrice = totalPrice;
        }
    }

    /**
     * A static bean with its own key and twelve accessors numbered 1 to 12. It holds two prices
     * and four strings, and none of them are computed or compared here.
     */
    public static class SplitSearchResultBean {

        private String ChangeType;
        /**
         * The two totals are independent fields; this class derives no difference between them.
         */
        private double OriginTotalPrice;
        private double SplitTotalPrice;
        /**
         * SolutionID and OldSolutionID are separate strings; setting one does not change the
         * other.
         */
        private String SolutionID;
        private String OldSolutionID;
        private String SolutionType;

        public String getChangeType() {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 1) != null) {
                return (String) ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 1)
                        .accessFunc(1, new Object[0], this);
            }
            return ChangeType;
        }

        /**
         * Each setter in this bean names its parameter exactly like its field, so the this. prefix
         * in each assignment is what makes the field change.
         */
        public void setChangeType(String ChangeType) {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 2) != null) {
                ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 2)
                        .accessFunc(2, new Object[]{ChangeType}, this);
                return;
            }
            this.ChangeType = ChangeType;
        }

        public double getOriginTotalPrice() {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 3) != null) {
                return (Double) ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 3)
                        .accessFunc(3, new Object[0], this);
            }
            return OriginTotalPrice;
        }

        /**
         * Example: setOriginTotalPrice(12.5) with no patch stores 12.5. With a patch, the patch
         * receives Double 12.5 and the field keeps its previous value.
         */
        public void setOriginTotalPrice(double OriginTotalPrice) {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 4) != null) {
                ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 4)
                        .accessFunc(4, new Object[]{new Double(OriginTotalPrice)}, this);
                return;
            }
            this.OriginTotalPrice = OriginTotalPrice;
        }

        public double getSplitTotalPrice() {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 5) != null) {
                return (Double) ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 5)
                        .accessFunc(5, new Object[0], this);
            }
            return SplitTotalPrice;
        }

        /**
         * The same boxing and skip-on-patch rules as the original total apply here with number 6.
         */
        public void setSplitTotalPrice(double SplitTotalPrice) {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 6) != null) {
                ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 6)
                        .accessFunc(6, new Object[]{new Double(SplitTotalPrice)}, this);
                return;
            }
            this.SplitTotalPrice = SplitTotalPrice;
        }

        public String getSolutionID() {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 7) != null) {
                return (String) ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 7)
                        .accessFunc(7, new Object[0], this);
            }
            return SolutionID;
        }

        /**
         * Unrelated to JourneysBean.setSolutionID: this bean's key differs, so number 8 here
         * reaches a separate patch.
         */
        public void setSolutionID(String SolutionID) {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 8) != null) {
                ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 8)
                        .accessFunc(8, new Object[]{SolutionID}, this);
                return;
            }
            this.SolutionID = SolutionID;
        }

        public String getOldSolutionID() {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 9) != null) {
                return (String) ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 9)
                        .accessFunc(9, new Object[0], this);
            }
            return OldSolutionID;
        }

        /**
         * Stored as given; nothing checks that it differs from SolutionID.
         */
        public void setOldSolutionID(String OldSolutionID) {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 10) != null) {
                ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 10)
                        .accessFunc(10, new Object[]{OldSolutionID}, this);
                return;
            }
            this.OldSolutionID = OldSolutionID;
        }

        public String getSolutionType() {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 11) != null) {
                return (String) ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 11)
                        .accessFunc(11, new Object[0], this);
            }
            return SolutionType;
        }

        public void setSolutionType(String SolutionType) {
            if (ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 12) != null) {
                ASMUtils.getInterface("84dd97b4a44d454511af17dfc06931e8", 12)
                        .accessFunc(12, new Object[]{SolutionType}, this);
                return;
            }
            // Without the this. prefix, SolutionType = SolutionType would leave the field null.
            this.SolutionType = SolutionType;
        }
    }
}
