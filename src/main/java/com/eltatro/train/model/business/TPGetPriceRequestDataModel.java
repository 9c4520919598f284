/*
 * Holds the body of a price request: a business type string, a transnational flag, and the journey
 * info to be priced. Its accessors use indexes 1 to 6 under this class's key. They go to an
 * ASMUtils handler when one exists and to the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPGetPriceRequestDataModel extends TrainPalBaseModel {

    private String                      BusinessType;

    private boolean                     IsTransnational;

    private TPGetPriceJourneyInfoModel  JourneyInfo;

    public String getBusinessType() {
        if (ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 1) != null) {
            return (String) ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 1).accessFunc(1, new Object[0], this);
        }
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 2) != null) {
            ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 2).accessFunc(2, new Object[]{businessType}, this);
            return;
        }
        BusinessType = businessType;
    }

    /**
     * A handler's result is unboxed to boolean, so it must be a non-null Boolean. With no handler,
     * the field is returned, which is false by default.
     */
    public boolean isTransnational() {
        if (ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 3) != null) {
            return (boolean) ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 3).accessFunc(3, new Object[0], this);
        }
        return IsTransnational;
    }

    public void setTransnational(boolean isTransnational) {
        if (ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 4) != null) {
            // The flag reaches the handler as a Byte, 1 for true and 0 for false, not as a
            // Boolean. A handler must read it that way even though the getter expects a Boolean
            // back.
            ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 4).accessFunc(4, new Object[]{new Byte(isTransnational ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsTransnational = isTransnational;
    }

    public TPGetPriceJourneyInfoModel getJourneyInfo() {
        if (ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 5) != null) {
            return (TPGetPriceJourneyInfoModel) ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 5).accessFunc(5, new Object[0], this);
        }
        return JourneyInfo;
    }

    /**
     * Keeps a reference to the given journey object rather than a copy. Null is stored as is when
     * no handler is found.
     */
    public void setJourneyInfo(TPGetPriceJourneyInfoModel journeyInfo) {
        if (ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 6) != null) {
            ASMUtils.getInterface("67dd095d15a307ac1115e633aaf6b732", 6).accessFunc(6, new Object[]{journeyInfo}, this);
            return;
        }
        JourneyInfo = journeyInfo;
    }

}
