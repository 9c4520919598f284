/*
 * Wraps refund-details response data as the Data of a response built on TrainPalBaseResponseModel.
 * getData and setData first try an ASMUtils handler at index 1 or 2. When none is returned, they
 * read or write the field, which is null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundDetailsResponseModel extends TrainPalBaseResponseModel {
    private TrainPalRefundDetailsResponseDataModel Data;

    public TrainPalRefundDetailsResponseDataModel getData() {
        if (ASMUtils.getInterface("5368ae5f9c6f9bbf70bbe9a902d33903", 1) != null) {
            return (TrainPalRefundDetailsResponseDataModel) ASMUtils.getInterface("5368ae5f9c6f9bbf70bbe9a902d33903", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRefundDetailsResponseDataModel data) {
        if (ASMUtils.getInterface("5368ae5f9c6f9bbf70bbe9a902d33903", 2) != null) {
            ASMUtils.getInterface("5368ae5f9c6f9bbf70bbe9a902d33903", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
