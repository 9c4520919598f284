/*
 * Describes the kind of payment through four properties: a TPBusinessType, a TPTrafficType, a
 * TPCountryCode and a split-ticket flag. Each accessor asks ASMUtils.getInterface for a handler
 * under this class's key and an index from 1 to 8, with odd numbers for getters and even numbers
 * for setters. When a handler exists, the accessor passes the call to accessFunc; otherwise it
 * reads or writes the field.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * There is no constructor, so the three typed properties start null and the flag starts false.
 */
public class TPPaymentBusinessModel extends TrainPalBaseModel {

    private TPBusinessType businessType;

    private TPTrafficType trafficType;

    private TPCountryCode Country;

    /**
     * The explicit false matches the default a boolean field gets anyway.
     */
    private boolean isSplitTicket = false;

    public TPBusinessType getBusinessType() {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 1) != null) {
            return (TPBusinessType) ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 1).accessFunc(1, new Object[0], this);
        }
        return businessType;
    }

    /**
     * The value is stored without a null check, so getBusinessType may return null.
     */
    public void setBusinessType(TPBusinessType paramBusinessType) {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 2) != null) {
            ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 2).accessFunc(2, new Object[]{paramBusinessType}, this);
            return;
        }
        this.businessType = paramBusinessType;
    }


    public TPTrafficType getTrafficType() {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 3) != null) {
            return (TPTrafficType) ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 3).accessFunc(3, new Object[0], this);
        }
        return trafficType;
    }

    public void setTrafficType(TPTrafficType paramTrafficType) {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 4) != null) {
            ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 4).accessFunc(4, new Object[]{paramTrafficType}, this);
            return;
        }
        this.trafficType = paramTrafficType;
    }


    public TPCountryCode getCountry() {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 5) != null) {
            return (TPCountryCode) ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 5).accessFunc(5, new Object[0], this);
        }
        return Country;
    }

    public void setCountry(TPCountryCode paramCountry) {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 6) != null) {
            ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 6).accessFunc(6, new Object[]{paramCountry}, this);
            return;
        }
        this.Country = paramCountry;
    }

    public boolean isSplitTicket() {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 7) != null) {
            // The handler must return a Boolean, which is unboxed here. A null result throws
            // NullPointerException.
            return ((Boolean) ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 7).accessFunc(7, new Object[0], this)).booleanValue();
        }
        return isSplitTicket;
    }

    public void setSplitTicket(boolean splitTicket) {
        if (ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 8) != null) {
            // The flag reaches the handler as a Byte, 1 for true and 0 for false, while index 7 is
            // read back as a Boolean. For example, setSplitTicket(true) sends {Byte 1} with index
            // 8.
            ASMUtils.getInterface("12806f09d70020007bb8dd9e79168b4c", 8).accessFunc(8, new Object[]{new Byte(splitTicket ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isSplitTicket = splitTicket;
    }
}
