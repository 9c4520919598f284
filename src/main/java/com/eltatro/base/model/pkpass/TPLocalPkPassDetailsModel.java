/*
 * Holds only the back fields of a pass, the same BackFieldsBean entries found under
 * TPPkPassModel.BoardingPassBean, apart from the rest of the pass.
 */
package com.eltatro.base.model.pkpass;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * 本地 pkpass 详情数据
 */
public class TPLocalPkPassDetailsModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields;

    /**
     * Returns the stored list itself, or null if setBackFields was never called.
     */
    public List<TPPkPassModel.BoardingPassBean.BackFieldsBean> getBackFields() {
        return backFields;
    }

    public void setBackFields(List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields) {
        this.backFields = backFields;
    }
}
