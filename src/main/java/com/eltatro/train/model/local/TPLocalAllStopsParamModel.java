/*
 * Holds a set of view parameters: two display strings, three int codes, an order ID, a millisecond
 * value, two request models, a calling-point list, a segment ID and an adapter position. Every
 * accessor first calls ASMUtils.getInterface with this class's key and its own index. When that
 * returns an object, the call goes to that object's accessFunc with the same index, the arguments
 * in an Object array and this, and its result stands in for the field. Getters use odd indexes 1
 * to 23 and setters even indexes 2 to 24, in declaration order. No call order is required, and
 * unset fields read as null or zero.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;

import java.util.List;

/**
 * Mutable holder built with the implicit no-arg constructor; nothing here validates or copies what
 * it stores.
 */
public class TPLocalAllStopsParamModel extends TrainPalBaseModel {

    private String modeText;
    private String durationText;
    private int enterType;
    private int dataType;
    private int orderType;
    private long orderID;
    /**
     * Only stored and returned as a long; nothing in this class reads the clock, so it stays 0
     * until setCurrentTimeMills is called.
     */
    private long currentTimeMills;
    private TrainPalSearchDetailRequestModel searchDetailRequestModel;
    private TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel;
    /**
     * The setter stores the list reference it is given, so later changes the caller makes to that
     * list show through getCallingPointList.
     */
    private List<CallingPoinModel> callingPointList;
    /**
     * Capitalised field name, so its setter assigns it without this. because the parameter differs
     * only in case.
     */
    private int SegmentID;
    private int adapterPosition;

    public String getModeText() {
        // A non-null lookup for index 1 means the call is handed off and the modeText field is not
        // read at all.
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 1) != null) {
            // The lookup is repeated to make the call, so this branch relies on getInterface
            // returning an object both times; the Object result is cast to String, and any other
            // type throws ClassCastException here.
            return (String) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 1).accessFunc(1, new Object[]{}, this);
        }
        // Reached only when no object is registered for index 1.
        return modeText;
    }

    public void setModeText(String modeText) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 2) != null) {
            // The new value goes to accessFunc inside a one-element Object array with index 2, the
            // setter's own index, not the getter's.
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 2).accessFunc(2, new Object[]{modeText}, this);
            // Returning here skips the assignment below, so the field keeps its old value while
            // index 2 is handled elsewhere.
            return;
        }
        this.modeText = modeText;
    }

    public String getDurationText() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 3) != null) {
            return (String) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 3).accessFunc(3, new Object[]{}, this);
        }
        return durationText;
    }

    public void setDurationText(String durationText) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 4) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 4).accessFunc(4, new Object[]{durationText}, this);
            return;
        }
        this.durationText = durationText;
    }

    public int getEnterType() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 5) != null) {
            // Casting the Object result with (int) casts it to Integer and unboxes it, so a null
            // from accessFunc throws NullPointerException instead of yielding 0.
            return (int) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 5).accessFunc(5, new Object[]{}, this);
        }
        return enterType;
    }

    public void setEnterType(int enterType) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 6) != null) {
            // The int argument is autoboxed to Integer to fit the Object array.
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 6).accessFunc(6, new Object[]{enterType}, this);
            return;
        }
        this.enterType = enterType;
    }

    public int getDataType() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 7) != null) {
            return (int) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 7).accessFunc(7, new Object[]{}, this);
        }
        return dataType;
    }

    public void setDataType(int dataType) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 8) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 8).accessFunc(8, new Object[]{dataType}, this);
            return;
        }
        this.dataType = dataType;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 9) != null) {
            return (int) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 9).accessFunc(9, new Object[]{}, this);
        }
        return orderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 10) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 10).accessFunc(10, new Object[]{orderType}, this);
            return;
        }
        this.orderType = orderType;
    }

    public long getOrderID() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 11) != null) {
            // (long) on an Object needs a Long, so an Integer result, for example 5 boxed as
            // Integer, throws ClassCastException rather than widening to 5L.
            return (long) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 11).accessFunc(11, new Object[]{}, this);
        }
        return orderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 12) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 12).accessFunc(12, new Object[]{orderID}, this);
            return;
        }
        this.orderID = orderID;
    }

    public long getCurrentTimeMills() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 13) != null) {
            return (long) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 13).accessFunc(13, new Object[]{}, this);
        }
        return currentTimeMills;
    }

    public void setCurrentTimeMills(long currentTimeMills) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 14) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 14).accessFunc(14, new Object[]{currentTimeMills}, this);
            return;
        }
        this.currentTimeMills = currentTimeMills;
    }

    public TrainPalSearchDetailRequestModel getSearchDetailRequestModel() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 15) != null) {
            return (TrainPalSearchDetailRequestModel) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 15).accessFunc(15, new Object[]{}, this);
        }
        return searchDetailRequestModel;
    }

    public void setSearchDetailRequestModel(TrainPalSearchDetailRequestModel searchDetailRequestModel) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 16) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 16).accessFunc(16, new Object[]{searchDetailRequestModel}, this);
            return;
        }
        this.searchDetailRequestModel = searchDetailRequestModel;
    }

    public TrainPalSplitStopInfoRequestModel getTrainPalSplitStopInfoRequestModel() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 17) != null) {
            return (TrainPalSplitStopInfoRequestModel) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 17).accessFunc(17, new Object[]{}, this);
        }
        return trainPalSplitStopInfoRequestModel;
    }

    public void setTrainPalSplitStopInfoRequestModel(TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 18) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 18).accessFunc(18, new Object[]{trainPalSplitStopInfoRequestModel}, this);
            return;
        }
        this.trainPalSplitStopInfoRequestModel = trainPalSplitStopInfoRequestModel;
    }

    public List<CallingPoinModel> getCallingPointList() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 19) != null) {
            // The generic cast is unchecked because of erasure, so a list holding other element
            // types passes here and fails only where an element is later used as CallingPoinModel.
            return (List<CallingPoinModel>) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 19).accessFunc(19, new Object[]{}, this);
        }
        return callingPointList;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 20) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 20).accessFunc(20, new Object[]{callingPointList}, this);
            return;
        }
        this.callingPointList = callingPointList;
    }

    public int getSegmentID() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 21) != null) {
            return (int) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 21).accessFunc(21, new Object[]{}, this);
        }
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 22) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 22).accessFunc(22, new Object[]{segmentID}, this);
            return;
        }
        // Assigns the capitalised field directly; it is the value getSegmentID returns when index
        // 21 has no object.
        SegmentID = segmentID;
    }

    public int getAdapterPosition() {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 23) != null) {
            return (int) ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 23).accessFunc(23, new Object[]{}, this);
        }
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        if (ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 24) != null) {
            ASMUtils.getInterface("bbc3091fcf7ef333f4b9bc3f8550a303", 24).accessFunc(24, new Object[]{adapterPosition}, this);
            return;
        }
        // Last accessor, with index 24; the fallback store runs only when no object is registered
        // for that index.
        this.adapterPosition = adapterPosition;
    }
}
