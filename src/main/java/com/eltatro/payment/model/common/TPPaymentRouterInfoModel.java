/*
 * Wraps a single router name string. Its getter and setter use dispatcher indices 1 and 2: when
 * ASMUtils returns a dispatcher, the call goes to accessFunc, and otherwise the field is read or
 * written directly.
 */
package com.eltatro.payment.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentRouterInfoModel extends TrainPalBaseModel {

    private String RouterName;

    public String getRouterName() {
        if (ASMUtils.getInterface("82da9a1c9048bfac13443875f223f4e7", 1) != null) {
            return (String) ASMUtils.getInterface("82da9a1c9048bfac13443875f223f4e7", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return RouterName;
    }

    public void setRouterName(String routerName) {
        // When dispatched, RouterName itself is left unchanged.
        if (ASMUtils.getInterface("82da9a1c9048bfac13443875f223f4e7", 2) != null) {
            ASMUtils.getInterface("82da9a1c9048bfac13443875f223f4e7", 2)
                    .accessFunc(2, new Object[]{routerName}, this);
            return;
        }
        RouterName = routerName;
    }
}
