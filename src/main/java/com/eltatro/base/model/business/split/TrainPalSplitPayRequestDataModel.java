/*
 * Request payload for paying a split-ticket order. It carries card details or alternative payment
 * method info, a payment token, the contact email, a last-change timestamp, the split placement ID
 * and a list of transaction IDs. Each field starts as null. Setters store the given reference
 * without copying, so a list passed to setTransactionIDs and changed later also changes this
 * request.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalAPMInfoModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;

import java.util.List;

/**
 * 拆票统跳支付调接口请求参数
 */
public class TrainPalSplitPayRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Card info and APM info are separate fields, and nothing in this class stops both from being
	 * set or both from being left null.
	 */
	private TrainPalCardInfoModel PaymentCardInfo;
	private TrainPalAPMInfoModel APMInfo;
	private String PayToken;
	private String Email;
	/**
	 * The timestamp is kept as a plain string, so no parsing or format check happens here.
	 */
	private String LastChange_DateTime;
	/**
	 * Boxed Long, so an unset placement ID stays null rather than becoming 0.
	 */
	private Long SplitPlaceID;
	private List<String> TransactionIDs;

	public TrainPalAPMInfoModel getAPMInfo() {
		return APMInfo;
	}

	public String getEmail() {
		return Email;
	}

	public String getLastChange_DateTime() {
		return LastChange_DateTime;
	}

	public String getPayToken() {
		return PayToken;
	}

	public TrainPalCardInfoModel getPaymentCardInfo() {
		return PaymentCardInfo;
	}

	public Long getSplitPlaceID() {
		return SplitPlaceID;
	}

	public List<String> getTransactionIDs() {
		return TransactionIDs;
	}

	public void setAPMInfo(TrainPalAPMInfoModel aPMInfo) {
		APMInfo = aPMInfo;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setLastChange_DateTime(String lastChange_DateTime) {
		LastChange_DateTime = lastChange_DateTime;
	}

	public void setPayToken(String payToken) {
		PayToken = payToken;
	}

	public void setPaymentCardInfo(TrainPalCardInfoModel paymentCardInfo) {
		PaymentCardInfo = paymentCardInfo;
	}

	public void setSplitPlaceID(Long splitPlaceID) {
		SplitPlaceID = splitPlaceID;
	}

	public void setTransactionIDs(List<String> transactionIDs) {
		TransactionIDs = transactionIDs;
	}

}
