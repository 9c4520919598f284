/*
 * Holds what a login response returns about the user: auth and trip token strings, identity fields
 * such as names, email and birth date, flags for subscription, temporary user and push notices, an
 * integer result, a seconds count and the user's cards. TrainLoginResponseModel wraps it as Data.
 * Every member is a plain accessor, so no field here is derived from another.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;

import java.util.List;

/**
 * 登录 响应Data Model
 */


public class TrainLoginResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String auth;                                          //Auth
    private String birthDate;                                     //生日
    private String duid;
    private String email;                                         //Email
    private String firstName;                                     //名
    private String inviteCode;                                    //邀请码
    /**
     * The explicit false matches Java's default for boolean, so removing the initializer changes
     * nothing. The accessors isSubscribe and setSubscribe make the bean property subscribe.
     */
    private boolean isSubscribe = false;
    /**
     * The accessors are isTempTripUser and setTempTripUser, so the bean property is tempTripUser.
     * It starts false.
     */
    private boolean isTempTripUser;
    /**
     * An int despite its is-prefixed name, so getIsQuickBooking returns a number rather than a
     * boolean. Nothing here gives meaning to particular values, and it reads 0 when unset.
     */
    private int isQuickBooking;
    private String lastName;                                      //姓
    private boolean noticePushSwitch;                             //推送开关
    /**
     * Kept as an int with no mapping of its values here. An unset field returns 0, which a caller
     * cannot tell apart from a real 0.
     */
    private int result;
    /**
     * A boxed Long, unlike the primitive fields, so it can be null. Assigning getTotalSecond() to
     * a long auto-unboxes it and throws NullPointerException when no value was ever set.
     */
    private Long totalSecond;
    private String tripToken;                                     //token
    private String tripUid;                                       //uid
    private String udl;                                           //udl
    /**
     * Stored and returned as the same List instance, so changes made through the returned list
     * affect this object. It is null until setUserCards is called, and callers that iterate it
     * need a null check.
     */
    private List<TrainPalCardInfoModel> userCards;

    public String getAuth() {
        return auth;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDuid() {
        return duid;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsQuickBooking() {
        return isQuickBooking;
    }

    public String getLastName() {
        return lastName;
    }

    public int getResult() {
        return result;
    }

    public Long getTotalSecond() {
        return totalSecond;
    }

    public String getTripToken() {
        return tripToken;
    }

    public String getTripUid() {
        return tripUid;
    }

    public String getUdl() {
        return udl;
    }

    public List<TrainPalCardInfoModel> getUserCards() {
        return userCards;
    }

    public boolean isNoticePushSwitch() {
        return noticePushSwitch;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public boolean isTempTripUser() {
        return isTempTripUser;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsQuickBooking(int isQuickBooking) {
        this.isQuickBooking = isQuickBooking;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNoticePushSwitch(boolean noticePushSwitch) {
        this.noticePushSwitch = noticePushSwitch;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public void setTempTripUser(boolean tempTripUser) {
        isTempTripUser = tempTripUser;
    }

    public void setTotalSecond(Long totalSecond) {
        this.totalSecond = totalSecond;
    }

    public void setTripToken(String tripToken) {
        this.tripToken = tripToken;
    }

    public void setTripUid(String tripUid) {
        this.tripUid = tripUid;
    }

    public void setUdl(String udl) {
        this.udl = udl;
    }

    public void setUserCards(List<TrainPalCardInfoModel> userCards) {
        this.userCards = userCards;
    }
}
