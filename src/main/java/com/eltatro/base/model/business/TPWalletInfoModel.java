/*
 * Holds one wallet balance entry: available, frozen and total amounts plus a currency code, each
 * kept exactly as set. The setters are independent, so nothing recomputes the total from the other
 * two, and unset amounts read as 0.0.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 钱包明细
 */
public class TPWalletInfoModel extends TrainPalBaseModel {
    /**
     * Static, so one value is shared by every instance; none of the methods shown here reads or
     * writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
	//可用余额 
	private double availableAmount;
	//货币类型 
	private String currency;
	//合计金额 
	private double totalAmount;
	//冻结金额 
	private double unavailableTotalAmount;
	
	public double getAvailableAmount() {
		return availableAmount;
	}
	public String getCurrency() {
		return currency;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public double getUnavailableTotalAmount() {
		return unavailableTotalAmount;
	}
	public void setAvailableAmount(double availableAmount) {
		this.availableAmount = availableAmount;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setUnavailableTotalAmount(double unavailableTotalAmount) {
		this.unavailableTotalAmount = unavailableTotalAmount;
	}
}
