/*
 * Carries an email address, a verification type and a verify token as request payload fields. Each
 * of the six accessors first asks ASMUtils for a handler under this class's key and its own index,
 * with getters on 1, 3 and 5 and setters on 2, 4 and 6. A handler that is found gets the call
 * along with this, and the field is bypassed.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainVerifyEmailRequestDataModel extends TrainPalBaseModel {

	/**
	 * Email : Email
	 * VerifyType : VerifyType
	 * VerifyToken : VerifyToken
	 */

	private String Email;
	private String VerifyType;
	private String VerifyToken;

	public String getEmail() {
		if(ASMUtils.getInterface("23de098afdabedb6425fa73af302e318", 1)!=null){return (String) ASMUtils.getInterface("23de098afdabedb6425fa73af302e318",1).accessFunc(1, new Object[0], this);};
		return Email;
	}

	public void setEmail(String Email) {
		if(ASMUtils.getInterface("23de098afdabedb6425fa73af302e318", 2)!=null){ASMUtils.getInterface("23de098afdabedb6425fa73af302e318",2).accessFunc(2, new Object[]{Email},this);return;};
		this.Email = Email;
	}

	public String getVerifyType() {
		if(ASMUtils.getInterface("23de098afdabedb6425fa73af302e318", 3)!=null){return (String) ASMUtils.getInterface("23de098afdabedb6425fa73af302e318",3).accessFunc(3, new Object[0], this);};
		return VerifyType;
	}

	public void setVerifyType(String VerifyType) {
		if(ASMUtils.getInterface("23de098afdabedb6425fa73af302e318", 4)!=null){ASMUtils.getInterface("23de098afdabedb6425fa73af302e318",4).accessFunc(4, new Object[]{VerifyType},this);return;};
		this.VerifyType = VerifyType;
	}

	public String getVerifyToken() {
		if(ASMUtils.getInterface("23de098afdabedb6425fa73af302e318", 5)!=null){return (String) ASMUtils.getInterface("23de098afdabedb6425fa73af302e318",5).accessFunc(5, new Object[0], this);};
		return VerifyToken;
	}

	public void setVerifyToken(String VerifyToken) {
		// As with the other setters, the token reaches the field only when getInterface returns no
		// handler for index 6; otherwise the value goes to the handler alone.
		if(ASMUtils.getInterface("23de098afdabedb6425fa73af302e318", 6)!=null){ASMUtils.getInterface("23de098afdabedb6425fa73af302e318",6).accessFunc(6, new Object[]{VerifyToken},this);return;};
		this.VerifyToken = VerifyToken;
	}
}
