/*
 * Wraps a single outbound request data model so it can travel as a TrainPalBaseModel. The getter
 * uses number 1 and the setter number 2 when checking ASMUtils.getInterface under this class's
 * key. A returned handler takes the call through accessFunc; otherwise the field is returned or
 * assigned directly.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEULocalOutboundModel extends TrainPalBaseModel {

    private TPEUOutboundRequestDataModel listRequestDataModel;

    public TPEUOutboundRequestDataModel getListRequestDataModel() {
        if (ASMUtils.getInterface("3b557faa58cd432bb699e012715093a6", 1) != null)
            return (TPEUOutboundRequestDataModel) ASMUtils.getInterface("3b557faa58cd432bb699e012715093a6", 1).accessFunc(1, new Object[0], this);
        return listRequestDataModel;
    }

    public void setListRequestDataModel(TPEUOutboundRequestDataModel listRequestDataModel) {
        if (ASMUtils.getInterface("3b557faa58cd432bb699e012715093a6", 2) != null) {
            ASMUtils.getInterface("3b557faa58cd432bb699e012715093a6", 2).accessFunc(2, new Object[]{listRequestDataModel}, this);
            return;
        }
        this.listRequestDataModel = listRequestDataModel;
    }
}
