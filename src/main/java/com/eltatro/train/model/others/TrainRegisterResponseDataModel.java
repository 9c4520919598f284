/*
 * Carries the registration reply fields Auth and Result. Each is read and written through the same
 * ASMUtils handler check as the request models, using slots 1 to 4, and the private field is used
 * only when no handler is found.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainRegisterResponseDataModel extends TrainPalBaseModel {
	private String Auth;
	private int Result;

	public String getAuth() {
		if (ASMUtils.getInterface("e34e87d6915dd012cb01e2d00cc2eb1a", 1) != null)
			return (String) ASMUtils.getInterface(
					"e34e87d6915dd012cb01e2d00cc2eb1a", 1).accessFunc(1,
					new Object[] {}, this);
		return Auth;
	}

	public void setAuth(String Auth) {
		if (ASMUtils.getInterface("e34e87d6915dd012cb01e2d00cc2eb1a", 2) != null) {
			ASMUtils.getInterface("e34e87d6915dd012cb01e2d00cc2eb1a", 2)
					.accessFunc(2, new Object[] { Auth }, this);
			return;
		}
		this.Auth = Auth;
	}

	public int getResult() {
		// A handler value is cast to Integer and unboxed, so a null result would throw
		// NullPointerException.
		if (ASMUtils.getInterface("e34e87d6915dd012cb01e2d00cc2eb1a", 3) != null)
			return (Integer) ASMUtils.getInterface(
					"e34e87d6915dd012cb01e2d00cc2eb1a", 3).accessFunc(3,
					new Object[] {}, this);
		return Result;
	}

	public void setResult(int Result) {
		// The int is boxed as an Integer for the argument array, unlike the Byte used by the
		// boolean setters here.
		if (ASMUtils.getInterface("e34e87d6915dd012cb01e2d00cc2eb1a", 4) != null) {
			ASMUtils.getInterface("e34e87d6915dd012cb01e2d00cc2eb1a", 4)
					.accessFunc(4, new Object[] { new Integer(Result) }, this);
			return;
		}
		this.Result = Result;
	}
}
