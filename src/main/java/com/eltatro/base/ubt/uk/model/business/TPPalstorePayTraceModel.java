/*
 * Carries a Type and a ProductId, both Strings, for a trace event on top of BaseTraceModel. The
 * setters store values as given, and each field reads null until set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class TPPalstorePayTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String Type;
    private String ProductId;

    public String getProductId() {
        return ProductId;
    }

    public String getType() {
        return Type;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setType(String type) {
        Type = type;
    }
}
