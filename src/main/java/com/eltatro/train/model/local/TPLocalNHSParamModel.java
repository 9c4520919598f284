/*
 * Groups a saved amount, a list of donation options and the current TPLocalNHSChooseModel choice.
 * Each accessor defers to an ASMUtils handler at its index, 1 through 6, when one is registered,
 * and otherwise uses the field. Nothing here checks that the choice matches an entry in the option
 * list.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPDonateOptionModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPLocalNHSParamModel extends TrainPalBaseModel{

    /**
     * The field name starts with a capital S, so in setSaveAmount the plain assignment SaveAmount
     * = saveAmount is unambiguous without this.
     */
    private double SaveAmount;
    private List<TPDonateOptionModel> donateOptions;
    private TPLocalNHSChooseModel localNHSChooseModel;

    public double getSaveAmount() {
        if (ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",1)!=null)
            return (double)ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",1).accessFunc(1,new Object[0],this);
        return SaveAmount;
    }

    public void setSaveAmount(double saveAmount) {
        if (ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",2)!=null) {
            ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",2).accessFunc(2,new Object[]{saveAmount},this);
            return;
        }
        SaveAmount = saveAmount;
    }

    /**
     * A handler's result goes through an unchecked cast to List<TPDonateOptionModel>. A list
     * holding other element types would only fail when an element is read.
     */
    public List<TPDonateOptionModel> getDonateOptions() {
        if (ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",3)!=null)
            return (List<TPDonateOptionModel>)ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",3).accessFunc(3,new Object[0],this);
        return donateOptions;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list are visible through getDonateOptions.
     */
    public void setDonateOptions(List<TPDonateOptionModel> donateOptions) {
        if (ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",4)!=null) {
            ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",4).accessFunc(4,new Object[]{donateOptions},this);
            return;
        }
        this.donateOptions = donateOptions;
    }

    /**
     * Returns the same TPLocalNHSChooseModel instance that was set, so edits to the choice through
     * either holder are shared.
     */
    public TPLocalNHSChooseModel getLocalNHSChooseModel() {
        if (ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",5)!=null)
            return (TPLocalNHSChooseModel)ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",5).accessFunc(5,new Object[0],this);
        return localNHSChooseModel;
    }

    public void setLocalNHSChooseModel(TPLocalNHSChooseModel localNHSChooseModel) {
        if (ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",6)!=null) {
            ASMUtils.getInterface("f27581b8099ddb335e9fba1f9359ced8",6).accessFunc(6,new Object[]{localNHSChooseModel},this);
            return;
        }
        this.localNHSChooseModel = localNHSChooseModel;
    }
}
