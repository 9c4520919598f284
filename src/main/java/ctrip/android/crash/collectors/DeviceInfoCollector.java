/*
 * Builds one flat fastjson JSONObject describing the device, app and user, for crash and heartbeat
 * reporting. collector reads fixed keys from Build, the Context, DeviceUtil, NetworkStateUtil and
 * the CrashContextProvider. Several steps sit in their own try blocks, so a failure there drops
 * only that step's keys. The provider's extra map is merged last. formatMemorySize turns byte
 * counts into the readable sizes used for the storage and memory entries, and both methods first
 * let PatchProxy supply a replacement result through the static changeQuickRedirect field.
 */
package ctrip.android.crash.collectors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.crash.CrashContextProvider;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.TimeZone;

public class DeviceInfoCollector {
    /**
     * Static hook read by PatchProxy.proxy in each method; when the returned result isSupported,
     * that result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Needs a non-null context and contextWrapper for the fixed fields; values that throw inside a
     * guarded block are left out rather than stored as null.
     */
    public static JSONObject collector(Context context, CrashContextProvider contextWrapper) {
        AppMethodBeat.i(86694);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, contextWrapper}, null, changeQuickRedirect, true,
                22067, new Class[]{Context.class, CrashContextProvider.class}, JSONObject.class);
        if (proxyResult.isSupported) {
            JSONObject patched = (JSONObject) proxyResult.result;
            AppMethodBeat.o(86694);
            return patched;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("buildId", contextWrapper.getBuildId());
        jsonObject.put("platform", "android");
        jsonObject.put("osVersion", Build.VERSION.RELEASE);
        jsonObject.put("androidPackage", context.getPackageName());

        jsonObject.put("sdkVersion", Build.VERSION.SDK_INT);
        jsonObject.put("deviceName", Build.MODEL);
        // Build.MODEL is written under three keys, so readers of deviceName, deviceType or model
        // all get the same text.
        jsonObject.put("deviceType", Build.MODEL);
        jsonObject.put("model", Build.MODEL);
        // Passing false selects the standard-time name, so the value does not change while
        // daylight saving is in effect.
        jsonObject.put("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));

        jsonObject.put("lang", context.getResources().getConfiguration().locale.getLanguage());

        jsonObject.put("mac", DeviceUtil.getMacAddress());
        // Appending an empty string stores the flag as the text "true" or "false" rather than a
        // JSON boolean.
        jsonObject.put("root", DeviceUtil.isRoot() + "");
        jsonObject.put("carrier", NetworkStateUtil.getCarrierName());
        // Stored as width and height joined by an asterisk, for example "1080*2340".
        jsonObject.put("screen", DeviceUtil.getScreenWidth() + "*" + DeviceUtil.getScreenHeight());
        jsonObject.put("networkType", NetworkStateUtil.getNetworkTypeInfo());
        jsonObject.put("deviceId", AppInfoConfig.getDeviceId());
        jsonObject.put("vid", UBTMobileAgent.getInstance().getVid());
        try {
            // Case-insensitive match of the running process name against the configured package
            // name; the two puts share one try, so if this lookup throws, processName is skipped
            // too.
            jsonObject.put("isMainProcess", StringUtil.equalsIgnoreCase(DeviceUtil.getCurrentProcessName(context), AppInfoConfig.getPackageName()));
            jsonObject.put("processName", DeviceUtil.getCurrentProcessName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each of the three size blocks writes "<available>(<ratio>)" with four decimals, e.g.
        // 2147483648 available of 8589934592 total gives "2.0G(0.2500)"; any exception silently
        // omits that key.
        try {
            long available = DeviceUtil.getSDAvailableSize();
            long total = DeviceUtil.getSDTotalSize();
            jsonObject.put("sdCard", String.format("%s(%s)", formatMemorySize(available), String.format("%.4f", (float) available / total)));
        } catch (Exception e) {
        }

        try {
            long available = DeviceUtil.getDiskAvailableSize();
            long total = DeviceUtil.getDiskTotalSize();
            jsonObject.put("disk", String.format("%s(%s)", formatMemorySize(available), String.format("%.4f", (float) available / total)));
        } catch (Exception e) {
        }

        try {
            long available = DeviceUtil.getAvailableMemory();
            long total = DeviceUtil.getTotalMemorySize();
            jsonObject.put("memory", String.format("%s(%s)", formatMemorySize(available), String.format("%.4f", (float) available / total)));
        } catch (Exception e) {
        }

        jsonObject.put("uID", contextWrapper.getUserId());
        jsonObject.put("clientCode", contextWrapper.getClientID());
        jsonObject.put("sourceID", contextWrapper.getSourceId());

        try {
            // Only versionCode and versionName are read from the result; if the package is not
            // found, both keys are left out.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            jsonObject.put("appVersionCode", packageInfo.versionCode);
            jsonObject.put("appVersion", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        jsonObject.put("cpu_abi", Build.CPU_ABI);
        jsonObject.put("cpu_abi2", Build.CPU_ABI2);
        jsonObject.put("rom", Build.BRAND);

        //增加扩展信息
        if (contextWrapper != null) {
            try {
                // Extra entries are put after every built-in key, so an extra key with a built-in
                // name replaces that value.
                Map<String, String> externInfo = contextWrapper.extDeviceData();
                if (externInfo != null) {
                    for (String key : externInfo.keySet()) {
                        jsonObject.put(key, externInfo.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppMethodBeat.o(86694);
        return jsonObject;
    }

    /**
     * Converts bytes to mebibytes and switches to a G suffix from 1024 M up, one decimal,
     * formatted in the default locale. Example: 3221225472 bytes is 3072.0 M, at least 1024, so
     * "3.0G"; 536870912 bytes gives "512.0M".
     */
    private static String formatMemorySize(long bytes) {
        AppMethodBeat.i(86695);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(bytes)}, null, changeQuickRedirect, true, 22068,
                new Class[]{long.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(86695);
            return patched;
        }
        float size = bytes / 1024.0f / 1024.0f;
        if (size >= 1024.0f) {
            String ret = String.format("%.1fG", size / 1024.0f);
            AppMethodBeat.o(86695);
            return ret;
        } else {
            String ret = String.format("%.1fM", size);
            AppMethodBeat.o(86695);
            return ret;
        }
    }

}
