/*
 * Carries a business type string and a long PlaceID for a cancel-order request, and is held as
 * Data by TrainPalCancelOrderRequestModel. The four accessors use indices 1 to 4 in declaration
 * order under this class's ASMUtils key. Each one sends the call to a returned handler with its
 * value boxed in an Object array, and otherwise uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCancelOrderRequestDataModel extends TrainPalBaseModel {

    /**
     * Any string is accepted, including null, and no set of allowed values is checked here.
     */
    private String BusinessType;
    // 订单号
    private long PlaceID;

    public String getBusinessType() {
        if (ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 1) != null) {
            return (String) ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 2) != null) {
            ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 2).accessFunc(2,
                    new Object[] { businessType }, this);
            return;
        }
        BusinessType = businessType;
    }

    public long getPlaceID() {
        if (ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 3) != null) {
            // The (long) cast unboxes the handler's result, so it must be a Long, and a null
            // result throws NullPointerException.
            return (long) ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 3).accessFunc(3,
                    new Object[] {}, this);
        }
        return PlaceID;
    }

    public void setPlaceID(long placeID) {
        if (ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 4) != null) {
            // placeID is autoboxed to a Long in the argument array.
            ASMUtils.getInterface("c4312d1d7b643d724826850c05334b20", 4).accessFunc(4, new Object[] { placeID },
                    this);
            return;
        }
        PlaceID = placeID;
    }
}
