/*
 * Holds a rebook record's long order ID and an email address. Each of its four accessors, indexes
 * 1 to 4 under this class's key, hands the call to the ASMUtils handler when one exists and falls
 * back to the fields otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 
 * 补票信息
 * 
 */
public class RebookRecordModel extends TrainPalBaseModel{
	private long RebookCtripOrderID;// 订单ID
	private String email;

	public long getRebookCtripOrderID() {
		if (ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 1) != null) {
			// The handler must return a non-null Long, since the result is unboxed to long.
			return (Long) ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		return RebookCtripOrderID;
	}

	public void setRebookCtripOrderID(long RebookCtripOrderID) {
		if (ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 2) != null) {
			ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 2)
					.accessFunc(2, new Object[] {new Long(RebookCtripOrderID)}, this);
			return;
		}
		this.RebookCtripOrderID = RebookCtripOrderID;
	}

	public String getEmail() {
		if (ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 3) != null) {
			return (String) ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 3)
					.accessFunc(3, new Object[]{}, this);
		}
		return email;
	}

	public void setEmail(String email) {
		if (ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 4) != null) {
			ASMUtils.getInterface("7c4423332b86919dff9ed7d040411202", 4)
					.accessFunc(4, new Object[] {email}, this);
			return;
		}
		this.email = email;
	}
}
