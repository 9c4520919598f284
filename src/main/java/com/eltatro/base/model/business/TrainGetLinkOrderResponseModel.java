/*
 * Response wrapper extending TrainPalBaseResponseModel whose Data is a
 * TrainGetLinkOrderResponseDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainGetLinkOrderResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainGetLinkOrderResponseDataModel Data;

	public TrainGetLinkOrderResponseDataModel getData()
	{
		return Data;
	}

	public void setData(TrainGetLinkOrderResponseDataModel data)
	{
		Data = data;
	}
	
}
