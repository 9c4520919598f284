/*
 * Records a donation choice: whether donating is on, the amount, its display text, whether "other"
 * was picked, a type code and the chosen option item. No field is initialised, so they start at
 * Java defaults (false, 0.0, 0, null). Twelve accessors, indices 1 to 12, each hand off to the
 * ASMUtils handler for this class key when one is returned and otherwise use the field directly.
 * The fields are set independently, and nothing here keeps them consistent with each other.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.split.SplitDonateOptionItemModel;

public class TPLocalSplitTipChooseModel extends TrainPalBaseModel {

    //是否开启捐赠
    private boolean isDonate;
    //捐赠金额
    private double donateAmount;
    //捐赠显示
    private String donateDisplay;
    //是否选择其他
    private boolean isChooseOther;
    //捐赠类型
    private int donateType;
    //选择的捐赠选项
    private SplitDonateOptionItemModel chooseOptionItem;

    public boolean isDonate() {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 1) != null)
            return (boolean) ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 1).accessFunc(1, new Object[0], this);
        return isDonate;
    }

    public void setDonate(boolean donate) {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 2) != null) {
            // The boolean goes across as Byte 1 or 0. isDonate casts the handler's result back
            // with (boolean), so the handler must return a Boolean.
            ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 2).accessFunc(2, new Object[]{new Byte(donate ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isDonate = donate;
    }

    public double getDonateAmount() {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 3) != null)
            return (double) ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 3).accessFunc(3, new Object[0], this);
        return donateAmount;
    }

    public void setDonateAmount(double donateAmount) {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 4) != null) {
            // donateAmount is autoboxed to Double here, unlike the boolean setters, which build a
            // Byte by hand; 2.5 arrives at accessFunc as Double 2.5.
            ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 4).accessFunc(4, new Object[]{donateAmount}, this);
            return;
        }
        // No range check is made, so zero, negative or NaN amounts are stored as given.
        this.donateAmount = donateAmount;
    }

    public String getDonateDisplay() {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 5) != null)
            return (String) ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 5).accessFunc(5, new Object[0], this);
        return donateDisplay;
    }

    public void setDonateDisplay(String donateDisplay) {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 6) != null) {
            ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 6).accessFunc(6, new Object[]{donateDisplay}, this);
            return;
        }
        this.donateDisplay = donateDisplay;
    }

    public boolean isChooseOther() {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 7) != null)
            return (boolean) ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 7).accessFunc(7, new Object[0], this);
        return isChooseOther;
    }

    public void setChooseOther(boolean chooseOther) {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 8) != null) {
            ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 8).accessFunc(8, new Object[]{new Byte(chooseOther ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Stored independently of donateAmount and chooseOptionItem; setting this to true clears
        // neither of them.
        isChooseOther = chooseOther;
    }

    public int getDonateType() {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 9) != null)
            return (int) ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 9).accessFunc(9, new Object[0], this);
        return donateType;
    }

    public void setDonateType(int donateType) {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 10) != null) {
            // Autoboxed to Integer, so index 10 receives, for example, Integer 3 for a type of 3.
            // getDonateType's (int) cast likewise expects an Integer back.
            ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 10).accessFunc(10, new Object[]{donateType}, this);
            return;
        }
        this.donateType = donateType;
    }

    public SplitDonateOptionItemModel getChooseOptionItem() {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 11) != null)
            return (SplitDonateOptionItemModel) ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 11).accessFunc(11, new Object[0], this);
        return chooseOptionItem;
    }

    public void setChooseOptionItem(SplitDonateOptionItemModel chooseOptionItem) {
        if (ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 12) != null) {
            ASMUtils.getInterface("fe729e2e6ceab4b1702284a0bbbf317b", 12).accessFunc(12, new Object[]{chooseOptionItem}, this);
            return;
        }
        // Keeps the given item reference. Passing null leaves the model with no chosen option, the
        // same as a new instance.
        this.chooseOptionItem = chooseOptionItem;
    }
}
