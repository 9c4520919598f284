/*
 * Carries the details behind one authentication choice as a serializable bean: phone number and
 * country code, email, card id and card display data, a check rule with Integer length bounds, and
 * title texts. Every field is public and is also reachable through plain getters and setters with
 * no validation, so any field may be null. The equals, hashCode and toString methods first defer
 * to PatchProxy.proxy. Otherwise they cover the same thirteen fields in the same order, and title
 * is left out of all three.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.ObjectsUtil;

import java.io.Serializable;
import java.util.Objects;

public class AuthValue implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept at 1 so serialized instances stay readable while this value is unchanged. Changing it
     * makes Java serialization reject streams written with the old value, throwing
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored, compared and hashed independently of showPhoneNo. Nothing in this class derives one
     * from the other.
     */
    public String phoneNo;

    public String showPhoneNo;

    /** 国家区号 */
    public String phoneCountryCode;

    /**
     * Like phoneNo, kept apart from its counterpart showEmail. The setter stores whatever it is
     * given, including null or an empty string.
     */
    public String email;

    public String showEmail;

    /** 卡id */
    public String cardInfoId;

    /** 校验规则 */
    public String checkRule;

    /** 最小长度 */
    public Integer minLength;

    /** 最大长度 */
    public Integer maxLength;

    /** 副标题 */
    public String subTitle;

    public String showCardNumber;

    public String cardLogo;

    public String cardOrg;

    /** 标题 */
    public String title;

    @Override
    public boolean equals(Object o) {
        // When the proxy result is supported, its Boolean is returned as is and none of the field
        // checks below run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46327,
                new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null argument is never equal. There is no this == o shortcut, so comparing an object
        // with itself walks all thirteen fields and still returns true.
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        AuthValue other = (AuthValue) o;
        // Objects.equals treats two nulls as equal, so a field unset on both sides matches.
        // minLength and maxLength compare by Integer value, not identity. Title is not among the
        // compared fields, so two instances that differ only in title are equal.
        return Objects.equals(this.phoneNo, other.phoneNo)
                && Objects.equals(this.showPhoneNo, other.showPhoneNo)
                && Objects.equals(this.phoneCountryCode, other.phoneCountryCode)
                && Objects.equals(this.email, other.email)
                && Objects.equals(this.showEmail, other.showEmail)
                && Objects.equals(this.cardInfoId, other.cardInfoId)
                && Objects.equals(this.checkRule, other.checkRule)
                && Objects.equals(this.minLength, other.minLength)
                && Objects.equals(this.maxLength, other.maxLength)
                && Objects.equals(this.subTitle, other.subTitle)
                && Objects.equals(this.showCardNumber, other.showCardNumber)
                && Objects.equals(this.cardLogo, other.cardLogo)
                && Objects.equals(this.cardOrg, other.cardOrg);
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getCardLogo() {
        return cardLogo;
    }

    public String getCardOrg() {
        return cardOrg;
    }

    public String getCheckRule() {
        return checkRule;
    }

    public String getEmail() {
        return email;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getShowCardNumber() {
        return showCardNumber;
    }

    public String getShowEmail() {
        return showEmail;
    }

    public String getShowPhoneNo() {
        return showPhoneNo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46328,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Each step multiplies the running total by 31 and adds the next field's hash, or 0 for
        // null, so field order changes the result. An instance with every field null yields 31 to
        // the thirteenth power, wrapped to int.
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.phoneNo == null) ? 0 : this.phoneNo.hashCode());
        result = prime * result + ((this.showPhoneNo == null) ? 0 : this.showPhoneNo.hashCode());
        result = prime * result + ((this.phoneCountryCode == null) ? 0 : this.phoneCountryCode.hashCode());
        result = prime * result + ((this.email == null) ? 0 : this.email.hashCode());
        result = prime * result + ((this.showEmail == null) ? 0 : this.showEmail.hashCode());
        result = prime * result + ((this.cardInfoId == null) ? 0 : this.cardInfoId.hashCode());
        result = prime * result + ((this.checkRule == null) ? 0 : this.checkRule.hashCode());
        // Integer.hashCode is the value itself, so a minLength of 6 adds exactly 6 at this step.
        result = prime * result + ((this.minLength == null) ? 0 : this.minLength.hashCode());
        result = prime * result + ((this.maxLength == null) ? 0 : this.maxLength.hashCode());
        result = prime * result + ((this.subTitle == null) ? 0 : this.subTitle.hashCode());
        result = prime * result + ((this.showCardNumber == null) ? 0 : this.showCardNumber.hashCode());
        result = prime * result + ((this.cardLogo == null) ? 0 : this.cardLogo.hashCode());
        result = prime * result + ((this.cardOrg == null) ? 0 : this.cardOrg.hashCode());
        return result;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCardLogo(String cardLogo) {
        this.cardLogo = cardLogo;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public void setCheckRule(String checkRule) {
        this.checkRule = checkRule;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setShowCardNumber(String showCardNumber) {
        this.showCardNumber = showCardNumber;
    }

    public void setShowEmail(String showEmail) {
        this.showEmail = showEmail;
    }

    public void setShowPhoneNo(String showPhoneNo) {
        this.showPhoneNo = showPhoneNo;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46329,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds the text through ObjectsUtil.toStringHelper with one name and value pair per
        // field, matching the thirteen fields used by equals. Title does not appear.
        return ObjectsUtil.toStringHelper(this)
                .add("phoneNo", this.phoneNo)
                .add("showPhoneNo", this.showPhoneNo)
                .add("phoneCountryCode", this.phoneCountryCode)
                .add("email", this.email)
                .add("showEmail", this.showEmail)
                .add("cardInfoId", this.cardInfoId)
                .add("checkRule", this.checkRule)
                .add("minLength", this.minLength)
                .add("maxLength", this.maxLength)
                .add("subTitle", this.subTitle)
                .add("showCardNumber", this.showCardNumber)
                .add("cardLogo", this.cardLogo)
                .add("cardOrg", this.cardOrg)
                .toString();
    }
}
