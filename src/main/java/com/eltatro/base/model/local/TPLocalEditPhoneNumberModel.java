/*
 * Holds a country code and a phone number as two strings. Both setters return this, so the pair
 * can be filled in one chained expression.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalEditPhoneNumberModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String countryCode;
    private String phoneNumber;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Returns this for chaining, as in new
     * TPLocalEditPhoneNumberModel().setCountryCode(c).setPhoneNumber(n); the value is neither
     * checked nor normalised.
     */
    public TPLocalEditPhoneNumberModel setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public TPLocalEditPhoneNumberModel setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
}
