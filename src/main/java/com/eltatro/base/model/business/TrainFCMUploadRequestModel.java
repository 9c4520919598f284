/*
 * Request wrapper extending TrainPalBaseRequestModel whose Data holds the
 * TrainFCMUploadRequestDataModel and is null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainFCMUploadRequestModel extends TrainPalBaseRequestModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainFCMUploadRequestDataModel Data;

	public TrainFCMUploadRequestDataModel getData()
	{
		return Data;
	}

	public void setData(TrainFCMUploadRequestDataModel data)
	{
		Data = data;
	}

}
