/*
 * Request wrapper extending TrainPalBaseRequestModel whose Data is a
 * TrainLinkOrderRequestDataModel holding the order ID lists, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainLinkOrderRequestModel extends TrainPalBaseRequestModel
{

	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainLinkOrderRequestDataModel Data;

	public TrainLinkOrderRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainLinkOrderRequestDataModel data)
	{
		Data = data;
	}
	
}
