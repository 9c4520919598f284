/*
 * Response wrapper extending TrainPalBaseResponseModel with one payload, a
 * TrainEditCardResponseDataModel, held in Data and left null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainEditCardResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainEditCardResponseDataModel Data;

	public TrainEditCardResponseDataModel getData()
	{
		return Data;
	}

	public void setData(TrainEditCardResponseDataModel data)
	{
		Data = data;
	}

}
