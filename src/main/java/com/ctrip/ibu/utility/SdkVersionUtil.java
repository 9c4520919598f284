package com.ctrip.ibu.utility;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能：系统版本检测
 * - 通用系统版本检测 {@link #highThanTheVersion(int)}
 * - Android 5.0 lollipop检测 {@link #l21()}
 * - Android 6.0 marshmallow检测 {@link #m23()}
 * - Android 7.0 nougat检测 {@link #n24()}
 *
 */
public class SdkVersionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否高于（包含）某个系统版本
     *
     * @param version 目标SDK /系统版本
     * @return true：高于某个系统版本
     * false：低于某个系统版本
     */
    public static boolean highThanTheVersion(final int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * @return true：Android 5.0 或更高的版本
     * false：低于Android 5.0
     */
    public static boolean l21() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18315, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return highThanTheVersion(21);
    }

    /**
     * @return true：Android 6.0 或更高的版本
     * false：低于Android 6.0
     */
    public static boolean m23() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18316, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return highThanTheVersion(23);
    }

    /**
     * @return true：Android 7.0 或更高的版本
     * false：低于Android 7.0
     */
    public static boolean n24() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18317, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return highThanTheVersion(24);
    }

    /**
     * 是否高于（包含）16 Jelly_Bean版本
     *
     * @return true：SDK大于16
     * false：SDK小于16
     */
    @Deprecated
    public static boolean highThanJellyBean16() {
        return highThanTheVersion(Build.VERSION_CODES.JELLY_BEAN);
    }
}
