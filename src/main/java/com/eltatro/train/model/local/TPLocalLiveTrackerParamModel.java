/*
 * Holds a bundle of values that callers pass around together: two int codes, a stored time, an
 * order id and type, two display texts, and four journey or request models. Each getter and setter
 * first asks ASMUtils.getInterface for a handler, using this class's key string and the accessor's
 * own index. If a handler is found, the whole call goes to its accessFunc with that index, the
 * arguments and this object. Only when none is found does the accessor read or write its field
 * directly. Getters take odd indices and each setter the next even one, 1 through 22, in accessor
 * order.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeJourneyModel;

/**
 * The accessors add no checks of their own, so any int or long value and any null reference is
 * stored exactly as given.
 */
public class TPLocalLiveTrackerParamModel extends TrainPalBaseModel{
    private int dataType;

    private int enterType;

    /**
     * Nothing in this class fills this from a clock; it stays 0 until setCurrentTimeMills is
     * called without a handler present.
     */
    private long currentTimeMills;

    private TrainPalJourneysModel trainPalJourneysModel;

    private TrainPalSearchDetailRequestModel searchDetailRequestModel;

    private String trainText;

    private String durationText;

    private TrainSplitRealJourneyModeJourneyModel realJourneyModeJourneyModel;

    private TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel;

    private long orderID;

    private int orderType;

    /**
     * With a handler at index 1, its Object result is cast to int, which needs an Integer; a null
     * or any other boxed type fails at that cast instead of falling back to the field.
     */
    public int getDataType() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",1)!=null)
            return (int)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",1).accessFunc(1,new Object[0],this);
        return dataType;
    }

    /**
     * When a handler exists for index 2, the int is autoboxed to an Integer and handed over, and
     * the method returns without writing dataType. A later getDataType with no handler at index 1
     * would then still return the old field value.
     */
    public void setDataType(int dataType) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",2)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",2).accessFunc(2,new Object[]{dataType},this);
            return;
        }
        this.dataType = dataType;
    }

    public int getEnterType() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",3)!=null)
            return (int)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",3).accessFunc(3,new Object[0],this);
        return enterType;
    }

    public void setEnterType(int enterType) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",4)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",4).accessFunc(4,new Object[]{enterType},this);
            return;
        }
        this.enterType = enterType;
    }

    /**
     * The cast to long needs the handler to return a Long; an Integer result, for example, throws
     * ClassCastException rather than widening.
     */
    public long getCurrentTimeMills() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",5)!=null)
            return (long)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",5).accessFunc(5,new Object[0],this);
        return currentTimeMills;
    }

    /**
     * The long is autoboxed to a Long inside the argument array, matching what getCurrentTimeMills
     * expects back from a handler at index 5.
     */
    public void setCurrentTimeMills(long currentTimeMills) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",6)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",6).accessFunc(6,new Object[]{currentTimeMills},this);
            return;
        }
        this.currentTimeMills = currentTimeMills;
    }

    /**
     * Without a handler this returns the stored reference itself rather than a copy, so changes
     * made through it are seen by every holder of this object.
     */
    public TrainPalJourneysModel getTrainPalJourneysModel() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",7)!=null)
            return (TrainPalJourneysModel)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",7).accessFunc(7,new Object[0],this);
        return trainPalJourneysModel;
    }

    /**
     * Stores the caller's reference unchanged, null included; with a handler at index 8 the
     * reference goes to accessFunc and the field keeps its previous value.
     */
    public void setTrainPalJourneysModel(TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",8)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",8).accessFunc(8,new Object[]{trainPalJourneysModel},this);
            return;
        }
        this.trainPalJourneysModel = trainPalJourneysModel;
    }

    /**
     * Index 9 pairs with setter index 10. A handler's result is cast to
     * TrainPalSearchDetailRequestModel, so a wrong type fails here rather than at a later use.
     */
    public TrainPalSearchDetailRequestModel getSearchDetailRequestModel() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",9)!=null)
            return (TrainPalSearchDetailRequestModel)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",9).accessFunc(9,new Object[0],this);
        return searchDetailRequestModel;
    }

    public void setSearchDetailRequestModel(TrainPalSearchDetailRequestModel searchDetailRequestModel) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",10)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",10).accessFunc(10,new Object[]{searchDetailRequestModel},this);
            return;
        }
        this.searchDetailRequestModel = searchDetailRequestModel;
    }

    /**
     * Returns null until a text has been set, since the field has no initial value.
     */
    public String getTrainText() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",11)!=null)
            return (String)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",11).accessFunc(11,new Object[0],this);
        return trainText;
    }

    public void setTrainText(String trainText) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",12)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",12).accessFunc(12,new Object[]{trainText},this);
            return;
        }
        this.trainText = trainText;
    }

    /**
     * Like trainText, this text is only stored and returned; nothing in this class computes or
     * formats it.
     */
    public String getDurationText() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",13)!=null)
            return (String)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",13).accessFunc(13,new Object[0],this);
        return durationText;
    }

    public void setDurationText(String durationText) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",14)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",14).accessFunc(14,new Object[]{durationText},this);
            return;
        }
        this.durationText = durationText;
    }

    /**
     * Index 15 pairs with setter index 16. With a handler the result is cast to
     * TrainSplitRealJourneyModeJourneyModel, and null passes the cast unchanged.
     */
    public TrainSplitRealJourneyModeJourneyModel getRealJourneyModeJourneyModel() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",15)!=null)
            return (TrainSplitRealJourneyModeJourneyModel)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",15).accessFunc(15,new Object[0],this);
        return realJourneyModeJourneyModel;
    }

    public void setRealJourneyModeJourneyModel(TrainSplitRealJourneyModeJourneyModel realJourneyModeJourneyModel) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",16)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",16).accessFunc(16,new Object[]{realJourneyModeJourneyModel},this);
            return;
        }
        this.realJourneyModeJourneyModel = realJourneyModeJourneyModel;
    }

    /**
     * Index 17 pairs with 18; this is the last reference-typed pair before the two order fields.
     */
    public TrainPalSplitStopInfoRequestModel getTrainPalSplitStopInfoRequestModel() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",17)!=null)
            return (TrainPalSplitStopInfoRequestModel)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",17).accessFunc(17,new Object[0],this);
        return trainPalSplitStopInfoRequestModel;
    }

    public void setTrainPalSplitStopInfoRequestModel(TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",18)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",18).accessFunc(18,new Object[]{trainPalSplitStopInfoRequestModel},this);
            return;
        }
        this.trainPalSplitStopInfoRequestModel = trainPalSplitStopInfoRequestModel;
    }

    /**
     * As with getCurrentTimeMills, a handler at index 19 must return a Long for the unboxing cast
     * to succeed.
     */
    public long getOrderID() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",19)!=null)
            return (long)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",19).accessFunc(19,new Object[0],this);
        return orderID;
    }

    /**
     * orderID defaults to 0, so callers cannot tell an unset id from an explicit 0 through this
     * class alone.
     */
    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",20)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",20).accessFunc(20,new Object[]{orderID},this);
            return;
        }
        this.orderID = orderID;
    }

    /**
     * Index 21 is the last odd index used in this class. Its handler's result must unbox as an
     * Integer.
     */
    public int getOrderType() {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",21)!=null)
            return (int)ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",21).accessFunc(21,new Object[0],this);
        return orderType;
    }

    /**
     * Index 22 closes the range. Like every setter here, it skips the field write once a handler
     * has taken the call.
     */
    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",22)!=null) {
            ASMUtils.getInterface("686184908cd012d7fcf9f130fd71ebc2",22).accessFunc(22,new Object[]{orderType},this);
            return;
        }
        this.orderType = orderType;
    }
}
