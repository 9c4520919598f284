/*
 * Static store of the most recent coordinate, city and address. IbuLocation writes these through
 * the package-private setters, and any caller can read them through the public getters; it never
 * starts a locate itself. Each value is null until its first success, and the city and address
 * become null again after a locale or login change.
 */
package com.ctrip.ibu.framework.common.location;

import com.ctrip.ibu.framework.common.location.bean.IbuCoordinate;
import com.ctrip.ibu.framework.common.location.bean.IbuCtripCity;
import com.ctrip.ibu.framework.common.location.bean.IbuGeoAddress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;

/**
 * 将获取定位过程中的结果信息保存上，不支持主动触发定位；你不应该使用该类。
 */
@Deprecated
public class IbuLocationHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static IbuCoordinate sLastestCoordinate;
    private static IbuCtripCity sLastestCtripCity;
    private static IbuGeoAddress sLastestGeoAddress;

    public static boolean cacheIsInDomestic() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13832, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True only when the SDK has a cached country type and it equals Domestic; with no cached
        // value the result is false.
        return CTLocationUtil.getCachedCountryType() != null && CTLocationUtil.getCachedCountryType() == CTCountryType.Domestic;
    }

    /**
     * May return a coordinate from an earlier run, because invalidation does not clear it.
     */
    public static IbuCoordinate getLastestCoordinate() {
        return sLastestCoordinate;
    }

    public static IbuCtripCity getLastestCtripCity() {
        return sLastestCtripCity;
    }

    static void setLastestCoordinate(IbuCoordinate coordinate) {
        IbuLocationHelper.sLastestCoordinate = coordinate;
    }

    static void setLastestCtripCity(IbuCtripCity city) {
        IbuLocationHelper.sLastestCtripCity = city;
    }

    public static IbuGeoAddress getLastestGeoAddress() {
        return sLastestGeoAddress;
    }

    static void setLastestGeoAddress(IbuGeoAddress geoAddress) {
        IbuLocationHelper.sLastestGeoAddress = geoAddress;
    }
}
