/*
 * Wraps one TrainmTicketDetailsRequestDataModel as its Data and adds it to
 * TrainPalBaseRequestModel. Its single accessor pair uses indexes 1 and 2 under this class's key,
 * forwarding to a handler when one is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainmTicketDetailsRequestModel extends TrainPalBaseRequestModel {
    /**
     * Data is null until it is set.
     */
    private TrainmTicketDetailsRequestDataModel Data;

    public TrainmTicketDetailsRequestDataModel getData() {
        if (ASMUtils.getInterface("5b5885d1c57f1f4224f2d1a84585fdf2", 1) != null) {
            return (TrainmTicketDetailsRequestDataModel) ASMUtils.getInterface("5b5885d1c57f1f4224f2d1a84585fdf2", 1).accessFunc(1, new Object[0], this);
        }
        // This returns the stored reference itself, not a copy, so changes made through it are
        // visible through this request.
        return Data;
    }

    public void setData(TrainmTicketDetailsRequestDataModel Data) {
        if (ASMUtils.getInterface("5b5885d1c57f1f4224f2d1a84585fdf2", 2) != null) {
            ASMUtils.getInterface("5b5885d1c57f1f4224f2d1a84585fdf2", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
