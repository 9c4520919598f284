/*
 * Response model holding the inherited head, a result code and message, the showSelectBox and
 * supportDegradeVerify flags and a degradeVerifyData string. Instances are made either with the
 * six-argument constructor or empty and then filled through setters. equals, hashCode and toString
 * all cover the same six values. Each of them first defers to PatchProxy and returns the proxy's
 * result when it reports the call as supported.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.http.model.PayHttpBaseResponse;
import ctrip.android.pay.base.http.model.ResponseHead;
import ctrip.android.pay.base.util.ObjectsUtil;

import java.util.Objects;

public class PwdAuthForgotPwdResponseType extends PayHttpBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public String degradeVerifyData;
    public String resultCode;

    public String resultMessage;

    /**
     * This is a boxed Boolean with three states: true, false, and null when absent. Callers that
     * assign it to a primitive boolean must handle null, because unboxing null throws
     * NullPointerException.
     */
    public Boolean showSelectBox;

    public Boolean supportDegradeVerify;

    /**
     * Assigns each argument directly, including the inherited head; the references are stored as
     * given, without validation.
     */
    public PwdAuthForgotPwdResponseType(ResponseHead head, String resultCode, String resultMessage, Boolean showSelectBox, Boolean supportDegradeVerify, String degradeVerifyData) {
        this.head = head;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.showSelectBox = showSelectBox;
        this.supportDegradeVerify = supportDegradeVerify;
        this.degradeVerifyData = degradeVerifyData;
    }

    /**
     * Leaves every value null, including both Boolean flags, until the setters run.
     */
    public PwdAuthForgotPwdResponseType() {
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
            46361, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == null)
            return false;
        // An exact class match is required, so subclasses never compare equal.
        if (getClass() != obj.getClass())
            return false;
        PwdAuthForgotPwdResponseType other = (PwdAuthForgotPwdResponseType) obj;
        return Objects.equals(this.head, other.head)
                && Objects.equals(this.resultCode, other.resultCode)
                && Objects.equals(this.resultMessage, other.resultMessage)
                && Objects.equals(this.showSelectBox, other.showSelectBox)
                && Objects.equals(this.supportDegradeVerify, other.supportDegradeVerify)
                && Objects.equals(this.degradeVerifyData, other.degradeVerifyData);
    }

    public String getDegradeVerifyData() {
        return this.degradeVerifyData;
    }

    @Override
    public ResponseHead getHead() {
        return this.head;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46362, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // A standard fold with multiplier 31, starting from 1, in which null fields add 0, so an
        // empty instance hashes to 31^6 = 887503681. The order of the six lines matters: swapping
        // two would change the hash values, though equals would be unaffected.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((head == null) ? 0 : head.hashCode());
        result = prime * result + ((resultCode == null) ? 0 : resultCode.hashCode());
        result = prime * result + ((resultMessage == null) ? 0 : resultMessage.hashCode());
        result = prime * result + ((showSelectBox == null) ? 0 : showSelectBox.hashCode());
        result = prime * result + ((supportDegradeVerify == null) ? 0 : supportDegradeVerify.hashCode());
        result = prime * result + ((degradeVerifyData == null) ? 0 : degradeVerifyData.hashCode());
        return result;
    }

    /**
     * Returns the boxed value as is, so the result can be null.
     */
    public Boolean isShowSelectBox() {
        return this.showSelectBox;
    }

    /**
     * Returns the boxed value as is, so the result can be null as well as true or false.
     */
    public Boolean isSupportDegradeVerify() {
        return this.supportDegradeVerify;
    }

    public void setDegradeVerifyData(String mDegradeVerifyData) {
        this.degradeVerifyData = mDegradeVerifyData;
    }

    /**
     * Writes the same inherited head that equals, hashCode and toString read.
     */
    @Override
    public void setHead(ResponseHead mHead) {
        this.head = mHead;
    }

    public void setResultCode(String mResultCode) {
        this.resultCode = mResultCode;
    }

    public void setResultMessage(String mResultMessage) {
        this.resultMessage = mResultMessage;
    }

    public void setShowSelectBox(Boolean mShowSelectBox) {
        this.showSelectBox = mShowSelectBox;
    }

    public void setSupportDegradeVerify(Boolean mSupportDegradeVerify) {
        this.supportDegradeVerify = mSupportDegradeVerify;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46363, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ObjectsUtil.toStringHelper(this)
                .add("head", this.head)
                .add("resultCode", this.resultCode)
                .add("resultMessage", this.resultMessage)
                .add("showSelectBox", this.showSelectBox)
                .add("supportDegradeVerify", this.supportDegradeVerify)
                .add("degradeVerifyData", this.degradeVerifyData)
                .toString();
    }

}
