/*
 * Groups the split tip options with a save amount, the chosen tip as a TPLocalSplitTipChooseModel
 * and an IsOriginJourney flag. The choice model and the list are held by reference, so edits to
 * them after they are set are visible through the getters.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.split.SplitDonateOptionModel;

import java.util.List;

public class TPLocalSplitTipParamModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<SplitDonateOptionModel> getDonateOptions() {
        return donateOptions;
    }

    public TPLocalSplitTipChooseModel getLocalSplitTipChooseModel() {
        return localSplitTipChooseModel;
    }

    public double getSaveAmount() {
        return SaveAmount;
    }

    /**
     * Reads IsOriginJourney, which is false until setOriginJourney is called.
     */
    public boolean isOriginJourney() {
        return IsOriginJourney;
    }

    public void setDonateOptions(List<SplitDonateOptionModel> donateOptions) {
        this.donateOptions = donateOptions;
    }

    public void setLocalSplitTipChooseModel(TPLocalSplitTipChooseModel localSplitTipChooseModel) {
        this.localSplitTipChooseModel = localSplitTipChooseModel;
    }

    public void setOriginJourney(boolean originJourney) {
        IsOriginJourney = originJourney;
    }

    public void setSaveAmount(double saveAmount) {
        SaveAmount = saveAmount;
    }

    private List<SplitDonateOptionModel> donateOptions;//可选择捐赠的数额
    /**
     * Starts at 0.0, while donateOptions and the choice model start null.
     */
    private double SaveAmount;//保存金额
    private TPLocalSplitTipChooseModel localSplitTipChooseModel;//选择了的捐赠或保存的数额
    private boolean IsOriginJourney;
}
