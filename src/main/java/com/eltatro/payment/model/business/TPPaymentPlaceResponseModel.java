/*
 * Carries the result of placing an order for payment: the pay token, the place and order ids,
 * status text, payable and cancelable flags, expiry time and time left, a group id, the payment
 * operator, the train-ticket total, a policy list, a timestamp and a message. Each of the 28
 * accessors asks ASMUtils.getInterface under this class's key for a handler at its own index, and
 * a non-null result takes over the call through accessFunc. Indices follow the order of the
 * methods, not of the fields: GroupId is declared after the expiry fields, but its accessors come
 * last and take 27 and 28. Otherwise each method only reads or writes its field.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPPolicyInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * 支付Token相关数据
 */
public class TPPaymentPlaceResponseModel extends TrainPalBaseModel {
	private String PayToken;
	/**
	 * PlaceID and OrderID are boxed Long values, so unlike the primitive fields they are null
	 * until set.
	 */
	private Long PlaceID;
	private String OrderStatusName;
	/**
	 * 是否可以支付
	 */
	private boolean Payable;
	/**
	 * 是否可以取消
	 */
	private boolean Cancelable;

	private String PayExpirationDateTime; //支付有效时间(过期时间)
	/**
	 * The class states no unit for this value. It is stored apart from PayExpirationDateTime, and
	 * nothing here keeps the two consistent.
	 */
	private int TimeLeftToPayExpiration; //剩余支付时间

	/**
	 * Although declared here, this field's getter and setter sit at the end of the class under
	 * indices 27 and 28.
	 */
	private String GroupId;
	/**
	 * 支付方式
	 */
	private String Operator;
	/**
	 * 火车票支付总价
	 */
	private double OrderPrice;

	// 保险对象
	private List<TPPolicyInfoModel> PolicyInfoList;

	/**
	 * The timestamp is kept as a String and is not parsed or checked.
	 */
	private String Timestamp;
	private String RetMessage;
	private Long OrderID;

	public String getPayToken() {
		// A non-null handler replaces the field read, and its result is cast to String.
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 1) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 1).accessFunc(1, new Object[0], this);
		return PayToken;
	}

	public void setPayToken(String payToken) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 2) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 2).accessFunc(2, new Object[]{payToken}, this);
			return;
		}

		PayToken = payToken;
	}

	public Long getPlaceID() {
		// The result is cast to Long but not unboxed, so a null from the handler comes back as
		// null, unlike in the boolean, int and double getters.
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 3) != null)
			return (Long) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 3).accessFunc(3, new Object[0], this);
		return PlaceID;
	}

	public void setPlaceID(Long placeID) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 4) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 4).accessFunc(4, new Object[]{placeID}, this);
			return;
		}

		PlaceID = placeID;
	}

	public String getOrderStatusName() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 5) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 5).accessFunc(5, new Object[0], this);
		return OrderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 6) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 6).accessFunc(6, new Object[]{orderStatusName}, this);
			return;
		}

		OrderStatusName = orderStatusName;
	}

	public boolean isPayable() {
		// The Boolean cast is unboxed here, so a null handler result would throw
		// NullPointerException.
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 7) != null)
			return (Boolean) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 7).accessFunc(7, new Object[0], this);
		return Payable;
	}

	public void setPayable(boolean payable) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 8) != null) {
			// The flag is passed as a Byte of 1 or 0, and Payable is left unchanged on this path.
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 8).accessFunc(8, new Object[]{new Byte(payable ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		Payable = payable;
	}

	public boolean isCancelable() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 9) != null)
			return (Boolean) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 9).accessFunc(9, new Object[0], this);
		return Cancelable;
	}

	public void setCancelable(boolean cancelable) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 10) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 10).accessFunc(10, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		Cancelable = cancelable;
	}

	public String getPayExpirationDateTime() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 11) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 11).accessFunc(11, new Object[0], this);
		return PayExpirationDateTime;
	}

	public void setPayExpirationDateTime(String payExpirationDateTime) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 12) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 12).accessFunc(12, new Object[]{payExpirationDateTime}, this);
			return;
		}

		PayExpirationDateTime = payExpirationDateTime;
	}

	public int getTimeLeftToPayExpiration() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 13) != null)
			return (Integer) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 13).accessFunc(13, new Object[0], this);
		return TimeLeftToPayExpiration;
	}

	public void setTimeLeftToPayExpiration(int timeLeftToPayExpiration) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 14) != null) {
			// The int is boxed with new Integer before it goes into the argument array.
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 14).accessFunc(14, new Object[]{new Integer(timeLeftToPayExpiration)}, this);
			return;
		}

		TimeLeftToPayExpiration = timeLeftToPayExpiration;
	}

	public String getOperator() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 15) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 15).accessFunc(15, new Object[0], this);
		return Operator;
	}

	public void setOperator(String operator) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 16) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 16).accessFunc(16, new Object[]{operator}, this);
			return;
		}

		Operator = operator;
	}

	public double getOrderPrice() {
		// The handler result is cast to Double and unboxed, so a null result would throw
		// NullPointerException.
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 17) != null)
			return (Double) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 17).accessFunc(17, new Object[0], this);
		return OrderPrice;
	}

	public void setOrderPrice(double orderPrice) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 18) != null) {
			// The price is boxed as a Double, and OrderPrice keeps its previous value when the
			// handler takes the call.
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 18).accessFunc(18, new Object[]{new Double(orderPrice)}, this);
			return;
		}

		OrderPrice = orderPrice;
	}

	public List<TPPolicyInfoModel> getPolicyInfoList() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 19) != null)
			return (List<TPPolicyInfoModel>) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 19).accessFunc(19, new Object[0], this);
		// The list is returned as stored, so it is null until setPolicyInfoList is called, unlike
		// GarvoRiaList in the journey model.
		return PolicyInfoList;
	}

	public void setPolicyInfoList(List<TPPolicyInfoModel> policyInfoList) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 20) != null) {
			// The caller's list goes to the handler unchanged.
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 20).accessFunc(20, new Object[]{policyInfoList}, this);
			return;
		}

		// This stores the caller's reference without copying, so a null argument makes the getter
		// return null again.
		this.PolicyInfoList = policyInfoList;
	}

	public String getTimestamp() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 21) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 21).accessFunc(21, new Object[0], this);
		return Timestamp;
	}

	public void setTimestamp(String timestamp) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 22) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 22).accessFunc(22, new Object[]{timestamp}, this);
			return;
		}

		Timestamp = timestamp;
	}

	public String getRetMessage() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 23) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 23).accessFunc(23, new Object[0], this);
		return RetMessage;
	}

	public void setRetMessage(String retMessage) {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 24) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 24).accessFunc(24, new Object[]{retMessage}, this);
			return;
		}

		RetMessage = retMessage;
	}

	public Long getOrderID() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 25) != null)
			return (Long) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 25).accessFunc(25, new Object[0], this);
		return OrderID;
	}

	public void setOrderID(Long orderID) {
		// The Long is passed as is, so a null orderID reaches the handler as null.
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 26) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 26).accessFunc(26, new Object[]{orderID}, this);
			return;
		}

		OrderID = orderID;
	}

	public String getGroupId() {
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 27) != null)
			return (String) ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 27).accessFunc(27, new Object[0], this);
		return GroupId;
	}

	public void setGroupId(String groupId) {
		// This is the last index under this class's key, and GroupId is not assigned on this path.
		if (ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 28) != null) {
			ASMUtils.getInterface("5cc0384168391be0ecd0a0bbc13ae9d9", 28).accessFunc(28, new Object[]{groupId}, this);
			return;
		}

		GroupId = groupId;
	}
}
