/*
 * Classifies a map coordinate as mainland, Hong Kong or Macau, Taiwan, or abroad. When the
 * useParamRegionType switch is on and the point is not null, each check decides from the region
 * type carried by the point. As the checks read it, "1" is mainland, "2" Hong Kong or Macau, "3"
 * Taiwan, "4" none of these, and "1" to "3" count as China. Any other code, or the empty string
 * when the switch is off, falls back to CTLocationUtil's geographic tests on a CTCoordinate2D
 * converted from the point.
 */
package ctrip.android.map.navigation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.navigation.model.CTMapNavigationLatLng;
import ctrip.android.map.navigation.util.CTMapNavigationConfigUtil;

public class NavigationRegionUtil {
    /**
     * Patch redirect that every method here passes to PatchProxy.proxy before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    NavigationRegionUtil() {
    }

    /**
     * check specific point is china used longe_lat infact
     * @param latLng point
     */
    static boolean isChina(CTMapNavigationLatLng latLng){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44561, new Class[]{CTMapNavigationLatLng.class});
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        // Example: region type "2" returns true with no geographic test, "4" returns false, and ""
        // or an unknown code asks isDemosticLocation about the converted coordinate.
        String regionType = getRegionTypeIfUse(latLng);
        if("1".equals(regionType) || "2".equals(regionType) || "3".equals(regionType)){
            return true;
        }else if("4".equals(regionType)){
            return false;
        }else{
            return CTLocationUtil.isDemosticLocation(GeoConvertCoreFroNavigation.createCTCoordinate2DFroMapLatLng(latLng));
        }
    }

    /**
     * check mappoint is abord used map infact
     */
    static boolean isAbroad(CTMapNavigationLatLng latLng){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44562, new Class[]{CTMapNavigationLatLng.class});
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        // Purely the negation of isChina, so points coded "2" or "3" do not count as abroad.
        return !isChina(latLng);
    }

    /**
     * is mainland location by coord
     */
    static boolean isMainland(CTMapNavigationLatLng latLng){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44563, new Class[]{CTMapNavigationLatLng.class});
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        // Only "1" is mainland; "2", "3" and "4" are rejected outright, and anything else uses the
        // geographic mainland test.
        String regionType = getRegionTypeIfUse(latLng);
        if("1".equals(regionType)){
            return true;
        }else if("4".equals(regionType) || "2".equals(regionType) || "3".equals(regionType)){
            return false;
        }else{
            return CTLocationUtil.isMainlandLocation(GeoConvertCoreFroNavigation.createCTCoordinate2DFroMapLatLng(latLng));
        }
    }

    /**
     * is gangao location by coord
     */
    static boolean isGangao(CTMapNavigationLatLng latLng){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44564, new Class[]{CTMapNavigationLatLng.class});
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }

        String regionType = getRegionTypeIfUse(latLng);
        if("2".equals(regionType)){
            return true;
        }else if("4".equals(regionType) || "1".equals(regionType) || "3".equals(regionType)){
            return false;
        }else{
            // In the fallback a point counts if it lies in either Hong Kong or Macau.
            CTCoordinate2D coord2d = GeoConvertCoreFroNavigation.createCTCoordinate2DFroMapLatLng(latLng);
            return CTLocationUtil.isHongkongLocation(coord2d) || CTLocationUtil.isMacauLocation(coord2d);
        }
    }

    /**
     * is TW location by coord
     */
    static boolean isTaiwan(CTMapNavigationLatLng latLng){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44565, new Class[]{CTMapNavigationLatLng.class});
        if(proxyResult.isSupported){
            return ((Boolean)proxyResult.result).booleanValue();
        }
        String regionType = getRegionTypeIfUse(latLng);
        if("3".equals(regionType)){
            return true;
        }else if("4".equals(regionType) || "1".equals(regionType) || "2".equals(regionType)){
            return false;
        }else{
            // Only "3" is accepted from the carried code; the other known codes are rejected and
            // unknown ones use the geographic Taiwan test.
            return CTLocationUtil.isTaiwanLocation(GeoConvertCoreFroNavigation.createCTCoordinate2DFroMapLatLng(latLng));
        }
    }

    private static String getRegionTypeIfUse(CTMapNavigationLatLng latLng) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44566, new Class[]{CTMapNavigationLatLng.class});
        if(proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // The carried region type is used only when the config switch allows it; the empty string
        // returned otherwise, including for a null point, sends every caller to its
        // coordinate-based fallback.
        if(latLng != null && CTMapNavigationConfigUtil.useParamRegionType()){
            return latLng.getRegionType();
        }
        return "";
    }

}
