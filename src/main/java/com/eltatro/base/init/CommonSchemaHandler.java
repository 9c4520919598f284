package com.eltatro.base.init;

import android.content.Context;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.route.deeplink.TPModuleRouter;
import com.eltatro.base.web.CtripH5Manager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bus.Bus;
import ctrip.foundation.schema.CtripSchemaUtil;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

public class CommonSchemaHandler implements CtripSchemaUtil.SchemaHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // ctrip.foundation.schema.CtripSchemaUtil.SchemaHandler
    public boolean openUrl(Context context, String str, String str2) {
        AppMethodBeat.i(67946);
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 6994, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(67946);
            return booleanValue;
        }
        if (StringUtil.emptyOrNull(str)) {
            AppMethodBeat.o(67946);
            return false;
        }
        Uri parse = Uri.parse(str);
        // The CRN check comes first, so a CRN URL that also starts with http goes to React Native
        // and never to the H5 page.
        if (CtripURLUtil.isCRNURL(str)) {
            if (str2 == null) {
                str2 = "";
            }
            // A null second argument is passed as an empty string. The result is true only if the
            // bus returns Boolean true; null or any other type leaves it false.
            Object callData = Bus.callData(context, "reactnative/START_CRN_CONTAINER", str, str2);
            if (callData != null && (callData instanceof Boolean)) {
                z = ((Boolean) callData).booleanValue();
            }
        } else if (str.toLowerCase().startsWith("ctrip://")) {
            z = false;
        } else if (parse == null || !str.toLowerCase().startsWith("http")) {
            if (!str.toLowerCase().startsWith("http")) {
                if (!str.toLowerCase().startsWith("/") && str.toLowerCase().startsWith("trainpalglobal")) {
                    z = new TPModuleRouter().goTo(context, str);
                }
            } else {
                CtripH5Manager.openUrl(context, str, "", true);
                z = true;
            }
        } else {
            CtripH5Manager.openUrl(context, str, "", true);
            z = true;
        }
        AppMethodBeat.o(67946);
        return z;
    }
}
