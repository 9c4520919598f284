/*
 * Holds one flag that is true when the customer has paid before and false when they have not.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetCustomerTypeResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否已付款，true:已付款或false:未付款
     */
    private boolean paiedBefore;

    /**
     * The field is named paiedBefore. Being a primitive boolean, it reads false until
     * setPaiedBefore stores true.
     */
    public boolean isPaiedBefore() {
        return this.paiedBefore;
    }

    public void setPaiedBefore(boolean paiedBefore) {
        this.paiedBefore = paiedBefore;
    }
}
