/*
 * Response wrapper for a journey listing that stores a TPEUListResponseDataModel in Data. Both
 * accessors ask ASMUtils for a handler under this class key first and use the field only when none
 * exists.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPEUListResponseModel extends TrainPalBaseResponseModel {

    private TPEUListResponseDataModel Data;

    public TPEUListResponseDataModel getData() {
        // Getter at index 1; a null return from the handler is passed on as is.
        if (ASMUtils.getInterface("dada0055a3ffaa0e4cca551f06e8ecb0", 1) != null) {
            return (TPEUListResponseDataModel) ASMUtils.getInterface("dada0055a3ffaa0e4cca551f06e8ecb0", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUListResponseDataModel data) {
        // Setter at index 2; a handler present means Data is not assigned.
        if (ASMUtils.getInterface("dada0055a3ffaa0e4cca551f06e8ecb0", 2) != null) {
            ASMUtils.getInterface("dada0055a3ffaa0e4cca551f06e8ecb0", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
