/*
 * Carries a verification code, its type and an email address as request payload fields. Each
 * getter and setter first looks up an ASMUtils handler by this class's key and the method's index,
 * numbered 1 to 6 in method order, with getters on odd numbers and setters on even. A handler, if
 * found, receives the call and the field is left alone.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainVerifyCodeRequestDataModel extends TrainPalBaseModel {

	/**
	 * VerifyCode : 
	 * VerifyType : 
	 * Email : 
	 */

	private String VerifyCode;
	private String VerifyType;
	private String Email;

	public String getVerifyCode() {
		if(ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49", 1)!=null){return (String) ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49",1).accessFunc(1, new Object[0], this);};
		return VerifyCode;
	}

	public void setVerifyCode(String VerifyCode) {
		// With a handler present, the new code is passed to it inside a one-element array, and the
		// method returns without assigning the field.
		if(ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49", 2)!=null){ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49",2).accessFunc(2, new Object[]{VerifyCode},this);return;};
		this.VerifyCode = VerifyCode;
	}

	public String getVerifyType() {
		if(ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49", 3)!=null){return (String) ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49",3).accessFunc(3, new Object[0], this);};
		return VerifyType;
	}

	public void setVerifyType(String VerifyType) {
		if(ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49", 4)!=null){ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49",4).accessFunc(4, new Object[]{VerifyType},this);return;};
		this.VerifyType = VerifyType;
	}

	public String getEmail() {
		if(ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49", 5)!=null){return (String) ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49",5).accessFunc(5, new Object[0], this);};
		return Email;
	}

	public void setEmail(String Email) {
		if(ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49", 6)!=null){ASMUtils.getInterface("ed9a9f19b532af30a395dfdd92b96b49",6).accessFunc(6, new Object[]{Email},this);return;};
		this.Email = Email;
	}
}
