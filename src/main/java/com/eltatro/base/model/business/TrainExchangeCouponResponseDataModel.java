/*
 * Response payload pairing an int Result with a list of TrainPalCouponListModel entries, both
 * plain fields with direct accessors.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainExchangeCouponResponseDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Primitive, so it reads 0 when never set; this class gives no meaning to particular values.
	 */
	private int Result;
	/**
	 * Stored and returned by reference, and null if never set.
	 */
	private List<TrainPalCouponListModel> userCouponInfoList;

	public int getResult()
	{
		return Result;
	}

	public List<TrainPalCouponListModel> getUserCouponInfoList()
	{
		return userCouponInfoList;
	}

	public void setResult(int result)
	{
		Result = result;
	}

	public void setUserCouponInfoList(List<TrainPalCouponListModel> userCouponInfoList)
	{
		this.userCouponInfoList = userCouponInfoList;
	}
}
