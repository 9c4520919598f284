/*
 * Response wrapper whose Data is a bare boolean read through isData; it is false until
 * setData(true) is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainLinkOrderResponseModel extends TrainPalBaseResponseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean Data;

	public boolean isData()
	{
		return Data;
	}

	public void setData(boolean data)
	{
		Data = data;
	}
}
