/*
 * Wraps a TPCheckWalletPasswordResponseDataModel on top of TPBaseResponse. Unlike the other
 * wrappers here, its payload field is the lowercase data, so the field and accessor names agree.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

public class TPCheckWalletPasswordResponseModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPCheckWalletPasswordResponseDataModel data;

    public TPCheckWalletPasswordResponseDataModel getData() {
        return this.data;
    }

    public void setData(TPCheckWalletPasswordResponseDataModel data) {
        this.data = data;
    }
}
