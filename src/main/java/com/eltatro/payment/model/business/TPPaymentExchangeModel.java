/*
 * Holds whether a payment is an exchange, whether it is a high-price exchange, and three exchange
 * amounts, all as plain fields. Every getter and setter first asks ASMUtils.getInterface for a
 * handler under this class's key and its own index, 1 to 10. When that lookup is non-null,
 * accessFunc receives the same index, the boxed arguments and this, and the field is neither read
 * nor written. Otherwise the method uses the field directly. Getters take the odd indices and each
 * setter the next even one, so isExchange is 1 and setExchange is 2.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentExchangeModel extends TrainPalBaseModel {

	/**
	 * Both flags and all three amounts start at false or zero, so an unset model reads as not an
	 * exchange with zero amounts.
	 */
	private boolean isExchange = false;
	private boolean isHighExchange = false;
	private double FareDifference = 0;   // 票差
	private double ExchangeFee = 0;      // 改签费
	/**
	 * The class computes nothing from these fields: ExchangeFee is stored as given and is never
	 * derived from this unit price or from FareDifference.
	 */
	private double UnitPriceOfChangeFee = 0; // 改签费单价

	public boolean isExchange() {
		// A non-null handler replaces the field read entirely. Its result is cast to Boolean and
		// unboxed, so a null result would throw NullPointerException.
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 1) != null)
			return (Boolean) ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 1).accessFunc(1, new Object[0], this);
		return isExchange;
	}

	public void setExchange(boolean isExchange) {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 2) != null) {
			// The flag travels as a Byte of 1 or 0 in args[0], not as a Boolean.
			ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 2).accessFunc(2, new Object[]{new Byte(isExchange ? (byte) 1 : (byte) 0)}, this);
			// Returning here leaves the isExchange field unchanged, so on this path only the
			// handler decides what the call does.
			return;
		}

		this.isExchange = isExchange;
	}

	/**
	 * 是否高价改签
	 */
	public boolean isHighExchange() {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 3) != null)
			return (Boolean) ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 3).accessFunc(3, new Object[0], this);
		return isHighExchange;
	}

	public void setHighExchange(boolean isHighExchange) {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 4) != null) {
			ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 4).accessFunc(4, new Object[]{new Byte(isHighExchange ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isHighExchange = isHighExchange;
	}

	public double getFareDifference() {
		// This follows the same pattern as the flags, but the handler result is cast to Double and
		// unboxed into the primitive return.
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 5) != null)
			return (Double) ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 5).accessFunc(5, new Object[0], this);
		return FareDifference;
	}

	public void setFareDifference(double fareDifference) {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 6) != null) {
			// The double is boxed as a Double in a one-element argument array under index 6,
			// paired with the getter's index 5.
			ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 6).accessFunc(6, new Object[]{new Double(fareDifference)}, this);
			return;
		}

		FareDifference = fareDifference;
	}


	public double getExchangeFee() {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 7) != null)
			return (Double) ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 7).accessFunc(7, new Object[0], this);
		return ExchangeFee;
	}

	public void setExchangeFee(double exchangeFee) {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 8) != null) {
			ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 8).accessFunc(8, new Object[]{new Double(exchangeFee)}, this);
			return;
		}

		ExchangeFee = exchangeFee;
	}


	public double getUnitPriceOfChangeFee() {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 9) != null)
			return (Double) ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 9).accessFunc(9, new Object[0], this);
		return UnitPriceOfChangeFee;
	}

	public void setUnitPriceOfChangeFee(double unitPriceOfChangeFee) {
		if (ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 10) != null) {
			// On this path UnitPriceOfChangeFee keeps its previous value.
			ASMUtils.getInterface("cd13a702930dc3b5902bcbb7d01d8554", 10).accessFunc(10, new Object[]{new Double(unitPriceOfChangeFee)}, this);
			return;
		}

		UnitPriceOfChangeFee = unitPriceOfChangeFee;
	}
	

}
