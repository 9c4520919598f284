/*
 * Pairs a coupon validation info model with a selected id string; both accessors are plain reads
 * and writes.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPCouponValidateInfoModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainLocalPromotionModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPCouponValidateInfoModel tpCouponValidateInfoModel;

    /**
     * Null until setSelectID is called. Because of the capitalised name, the setter assigns it
     * without this.
     */
    private String SelectID;

    public TPCouponValidateInfoModel getTpCouponValidateInfoModel() {
        return tpCouponValidateInfoModel;
    }

    public void setTpCouponValidateInfoModel(TPCouponValidateInfoModel tpCouponValidateInfoModel) {
        this.tpCouponValidateInfoModel = tpCouponValidateInfoModel;
    }

    public String getSelectID() {
        return SelectID;
    }

    public void setSelectID(String selectID) {
        SelectID = selectID;
    }
}
