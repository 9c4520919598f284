/*
 * Request wrapper extending TrainPalBaseRequestModel whose Data is the empty
 * TrainGetIPInfoRequestDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

//获取IP定位信息
public class TrainGetIPInfoRequestModel extends TrainPalBaseRequestModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainGetIPInfoRequestDataModel Data;

	public TrainGetIPInfoRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainGetIPInfoRequestDataModel data)
	{
		Data = data;
	}

}
