/*
 * Decides whether slide-to-go-back can be used by requiring both the mobile config switch from
 * FlightMCDManager and SlideBackUtil's own check; the && short-circuit means SlideBackUtil is not
 * consulted while the config switch is off.
 */
package com.ctrip.ibu.flight.tools.manager;

import com.ctrip.ibu.flight.widget.slideback.SlideBackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightSlideBackManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isSlideBackCanUse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4563, new Class[0]);
        if (result.isSupported)
            return (Boolean) result.result;

        return FlightMCDManager.getIsUseSlideBack() && SlideBackUtil.isSlideBackCanUse();
    }

}
