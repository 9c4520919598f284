/*
 * Response wrapper extending TrainPalBaseResponseModel whose Data is a
 * TrainGetIPInfoResponseDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainGetIPInfoResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainGetIPInfoResponseDataModel Data;

	public TrainGetIPInfoResponseDataModel getData()
	{
		return Data;
	}

	public void setData(TrainGetIPInfoResponseDataModel data)
	{
		Data = data;
	}
}
