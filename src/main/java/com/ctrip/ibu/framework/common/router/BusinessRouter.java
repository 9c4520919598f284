/*
 * Routes module page requests. Only the page name "systembrowser" is handled: a "url" string is
 * read from the params bundle and sent in an ACTION_VIEW intent to whichever installed app handles
 * it. Any other name returns a failed RouterResult that carries a page-name error.
 */
package com.ctrip.ibu.framework.common.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ctrip.ibu.framework.router.IModuleRouter;
import com.ctrip.ibu.framework.router.RouterResult;
import com.ctrip.ibu.framework.router.error.RouterPageNameError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BusinessRouter implements IModuleRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing when the bundle has no "url" string or the context is null. The URL is parsed
     * exactly as given.
     */
    private void openSystemBrowser(Context context, Bundle params) {
        if (PatchProxy.proxy(new Object[]{context, params}, this, changeQuickRedirect, false, 14117, new Class[]{Context.class, Bundle.class}).isSupported) {
            return;
        }
        String url = params.getString("url");
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (context != null) context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public RouterResult goTo(Context context, String pageName, Bundle params) {
        // When the patch proxy reports the call as supported, its result is returned and the body
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, pageName, params}, this, changeQuickRedirect, false, 14116, new Class[]{Context.class, String.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        String SYSPageName = "systembrowser";
        // The match ignores case, so "SystemBrowser" also lands here. Success is reported as soon
        // as the name matches, whether or not a URL was found and an activity was started.
        if (SYSPageName.equalsIgnoreCase(pageName)) {
            openSystemBrowser(context, params);
            return new RouterResult(true);
        } else {
            return new RouterResult(false, new RouterPageNameError(pageName));
        }
    }
}
