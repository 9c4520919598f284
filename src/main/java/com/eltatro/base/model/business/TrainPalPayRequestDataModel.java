/*
 * Payment request payload: a contact email, a pay token, a transaction ID, a place ID, a
 * last-change timestamp kept as text, and two nested holders, TrainPalAPMInfoModel and
 * TrainPalCardInfoModel, for the payment method. TrainPalPayRequestModel carries it as Data, and
 * every setter simply overwrites its field.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPayRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalAPMInfoModel APMInfo;
	
	private String Email;
	
	/**
	 * The timestamp is held as a String, so no parsing or format check happens here; the accessor
	 * names keep the underscore.
	 */
	private String LastChange_DateTime;
	
	private String PayToken;
	
	private TrainPalCardInfoModel PaymentCardInfo;
	
	/**
	 * Boxed Long, so it stays null until setPlaceID is called.
	 */
	private Long PlaceID;
	
	private String TransactionID;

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
	
	public Long getPlaceID() {
		return PlaceID;
	}
	
	public String getTransactionID() {
		return TransactionID;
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
	
	public void setPlaceID(Long placeID) {
		PlaceID = placeID;
	}
	
	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}
}
