/*
 * Holds the email and password sent with a login request as two plain strings. Each of its four
 * accessors, at indices 1 to 4, defers to a handler from ASMUtils.getInterface when one exists;
 * otherwise it uses the field. TrainLoginRequestModel carries an instance of it as its Data.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainLoginRequestDataModel extends TrainPalBaseModel {
	private String Email;
	/**
	 * Kept as a plain String field and returned unchanged by getPassword.
	 */
	private String Password;

	public String getEmail() {
         if (ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 1) != null) {
             return (String) ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 1).accessFunc(1, new Object[0], this);
         }
         return Email;
     }
     
     public void setEmail(String email) {
         if (ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 2) != null) {
             ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 2).accessFunc(2, new Object[]{email}, this);
             return;
         }
         Email = email;
     }
     
     public String getPassword() {
         if (ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 3) != null) {
             return (String) ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 3).accessFunc(3, new Object[0], this);
         }
         return Password;
     }
     
     public void setPassword(String password) {
         if (ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 4) != null) {
             // When a handler is present, the password goes to accessFunc and the Password field
             // stays as it was.
             ASMUtils.getInterface("55e2b75c2cb61ab70b4d79735e231ec9", 4).accessFunc(4, new Object[]{password}, this);
             return;
         }
         Password = password;
     }
}
