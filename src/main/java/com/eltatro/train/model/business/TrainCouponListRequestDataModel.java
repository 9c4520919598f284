/*
 * Request payload with a NeedValidate flag and a TPCouponValidateInfoModel, and serves as the Data
 * of TrainCouponListRequestModel. Its four accessors share one key and take indexes 1 to 4. Each
 * consults ASMUtils.getInterface first and uses the fields only when no handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainCouponListRequestDataModel extends TrainPalBaseModel {

    private boolean NeedValidate;
    private TPCouponValidateInfoModel ValidateInfo;

    public boolean isNeedValidate() {

        if (ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 1) != null) {
            // The result is cast to Boolean and unboxed, so a null from accessFunc throws
            // NullPointerException.
            return (Boolean) ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 1).accessFunc(1, new Object[0], this);
        }

        // Reads false until setNeedValidate writes the field.
        return NeedValidate;
    }

    public void setNeedValidate(boolean needValidate) {

        if (ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 2) != null) {
            // the patch dispatcher receives booleans boxed as a Byte of 1 or 0
            ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 2).accessFunc(2, new Object[]{new Byte(needValidate ? (byte) 1 : (byte) 0)}, this);
        } else {
            NeedValidate = needValidate;
        }
    }

    public TPCouponValidateInfoModel getValidateInfo() {

        if (ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 3) != null) {
            return (TPCouponValidateInfoModel) ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 3).accessFunc(3, new Object[0], this);
        }

        // Null until it is set. The two fields are written independently, so ValidateInfo can be
        // present while NeedValidate is false.
        return ValidateInfo;
    }

    public void setValidateInfo(TPCouponValidateInfoModel validateInfo) {

        if (ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 4) != null) {
            ASMUtils.getInterface("cd5d8768af610fb117052c0fb61c230e", 4).accessFunc(4, new Object[]{validateInfo}, this);
        } else {
            ValidateInfo = validateInfo;
        }
    }
}
