/*
 * Bundles a saved amount, an origin-journey flag, a list of donation options and a nested
 * TPLocalSplitTipChooseModel holding the selection. The list and the nested model start null and
 * hold only the references passed in, so changes made through either object are seen by every
 * holder. Accessors 1 to 8 send each read or write to the ASMUtils handler for this class key when
 * one exists, and otherwise to the field.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.split.SplitDonateOptionModel;

import java.util.List;

public class TPLocalSplitTipParamModel extends TrainPalBaseModel {

    /**
     * Starts at 0.0 and accepts any double; the setter stores it unchanged.
     */
    private double SaveAmount;
    //是否为首程
    private boolean IsOriginJourney;
    //捐赠列表
    private List<SplitDonateOptionModel> donateOptions;
    /**
     * Null until setLocalSplitTipChooseModel runs, so on a fresh instance callers reaching into it
     * must check for null first.
     */
    private TPLocalSplitTipChooseModel localSplitTipChooseModel;

    public double getSaveAmount() {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 1) != null)
            return (double) ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 1).accessFunc(1, new Object[0], this);
        return SaveAmount;
    }

    public void setSaveAmount(double saveAmount) {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 2) != null) {
            ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 2).accessFunc(2, new Object[]{saveAmount}, this);
            return;
        }
        SaveAmount = saveAmount;
    }

    public boolean isOriginJourney() {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 3) != null)
            return (boolean) ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 3).accessFunc(3, new Object[0], this);
        return IsOriginJourney;
    }

    public void setOriginJourney(boolean originJourney) {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 4) != null) {
            // Passed as Byte 1 or 0; isOriginJourney expects a Boolean back from index 3.
            ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 4).accessFunc(4, new Object[]{new Byte(originJourney ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsOriginJourney = originJourney;
    }

    public List<SplitDonateOptionModel> getDonateOptions() {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 5) != null)
            return (List<SplitDonateOptionModel>) ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 5).accessFunc(5, new Object[0], this);
        return donateOptions;
    }

    public void setDonateOptions(List<SplitDonateOptionModel> donateOptions) {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 6) != null) {
            ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 6).accessFunc(6, new Object[]{donateOptions}, this);
            return;
        }
        // Keeps the caller's list itself, so later adds or removes on that list show up through
        // getDonateOptions. Null and empty lists are stored as they are.
        this.donateOptions = donateOptions;
    }

    public TPLocalSplitTipChooseModel getLocalSplitTipChooseModel() {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 7) != null)
            return (TPLocalSplitTipChooseModel) ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 7).accessFunc(7, new Object[0], this);
        return localSplitTipChooseModel;
    }

    public void setLocalSplitTipChooseModel(TPLocalSplitTipChooseModel localSplitTipChooseModel) {
        if (ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 8) != null) {
            ASMUtils.getInterface("583978debe9c9afde4c8e8fbb0f196ec", 8).accessFunc(8, new Object[]{localSplitTipChooseModel}, this);
            return;
        }
        this.localSplitTipChooseModel = localSplitTipChooseModel;
    }
}
