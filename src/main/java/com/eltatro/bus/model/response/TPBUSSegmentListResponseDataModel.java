/*
 * Bus segment-list payload holding only a list of segments. Its getter uses ASMUtils index 1 and
 * its setter index 2 under one key. Each passes that same index to the handler's accessFunc with
 * this object, and touches the field only when no handler is returned.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSSegmentListResponseDataModel extends TrainPalBaseModel {


    private List<TPBUSSegmentModel> SegmentList;

    public List<TPBUSSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("565abd234c046d5f348257cc15365d14", 1) != null) {
            // The result is cast to a generic List without an element check, so a mismatched
            // element type fails only when elements are read.
            return (List<TPBUSSegmentModel>) ASMUtils.getInterface("565abd234c046d5f348257cc15365d14", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return SegmentList;
    }

    public void setSegmentList(List<TPBUSSegmentModel> SegmentList) {
        if (ASMUtils.getInterface("565abd234c046d5f348257cc15365d14", 2) != null) {
            ASMUtils.getInterface("565abd234c046d5f348257cc15365d14", 2).accessFunc(2, new Object[]{SegmentList}, this);
            return;
        }
        // Stores the caller's list itself, including null.
        this.SegmentList = SegmentList;
    }


}
