/*
 * Response wrapper extending TrainPalBaseResponseModel whose Data is a
 * TrainExchangeCouponResponseDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainExchangeCouponResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainExchangeCouponResponseDataModel Data;

	public TrainExchangeCouponResponseDataModel getData()
	{
		return Data;
	}

	public void setData(TrainExchangeCouponResponseDataModel data)
	{
		Data = data;
	}
}
