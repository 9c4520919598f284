/*
 * Request model with eleven settable values plus the inherited requestHead: a version string,
 * platform and type codes, scene, payPwd, component token, fingerprint type and subtype, touch-pay
 * priority, an open-touch-pay scene value and a token. It has no constructor taking values, so
 * callers fill it through the setters. equals, hashCode and toString each cover the same twelve
 * values, so requests built from equal inputs compare equal and hash alike. Each of those three
 * overrides first routes through PatchProxy and returns the proxy's result when it is marked
 * supported.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;
import ctrip.android.pay.base.http.model.RequestHead;
import ctrip.android.pay.base.util.ObjectsUtil;

import java.util.Objects;

public class NewFingerPrintOperationRequestType extends PayHttpBaseRequest {
    /**
     * Redirect argument shared by every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    private String componentToken;
    private String fingerSubType;
    private String fingerprintType;
    private String openTouchPaySence;
    private String payPwd;
    /**
     * plat and type are boxed Integers, so they stay null until set; equals treats null as
     * matching only null, and hashCode counts it as 0.
     */
    private Integer plat;
    private String scene;

    private String token;

    private String touchPayPriority;
    private Integer type;

    private String ver;

    @Override
    public boolean equals(Object obj) {
        // When PatchProxy reports the call as supported, its boxed result is unboxed and returned,
        // and none of the field comparisons run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
            46355, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        NewFingerPrintOperationRequestType other = (NewFingerPrintOperationRequestType) obj;
        // The && chain stops at the first differing field, so the order of comparisons affects
        // only how much work is done, not the result.
        return Objects.equals(this.requestHead, other.requestHead)
                && Objects.equals(this.ver, other.ver)
                && Objects.equals(this.plat, other.plat)
                && Objects.equals(this.scene, other.scene)
                && Objects.equals(this.type, other.type)
                && Objects.equals(this.payPwd, other.payPwd)
                && Objects.equals(this.componentToken, other.componentToken)
                && Objects.equals(this.fingerprintType, other.fingerprintType)
                && Objects.equals(this.fingerSubType, other.fingerSubType)
                && Objects.equals(this.touchPayPriority, other.touchPayPriority)
                && Objects.equals(this.openTouchPaySence, other.openTouchPaySence)
                && Objects.equals(this.token, other.token);
    }

    public String getComponentToken() {
        return this.componentToken;
    }

    public String getFingerSubType() {
        return this.fingerSubType;
    }

    public String getFingerprintType() {
        return this.fingerprintType;
    }

    public String getOpenTouchPaySence() {
        return this.openTouchPaySence;
    }

    public String getPayPwd() {
        return this.payPwd;
    }

    public Integer getPlat() {
        return this.plat;
    }

    public String getScene() {
        return this.scene;
    }

    public String getToken() {
        return this.token;
    }

    public String getTouchPayPriority() {
        return this.touchPayPriority;
    }

    public Integer getType() {
        return type;
    }

    public String getVer() {
        return this.ver;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46356, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Fields are folded in a different order from equals, with token third here, but the set
        // is the same twelve values, so equal objects still hash alike. Each step multiplies by 31
        // and adds the field's hash, or 0 for null. With twelve steps the int product wraps
        // around, which Java defines as two's-complement overflow rather than an error.
        return (((((((((((31 + ((requestHead == null) ? 0 : requestHead.hashCode())) * 31
                + ((ver == null) ? 0 : ver.hashCode())) * 31
                + ((token == null) ? 0 : token.hashCode())) * 31
                + ((plat == null) ? 0 : plat.hashCode())) * 31
                + ((scene == null) ? 0 : scene.hashCode())) * 31
                + ((type == null) ? 0 : type.hashCode())) * 31
                + ((payPwd == null) ? 0 : payPwd.hashCode())) * 31
                + ((componentToken == null) ? 0 : componentToken.hashCode())) * 31
                + ((fingerprintType == null) ? 0 : fingerprintType.hashCode())) * 31
                + ((fingerSubType == null) ? 0 : fingerSubType.hashCode())) * 31
                + ((touchPayPriority == null) ? 0 : touchPayPriority.hashCode())) * 31
                + ((openTouchPaySence == null) ? 0 : openTouchPaySence.hashCode());
    }

    public void setComponentToken(String mComponentToken) {
        this.componentToken = mComponentToken;
    }

    public void setFingerSubType(String mFingerSubType) {
        this.fingerSubType = mFingerSubType;
    }

    public void setFingerprintType(String mFingerprintType) {
        this.fingerprintType = mFingerprintType;
    }

    public void setOpenTouchPaySence(String mOpenTouchPaySence) {
        this.openTouchPaySence = mOpenTouchPaySence;
    }

    public void setPayPwd(String mPayPwd) {
        this.payPwd = mPayPwd;
    }

    public void setPlat(Integer mPlat) {
        this.plat = mPlat;
    }

    public void setScene(String mScene) {
        this.scene = mScene;
    }

    public void setToken(String mToken) {
        this.token = mToken;
    }

    public void setTouchPayPriority(String mTouchPayPriority) {
        this.touchPayPriority = mTouchPayPriority;
    }

    /**
     * Despite the parameter name, this sets the same type field that equals, hashCode and toString
     * read.
     */
    public void setType(Integer pwdType) {
        this.type = pwdType;
    }

    public void setVer(String mVer) {
        this.ver = mVer;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46357, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Labels the inherited requestHead as "head" and lists the values in the same order that
        // hashCode folds them.
        return ObjectsUtil.toStringHelper(this)
                .add("head", this.requestHead)
                .add("ver", this.ver)
                .add("token", this.token)
                .add("plat", this.plat)
                .add("scene", this.scene)
                .add("type", this.type)
                .add("payPwd", this.payPwd)
                .add("componentToken", this.componentToken)
                .add("fingerprintType", this.fingerprintType)
                .add("fingerSubType", this.fingerSubType)
                .add("touchPayPriority", this.touchPayPriority)
                .add("openTouchPaySence", this.openTouchPaySence)
                .toString();
    }
}
