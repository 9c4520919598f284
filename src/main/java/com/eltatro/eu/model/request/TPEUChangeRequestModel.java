/*
 * Wraps a TPEUChangeRequestDataModel as the Data payload of a TrainPalBaseRequestModel. getData
 * and setData use indexes 1 and 2 under this class's own key, deferring to an ASMUtils handler
 * when getInterface returns one and otherwise reading or replacing the stored reference.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPEUChangeRequestModel extends TrainPalBaseRequestModel {

    /**
     * Data : {"OrderID":12345}
     */

    private TPEUChangeRequestDataModel Data;

    public TPEUChangeRequestDataModel getData() {
        if (ASMUtils.getInterface("4e7e06a0c2b2be4294daf8a973c3bd71", 1) != null) {
            return (TPEUChangeRequestDataModel) ASMUtils.getInterface("4e7e06a0c2b2be4294daf8a973c3bd71", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUChangeRequestDataModel Data) {
        if (ASMUtils.getInterface("4e7e06a0c2b2be4294daf8a973c3bd71", 2) != null) {
            ASMUtils.getInterface("4e7e06a0c2b2be4294daf8a973c3bd71", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
