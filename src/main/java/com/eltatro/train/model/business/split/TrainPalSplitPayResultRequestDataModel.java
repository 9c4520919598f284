/*
 * Body of the split payment result request, holding only the split order ID to look up. Its getter
 * (index 1) and setter (index 2) delegate to a handler from ASMUtils when one exists, and
 * otherwise read or write the boxed field, which may be null.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 分拆支付结果数据model
 */
public class TrainPalSplitPayResultRequestDataModel extends TrainPalBaseModel {
    private Long SplitOrderID;

    public Long getSplitOrderID() {
        if (ASMUtils.getInterface("6384e979408082b12af29a3c5d2a1683", 1) != null) {
            return (Long) ASMUtils.getInterface("6384e979408082b12af29a3c5d2a1683", 1).accessFunc(1, new Object[0], this);
        }
        return SplitOrderID;
    }

    public void setSplitOrderID(Long splitOrderID) {
        if (ASMUtils.getInterface("6384e979408082b12af29a3c5d2a1683", 2) != null) {
            ASMUtils.getInterface("6384e979408082b12af29a3c5d2a1683", 2).accessFunc(2, new Object[]{splitOrderID}, this);
        } else SplitOrderID = splitOrderID;
    }
}
