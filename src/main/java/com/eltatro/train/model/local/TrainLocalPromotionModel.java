/*
 * Holds a SelectID string and a coupon validation info model on top of what TrainPalBaseModel
 * carries. Each of the four accessors first asks ASMUtils.getInterface for a handler under the
 * class key and its own index, from 1 to 4 in declaration order. When a handler is found, the call
 * goes to its accessFunc with the arguments in an Object array and this, and the field is left
 * alone. Otherwise the field is read or written directly.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainLocalPromotionModel extends TrainPalBaseModel {
   private String SelectID;

   private TPCouponValidateInfoModel tpCouponValidateInfoModel;

    public String getSelectID() {
        if (ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 1) != null) {
            return (String) ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 1).accessFunc(1, new Object[0], this);
        }
        return SelectID;
    }

    public void setSelectID(String selectID) {
        if (ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 2) != null) {
            // Returning here means SelectID keeps its old value; only the handler sees selectID.
            ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 2).accessFunc(2, new Object[]{selectID}, this);
            return;
        }
        SelectID = selectID;
    }

    public TPCouponValidateInfoModel getTpCouponValidateInfoModel() {
        if (ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 3) != null) {
            return (TPCouponValidateInfoModel) ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 3).accessFunc(3, new Object[0], this);
        }
        return tpCouponValidateInfoModel;
    }

    public void setTpCouponValidateInfoModel(TPCouponValidateInfoModel tpCouponValidateInfoModel) {
        if (ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 4) != null) {
            ASMUtils.getInterface("77cab6847f6b0452f1249d733ab4a284", 4).accessFunc(4, new Object[]{tpCouponValidateInfoModel}, this);
            return;
        }
        this.tpCouponValidateInfoModel = tpCouponValidateInfoModel;
    }
}
