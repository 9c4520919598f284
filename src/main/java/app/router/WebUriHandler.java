/*
 * Handles a URI request by launching its url through UrlRouter2 and returning whether that launch
 * succeeded, unless a patch checked through PatchProxy supplies the answer instead.
 */
package app.router;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.CtripUriHandler;

public class WebUriHandler extends CtripUriHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleUri(@NonNull CTUriRequest request) {
        AppMethodBeat.i(4619);
        // Passes this because handleUri is an instance method; a supported patch result is unboxed
        // from Boolean as the answer.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 23850,
                new Class[]{CTUriRequest.class});
        if (result.isSupported) {
            boolean handled = (Boolean) result.result;
            AppMethodBeat.o(4619);
            return handled;
        }

        // open the requested url through the router; a url that it can't resolve or open is not handled
        boolean handled;
        try {
            // Launches from the global context in FoundationContextHolder rather than from
            // anything carried by the request, and uses launch()'s boolean as the answer.
            handled = UrlRouter2.newBuilder(FoundationContextHolder.getContext())
                    .setPage(request.getUrl())
                    .launch();
        } catch (Exception e) {
            handled = false;
        }

        AppMethodBeat.o(4619);
        return handled;
    }
}
