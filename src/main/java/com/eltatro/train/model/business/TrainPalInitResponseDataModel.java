/*
 * Carries five strings, a first name, last name, email, Auth and Sign, each behind a getter and
 * setter pair. Each accessor checks ASMUtils.getInterface under this class's own key with its
 * index. A non-null handler takes the call through accessFunc and the field is bypassed; otherwise
 * the field is read or written directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Auth and Sign appear here as well as in TrainPalHeaderModel, but no code in this class copies
 * values between the two.
 */
public class TrainPalInitResponseDataModel extends TrainPalBaseModel {
	private String FirstName;
	private String LastName;
	private String Email;
	private String Auth;
	private String Sign;

	public String getFirstName() {
		// Indices follow field order, 1 and 2 for FirstName through 9 and 10 for Sign, getters odd
		// and setters even.
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 1) != null) {
			return (String) ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 1).accessFunc(1, new Object[0], this);
		}
		return FirstName;
	}

	public void setFirstName(String FirstName) {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 2) != null) {
			ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 2).accessFunc(2, new Object[]{FirstName}, this);
			return;
		}
		// The parameter shadows the field, so the this qualifier is required; without it the
		// assignment would write the parameter to itself and the field would stay null.
		this.FirstName = FirstName;
	}

	public String getLastName() {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 3) != null) {
			return (String) ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 3).accessFunc(3, new Object[0], this);
		}
		return LastName;
	}

	public void setLastName(String LastName) {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 4) != null) {
			ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 4).accessFunc(4, new Object[]{LastName}, this);
			return;
		}
		this.LastName = LastName;
	}

	public String getEmail() {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 5) != null) {
			return (String) ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 5).accessFunc(5, new Object[0], this);
		}
		return Email;
	}

	public void setEmail(String Email) {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 6) != null) {
			ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 6).accessFunc(6, new Object[]{Email}, this);
			return;
		}
		this.Email = Email;
	}

	public String getAuth() {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 7) != null) {
			return (String) ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 7).accessFunc(7, new Object[0], this);
		}
		return Auth;
	}

	public void setAuth(String Auth) {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 8) != null) {
			ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 8).accessFunc(8, new Object[]{Auth}, this);
			return;
		}
		this.Auth = Auth;
	}

	public String getSign() {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 9) != null) {
			return (String) ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 9).accessFunc(9, new Object[0], this);
		}
		return Sign;
	}

	public void setSign(String Sign) {
		if (ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 10) != null) {
			ASMUtils.getInterface("2eeb3f9ec7ff75d61b26690d477b71c3", 10).accessFunc(10, new Object[]{Sign}, this);
			return;
		}
		this.Sign = Sign;
	}
}
