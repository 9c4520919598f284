/*
 * Wraps a single TPBUSRegionModel from the sidebar bean package in a TrainPalBaseModel. Its getter
 * (index 1) and setter (index 2) pass the call to an ASMUtils handler under this class's key when
 * one exists, and otherwise use the field directly.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.sidebar.bean.TPBUSRegionModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * @ClassDescription 本地聚合地区数据
 */
public class TPBUSLocalRegionModel extends TrainPalBaseModel {

    private TPBUSRegionModel regionBean;

    public TPBUSRegionModel getRegionBean() {
        if (ASMUtils.getInterface("c83daf8fc34afe5e20b8248edd23a06a", 1) != null) {
            return (TPBUSRegionModel) ASMUtils.getInterface("c83daf8fc34afe5e20b8248edd23a06a", 1).accessFunc(1, new Object[0], this);
        }
        return regionBean;
    }

    public void setRegionBean(TPBUSRegionModel regionBean) {
        if (ASMUtils.getInterface("c83daf8fc34afe5e20b8248edd23a06a", 2) != null) {
            ASMUtils.getInterface("c83daf8fc34afe5e20b8248edd23a06a", 2).accessFunc(2, new Object[]{regionBean}, this);
            return;
        }
        // Only the reference is stored, so later edits to the region bean stay visible here.
        this.regionBean = regionBean;
    }
}
