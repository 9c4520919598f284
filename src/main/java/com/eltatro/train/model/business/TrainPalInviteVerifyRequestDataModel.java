/*
 * Holds an email and an invite code, each behind a getter and setter that defer to a handler from
 * ASMUtils under this class key and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInviteVerifyRequestDataModel extends TrainPalBaseModel {
	private String Email;
	private String InviteCode;

	public String getEmail() {
		if (ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 1) != null) {
			return (String) ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 1).accessFunc(1, new Object[0], this);
		}
		return Email;
	}

	public void setEmail(String Email) {
		if (ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 2) != null) {
			ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 2).accessFunc(2, new Object[]{Email}, this);
			return;
		}
		// Neither setter trims or validates its input, so a null or empty email or invite code is
		// stored as given.
		this.Email = Email;
	}

	public String getInviteCode() {
		if (ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 3) != null) {
			return (String) ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 3).accessFunc(3, new Object[0], this);
		}
		return InviteCode;
	}

	public void setInviteCode(String InviteCode) {
		if (ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 4) != null) {
			ASMUtils.getInterface("bee39959123169f769de81e390f9078a", 4).accessFunc(4, new Object[]{InviteCode}, this);
			return;
		}
		this.InviteCode = InviteCode;
	}
}
