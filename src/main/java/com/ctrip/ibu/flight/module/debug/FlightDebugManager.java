/*
 * A debug settings store for the flight module. It is an enum singleton that reads a DebugModel
 * from the DebugSetting.json asset when first loaded, and otherwise reads and writes string
 * switches in CTStorage under the "flight" domain. Setters turn values into strings through
 * setKeyAndValue. The switch, mock and timeout getters read them back through getValueByKey, which
 * gives "" for a key never set, and each decides what an empty or unexpected string means. The
 * three CRN switches count as on when unset, the reschedule timeout and order complete switches as
 * off, and timeouts fall back to 1200 ms.
 */
package com.ctrip.ibu.flight.module.debug;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.flight.module.debug.model.DebugModel;
import com.ctrip.ibu.flight.tools.helper.FlightDebugHelper;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;

import app.session.LoginHelper;

public enum FlightDebugManager {

    /**
     * The single constant. Its constructor runs init when the enum class is first loaded, so the
     * asset is parsed once per process.
     */
    INSTANCE;

    private FlightDebugManager() {
        init();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private final static int DEFAULT_TIMEOUT_TIME = 1200; // 默认1200ms

    public static final String KEY_DEBUG_HY_URL = "key_debug_hy_url"; // H5 地址

    public static final String IBUFltHomePageConfig = "IBUFltHomePageConfig";
    public static final String IBUFltSelectCityPageConfig = "IBUFltSelectCityPageConfig";

    private static final String KEY_SHARED_PREFERENCE_NAME = "flight_debug_setting";

    private static final String KEY_CRN_SUBSCRIBE_SWITCH = "key_crn_subscribe_switch";
    private static final String KEY_CRN_LIST_PAGE_SWITCH = "key_crn_list_page_switch";
    private static final String KEY_CRN_FLIGHT_STATUS_SWITCH = "key_crn_flight_status_switch";
    private static final String KEY_DEBUG_SETTING_VALUE = "debug_setting_value";
    private static final String KEY_RESCHEDULE_TIME_OUT_SWITCH = "key_reschedule_time_out_switch";
    private static final String KEY_DEBUG_TIME_OUT_MAIN = "key_debug_timeout_main";
    private static final String KEY_DEBUG_TIME_OUT_RESCHEDULE_LIST = "key_debug_timeout_reschedule_list";
    private static final String KEY_DEBUG_TIME_OUT_RESCHEDULE_CHECK = "key_debug_timeout_reschedule_check";
    private static final String KEY_ORDER_DETAIL_CRN = "flight_order_detail_crn";
    private static final String KEY_ORDER_COMPLETE_SWITCH = "key_order_complete_switch";

    /**
     * Built once when the class loads, with the device id placed in the path after mid/.
     */
    public static final Uri MARS_URL_PATH = new Uri.Builder()
            .scheme("http")
            .encodedAuthority("debug-mock.example")
            .path("mid/" + DeviceParamterUtil.getDeviceId() + "/token-YOUR_TOKEN_HERE/platform-app/restapi/soa2/11582/json")
            .build();


    /**
     * Starts as an empty DebugModel so getData never returns null, even when the asset is missing
     * or does not parse.
     */
    private DebugModel debugModel = new DebugModel();

    public static FlightDebugManager get() {
        return INSTANCE;
    }

    public DebugModel getData() {
        return debugModel;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0]).isSupported) {
            return;
        }

        String assetFileName = "DebugSetting.json";
        String dataStr = FlightDebugHelper.readFileFromAssets(FoundationContextHolder.getContext(), assetFileName);
        try {
            // A null parse result leaves the default model in place. Any exception while parsing
            // is swallowed with the same effect.
            DebugModel model = JSON.parseObject(dataStr, DebugModel.class);
            if (model != null) {
                this.debugModel = model;
            }
        } catch (Exception e) {

        }
    }


    public void setKeyAndValue(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 2961,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        // Values are always stored as strings in the "flight" domain; the typed getters below
        // parse them back.
        CTStorage.getInstance().set("flight", key, value, -1L);
    }

    public String getValueByKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2962,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // A missing key comes back as "", which the getters below treat as unset.
        return CTStorage.getInstance().get("flight", key, "");
    }

    public boolean isCrnSubscribeChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2964, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String value = getValueByKey(KEY_CRN_SUBSCRIBE_SWITCH);
        // Unset means on, so "" gives true. A stored value gives true only for "true" in any case,
        // since Boolean.valueOf returns false for anything else, e.g. "yes".
        return TextUtils.isEmpty(value) ? true : Boolean.valueOf(value);
    }

    public boolean isCrnFlightListChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2963, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String value = getValueByKey(KEY_CRN_LIST_PAGE_SWITCH);
        // Same rule as isCrnSubscribeChecked: unset counts as on.
        return TextUtils.isEmpty(value) ? true : Boolean.valueOf(value);
    }

    public boolean isCrnFlightStatusChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2966, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String value = getValueByKey(KEY_CRN_FLIGHT_STATUS_SWITCH);
        // Same rule again: unset counts as on, and only "true" in any case counts as on once set.
        return TextUtils.isEmpty(value) ? true : Boolean.valueOf(value);
    }

    public void setCrnSubscribeChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2968,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        setKeyAndValue(KEY_CRN_SUBSCRIBE_SWITCH, String.valueOf(checked));
    }

    public void setCrnFlightListChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2965,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        setKeyAndValue(KEY_CRN_LIST_PAGE_SWITCH, String.valueOf(checked));
    }

    public void setCrnFlightStatusChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2967,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        setKeyAndValue(KEY_CRN_FLIGHT_STATUS_SWITCH, String.valueOf(checked));
    }


    public boolean isRescheduleTimeOutChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2969, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        String value = getValueByKey(KEY_RESCHEDULE_TIME_OUT_SWITCH);
        // Unset means off here, unlike the CRN switches. Only "true", in any case, gives true.
        return !TextUtils.isEmpty(value) && Boolean.valueOf(value);
    }

    public void setRescheduleTimeOutChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2970,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        setKeyAndValue(KEY_RESCHEDULE_TIME_OUT_SWITCH, String.valueOf(checked));
    }

    public boolean isOrderDetailNativeChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        String value = getValueByKey(KEY_ORDER_DETAIL_CRN);
        // This is not a boolean switch. It is true only when the stored string is exactly
        // "Native", so "native" or an empty value give false.
        return !TextUtils.isEmpty(value) && "Native".equals(value);
    }

    public boolean isOrderCompleteChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        String value = getValueByKey(KEY_ORDER_COMPLETE_SWITCH);
        // Same off-by-default rule as isRescheduleTimeOutChecked.
        return !TextUtils.isEmpty(value) && Boolean.valueOf(value);
    }

    public void setOrderCompleteChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2973,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        setKeyAndValue(KEY_ORDER_COMPLETE_SWITCH, String.valueOf(checked));
    }


    public String getMockedABTest(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2975,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Returns the raw stored value, or "" when no mock was set for the key.
        return getValueByKey(key);
    }

    public boolean isMockedABTest(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2974,
                new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        String value = getValueByKey(key);
        // A key counts as mocked when it holds any non-empty value other than "auto", compared
        // without case. For example, "B" gives true, while "AUTO" or "" give false.
        return TextUtils.isEmpty(value) ? false : !("auto".equalsIgnoreCase(value));
    }

    private int getTimeoutTime(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2979,
                new Class[]{String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Starts from the default so a failed parse keeps it. For example, "" or "abc" throw
        // NumberFormatException and give 1200, while "3000" gives 3000. Zero or negative values
        // are returned as stored.
        int time = DEFAULT_TIMEOUT_TIME;
        try {
            String valueStr = getValueByKey(key);
            time = Integer.parseInt(valueStr);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * The three timeout getters differ only in their key and share the same fallback.
     */
    public int getMainTimeoutTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2976, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return getTimeoutTime(KEY_DEBUG_TIME_OUT_MAIN);
    }

    public int getRescheduleListTimeoutTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return getTimeoutTime(KEY_DEBUG_TIME_OUT_RESCHEDULE_LIST);
    }

    public int getRescheduleCheckTimeoutTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2978, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return getTimeoutTime(KEY_DEBUG_TIME_OUT_RESCHEDULE_CHECK);
    }

    public String getDeviceInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2980, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Builds a multi-line text with one label and value per line, starting with the client id,
        // device model, SDK level and OS release.
        String info = "ClientID:" + ClientID.getClientID() + "\n" +
                "手机型号:" + Build.MODEL + "\n" +
                "SDK版本:" + Build.VERSION.SDK_INT + "\n" +
                "系统版本:" + Build.VERSION.RELEASE;
        // getScreenSize is called once for the width and once for the height, giving a value such
        // as 1080x2340.
        info = info + "\n" + "手机分辨率:" + ViewUtil.getScreenSize(FoundationContextHolder.getContext()).x + "x" + ViewUtil.getScreenSize(FoundationContextHolder.getContext()).y;
        // The Uid line is added only when the logged-in trip uid is non-empty; the device id line
        // always comes last.
        if (!TextUtils.isEmpty(LoginHelper.getTripUid())) {
            info = info + "\n" + "Uid" + ":" + LoginHelper.getTripUid();
        }
        info = info + "\n" + "DeviceId" + ":" + DeviceParamterUtil.getDeviceId();

        return info;
    }
}
