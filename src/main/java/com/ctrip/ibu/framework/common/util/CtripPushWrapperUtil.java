/*
 * Registers or unregisters this device for push through PushRegisterManager.updateRegistration,
 * passing the app id, user id, client id and device id from the shared app and foundation config.
 * Registration runs only for a logged-in account, while unregistration always runs.
 */
package com.ctrip.ibu.framework.common.util;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.service.push.PushRegisterManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.config.AppInfoConfig;

public class CtripPushWrapperUtil {

    public static void registerPush(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14319, new Class[0]).isSupported) {
            return;
        }
        if(AccountManager.get().isLogin()){
            // The only difference from the call in unRegisterPush is the true flag; the last
            // argument is null in both.
            PushRegisterManager.updateRegistration(FoundationContextHolder.context,
                    AppInfoConfig.getAppId(), AppInfoConfig.getUserId(), FoundationFacade.getConfig().getClientId(),
                    FoundationFacade.getConfig().getDeviceId(), true, null);
        }

    }

    public static void unRegisterPush(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14320, new Class[0]).isSupported) {
            return;
        }
        PushRegisterManager.updateRegistration(FoundationContextHolder.context,
                AppInfoConfig.getAppId(), AppInfoConfig.getUserId(),
                FoundationFacade.getConfig().getClientId(),
                FoundationFacade.getConfig().getDeviceId(), false, null);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
