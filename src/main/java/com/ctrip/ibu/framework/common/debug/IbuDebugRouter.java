/*
 * Handles debug deep links through ISchemeRouter. URLs with the ctrip-ubt scheme, in any letter
 * case, are passed whole to UBTMobileAgent. URLs in the network module switch BaseStoreManager's
 * TCP-disable flag according to the page. Any other URL returns a failed RouterResult carrying a
 * RouterPageNameError built from the original URI. Each method first asks PatchProxy and returns
 * early when it reports support.
 */
package com.ctrip.ibu.framework.common.debug;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.ctrip.ibu.framework.common.storage.BaseStoreManager;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.ISchemeRouter;
import com.ctrip.ibu.framework.router.IbuUrl;
import com.ctrip.ibu.framework.router.RouterResult;
import com.ctrip.ibu.framework.router.error.RouterPageNameError;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuDebugRouter implements ISchemeRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private void networkProcess(Context context, String page, Bundle params) {
        if (PatchProxy.proxy(new Object[]{context, page, params}, this, changeQuickRedirect, false, 13402, new Class[]{Context.class, String.class, Bundle.class}).isSupported) {
            return;
        }
        // Pages are matched ignoring case; the params bundle is not read, and any other page does
        // nothing.
        if ("opendebug".equalsIgnoreCase(page)) {
            Toast.makeText(context, "Network open debug!", Toast.LENGTH_LONG).show();
            BaseStoreManager.get().setTcpDisable(true);
        } else if ("closedebug".equalsIgnoreCase(page)) {
            Toast.makeText(context, "Network close debug!", Toast.LENGTH_LONG).show();
            BaseStoreManager.get().setTcpDisable(false);
        }
    }

    @Override
    public RouterResult openURL(Context context, IbuUrl ibuUrl, IRouterCallBack callBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, ibuUrl, callBack}, this, changeQuickRedirect, false, 13401, new Class[]{Context.class, IbuUrl.class, IRouterCallBack.class});
        if (proxy.isSupported) {
            return (RouterResult) proxy.result;
        }
        CTLog.d("ibu.debug.router", String.format("scheme:%s, module:%s, page:%s, params:%s", ibuUrl.getScheme(), ibuUrl.getModule(), ibuUrl.getPage(), ibuUrl.getParams()));
        // The scheme is checked before the module, so a ctrip-ubt URL in the network module goes
        // to UBT.
        if ("ctrip-ubt".equals(ibuUrl.getScheme().toLowerCase())) {
            UBTMobileAgent.getInstance().processURL(ibuUrl.getOriginalUri().toString());
            return new RouterResult(true);
        } else if ("network".equals(ibuUrl.getModule())) {
            networkProcess(context, ibuUrl.getPage(), ibuUrl.getParams());
            // Reports success even when the page matched neither case; for example, a network URL
            // with page "foo" returns true and changes nothing.
            return new RouterResult(true);
        } else {
            return new RouterResult(false, new RouterPageNameError(ibuUrl.getOriginalUri().toString()));
        }
    }
}
