/*
 * Holds a product ID and a type string for a trace record. Four accessors share one ASMUtils key
 * with indices 1 to 4. Each hands the call to a registered handler if one is found, and reads or
 * assigns its field only on the fallback path.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class TPPalstorePayTraceModel extends BaseTraceModel {
    private String ProductId;
    private String Type;

    public String getProductId() {
        if (ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 1) != null) {
            return (String) ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 1).accessFunc(1, new Object[0], this);
        }
        return ProductId;
    }

    public void setProductId(String productId) {
        if (ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 2) != null) {
            ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 2).accessFunc(2, new Object[]{productId}, this);
            return;
        }
        ProductId = productId;
    }

    public String getType() {
        if (ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 3) != null) {
            return (String) ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 3).accessFunc(3, new Object[0], this);
        }
        return Type;
    }

    public void setType(String type) {
        // When a handler takes setType, the Type field is not assigned here, so the fallback in
        // getType still returns the earlier value, or null if it was never set.
        if (ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 4) != null) {
            ASMUtils.getInterface("fda91bffe89a46bb5c6ccf06530abc65", 4).accessFunc(4, new Object[]{type}, this);
            return;
        }
        Type = type;
    }
}
