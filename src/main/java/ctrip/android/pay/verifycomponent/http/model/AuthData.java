/*
 * Holds one authentication choice as a serializable value: an Integer authType and a nested
 * AuthValue with its details. The equals, hashCode and toString methods each first call
 * PatchProxy.proxy and return its result when that result is marked isSupported. Otherwise all
 * three work over the same two fields. So equal objects get equal hashes, and the nested
 * AuthValue's own equals and hashCode decide its part.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.ObjectsUtil;

import java.io.Serializable;
import java.util.Objects;

public class AuthData implements Serializable {
    /**
     * Passed to every PatchProxy.proxy call in this class. A method runs its own body only when
     * the returned result is not marked isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    /** 授权方式 */
    public Integer authType;

    public AuthValue authValue;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46324,
                new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == null) {
            return false;
        }
        // Exact class match rather than instanceof, so an instance of a subclass never equals an
        // AuthData, even with the same field values.
        if (getClass() != o.getClass()) {
            return false;
        }
        AuthData other = (AuthData) o;
        // Objects.equals makes two null fields match. A null authValue only matches another null
        // authValue.
        return Objects.equals(this.authType, other.authType)
                && Objects.equals(this.authValue, other.authValue);
    }

    public Integer getAuthType() {
        return authType;
    }

    public AuthValue getAuthValue() {
        return authValue;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46325,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int prime = 31;
        int result = 1;
        // Null fields add 0. For example, authType 2 and authValue null give 31*1+2 = 33, then
        // 33*31+0 = 1023.
        result = prime * result + ((this.authType == null) ? 0 : this.authType.hashCode());
        result = prime * result + ((this.authValue == null) ? 0 : this.authValue.hashCode());
        return result;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setAuthValue(AuthValue authValue) {
        this.authValue = authValue;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46326,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return ObjectsUtil.toStringHelper(this).add("authType", this.authType)
                .add("authValue", this.authValue).toString();
    }
}
