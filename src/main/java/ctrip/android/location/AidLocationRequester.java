/*
 * Asks a remote aid service for the device location, built from nearby wifi access points, serving
 * cell towers and network operator data, and keeps the last answer in a process-wide singleton.
 * requestLocation either answers from that cache or gathers wifi and cell lists through
 * collectWifiInfos, collectCellInfos and collectAllCellInfo, wraps them with network and header
 * fields into one JSON request, and hands it to CTLocationUtil.getAidLocation. A non-null
 * coordinate from the service is stored by cacheLocation, which stamps lastUpdateTime. The
 * getCached* readers return results only while isLocationFresh says that stamp is under 600000 ms
 * old. Each caller-facing result is also reported through reportLocationSuccess.
 */
package ctrip.android.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AidLocationRequester {
    /**
     * Hook read by every PatchProxy.proxy call below; when the proxy reports isSupported, the
     * method returns the proxied result and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static AidLocationRequester instance;

    /**
     * Last coordinate, address and city from the service, written together by cacheLocation and
     * read back through the getCached* methods.
     */
    private CTCoordinate2D coordinate;
    private CTGeoAddress address;
    private CTCtripCity city;
    /**
     * Time in ms of the last cacheLocation call; stays 0 until the first successful answer.
     */
    private long lastUpdateTime;

    /**
     * Time in ms of the last request sent, used by requestLocation to throttle requests that have
     * no callback.
     */
    private long lastRequestTime;
    private static String bizType;

    /**
     * Whether the cached aid location is not yet overdue (600000 ms).
     * @return true if the cache is still valid
     */
    private static boolean isLocationFresh() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43362, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // lastUpdateTime is only written by cacheLocation, so freshness is measured from the last
        // non-null coordinate the service returned, not from the last request.
        return !CTLocationUtil.checkOverdue(getInstance().lastUpdateTime, 600000L);
    }

    public static String getRequestUrl(String bizType){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bizType}, null, changeQuickRedirect, true, 43370, new Class[]{String.class});
        if(proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Any value other than "FAT" or "UAT", null included, falls through to the https default.
        if ("FAT".equals(bizType))
            return "http://gateway.fat.example/restapi/soa2/15088/json/requestLocation";
        if ("UAT".equals(bizType))
            return "http://gateway.uat.example/restapi/soa2/15088/json/requestLocation";
        return "https://m.service.example/restapi/soa2/15088/requestLocation";
    }

    public static CTCoordinate2D getCachedCoordinate(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43361, new Class[0]);
        if(proxyResult.isSupported){
            return (CTCoordinate2D) proxyResult.result;
        }
        // A stale cache yields null even when a coordinate is stored, so callers cannot tell
        // "never located" from "too old".
        if (!isLocationFresh()){
            return null;
        }
        CTCoordinate2D coordinate2D = getInstance().coordinate;
        // The clone is returned rather than the stored field, so a caller does not hold the
        // instance that cacheLocation later replaces.
        return coordinate2D!=null? coordinate2D.clone() : null;
    }

    public static CTCtripCity getCachedCity(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43359, new Class[0]);
        if(proxyResult.isSupported){
            return (CTCtripCity) proxyResult.result;
        }
        if (!isLocationFresh()){
            return null;
        }
        CTCtripCity ctCtripCity = getInstance().city;
        return ctCtripCity!=null? ctCtripCity.clone() : null;
    }

    public static CTGeoAddress getCachedAddress(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43360, new Class[0]);
        if(proxyResult.isSupported){
            return (CTGeoAddress) proxyResult.result;
        }
        if (!isLocationFresh()){
            return null;
        }
        CTGeoAddress address = getInstance().address;
        return address!=null? address.clone() : null;
    }


    private static AidLocationRequester getInstance (){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43358, new Class[0]);
        if(proxyResult.isSupported){
            return (AidLocationRequester) proxyResult.result;
        }
        // Double-checked creation: the unsynchronized test skips the lock once the instance
        // exists, and the second test inside the lock stops two threads that both saw null from
        // each creating one.
        if (instance == null){
            synchronized (AidLocationRequester.class) {
                if (instance == null)
                    instance = new AidLocationRequester();
            }
        }
        return instance;
    }


    private static void reportLocationSuccess(CTCoordinate2D coordinate, String bizType){
        if (PatchProxy.proxy(new Object[]{coordinate, bizType}, null, changeQuickRedirect, true, 43371, new Class[]{CTCoordinate2D.class, String.class}).isSupported) {
            return;
        }
        // The service callback calls this even when its coordinate is null, so this early return
        // is what keeps failed lookups out of the success metric.
        if (coordinate == null)
            return;
        String provider = coordinate.provider;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("bizType", bizType);
        paramMap.put("latitude", String.valueOf(coordinate.latitude));
        paramMap.put("longitude", String.valueOf(coordinate.longitude));
        paramMap.put("provider", provider);
        paramMap.put("source", coordinate.source);
        paramMap.put("accuracy", String.valueOf(coordinate.accuracy));
        CTCoordinateType coordinateType = coordinate.coordinateType;
        // A missing coordinate type is reported as UNKNOWN's value rather than left null.
        paramMap.put("coordinateType", coordinateType == null ? CTCoordinateType.UNKNOWN.getValue(): coordinateType.getValue());
        paramMap.put("sequenceId", LocationReporter.getReferenceTime());
        // The boolean is sent as 1 or 0, e.g. a cached hit reports fromCache=1.
        paramMap.put("fromCache", coordinate.fromCache ? 1 : 0);

        LocationReporter.reportMonitorValue("o_wifi_location_success", 1, paramMap);
    }

    /**
     * Requests a location from the aid service using nearby wifi and cell information.
     *
     * @param forceUpdate when true, a fresh cached location is returned if available
     * @param callback    receives the result
     */
    public static void requestLocation(final boolean forceUpdate, final CTLocationUtil.LocationRequestCallback callback) {

        if (PatchProxy.proxy(new Object[]{new Byte(forceUpdate ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 43365, new Class[]{boolean.class, CTLocationUtil.LocationRequestCallback.class}).isSupported) {
            return;
        }
        // The cache short-circuit applies only when forceUpdate is true; with false a network
        // request is always made. If the cache is fresh but holds no coordinate, the code falls
        // through to a new request.
        if (forceUpdate && isLocationFresh()) {
            CTCoordinate2D cachedCoordinate = getCachedCoordinate();
            if (cachedCoordinate != null) {
                // With no callback a fresh cached hit just returns, and nothing is reported.
                if (callback != null) {
                    reportLocationSuccess(cachedCoordinate, bizType);
                    // Address and city are read with separate calls, each checking freshness
                    // again.
                    callback.onFinish(cachedCoordinate, getCachedAddress(), getCachedCity());
                }
                return;
            }
        }
        Context context = (CTLocationManager.getInstance() != null && CTLocationManager.getInstance().getContext() != null)? CTLocationManager.getInstance().getContext() : null;
        // Without the location manager's context nothing can be collected, so the callback gets
        // three nulls at once.
        if (context == null) {
            if (callback != null) {
                callback.onFinish(null, null, null);
            }
            return;
        }

        // without a callback, requests are throttled to one per 10 seconds
        if (callback == null) {
            // The comparison is inclusive: with the last request at t=0 a call at t=10000 is
            // dropped and one at t=10001 goes ahead. Dropped calls return silently.
            if (System.currentTimeMillis() - getInstance().lastRequestTime <= 10 * 1000) {
                return;
            }
        }
        // Stamped for every request that gets here, so a request with a callback also delays a
        // later callback-less one.
        getInstance().lastRequestTime = System.currentTimeMillis();

        JSONObject request = new JSONObject();
        // The lists are serialized to JSON text and parsed back below so they sit in the request
        // as JSON structures rather than as Java objects.
        String arr1 = JSON.toJSONString(collectWifiInfos(context));  // wifi list
        String arr2 = JSON.toJSONString(collectCellInfos(context));  // cell list
        JSONObject networkInfo = new JSONObject();
        networkInfo.put("type", NetworkInfoUtil.getNetworkTypeName(context));
        networkInfo.put("carrier", NetworkInfoUtil.getCarrier(context));
        Pair<Integer, Integer> mcc_mnc = NetworkInfoUtil.getMccMnc(context);
        // mcc and mnc are added as strings, and only when the operator pair is known.
        if (mcc_mnc != null) {
            networkInfo.put("mcc", "" + mcc_mnc.first);
            networkInfo.put("mnc", "" + mcc_mnc.second);
        }
        request.put("network", networkInfo);

        request.put("wifiList", JSON.parse(arr1));
        request.put("cellList", JSON.parse(arr2));
        request.put("head", JSON.parseObject(CTLocationUtil.getHeadJsonString()));
        request.put("language", CTLocationUtil.getLanguage());
        request.put("appId", CTLocationUtil.getAPP_ID());
        request.put("isNeedCityID", true);
        CTLocationUtil.getAidLocation(request.toString(), true, forceUpdate, new CTLocationUtil.LocationRequestCallback() {
            @Override
            public void onFinish(CTCoordinate2D coordinate, CTGeoAddress address, CTCtripCity city) {

                if (PatchProxy.proxy(new Object[]{coordinate, address, city}, this, changeQuickRedirect, false, 43374, new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class}).isSupported) {
                    return;
                }
                // Only a non-null coordinate replaces the cache, so a failed lookup leaves the
                // previous answer in place until it goes stale.
                if (coordinate != null) {
                    cacheLocation(coordinate, address, city);
                }
                // The caller is told of failures too; it gets whatever the service returned, nulls
                // included.
                if (callback != null) {
                    reportLocationSuccess(coordinate, bizType);
                    callback.onFinish(coordinate, address, city);
                }
            }
        });
    }

    /**
     * Static synchronized, so the four fields are replaced together under the class lock and a
     * second cacheLocation call cannot interleave with this one.
     */
    private static synchronized void cacheLocation(CTCoordinate2D coordinate, CTGeoAddress address, CTCtripCity city) {
        if (PatchProxy.proxy(new Object[]{coordinate, address, city}, null, changeQuickRedirect, true, 43363, new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class}).isSupported) {
            return;
        }
        AidLocationRequester requester = getInstance();
        requester.lastUpdateTime = System.currentTimeMillis();
        requester.coordinate = coordinate;
        requester.address = address;
        requester.city = city;
    }

    /**
     * Collects the current cell, all visible cells and neighboring cells.
     *
     * @param context
     * @return
     */
    private static List<CTAidCellInfo> collectCellInfos(Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43367, new Class[]{Context.class});
        if(proxyResult.isSupported){
            return (List<CTAidCellInfo>) proxyResult.result;
        }
        // Result order: the serving-cell entry first, then entries from getAllCellInfo, then
        // neighbouring cells, with later duplicates dropped by addUniqueCellInfo.
        List<CTAidCellInfo> cellInfos = null;
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null){
            return null;
        }
        cellInfos = new ArrayList<>();
        CTAidCellInfo aidCellInfo = new CTAidCellInfo();

        Pair<Integer, Integer> mcc_mnc = NetworkInfoUtil.getMccMnc(context);
        // The serving-cell entry is flagged current only when the operator's mcc/mnc pair is
        // known; otherwise it is added unflagged.
        if (mcc_mnc != null) {
            aidCellInfo.mcc = mcc_mnc.first;
            aidCellInfo.mnc = mcc_mnc.second;
            aidCellInfo.current = true;
        }

        // Without either location permission the whole list is null, not an empty list, even
        // though the serving-cell entry was already built.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        CellLocation cellLocation = tm.getCellLocation();
        if (cellLocation != null) {
            // Only GSM and CDMA locations fill cid, lac and type; any other CellLocation leaves
            // the entry with just mcc and mnc.
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation g = (GsmCellLocation) cellLocation;
                aidCellInfo.cid = g.getCid();
                aidCellInfo.lac = g.getLac();
                aidCellInfo.cellType = "GSM";
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation g = (CdmaCellLocation) cellLocation;
                // For CDMA the base station id stands in for cid and the network id for lac.
                aidCellInfo.cid = g.getBaseStationId();
                aidCellInfo.lac = g.getNetworkId();
                aidCellInfo.cellType = "CDMA";
            }
        }
        cellInfos.add(aidCellInfo);
        collectAllCellInfo(tm, cellInfos, context);
        List<NeighboringCellInfo> cellInfoList = tm.getNeighboringCellInfo();
        // Neighbour entries carry only cid, lac and rssi, with no mcc, mnc or cell type.
        if (cellInfoList != null && cellInfoList.size() > 0) {
            for (NeighboringCellInfo cellInfo : cellInfoList) {
                if (cellInfo == null)
                    continue;
                CTAidCellInfo aidCellInfoNB = new CTAidCellInfo();
                aidCellInfoNB.cid = cellInfo.getCid();
                aidCellInfoNB.lac = cellInfo.getLac();
                aidCellInfoNB.rssi = cellInfo.getRssi();
                addUniqueCellInfo(cellInfos, aidCellInfoNB);
            }
        }
        return cellInfos;
    }

    /**
     * Adds every cell reported by getAllCellInfo to the list.
     *
     * @param tm
     * @return
     */
    private static List<CTAidCellInfo> collectAllCellInfo(TelephonyManager tm, List<CTAidCellInfo> cellInfos, Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tm, cellInfos, context}, null, changeQuickRedirect, true, 43368, new Class[]{TelephonyManager.class, List.class, Context.class});
        if(proxyResult.isSupported){
            return (List<CTAidCellInfo>) proxyResult.result;
        }
        if (context == null) {
            return cellInfos;
        }
        // The mcc is the first three characters of the operator string, e.g. "31026" gives 310. A
        // shorter string or non-digits leave it at -1.
        String networkOperator = tm.getNetworkOperator();
        int mcc = -1;
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 3) {
            try {
                mcc = Integer.valueOf(networkOperator.substring(0, 3));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without location permission the list comes back unchanged, still holding only what
            // the caller put in.
            return cellInfos;
        }
        List<CellInfo> cellInfoList = tm.getAllCellInfo();
        if (cellInfoList != null && cellInfoList.size() != 0) {
            for (CellInfo cellInfo : cellInfoList) {
                CTAidCellInfo aidCellInfo = new CTAidCellInfo();
                //initial from network operator
                aidCellInfo.mcc = mcc;
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cell = (CellInfoCdma) cellInfo;
                    CellIdentityCdma cellIdentity = cell.getCellIdentity();
                    // For CDMA the system id fills mnc, the network id lac and the base station id
                    // cid, mirroring the fields used for CdmaCellLocation above.
                    aidCellInfo.mnc = cellIdentity.getSystemId();
                    aidCellInfo.lac = cellIdentity.getNetworkId();
                    aidCellInfo.cid = cellIdentity.getBasestationId();
                    aidCellInfo.rssi = cell.getCellSignalStrength().getCdmaDbm();
                    aidCellInfo.cellType = "CDMA";
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cell = (CellInfoGsm) cellInfo;
                    CellIdentityGsm cellIdentity = cell.getCellIdentity();
                    aidCellInfo.mcc = cellIdentity.getMcc();
                    aidCellInfo.mnc = cellIdentity.getMnc();
                    aidCellInfo.lac = cellIdentity.getLac();
                    aidCellInfo.cid = cellIdentity.getCid();
                    aidCellInfo.rssi = cell.getCellSignalStrength().getDbm();
                    aidCellInfo.cellType = "GSM";
                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cell = (CellInfoLte) cellInfo;
                    CellIdentityLte cellIdentity = cell.getCellIdentity();
                    aidCellInfo.mcc = cellIdentity.getMcc();
                    aidCellInfo.mnc = cellIdentity.getMnc();
                    // For LTE the tracking area code fills lac and the cell identity fills cid.
                    aidCellInfo.lac = cellIdentity.getTac();
                    aidCellInfo.cid = cellIdentity.getCi();
                    aidCellInfo.rssi = cell.getCellSignalStrength().getDbm();
                    aidCellInfo.cellType = "LTE";
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cell = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma cellIdentity = cell.getCellIdentity();
                    aidCellInfo.mcc = cellIdentity.getMcc();
                    aidCellInfo.mnc = cellIdentity.getMnc();
                    aidCellInfo.lac = cellIdentity.getLac();
                    aidCellInfo.cid = cellIdentity.getCid();
                    aidCellInfo.rssi = cell.getCellSignalStrength().getDbm();
                    aidCellInfo.cellType = "WCDMA";
                } else {
                    // Cell types other than these four are skipped entirely.
                    continue;
                }
                addUniqueCellInfo(cellInfos, aidCellInfo);
            }
        }
        // Entries are added to the caller's list in place, and the same list is returned.
        return cellInfos;
    }

    /**
     * Adds the cell info unless the list already contains it.
     *
     * @param targetCellInfos
     * @param cellInfo
     */
    private static void addUniqueCellInfo(List<CTAidCellInfo> targetCellInfos, CTAidCellInfo cellInfo) {

        if (PatchProxy.proxy(new Object[]{targetCellInfos, cellInfo}, null, changeQuickRedirect, true, 43369, new Class[]{List.class, CTAidCellInfo.class}).isSupported) {
            return;
        }
        if (targetCellInfos == null) {
            targetCellInfos = new ArrayList<>();
        }
        // Duplicates are decided by List.contains, which uses CTAidCellInfo's equals. The first
        // entry wins, so the serving cell outranks a later copy from getAllCellInfo.
        if (!targetCellInfos.contains(cellInfo)) {
            targetCellInfos.add(cellInfo);
        }
    }

    /**
     * Collects the connected wifi and the scanned wifi list.
     *
     * @return
     */
    private static List<CTAidWifiInfo> collectWifiInfos(Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43366, new Class[]{Context.class});
        if(proxyResult.isSupported){
            return (List<CTAidWifiInfo>) proxyResult.result;
        }
        if (context == null) {
            // Null is returned both here and when wifi is off or the manager is missing; an empty
            // list means wifi is on but nothing was found.
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<CTAidWifiInfo> wifiInfos = null;
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            wifiInfos = new ArrayList<>();
            WifiInfo currentWifi = wifiManager.getConnectionInfo();
            // The connected network is added first, flagged current, unless its BSSID matches the
            // literal checked here.
            if (currentWifi != null && !TextUtils.equals("00:00:00:00:00:00", currentWifi.getBSSID())) {
                CTAidWifiInfo currentWifiInfo = new CTAidWifiInfo();
                currentWifiInfo.bssid = currentWifi.getBSSID();
                // RSSI is bucketed into 4 levels, 0 to 3; e.g. -50 dBm maps to 3 and -100 dBm to
                // 0.
                currentWifiInfo.level = wifiManager.calculateSignalLevel(currentWifi.getRssi(), 4);
                currentWifiInfo.current = true;
                wifiInfos.add(currentWifiInfo);
            }

            // Reading scan results needs location permission; without it only the connected entry,
            // if any, is sent.
            if (!CTLocationUtil.hasLocationPermission(context)) {
                return wifiInfos;
            }

            List<ScanResult> wifiList = wifiManager.getScanResults();
            if (wifiList != null && wifiList.size() > 0) {
                for (ScanResult wifiInfo : wifiList) {
                    if (wifiInfo == null) {
                        continue;
                    }
                    CTAidWifiInfo wifiInfoData = new CTAidWifiInfo();
                    wifiInfoData.bssid = wifiInfo.BSSID;
                    wifiInfoData.level = wifiManager.calculateSignalLevel(wifiInfo.level, 4);
                    // Scanned entries are deduplicated with CTAidWifiInfo's equals, and none of
                    // them is flagged current.
                    if (!wifiInfos.contains(wifiInfoData)) {
                        wifiInfos.add(wifiInfoData);
                    }
                }
            }
        }
        return wifiInfos;
    }
}
