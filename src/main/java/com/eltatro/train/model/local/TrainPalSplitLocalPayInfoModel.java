/*
 * Carries the data for creating a split-ticket order: the split ticket data, create-order request
 * and response objects, search detail and search-list request objects, three passenger-type
 * counts, a split count and a split price. Its accessors work the same way as the other classes in
 * this package. Each getter and setter asks ASMUtils.getInterface for a handler under this class's
 * own key string and the method's index, passes the call to accessFunc when a handler is found,
 * and otherwise reads or writes the field.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;

/**
 * Indices run from 1 to 20 in method order, with getters odd and setters even. Unlike the
 * pay-complete model, this class has no price, save-card or ticketing-option field.
 */
public class TrainPalSplitLocalPayInfoModel extends TrainPalBaseModel {
    private TrainSplitTicketDataModel splitTicketDataModel;
    /**
     * The request and response objects are separate fields with no link between them, so setting
     * one leaves the other unchanged.
     */
    private TrainPalSplitCreateOrderRequestDataModel trainPalSplitCreateOrderRequestDataModel;
    private TrainPalSplitCreateOrderResponseDataModel trainPalSplitCreateOrderResponseDataModel;
    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;
    private int Adult = 0;
    private int Child = 0;
    private int GarvoRia = 0;
    /**
     * Defaults to 2 when never set. Adult, Child and GarvoRia start at 0, and splitPrice at 0.0.
     */
    private int SplitNumber = 2;
    private double splitPrice = 0D;
    private TrainPalSearchListRequestModel trainPalSearchListRequestModel;

    /**
     * The field has no initializer, so a fresh instance with no handler for index 1 returns null.
     */
    public TrainSplitTicketDataModel getSplitTicketDataModel() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 1) != null) {
            return (TrainSplitTicketDataModel) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 1).accessFunc(1, new Object[0], this);
        }
        return splitTicketDataModel;
    }

    public void setSplitTicketDataModel(TrainSplitTicketDataModel splitTicketDataModel) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 2) != null) {
            // The new value is the only element of the argument array. When a handler exists, the
            // return skips the assignment.
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 2).accessFunc(2, new Object[]{splitTicketDataModel}, this);
            return;
        }
        this.splitTicketDataModel = splitTicketDataModel;
    }

    public TrainPalSplitCreateOrderRequestDataModel getTrainPalSplitCreateOrderRequestDataModel() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 3) != null) {
            return (TrainPalSplitCreateOrderRequestDataModel) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 3).accessFunc(3, new Object[0], this);
        }
        return trainPalSplitCreateOrderRequestDataModel;
    }

    public void setTrainPalSplitCreateOrderRequestDataModel(TrainPalSplitCreateOrderRequestDataModel trainPalSplitCreateOrderRequestDataModel) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 4) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 4).accessFunc(4, new Object[]{trainPalSplitCreateOrderRequestDataModel}, this);
            return;
        }
        this.trainPalSplitCreateOrderRequestDataModel = trainPalSplitCreateOrderRequestDataModel;
    }

    public TrainPalSplitCreateOrderResponseDataModel getTrainPalSplitCreateOrderResponseDataModel() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 5) != null) {
            return (TrainPalSplitCreateOrderResponseDataModel) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 5).accessFunc(5, new Object[0], this);
        }
        return trainPalSplitCreateOrderResponseDataModel;
    }

    public void setTrainPalSplitCreateOrderResponseDataModel(TrainPalSplitCreateOrderResponseDataModel trainPalSplitCreateOrderResponseDataModel) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 6) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 6).accessFunc(6, new Object[]{trainPalSplitCreateOrderResponseDataModel}, this);
            return;
        }
        this.trainPalSplitCreateOrderResponseDataModel = trainPalSplitCreateOrderResponseDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 7) != null) {
            return (TrainPalSearchDetailDataModel) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 7).accessFunc(7, new Object[0], this);
        }
        return trainPalSearchDetailDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 8) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 8).accessFunc(8, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 9) != null) {
            // The result is cast to Integer and unboxed, so the handler must return a non-null
            // Integer or this line throws.
            return (Integer) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 9).accessFunc(9, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 10) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 10).accessFunc(10, new Object[]{new Integer(adult)}, this);
            // There is no range check, so zero, negative and very large counts are all stored as
            // given.
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 11) != null) {
            return (Integer) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 11).accessFunc(11, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 12) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 12).accessFunc(12, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getGarvoRia() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 13) != null) {
            return (Integer) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 13).accessFunc(13, new Object[0], this);
        }
        return GarvoRia;
    }

    public void setGarvoRia(int garvoRia) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 14) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 14).accessFunc(14, new Object[]{new Integer(garvoRia)}, this);
            return;
        }
        GarvoRia = garvoRia;
    }

    /**
     * This getter is index 15 here but 17 in TrainPalSplitLocalPayCompleteModel, because that
     * class has the save-card accessors before it. An index identifies a method only together with
     * its class's key string.
     */
    public int getSplitNumber() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 15) != null) {
            return (Integer) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 15).accessFunc(15, new Object[0], this);
        }
        return SplitNumber;
    }

    public void setSplitNumber(int splitNumber) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 16) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 16).accessFunc(16, new Object[]{new Integer(splitNumber)}, this);
            return;
        }
        SplitNumber = splitNumber;
    }

    public double getSplitPrice() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 17) != null) {
            // The result is cast to Double and unboxed, so a null from the handler throws
            // NullPointerException.
            return (Double) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 17).accessFunc(17, new Object[0], this);
        }
        return splitPrice;
    }

    public void setSplitPrice(double splitPrice) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 18) != null) {
            // The double is boxed as a Double so that it fits the argument array.
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 18).accessFunc(18, new Object[]{new Double(splitPrice)}, this);
            return;
        }
        this.splitPrice = splitPrice;
    }

    public TrainPalSearchListRequestModel getTrainPalSearchListRequestModel() {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 19) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 19).accessFunc(19, new Object[0], this);
        }
        return trainPalSearchListRequestModel;
    }

    /**
     * This is the last accessor, index 20. When no handler exists, the reference is stored as
     * passed.
     */
    public void setTrainPalSearchListRequestModel(TrainPalSearchListRequestModel trainPalSearchListRequestModel) {
        if (ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 20) != null) {
            ASMUtils.getInterface("3c73f38442dd4323e60b842e136898f7", 20).accessFunc(20, new Object[]{trainPalSearchListRequestModel}, this);
            return;
        }
        this.trainPalSearchListRequestModel = trainPalSearchListRequestModel;
    }
}
