/*
 * Holds one user's account and booking details as plain mutable fields, set through the
 * constructor or paired getters and setters, with no checks on any write. The one derived value is
 * getUserNameEx, which joins the first and last name into a single display string from the current
 * field values on each call. A TPMemberModel and a TPStarInfoModel are kept by reference next to
 * the flat fields.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.common.TPStarInfoModel;

import com.eltatro.base.util.util.StringUtils;

public class TPUser extends TrainPalBaseModel {
    private String userEmail;
    private String userName;
    private String userFirstName;
    private String userLastName;
    private String auth;
    /**
     * Boolean flags use getIsLogin/setIsLogin and getIsSubscribe/setIsSubscribe accessor names
     * instead of an isX getter, so callers must use those names.
     */
    private boolean isLogin;
    private boolean isSubscribe;
    /**
     * This capitalised field name differs only by case from the lowercase constructor and setter
     * parameter, which is why those assignments work without this.
     */
    private String PhoneNumber;
    private String CountryCode;
    /**
     * Held as an int, not a boolean; the class stores whatever number it is given and never checks
     * its range.
     */
    private int agreePhoneContact;


    /**
     * Booking contact is kept as one name string, apart from the split first and last names of the
     * EU booking fields below and from the account's own name fields.
     */
    private String bookName;
    private String bookEmail;

    private String birthDate;

    private String inviteCode;
    private int loginChannel;

    //EU Book Use
    private String bookFirstName_EU;
    private String bookLastName_EU;
    private String bookEmail_EU;

    /**
     * Both nested models are stored and returned by reference, so changes made through a returned
     * object show up in this user.
     */
    private TPMemberModel member;

    private TPStarInfoModel star;


    /**
     * Arguments go into fields in declaration order; many neighbouring parameters are Strings or
     * booleans, so a call with two swapped values still compiles and only shows up as wrong data.
     */
    public TPUser(String userEmail, String userName, String userFirstName, String userLastName,
                  String auth, boolean isLogin, boolean isSubscribe, String phoneNumber, String countryCode,
                  int agreePhoneContact, String bookName, String bookEmail, String birthDate, String inviteCode, int loginChannel, String bookFirstName_EU, String bookLastName_EU, String bookEmail_EU, TPMemberModel member, TPStarInfoModel star) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.auth = auth;
        this.isLogin = isLogin;
        this.isSubscribe = isSubscribe;
        // Assigned without this because the field name differs in case from the parameter;
        // renaming the parameter to PhoneNumber would make this a self-assignment and leave the
        // field unset.
        PhoneNumber = phoneNumber;
        CountryCode = countryCode;
        this.agreePhoneContact = agreePhoneContact;
        this.bookName = bookName;
        this.bookEmail = bookEmail;
        this.birthDate = birthDate;
        this.inviteCode = inviteCode;
        this.loginChannel = loginChannel;
        this.bookFirstName_EU = bookFirstName_EU;
        this.bookLastName_EU = bookLastName_EU;
        this.bookEmail_EU = bookEmail_EU;
        this.member = member;
        this.star = star;
    }

    /**
     * Leaves every String and model field null, ints zero and booleans false until setters fill
     * them.
     */
    public TPUser() {
    }

    public int getAgreePhoneContact() {
        return agreePhoneContact;
    }

    public String getAuth() {
        return auth;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBookEmail() {
        return bookEmail;
    }

    public String getBookEmail_EU() {
        return bookEmail_EU;
    }

    public String getBookFirstName_EU() {
        return bookFirstName_EU;
    }

    public String getBookLastName_EU() {
        return bookLastName_EU;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public boolean getIsSubscribe() {
        return this.isSubscribe;
    }

    public int getLoginChannel() {
        return loginChannel;
    }

    public TPMemberModel getMember() {
        return member;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public TPStarInfoModel getStar() {
        return star;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * 姓名 顯示用
     */
    public String getUserNameEx() {
        // Starting from an empty string means the result is never null, even when both name parts
        // are missing.
        String userNameTemp = "";
        // The first name is appended only when StringUtils.isEmpty reports it as non-empty.
        userNameTemp += !StringUtils.isEmpty(this.getUserFirstName()) ? this.getUserFirstName() : "";

        // A space goes before the last name only if something is already accumulated: "Ann" and
        // "Lee" give "Ann Lee", while an empty first name with "Lee" gives "Lee" with no leading
        // space.
        userNameTemp += !StringUtils.isEmpty(this.getUserLastName()) ?
                ((!StringUtils.isEmpty(userNameTemp)) ? " " : "") + this.getUserLastName() : "";
        // With both parts empty the result is an empty string, and a first name alone comes back
        // with no trailing space.
        return userNameTemp;
    }

    public void setAgreePhoneContact(int agreePhoneContact) {
        this.agreePhoneContact = agreePhoneContact;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBookEmail(String bookEmail) {
        this.bookEmail = bookEmail;
    }

    public void setBookEmail_EU(String bookEmail_EU) {
        this.bookEmail_EU = bookEmail_EU;
    }

    public void setBookFirstName_EU(String bookFirstName_EU) {
        this.bookFirstName_EU = bookFirstName_EU;
    }

    public void setBookLastName_EU(String bookLastName_EU) {
        this.bookLastName_EU = bookLastName_EU;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setLoginChannel(int loginChannel) {
        this.loginChannel = loginChannel;
    }

    public void setMember(TPMemberModel member) {
        this.member = member;
    }

    public void setPhoneNumber(String phoneNumber) {
        // Relies on the same case-only difference between field and parameter as setCountryCode
        // and the constructor.
        PhoneNumber = phoneNumber;
    }

    public void setStar(TPStarInfoModel star) {
        this.star = star;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
