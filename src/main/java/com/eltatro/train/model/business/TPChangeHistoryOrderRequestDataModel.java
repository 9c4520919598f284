/*
 * Carries the business type, order type and two long order IDs for a change-history request;
 * TPChangeHistoryOrderRequestModel holds one as its Data. Its eight accessors, indexes 1 to 8
 * under this class's key, hand the call to the ASMUtils handler when one exists and otherwise read
 * or write the fields.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeHistoryOrderRequestDataModel extends TrainPalBaseModel {

	private String BusinessType;
	private int OrderType;
	private long OrderID;
	/**
	 * Kept apart from OrderID. Both are longs and read as 0 when never set.
	 */
	private long CtripOrderID;

	public String getBusinessType() {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 1) != null) {
			return (String) ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 1).accessFunc(1, new Object[]{},
					this);
		}
		return BusinessType;
	}

	public void setBusinessType(String businessType) {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 2) != null) {
			ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 2)
					.accessFunc(2, new Object[]{businessType}, this);
			return;
		}
		BusinessType = businessType;
	}

	public int getOrderType() {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 3) != null) {
			return (Integer) ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 3).accessFunc(3, new Object[]{},
					this);
		}
		return OrderType;
	}

	public void setOrderType(int orderType) {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 4) != null) {
			ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 4).accessFunc(4, new Object[]{new Integer(orderType)}, this);
			return;
		}
		OrderType = orderType;
	}

	public long getOrderID() {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 5) != null) {
			return (Long) ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 5).accessFunc(5, new Object[]{},
					this);
		}
		return OrderID;
	}

	public void setOrderID(long orderID) {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 6) != null) {
			ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 6).accessFunc(6, new Object[]{new Long(orderID)}, this);
			return;
		}
		OrderID = orderID;
	}

	public long getCtripOrderID() {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 7) != null) {
			// The handler's result is unboxed to long, so it must be a non-null Long.
			return (Long) ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 7).accessFunc(7, new Object[]{},
					this);
		}
		return CtripOrderID;
	}

	public void setCtripOrderID(long ctripOrderID) {
		if (ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 8) != null) {
			// Boxed as a Long for the handler. When a handler exists, the field stays at its
			// previous value.
			ASMUtils.getInterface("ed8b3d7c3f41231192dfce1d513ef0ce", 8).accessFunc(8, new Object[]{new Long(ctripOrderID)},
					this);
			return;
		}
		CtripOrderID = ctripOrderID;
	}
}
