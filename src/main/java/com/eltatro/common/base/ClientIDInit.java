/*
 * Makes sure the app has a client ID. When one is already stored it only reports an action;
 * otherwise it requests a new ID on a background thread and, on success, stores it and starts the
 * follow-up requests. Control runs from sendClientID to a background Runnable, then to the
 * OnGetClientResult callbacks, then to the mobile config callback. Each of these methods first
 * checks ASMUtils.getInterface with its own key and index, and when an object comes back it hands
 * the call to accessFunc and skips its own body.
 */
package com.eltatro.common.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.UbtUtil;

import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.ClientIDManager;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class ClientIDInit {

    public static void sendClientID() {
        if (ASMUtils.getInterface("6af58f12edbeb7e8dea2a707db27a9d0", 1) != null) {
            ASMUtils.getInterface("6af58f12edbeb7e8dea2a707db27a9d0", 1).accessFunc(1, new Object[0], null);
            return;
        }
        // An ID counts as present only if it is non-empty and differs, ignoring case, from the
        // zero string checked here. If either test fails, the background request is sent.
        if (!StringUtil.emptyOrNull(ClientID.getClientID()) && !ClientID.getClientID().equalsIgnoreCase("00000000000000000000")) {
            //已经获取了ClientID，直接上报
            ServiceInfoUtil.pushActionControl("ClientIDInit", "ClientIDInit");
        } else {
            // The request is issued from a background thread, so sendClientID returns before any
            // result arrives.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("a28da31cdbf2ed21a81d842ffb2596bf", 1) != null) {
                        ASMUtils.getInterface("a28da31cdbf2ed21a81d842ffb2596bf", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    ClientIDManager.sendCreateClientID(PalApplication.getInstance().getApplicationContext(), "5086", new ClientIDManager.OnGetClientResult() {
                        // onFailed only reports and logs and never saves anything, so the stored
                        // ID stays as it was and a later sendClientID call takes the request path
                        // again.
                        @Override
                        public void onFailed() {
                            if (ASMUtils.getInterface("0d993ca1ee52a6c07f314cc465b902d5", 1) != null) {
                                ASMUtils.getInterface("0d993ca1ee52a6c07f314cc465b902d5", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ServiceInfoUtil.pushActionControl("CtripClientID", "onFailed");
                            LogUtil.d("clientId failed");
                        }

                        @Override
                        public void onSuccess(String s) {
                            if (ASMUtils.getInterface("0d993ca1ee52a6c07f314cc465b902d5", 2) != null) {
                                ASMUtils.getInterface("0d993ca1ee52a6c07f314cc465b902d5", 2).accessFunc(2, new Object[]{s}, this);
                                return;
                            }
                            // The new ID is saved through ClientID and given to UbtUtil before the
                            // AB test models and the mobile configs are requested.
                            ServiceInfoUtil.pushActionControl("CtripClientID", "onSuccess");
                            LogUtil.d("clientId success");
                            ClientID.saveClientID(s);
                            UbtUtil.setClientCode(s);
                            CtripABTestingManager.getInstance().sendGetABTestModels();
                            CtripMobileConfigManager.sendGetMobileConfigs(new CtripMobileConfigManager.CtripMobileConfigCallBack() {
                                @Override
                                public void mobileConfigCallback(boolean b) {
                                    if (ASMUtils.getInterface("a222299041061cefb4ba783891923c4a", 1) != null) {
                                        // The boolean is wrapped as a Byte, 1 for true and 0 for
                                        // false, before it is passed to accessFunc.
                                        ASMUtils.getInterface("a222299041061cefb4ba783891923c4a", 1).accessFunc(1, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this);
                                        return;
                                    }
                                }
                            });
                        }
                    }, false);

                }
            });

        }
    }
}
