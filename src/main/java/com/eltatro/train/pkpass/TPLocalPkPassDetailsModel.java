/*
 * Carries one boarding pass's back-field list to the details screen; TPPkPassAdapter fills it and
 * hands it to RouterHelper. Each accessor first asks ASMUtils for a replacement keyed by this
 * class and index 1 or 2. Only when none exists does it read or write the field.
 */
package com.eltatro.train.pkpass;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPLocalPkPassDetailsModel extends TrainPalBaseModel {

    private List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields;

    public List<TPPkPassModel.BoardingPassBean.BackFieldsBean> getBackFields() {
        if (ASMUtils.getInterface("140bedfc33fae0166a6b598f2aa3e2b9", 1) != null)
            return (List<TPPkPassModel.BoardingPassBean.BackFieldsBean>) ASMUtils.getInterface("140bedfc33fae0166a6b598f2aa3e2b9", 1).accessFunc(1, new Object[0], this);
        return backFields;
    }

    public void setBackFields(List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields) {
        if (ASMUtils.getInterface("140bedfc33fae0166a6b598f2aa3e2b9", 2) != null) {
            ASMUtils.getInterface("140bedfc33fae0166a6b598f2aa3e2b9", 2).accessFunc(2, new Object[]{backFields}, this);
            return;
        }
        this.backFields = backFields;
    }
}
