/*
 * Request body holding a single CRSCode string. It is read and written through ASMUtils handler
 * slots 1 and 2 under this class's key, and the private field is used only when no handler is
 * returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainStationInfoRequestDataModel extends TrainPalBaseModel {
	private String CRSCode;

	public String getCRSCode() {
		if (ASMUtils.getInterface("c2bcc1db5ed48f041ba8d0865f5b87db", 1) != null)
			return (String) ASMUtils.getInterface(
					"c2bcc1db5ed48f041ba8d0865f5b87db", 1).accessFunc(1,
					new Object[] {}, this);
		return CRSCode;
	}

	public void setCRSCode(String CRSCode) {
		if (ASMUtils.getInterface("c2bcc1db5ed48f041ba8d0865f5b87db", 2) != null) {
			ASMUtils.getInterface("c2bcc1db5ed48f041ba8d0865f5b87db", 2)
					.accessFunc(2, new Object[] { CRSCode }, this);
			return;
		}
		this.CRSCode = CRSCode;
	}
}
