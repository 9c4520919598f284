/*
 * Payload for checking an e-wallet password, held as the Data of
 * TPCheckWalletPasswordRequestModel: it carries order info, an amount and the password through
 * plain accessors.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPOrderInfoModel;

/**
 * 验证电子钱包密码Data
 *
 */
public class TPCheckWalletPasswordRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A primitive, so an amount never set reads as 0.0. The accessors spell it Egift, so
     * field-based mapping sees eGiftAmount while accessor-based mapping sees egiftAmount.
     */
    private double eGiftAmount;
    private TPOrderInfoModel orderInfo;
    private String password;

    public double getEgiftAmount() {
        return this.eGiftAmount;
    }

    public TPOrderInfoModel getOrderInfo() {
        return this.orderInfo;
    }

    public String getPassword() {
        return this.password;
    }

    public void setEgiftAmount(double eGiftAmount) {
        this.eGiftAmount = eGiftAmount;
    }

    public void setOrderInfo(TPOrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
