/*
 * Response envelope whose one added field is the recommendation payload; everything else comes
 * from TPBaseResponse.
 */
package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

public class TPOrderRecommendResponse extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called, so readers should check it before walking the payload.
     */
    private TPOrderRecommendResponseData data;

    public TPOrderRecommendResponseData getData() {
        return this.data;
    }

    public void setData(TPOrderRecommendResponseData data) {
        this.data = data;
    }
}
