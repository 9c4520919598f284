/*
 * Holds one process-wide BaseComponentConfig that init stores and getConfig hands out; init must
 * run before any getConfig call, because getConfig throws when nothing has been stored.
 */
package ctrip.business.basecomponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class BaseComponent{
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BaseComponentConfig sComponentConfig = null;

    public static BaseComponentConfig getConfig(){
        // When a Robust patch makes the proxy result supported, the method returns the patched
        // result instead of running its own body; every proxied method in these files does the
        // same.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 60692, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (BaseComponentConfig) patchProxyResult.result;
        } else if(sComponentConfig == null){
            throw new NullPointerException("config is null");
        } else{
            return sComponentConfig;
        }
    }

    public static void init(BaseComponentConfig baseComponentConfig){
        sComponentConfig = baseComponentConfig;
    }
}
