/*
 * Request wrapper that carries a bus segment-list payload on top of the inherited request fields.
 * Each accessor first asks ASMUtils for a handler under this class's key and the accessor's own
 * index. It uses the field only when that lookup returns null.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPBUSSegmentListRequestModel extends TrainPalBaseRequestModel {

    private TPBUSSegmentListRequestDataModel Data;

    public TPBUSSegmentListRequestDataModel getData() {
        // When a handler exists, its accessFunc result is cast to the payload type and returned,
        // and the field is never read.
        if (ASMUtils.getInterface("fd29b62f502fb9caf3cb5f25ebfec99e", 1) != null) {
            return (TPBUSSegmentListRequestDataModel) ASMUtils.getInterface("fd29b62f502fb9caf3cb5f25ebfec99e", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPBUSSegmentListRequestDataModel data) {
        // On this path the setter returns before assigning, so the Data field keeps its old value.
        if (ASMUtils.getInterface("fd29b62f502fb9caf3cb5f25ebfec99e", 2) != null) {
            ASMUtils.getInterface("fd29b62f502fb9caf3cb5f25ebfec99e", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
