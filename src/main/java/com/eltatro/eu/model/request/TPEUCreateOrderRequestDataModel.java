/*
 * Adds a list of TPEUPassengerInfoModel entries to the create-order fields inherited from
 * TrainPalCreateOrderRequestDataModel, using the same handler-or-field accessor pattern at indexes
 * 1 and 2.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPEUPassengerInfoModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestDataModel;

import java.util.List;

public class TPEUCreateOrderRequestDataModel extends TrainPalCreateOrderRequestDataModel {

    private List<TPEUPassengerInfoModel> passengerInfoList;

    /**
     * The cast to List<TPEUPassengerInfoModel> is unchecked, so a handler result holding other
     * element types only fails when an element is read. The stored list reference is returned as
     * is, not copied.
     */
    public List<TPEUPassengerInfoModel> getPassengerInfoList() {
        if (ASMUtils.getInterface("11da0549f0f3cd140e9f5a51a4cdf6bf", 1) != null) {
            return (List<TPEUPassengerInfoModel>) ASMUtils.getInterface("11da0549f0f3cd140e9f5a51a4cdf6bf", 1).accessFunc(1, new Object[0], this);
        }
        return passengerInfoList;
    }

    public void setPassengerInfoList(List<TPEUPassengerInfoModel> passengerInfoList) {
        if (ASMUtils.getInterface("11da0549f0f3cd140e9f5a51a4cdf6bf", 2) != null) {
            ASMUtils.getInterface("11da0549f0f3cd140e9f5a51a4cdf6bf", 2).accessFunc(2, new Object[]{passengerInfoList}, this);
            return;
        }
        this.passengerInfoList = passengerInfoList;
    }
}
