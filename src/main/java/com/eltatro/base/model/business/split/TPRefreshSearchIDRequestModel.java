/*
 * Request wrapper for refreshing a split search id. Its Data field is typed as the base
 * search-list request data, so it accepts a TPRefreshSearchIDRequestDataModel or any other
 * subclass of that type.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;

public class TPRefreshSearchIDRequestModel extends TrainPalBaseRequestModel {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSearchListRequestDataModel Data;

	public TrainPalSearchListRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSearchListRequestDataModel data) {
		Data = data;
	}
	
}
