/*
 * Wraps one TPCheckWalletPasswordRequestDataModel as the Data of a TrainPalBaseRequestModel, so
 * the base class supplies the shared request fields and Data supplies the wallet-password payload.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * 验证电子钱包密码
 *
 */
public class TPCheckWalletPasswordRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPCheckWalletPasswordRequestDataModel Data;

    public TPCheckWalletPasswordRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPCheckWalletPasswordRequestDataModel model) {
        this.Data = model;
    }
}
