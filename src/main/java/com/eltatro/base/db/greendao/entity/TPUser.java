/*
 * Holds a user's profile. It covers account email and names, an auth string, login and
 * subscription flags, phone and country, and booking contact details in a general set and an _EU
 * set. It also keeps an invite code, a login channel, and nested member and star models. Accessors
 * each read or write one field. getUserNameEx is the only method with logic: it builds a display
 * name from the first and last names. It first lets PatchProxy supply a replacement result and
 * brackets its work with AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.common.TPStarInfoModel;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPUser extends TrainPalBaseModel {
    /**
     * Passed to PatchProxy.proxy in getUserNameEx. Being static, one value serves every TPUser
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Twenty parameters assigned one to one. Several runs are all Strings (userEmail through auth,
     * PhoneNumber and CountryCode, bookName through inviteCode, and the three _EU fields), so the
     * compiler cannot catch a swap and calls must follow this exact order.
     */
    public TPUser(
        final String userEmail, final String userName,
        final String userFirstName, final String userLastName,
        final String auth, final boolean isLogin,
        final boolean isSubscribe, final String PhoneNumber,
        final String CountryCode,
        final int agreePhoneContact,
        final String bookName,
        final String bookEmail,
        final String birthDate,
        final String inviteCode,
        final int loginChannel,
        final String bookFirstName_EU,
        final String bookLastName_EU,
        final String bookEmail_EU,
        final TPMemberModel member,
        final TPStarInfoModel star) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.auth = auth;
        this.isLogin = isLogin;
        this.isSubscribe = isSubscribe;
        this.PhoneNumber = PhoneNumber;
        this.CountryCode = CountryCode;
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

    private String userEmail;
    private String userName;
    private String userFirstName;
    private String userLastName;
    private String auth;
    private boolean isLogin;
    private boolean isSubscribe;
    /**
     * PhoneNumber and CountryCode start with capitals, so their setters assign without this. The
     * constructor needs this. because its parameters use the same capitalized names.
     */
    private String PhoneNumber;
    private String CountryCode;
    private int agreePhoneContact;
    private String bookName;
    private String bookEmail;
    private String birthDate;
    private String inviteCode;
    private int loginChannel;
    private String bookFirstName_EU;
    private String bookLastName_EU;
    private String bookEmail_EU;
    private TPMemberModel member;
    private TPStarInfoModel star;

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
        return isLogin;
    }

    public boolean getIsSubscribe() {
        return isSubscribe;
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

    public TPUser() {
    }

    /**
     * Joins the first and last names with one space and skips whichever is empty or null. First
     * "A" and last "B" give "A B", null and "B" give "B", "A" and "" give "A", and both empty give
     * "". This path never returns null.
     */
    public String getUserNameEx() {
        // Entry marker for method tracing. Each return below calls AppMethodBeat.o with the same
        // argument, so entry and exit stay paired on both paths.
        AppMethodBeat.i(66860);
        // Gives an installed patch the chance to replace this method. The empty arrays declare no
        // arguments, and String.class is the expected return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5978, new Class[0], String.class);
        // When a patch handled the call, its result is cast and returned as is, and none of the
        // name logic below runs.
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(66860);
            return str;
        }

        // Starts from the first name, or from an empty string, so the concatenation below never
        // inserts the text "null".
        String s = CommonUtils.isEmptyOrNull(getUserFirstName()) ? "" : getUserFirstName();
        if (!CommonUtils.isEmptyOrNull(getUserLastName())) {
            // The space is added only when s already holds a first name, so a missing first name
            // gives no leading space.
            s = s + (CommonUtils.isEmptyOrNull(s) ? "" : " ") + getUserLastName();
        }
        String str = s;
        AppMethodBeat.o(66860);
        return str;
    }
}
