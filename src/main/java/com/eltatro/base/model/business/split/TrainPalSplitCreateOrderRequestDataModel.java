package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;

/**
 * Request data for placing a split order. Fields marked mandatory are not checked here: String
 * fields stay null and SplitApplyID stays 0 until set.
 */
public class TrainPalSplitCreateOrderRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * (必填)下单来源。Mandatory: Place order source
	 */
	private String Source;
	/**
	 * (必填)拆分组合ID。Mandatory： Split ID
	 */
	private long SplitApplyID;
	/**
	 * (必填) 新解ID。Mandatory: New solution ID
	 */
	private String SolutionID;
	/**
	 * (必填)新解缓存ID。Mandatory: New solution ID cache
	 */
	private String SolutionCacheID;
	/**
	 * (Mandatory)拆分日志ID
	 */
	private String SplitListID;
	/**
	 * (Mandatory) 新解类型Solution type（Normal：普通拼接，Priority：优先购）
	 */
	private String SolutionType;
	/**
	 * (必填)乘车人姓名。Mandatory: Full passenger name
	 */
	private String PassengerName;
	/**
	 * (必填)乘车人Email，用来购票成功或失败后发送邮件。Mandatory: Pax email address to receive notification when create order fail/sucess
	 */
	private String Email;
	/**
	 * (选填)优惠券编码。Optional: Coupon code
	 */
	private String CouponCode;
	/**
	 *(Optional) C01 = Cash, H01 = Points
	 *付款方式
	 */
	private String TicketingOption;
	/**
	 *(optional) Donating Money
	 *捐赠金额
	 */
	private String DonateAmount;
	/**
	 * 数据来源。Value：0~3，0：未知（Unknown），1：列表（list）2：拆分收藏（Fav of split），3：下单（Booking），Optional: Data source.（Unknown：Unknown，List：If in list，Collection：If in split fav, Booking：If in booking）
	 */
	private int DataSourceType;
	/**
	 * 拆分重拉ListID
	 */
	private String ListID;
	/**
	 * (必填)拆分重拉SplitSearchID
	 */
	private String SplitSearchID;
	/**
	 * (必填)原票首次车次之后，新车次之前的日期类订单信息。Mandatory: Orders with date type which before first section and after selected section
	 */
	private TrainPalTicketInfoModel TicketInfo;

	public String getCouponCode() {
		return CouponCode;
	}

	/**
	 * Defaults to 0, which the field comment lists as Unknown, so a request that never sets it
	 * reports an unknown source.
	 */
	public int getDataSourceType() {
		return DataSourceType;
	}

	/**
	 * The amount is a String, not a number, like ItemValue in SplitDonateOptionItemModel; no
	 * parsing or range check happens here.
	 */
	public String getDonateAmount() {
		return DonateAmount;
	}

	public String getEmail() {
		return Email;
	}

	public String getListID() {
		return ListID;
	}

	public String getPassengerName() {
		return PassengerName;
	}

	public String getSolutionCacheID() {
		return SolutionCacheID;
	}

	public String getSolutionID() {
		return SolutionID;
	}

	public String getSolutionType() {
		return SolutionType;
	}

	public String getSource() {
		return Source;
	}

	public long getSplitApplyID() {
		return SplitApplyID;
	}

	public String getSplitListID() {
		return SplitListID;
	}

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	/**
	 * Returned as stored, not copied; null until set.
	 */
	public TrainPalTicketInfoModel getTicketInfo() {
		return TicketInfo;
	}

	public String getTicketingOption() {
		return TicketingOption;
	}

	public void setCouponCode(String couponCode) {
		CouponCode = couponCode;
	}

	public void setDataSourceType(int dataSourceType) {
		DataSourceType = dataSourceType;
	}

	public void setDonateAmount(String donateAmount) {
		DonateAmount = donateAmount;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setPassengerName(String passengerName) {
		PassengerName = passengerName;
	}

	public void setSolutionCacheID(String solutionCacheID) {
		SolutionCacheID = solutionCacheID;
	}

	public void setSolutionID(String solutionID) {
		SolutionID = solutionID;
	}

	public void setSolutionType(String solutionType) {
		SolutionType = solutionType;
	}

	public void setSource(String source) {
		Source = source;
	}

	/**
	 * Takes a primitive long, so no null can be passed; 0 stands for an id never set.
	 */
	public void setSplitApplyID(long splitApplyID) {
		SplitApplyID = splitApplyID;
	}

	public void setSplitListID(String splitListID) {
		SplitListID = splitListID;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}

	public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
		TicketInfo = ticketInfo;
	}

	public void setTicketingOption(String ticketingOption) {
		TicketingOption = ticketingOption;
	}
}
