package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * One question of the fast-pay FAQ: its title and the answer shown under it.
 */
public class TPFastPayFAQModel extends TrainPalBaseModel {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
