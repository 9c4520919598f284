/*
 * Pairs an integer type code with a list of SplitDonateOptionItemModel options, using the same
 * ASMUtils dispatch as the item model. Under this class's own key, getters use the odd indices 1
 * and 3 and setters the even indices 2 and 4, and the field is the fallback when no handler is
 * found.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class SplitDonateOptionModel extends TrainPalBaseModel {

    /** DonateType */
    private int DonateType;
    /** DonateOptionItemList */
    private List<SplitDonateOptionItemModel> DonateOptionItemList;

    /**
     * DonateType property
     *
     * @return
     */
    public int getDonateType() {
		 // The (int) cast unboxes the handler's Object result, so a handler returning null here
		 // throws NullPointerException and one returning a non-Integer throws ClassCastException;
		 // with no handler, an unset type reads as 0.
		 if(ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",1)!=null)
        return (int)ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",1).accessFunc(1, new Object[0], this);return this.DonateType;
    }

    /**
     * DonateType property
     *
     * @param DonateType
     */
    public void setDonateType(int DonateType) {
		if(ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",2)!=null){
		// The primitive is boxed with new Integer because accessFunc takes its arguments as an
		// Object array.
		ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",2).accessFunc(2, new Object[]{new Integer(DonateType)}, this);return;}
        this.DonateType = DonateType;
    }

    /**
     * DonateOptionItemList property
     *
     * @return
     */
    public List<SplitDonateOptionItemModel> getDonateOptionItemList() {
		 // With no handler, the stored list reference itself comes back, null if never set, so
		 // changes a caller makes to it change this model's list.
		 if(ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",3)!=null)
        return (List<SplitDonateOptionItemModel>)ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",3).accessFunc(3, new Object[0], this);return this.DonateOptionItemList;
    }

    /**
     * DonateOptionItemList property
     *
     * @param DonateOptionItemList
     */
    public void setDonateOptionItemList(List<SplitDonateOptionItemModel> DonateOptionItemList) {
		if(ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",4)!=null){
		ASMUtils.getInterface("a5ef2b747457fdf78e0a66fd1d17a8b4",4).accessFunc(4, new Object[]{DonateOptionItemList}, this);return;}
        this.DonateOptionItemList = DonateOptionItemList;
    }
}
