/*
 * Request model pairing the inherited requestHead with a PayDeviceInformation and a nonce string.
 * It can be built in one step through the three-argument constructor, or created empty and filled
 * through setters. The constructor assigns its arguments directly, with no null checks. equals,
 * hashCode and toString cover exactly those three values, and each first defers to PatchProxy,
 * returning the proxy's result when it reports the call as supported.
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

public class PwdAuthForgotPwdRequestType extends PayHttpBaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public PayDeviceInformation deviceInfo;

    public String nonce;


    public PwdAuthForgotPwdRequestType(RequestHead requestHead, PayDeviceInformation deviceInfo, String nonce) {
        this.requestHead = requestHead;
        this.deviceInfo = deviceInfo;
        this.nonce = nonce;
    }

    /**
     * Leaves requestHead, deviceInfo and nonce null until they are set.
     */
    public PwdAuthForgotPwdRequestType() {
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
            46358, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so a subclass instance is never equal.
        if (getClass() != obj.getClass())
            return false;
        PwdAuthForgotPwdRequestType other = (PwdAuthForgotPwdRequestType) obj;
        return Objects.equals(this.requestHead, other.requestHead)
                && Objects.equals(this.deviceInfo, other.deviceInfo)
                && Objects.equals(this.nonce, other.nonce);
    }

    public PayDeviceInformation getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getNonce() {
        return this.nonce;
    }

    /**
     * Overrides only to return the inherited field; this getter and setRequestHead read and write
     * the same requestHead that equals and hashCode use.
     */
    @Override
    public RequestHead getRequestHead() {
        return this.requestHead;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46359, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // With all three values null this gives (31 * 31) * 31 = 29791. A non-null field adds its
        // hash multiplied by the remaining powers of 31.
        return ((((31 + ((requestHead == null) ? 0 : requestHead.hashCode())) * 31)
                + ((deviceInfo == null) ? 0 : deviceInfo.hashCode())) * 31)
                + ((nonce == null) ? 0 : nonce.hashCode());
    }

    public void setDeviceInfo(PayDeviceInformation mDeviceInfo) {
        this.deviceInfo = mDeviceInfo;
    }

    public void setNonce(String mNonce) {
        this.nonce = mNonce;
    }

    @Override
    public void setRequestHead(RequestHead mHead) {
        this.requestHead = mHead;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46360, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ObjectsUtil.toStringHelper(this)
                .add("requestHead", this.requestHead)
                .add("deviceInfo", this.deviceInfo)
                .add("nonce", this.nonce)
                .toString();
    }

}
