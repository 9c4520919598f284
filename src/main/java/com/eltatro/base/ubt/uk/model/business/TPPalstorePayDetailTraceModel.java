/*
 * Carries one String ProductId for a trace event on top of BaseTraceModel, stored as given and
 * null until set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class TPPalstorePayDetailTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String ProductId;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
