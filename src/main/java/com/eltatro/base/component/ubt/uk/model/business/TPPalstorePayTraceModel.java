/*
 * Carries a product ID and a type, both strings, beside what BaseTraceModel holds.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class TPPalstorePayTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 产品的id
     */
    private String ProductId;
    /**
     * Independent of ProductId: either can be set without the other, and an unset one reads null.
     */
    private String Type;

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
