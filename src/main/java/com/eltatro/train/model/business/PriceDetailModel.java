/*
 * Holds an order's price breakdown as doubles (ticket price, voucher discount, tip, booking fee,
 * exclusive offer, split-ticket fee and donation amount) together with a list of
 * ExchangeDetailModel entries. Every getter and setter first asks ASMUtils.getInterface for a
 * handler under this class's key string and its own index. If one is returned, the call goes to
 * its accessFunc and the field is neither read nor written; otherwise the field is used directly.
 * Indexes run from 1 to 16 in declaration order, odd for getters and even for setters, so a new
 * accessor must take the next free pair.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

/**
 * 
 * 票价、退票、改签信息
 * 
 */
public class PriceDetailModel extends TrainPalBaseModel {

	private double TicketPrice;// 快车票票面价

	private double VoucherDiscount;// 快车票减现

	private double Tip;// 向乘务员致意、小费

	private double Bookingfee;

	// 专属特惠
	private double ExclusiveOffer;

	// 改签信息
	private List<ExchangeDetailModel> ExchangeDetails;

	private double SplitTicketFee;

	private double DonationAmount;

	/**
	 * Returns the ticket price from the handler under index 1 when one is registered, and from the
	 * TicketPrice field otherwise.
	 */
	public double getTicketPrice() {
		// All accessors here share one key string and differ only by index. accessFunc receives
		// that same index, an argument array and this instance.
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 1) != null) {
			// The handler must return a Double. The cast result is unboxed to double, so a null
			// return throws NullPointerException and any other Number type throws
			// ClassCastException.
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		return TicketPrice;
	}

	public void setTicketPrice(double TicketPrice) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 2) != null) {
			// The price reaches the handler boxed as a Double in a one-element array. The early
			// return leaves the TicketPrice field at its old value whenever a handler exists.
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 2)
					.accessFunc(2, new Object[] {new Double(TicketPrice)}, this);
			return;
		}
		this.TicketPrice = TicketPrice;
	}

	/**
	 * 
	 * 优惠
	 * 
	 */ 
	public double getVoucherDiscount() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 3) != null) {
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 3)
					.accessFunc(3, new Object[]{}, this);
		}
		return VoucherDiscount;
	}

	/**
	 * Any double is stored, negatives and NaN included, because no range is checked here.
	 */
	public void setVoucherDiscount(double VoucherDiscount) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 4) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 4)
					.accessFunc(4, new Object[] {new Double(VoucherDiscount)}, this);
			return;
		}
		this.VoucherDiscount = VoucherDiscount;
	}

	public double getTip() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 5) != null) {
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 5)
					.accessFunc(5, new Object[]{}, this);
		}
		return Tip;
	}

	public void setTip(double Tip) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 6) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 6)
					.accessFunc(6, new Object[] {new Double(Tip)}, this);
			return;
		}
		this.Tip = Tip;
	}

	public double getBookingfee() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 7) != null) {
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 7)
					.accessFunc(7, new Object[]{}, this);
		}
		return Bookingfee;
	}

	public void setBookingfee(double Bookingfee) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 8) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 8)
					.accessFunc(8, new Object[] {new Double(Bookingfee)}, this);
			return;
		}
		this.Bookingfee = Bookingfee;
	}

	public double getExclusiveOffer() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 9) != null) {
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 9)
					.accessFunc(9, new Object[]{}, this);
		}
		return ExclusiveOffer;
	}

	public void setExclusiveOffer(double ExclusiveOffer) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 10) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 10)
					.accessFunc(10, new Object[] {new Double(ExclusiveOffer)}, this);
			return;
		}
		this.ExclusiveOffer = ExclusiveOffer;
	}

	/**
	 * Returns the held list reference itself, not a copy, so a caller's changes show up in this
	 * model; it is null when never set. The handler's result is cast without element checks, so a
	 * wrong element type only fails when an element is read as ExchangeDetailModel.
	 */
	public List<ExchangeDetailModel> getExchangeDetails() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 11) != null) {
			return (List<ExchangeDetailModel>) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 11)
					.accessFunc(11, new Object[]{}, this);
		}
		return ExchangeDetails;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list are seen here. The list is
	 * passed to the handler as the sole array element, without boxing.
	 */
	public void setExchangeDetails(List<ExchangeDetailModel> ExchangeDetails) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 12) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 12)
					.accessFunc(12, new Object[] {ExchangeDetails}, this);
			return;
		}
		this.ExchangeDetails = ExchangeDetails;
	}

	public double getSplitTicketFee() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 13) != null) {
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 13)
					.accessFunc(13, new Object[]{}, this);
		}
		return SplitTicketFee;
	}

	public void setSplitTicketFee(double SplitTicketFee) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 14) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 14)
					.accessFunc(14, new Object[] {new Double(SplitTicketFee)}, this);
			return;
		}
		this.SplitTicketFee = SplitTicketFee;
	}

	public double getDonationAmount() {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 15) != null) {
			return (Double) ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 15)
					.accessFunc(15, new Object[]{}, this);
		}
		return DonationAmount;
	}

	/**
	 * Index 16 is the last one used by this class. The parameter name differs from the field, so
	 * the plain assignment at the end needs no this.
	 */
	public void setDonationAmount(double donationAmount) {
		if (ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 16) != null) {
			ASMUtils.getInterface("79bceb2d55c2cdb28fcd91442d5417ce", 16)
					.accessFunc(16, new Object[] {new Double(donationAmount)}, this);
			return;
		}
		DonationAmount = donationAmount;
	}

}
