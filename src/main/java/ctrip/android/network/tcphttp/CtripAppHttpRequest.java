/*
 * Serializable business bean that carries a single string body, which is required and has a
 * dynamic length. The constructor fixes realServiceCode. The body doubles as the cache key, so
 * requests with equal bodies share cache entries.
 */
package ctrip.android.network.tcphttp;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.foundation.util.LogUtil;

@SuppressWarnings("serial")
public class CtripAppHttpRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, type = SerializeType.Dynamic10, require = true, length = 0, serverType = "String")
    public String body = "";

    public CtripAppHttpRequest() {
        this.realServiceCode = "95000000";
    }

    @Override
    public String cacheKey() {
        return this.body;
    }

    /**
     * Object.clone makes a shallow copy, and body is shared because strings are immutable. A
     * failure is logged and null is returned.
     */
    public CtripAppHttpRequest clone() {
        CtripAppHttpRequest clone = null;
        try {
            clone = (CtripAppHttpRequest) super.clone();
        }catch (Exception ex) {
            LogUtil.d("Exception", ex);
        }
        return clone;
    }

}
