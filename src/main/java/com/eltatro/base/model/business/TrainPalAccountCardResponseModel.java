/*
 * Response wrapper whose Data is a list of TrainPalCardInfoModel, not of
 * TrainPalAccountCardResponseDataModel, stored and returned by reference and null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalAccountCardResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<TrainPalCardInfoModel> Data;

	public List<TrainPalCardInfoModel> getData()
	{
		return Data;
	}

	public void setData(List<TrainPalCardInfoModel> data)
	{
		Data = data;
	}
	
}
