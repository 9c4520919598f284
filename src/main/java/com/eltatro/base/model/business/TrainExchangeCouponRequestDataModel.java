/*
 * Request payload holding the PromotionCode string that TrainExchangeCouponRequestModel carries as
 * its Data.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainExchangeCouponRequestDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stored exactly as given; no trimming or null check happens here.
	 */
	private String PromotionCode;

	public String getPromotionCode()
	{
		return PromotionCode;
	}

	public void setPromotionCode(String promotionCode)
	{
		PromotionCode = promotionCode;
	}
	
}
