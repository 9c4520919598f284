/*
 * Holds one selectable donation option as two strings, the text shown for it and the value it
 * carries, each set and read through plain accessors with no checks.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class SplitDonateOptionItemModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String DisplayName;
	
	private String ItemValue;
	
	public String getDisplayName() {
		return DisplayName;
	}
	
	public String getItemValue() {
		return ItemValue;
	}

	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}
	
	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}
}
