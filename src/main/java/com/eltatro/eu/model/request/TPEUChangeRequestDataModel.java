/*
 * Holds the fields of a change request for one order: a numeric order ID plus e-mail, departure,
 * arrival, departure date and remark text. Each accessor first asks ASMUtils.getInterface for a
 * handler under this class's key string and the accessor's own index, numbered 1 to 12 in
 * declaration order with getters odd and setters even. When a handler is returned, the call goes
 * to its accessFunc with that same index and the field is left untouched. Otherwise the plain
 * field is read or written. TPEUChangeRequestModel carries an instance of this class as its Data.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUChangeRequestDataModel extends TrainPalBaseModel {

    /**
     * OrderID : 12345
     */

    private long OrderID;
    private String Email;

    private String Departure;

    private String Arrive;

    private String DepartureDate;
    private String Remark;

    /**
     * Index 1: the handler's result is cast to Long and then unboxed to long, so a null result
     * throws NullPointerException. With no handler, the primitive field is returned, which is 0
     * until setOrderID is called.
     */
    public long getOrderID() {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 1) != null) {
            return (Long) ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    /**
     * Index 2: the long is boxed into a one-element argument array for the handler. The early
     * return means the field keeps its old value whenever a handler takes the call.
     */
    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 2) != null) {
            ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 2).accessFunc(2, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    /**
     * Getters pass an empty argument array and cast the handler's result to the declared return
     * type, so a non-String result here fails with ClassCastException.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 3) != null) {
            return (String) ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 3).accessFunc(3, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 4) != null) {
            ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 4).accessFunc(4, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    public String getDeparture() {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 5) != null) {
            return (String) ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 5).accessFunc(5, new Object[0], this);
        }
        return Departure;
    }

    public void setDeparture(String departure) {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 6) != null) {
            ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 6).accessFunc(6, new Object[]{departure}, this);
            return;
        }
        Departure = departure;
    }

    public String getArrive() {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 7) != null) {
            return (String) ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 7).accessFunc(7, new Object[0], this);
        }
        return Arrive;
    }

    public void setArrive(String arrive) {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 8) != null) {
            ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 8).accessFunc(8, new Object[]{arrive}, this);
            return;
        }
        Arrive = arrive;
    }

    public String getDepartureDate() {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 9) != null) {
            return (String) ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 9).accessFunc(9, new Object[0], this);
        }
        return DepartureDate;
    }

    /**
     * DepartureDate is kept as a String and stored exactly as given, with no parsing or format
     * check.
     */
    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 10) != null) {
            ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 10).accessFunc(10, new Object[]{departureDate}, this);
            return;
        }
        DepartureDate = departureDate;
    }

    /**
     * Indexes 11 and 12 cover the remark and follow the same rule: a handler that is found
     * replaces the field access entirely for that one method only.
     */
    public String getRemark() {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 11) != null) {
            return (String) ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 11).accessFunc(11, new Object[0], this);
        }
        return Remark;
    }

    public void setRemark(String remark) {
        if (ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 12) != null) {
            ASMUtils.getInterface("ed955f9bf0fa2ed853bd937defede811", 12).accessFunc(12, new Object[]{remark}, this);
            return;
        }
        Remark = remark;
    }
}
