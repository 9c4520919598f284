/*
 * Holds one donation choice: an on/off flag, an int type that starts at 1, an amount, a display
 * string, an "other" flag, the chosen option item and a separate string type. Each accessor first
 * checks for an ASMUtils handler under this class's key and its own index, 1 through 14, and
 * delegates to accessFunc when one is found. Only otherwise does it touch the field.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPDonateOptionItemModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalNHSChooseModel extends TrainPalBaseModel{
    private boolean isDonate;
    /**
     * This is the only field here with a non-default initial value, so getDonateType returns 1 on
     * a fresh object rather than 0.
     */
    private int donateType = 1;
    /**
     * Kept as a double with no rounding or range check, so fractional and negative amounts are
     * stored as given.
     */
    private double donateAmount;
    private String donateDisplay;
    private boolean isChooseOther;

    private TPDonateOptionItemModel chooseOptionItem;

    /**
     * A String kept apart from the int donateType. No method here sets one from the other, so they
     * can disagree.
     */
    private String donationType;

    /**
     * The getter casts a handler's result to boolean, which needs a Boolean, while the setters
     * below pass a Byte. A handler must therefore return its own Boolean rather than echo the
     * argument it received.
     */
    public boolean isDonate() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",1)!=null)
            return (boolean)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",1).accessFunc(1,new Object[0],this);
        return isDonate;
    }

    /**
     * The flag is passed to a handler as a Byte, not a Boolean: setDonate(true) sends new
     * Byte((byte) 1), and false sends 0.
     */
    public void setDonate(boolean donate) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",2)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",2).accessFunc(2,new Object[]{new Byte(donate ? (byte) 1 : (byte) 0)},this);
            return;
        }
        isDonate = donate;
    }

    public double getDonateAmount() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",3)!=null)
            return (double)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",3).accessFunc(3,new Object[0],this);
        return donateAmount;
    }

    /**
     * The double is autoboxed to a Double for the handler at index 4, which matches the Double
     * that getDonateAmount unboxes at index 3.
     */
    public void setDonateAmount(double donateAmount) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",4)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",4).accessFunc(4,new Object[]{donateAmount},this);
            return;
        }
        this.donateAmount = donateAmount;
    }

    public String getDonateDisplay() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",5)!=null)
            return (String)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",5).accessFunc(5,new Object[0],this);
        return donateDisplay;
    }

    public void setDonateDisplay(String donateDisplay) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",6)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",6).accessFunc(6,new Object[]{donateDisplay},this);
            return;
        }
        this.donateDisplay = donateDisplay;
    }

    public boolean isChooseOther() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",7)!=null)
            return (boolean)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",7).accessFunc(7,new Object[0],this);
        return isChooseOther;
    }

    /**
     * Encodes the flag the same way as setDonate, as 1 or 0 in a Byte, under index 8.
     */
    public void setChooseOther(boolean chooseOther) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",8)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",8).accessFunc(8,new Object[]{new Byte(chooseOther ? (byte) 1 : (byte) 0)},this);
            return;
        }
        isChooseOther = chooseOther;
    }

    public int getDonateType() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",9)!=null)
            return (int)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",9).accessFunc(9,new Object[0],this);
        return donateType;
    }

    /**
     * Accessor order, not field order, sets the indices: donateType is the third field but takes
     * indices 9 and 10.
     */
    public void setDonateType(int donateType) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",10)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",10).accessFunc(10,new Object[]{donateType},this);
            return;
        }
        this.donateType = donateType;
    }

    /**
     * Returns the stored option item reference, or null if none was chosen, with no check that it
     * belongs to any option list.
     */
    public TPDonateOptionItemModel getChooseOptionItem() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",11)!=null)
            return (TPDonateOptionItemModel)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",11).accessFunc(11,new Object[0],this);
        return chooseOptionItem;
    }

    public void setChooseOptionItem(TPDonateOptionItemModel chooseOptionItem) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",12)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",12).accessFunc(12,new Object[]{chooseOptionItem},this);
            return;
        }
        this.chooseOptionItem = chooseOptionItem;
    }

    public String getDonationType() {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",13)!=null)
            return (String)ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",13).accessFunc(13,new Object[0],this);
        return donationType;
    }

    /**
     * Indices 13 and 14 are the last pair in this class. Like the others, the setter returns early
     * when a handler takes the call.
     */
    public void setDonationType(String donationType) {
        if (ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",14)!=null) {
            ASMUtils.getInterface("87a3b77eb718eb2b5a1be82a83b00299",14).accessFunc(14,new Object[]{donationType},this);
            return;
        }
        this.donationType = donationType;
    }
}
