/*
 * User profile values for an account update: names, birth date, country code and phone number as
 * strings, an int agreePhoneContact and a boolean Subscribe. Every setter stores its value
 * unchecked, so any date or phone formatting has to be done before the setter is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateUserInfoRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An int rather than a boolean, starting at 0; this class gives its values no meaning.
     */
    private int agreePhoneContact;
    private String BirthDate;//出生日期
    private String CountryCode;//国家码
    private String FirstName;
    private String LastName;
    private String PhoneNumber;//手机号
    /**
     * A primitive boolean, so an unset subscription reads as false rather than null.
     */
    private boolean Subscribe;//是否订阅

    public int getAgreePhoneContact() {
        return agreePhoneContact;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public boolean isSubscribe() {
        return Subscribe;
    }

    public void setAgreePhoneContact(int agreePhoneContact) {
        this.agreePhoneContact = agreePhoneContact;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setSubscribe(boolean subscribe) {
        Subscribe = subscribe;
    }
}
