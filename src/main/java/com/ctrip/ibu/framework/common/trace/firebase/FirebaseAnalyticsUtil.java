/*
 * Wraps Firebase Analytics for the app. It lazily obtains one shared FirebaseAnalytics instance,
 * sets user properties on it, and logs events whose parameters are all turned into strings. Every
 * call to getFirebaseAnalytics runs the synchronized initialize first and throws if the instance
 * is still null. Public methods catch that exception and report it through IbuExceptionHelper
 * instead of passing it on. updateAidSidOuid stores three ids in static fields, and
 * pushMappingEvent later copies them into each event, so its calls should come first. The class
 * also returns fixed product-category labels.
 */
package com.ctrip.ibu.framework.common.trace.firebase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.ctrip.ubt.mobile.common.WriteSequence;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalyticsUtil {

    /**
     * Patch hook checked by each PatchProxy.proxy guard below. When the guard reports isSupported,
     * the method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isFirebaseAnalyticsEventMainDispatched = false;
    public static String FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YMD = "yyyy-MM-dd";

    private static final String TAG = "Firebase";

    private static final String EXCEPTION_TAG = "ibu.exception.firebase.analytics";

    private FirebaseAnalyticsUtil() {
    }

    /**
     * Set at most once, by initialize while it holds the class lock. It stays null if
     * FirebaseAnalytics.getInstance throws.
     */
    @Nullable
    private static volatile FirebaseAnalytics sFirebaseAnalytics;

    /**
     * This field, sid and ouid hold the last values given to updateAidSidOuid and stay null until
     * then. Events logged by pushMappingEvent before that call carry the text "null" for these
     * keys.
     */
    @Nullable
    private static String aid;

    @Nullable
    private static String sid;

    @Nullable
    private static String ouid;

    /**
     * Calls initialize on every call and throws if no instance results, so callers must catch.
     * Every caller in this class catches and reports the failure.
     */
    private static FirebaseAnalytics getFirebaseAnalytics() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14199, new Class[0]);
        if (result.isSupported) {
            return (FirebaseAnalytics) result.result;
        }
        initialize();
        if (sFirebaseAnalytics == null) {
            throw new Exception("can not init FirebaseAnalytics");
        }
        return sFirebaseAnalytics;
    }

    public static void dispatch() {

    }

    /**
     * Logs an event, adding the stored aid, sid and ouid when a property map is given. With a null
     * map the event is logged with no parameters at all, not an empty bundle. Failures are
     * reported, not rethrown.
     */
    public static void pushMappingEvent(String eventName, Map<String, Object> eventProperties) {
        if (PatchProxy.proxy(new Object[]{eventName, eventProperties}, null, changeQuickRedirect, true, 14202, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        try {
            if (eventProperties == null) {
                getFirebaseAnalytics().logEvent(eventName, null);
            } else {
                // This writes into the caller's own map, so the caller will see the three c_un_
                // keys after the call. If the map is unmodifiable, the exception is caught and
                // reported, and the event is not logged.
                eventProperties.put("c_un_aid", aid);
                eventProperties.put("c_un_sid", sid);
                eventProperties.put("c_un_ouid", ouid);
                Bundle parameters = new Bundle();
                for (Map.Entry<String, Object> entry : eventProperties.entrySet()) {
                    // Every value becomes a string parameter. For example, an Integer 3 becomes
                    // "3" and a null value becomes "null".
                    parameters.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
                getFirebaseAnalytics().logEvent(eventName, parameters);
            }
        } catch (Exception e) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG).addException(e).get());
        }
    }

    public static void setUp() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14200, new Class[0]).isSupported) {
            return;
        }

        try {
            // The messaging topic is named after the current locale. If this step or any property
            // below throws, the later properties are skipped and the exception is reported.
            FirebaseMessaging.getInstance().subscribeToTopic(IBULocaleManager.getInstance().getCurrentLocale().getLocale());
            getFirebaseAnalytics().setUserProperty("c_language", IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphenLowercase());
            getFirebaseAnalytics().setUserProperty("c_device_id", DeviceParamterUtil.getDeviceId());
            getFirebaseAnalytics().setUserProperty("c_uid", AccountManager.get().getUid());
            getFirebaseAnalytics().setUserProperty("c_version_name", VersionUtil.versionName());
            // VID
            getFirebaseAnalytics().setUserProperty("vid", UBTMobileAgent.getInstance().getVid());
            // The cached sequence number is stored as text, for example 5 becomes "5".
            getFirebaseAnalytics().setUserProperty("sessionid", String.valueOf(WriteSequence.getCacheSidSequenceNum()));
        } catch (Exception e) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG).addException(e).get());
        }
    }

    public static void updateIdfa(String idfa) {
    }

    /**
     * Fields are assigned before the Firebase call, so the next pushMappingEvent uses the new ids
     * even if Firebase cannot be reached now.
     */
    public static void updateAidSidOuid(String aid, String sid, String ouid) {
        if (PatchProxy.proxy(new Object[]{aid, sid, ouid}, null, changeQuickRedirect, true, 14201, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        FirebaseAnalyticsUtil.aid = aid;
        FirebaseAnalyticsUtil.sid = sid;
        FirebaseAnalyticsUtil.ouid = ouid;

        try {
            getFirebaseAnalytics().setUserProperty("c_un_aid", aid);
            getFirebaseAnalytics().setUserProperty("c_un_sid", sid);
            getFirebaseAnalytics().setUserProperty("c_un_ouid", ouid);
        } catch (Exception e) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG).addException(e).get());
        }
    }

    /**
     * Synchronized, so concurrent first callers create at most one instance. Later calls do
     * nothing once the field is set.
     */
    public static synchronized void initialize() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14198, new Class[0]).isSupported) {
            return;
        }
        try {
            if (sFirebaseAnalytics == null) {
                sFirebaseAnalytics = FirebaseAnalytics.getInstance(ContextHolder.sContext);
            }
        } catch (Throwable e) {
            // This fallback only initializes FirebaseApp from resources. It does not assign
            // sFirebaseAnalytics, so the current getFirebaseAnalytics call throws and the next
            // call tries getInstance again.
            Context context = ContextHolder.sContext;
            FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context));
        }
    }

    public static void pushOpenAppEvent(String format_label, Object value) {
        if (PatchProxy.proxy(new Object[]{format_label, value}, null, changeQuickRedirect, true, 14203, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        CTLog.i("+++++++++ FirebaseAnalytics track:OpenApp");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("c_event_label", format_label);
        params.put("c_event_value", value);
        params.put("c_event_time", getTimeNow());
        pushMappingEvent("OpenAPP", params);
    }

    /**
     * value.toString() is a String, not a Map, so this call goes to the Object overload above. The
     * whole map is sent as one c_event_value text.
     */
    public static void pushOpenAppEvent(String format_label, Map<String, Object> value) {
        if (PatchProxy.proxy(new Object[]{format_label, value}, null, changeQuickRedirect, true, 14204, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        pushOpenAppEvent(format_label, value.toString());
    }

    /**
     * Current time formatted with FORMAT_YMD_HMS, used for c_event_time.
     */
    private static String getTimeNow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14205, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DateTimeUtil.getDisplayText(DateTimeUtil.now(), FORMAT_YMD_HMS);
    }

    /**
     * Unlike pushMappingEvent, this never adds aid, sid or ouid and never changes the caller's
     * map. A null map yields an empty bundle, and a null name logs nothing.
     */
    public static void sendEvent(String eventName, @Nullable Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, null, changeQuickRedirect, true, 14206, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }

        if (eventName == null) {
            return;
        }

        Bundle parameters = new Bundle();

        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                parameters.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        try {
            getFirebaseAnalytics().logEvent(eventName, parameters);
        } catch (Exception e) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG).addException(e).get());
        }
    }

    public static String getTrainTypeDescription() {
        return "Train";
    }

    public static String getHotelCountryTypeDescription(boolean isDomestic) {
        return isDomestic ? "Domestics Hotels" : "International Hotels";
    }

    public static String getFlightCountryTypeDescription(boolean isDomestic) {
        return isDomestic ? "Domestics Flights" : "International Flights";
    }


    /**
     * Domestic but not mainland gives "HMT hotels". Domestic and mainland gives the domestic
     * label. isMainland is ignored when isDomestic is false.
     */
    public static String getHotelCountryTypeDescription(boolean isDomestic, boolean isMainland) {
        if (isDomestic && !isMainland) {
            return "HMT hotels";
        } else if (isDomestic) {
            return "Domestics Hotels";
        } else {
            return "International Hotels";
        }
    }

    /**
     * Initializes FirebaseApp from the default resources of the held context, logs whether an app
     * came back, and returns it, possibly null.
     */
    public static FirebaseApp initializeFirebaseApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14207, new Class[0]);
        if (result.isSupported) {
            return (FirebaseApp) result.result;
        }
        FirebaseApp app = FirebaseApp.initializeApp(ContextHolder.sContext);
        if (app == null) {
            CTLog.i(TAG, "FirebaseApp initialization unsuccessful");
        } else {
            CTLog.i(TAG, "FirebaseApp initialization successful");
        }
        return app;
    }
}
