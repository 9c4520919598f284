/*
 * Extends TrainPalOrderJourneyModel with three money values: refund amount, total refund fee and
 * refundable amount. Nothing here derives one value from another.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundJourneyModel extends TrainPalOrderJourneyModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Double, not double, so any of the three can be null, and unboxing a null one in arithmetic
	 * throws NullPointerException.
	 */
	private Double RefundAmount;
	
	private Double RefundTotalFee;
	
	private Double RefundableAmount;

	public Double getRefundAmount() {
		return RefundAmount;
	}
	
	public Double getRefundTotalFee() {
		return RefundTotalFee;
	}
	
	public Double getRefundableAmount() {
		return RefundableAmount;
	}

	public void setRefundAmount(Double refundAmount) {
		RefundAmount = refundAmount;
	}
	
	public void setRefundTotalFee(Double refundTotalFee) {
		RefundTotalFee = refundTotalFee;
	}
	
	public void setRefundableAmount(Double refundableAmount) {
		RefundableAmount = refundableAmount;
	}
}
