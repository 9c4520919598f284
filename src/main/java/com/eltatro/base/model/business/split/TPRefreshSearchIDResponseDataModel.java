/*
 * Response data for the search-id refresh. It holds only the new split search id, a string that
 * stays null until set.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPRefreshSearchIDResponseDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String SplitSearchID;

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}
}
