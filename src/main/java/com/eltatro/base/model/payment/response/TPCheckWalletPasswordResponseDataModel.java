package com.eltatro.base.model.payment.response;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Answer of the wallet payment password check: the token that the payment then carries.
 */
public class TPCheckWalletPasswordResponseDataModel extends TrainPalBaseModel {
    private String token;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
