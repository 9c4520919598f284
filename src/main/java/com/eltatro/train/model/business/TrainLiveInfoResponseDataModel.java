/*
 * Holds a list of TrainLiveInfoModel entries and a list identifier as a data bean built on
 * TrainPalBaseModel. Each accessor first asks ASMUtils.getInterface for a handler under this
 * class's key and its own index: 1 gets the list, 2 sets the list, 3 gets the ID and 4 sets the
 * ID. When a handler is returned, the call goes to its accessFunc with the arguments in an Object
 * array plus this, and the field is not touched.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainLiveInfoResponseDataModel extends TrainPalBaseModel {
    private List<TrainLiveInfoModel> LiveInfoList;

    private String ListID;

    public List<TrainLiveInfoModel> getLiveInfoList() {
        if (ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 1) != null) {
            // The handler's result goes through an unchecked cast to the list type, so a wrongly
            // typed element fails only when it is read.
            return (List<TrainLiveInfoModel>) ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 1).accessFunc(1, new Object[]{}, this);
        }
        // Returns the stored reference itself, so a caller that changes this list also changes the
        // model.
        return LiveInfoList;
    }

    public void setLiveInfoList(List<TrainLiveInfoModel> liveInfoList) {
        if (ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 2) != null) {
            ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 2).accessFunc(2, new Object[]{liveInfoList}, this);
            return;
        }
        LiveInfoList = liveInfoList;
    }

    public String getListID() {
        if (ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 3) != null) {
            return (String) ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 3).accessFunc(3, new Object[]{}, this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 4) != null) {
            ASMUtils.getInterface("0db9272cbcddfad1a0cdadf0ae0b5b5d", 4).accessFunc(4, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }
}
