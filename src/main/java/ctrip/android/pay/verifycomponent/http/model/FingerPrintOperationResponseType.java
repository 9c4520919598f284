/*
 * Response body for a fingerprint operation call. It extends PayHttpBaseAdapterResponse with a key
 * guid, a public key and a device guid, all plain Strings stored without checks. The equals,
 * hashCode and toString methods defer to PatchProxy.proxy first. Otherwise they include the
 * inherited head, so responses with the same three strings but different heads are unequal.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse;
import ctrip.android.pay.base.util.ObjectsUtil;

import java.util.Objects;

public class FingerPrintOperationResponseType extends PayHttpBaseAdapterResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at 1 so serialized responses remain readable while the value is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public and set only by direct assignment or setKeyGuid. The value is taken as is, with null
     * allowed.
     */
    public String keyGuid;

    /** 公钥 */
    public String publicKey;

    /** 设备guid */
    public String deviceGuid;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46339,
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
        FingerPrintOperationResponseType other = (FingerPrintOperationResponseType) o;
        // head is inherited from PayHttpBaseAdapterResponse and compared with its own equals.
        // Because of the getClass check above, an instance of a subclass never equals this type.
        return Objects.equals(this.head, other.head)
                && Objects.equals(this.keyGuid, other.keyGuid)
                && Objects.equals(this.deviceGuid, other.deviceGuid)
                && Objects.equals(this.publicKey, other.publicKey);
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public String getKeyGuid() {
        return keyGuid;
    }

    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46340,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Example with head and all three strings null: 31, 961, 29791, then 923521 (31 to the
        // fourth power). Any non-null field adds its hash at its own step before the next
        // multiplication.
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.head == null) ? 0 : this.head.hashCode());
        result = prime * result + ((this.keyGuid == null) ? 0 : this.keyGuid.hashCode());
        result = prime * result + ((this.publicKey == null) ? 0 : this.publicKey.hashCode());
        result = prime * result + ((this.deviceGuid == null) ? 0 : this.deviceGuid.hashCode());
        return result;
    }

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public void setKeyGuid(String keyGuid) {
        this.keyGuid = keyGuid;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46341,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prints the inherited head followed by keyGuid, publicKey and deviceGuid, each as a name
        // and value pair from ObjectsUtil.toStringHelper.
        return ObjectsUtil.toStringHelper(this)
                .add("head", this.head)
                .add("keyGuid", this.keyGuid)
                .add("publicKey", this.publicKey)
                .add("deviceGuid", this.deviceGuid)
                .toString();
    }
}
