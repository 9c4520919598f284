package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * What the register page hands to the verify-code page (as a Serializable extra): the account
 * being registered and the sign-in model that the login continues with once the code is verified.
 */
public class TPLocalRegisterVerifyCodeModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String email;
    private String userName;
    private String password;
    private TPLocalSignInModel localSignInModel;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public TPLocalSignInModel getLocalSignInModel() {
        return localSignInModel;
    }

    public void setLocalSignInModel(TPLocalSignInModel localSignInModel) {
        this.localSignInModel = localSignInModel;
    }
}
