/*
 * Collects device, app, motion, location, permission-state and network facts and returns each one
 * as a String through a set of static getters. Each getter first passes the call to PatchProxy
 * with changeQuickRedirect and its own numeric id, and returns the patched result when the hook
 * supports the call. Otherwise the getter queries one source: DeviceInfo, DeviceInfo2, EnvCheck,
 * DeviceStatus, or a model held by the Instance singleton, sometimes with the Application from
 * AppContextHolder. Most getters then log the value through localLog and turn a null or empty
 * value into "". Any Exception yields "", while most Throwable branches return whatever value was
 * fetched before the failure. isStringEmpty is the shared test behind every empty decision, and
 * Instance.sIsDebug gates the logging helpers.
 */
package ctrip.android.sephone.apiutils.jazz;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.sephone.api.Instance;
import ctrip.android.sephone.apiutils.device.DeviceInfo;
import ctrip.android.sephone.apiutils.device.EnvCheck;

import deviceinfo.DeviceStatus;

/**
 * Holds only static members, so the class is used without an instance and all callers share the
 * one changeQuickRedirect hook.
 */
public class Utils {
    /**
     * Every method here, including isStringEmpty and localLog, passes this field to
     * PatchProxy.proxy before running its own body. Replacing it therefore affects all getters at
     * once, each identified by the distinct numeric id passed beside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final static String sTag = "sephone_Utils";

    /**
     * Returns early in three cases: when the patch hook handles the call, when Instance.sIsDebug
     * is false, or when tag or msg is null or zero-length. It returns nothing and keeps no state.
     */
    public static void doDebugLog(String tag, String msg) {
        // The arguments are wrapped with their declared String types so the hook can match this
        // exact signature; a supported result ends the call before the debug check.
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 50692, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (!Instance.sIsDebug) {
            return;
        }
        // Emptiness is decided by isStringEmpty, so a tag of " " counts as present while null or
        // "" stops the call.
        if (isStringEmpty(tag) || isStringEmpty(msg)) {
            return;
        }
    }

    /**
     * 获取应用版本
     */
    public static String getAppVersion() {
        // The hook receives an empty argument array because the getter takes no parameters. A
        // supported result is cast to String and returned without the emptiness check, so this
        // path can hand back null where the normal path would give "".
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50625, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The version comes from DeviceInfo2's companion. It is logged only when non-empty,
            // unlike most getters below, which log whatever they received.
            str = DeviceInfo2.Companion.getAppVersion();
            if (!isStringEmpty(str)) {
                localLog("getAppVersion:" + str);
            }
            // Turns a null or zero-length version into "", so callers on this path always get a
            // non-null String.
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取应用版本号
     */
    public static String getAppVersionCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50626, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Reads the version code as text from DeviceInfo2 and logs it even when it is empty.
            // getidfv below makes the same call.
            str = DeviceInfo2.Companion.getAppVersionCode();
            localLog("getAppVersionCode:" + str);
            // A version code that arrives as null or "" leaves this method as "", which callers
            // cannot tell apart from a failed lookup.
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50629, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // OS version text comes from DeviceInfo rather than DeviceInfo2. The companion is
            // reached statically, so no context is passed in.
            str = DeviceInfo.Companion.getOsVersion();
            localLog("getSystemVersion:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            // If an Error occurs after str was assigned, for example while logging, the OS version
            // already read is returned rather than "".
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取kernel版本
     */
    public static String getkernelVersion() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50630, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Kernel version text from DeviceInfo. A null or empty result collapses to "" at the
            // return below.
            str = DeviceInfo.Companion.getKernelVersion();
            localLog("getkernelVersion:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取设备名称
     */
    public static String getMachine() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50639, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Returns DeviceInfo's device name, while getDeviceModel returns its model. These are
            // separate calls, and their values may differ on the same device.
            str = DeviceInfo.Companion.getDeviceName();
            localLog("getMachine:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50640, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Model string from DeviceInfo. It is logged with the getDeviceModel label before the
            // null-to-empty mapping.
            str = DeviceInfo.Companion.getModel();
            localLog("getDeviceModel:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取应用安装位置
     */
    public static String getAppInstallPath() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50619, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Install path text from DeviceInfo2. getAppNativeDir below reads a separate path from
            // the same companion.
            str = DeviceInfo2.Companion.getAppInstallPath();
            localLog("getAppInstallPath:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获得应用的idfv，取值为应用版本号
     */
    public static String getidfv() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50627, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Logged under the getAppVersionCode label, so in debug output these lines match the
            // ones written by that method.
            str = DeviceInfo2.Companion.getAppVersionCode();
            localLog("getAppVersionCode:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获得应用签名
     */
    public static String getSignature() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50658, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Signature text from DeviceInfo2, passed on unchanged. An empty signature and a
            // failed lookup both end as "".
            str = DeviceInfo2.Companion.getSignature();
            localLog("getSignature:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取会话的uuid
     */
    public static String getUUIDForSession() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50615, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Session identifier from DeviceInfo2. This getter only forwards it, so whether
            // repeated calls agree depends entirely on that source.
            str = DeviceInfo2.Companion.getUUIDForSession();
            localLog("getUUIDForSession:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取应用安装的uuid
     */
    public static String getUUIDForInstallation() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50616, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Installation identifier from DeviceInfo2. It is kept distinct from the session,
            // vendor and device identifiers read by the neighbouring getters.
            str = DeviceInfo2.Companion.getUUIDForInstallation();
            localLog("getUUIDForInstallation:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取vendor的uuid
     */
    public static String getUUIDForVendor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50617, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Vendor identifier from DeviceInfo2. It follows the same fetch, log, and
            // null-to-empty steps as the other identifier getters.
            str = DeviceInfo2.Companion.getUUIDForVendor();
            localLog("getUUIDForVendor:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取设备的uuid
     */
    public static String getUUIDForDevice() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50618, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Device identifier from DeviceInfo2. An exception during the fetch returns "" rather
            // than any earlier value.
            str = DeviceInfo2.Companion.getUUIDForDevice();
            localLog("getUUIDForDevice:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 设备第一次安装时间
     */
    public static String getFirstInstallTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50620, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // First-install time as text from DeviceInfo2. The getter applies no formatting or
            // parsing of its own.
            str = DeviceInfo2.Companion.getFirstInstallTime();
            localLog("getFirstInstallTime:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 设备最后更新时间
     */
    public static String getLastUpdateTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50621, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Last-update time as text from DeviceInfo2. It is logged with its label before the
            // empty check.
            str = DeviceInfo2.Companion.getLastUpdateTime();
            localLog("getLastUpdateTime:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取首次使用时间
     */
    public static String getFirstUseTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50622, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // First-use time as text from DeviceInfo2. Like the other time getters, it returns ""
            // when the source gives null.
            str = DeviceInfo2.Companion.getFirstUseTime();
            localLog("getFirstUseTime:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 系统相册UUID，始终返回空串
     */
    public static String getSystemPhotoUUID() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50623, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            // No source is queried, so the patch hook above is the only way this method can return
            // anything other than "".
            localLog("getSystemPhotoUUID:" + "");
            return !isStringEmpty("") ?  "" : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty("") ? "" : "";
        }
    }

    /**
     * 获取程序包名
     */
    public static String getBundleName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50624, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Package name text from DeviceInfo2. A null becomes "" at the return.
            str = DeviceInfo2.Companion.getBundleName();
            localLog("getBundleName:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取aid
     */
    public static String getAid() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50693, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The aid value is read from DeviceInfo2 and passed through unchanged apart from the
            // null-to-empty mapping.
            str = DeviceInfo2.Companion.getAid();
            localLog("getAid:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取应用的native库目录
     */
    public static String getAppNativeDir() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50690, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Native library directory from DeviceInfo2. It is a separate lookup from the install
            // path returned by getAppInstallPath.
            str = DeviceInfo2.Companion.getAppNativeDir();
            localLog("getAppNativeDir:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取陀螺仪数据
     */
    public static String getGyroData() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50674, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The motion model of the Instance singleton returns a StringBuilder, and toString
            // copies its current contents. A null builder leaves str as "" and skips the log line.
            StringBuilder g2 = Instance.getInstance().getMotionModel().getGyroData();
            if (g2 != null) {
                str = g2.toString();
                localLog("getGyroData:" + str);
            }
            // If getInstance or getMotionModel returned null, the call above throws a
            // NullPointerException, and the Exception branch returns "" instead of reaching this
            // line.
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取座标系统的纬度
     */
    public static String getLatitude() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50666, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Latitude text from the location model held by the Instance singleton. A null
            // singleton or model raises an exception that the branch below turns into "".
            str = Instance.getInstance().getLocationModel().getLatitude();
            localLog("getLatitude:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * Longitude counterpart of getLatitude. It reads the same location model and applies the same
     * logging and null-to-empty handling.
     */
    public static String getLongitude() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50667, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            str = Instance.getInstance().getLocationModel().getLongitude();
            localLog("getLongitude:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取座标系统的海拔高度
     */
    public static String getAltitude() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50668, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Altitude as text from the location model. This method does no unit conversion.
            str = Instance.getInstance().getLocationModel().getAltitude();
            localLog("getAltitude:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取座标系统的水平精度
     */
    public static String getHorizontalAccuracy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50669, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Horizontal accuracy text from the location model. It is forwarded as received, apart
            // from turning null into "".
            str = Instance.getInstance().getLocationModel().getHorizontalAccuracy();
            localLog("getHorizontalAccuracy:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取座标系统的垂直精度
     */
    public static String getVerticalAccuracy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50670, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Vertical accuracy text from the location model. It is logged before the empty check,
            // like the other location fields.
            str = Instance.getInstance().getLocationModel().getVerticalAccuracy();
            localLog("getVerticalAccuracy:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取座标系统的方向信息
     */
    public static String getCourse() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50671, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Course text from the location model. An empty value is returned as "", the same
            // result as a failed read.
            str = Instance.getInstance().getLocationModel().getCourse();
            localLog("getCourse:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取座标系统的行进速度
     */
    public static String getSpeed() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50672, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Speed text from the location model, passed through without parsing.
            str = Instance.getInstance().getLocationModel().getSpeed();
            localLog("getSpeed:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 座标系统的时间戳
     */
    public static String getTimestamp() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50673, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Location timestamp text from the location model. It is read separately from the
            // other location fields, so successive getters may reflect different fixes.
            str = Instance.getInstance().getLocationModel().getTimestamp();
            localLog("getTimestamp:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取加速度的数据
     */
    public static String getAccelerationData() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50675, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The motion model returns a StringBuilder; a null one leaves str as "".
            StringBuilder g2 = Instance.getInstance().getMotionModel().getAccelerationData();
            if (g2 != null) {
                str = g2.toString();
            }
            // Unlike getGyroData, logging happens even when the builder was null, recording an
            // empty value.
            localLog("getAccelerationData:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,授权指纹的数据
     */
    public static String getAuthFpr() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50677, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The fingerprint value comes from the auth model of the Instance singleton. This is
            // where the auth getters below differ from the network and location getters.
            str = Instance.getInstance().getAuthModel().getAuthFpr();
            localLog("getAuthFpr:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取步数数据
     */
    public static String getSteps() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50676, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The step data arrives as a StringBuilder from the motion model. toString takes its
            // contents at this moment, and a null builder yields "".
            StringBuilder g2 = Instance.getInstance().getMotionModel().getSteps();
            if (g2 != null) {
                str = g2.toString();
            }
            localLog("getSteps:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,获取定位数据
     */
    public static String getAuthLocation() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50679, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Location permission-state text from the auth model. It is separate from the
            // coordinates returned by getLatitude and getLongitude.
            str = Instance.getInstance().getAuthModel().getAuthLocation();
            localLog("getAuthLocation:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,是否允许推送
     */
    public static String getAuthPush() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50680, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Push permission-state text from the auth model. It is returned as received, or ""
            // when null.
            str = Instance.getInstance().getAuthModel().getAuthPush();
            localLog("getAuthPush:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,摄像头权限
     */
    public static String getAuthCamera() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50681, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Camera permission-state text from the auth model. It is logged with its label before
            // the empty check.
            str = Instance.getInstance().getAuthModel().getAuthCamera();
            localLog("getAuthCamera:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,麦克风开关
     */
    public static String getAuthAudio() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50682, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Microphone permission-state text from the auth model, following the shared fetch,
            // log, and return steps.
            str = Instance.getInstance().getAuthModel().getAuthAudio();
            localLog("getAuthAudio:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,相册权限
     */
    public static String getAuthPhoto() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50683, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Photo library permission-state text from the auth model.
            str = Instance.getInstance().getAuthModel().getAuthPhoto();
            localLog("getAuthPhoto:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,地址权限
     */
    public static String getAuthAddress() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50684, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Address permission-state text from the auth model. An exception during the read
            // returns "".
            str = Instance.getInstance().getAuthModel().getAuthAddress();
            localLog("getAuthAddress:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,日历权限
     */
    public static String getAuthCalendar() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50685, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Calendar permission-state text from the auth model.
            str = Instance.getInstance().getAuthModel().getAuthCalendar();
            localLog("getAuthCalendar:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,后台提醒权限
     */
    public static String getAuthRemind() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50686, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Background-reminder permission-state text from the auth model.
            str = Instance.getInstance().getAuthModel().getAuthRemind();
            localLog("getAuthRemind:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,陀螺仪权限
     */
    public static String getAuthGyro() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50687, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            str = Instance.getInstance().getAuthModel().getAuthGyro();
            // Logging is skipped for an empty value here, while the neighbouring auth getters log
            // unconditionally.
            if (!isStringEmpty(str)) {
                localLog("getAuthGyro:" + str);
            }
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,授权加速度计数据
     */
    public static String getAuthAccelerometer() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50688, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Accelerometer permission-state text from the auth model. It is separate from the
            // sensor readings returned by getAccelerationData.
            str = Instance.getInstance().getAuthModel().getAuthAccelerometer();
            localLog("getAuthAccelerometer:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 云端授权专用,授权步数数据
     */
    public static String getAuthStepCounting() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50689, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Step-counting permission-state text from the auth model. It is separate from the
            // step data returned by getSteps.
            str = Instance.getInstance().getAuthModel().getAuthStepCounting();
            localLog("getAuthStepCounting:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 终端开启Wifi权限
     */
    public static String getWifi2() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50678, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Reads the wifi value from the auth model, not the network model used by getWifi.
            // Nothing is logged on this path.
            str = Instance.getInstance().getAuthModel().getAuthWifi();
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty("") ? str : "";
        }
    }

    /**
     * 运营商名称
     */
    public static String getCarrierName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50659, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Carrier name from the network model of the Instance singleton. The remaining network
            // getters share this source.
            str = Instance.getInstance().getNetworkModel().getCarrierName();
            localLog("getCarrierName:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取手机号码
     */
    public static String getMobile() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50660, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Number text from the network model. It is logged under getMobile before the
            // null-to-empty mapping.
            str = Instance.getInstance().getNetworkModel().getMobile();
            localLog("getMobile:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 手机代理
     */
    public static String getProxy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50661, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Proxy text from the network model. It is forwarded without interpretation.
            str = Instance.getInstance().getNetworkModel().getProxy();
            localLog("getProxy:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 是否手机代理是否在VPN里
     */
    public static String getVpn() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50662, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // VPN state text from the network model. The value is not converted to a boolean.
            str = Instance.getInstance().getNetworkModel().getVpn();
            localLog("getVpn:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取网络类型
     */
    public static String getNet() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50664, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Network type text from the network model.
            str = Instance.getInstance().getNetworkModel().getNet();
            localLog("getNet:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 是否手机代理是否在Wifi里
     */
    public static String getWifi() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50663, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Wifi state text from the network model. It is a different source from the auth model
            // read by getWifi2.
            str = Instance.getInstance().getNetworkModel().getWifi();
            localLog("getWifi:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取IP地址
     */
    public static String getIp() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50665, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // IP address text from the network model. A null or empty value returns "".
            str = Instance.getInstance().getNetworkModel().getIp();
            localLog("getIp:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 语言区域标识
     */
    public static String getLocaleIdentifier() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50656, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The locale identifier is DeviceInfo's language tag. This getter changes nothing
            // about it beyond turning null into "".
            str = DeviceInfo.Companion.getLanguageTag();
            localLog("getLocaleIdentifier:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 系统运行时间
     */
    public static String getUpTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50651, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The lookup needs the Application obtained through AppContextHolder.accessor. A
            // failure in reaching the application or in the lookup ends in the Exception branch
            // with "".
            str = DeviceInfo.Companion.getUpTime(AppContextHolder.accessor.getApplication());
            localLog("getUpTime:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取开机时间
     */
    public static String getBootTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50650, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Boot time text from DeviceInfo using the Application context. It is read separately
            // from getUpTime, so the two values are not taken at the same instant.
            str = DeviceInfo.Companion.getBootTime(AppContextHolder.accessor.getApplication());
            localLog("getBootTime:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取内存条信息
     */
    public static String getRamSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50635, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // RAM size text from DeviceInfo using the Application context. getTotalMemory reads
            // memory through a different call.
            str = DeviceInfo.Companion.getRamSize(AppContextHolder.accessor.getApplication());
            localLog("getRamSize:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取cpu可用核数
     */
    public static String getActiveCpuCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50637, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // String.valueOf converts the count to text, for example 8 becomes "8". The log label
            // starts with a lowercase "getactive".
            str = String.valueOf(DeviceInfo.Companion.getActiveCpuCount());
            localLog("getactiveCpuCount:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取cpu总核数
     */
    public static String getCPUCores() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50636, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The total core count is converted with String.valueOf. It comes from a separate call
            // from the active count above, so the two can differ.
            str = String.valueOf(DeviceInfo.Companion.getCPUCores());
            localLog("getCPUCores:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取app消耗的cpu占比
     */
    public static String getCPUUsageForApp() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50648, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Usage figure from DeviceInfo with the Application context. It is logged under the
            // label CPUUsageForApp, without the "get" prefix used elsewhere.
            str = DeviceInfo.Companion.getCPUUsageForApp(AppContextHolder.accessor.getApplication());
            localLog("CPUUsageForApp:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 电池电量
     */
    public static String getBatteryStatus() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50649, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Battery level text from DeviceInfo with the Application context. getVoltage and
            // getBatteryState below read battery data from EnvCheck and DeviceStatus instead.
            str = DeviceInfo.Companion.getBatteryStatus(AppContextHolder.accessor.getApplication());
            localLog("getBatteryStatus:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取运行环境检测结果
     */
    public static String getBP() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50701, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            // Concatenating with "" converts whatever EnvCheck.getEnvFlags returns into text.
            // Nothing is logged here, and both failure branches return "".
            String str = "" + EnvCheck.getEnvFlags();
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty("") ? "" : "";
        }
    }

    /**
     * 屏幕亮度
     */
    public static String getScreenBrightness() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50652, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The brightness value from DeviceInfo is converted with String.valueOf, so a reading
            // of 128 is returned as "128".
            str = String.valueOf(DeviceInfo.Companion.getScreenBrightness(AppContextHolder.accessor.getApplication()));
            localLog("getScreenBrightness:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取音量
     */
    public static String getVolume() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50653, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            str = String.valueOf(DeviceInfo.Companion.getVolume(AppContextHolder.accessor.getApplication()));
            // Logging is skipped for an empty value. getScreenBrightness above, by contrast, logs
            // unconditionally.
            if (!isStringEmpty(str)) {
                localLog("getVolume:" + str);
            }
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取硬盘总空间
     */
    public static String getTotalDiskSpace() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50654, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Total disk space is converted to text with String.valueOf. The getters for used and
            // free disk space receive text directly from DeviceInfo.
            str = String.valueOf(DeviceInfo.Companion.getTotalDiskSpace());
            localLog("getTotalDiskSpace:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取总内存
     */
    public static String getTotalMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50655, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Total memory text from DeviceInfo with the Application context.
            str = DeviceInfo.Companion.getTotalMemory(AppContextHolder.accessor.getApplication());
            localLog("getTotalMemory:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取硬盘使用的空间
     */
    public static String getUseDiskSpace() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50642, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Used disk space text from DeviceInfo. It is read separately from the free and total
            // values, so the three need not add up at a given instant.
            str = DeviceInfo.Companion.getUseDiskSpace();
            localLog("getUseDiskSpace:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取硬盘空闲的空间
     */
    public static String getFreeDiskSpace() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50641, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Free disk space text from DeviceInfo. It is logged before the null-to-empty mapping.
            str = DeviceInfo.Companion.getFreeDiskSpace();
            localLog("getFreeDiskSpace:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取活跃状态的内存
     */
    public static String getActiveMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50643, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Active memory text from DeviceInfo, read without a context argument.
            str = DeviceInfo.Companion.getActiveMemory();
            localLog("getActiveMemory:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取非活跃状态的内存
     */
    public static String getInActiveMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50644, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Inactive memory text from DeviceInfo, read without a context argument.
            str = DeviceInfo.Companion.getInActiveMemory();
            localLog("getInActiveMemory:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取内核分配的空闲内存
     */
    public static String getFreeMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50645, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Free memory text from DeviceInfo. It is independent of the totals returned by
            // getTotalMemory and getRamSize.
            str = DeviceInfo.Companion.getFreeMemory();
            localLog("getFreeMemory:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取内核分配的已使用内存
     */
    public static String getUsedMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50646, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Used memory text from DeviceInfo, which, unlike the free and active readings, takes
            // the Application context.
            str = DeviceInfo.Companion.getUsedMemory(AppContextHolder.accessor.getApplication());
            localLog("getUsedMemory:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取内核分配的锁定内存
     */
    public static String getWiredMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50647, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Wired memory text from DeviceInfo with the Application context.
            str = DeviceInfo.Companion.getWiredMemory(AppContextHolder.accessor.getApplication());
            localLog("getWiredMemory:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * Mac地址
     */
    public static String getMacAddress() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50633, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // MAC address text from DeviceInfo with the Application context. An empty value
            // returns "", the same as a failed read.
            str = DeviceInfo.Companion.getMacAddress(AppContextHolder.accessor.getApplication());
            localLog("getMacAddress:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 网络节点名称（本机的系统标示和网络标识）
     */
    public static String getNetNodeName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50631, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Node name text from DeviceInfo with the Application context.
            str = DeviceInfo.Companion.getNetNodeName(AppContextHolder.accessor.getApplication());
            localLog("getNetNodeName:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 系统名称
     */
    public static String getOsName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50632, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // OS name text from DeviceInfo. It is a separate call from getSystemVersion, which
            // returns the version.
            str = DeviceInfo.Companion.getOsName();
            localLog("getOsName:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 主机名
     */
    public static String getHostName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50628, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The host name comes from DeviceInfo.getBuildHost, a different call from
            // getNetNodeName above.
            str = DeviceInfo.Companion.getBuildHost();
            localLog("getHostName:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * CPU类型 armv7、armv7s 等
     */
    public static String getCpuStyle() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50634, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // CPU type text from DeviceInfo, returned as received.
            str = DeviceInfo.Companion.getCpuStyle();
            localLog("getCpuStyle:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 屏幕分辨率
     */
    public static String getScreen() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50638, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Resolution text from DeviceInfo with the Application context. The getter does no
            // parsing of width or height.
            str = DeviceInfo.Companion.getScreen(AppContextHolder.accessor.getApplication());
            localLog("getScreen:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 时区
     */
    public static String getTimeZone() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50657, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Time zone text from DeviceInfo. A null becomes "".
            str = DeviceInfo.Companion.getTimeZone();
            localLog("getTimeZone:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取设备电池信息
     */
    public static String getVoltage() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50700, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            // Battery details come from EnvCheck rather than DeviceInfo. Nothing is logged, and
            // both failure branches return "".
            String str = EnvCheck.getBatteryInfo();
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty("") ? "" : "";
        }
    }

    /**
     * 获取设备输入法信息
     */
    public static String getIMList() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50698, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Enabled input methods from DeviceInfo with the Application context. Nothing is
            // logged on this path.
            str = DeviceInfo.Companion.getEnabledInputMethods(AppContextHolder.accessor.getApplication());
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty("") ? str : "";
        }
    }

    /**
     * 获取soc类型
     */
    public static String getSoc() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50697, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // str keeps the manufacturer on its own so that the Throwable branch can still return
            // it if the model lookup then fails with an Error.
            str = DeviceInfo.Companion.getSocManufacturer();
            // With manufacturer M and model X, the result is "M,X". Because the comma is always
            // present, the empty check cannot fail, and a null part appears as the text "null".
            String str2 = str + "," + DeviceInfo.Companion.getSocModel();
            return !isStringEmpty(str2) ? str2 : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取sim卡信息
     */
    public static String getSIM() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50699, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // SIM details from DeviceInfo with the Application context. Unlike getSimCard, nothing
            // is logged.
            str = DeviceInfo.Companion.getSimInfo(AppContextHolder.accessor.getApplication());
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty("") ? str : "";
        }
    }

    /**
     * 获取网络检测列表
     */
    @RequiresApi(api = 23)
    public static String getNetList() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50696, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The API 23 requirement is declared for lint and is not checked in this body. The
            // value is logged under the label getNetworkCheckList rather than the method name.
            str = Instance.getInstance().getNetworkModel().getNetList();
            localLog("getNetworkCheckList:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 手机机卡状态
     */
    public static String getSimCard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50695, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // Concatenating with "" turns DeviceStatus.getSimCard's result into text before it is
            // logged and returned.
            str = "" + DeviceStatus.getSimCard();
            localLog("getSimCard:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * 获取手机电池状态
     */
    public static String getBatteryState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50694, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String str = "";
        try {
            // The battery state from DeviceStatus is converted to text by concatenation. It is a
            // separate source from getBatteryStatus and getVoltage.
            str = "" + DeviceStatus.getBatteryState();
            localLog("getBatteryState:" + str);
            return !isStringEmpty(str) ? str : "";
        } catch (Exception e2) {
            isStringEmpty("");
            return "";
        } catch (Throwable th) {
            return !isStringEmpty(str) ? str : "";
        }
    }

    /**
     * Every getter that logs passes a single label-plus-value string here. The method acts only
     * when Instance.sIsDebug is true, after the patch hook has declined the call.
     */
    public static void localLog(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 50691, new Class[]{String.class}).isSupported) {
            return;
        }
        if (Instance.sIsDebug) {
            isStringEmpty(str);
        }
    }

    /**
     * Decides emptiness for every getter and both logging helpers, so patching this one method
     * changes the null-to-empty behaviour throughout the class.
     */
    public static boolean isStringEmpty(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 50614, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Null and zero-length strings count as empty; anything else, even " ", counts as content.
        // For example, null gives true, "" gives true, and " " gives false.
        return str == null || str.length() <= 0;
    }
}
