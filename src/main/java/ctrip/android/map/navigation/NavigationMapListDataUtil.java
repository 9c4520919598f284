/*
 * Builds the ordered list of third-party map apps offered in the navigation chooser dialog, and
 * stores the user's choice so it can shape the next list. getShowMapDialogDataList drives the
 * pipeline. getInstalledMapListWidthSDKType keeps the enum map types that showMapType allows and
 * that are installed. filterMapByJudgeOversea then drops Tencent when isOverseaByParams finds a
 * point in Taiwan or abroad, and sort reorders the rest by the key list that
 * saveCurrentSelectedMap writes to CTKVStorage. Save and sort share that JSON array under one
 * domain and key, so the last selection moves to the front of the next dialog.
 */
package ctrip.android.map.navigation;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.navigation.externalapi.CTNavigationExternalApiProvider;
import ctrip.android.map.navigation.model.CTMapNavigationLatLng;
import ctrip.android.map.navigation.model.CTMapNavigationModel;
import ctrip.android.map.navigation.model.CTMapPoiMarkerModel;
import ctrip.android.map.navigation.type.CTMapNavigationBehaviorType;
import ctrip.android.map.navigation.type.NavigationMapType;
import ctrip.android.map.navigation.util.CTMapNavigationConfigUtil;
import ctrip.android.map.navigation.widget.NavigationMapItemModel;
import ctrip.foundation.storage.CTKVStorage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * dialog data utile
 *
 */
public class NavigationMapListDataUtil {
    /**
     * Storage domain and key under which the chooser order is kept as a JSON array of map keys;
     * save and sort must use the same pair or the order is lost.
     */
    private static final String MAPKEYS_DOMAIN = "navigation_mapkeys_domain";
    private static final String MAPKEYS_KEY = "navigation_mapkeys_key2";
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private constructor; every member of the class is static.
     */
    NavigationMapListDataUtil() {
    }

    /**
     * Compares by identity, not equals, which is exact for enum constants; sort uses it to tell
     * whether a type was already placed.
     */
    private static boolean contains(List<NavigationMapType> list, NavigationMapType item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, item}, null, changeQuickRedirect, true, 44560, new Class[]{List.class, NavigationMapType.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        for (NavigationMapType listItem : list) {
            if (item == listItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list in input order; when isOverseaByParams is true only TENCENT is removed,
     * so [A, TENCENT, B] becomes [A, B], otherwise the input is copied unchanged.
     */
    private static List<NavigationMapType> filterMapByJudgeOversea(List<NavigationMapType> mapList, Object mapParms) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mapList, mapParms}, null, changeQuickRedirect, true, 44553, new Class[]{List.class, Object.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        boolean isOversea = isOverseaByParams(mapParms);
        List<NavigationMapType> tempList = new ArrayList<>();
        for (NavigationMapType map : mapList) {
            if (isOversea && map == NavigationMapType.TENCENT) {
                continue;
            }
            tempList.add(map);
        }
        return tempList;
    }

    /**
     * get installed map list with sdk judgement
     */
    static List<NavigationMapType> getInstalledMapListWidthSDKType(CTMapNavigationBehaviorType behaviorType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{behaviorType}, null, changeQuickRedirect, true, 44551,
                new Class[]{CTMapNavigationBehaviorType.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Walks the enum in declaration order, so this order holds until sort reorders it; a type
        // needs both showMapType approval and an installed package.
        List<NavigationMapType> list = new ArrayList<>();
        for (NavigationMapType map : NavigationMapType.values()) {
            if (showMapType(map, behaviorType) && CTNavigationExternalApiProvider.isAppInstalled(map.getPackageName())) {
                list.add(map);
            }
        }
        return list;
    }

    /**
     * Wraps each sorted, filtered map type in a NavigationMapItemModel for the dialog; when no app
     * qualifies the result is an empty list, not null.
     */
    static List<NavigationMapItemModel> getShowMapDialogDataList(CTMapNavigationBehaviorType behaviorType, Object mapParms) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{behaviorType, mapParms}, null, changeQuickRedirect, true, 44549,
                new Class[]{CTMapNavigationBehaviorType.class, Object.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NavigationMapItemModel> finalList = new ArrayList<>();
        List<NavigationMapType> mapTypes = getShowMapList(behaviorType, mapParms);
        for (NavigationMapType mapType : mapTypes) {
            finalList.add(new NavigationMapItemModel(mapType));
        }
        return finalList;
    }

    /**
     * sorted show normal list
     */
    private static List<NavigationMapType> getShowMapList(CTMapNavigationBehaviorType behaviorType, Object mapParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{behaviorType, mapParams}, null, changeQuickRedirect, true, 44550,
                new Class[]{CTMapNavigationBehaviorType.class, Object.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Order matters: SDK and install filtering first, then oversea filtering, then the
        // stored-preference sort, so sort only reorders apps that can really be shown.
        return sort(filterMapByJudgeOversea(getInstalledMapListWidthSDKType(behaviorType), mapParams));
    }

    /**
     * Only the two known parameter models are inspected; any other object, including null, counts
     * as not oversea and keeps Tencent. A navigation model checks its endpoints, a POI marker its
     * single point.
     */
    private static boolean isOverseaByParams(Object mapParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mapParams}, null, changeQuickRedirect, true, 44554, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isOversea = false;
        if (mapParams instanceof CTMapNavigationModel) {
            CTMapNavigationModel navigateModel = (CTMapNavigationModel) mapParams;
            isOversea = isOverseaNavigate(navigateModel.getFromLatLng(), navigateModel.getToLatLng(), navigateModel.isNavigateFromUserLocation());
        } else if (mapParams instanceof CTMapPoiMarkerModel) {
            CTMapPoiMarkerModel poiModel = (CTMapPoiMarkerModel) mapParams;
            isOversea = isOverseaLatLng(poiModel.getLatLng());
        }
        return isOversea;
    }

    /**
     * A null point is not oversea; otherwise a point that NavigationRegionUtil places in Taiwan or
     * abroad counts as oversea.
     */
    private static boolean isOverseaLatLng(CTMapNavigationLatLng latlng) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latlng}, null, changeQuickRedirect, true, 44557,
                new Class[]{CTMapNavigationLatLng.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (latlng != null) {
            return NavigationRegionUtil.isTaiwan(latlng) || NavigationRegionUtil.isAbroad(latlng);
        }
        return false;
    }

    /**
     * judge is oversea navigate
     */
    static boolean isOverseaNavigate(CTMapNavigationLatLng fromLatLng, CTMapNavigationLatLng toLatLng, boolean isNavigateFromUserLocation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromLatLng, toLatLng, new Byte(isNavigateFromUserLocation ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 44555, new Class[]{CTMapNavigationLatLng.class, CTMapNavigationLatLng.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isOversea = false;
        // Collects only the points that matter: the start is skipped when the route begins at the
        // user's location, and null or (0,0) points are dropped. With no qualifying point the
        // result is false; any single oversea point makes it true.
        List<CTMapNavigationLatLng> llList = new ArrayList<>();
        if (!isNavigateFromUserLocation && isValidCoordinate(fromLatLng)) {
            llList.add(fromLatLng);
        }
        if (isValidCoordinate(toLatLng)) {
            llList.add(toLatLng);
        }
        for (CTMapNavigationLatLng ll : llList) {
            if (isOverseaLatLng(ll)) {
                isOversea = true;
                break;
            }
        }
        return isOversea;
    }

    /**
     * Treats null and exactly (0,0) as unset. Example: (0, 0) gives false, while (0, 120) or
     * (31.2, 0) gives true, since only both values being zero rejects a point.
     */
    private static boolean isValidCoordinate(CTMapNavigationLatLng latlng) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latlng}, null, changeQuickRedirect, true, 44556,
                new Class[]{CTMapNavigationLatLng.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (latlng == null) {
            return false;
        }
        double lat = latlng.getLatitude();
        double lgt = latlng.getLongitude();
        return (lat != 0 || lgt != 0);
    }

    /**
     * dialog select result saved
     */
    static void saveCurrentSelectedMap(List<NavigationMapItemModel> dilogItemModels, NavigationMapType selectMapType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dilogItemModels, selectMapType}, null, changeQuickRedirect, true, 44558,
                new Class[]{List.class, NavigationMapType.class});
        if (proxyResult.isSupported) {
            return;
        }
        try {
            // Writes the selected key first, then the other dialog entries in shown order,
            // skipping null types and the selected one; dialog [A, B, C] with B chosen stores [B,
            // A, C]. Any exception, such as a null selectMapType or list, leaves the stored order
            // untouched.
            List<String> mapKeyList = new ArrayList<>();
            mapKeyList.add(selectMapType.getKey());

            for(NavigationMapItemModel mapItem:dilogItemModels){
                if(mapItem.mapType != null && mapItem.mapType != selectMapType){
                    mapKeyList.add(mapItem.mapType.getKey());
                }
            }
            CTKVStorage.getInstance().setString(MAPKEYS_DOMAIN, MAPKEYS_KEY, JSON.toJSONString(mapKeyList));
        } catch (Exception e) {
        }
    }

    /**
     * show or hide map
     */
    private static boolean showMapType(NavigationMapType map, CTMapNavigationBehaviorType behaviorType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, behaviorType}, null, changeQuickRedirect, true, 44552,
                new Class[]{NavigationMapType.class, CTMapNavigationBehaviorType.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Tencent is offered only outside the international SDK; BEIJING only inside it, never for
        // POIMARKER behavior, and only when the config switch allows it. Every other type passes
        // whatever the SDK or behavior.
        boolean isInternationSDK = CTNavigationExternalApiProvider.isInternationalSDK();
        if (map == NavigationMapType.TENCENT) {
            return !isInternationSDK;
        } else if (map == NavigationMapType.BEIJING) {
            return isInternationSDK && behaviorType != CTMapNavigationBehaviorType.POIMARKER && CTMapNavigationConfigUtil.openBeijingMap();
        } else {
            return true;
        }
    }

    private static List<NavigationMapType> sort(List<NavigationMapType> mapList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mapList}, null, changeQuickRedirect, true, 44559, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Null or empty input gives a fresh empty list.
        if(mapList == null || mapList.isEmpty()){
            return new ArrayList<>();
        }
        // LinkedHashSet keeps the stored order and drops repeated keys; read or parse failures are
        // swallowed and leave the set empty.
        Set<String> sortSet = new LinkedHashSet<>();
        try{
            String strJson = CTKVStorage.getInstance().getString(MAPKEYS_DOMAIN, MAPKEYS_KEY, null);
            if(strJson != null){
                List<String> list = JSON.parseArray(strJson, String.class);
                if(list != null){
                    sortSet.addAll(list);
                }
            }
        }catch (Exception e){
        }
        // With no stored preference the input list itself is returned, not a copy.
        if(sortSet.isEmpty()){
            return mapList;
        }else{
            List<NavigationMapType> sortList = new ArrayList<>();
            // Example: stored [B, A] with input [A, B, C] first yields [B, A] from the stored
            // keys, then the next loop appends C, giving [B, A, C]. Stored keys with no matching
            // map here are ignored.
            for(String key:sortSet){
                for(NavigationMapType map:mapList){
                    if(key != null && key.equals(map.getKey())){
                        sortList.add(map);
                    }
                }
            }
            // Appends the types missing from the stored order in their input order, so no shown
            // map is lost.
            for(NavigationMapType map:mapList){
                if(!contains(sortList, map)){
                    sortList.add(map);
                }
            }
            return sortList;
        }
    }
}
