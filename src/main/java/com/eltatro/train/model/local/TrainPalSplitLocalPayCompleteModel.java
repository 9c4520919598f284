/*
 * Carries a set of split-ticket payment data between callers: the split ticket data, a pay request
 * and a pay-result response object, search detail and search-list request objects, three
 * passenger-type counts, a save-card flag, a split count, two prices and a ticketing option
 * string. Every getter and setter first asks ASMUtils.getInterface for a handler registered under
 * this class's key string and the method's own index. When one exists, the call goes to that
 * handler's accessFunc and the field is left alone; otherwise the field is read or written
 * directly. No method derives one value from another, so callers must set every value they later
 * read.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;

/**
 * Indices run from 1 to 26 in the order the methods appear, with getters odd and setters even:
 * getSplitTicketDataModel is 1 and setTrainPalSearchListRequestModel is 26. The null check is made
 * per index, so each method falls back to its own field whether or not the others have handlers.
 */
public class TrainPalSplitLocalPayCompleteModel extends TrainPalBaseModel {
    private TrainSplitTicketDataModel splitTicketDataModel;
    private TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel;
    private TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel;
    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;
    /**
     * Adult, Child and GarvoRia start at 0 and have no range check, so any int, including a
     * negative one, is stored as given.
     */
    private int Adult = 0;
    private int Child = 0;
    private int GarvoRia = 0;
    /**
     * False until setSaveCard is called; the getter has the same name as the field, isSaveCard.
     */
    private boolean isSaveCard;
    /**
     * Starts at 2, so a fresh instance with no handler for index 17 returns 2 from getSplitNumber.
     */
    private int SplitNumber = 2;
    /**
     * splitPrice starts at an explicit 0.0 and price at the Java default of 0.0. The two are
     * stored separately, and nothing here computes one from the other or from SplitNumber.
     */
    private double splitPrice = 0D;
    private double price;
    /**
     * Null until it is set, so a fresh instance with no handler returns null from
     * getTicketingOption.
     */
    private String TicketingOption;
    private TrainPalSearchListRequestModel trainPalSearchListRequestModel;

    public TrainSplitTicketDataModel getSplitTicketDataModel() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 1) != null) {
            // The interface is looked up a second time, and its accessFunc receives the same index
            // 1, an empty argument array and this instance. The result is cast to
            // TrainSplitTicketDataModel, so a result of any other type throws ClassCastException.
            return (TrainSplitTicketDataModel) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 1).accessFunc(1, new Object[0], this);
        }
        return splitTicketDataModel;
    }

    /**
     * When a handler exists for index 2, the method returns before the assignment. The field then
     * keeps its old value, and a later getter that falls back to the field will not see this
     * argument.
     */
    public void setSplitTicketDataModel(TrainSplitTicketDataModel splitTicketDataModel) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 2) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 2).accessFunc(2, new Object[]{splitTicketDataModel}, this);
            return;
        }
        // The reference is stored as passed, not copied, so later changes to that object show
        // through getSplitTicketDataModel.
        this.splitTicketDataModel = splitTicketDataModel;
    }

    public TrainPalSplitPayRequestDataModel getTrainPalSplitPayRequestDataModel() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 3) != null) {
            return (TrainPalSplitPayRequestDataModel) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 3).accessFunc(3, new Object[0], this);
        }
        return trainPalSplitPayRequestDataModel;
    }

    public void setTrainPalSplitPayRequestDataModel(TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 4) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 4).accessFunc(4, new Object[]{trainPalSplitPayRequestDataModel}, this);
            return;
        }
        this.trainPalSplitPayRequestDataModel = trainPalSplitPayRequestDataModel;
    }

    public TrainPalSplitPayResultResponseDataModel getTrainPalSplitPayResultResponseDataModel() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 5) != null) {
            return (TrainPalSplitPayResultResponseDataModel) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 5).accessFunc(5, new Object[0], this);
        }
        return trainPalSplitPayResultResponseDataModel;
    }

    public void setTrainPalSplitPayResultResponseDataModel(TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 6) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 6).accessFunc(6, new Object[]{trainPalSplitPayResultResponseDataModel}, this);
            return;
        }
        this.trainPalSplitPayResultResponseDataModel = trainPalSplitPayResultResponseDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 7) != null) {
            return (TrainPalSearchDetailDataModel) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 7).accessFunc(7, new Object[0], this);
        }
        return trainPalSearchDetailDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 8) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 8).accessFunc(8, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 9) != null) {
            // The handler's result is cast to Integer and unboxed to int, so it must be a non-null
            // Integer; a null result throws NullPointerException here.
            return (Integer) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 9).accessFunc(9, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 10) != null) {
            // The int is boxed into an Integer so that it fits the Object[] argument array passed
            // to accessFunc.
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 10).accessFunc(10, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 11) != null) {
            return (Integer) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 11).accessFunc(11, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 12) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 12).accessFunc(12, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getGarvoRia() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 13) != null) {
            return (Integer) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 13).accessFunc(13, new Object[0], this);
        }
        return GarvoRia;
    }

    public void setGarvoRia(int garvoRia) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 14) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 14).accessFunc(14, new Object[]{new Integer(garvoRia)}, this);
            return;
        }
        GarvoRia = garvoRia;
    }

    public boolean isSaveCard() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 15) != null) {
            // The result is cast to Boolean and unboxed, so the index 15 handler must return a
            // non-null Boolean.
            return (Boolean) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 15).accessFunc(15, new Object[0], this);
        }
        return isSaveCard;
    }

    public void setSaveCard(boolean saveCard) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 16) != null) {
            // The flag is passed as a Byte, 1 for true and 0 for false, rather than as a Boolean,
            // so a handler for index 16 receives a Byte.
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 16).accessFunc(16, new Object[]{new Byte(saveCard ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isSaveCard = saveCard;
    }

    public int getSplitNumber() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 17) != null) {
            return (Integer) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 17).accessFunc(17, new Object[0], this);
        }
        return SplitNumber;
    }

    public void setSplitNumber(int splitNumber) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 18) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 18).accessFunc(18, new Object[]{new Integer(splitNumber)}, this);
            return;
        }
        SplitNumber = splitNumber;
    }

    public double getPrice() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 19) != null) {
            // The result is cast to Double and unboxed, so the index 19 handler must return a
            // non-null Double.
            return (Double) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 19).accessFunc(19, new Object[0], this);
        }
        return price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 20) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 20).accessFunc(20, new Object[]{new Double(price)}, this);
            return;
        }
        this.price = price;
    }

    /**
     * Indices follow method order, not field order. getSplitPrice is 21 because it comes after
     * getPrice and setPrice, even though splitPrice is declared before price.
     */
    public double getSplitPrice() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 21) != null) {
            return (Double) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 21).accessFunc(21, new Object[0], this);
        }
        return splitPrice;
    }

    public void setSplitPrice(double splitPrice) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 22) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 22).accessFunc(22, new Object[]{new Double(splitPrice)}, this);
            return;
        }
        this.splitPrice = splitPrice;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 23) != null) {
            return (String) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 23).accessFunc(23, new Object[0], this);
        }
        return TicketingOption;
    }

    /**
     * Any string, including null or an empty one, is stored without a check.
     */
    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 24) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 24).accessFunc(24, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public TrainPalSearchListRequestModel getTrainPalSearchListRequestModel() {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 25) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 25).accessFunc(25, new Object[0], this);
        }
        return trainPalSearchListRequestModel;
    }

    /**
     * This is the last accessor, index 26. As with the other setters, the field is left unchanged
     * whenever a handler exists.
     */
    public void setTrainPalSearchListRequestModel(TrainPalSearchListRequestModel trainPalSearchListRequestModel) {
        if (ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 26) != null) {
            ASMUtils.getInterface("fc0449fe3dea75a4beb8d87b7e6f4846", 26).accessFunc(26, new Object[]{trainPalSearchListRequestModel}, this);
            return;
        }
        this.trainPalSearchListRequestModel = trainPalSearchListRequestModel;
    }
}
