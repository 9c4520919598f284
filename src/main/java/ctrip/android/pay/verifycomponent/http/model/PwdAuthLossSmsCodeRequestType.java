/*
 * Request model combining the inherited requestHead with a PayDeviceInformation, a nonce string
 * and an Integer payMethod. It is filled either through setters after the no-argument constructor,
 * or in one step by the four-argument constructor at the end of the class. equals, hashCode and
 * toString use the same four values. Each first defers to PatchProxy and returns the proxy's
 * result when the call is marked supported.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;
import ctrip.android.pay.base.http.model.RequestHead;
import ctrip.android.pay.base.model.PayDeviceInformation;
import ctrip.android.pay.base.util.ObjectsUtil;

import java.util.Objects;

public class PwdAuthLossSmsCodeRequestType extends PayHttpBaseRequest {
    /**
     * Redirect argument passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public PayDeviceInformation deviceInfo;

    public String nonce;

    /**
     * Boxed, so it stays null until set and then contributes 0 to hashCode.
     */
    public Integer payMethod;

    public PwdAuthLossSmsCodeRequestType() {
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
            46364, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == null)
            return false;
        // Exact class check, so a subclass instance is never equal.
        if (getClass() != obj.getClass())
            return false;
        PwdAuthLossSmsCodeRequestType other = (PwdAuthLossSmsCodeRequestType) obj;
        return Objects.equals(this.requestHead, other.requestHead)
                && Objects.equals(this.deviceInfo, other.deviceInfo)
                && Objects.equals(this.payMethod, other.payMethod)
                && Objects.equals(this.nonce, other.nonce);
    }

    public PayDeviceInformation getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getNonce() {
        return this.nonce;
    }

    public Integer getPayMethod() {
        return this.payMethod;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46365, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Folds fields in the order requestHead, deviceInfo, nonce, payMethod, whereas equals
        // checks payMethod before nonce. The set of fields is the same, so equal objects hash
        // alike. With all four null the result is 31^4 = 923521.
        return ((((((31 + ((requestHead == null) ? 0 : requestHead.hashCode()))
                * 31) + ((deviceInfo == null) ? 0 : deviceInfo.hashCode())) * 31)
                + ((nonce == null) ? 0 : nonce.hashCode())) * 31)
                + ((payMethod == null) ? 0 : payMethod.hashCode());
    }

    public void setDeviceInfo(PayDeviceInformation mDeviceInfo) {
        this.deviceInfo = mDeviceInfo;
    }

    public void setNonce(String mNonce) {
        this.nonce = mNonce;
    }

    public void setPayMethod(Integer mPayMethod) {
        this.payMethod = mPayMethod;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46366, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ObjectsUtil.toStringHelper(this)
                .add("requestHead", this.requestHead)
                .add("deviceInfo", this.deviceInfo)
                .add("nonce", this.nonce)
                .add("payMethod", this.payMethod)
                .toString();
    }

    /**
     * Assigns its arguments directly, with no null checks. This has the same effect as the
     * no-argument constructor followed by setting all four values.
     */
    public PwdAuthLossSmsCodeRequestType(RequestHead requestHead, PayDeviceInformation deviceInfo, String nonce, Integer payMethod) {
        this.requestHead = requestHead;
        this.deviceInfo = deviceInfo;
        this.nonce = nonce;
        this.payMethod = payMethod;
    }
}
