/*
 * Request payload for binding an order to a user: a verification type and token, a user id, a
 * numeric order id and an order type. All strings start null and OrderId starts at 0. Nothing here
 * checks that the token and type are set together.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainBindOrderRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	// 验证类型
	private  String VerifyType;
	// 用户ID
	private String UserID;
	// 验证token
	private String VerifyToken;
	// 订单ID
	private long OrderId;
	// 订单类型
	private String OrderType;

	/**
	 * The field and its accessors are spelled OrderId, whereas the ticket request models use
	 * OrderID.
	 */
	public long getOrderId() {
		return OrderId;
	}

	public String getOrderType() {
		return OrderType;
	}

	public String getUserID() {
		return UserID;
	}

	public String getVerifyToken() {
		return VerifyToken;
	}

	public String getVerifyType() {
		return VerifyType;
	}

	public void setOrderId(long OrderId) {
		this.OrderId = OrderId;
	}

	public void setOrderType(String OrderType) {
		this.OrderType = OrderType;
	}

	public void setUserID(String UserID) {
		this.UserID = UserID;
	}

	public void setVerifyToken(String VerifyToken) {
		this.VerifyToken = VerifyToken;
	}

	public void setVerifyType(String VerifyType) {
		this.VerifyType = VerifyType;
	}

}
