/*
 * Response for the split order detail call: the shared response base plus a Data payload. The
 * payload type comes from the greendao entity package, not from this package.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainPalSplitOrderDetailResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitOrderDetailResponseDataModel Data;

	public TrainPalSplitOrderDetailResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitOrderDetailResponseDataModel data) {
		Data = data;
	}

}
