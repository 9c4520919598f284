/*
 * Bundles the donation options on offer with a save amount and the choice made among them, held as
 * a TPLocalNHSChooseModel. The setters store the list and the choice model by reference, so later
 * changes made through either object are visible through this one.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPDonateOptionModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPLocalNHSParamModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TPDonateOptionModel> donateOptions;//可选择捐赠或保存的数额
    /**
     * Reads 0.0 until setSaveAmount is called, while the options list and the choice model start
     * null.
     */
    private double SaveAmount;//Save金额
    private TPLocalNHSChooseModel localNHSChooseModel;//选择了的捐赠或保存的数额

    public List<TPDonateOptionModel> getDonateOptions() {
        return donateOptions;
    }

    public TPLocalNHSChooseModel getLocalNHSChooseModel() {
        return localNHSChooseModel;
    }

    public double getSaveAmount() {
        return SaveAmount;
    }

    public void setDonateOptions(List<TPDonateOptionModel> donateOptions) {
        this.donateOptions = donateOptions;
    }

    public void setLocalNHSChooseModel(TPLocalNHSChooseModel localNHSChooseModel) {
        this.localNHSChooseModel = localNHSChooseModel;
    }

    public void setSaveAmount(double saveAmount) {
        SaveAmount = saveAmount;
    }
}
