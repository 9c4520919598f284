/*
 * Request wrapper extending TrainPalBaseRequestModel whose Data is a
 * TrainOrderListRequestDataModel carrying paging and sort settings, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainOrderListRequestModel extends TrainPalBaseRequestModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainOrderListRequestDataModel Data;

	public TrainOrderListRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainOrderListRequestDataModel data)
	{
		Data = data;
	}
	
	
}
