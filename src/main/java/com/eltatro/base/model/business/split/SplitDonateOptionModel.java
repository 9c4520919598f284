/*
 * Groups donation options under one integer type. The option item list is stored and returned as
 * the same reference, so changes a caller makes to that list show through this model.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class SplitDonateOptionModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private List<SplitDonateOptionItemModel> DonateOptionItemList;
	
	/**
	 * An int, so it reads 0 until setDonateType is called.
	 */
	private int DonateType;

	public List<SplitDonateOptionItemModel> getDonateOptionItemList() {
		return DonateOptionItemList;
	}

	public int getDonateType() {
		return DonateType;
	}

	public void setDonateOptionItemList(
			List<SplitDonateOptionItemModel> donateOptionItemList) {
		DonateOptionItemList = donateOptionItemList;
	}

	public void setDonateType(int donateType) {
		DonateType = donateType;
	}
	
	
}
