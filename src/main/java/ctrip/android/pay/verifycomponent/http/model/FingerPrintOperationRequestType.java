/*
 * Request body for a fingerprint operation call. It extends PayHttpBaseRequest and adds an Integer
 * operation type, a token with its source token and source, a fingerprint type, an encrypted
 * message, a nonce and a password-verify token. It can be filled field by field or through the
 * nine-argument constructor, which also sets the inherited requestHead. The equals, hashCode and
 * toString methods defer to PatchProxy.proxy first. Otherwise they cover requestHead plus all
 * eight own fields, so two requests differing only in their head are unequal.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;
import ctrip.android.pay.base.http.model.RequestHead;
import ctrip.android.pay.base.util.ObjectsUtil;

import java.util.Objects;

public class FingerPrintOperationRequestType extends PayHttpBaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held at 1 so serialized requests stay compatible while it is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /** 操作类型 */
    public Integer operateType;

    /** token */
    public String token;

    /** 来源token */
    public String sourceToken;

    /** 来源 */
    public String source;

    /**
     * Integer rather than int, so an unset fingerprint type stays null and is hashed as 0.
     */
    public Integer fingerPrintType;

    /** 加密报文 */
    public String secretData;

    public String nonce;

    /** 密码校验token */
    public String pwdVerifyToken;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46336,
                new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        FingerPrintOperationRequestType other = (FingerPrintOperationRequestType) o;
        // requestHead is inherited from PayHttpBaseRequest and compared through its own equals.
        // The remaining checks use Objects.equals, so null matches only null.
        return Objects.equals(this.requestHead, other.requestHead)
                && Objects.equals(this.operateType, other.operateType)
                && Objects.equals(this.token, other.token)
                && Objects.equals(this.sourceToken, other.sourceToken)
                && Objects.equals(this.source, other.source)
                && Objects.equals(this.fingerPrintType, other.fingerPrintType)
                && Objects.equals(this.secretData, other.secretData)
                && Objects.equals(this.pwdVerifyToken, other.pwdVerifyToken)
                && Objects.equals(this.nonce, other.nonce);
    }

    public Integer getFingerPrintType() {
        return fingerPrintType;
    }

    public String getNonce() {
        return nonce;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public String getPwdVerifyToken() {
        return pwdVerifyToken;
    }

    public String getSecretData() {
        return secretData;
    }

    public String getSource() {
        return source;
    }

    public String getSourceToken() {
        return sourceToken;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46337,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Folds requestHead first, then the eight own fields in declaration order. This order
        // differs from the one in equals, but order only changes the hash value, not which objects
        // are equal. Requests equal under equals therefore always hash alike.
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.requestHead == null) ? 0 : this.requestHead.hashCode());
        result = prime * result + ((this.operateType == null) ? 0 : this.operateType.hashCode());
        result = prime * result + ((this.token == null) ? 0 : this.token.hashCode());
        result = prime * result + ((this.sourceToken == null) ? 0 : this.sourceToken.hashCode());
        result = prime * result + ((this.source == null) ? 0 : this.source.hashCode());
        result = prime * result + ((this.fingerPrintType == null) ? 0 : this.fingerPrintType.hashCode());
        result = prime * result + ((this.secretData == null) ? 0 : this.secretData.hashCode());
        result = prime * result + ((this.nonce == null) ? 0 : this.nonce.hashCode());
        result = prime * result + ((this.pwdVerifyToken == null) ? 0 : this.pwdVerifyToken.hashCode());
        return result;
    }

    public void setFingerPrintType(Integer fingerPrintType) {
        this.fingerPrintType = fingerPrintType;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public void setPwdVerifyToken(String pwdVerifyToken) {
        this.pwdVerifyToken = pwdVerifyToken;
    }

    public void setSecretData(String secretData) {
        this.secretData = secretData;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceToken(String sourceToken) {
        this.sourceToken = sourceToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46338,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The inherited requestHead is labelled head in the output. Every own field, including
        // secretData, nonce and the tokens, is added to the text.
        return ObjectsUtil.toStringHelper(this)
                .add("head", this.requestHead)
                .add("operateType", this.operateType)
                .add("token", this.token)
                .add("sourceToken", this.sourceToken)
                .add("source", this.source)
                .add("fingerPrintType", this.fingerPrintType)
                .add("secretData", this.secretData)
                .add("nonce", this.nonce)
                .add("pwdVerifyToken", this.pwdVerifyToken)
                .toString();
    }

    /**
     * Leaves all eight own fields null for later assignment through setters or direct writes.
     */
    public FingerPrintOperationRequestType() {
    }

    /**
     * Parameter order differs from field order: pwdVerifyToken comes sixth, ahead of
     * fingerPrintType, nonce and secretData. Callers must follow this list, because swapping any
     * of the String arguments, such as nonce and secretData, still compiles.
     */
    public FingerPrintOperationRequestType(RequestHead head, Integer operateType, String token, String sourceToken,
            String source, String pwdVerifyToken, Integer fingerPrintType, String nonce, String secretData) {
        // Sets the inherited field directly, so the head that equals and hashCode see is exactly
        // the one passed in.
        this.requestHead = head;
        this.operateType = operateType;
        this.token = token;
        this.sourceToken = sourceToken;
        this.source = source;
        this.fingerPrintType = fingerPrintType;
        this.secretData = secretData;
        this.nonce = nonce;
        this.pwdVerifyToken = pwdVerifyToken;
    }
}
