/*
 * Cross-module callee registered under the name "flight" that answers synchronous capability
 * calls. call() picks a handler from the capability string: two handlers copy a Boolean from the
 * params map into FlightStoreManager, one opens the flight status home screen from a supplied
 * Context, one returns a new hybrid plugin, and one does nothing. Empty or unknown capabilities
 * yield null. Most methods first ask PatchProxy whether a patch replaces them and, if so, return
 * the patched result instead of running their own body.
 */
package com.ctrip.ibu.flight.common;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.flight.tools.manager.FlightStatusRouterManager;
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager;
import com.ctrip.ibu.framework.cmpc.CMPCCallBack;
import com.ctrip.ibu.framework.cmpc.ICallee;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.view.h5v2.plugin.H5Plugin;

import java.util.Map;

public class FlightCallee implements ICallee {
    /**
     * Patch hook read by PatchProxy.proxy; when the returned result reports isSupported, the
     * calling method returns result.result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getModuleName() {
        // Name returned to the framework to identify this callee.
        return "flight";
    }

    @Override
    public void callAsync(String serviceCapability, Map<String, Object> paramsMap, CMPCCallBack callBack) {

    }

    @Override
    public Object call(String serviceCapability, Map<String, Object> paramsMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceCapability, paramsMap}, this, changeQuickRedirect, false, 1970, new Class[]{String.class, Map.class});
        if (result.isSupported) {
            return result.result;
        }
        // A null or empty capability returns null early, the same value an unmatched name gets at
        // the end.
        if (TextUtils.isEmpty(serviceCapability)) {
            return null;
        }

        // Matching ignores case, so "gotoflightstatus" selects the same handler as
        // "GotoFlightStatus". The return type depends on the branch: the first four give a Boolean
        // and the last gives an H5Plugin.
        if ("SetKeyMyBookingPayTip".equalsIgnoreCase(serviceCapability)) {
            return doSetKeyMyBookingPayTip(paramsMap);
        } else if ("SetKeyMyBookingResubmitTip".equalsIgnoreCase(serviceCapability)) {
            return doSetKeyMyBookingResubmitTip(paramsMap);
        } else if ("GotoFlightStatus".equalsIgnoreCase(serviceCapability)) {
            return doGotoFlightStatus(paramsMap);
        } else if ("ClearHotCitiesData".equalsIgnoreCase(serviceCapability)) {
            return doClearHotCitiesData();
        } else if ("GetFlightHybridPluginV2".equalsIgnoreCase(serviceCapability)) {
            return getFlightHybridPluginV2();
        }
        return null;
    }

    // No-op; always reports success.
    private boolean doClearHotCitiesData() {
        return true;
    }

    private boolean doSetKeyMyBookingPayTip(Map<String, Object> paramsMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramsMap}, this, changeQuickRedirect, false, 1971, new Class[]{Map.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null map returns false and leaves the store untouched.
        if (paramsMap == null) {
            return false;
        }

        // Defaults to false, so a missing key, or a key mapped to null, stores false rather than
        // keeping the old flag. A value that is not a Boolean fails the cast with
        // ClassCastException.
        Boolean isShowedPayTip = false;
        if (paramsMap.get("SetKeyMyBookingPayTip") != null) {
            isShowedPayTip = (Boolean) paramsMap.get("SetKeyMyBookingPayTip");
        }

        FlightStoreManager.instance().setMybookingPayTipShowed(isShowedPayTip);
        return true;
    }

    private boolean doSetKeyMyBookingResubmitTip(Map<String, Object> paramsMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramsMap}, this, changeQuickRedirect, false, 1972, new Class[]{Map.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (paramsMap == null) {
            return false;
        }

        // Follows the same rules as the pay-tip handler: an absent or null value stores false, and
        // any other value must be a Boolean.
        Boolean isShowedResubmitTip = false;
        if (paramsMap.get("SetKeyMyBookingResubmitTip") != null) {
            isShowedResubmitTip = (Boolean) paramsMap.get("SetKeyMyBookingResubmitTip");
        }

        FlightStoreManager.instance().setKeyMybookingResubmitTip(isShowedResubmitTip);
        return true;
    }

    private boolean doGotoFlightStatus(Map<String, Object> paramsMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramsMap}, this, changeQuickRedirect, false, 1973, new Class[]{Map.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (paramsMap == null) {
            return false;
        }

        // Returns true only when a Context is supplied under the key "Context"; the home screen is
        // then opened with null as its second argument.
        if (paramsMap.get("Context") != null) {
            Context context = (Context) paramsMap.get("Context");
            FlightStatusRouterManager.openFlightStatusHome(context, null);
            return true;
        }

        return false;
    }

    private H5Plugin getFlightHybridPluginV2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1974, new Class[0]);
        if (result.isSupported) {
            return (H5Plugin) result.result;
        }
        // Creates a new plugin instance on every call; nothing is cached.
        return new H5FlightPluginV2();
    }
}
