/*
 * Pairs a TrainPalRefundResponseDataModel with a ticket code string on top of TrainPalBaseModel.
 * Each of its four accessors asks ASMUtils for a handler under this class's key and its own index,
 * from 1 to 4. When a handler is found, accessFunc gets the index, the arguments and this, and the
 * field is skipped; otherwise the field is used directly.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;

public class TPBUSLocalRefundModel extends TrainPalBaseModel {

    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;

    private String ticketCode;

    public TrainPalRefundResponseDataModel getTrainPalRefundResponseDataModel() {
        if (ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 1) != null) {
            return (TrainPalRefundResponseDataModel) ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 1).accessFunc(1, new Object[0], this);
        }
        return trainPalRefundResponseDataModel;
    }

    public void setTrainPalRefundResponseDataModel(
            TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        if (ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 2) != null) {
            ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 2).accessFunc(2, new Object[]{trainPalRefundResponseDataModel}, this);
            return;
        }
        this.trainPalRefundResponseDataModel = trainPalRefundResponseDataModel;
    }

    /**
     * The ticket code is kept exactly as given, with no trimming or null check, so whatever was
     * set, null included, is returned unchanged.
     */
    public String getTicketCode() {
        if (ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 3) != null) {
            return (String) ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 3).accessFunc(3, new Object[0], this);
        }
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        if (ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 4) != null) {
            // A handler for index 4 receives the code in a one-element array, and the field then
            // stays unset.
            ASMUtils.getInterface("a1bd047c27cdd7b5a2eba542315457a0", 4).accessFunc(4, new Object[]{ticketCode}, this);
            return;

        }
        this.ticketCode = ticketCode;
    }
}
