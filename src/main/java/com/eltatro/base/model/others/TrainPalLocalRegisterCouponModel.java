/*
 * Holds an email, a register type string and a source string for a register-and-claim-coupon step,
 * all behind plain accessors with no validation.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 注册领券 Model
 */


public class TrainPalLocalRegisterCouponModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;                                  //email
    private String RegisterType;                          //RegisterType
    /**
     * Unlike Email and RegisterType, this field starts lowercase. Its setter writes this.source
     * because the parameter and the field share the name.
     */
    private String source;                                //source

    public String getEmail() {
        return Email;
    }

    public String getRegisterType() {
        return RegisterType;
    }

    public String getSource() {
        return source;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setRegisterType(String registerType) {
        RegisterType = registerType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
