/*
 * Carries two flags from a change-apply response, whether refund is allowed and whether exchange
 * is allowed; TPChangeApplyResponseModel holds one as its Data. Both getters and setters, indexes
 * 1 to 4, use the ASMUtils handler when one exists and the fields otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeApplyResponseDataModel extends TrainPalBaseModel {
	/**
	 * 
	 * 是否可退票
	 * 
	 */
	private boolean RefundableFlag;
	/**
	 * 是否可改签
	 * 
	 */
	private boolean ExchangeableFlag;

	public boolean isRefundableFlag() {
		if (ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 1) != null) {
			return (Boolean) ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		return RefundableFlag;
	}

	public void setRefundableFlag(boolean RefundableFlag) {
		if (ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 2) != null) {
			ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 2)
					.accessFunc(2, new Object[]{new Byte(RefundableFlag ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		this.RefundableFlag = RefundableFlag;
	}

	public boolean isExchangeableFlag() {
		if (ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 3) != null) {
			return (Boolean) ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 3)
					.accessFunc(3, new Object[]{}, this);
		}
		return ExchangeableFlag;
	}

	public void setExchangeableFlag(boolean ExchangeableFlag) {
		if (ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 4) != null) {
			ASMUtils.getInterface("e14b703cd1f58a59d9179f906bf287fc", 4)
					.accessFunc(4, new Object[]{new Byte(ExchangeableFlag ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		this.ExchangeableFlag = ExchangeableFlag;
	}
}
