/*
 * Request wrapper extending TrainPalBaseRequestModel whose Data holds a
 * TrainExchangeCouponRequestDataModel with the promotion code, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainExchangeCouponRequestModel extends TrainPalBaseRequestModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainExchangeCouponRequestDataModel Data;

	public TrainExchangeCouponRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainExchangeCouponRequestDataModel data)
	{
		Data = data;
	}

}
