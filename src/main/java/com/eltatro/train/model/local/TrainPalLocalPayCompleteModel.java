/*
 * Gathers the pay request and pay result models, the search detail, the outbound and inbound
 * ticket models, passenger counts, a save-card flag, the price, the ticketing option and the order
 * currency in one object. Each accessor routes through ASMUtils.getInterface under the class key.
 * A registered handler receives the call with its arguments boxed into an Object array, and its
 * result is cast back to the declared type. With no handler, the field is read or written
 * directly. Primitive values cross that boundary as wrapper objects, so the handler's types must
 * match the casts used here.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalPayRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;

/**
 * Carries the pay request, pay result, search detail, outbound and inbound tickets, the Adult,
 * Child and GarvoRia values, price, ticketing option and order currency together. Its twenty-four
 * accessors share one key and are numbered 1 to 24 in declaration order, getter before setter.
 */
public class TrainPalLocalPayCompleteModel extends TrainPalBaseModel {
    private TrainPalPayRequestDataModel trainPalPayRequestDataModel;
    private TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel;
    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;
    private TrainPalTicketsModel outTrainPalTicketsModel;
    private TrainPalTicketsModel inTrainPalTicketsModel;
    /**
     * Adult, Child and GarvoRia start at 0, so reading them before any set returns zero rather
     * than failing.
     */
    private int Adult = 0; //乘客数量
    private int Child = 0; //乘客数量
    private int GarvoRia = 0;
    /**
     * isSaveCard defaults to false and price to 0.0 as plain Java field defaults, while
     * TicketingOption and currency start as null.
     */
    private boolean isSaveCard;
    private double price;
    private String TicketingOption;
    private String currency;//订单币值


    public TrainPalPayRequestDataModel getTrainPalPayRequestDataModel() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 1) != null) {
            return (TrainPalPayRequestDataModel) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 1).accessFunc(1, new Object[0], this);
        }
        // With no handler this returns the stored reference, which is null until the setter runs.
        return trainPalPayRequestDataModel;
    }

    public void setTrainPalPayRequestDataModel(TrainPalPayRequestDataModel trainPalPayRequestDataModel) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 2) != null) {
            // When a handler exists the setter returns right after calling it, so the field keeps
            // its previous value on this path.
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 2).accessFunc(2, new Object[]{trainPalPayRequestDataModel}, this);
            return;
        }
        this.trainPalPayRequestDataModel = trainPalPayRequestDataModel;
    }

    public TrainPalPayResultResponseDataModel getTrainPalPayResultResponseDataModel() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 3) != null) {
            return (TrainPalPayResultResponseDataModel) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 3).accessFunc(3, new Object[0], this);
        }
        return trainPalPayResultResponseDataModel;
    }

    public void setTrainPalPayResultResponseDataModel(TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 4) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 4).accessFunc(4, new Object[]{trainPalPayResultResponseDataModel}, this);
            return;
        }
        this.trainPalPayResultResponseDataModel = trainPalPayResultResponseDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 5) != null) {
            return (TrainPalSearchDetailDataModel) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 5).accessFunc(5, new Object[0], this);
        }
        return trainPalSearchDetailDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 6) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 6).accessFunc(6, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }

    public TrainPalTicketsModel getOutTrainPalTicketsModel() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 7).accessFunc(7, new Object[0], this);
        }
        return outTrainPalTicketsModel;
    }

    public void setOutTrainPalTicketsModel(TrainPalTicketsModel outTrainPalTicketsModel) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 8) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 8).accessFunc(8, new Object[]{outTrainPalTicketsModel}, this);
            return;
        }
        // The outbound and inbound ticket models are independent fields; setting one never touches
        // the other.
        this.outTrainPalTicketsModel = outTrainPalTicketsModel;
    }

    public TrainPalTicketsModel getInTrainPalTicketsModel() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 9) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 9).accessFunc(9, new Object[0], this);
        }
        return inTrainPalTicketsModel;
    }

    public void setInTrainPalTicketsModel(TrainPalTicketsModel inTrainPalTicketsModel) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 10) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 10).accessFunc(10, new Object[]{inTrainPalTicketsModel}, this);
            return;
        }
        this.inTrainPalTicketsModel = inTrainPalTicketsModel;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 11) != null) {
            // The handler's Object result is cast to int, which unboxes an Integer; a null result
            // throws NullPointerException and any other wrapper type throws ClassCastException.
            return (int) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 11).accessFunc(11, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 12) != null) {
            // The int is boxed explicitly with new Integer before it goes into the argument array,
            // so the handler on index 12 receives an Integer at position 0.
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 12).accessFunc(12, new Object[]{new Integer(adult)}, this);
            return;
        }
        // Example: with no handler, setAdult(2) stores 2 and getAdult() then returns 2; with a
        // handler on index 12 but not on 11, getAdult() still returns the old value, which is 0 if
        // it was never set.
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 13) != null) {
            return (int) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 13).accessFunc(13, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 14) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 14).accessFunc(14, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getGarvoRia() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 15) != null) {
            return (int) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 15).accessFunc(15, new Object[0], this);
        }
        return GarvoRia;
    }

    public void setGarvoRia(int garvoRia) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 16) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 16).accessFunc(16, new Object[]{new Integer(garvoRia)}, this);
            return;
        }
        GarvoRia = garvoRia;
    }

    public boolean isSaveCard() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 17) != null) {
            // This getter casts the handler result to boolean, so the handler on index 17 must
            // return a Boolean.
            return (boolean) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 17).accessFunc(17, new Object[0], this);
        }
        return isSaveCard;
    }

    public void setSaveCard(boolean saveCard) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 18) != null) {
            // The boolean is not sent as a Boolean: true travels as Byte 1 and false as Byte 0, so
            // the handler on index 18 must read a Byte.
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 18).accessFunc(18, new Object[]{new Byte(saveCard ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isSaveCard = saveCard;
    }

    public double getPrice() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 19) != null) {
            // The cast to double requires the handler to return a Double; an Integer or Float
            // result throws ClassCastException rather than widening.
            return (double) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 19).accessFunc(19, new Object[0], this);
        }
        return price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 20) != null) {
            // price is boxed as a Double, so it keeps full double precision on its way to the
            // handler; no rounding or currency scaling happens here.
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 20).accessFunc(20, new Object[]{new Double(price)}, this);
            return;
        }
        // The value is stored as a binary double, so a value such as 0.1 is kept only
        // approximately; any rounding for display happens outside this class.
        this.price = price;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 21) != null) {
            return (String) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 21).accessFunc(21, new Object[0], this);
        }
        // TicketingOption has an upper-case name and the setter parameter a lower-case one, so the
        // assignment in setTicketingOption writes the field without this. because the two names
        // differ by case.
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 22) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 22).accessFunc(22, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 23) != null) {
            return (String) ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 23).accessFunc(23, new Object[0], this);
        }
        // Returns null until setCurrency is called; nothing here checks the value against any list
        // of currencies.
        return currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 24) != null) {
            ASMUtils.getInterface("397c44f83ef2cc6b55a379f54e68afee", 24).accessFunc(24, new Object[]{currency}, this);
            return;
        }
        this.currency = currency;
    }
}
