/*
 * Carries the details of one travel solution in a result list: departure and arrival times,
 * station codes, currency and prices, tags and a set of yes/no style flags. Every value except
 * SolutionTags is held as a String. Each getter and setter reads or writes its field directly,
 * with no validation, conversion or defaults, so every field is null until it is set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Flags, times and prices are stored as text, so callers compare or parse them themselves; for
 * example, a price passed to setTicketPrice comes back unchanged from getTicketPrice, and no
 * arithmetic is done here.
 */
public class TPListTraceModel extends TrainPalBaseModel {
	/**
	 * Static slot for the hot-patch library; no method in this class passes it to PatchProxy,
	 * unlike getTipList in TPLocalListTipModel.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 到达时间
	 */
	private String ArrivalDateTime;

	/**
	 * 货币
	 */
	private String Currency;

	/**
	 * 出发时间
	 */
	private String DepartureDateTime;

	/**
	 * 到达站点代码
	 */
	private String DestinationCode;

	/**
	 * 索引
	 */
	private String Index;

	/**
	 * 是否最便宜
	 */
	private String IsCheapest;

	/**
	 * 是否是抵用券
	 */
	private String IsCoupon;

	/**
	 * 是否是电子票
	 */
	private String IsEticket;

	/**
	 * Stored as text like the other Is flags; no getter turns it into a boolean.
	 */
	private String IsLeft;

	/**
	 * 是否是折扣卡
	 */
	private String IsGarvoria;

	/**
	 * 是不是二次销售
	 */
	private String IsResell;

	private String IsSales;

	/**
	 * 是否分票
	 */
	private String IsSplit;

	/**
	 * Set separately from IsLeft; nothing here keeps the two consistent with each other.
	 */
	private String LeftType;

	/**
	 * 出发站点代码
	 */
	private String OriginCode;

	/**
	 * 方案特性标签
	 */
	private List<String> SolutionTags;

	/**
	 * 分票类型
	 */
	private String SplitType;

	/**
	 * 票面原价
	 */
	private String TicketOriginalPrice;

	/**
	 * 票价
	 */
	private String TicketPrice;

	/**
	 * 行程类型
	 */
	private String TripType;

	public String getArrivalDateTime() {
		return this.ArrivalDateTime;
	}

	public String getCurrency() {
		return this.Currency;
	}

	public String getDepartureDateTime() {
		return this.DepartureDateTime;
	}

	public String getDestinationCode() {
		return this.DestinationCode;
	}

	public String getIndex() {
		return this.Index;
	}

	public String getIsCheapest() {
		return this.IsCheapest;
	}

	public String getIsCoupon() {
		return this.IsCoupon;
	}

	public String getIsEticket() {
		return this.IsEticket;
	}

	public String getIsLeft() {
		return this.IsLeft;
	}

	public String getIsGarvoria() {
		return this.IsGarvoria;
	}

	public String getIsResell() {
		return this.IsResell;
	}

	public String getIsSales() {
		return this.IsSales;
	}

	public String getIsSplit() {
		return this.IsSplit;
	}

	public String getLeftType() {
		return this.LeftType;
	}

	public String getOriginCode() {
		return this.OriginCode;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so edits made through the
	 * returned list change this model.
	 */
	public List<String> getSolutionTags() {
		return this.SolutionTags;
	}

	public String getSplitType() {
		return this.SplitType;
	}

	public String getTicketOriginalPrice() {
		return this.TicketOriginalPrice;
	}

	public String getTicketPrice() {
		return this.TicketPrice;
	}

	public String getTripType() {
		return this.TripType;
	}

	public void setArrivalDateTime(String ArrivalDateTime) {
		this.ArrivalDateTime = ArrivalDateTime;
	}

	public void setCurrency(String Currency) {
		this.Currency = Currency;
	}

	public void setDepartureDateTime(String DepartureDateTime) {
		this.DepartureDateTime = DepartureDateTime;
	}

	public void setDestinationCode(String DestinationCode) {
		this.DestinationCode = DestinationCode;
	}

	public void setIndex(String Index) {
		this.Index = Index;
	}

	public void setIsCheapest(String IsCheapest) {
		this.IsCheapest = IsCheapest;
	}

	public void setIsCoupon(String IsCoupon) {
		this.IsCoupon = IsCoupon;
	}

	public void setIsEticket(String IsEticket) {
		this.IsEticket = IsEticket;
	}

	public void setIsLeft(String IsLeft) {
		this.IsLeft = IsLeft;
	}

	public void setIsGarvoria(String IsGarvoria) {
		this.IsGarvoria = IsGarvoria;
	}

	public void setIsResell(String IsResell) {
		this.IsResell = IsResell;
	}

	public void setIsSales(String IsSales) {
		this.IsSales = IsSales;
	}

	public void setIsSplit(String IsSplit) {
		this.IsSplit = IsSplit;
	}

	public void setLeftType(String LeftType) {
		this.LeftType = LeftType;
	}

	public void setOriginCode(String OriginCode) {
		this.OriginCode = OriginCode;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list by the
	 * caller show up in getSolutionTags.
	 */
	public void setSolutionTags(List<String> SolutionTags) {
		this.SolutionTags = SolutionTags;
	}

	public void setSplitType(String SplitType) {
		this.SplitType = SplitType;
	}

	public void setTicketOriginalPrice(String TicketOriginalPrice) {
		this.TicketOriginalPrice = TicketOriginalPrice;
	}

	public void setTicketPrice(String TicketPrice) {
		this.TicketPrice = TicketPrice;
	}

	public void setTripType(String TripType) {
		this.TripType = TripType;
	}
}
