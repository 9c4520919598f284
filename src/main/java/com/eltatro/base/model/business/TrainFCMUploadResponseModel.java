/*
 * Response wrapper extending TrainPalBaseResponseModel whose Data is the field-less
 * TrainFCMUploadResponseDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainFCMUploadResponseModel extends TrainPalBaseResponseModel
{

	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainFCMUploadResponseDataModel Data;

	public TrainFCMUploadResponseDataModel getData()
	{
		return Data;
	}

	public void setData(TrainFCMUploadResponseDataModel data)
	{
		Data = data;
	}

}
