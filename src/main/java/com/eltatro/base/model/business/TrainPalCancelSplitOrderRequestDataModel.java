/*
 * Payload of a cancel-split-order request carrying one SplitPlaceID; as a primitive long it reads
 * 0 when never set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCancelSplitOrderRequestDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private long SplitPlaceID;

    public long getSplitPlaceID() {
        return SplitPlaceID;
    }

    public void setSplitPlaceID(long splitPlaceID) {
        SplitPlaceID = splitPlaceID;
    }

}
