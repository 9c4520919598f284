/*
 * Drives one location run: startLocating arms two main-thread timeouts and either serves an
 * SDK-cached coordinate or calls the subclass's startProviderLocation, whose outcome comes back
 * through notifyCoordinateSuccess or notifyLocationFail. A coordinate success clears the
 * coordinate timeout, reports metrics once, posts the coordinate to the main and extra listeners,
 * and then requestCtripCity resolves an address and city that notifyGeoAddressAndCtripCity
 * delivers. The status field is the shared gate: notifyGeoAddressAndCtripCity and
 * notifyLocationFail each check it and set it to FINISHED before posting, so a run ends with at
 * most one of them, and stopLocating detaches the listeners afterwards. Metrics, broadcasts and a
 * coordinate comparison are sent alongside the callbacks.
 */
package ctrip.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import ctrip.android.location.CTLocation.CTLocationFailType;
import location2.LocationFacade;

/**
 * Base class for location clients. Subclasses implement {@link #startProviderLocation()}.
 */
public abstract class CTBaseLocationClient extends BDAbstractLocationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message code for the overall deadline; handled by onClientTimeout.
     */
    private static final int CLIENT_TIMEOUT = 1;
    /**
     * Message code for the first-coordinate deadline; handled by onCoordinateTimeout.
     */
    private static final int COORDINATE_TIMEOUT = 2;
    /**
     * Fixed 15 s limit for the first coordinate, independent of the timeout passed to
     * startTimeout.
     */
    private static final int DEFAULT_COORDINATE_TIMEOUT = 15000;
    /**
     * Lower bound of 20 s for the overall client timeout.
     */
    private static final int DEFAULT_TIMEOUT = 1000 * 20;
    protected Context context;
    protected CTCoordinate2D coordinate;
    protected CTLocationListener locationListener;
    protected LocationReceivedListener locationReceivedListener;
    protected String provider;
    /**
     * Created lazily by addExtraLocationListener and set to null by stopLocating; each entry gets
     * the same callbacks as locationListener.
     */
    protected List<CTLocationListener> extraLocationListeners;

    /**
     * Sent with success metrics only when notifyCoordinateSuccess is called with isAddGlogLoc
     * true.
     */
    protected String bdLocId = "";
    protected int bdLocType = 0;
    protected String bizType;
    protected long sequenceId;
    /**
     * STARTED from construction until a terminal notification or stopLocating sets FINISHED; only
     * the constructor sets STARTED, so once FINISHED, later coordinate, address and failure
     * notifications from this instance are dropped.
     */
    LocationStatus status;

    /**
     * When true, a run that resolves no city ends with a CTLocationFailTypeCtripCity failure for
     * the listeners.
     */
    protected boolean needCtripCity;
    /**
     * Positive while the current run has not yet reported a success; buildLocationParams sets it
     * to -1, and it stays 0 if startLocating was never called, so no success metrics are sent in
     * either case.
     */
    private long startTime;

    /**
     * Also decides in requestCtripCity whether SDK-cached address and city may end the run without
     * a network lookup.
     */
    protected boolean useCache;

    protected LocationStatusChangeListener locationStatusChangeListener;

    /**
     * When non-null, failures also reach the two-argument onLocationFail overload of the main
     * listener.
     */
    protected DiagnosticMessageModel diagnosticModel;

    /**
     * Bound to the main looper, so timeout handling and every posted listener callback run on the
     * main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // As in every method here, a supported PatchProxy result replaces the method body;
            // otherwise the body runs normally.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43426, new Class[]{Message.class}).isSupported) {
                return;
            }
            LocationReporter.logInfo("BaseLocationClient handleMessage msg.what:" + msg.what);
            switch (msg.what) {
                case CLIENT_TIMEOUT:
                    onClientTimeout();
                    break;
                case COORDINATE_TIMEOUT:
                    onCoordinateTimeout();
                    break;
                default:
                    break;
            }
        }
    };

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * Starts in STARTED state; a null or empty provider is stored as "internal_mock".
     */
    public CTBaseLocationClient(Context context, String provider) {
        this.context = context;
        if (TextUtils.isEmpty(provider)) {
            this.provider = "internal_mock";
        } else {
            this.provider = provider;
        }
        status = LocationStatus.STARTED;
    }

    /**
     * Starts the client and coordinate timeouts; the client timeout is at least DEFAULT_TIMEOUT.
     * @param timeout Timeout time
     */
    public void startTimeout(int timeout) {
        if (PatchProxy.proxy(new Object[]{timeout}, this, changeQuickRedirect, false, 43398, new Class[]{int.class}).isSupported) {
            return;
        }

        LocationReporter.logInfo("===send timeout message===" + hashCode());
        // Example: timeout 5000 gives max(5000, 20000) = 20000 ms, while 30000 stays 30000; the
        // coordinate deadline below is always 15000 ms, so it fires first unless a coordinate
        // arrives.
        int newTimeout = Math.max(timeout, DEFAULT_TIMEOUT);
        // Overall client timeout
        handler.sendEmptyMessageDelayed(CLIENT_TIMEOUT, newTimeout);
        // Timeout for receiving the coordinate
        handler.sendEmptyMessageDelayed(COORDINATE_TIMEOUT, DEFAULT_COORDINATE_TIMEOUT);
    }

    /**
     * Entry point of a run; the provider path must later call notifyCoordinateSuccess or
     * notifyLocationFail, otherwise the timeouts end the run.
     */
    public void startLocating(int timeout, boolean useCache, boolean needCtripCity, CTLocationListener listener) {
        if (PatchProxy.proxy(new Object[]{timeout, new Byte(useCache ? (byte) 1 : (byte) 0), new Byte(needCtripCity ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, 43414, new Class[]{int.class, boolean.class, boolean.class, CTLocationListener.class}).isSupported) {
            return;
        }
        LocationReporter.logInfo("===startLocating===" + hashCode());
        // Set before the cache lookup because getCachedCoordinate can call notifyCoordinateSuccess
        // synchronously, and that call reports metrics only while startTime is positive.
        startTime = System.currentTimeMillis();
        startTimeout(timeout);

        this.locationListener = listener;
        this.useCache = useCache;

        // The caller's request is honoured only if CTLocationUtil.getNeedCtripCity also allows it.
        this.needCtripCity = needCtripCity && CTLocationUtil.getNeedCtripCity();

        // Without cache, locate through the provider right away
        if (!useCache) {
            startProviderLocation();
        } else {
            // Fall back to the provider when no cached coordinate exists
            CTCoordinate2D coord = getCachedCoordinate();
            if (coord == null) {
                startProviderLocation();
            }
        }
    }

    public abstract void startProviderLocation();

    /**
     * Runnables already posted read locationListener and extraLocationListeners when they run, so
     * after this call they deliver nothing; calling it more than once has the same effect as once.
     */
    public void stopLocating() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43416, new Class[0]).isSupported) {
            return;
        }
        LocationReporter.logInfo("===stopLocating===" + hashCode());
        locationListener = null;
        if (extraLocationListeners != null) {
            extraLocationListeners.clear();
            extraLocationListeners = null;
        }
        clearAllTimeout();
        status = LocationStatus.FINISHED;
    }

    /**
     * Returns an empty map when startTime is not positive, so the metric fields are built at most
     * once per run.
     */
    private HashMap<String, Object> buildLocationParams(final CTCoordinate2D coord, boolean needAddGlogLoc, boolean fromCache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coord, new Byte(needAddGlogLoc ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43404, new Class[]{CTCoordinate2D.class, boolean.class, boolean.class});
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        HashMap<String, Object> extras = new HashMap<>();
        String provider = coord.provider;
        // Parameters are only built once per locating run
        if (startTime > 0) {
            // APPID
            extras.put("appid", CTAppUtil.getPackageName(context));
            // Latitude
            extras.put("latitude", String.valueOf(coord.latitude));
            // Longitude
            extras.put("longitude", String.valueOf(coord.longitude));
            // Positioning provider
            extras.put("provider", provider);
            // Positioning source
            extras.put("source", coord.source);
            // Positioning accuracy
            extras.put("accuracy", String.valueOf(coord.accuracy));
            // A null coordinateType is reported as CTCoordinateType.UNKNOWN.
            extras.put("coordinateType", (coord.coordinateType == null ? CTCoordinateType.UNKNOWN : coord.coordinateType).getValue());
            if (needAddGlogLoc) {
                extras.put("bdLocType", String.valueOf(bdLocType));
                extras.put("bdLocID", bdLocId);
            }
            extras.put("sequenceId", getSequenceId());
            extras.put("bizType", getBizType() != null ? getBizType() : "");
            // The same bizType value goes under both key spellings.
            extras.put("biztype", getBizType() != null ? getBizType() : "");
            extras.put("locationPolicy", CTLocationState.getPolicy().getDescription());
            extras.put("currentTimeZone", TimeZone.getDefault().getID());

            // fromCache is 2 when requested, otherwise 1 or 0 from the coordinate
            if (fromCache) {
                // A fromCache value of 2 is used whenever the caller passes fromCache true;
                // otherwise the coordinate's own flag gives 1 or 0.
                extras.put("fromCache", 2);
            } else {
                extras.put("fromCache", coord.fromCache ? 1 : 0);
            }
            // Marks the success as reported; notifyCoordinateSuccess checks startTime > 0 before
            // calling here, so later coordinates in the same run skip the metrics.
            startTime = -1;
        }
        return extras;
    }

    /**
     * Gets the coordinate cached by the SDK and, if present, notifies it as a success.
     */
    public CTCoordinate2D getCachedCoordinate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43410, new Class[0]);
        if (result.isSupported) {
            return (CTCoordinate2D) result.result;
        }
        CTCoordinate2D cachedCoordinate = CTLocationUtil.getSDKCachedCoordinate();
        if (cachedCoordinate != null) {
            cachedCoordinate.fromCache = true;
            notifyCoordinateSuccess(cachedCoordinate, false);
        }
        return cachedCoordinate;
    }

    private void reportLocationSuccess(HashMap<String, Object> extras, double usedTime) {
        if (PatchProxy.proxy(new Object[]{extras, new Double(usedTime)}, this, changeQuickRedirect, false, 43405, new Class[]{HashMap.class, Double.TYPE}).isSupported) {
            return;
        }
        LocationReporter.reportMonitor("o_location_success", usedTime, extras);
    }

    /**
     * Clear all timed tasks
     */
    public void clearAllTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43401, new Class[0]).isSupported) {
            return;
        }
        LocationReporter.logInfo("===clearAllTimeout===" + hashCode());
        clearCoordinateTimeout();
        clearClientTimeout();
    }

    /**
     * Clear the client timeout
     */
    public void clearClientTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43399, new Class[0]).isSupported) {
            return;
        }
        LocationReporter.logInfo("===clearClientTimeout===" + hashCode());
        handler.removeMessages(CLIENT_TIMEOUT);
    }

    /**
     * Clear the coordinate timeout
     */
    public void clearCoordinateTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43400, new Class[0]).isSupported) {
            return;
        }
        LocationReporter.logInfo("===clearCoordinateTimeout===" + hashCode());
        handler.removeMessages(COORDINATE_TIMEOUT);
    }

    /** Client locating timed out */
    public void onClientTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43402, new Class[0]).isSupported) {
            return;
        }
        notifyLocationFail(CTLocationFailType.CTLocationFailTypeTimeout);
    }

    /**
     * Fires 15 s after startTimeout unless notifyCoordinateSuccess cleared it first; it fails the
     * whole run, which also clears the client timeout.
     */
    public void onCoordinateTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43403, new Class[0]).isSupported) {
            return;
        }
        notifyLocationFail(CTLocationFailType.CTLocationFailTypeCoordinate);
    }

    public String getBizType() {
        return bizType;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    /**
     * Request positioning via system API for a callback notification result
     */
    public void locateWithCallback(LocationListener2 listener2) {
        if (PatchProxy.proxy(new Object[]{listener2}, this, changeQuickRedirect, false, 43415, new Class[]{LocationListener2.class}).isSupported) {
            return;
        }
        //Request positioning via local system API
        if (CTLocationState.getLocationConfig() != null && CTLocationState.getLocationConfig().isEnabled()) {
            CTSystemLocationClient systemLocationClient = new CTSystemLocationClient(context);
            systemLocationClient.locate(listener2);
        } else {
            if (listener2 != null) {
                listener2.onStart();
            }
        }
    }

    public void registerLocationReceivedListener(LocationReceivedListener listener) {
        this.locationReceivedListener = listener;
    }

    /**
     * Reached from the subclass or from getCachedCoordinate; it may be called several times per
     * run, and each call replaces the stored coordinate and posts it again.
     */
    public void notifyCoordinateSuccess(final CTCoordinate2D coord, boolean isAddGlogLoc) {
        if (PatchProxy.proxy(new Object[]{coord, new Byte(isAddGlogLoc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43407, new Class[]{CTCoordinate2D.class, boolean.class}).isSupported) {
            return;
        }
        LocationReporter.logInfo("===notifyCoordinateSuccess===" + hashCode());
        // Called before the status check, so this listener hears every call, including after the
        // run has finished or with a null coordinate.
        if (this.locationReceivedListener != null) {
            this.locationReceivedListener.onLocationSuccess();
        }

        // The completed state should not be notified and the internal data should not be dirty
        if (status != LocationStatus.FINISHED && coord != null) {

            // The client timeout stays armed, so address and city resolution must still finish
            // within the overall deadline.
            clearCoordinateTimeout();
            // Keep the latest coordinate
            this.coordinate = coord;

            // Report the time taken, only once per locating run
            double timecost = 0;
            final HashMap<String, Object> extras = new HashMap<>();
            if (startTime > 0) {
                // Elapsed seconds as a fraction, for example 3500 ms since startLocating gives
                // 3.5.
                timecost = (System.currentTimeMillis() - startTime) / 1000f;
                extras.putAll(buildLocationParams(coordinate, isAddGlogLoc, false));
                reportLocationSuccess(extras, timecost);
                LocationReporter.reportCoordinateOnce(String.valueOf(coord.latitude),String.valueOf(coord.longitude));
                // Only the first coordinate of a run reaches the comparison upload, because this
                // block runs only while startTime is positive.
                uploadCoordinate(this.coordinate, true, null);
            }
            // Final copy so the posted runnable can use the time; it stays 0 when nothing was
            // reported.
            final double timecost2 = timecost;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43427, new Class[0]).isSupported) {
                        return;
                    }
                    // Clones the field when the runnable runs, so a later coordinate that arrived
                    // meanwhile is the one delivered, and each listener call gets the same copy.
                    CTCoordinate2D newCoord = coordinate == null ? null : coordinate.clone();
                    if (locationListener != null) {
                        locationListener.onCoordinateSuccess(newCoord);
                    }
                    if (extraLocationListeners != null && extraLocationListeners.size() > 0) {
                        for (CTLocationListener extraListener : extraLocationListeners) {
                            LocationReporter.logInfo("===mExtraLocationListener.onCoordinateSuccess===" + CTBaseLocationClient.this.hashCode());
                            extraListener.onCoordinateSuccess(newCoord);

                            try {
                                // Report again for extra listeners, marked with fromCache 2
                                if (extras != null && !extras.isEmpty()) {
                                    // Repeats the success metric once per extra listener, marked
                                    // fromCache 2; extras is empty after the first report of a
                                    // run, so later coordinates skip this.
                                    extras.put("fromCache", 2);
                                    reportLocationSuccess(extras, timecost2);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Resolve the address and city for the coordinate
                    requestCtripCity(coord);
                }
            });

            // Reads the field just assigned from a non-null coord, so the broadcast carries this
            // call's position.
            broadcastCoordinateSuccess(this.coordinate.latitude,this.coordinate.longitude);
        }
    }

    public void setOnLocationStatusChangeListener(LocationStatusChangeListener listener) {
        this.locationStatusChangeListener = listener;
    }

    /**
     * Ends the run with address and city results; it is ignored once FINISHED or when both
     * arguments are null, so the first non-empty call wins.
     */
    public void notifyGeoAddressAndCtripCity(final CTGeoAddress geoAddress, final CTCtripCity ctripCity) {
        if (PatchProxy.proxy(new Object[]{geoAddress, ctripCity}, this, changeQuickRedirect, false, 43408, new Class[]{CTGeoAddress.class, CTCtripCity.class}).isSupported) {
            return;
        }
        if (status == LocationStatus.FINISHED || (geoAddress == null && ctripCity == null)) {
            return;
        }
        LocationReporter.logInfo("===notifyGeoAddressAndCtripCity===" + hashCode());
        // Finish first so that repeated calls are ignored
        this.status = LocationStatus.FINISHED;
        clearAllTimeout();

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43428, new Class[0]).isSupported) {
                    return;
                }
                // Clones are made once and the same instances go to the main listener and every
                // extra listener.
                final CTGeoAddress newGeoAddress = geoAddress != null ? geoAddress.clone() : null;
                final CTCtripCity newCtripCity = ctripCity != null ? ctripCity.clone() : null;
                if (locationListener != null) {
                    if (newGeoAddress != null) {
                        locationListener.onGeoAddressSuccess(newGeoAddress);
                    }
                    // The combined callback fires when at least one of the two results exists, so
                    // the listener can receive a null address or a null city there.
                    if (newGeoAddress != null || newCtripCity != null) {
                        locationListener.onLocationGeoAddressAndCtripCity(newGeoAddress, newCtripCity);
                    }
                    // Example: address present, city null and needCtripCity true gives
                    // onGeoAddressSuccess, then onLocationGeoAddressAndCtripCity(address, null),
                    // then onLocationFail(CTLocationFailTypeCtripCity).
                    if (newCtripCity != null) {
                        locationListener.onLocationCtripCity(newCtripCity);
                    } else if (needCtripCity) {
                        locationListener.onLocationFail(CTLocationFailType.CTLocationFailTypeCtripCity);
                    }
                }
                if (extraLocationListeners != null && extraLocationListeners.size() > 0) {
                    for (CTLocationListener extraListener : extraLocationListeners) {
                        if (newGeoAddress != null) {
                            LocationReporter.logInfo("===notifyGeoAddressAndCtripCity mExtraLocationListener onGeoAddressSuccess===" + CTBaseLocationClient.this.hashCode());
                            extraListener.onGeoAddressSuccess(newGeoAddress);
                        }
                        if (newGeoAddress != null || newCtripCity != null) {
                            LocationReporter.logInfo("===notifyGeoAddressAndCtripCity mExtraLocationListener onLocationGeoAddressAndCtripCity===" + CTBaseLocationClient.this.hashCode());
                            extraListener.onLocationGeoAddressAndCtripCity(newGeoAddress, newCtripCity);
                        }
                        if (newCtripCity != null) {
                            LocationReporter.logInfo("===notifyGeoAddressAndCtripCity mExtraLocationListener onLocationCtripCity===" + CTBaseLocationClient.this.hashCode());
                            extraListener.onLocationCtripCity(newCtripCity);
                        } else if (needCtripCity) {
                            extraListener.onLocationFail(CTLocationFailType.CTLocationFailTypeCtripCity);
                        }
                    }
                }

                // Listeners have been notified; repeated stops are harmless
                stopLocating();
            }
        });
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43413, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "provider:" + provider + " state:" + status;
    }

    /**
     * Ends the run with a failure; status and timeouts are updated synchronously, while listener
     * calls are posted to the main thread.
     */
    public void notifyLocationFail(final CTLocationFailType failType) {
        if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 43409, new Class[]{CTLocationFailType.class}).isSupported) {
            return;
        }
        LocationReporter.logInfo("===notifyLocationFail===" + hashCode());
        // Called even when the run has already finished, unlike the notifications below.
        if (this.locationReceivedListener != null) {
            this.locationReceivedListener.onLocationFail2();
        }
        // The completed state should not be notified and the internal data should not be dirty
        if (status != LocationStatus.FINISHED) {

            // Finish first so that repeated calls are ignored
            status = LocationStatus.FINISHED;
            clearAllTimeout();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43429, new Class[0]).isSupported) {
                        return;
                    }
                    if (locationListener != null) {
                        locationListener.onLocationFail(failType);

                        // With a diagnostic model set, the main listener receives two failure
                        // callbacks: the plain one, then the overload carrying the model.
                        if (diagnosticModel != null) {
                            locationListener.onLocationFail(failType, diagnosticModel);
                        }
                    }
                    // Notify all registration listeners
                    try {
                        // An exception from an extra listener stops the loop but is caught, so
                        // stopLocating below still runs.
                        if (extraLocationListeners != null && extraLocationListeners.size() > 0) {
                            for (CTLocationListener extraListener : extraLocationListeners) {
                                if (extraListener != null) {
                                    extraListener.onLocationFail(failType);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Listeners have been notified; repeated stops are harmless
                    stopLocating();
                }
            });

            // Failure metrics are sent once per run, guarded by the same FINISHED check as the
            // callbacks.
            HashMap<String, Object> extras = new HashMap<>();
            int errcode = LocationReporter.getFailTypeCode(failType);
            String bizType = getBizType() != null ? getBizType() : "";
            // App id
            extras.put("appid", CTAppUtil.getPackageName(context));
            extras.put("bizType", bizType);
            extras.put("locationPolicy", CTLocationState.getPolicy().getDescription());
            extras.put("currentTimeZone", TimeZone.getDefault().getID());
            // startTime is passed as it stands, so it is -1 when a coordinate success was already
            // reported in this run.
            LocationReporter.trackLocationFail(failType, bizType, getSequenceId(), "baidu location fail", extras, startTime);

            LocationReporter.logInfo("onLocateFailed" + String.valueOf(errcode));
            // A failed run still feeds the comparison upload, with no coordinate and the failure
            // type as text.
            uploadCoordinate(null, false, String.valueOf(failType));
            // The broadcast is sent only when both strings are non-empty, as checked in
            // broadcastCoordinateFail.
            broadcastCoordinateFail(String.valueOf(errcode), String.valueOf(failType));
        }
    }

    /**
     * Notified when a coordinate result or a failure is received
     */
    public interface LocationReceivedListener {
        /**
         * onLocationSuccess is called from notifyCoordinateSuccess and onLocationFail2 from
         * notifyLocationFail, on the caller's thread and before their status checks.
         */
        void onLocationSuccess();

        void onLocationFail2();
    }

    public interface LocationStatusChangeListener {
        void onClientStarted(CTBaseLocationClient client);

        void onClientFinished(CTBaseLocationClient client);
    }

    /**
     * Only two states exist, so a finished client cannot be told apart from one that stopped after
     * a failure or after a result.
     */
    public enum LocationStatus {
        STARTED,
        FINISHED;
        public static ChangeQuickRedirect changeQuickRedirect;

    }

    /**
     * Duplicates are kept, and each entry is called once per notification; listeners added after
     * stopLocating go into a new list.
     */
    public void addExtraLocationListener(CTLocationListener locationListener) {
        if (PatchProxy.proxy(new Object[]{locationListener}, this, changeQuickRedirect, false, 43396, new Class[]{CTLocationListener.class}).isSupported) {
            return;
        }
        if (extraLocationListeners == null) {
            extraLocationListeners = new ArrayList<>();
        }
        extraLocationListeners.add(locationListener);
    }

    // Requests the address and city for a coordinate
    public void requestCtripCity(CTCoordinate2D coordinate) {
        if (PatchProxy.proxy(new Object[]{coordinate}, this, changeQuickRedirect, false, 43412, new Class[]{CTCoordinate2D.class}).isSupported) {
            return;
        }

        // Ignore invalid coordinates
        if (!CTLocationUtil.isValidLocation(coordinate)) {
            return;
        }

        // With caching allowed, SDK-cached address and city end the run without a lookup, and the
        // source is recorded as fromCache 1.
        if (useCache && tryUseSdkCache()) {
            HashMap<String, Object> extras = new HashMap<>();
            // Request sequence id
            extras.put("sequenceId", getSequenceId());
            // 1: served from the SDK cache
            extras.put("fromCache", 1);
            extras.put("bizType", getBizType() != null ? getBizType() : "");
            extras.put("currentTimeZone", TimeZone.getDefault().getID());
            LocationReporter.reportMonitor("o_lbs_from", 1, extras);
            return;
        }

        CTLocationUtil.LocationRequestCallback callback = new CTLocationUtil.LocationRequestCallback() {
            @Override
            public void onFinish(CTCoordinate2D coord, CTGeoAddress address, CTCtripCity city) {
                if (PatchProxy.proxy(new Object[]{coord, address, city}, this, changeQuickRedirect, false, 43430, new Class[]{CTCoordinate2D.class, CTGeoAddress.class, CTCtripCity.class}).isSupported) {
                    return;
                }
                LocationReporter.logInfo("LocationCallbackV2 onFinish cityModel:" + city);
                LocationReporter.logInfo("LocationCallbackV2 onFinish geoAddress:" + address);

                // Neither address nor city resolved
                if (address == null && city == null) {
                    // With no result from the lookup, SDK-cached address and city are the fallback
                    // even when useCache is false; only when both are missing does the run fail.
                    if (!tryUseSdkCache()) {
                        notifyLocationFail(CTLocationFailType.CTLocationFailTypeCtripCity);
                    }
                } else {
                    if (address != null) {
                        // Results are cached before the listeners are notified, so later runs can
                        // use them through tryUseSdkCache.
                        CTLocationUtil.setCachedGeoAddress(address);
                    }
                    if (city != null) {
                        CTLocationUtil.setCachedCtripCity(city);
                        CTLocationUtil.setOrUpdateLastCity(city);
                    }
                    // Notifies listeners, clears the timeouts and stops locating
                    notifyGeoAddressAndCtripCity(address, city);
                    // Dispatch happens after notifyGeoAddressAndCtripCity, whether or not that
                    // call was ignored because the run had already finished.
                    CTLocationState.dispatchLocation(coord, address, city, LocationPolicy.BD);
                }
            }
        };

        // The lookup reports through the callback above; the fields bizType and needCtripCity are
        // read at call time.
        CTLocationUtil.getCtripCityFromCoordinate(bizType, coordinate, true, needCtripCity, callback);
    }

    /**
     * Returns true only when both an SDK-cached address and city exist; a single cached value is
     * not enough.
     */
    private boolean tryUseSdkCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43411, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean cached = false;
        CTGeoAddress geoAddress = CTLocationUtil.getSDKCachedGeoAddress();
        CTCtripCity ctripCity = CTLocationUtil.getSDKCachedCtripCity();

        if (geoAddress != null && ctripCity != null) {
            // This may be ignored if the run has already finished, yet true is still returned, so
            // callers stop their own handling.
            notifyGeoAddressAndCtripCity(geoAddress, ctripCity);
            cached = true;
        }

        return cached;
    }

    // Broadcasts a successful coordinate
    private void broadcastCoordinateSuccess(double latitude, double longitude) {
        // Inverted form of the PatchProxy check: the body runs only when the proxy is not
        // supported.
        if (!PatchProxy.proxy(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, 43417, new Class[]{Double.TYPE, Double.TYPE}).isSupported) {
            if (context != null) {
                Intent intent = new Intent("ctrip.location.coordinate.success");
                // Restricting the intent to the app's own package limits delivery to receivers
                // inside this app.
                intent.setPackage(context.getPackageName());
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                context.sendBroadcast(intent);
            }
        }
    }

    // Coordinate Failure Notification
    private void broadcastCoordinateFail(String code, String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 43418, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // No package is set on this intent, unlike the success broadcast.
        if (context != null && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(msg)) {
            Intent intent = new Intent("ctrip.location.coordinate.fail");
            intent.putExtra("failType", code);
            intent.putExtra("failReason", msg);
            context.sendBroadcast(intent);
        }
    }

    // Compares the located coordinate with another location source
    private void uploadCoordinate(CTCoordinate2D coord, boolean isCoordinateSuccess, String errormsg) {
        if (PatchProxy.proxy(new Object[]{coord, new Byte(isCoordinateSuccess ? (byte) 1 : (byte) 0), errormsg}, this, changeQuickRedirect, false, 43420, new Class[]{CTCoordinate2D.class, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        CTGaodeLocationCompare.getInstance().compareLocation(context, coord, isCoordinateSuccess, errormsg, LocationPolicy.BD, getSequenceId());
        if (isCoordinateRequestEnabled()) {
            try {
                LocationFacade.getInstance().locate(context, new CTLocationListener() {
                    @Override
                    public void onLocationFail(CTLocationFailType failType) {
                        if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 43432, new Class[]{CTLocationFailType.class}).isSupported) {
                            return;
                        }

                        // The second source failed, so only its failure type is logged next to
                        // this client's result.
                        logLocationComparison(coord, null, isCoordinateSuccess, false, errormsg, String.valueOf(failType));
                    }

                    @Override
                    public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
                        if (PatchProxy.proxy(new Object[]{coordinate2D}, this, changeQuickRedirect, false, 43431, new Class[]{CTCoordinate2D.class}).isSupported) {
                            return;
                        }

                        logLocationComparison(coord, coordinate2D, isCoordinateSuccess, true, errormsg, null);
                    }

                }, getSequenceId());
            } catch (Throwable e) {
            }
        }
    }

    // The comparison request is turned off
    private boolean isCoordinateRequestEnabled() {
        return false;
    }

    // Distance in meters between two coordinates, or -1 if it cannot be computed
    private double distanceBetween(CTCoordinate2D first, CTCoordinate2D second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 43422, new Class[]{CTCoordinate2D.class, CTCoordinate2D.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (first == null || second == null) {
            return -1;
        }
        try {
            float[] results = new float[1];
            // Argument order does not change the distance, since it is the same path in either
            // direction.
            Location.distanceBetween(second.latitude, second.longitude, first.latitude, first.longitude, results);
            return results[0];
        } catch (Throwable e) {
        }
        return -1;
    }

    /**
     * Reports one comparison metric; coordinates and failure reasons are added only for the side
     * whose success flag matches.
     */
    private void logLocationComparison(CTCoordinate2D bdCoordinate,
                                       CTCoordinate2D gjCoordinate,
                                       boolean bdSuc,
                                       boolean gjSuc,
                                       String bdFailType,
                                       String gjFailType) {
        if (PatchProxy.proxy(new Object[]{bdCoordinate, gjCoordinate, new Byte(bdSuc ? (byte) 1 : (byte) 0), new Byte(gjSuc ? (byte) 1 : (byte) 0), bdFailType, gjFailType}, this, changeQuickRedirect, false, 43421, new Class[]{CTCoordinate2D.class, CTCoordinate2D.class, Boolean.TYPE, Boolean.TYPE, String.class, String.class}).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("baidu_Success", bdSuc ? "1" : "0");
            if (!bdSuc && !TextUtils.isEmpty(bdFailType)) {
                extras.put("baidu_failReason", bdFailType);
            }
            if (bdCoordinate != null && bdSuc) {
                extras.put("baidu_latitude", String.valueOf(bdCoordinate.latitude));
                extras.put("baidu_longitude", String.valueOf(bdCoordinate.longitude));
            }
            extras.put("google_Success", gjSuc ? "1" : "0");
            if (!gjSuc && !TextUtils.isEmpty(gjFailType)) {
                extras.put("google_failReason", gjFailType);
            }
            if (gjCoordinate != null && gjSuc) {
                extras.put("google_latitude", String.valueOf(gjCoordinate.latitude));
                extras.put("google_longitude", String.valueOf(gjCoordinate.longitude));
            }
            extras.put("sequenceId", "" + getSequenceId());
            // The offset is the distance truncated to whole metres when both sides succeeded, for
            // example 123.7 m gives "123"; otherwise, or when distanceBetween returns -1, "-1" is
            // reported.
            extras.put("offset", (bdSuc && gjSuc) ? String.valueOf((int) distanceBetween(bdCoordinate, gjCoordinate)) : "-1");
            LocationReporter.reportMonitorValue("o_compare_google_location", 1, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
