/*
 * Carries four strings, Email, FirstName, LastName and Password, through getters and setters. Each
 * accessor passes its own index to the ASMUtils lookup, 1 to 8 in declaration order, with getters
 * odd and setters even.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInitRequestDataModel {
    /**
     * Field names start with a capital letter and the setter parameters reuse them, so the setters
     * need this. to reach the field.
     */
    private String Email;
    private String FirstName;
    private String LastName;
    private String Password;

    public String getEmail() {
		 // When ASMUtils returns a handler for this key and index 1, the getter returns the
		 // handler's result cast to String and never reads Email.
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",1) != null) {return (String) ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",1 ).accessFunc(1, new Object[]{}, this);}
        return Email;
    }

    public void setEmail(String Email) {
		 // A handled setter returns right after forwarding the argument, which leaves Email
		 // unchanged.
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",2) != null) {ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",2 ).accessFunc(2, new Object[]{Email}, this);;return;}
        this.Email = Email;
    }

    public String getFirstName() {
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",3) != null) {return (String) ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",3 ).accessFunc(3, new Object[]{}, this);}
        return FirstName;
    }

    public void setFirstName(String FirstName) {
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",4) != null) {ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",4 ).accessFunc(4, new Object[]{FirstName}, this);;return;}
        this.FirstName = FirstName;
    }

    public String getLastName() {
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",5) != null) {return (String) ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",5 ).accessFunc(5, new Object[]{}, this);}
        return LastName;
    }

    public void setLastName(String LastName) {
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",6) != null) {ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",6 ).accessFunc(6, new Object[]{LastName}, this);;return;}
        this.LastName = LastName;
    }

    public String getPassword() {
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",7) != null) {return (String) ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",7 ).accessFunc(7, new Object[]{}, this);}
        return Password;
    }

    public void setPassword(String Password) {
		 // No check is made on the value, and null is stored as given.
		 if (ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",8) != null) {ASMUtils.getInterface("8b5554f31a9c251cf8be4ead0925650b",8 ).accessFunc(8, new Object[]{Password}, this);;return;}
        this.Password = Password;
    }

}
