/*
 * Holds three string values, source, email and register type, on top of TrainPalBaseModel, each
 * reached through a getter and setter pair. Every accessor first asks ASMUtils.getInterface for an
 * object under this class's key and the accessor's own index, getters odd and setters even from 1
 * to 6. When one is returned, its accessFunc gets the arguments in an Object array plus this
 * instance, and the local field is neither read nor written.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainPalLocalRegisterCouponModel extends TrainPalBaseModel {
	private String source;
	private String Email;
	private String RegisterType;
	public String getSource() {
		// On the dispatched path the result is cast to String, so a result of any other type
		// throws ClassCastException.
		if (ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 1) != null)
			return (String) ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 1).accessFunc(1, new Object[]{}, this);

		return source;
	}
	public void setSource(String source) {
		// When the call is dispatched the setter returns at once, so the source field keeps
		// whatever value it held before.
		if (ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 2) != null) {
			ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 2).accessFunc(2, new Object[]{source}, this);
			return;
		}

		this.source = source;
	}
	public String getEmail() {
		if (ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 3) != null)
			return (String) ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 3).accessFunc(3, new Object[]{}, this);

		return Email;
	}
	public void setEmail(String email) {
		if (ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 4) != null) {
			ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 4).accessFunc(4, new Object[]{email}, this);
			return;
		}

		Email = email;
	}
	public String getRegisterType() {
		if (ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 5) != null)
			return (String) ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 5).accessFunc(5, new Object[]{}, this);

		return RegisterType;
	}
	public void setRegisterType(String registerType) {
		if (ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 6) != null) {
			ASMUtils.getInterface("c2e3d812741eaa556e2d853d4d610980", 6).accessFunc(6, new Object[]{registerType}, this);
			return;
		}

		RegisterType = registerType;
	}
	
}
