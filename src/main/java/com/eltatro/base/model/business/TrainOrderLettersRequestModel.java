/*
 * Request wrapper extending TrainPalBaseRequestModel whose Data is a
 * TrainOrderLettersRequestDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainOrderLettersRequestModel extends TrainPalBaseRequestModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainOrderLettersRequestDataModel Data;

	public TrainOrderLettersRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainOrderLettersRequestDataModel data)
	{
		Data = data;
	}
	
	
}
