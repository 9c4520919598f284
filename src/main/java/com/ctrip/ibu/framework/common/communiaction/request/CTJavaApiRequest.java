/*
 * Request to a Java API endpoint whose URI comes from IBUJavaApiManager for a service code and API
 * name; the stored service code also supplies the API key through the same manager.
 */
package com.ctrip.ibu.framework.common.communiaction.request;

import com.ctrip.ibu.framework.common.communiaction.config.javaapi.IBUJavaApiManager;
import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public abstract class CTJavaApiRequest<T extends ResponseBean> extends CTRequest<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String mServiceCode;

    public CTJavaApiRequest(String serviceCode, String apiName) {
        super(IBUJavaApiManager.getUri(serviceCode, apiName), apiName);
        this.mServiceCode = serviceCode;
    }

    @Override
    public String getApiKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13121, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return IBUJavaApiManager.getApiKey(mServiceCode);
    }

    /**
     * Returned as stored, so the URL pattern lookup in BaseRequest.getServiceCode is bypassed.
     */
    @Override
    public String getServiceCode() {
        return mServiceCode;
    }
}
