/*
 * Carries the business type, order type and order ID sent with a change-apply request;
 * TPChangeApplyRequestModel holds one as its Data. Its six accessors, indexes 1 to 6 under this
 * class's key, hand the call to the ASMUtils handler when one exists and otherwise read or write
 * the fields.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeApplyRequestDataModel extends TrainPalBaseModel {

	private String BusinessType;
	private int OrderType;
	private long OrderID;

	public String getBusinessType() {
		if (ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 1) != null) {
			return (String) ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 1).accessFunc(1, new Object[]{},
					this);
		}
		return BusinessType;
	}

	public void setBusinessType(String businessType) {
		if (ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 2) != null) {
			ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 2)
					.accessFunc(2, new Object[]{businessType}, this);
			return;
		}
		BusinessType = businessType;
	}

	public int getOrderType() {
		if (ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 3) != null) {
			// The handler's value is cast to Integer and unboxed to int, so it must be a non-null
			// Integer.
			return (Integer) ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 3).accessFunc(3, new Object[]{},
					this);
		}
		return OrderType;
	}

	public void setOrderType(int orderType) {
		if (ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 4) != null) {
			ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 4)
					.accessFunc(4, new Object[]{new Integer(orderType)}, this);
			return;
		}
		OrderType = orderType;
	}

	public long getOrderID() {
		if (ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 5) != null) {
			return (Long) ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 5).accessFunc(5, new Object[]{},
					this);
		}
		return OrderID;
	}

	public void setOrderID(long orderID) {
		if (ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 6) != null) {
			ASMUtils.getInterface("082a3c00b887a0a2be35e6ca481a2bd8", 6)
					.accessFunc(6, new Object[]{new Long(orderID)}, this);
			return;
		}
		OrderID = orderID;
	}
}
