/*
 * Response wrapper for a segment list whose Data field holds a TPEUSegmentListResponseDataModel.
 * Both accessors use an ASMUtils handler under this class key when one exists, and fall back to
 * the field otherwise.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPEUSegmentListResponseModel extends TrainPalBaseResponseModel {

    private TPEUSegmentListResponseDataModel Data;

    public TPEUSegmentListResponseDataModel getData() {
        // Getter at index 1; the handler result is cast to the payload type.
        if (ASMUtils.getInterface("894a65fa2db3581ce8c09078fc34e9dc", 1) != null) {
            return (TPEUSegmentListResponseDataModel) ASMUtils.getInterface("894a65fa2db3581ce8c09078fc34e9dc", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUSegmentListResponseDataModel data) {
        // Setter at index 2; the argument is passed as a one-element array.
        if (ASMUtils.getInterface("894a65fa2db3581ce8c09078fc34e9dc", 2) != null) {
            ASMUtils.getInterface("894a65fa2db3581ce8c09078fc34e9dc", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
