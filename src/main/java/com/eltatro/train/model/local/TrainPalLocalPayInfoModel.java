/*
 * Holds, in one object, the create-order request and response, the search detail, the outbound and
 * return ticket models, a price model, an extra product model and six int fields that start at 0.
 * Every accessor first asks ASMUtils.getInterface for a handler under this class's fixed key
 * string and the accessor's own index. When one is returned, the call goes to that handler's
 * accessFunc and the field is neither read nor written; otherwise the plain field is used. Getters
 * take odd indexes and setters even ones, 1 to 26 in the order the accessors appear.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

import java.io.Serializable;

/**
 * Because the class is Serializable, default Java serialization writes every non-transient field
 * here. It fails with NotSerializableException if any model set on this object is not itself
 * serializable.
 */
public class TrainPalLocalPayInfoModel extends TrainPalBaseModel implements Serializable {
    /**
     * The fallback path of the setter stores the given reference as is, so later changes to that
     * object show through this model.
     */
    private TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel;

    /**
     * The response counterpart of the request model above, stored under its own accessor pair at
     * indexes 3 and 4.
     */
    private TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel;

    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;

    //去程
    private TrainPalTicketsModel outTrainPalTicketsModel;

    //返程
    private TrainPalTicketsModel inTrainPalTicketsModel;

    private TrainBookPriceModel trainBookPriceModel;

    /**
     * Each of these starts at 0, and the setters accept any int, negatives included, without a
     * range check. A value stays 0 until its setter runs on the fallback path.
     */
    private int Adult = 0;
    private int Child = 0;
    private int Senior = 0;
    private int Baby = 0;
    private int Youth = 0;
    /**
     * GarvoRia is an int like the passenger fields and defaults to 0 the same way.
     */
    private int GarvoRia = 0;

    /**
     * Null until setxProductModel stores a value on the fallback path.
     */
    private TPXProductModel xProductModel;

    /**
     * Looks up the handler for index 1 under this class's key. A non-null result means accessFunc
     * decides the return value, and the field below is not read.
     */
    public TrainPalCreateOrderRequestDataModel getTrainPalCreateOrderRequestDataModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 1) != null) {
            // getInterface is called a second time here. accessFunc gets the same index, an empty
            // argument array and this. Its result is cast, so an object of another type throws
            // ClassCastException.
            return (TrainPalCreateOrderRequestDataModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 1).accessFunc(1, new Object[0], this);
        }
        return this.trainPalCreateOrderRequestDataModel;
    }

    /**
     * If a handler exists for index 2, the new value goes to accessFunc and the early return
     * leaves the field unchanged. If none exists, the field is assigned.
     */
    public void setTrainPalCreateOrderRequestDataModel(TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 2) != null) {
            // The argument array carries the new value as its only element.
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 2).accessFunc(2, new Object[]{trainPalCreateOrderRequestDataModel}, this);
            return;
        }
        this.trainPalCreateOrderRequestDataModel = trainPalCreateOrderRequestDataModel;
    }

    public TrainPalCreateOrderResponseDataModel getTrainPalCreateOrderResponseDataModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 3) != null) {
            return (TrainPalCreateOrderResponseDataModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 3).accessFunc(3, new Object[0], this);
        }
        return this.trainPalCreateOrderResponseDataModel;
    }

    public void setTrainPalCreateOrderResponseDataModel(TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 4) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 4).accessFunc(4, new Object[]{trainPalCreateOrderResponseDataModel}, this);
            return;
        }
        this.trainPalCreateOrderResponseDataModel = trainPalCreateOrderResponseDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 5) != null) {
            return (TrainPalSearchDetailDataModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 5).accessFunc(5, new Object[0], this);
        }
        return this.trainPalSearchDetailDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 6) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 6).accessFunc(6, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }

    public TrainPalTicketsModel getOutTrainPalTicketsModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 7).accessFunc(7, new Object[0], this);
        }
        return this.outTrainPalTicketsModel;
    }

    public void setOutTrainPalTicketsModel(TrainPalTicketsModel outTrainPalTicketsModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 8) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 8).accessFunc(8, new Object[]{outTrainPalTicketsModel}, this);
            return;
        }
        this.outTrainPalTicketsModel = outTrainPalTicketsModel;
    }

    /**
     * Both ticket directions share the TrainPalTicketsModel type and pass this as the target. A
     * handler therefore sees the same argument shape for outbound and return, and can tell them
     * apart only by the index, 7/8 versus 9/10.
     */
    public TrainPalTicketsModel getInTrainPalTicketsModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 9) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 9).accessFunc(9, new Object[0], this);
        }
        return this.inTrainPalTicketsModel;
    }

    public void setInTrainPalTicketsModel(TrainPalTicketsModel inTrainPalTicketsModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 10) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 10).accessFunc(10, new Object[]{inTrainPalTicketsModel}, this);
            return;
        }
        this.inTrainPalTicketsModel = inTrainPalTicketsModel;
    }

    /**
     * The handler's Object result is cast to Integer and then unboxed to int. A null result throws
     * NullPointerException, and a non-Integer result throws ClassCastException.
     */
    public int getAdult() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 11) != null) {
            return (Integer) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 11).accessFunc(11, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 12) != null) {
            // The int is boxed into an Integer so it fits the Object argument array.
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 12).accessFunc(12, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 13) != null) {
            return (Integer) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 13).accessFunc(13, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 14) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 14).accessFunc(14, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 15) != null) {
            return (Integer) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 15).accessFunc(15, new Object[0], this);
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 16) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 16).accessFunc(16, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 17) != null) {
            return (Integer) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 17).accessFunc(17, new Object[0], this);
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 18) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 18).accessFunc(18, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 19) != null) {
            return (Integer) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 19).accessFunc(19, new Object[0], this);
        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 20) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 20).accessFunc(20, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    /**
     * Uses the same dispatch as the counts above, under indexes 21 and 22.
     */
    public int getGarvoRia() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 21) != null) {
            return (Integer) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 21).accessFunc(21, new Object[0], this);
        }
        return GarvoRia;
    }

    public void setGarvoRia(int garvoRia) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 22) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 22).accessFunc(22, new Object[]{new Integer(garvoRia)}, this);
            return;
        }
        GarvoRia = garvoRia;
    }

    /**
     * Index 23. Returns the stored price model, which is null until one is set.
     */
    public TrainBookPriceModel getTrainBookPriceModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 23) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 23).accessFunc(23, new Object[0], this);
        }
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 24) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 24).accessFunc(24, new Object[]{trainBookPriceModel}, this);
            return;
        }
        this.trainBookPriceModel = trainBookPriceModel;
    }

    /**
     * This is the last accessor pair, at indexes 25 and 26. Any accessor added to this class needs
     * a fresh index under the same key, so that no existing handler is matched to it.
     */
    public TPXProductModel getxProductModel() {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 25) != null) {
            return (TPXProductModel) ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 25).accessFunc(25, new Object[0], this);
        }
        return xProductModel;
    }

    public void setxProductModel(TPXProductModel xProductModel) {
        if (ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 26) != null) {
            ASMUtils.getInterface("ab00f4c50173d10c8984fa262067fe46", 26).accessFunc(26, new Object[]{xProductModel}, this);
            return;
        }
        // Reached only when getInterface finds no handler for index 26.
        this.xProductModel = xProductModel;
    }
}
