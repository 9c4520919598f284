/*
 * Carries the fields a registration request sends: email, first and last name, password, birth
 * date, invite code, phone number with country code, an event tag, an integer phone-contact value,
 * a subscription flag and one card. TrainRegisterRequestModel wraps it as Data. Every member is a
 * plain accessor, so no field is checked, trimmed or derived from another.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;

/**
 * 注册 请求Data Model
 */


public class TrainRegisterRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;                     //email
    private String FirstName;                 //FirstName
    private String LastName;                  //LastName
    private String Password;                  //Password
    /**
     * BirthDate is a plain String, so no date format is parsed or checked when it is set.
     */
    private String BirthDate;                 //BirthDate
    private String InviteCode;                //InviteCode
    /**
     * The phone number and country code are separate Strings with no link kept between them here.
     * Whoever builds the request must keep the pair consistent.
     */
    private String PhoneNumber;               //PhoneNumber
    private String CountryCode;               //CountryCode
    private String EventTag;                  //EventTag
    /**
     * An int rather than a boolean, so it reads 0 when unset. Nothing here limits it to particular
     * values.
     */
    private int agreePhoneContact;            //agreePhoneContact
    /**
     * The accessors isSubscribe and setSubscribe make the bean property subscribe, not
     * IsSubscribe. It starts false.
     */
    private boolean IsSubscribe;
    /**
     * A single card object, whereas the login response holds a list. It is kept and returned by
     * reference and is null until setUserCard is called.
     */
    private TrainPalCardInfoModel UserCard;

    public int getAgreePhoneContact() {
        return agreePhoneContact;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getEmail() {
        return Email;
    }

    public String getEventTag() {
        return EventTag;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPassword() {
        return Password;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public TrainPalCardInfoModel getUserCard() {
        return UserCard;
    }

    public boolean isSubscribe() {
        return IsSubscribe;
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

    public void setEmail(String email) {
        Email = email;
    }

    public void setEventTag(String eventTag) {
        EventTag = eventTag;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setSubscribe(boolean subscribe) {
        IsSubscribe = subscribe;
    }

    public void setUserCard(TrainPalCardInfoModel userCard) {
        UserCard = userCard;
    }
}
