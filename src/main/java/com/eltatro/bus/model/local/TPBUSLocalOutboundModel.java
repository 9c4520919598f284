/*
 * Holds an outbound request model together with an int search type. Each accessor first looks up
 * an ASMUtils handler, under indices 1 to 4 in field order. When one is found it answers through
 * accessFunc, and otherwise the field is read or written.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSLocalOutboundModel extends TrainPalBaseModel {

    private TPBUSOutboundRequestDataModel outboundRequestDataModel;

    /**
     * searchType starts at 0 until set. No range of values is checked here.
     */
    private int searchType;

    public TPBUSOutboundRequestDataModel getOutboundRequestDataModel() {
        if (ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 1) != null) {
            return (TPBUSOutboundRequestDataModel) ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 1).accessFunc(1, new Object[0], this);
        }
        return outboundRequestDataModel;
    }

    public void setOutboundRequestDataModel(TPBUSOutboundRequestDataModel outboundRequestDataModel) {
        if (ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 2) != null) {
            ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 2).accessFunc(2, new Object[]{outboundRequestDataModel}, this);
            return;
        }
        this.outboundRequestDataModel = outboundRequestDataModel;
    }

    public int getSearchType() {
        if (ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 3) != null) {
            // The handler's result is cast to Integer and unboxed. A null result throws
            // NullPointerException, and a non-Integer result throws ClassCastException.
            return ((Integer) ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 3).accessFunc(3, new Object[0], this)).intValue();
        }
        return searchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 4) != null) {
            // The int is boxed as an Integer for the Object[] argument that accessFunc takes.
            ASMUtils.getInterface("8fa350c5691da9526d636c44e76d2606", 4).accessFunc(4, new Object[]{new Integer(searchType)}, this);
            return;
        }
        this.searchType = searchType;
    }
}
