/*
 * Response wrapper holding the outbound-search payload beside the inherited response fields. Its
 * getter and setter check ASMUtils under this class's key at indices 1 and 2, and use the Data
 * field only when no handler is found.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPBUSOutboundResponseModel extends TrainPalBaseResponseModel {


    private TPBUSOutboundResponseDataModel Data;

    public TPBUSOutboundResponseDataModel getData() {
        if (ASMUtils.getInterface("55279d288774a739a2b344c7921603d8", 1) != null) {
            return (TPBUSOutboundResponseDataModel) ASMUtils.getInterface("55279d288774a739a2b344c7921603d8", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPBUSOutboundResponseDataModel Data) {
        if (ASMUtils.getInterface("55279d288774a739a2b344c7921603d8", 2) != null) {
            // When forwarded, the field is left unchanged and the handler alone decides what
            // happens to the value.
            ASMUtils.getInterface("55279d288774a739a2b344c7921603d8", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }

}
