/*
 * Response model holding only the inherited head and a degradeVerifyData string. It is built
 * either empty and then filled by setDegradeVerifyData, or through the two-argument constructor.
 * equals, hashCode and toString use just those two values, each after first deferring to
 * PatchProxy and returning the proxy's result when the call is marked supported.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.http.model.PayHttpBaseResponse;
import ctrip.android.pay.base.http.model.ResponseHead;
import ctrip.android.pay.base.util.ObjectsUtil;

import java.util.Objects;

public class PwdAuthLossSmsCodeResponseType extends PayHttpBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public String degradeVerifyData;

    public PwdAuthLossSmsCodeResponseType() {
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
            46367, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == null)
            return false;
        // An exact class match is required, so subclasses never compare equal.
        if (getClass() != obj.getClass())
            return false;
        PwdAuthLossSmsCodeResponseType other = (PwdAuthLossSmsCodeResponseType) obj;
        return Objects.equals(this.head, other.head)
                && Objects.equals(this.degradeVerifyData, other.degradeVerifyData);
    }

    public String getDegradeVerifyData() {
        return this.degradeVerifyData;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46368, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // A two-step fold, (31 + hash(head)) * 31 + hash(degradeVerifyData), with null counted as
        // 0, so an empty instance hashes to 961.
        return ((31 + ((head == null) ? 0 : head.hashCode())) * 31)
                + ((degradeVerifyData == null) ? 0 : degradeVerifyData.hashCode());
    }

    public void setDegradeVerifyData(String mDegradeVerifyData) {
        this.degradeVerifyData = mDegradeVerifyData;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46369, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ObjectsUtil.toStringHelper(this)
                .add("head", this.head)
                .add("degradeVerifyData", this.degradeVerifyData)
                .toString();
    }

    /**
     * Assigns the inherited head and degradeVerifyData directly, without null checks.
     */
    public PwdAuthLossSmsCodeResponseType(ResponseHead head, String degradeVerifyData) {
        this.head = head;
        this.degradeVerifyData = degradeVerifyData;
    }
}
