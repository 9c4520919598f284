/*
 * Request wrapper extending TrainPalBaseRequestModel and declaring Serializable; its Data is a
 * TrainLiveInfoRequestDataModel, itself Serializable through TrainPalBaseModel, and is null until
 * setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainLiveInfoRequestModel extends TrainPalBaseRequestModel implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainLiveInfoRequestDataModel Data;

	public TrainLiveInfoRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainLiveInfoRequestDataModel data)
	{
		Data = data;
	}
	
}
