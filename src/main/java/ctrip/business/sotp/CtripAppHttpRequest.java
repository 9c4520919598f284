/*
 * Request bean with one serialized string field, body; its constructor fixes the service code to
 * 95000000, and clone() returns a shallow copy made by clone_2().
 */
package ctrip.business.sotp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.foundation.util.LogUtil;

public class CtripAppHttpRequest extends CtripBusinessBean implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only required serialized field, at index 0; it starts as an empty string, not null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic10)
    public String body = "";

    public CtripAppHttpRequest() {
        // With a non-JSON encoding, CtripBusiness.execCommand sends this exact code to
        // ServiceRouter, and formatServiceCode maps it to "80_95000000", which is Common.
        this.realServiceCode = "95000000";
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // When an installed Robust patch reports isSupported, its result is returned instead of
        // calling clone_2().
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64151, new Class[0]);
        return proxyResult.isSupported ? proxyResult.result : clone_2();
    }

    public CtripAppHttpRequest clone_2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64150, new Class[0]);
        if (proxyResult.isSupported) {
            return (CtripAppHttpRequest) proxyResult.result;
        }
        CtripAppHttpRequest ctripAppHttpRequest = null;
        try {
            // Object.clone copies fields one by one, so the copy shares the same body string; if
            // it throws, the exception is logged and null is returned.
            ctripAppHttpRequest = (CtripAppHttpRequest) super.clone();
            return ctripAppHttpRequest;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return ctripAppHttpRequest;
        }
    }
}
