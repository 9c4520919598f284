/*
 * Holds one product ID string for a trace record: the getter (index 1) and the setter (index 2)
 * each ask ASMUtils for a handler under this class's key, pass the call on when one exists, and
 * otherwise read or write ProductId directly.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class TPPalstorePayDetailTraceModel extends BaseTraceModel {
    private String ProductId;

    public String getProductId() {
        if (ASMUtils.getInterface("1ab810bd2936e6c7fa5d1c72252a90e8", 1) != null) {
            return (String) ASMUtils.getInterface("1ab810bd2936e6c7fa5d1c72252a90e8", 1).accessFunc(1, new Object[0], this);
        }
        return ProductId;
    }

    public void setProductId(String productId) {
        if (ASMUtils.getInterface("1ab810bd2936e6c7fa5d1c72252a90e8", 2) != null) {
            ASMUtils.getInterface("1ab810bd2936e6c7fa5d1c72252a90e8", 2).accessFunc(2, new Object[]{productId}, this);
            return;
        }
        ProductId = productId;
    }
}
