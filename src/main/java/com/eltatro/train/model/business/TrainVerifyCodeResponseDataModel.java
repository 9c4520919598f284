/*
 * Carries the VerifyToken string as response data. Its getter (index 1) and setter (index 2) defer
 * to an ASMUtils handler when getInterface finds one for this class's key, and otherwise read or
 * write the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainVerifyCodeResponseDataModel extends TrainPalBaseModel {

	/**
	 * VerifyToken : 
	 */

	private String VerifyToken;

	public String getVerifyToken() {
		if(ASMUtils.getInterface("32f88476ef0e665650a53c952a296df8", 1)!=null){return (String) ASMUtils.getInterface("32f88476ef0e665650a53c952a296df8",1).accessFunc(1, new Object[0], this);};
		return VerifyToken;
	}

	public void setVerifyToken(String VerifyToken) {
		if(ASMUtils.getInterface("32f88476ef0e665650a53c952a296df8", 2)!=null){ASMUtils.getInterface("32f88476ef0e665650a53c952a296df8",2).accessFunc(2, new Object[]{VerifyToken},this);return;};
		this.VerifyToken = VerifyToken;
	}
}
