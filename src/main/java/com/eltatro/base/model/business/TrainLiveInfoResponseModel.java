/*
 * Response wrapper extending TrainPalBaseResponseModel whose Data is a
 * TrainLiveInfoResponseDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainLiveInfoResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainLiveInfoResponseDataModel Data;

	public TrainLiveInfoResponseDataModel getData()
	{
		return Data;
	}

	public void setData(TrainLiveInfoResponseDataModel data)
	{
		Data = data;
	}
	
	
}
