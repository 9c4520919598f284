/*
 * Static helpers that route location telemetry. Monitor values go to CTLocationState's registered
 * reporter when one exists, and otherwise to UBTMobileAgent.trackMonitor, which is called by
 * reflection. Failures become numeric codes and are reported with the elapsed time, and a
 * coordinate is sent once per process. Static fields hold that one-shot flag and the reference
 * time.
 */
package ctrip.android.location;

import android.text.TextUtils;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class LocationReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean trackingEnabled = false;
    private static long referenceTime = 0;
    /**
     * Set after the first call with a non-empty coordinate, even when no reporter was registered
     * and nothing was sent, so every later coordinate is dropped.
     */
    private static boolean coordinateReported = false;

    public static void logInfo(String tag) {
        // Only a patch hook; the body itself does nothing.
        PatchProxy.proxy(new Object[]{tag}, (Object) null, changeQuickRedirect, true, 43707, new Class[]{String.class});
    }

    public static void logError(String tag) {
        // Only a patch hook; the body itself does nothing.
        PatchProxy.proxy(new Object[]{tag}, (Object) null, changeQuickRedirect, true, 43708, new Class[]{String.class});
    }

    /**
     * Maps each listed fail type to a code from 1 to 10 and any other value to 0. A null failType
     * makes the enum switch throw NullPointerException.
     */
    public static int getFailTypeCode(CTLocation.CTLocationFailType failType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{failType}, (Object) null, changeQuickRedirect, true, 43716, new Class[]{CTLocation.CTLocationFailType.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        switch (failType) {
            case CTLocationFailTypeNotEnabled:
                return 1;
            case CTLocationFailTypeCoordinate:
                return 2;
            case CTLocationFailTypeTimeout:
                return 3;
            case CTLocationFailTypeGeoAddress:
                return 4;
            case CTLocationFailTypeCtripCity:
                return 5;
            case CTLocationFailTypeKeyError:
                return 6;
            case CTLocationFailTypeManualTypeNotAllow:
                return 7;
            case CTLocationFailTypePrivacyRestrictedMode:
                return 8;
            case CTLocationFailTypeCacheExpire:
                return 9;
            case CTLocationServicesFail:
                return 10;
            default:
                return 0;
        }
    }

    public static void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    public static void setReferenceTime(long time) {
        referenceTime = time;
    }

    public static long getReferenceTime() {
        return referenceTime;
    }

    /**
     * The registered reporter takes precedence; reportMonitor is used only when none is set.
     */
    public static void reportMonitorValue(String monitorCode, Number value, Map<String, Object> tags) {
        if (PatchProxy.proxy(new Object[]{monitorCode, value, tags}, (Object) null, changeQuickRedirect, true, 43713, new Class[]{String.class, Number.class, Map.class}).isSupported) {
            return;
        }
        if (CTLocationState.getReporter() != null) {
            CTLocationState.getReporter().reportValue(monitorCode, value, tags);
        } else {
            reportMonitor(monitorCode, value, tags);
        }
    }

    public static void reportMonitor(String monitorCode, Number value, Map<String, Object> tags) {
        if (PatchProxy.proxy(new Object[]{monitorCode, value, tags}, (Object) null, changeQuickRedirect, true, 43710, new Class[]{String.class, Number.class, Map.class}).isSupported) {
            return;
        }
        try {
            // Both methods are looked up reflectively, so a missing method, or an exception thrown
            // inside one, lands in the catch below instead of propagating.
            Object mobileAgent = UBTMobileAgent.class.getMethod("getInstance", new Class[0]).invoke(UBTMobileAgent.class, new Object[0]);
            UBTMobileAgent.class.getMethod("trackMonitor", new Class[]{String.class, Number.class, Map.class}).invoke(mobileAgent, new Object[]{monitorCode, value, tags});
        } catch (Exception e) {
            logError(e.toString());
        }
    }

    public static void reportCoordinateOnce(String lat, String lon) {
        if (PatchProxy.proxy(new Object[]{lat, lon}, (Object) null, changeQuickRedirect, true, 43712, new Class[]{String.class, String.class}).isSupported || coordinateReported) {
            return;
        }
        // Proceeds when either value is non-empty, so a latitude of "31.2" with an empty longitude
        // is still sent.
        if (!TextUtils.isEmpty(lat) || !TextUtils.isEmpty(lon)) {
            Map<String, Object> coordinateMap = new HashMap<>();
            coordinateMap.put("lat", lat);
            coordinateMap.put("long", lon);
            if (CTLocationState.getReporter() != null) {
                CTLocationState.getReporter().reportInfo(coordinateMap);
            }
            coordinateReported = true;
        }
    }

    public static void trackLocationFail(CTLocation.CTLocationFailType failType, String bizType, long sequenceId, String rawErrorReason, Map<String, Object> diagnosisInfo, long requestStartTimeMs) {
        if (PatchProxy.proxy(new Object[]{failType, bizType, new Long(sequenceId), rawErrorReason, diagnosisInfo, new Long(requestStartTimeMs)}, (Object) null, changeQuickRedirect, true, 43715, new Class[]{CTLocation.CTLocationFailType.class, String.class, Long.TYPE, String.class, Map.class, Long.TYPE}).isSupported) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            // A null failType throws inside getFailTypeCode and is caught below, so nothing is
            // reported for it.
            params.put("failType", Integer.valueOf(getFailTypeCode(failType)));
            params.put("failReason", String.valueOf(failType));
            params.put("sequenceId", Long.valueOf(sequenceId));
            params.put("biztype", bizType);
            params.put("rawErrorReason", rawErrorReason);
            // Diagnosis entries are merged last and overwrite any fixed key with the same name; a
            // "biztype" entry, for example, replaces bizType.
            if (diagnosisInfo != null && !diagnosisInfo.isEmpty()) {
                params.putAll(diagnosisInfo);
            }
            // A non-positive start time is replaced by now, which makes the reported duration
            // about 0. A start 1500 ms ago reports 1.5, divided in float before being widened to
            // double.
            long startTime = requestStartTimeMs <= 0 ? System.currentTimeMillis() : requestStartTimeMs;
            double elapsedSeconds = (double) ((System.currentTimeMillis() - startTime) / 1000.0f);
            reportMonitor("o_location_fail", Double.valueOf(elapsedSeconds), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
