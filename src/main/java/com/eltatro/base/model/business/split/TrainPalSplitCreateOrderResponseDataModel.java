/*
 * Response data for a split create-order call: price and currency, status name, pay token and
 * expiry, payable and cancelable flags, a policy list, a message and a split place id. Most
 * members are plain accessors. Only the split place id pair passes through the Robust patch hook
 * and Matrix trace markers. That pair boxes the stored primitive long to Long on the way out and
 * unboxes it on the way in.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.train.eu.common.TPPolicyInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TrainPalSplitCreateOrderResponseDataModel extends TrainPalBaseModel{	

	/**
	 * The split place id accessors pass this static hook to PatchProxy.proxy, which decides
	 * whether a patched body replaces the original one.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private boolean Cancelable;
	
	private String Currency;
	
	private String Operator;
	
	private double OrderPrice;
	
	private String OrderStatusName;
	
	private String PayExpirationDateTime;	
	
	private String PayToken;	
	
	private boolean Payable;
	
	private List<TPPolicyInfoModel> PolicyInfoList;

	private String RetMessage;	

	/**
	 * A primitive long, so it reads 0 until set, even though both accessors use Long.
	 */
	private long SplitPlaceID;	

	private int TimeLeftToPayExpiration;

	public String getCurrency() {
		return Currency;
	}

	public String getOperator() {
		return Operator;
	}

	public double getOrderPrice() {
		return OrderPrice;
	}

	public String getOrderStatusName() {
		return OrderStatusName;
	}

	public String getPayExpirationDateTime() {
		return PayExpirationDateTime;
	}

	public String getPayToken() {
		return PayToken;
	}

	public List<TPPolicyInfoModel> getPolicyInfoList() {
		return PolicyInfoList;
	}

	public String getRetMessage() {
		return RetMessage;
	}

	public Long getSplitPlaceID() {
		// AppMethodBeat.i marks method entry for Matrix tracing. Each return path below calls
		// AppMethodBeat.o with the same id just before returning, so entry and exit stay paired.
		AppMethodBeat.i(4474);
		// hotfix patch hook
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23652, new Class[0]);
		// When a patch handles the call, its result is cast to Long and returned in place of the
		// field.
		if (result.isSupported) {
			Long patchedValue = (Long) result.result;
			AppMethodBeat.o(4474);
			return patchedValue;
		}
		// Autoboxing turns the long field into a Long, so an unset field comes back as Long 0,
		// never as null.
		Long splitPlaceID = SplitPlaceID;
		AppMethodBeat.o(4474);
		return splitPlaceID;
	}

	public int getTimeLeftToPayExpiration() {
		return TimeLeftToPayExpiration;
	}

	public boolean isCancelable() {
		return Cancelable;
	}

	public boolean isPayable() {
		return Payable;
	}

	public void setCancelable(boolean cancelable) {
		Cancelable = cancelable;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public void setOperator(String operator) {
		Operator = operator;
	}

	public void setOrderPrice(double orderPrice) {
		OrderPrice = orderPrice;
	}

	public void setOrderStatusName(String orderStatusName) {
		OrderStatusName = orderStatusName;
	}

	public void setPayExpirationDateTime(String payExpirationDateTime) {
		PayExpirationDateTime = payExpirationDateTime;
	}

	public void setPayToken(String payToken) {
		PayToken = payToken;
	}

	public void setPayable(boolean payable) {
		Payable = payable;
	}

	public void setPolicyInfoList(List<TPPolicyInfoModel> policyInfoList) {
		PolicyInfoList = policyInfoList;
	}

	public void setRetMessage(String retMessage) {
		RetMessage = retMessage;
	}

	public void setSplitPlaceID(Long splitPlaceID) {
		AppMethodBeat.i(4475);
		// hotfix patch hook
		if (PatchProxy.proxy(new Object[]{splitPlaceID}, this, changeQuickRedirect, false, 23653, new Class[]{Long.class}).isSupported) {
			AppMethodBeat.o(4475);
			return;
		}
		// Unboxes the Long into the primitive field, so callers must pass a non-null value; a null
		// argument throws NullPointerException on this line.
		SplitPlaceID = splitPlaceID;
		AppMethodBeat.o(4475);
	}

	public void setTimeLeftToPayExpiration(int timeLeftToPayExpiration) {
		TimeLeftToPayExpiration = timeLeftToPayExpiration;
	}
}
