/*
 * Asks the server for a client ID only when the stored one is empty or null, or matches the zero
 * string in the check. The request runs on a background thread. On success the new ID is saved,
 * given to the analytics layer, and followed by fresh AB-test and mobile-config requests. On
 * failure, and when an ID already exists, the outcome is only recorded through ServiceInfoUtil.
 */
package com.eltatro.base.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import ctrip.foundation.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.ClientIDManager;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class ClientIDInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns right away; any network work happens on a background thread, so callers on the main
     * thread are not blocked.
     */
    public static void sendClientID() {
        AppMethodBeat.i(67945);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6990, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(67945);
            return;
        }
        // An empty or null ID and the zero string (compared ignoring case) both count as missing.
        // Any other stored value is kept as it is.
        if (StringUtil.emptyOrNull(ClientID.getClientID()) || ClientID.getClientID().equalsIgnoreCase("00000000000000000000")) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    AppMethodBeat.i(67944);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6991, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(67944);
                        return;
                    }
                    // The application context comes from PalApplication.getInstance(), so that
                    // instance must be set before the background task runs.
                    ClientIDManager.sendCreateClientID(PalApplication.getInstance().getApplicationContext(), "5086", new ClientIDManager.OnGetClientResult() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // ctrip.android.service.clientinfo.ClientIDManager.OnGetClientResult
                        public void onFailed() {
                            AppMethodBeat.i(67942);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6992, new Class[0], Void.TYPE).isSupported) {
                                AppMethodBeat.o(67942);
                                return;
                            }
                            // Failure is only recorded and logged. Nothing is saved, so the next
                            // call to sendClientID still finds no ID and sends the request again.
                            ServiceInfoUtil.pushActionControl("CtripClientID", "onFailed");
                            LogUtil.d("clientId failed");
                            AppMethodBeat.o(67942);
                        }

                        @Override // ctrip.android.service.clientinfo.ClientIDManager.OnGetClientResult
                        public void onSuccess(String str) {
                            AppMethodBeat.i(67943);
                            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6993, new Class[]{String.class}, Void.TYPE).isSupported) {
                                AppMethodBeat.o(67943);
                                return;
                            }
                            ServiceInfoUtil.pushActionControl("CtripClientID", "onSuccess");
                            LogUtil.d("clientId success");
                            // The ID is saved before the analytics code, AB-test and mobile-config
                            // calls, so any of them that reads ClientID gets the new value.
                            ClientID.saveClientID(str);
                            UbtUtil.setClientCode(str);
                            CtripABTestingManager.getInstance().sendGetABTestModels();
                            // The config callback is empty, so whether the fetch succeeded has no
                            // effect here.
                            CtripMobileConfigManager.sendGetMobileConfigs(new CtripMobileConfigManager.CtripMobileConfigCallBack() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // ctrip.android.service.mobileconfig.CtripMobileConfigManager.CtripMobileConfigCallBack
                                public void mobileConfigCallback(boolean z) {
                                }
                            });
                            AppMethodBeat.o(67943);
                        }
                    }, false);
                    AppMethodBeat.o(67944);
                }
            });
            AppMethodBeat.o(67945);
        } else {
            // An ID already exists, so no request is sent and only the action is recorded.
            ServiceInfoUtil.pushActionControl("ClientIDInit", "ClientIDInit");
            AppMethodBeat.o(67945);
        }
    }
}
