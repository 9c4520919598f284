/*
 * Configures and starts the Adjust SDK in initPolicy, then feeds its results into the app's
 * attribution reporting and tracing. initPolicy builds an AdjustConfig and attaches listeners for
 * deferred deep links, attribution changes and event or session results. It adds global callback
 * parameters and subscribes to locale, currency and client-id changes so those parameters are
 * rewritten when notified. It then starts the SDK and hooks activity pause and resume. Deep links
 * and attribution go to the base class's attribution manager and to AttributionReport, while the
 * nested result listeners only log through DeepLinkTracker; onPolicyAgreed separately sends a
 * third-party sharing record.
 */
package app.attribution

import analytics.AttributionParams
import analytics.sdk.AnalyticsSdkBase
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.text.TextUtils
import app.bridge.ListenerRegistry
import app.common.ServerEnvConfig
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import app.util2.StringUtils
import attribution2.SessionState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAdidReadListener
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.adjust.sdk.oaid.AdjustOaid
import com.ctrip.ibu.localization.site.ICurrencyService
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.model.IBUCurrency
import com.ctrip.ibu.localization.site.model.IBULocale
import com.google.gson.Gson
import com.eltatro.base.attribution.data.AttributionSource
import com.eltatro.base.attribution.helper.ActivityLifecycleObserver
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.attribution.helper.DeepLinkParser
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.util.LogUtil
import tracking2.DeepLinkTracker
import tracking2.TrainUrlParser
import trace.ubt.PageIds

class AdjustInitHelper : AnalyticsSdkBase() {

    /**
     * Latest attribution from the SDK; in the code shown it is written only by
     * onAttributionChanged.
     */
    private var attribution: AdjustAttribution? = null


    /**
     * Stateless singleton that logs each successful event response as text, or null when the SDK
     * passes none; the three listeners below follow the same pattern under their own log tags.
     */
    object EventTrackingSuccessListener : OnEventTrackingSucceededListener {
        override fun onEventTrackingSucceeded(eventSuccessResponseData: AdjustEventSuccess?) {
            DeepLinkTracker.logAdjust(
                "setOnEventTrackingSucceededListener",
                if (eventSuccessResponseData != null) eventSuccessResponseData.toString() else null
            )
        }
    }

    object EventTrackingFailureListener : OnEventTrackingFailedListener {

        override fun onEventTrackingFailed(eventFailureResponseData: AdjustEventFailure?) {
            DeepLinkTracker.logAdjust(
                "setOnEventTrackingFailedListener",
                if (eventFailureResponseData != null) eventFailureResponseData.toString() else null
            )
        }
    }

    object SessionTrackingSuccessListener : OnSessionTrackingSucceededListener {

        override fun onSessionTrackingSucceeded(sessionSuccessResponseData: AdjustSessionSuccess?) {
            DeepLinkTracker.logAdjust(
                "setOnSessionTrackingSucceededListener",
                if (sessionSuccessResponseData != null) sessionSuccessResponseData.toString() else null
            )
        }
    }


    object SessionTrackingFailureListener : OnSessionTrackingFailedListener {
        override fun onSessionTrackingFailed(sessionFailureResponseData: AdjustSessionFailure?) {
            DeepLinkTracker.logAdjust(
                "setOnSessionTrackingFailedListener",
                if (sessionFailureResponseData != null) sessionFailureResponseData.toString() else null
            )
        }
    }


    /**
     * Passes null for the enabled flag, so the record carries only the three granular options
     * under the google_dma partner, each set to "1".
     */
    public override fun onPolicyAgreed() {
        LogUtil.d("AdjustInitHelper", "onPolicyDialogAgree")
        val adjustThirdPartySharing = AdjustThirdPartySharing(null)
        adjustThirdPartySharing.addGranularOption("google_dma", "eea", "1")
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", "1")
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", "1")
        Adjust.trackThirdPartySharing(adjustThirdPartySharing)
    }

    /**
     * Copies the new locale into the tplocale global callback parameter; an empty locale is
     * skipped, leaving any earlier value in place.
     */
    object LocaleChangeTracker : ILocaleService.LocaleChangeListener {
        override fun onLocaleChange(locale: IBULocale?) {
            if (!TextUtils.isEmpty(locale!!.getLocale())) {
                Adjust.addGlobalCallbackParameter("tplocale", locale.getLocale())
            }
        }
    }

    /**
     * Only the new currency's name is used; a null name leaves tpcurrencycode unchanged.
     */
    object CurrencyChangeTracker : ICurrencyService.CurrencyChangeListener {
        override fun onCurrencyChange(newCurrency: IBUCurrency?, oldCurrency: IBUCurrency?) {
            if (newCurrency!!.getName() != null) {
                Adjust.addGlobalCallbackParameter("tpcurrencycode", newCurrency.getName())
            }
        }
    }

    /**
     * Reads ClientID at notification time rather than caching it, so tpclientid always carries the
     * id current when ListenerRegistry fires.
     */
    object ClientIdListener : ListenerRegistry.Listener {
        override fun onNotify() {
            Adjust.addGlobalCallbackParameter("tpclientid", ClientID.getClientID())
        }
    }

    /**
     * Forwards pause and resume to Adjust, which uses them to track sessions; initPolicy registers
     * it only after Adjust.initSdk.
     */
    class AdjustActivityCallbacks : ActivityLifecycleObserver() {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
    }

    /**
     * Stores the device's Adjust id in SessionState once the SDK delivers it; a null id is
     * ignored.
     */
    object AdidReadListener : OnAdidReadListener {

        override fun onAdidRead(adid: String?) {
            if (adid != null) {
                SessionState.setCurrentValue(adid)
            }
        }

    }

    /**
     * The order matters: config listeners and global parameters are set up before Adjust.initSdk,
     * lifecycle callbacks are registered after it, and the adid is requested last, once the SDK
     * has been started.
     */
    override fun initPolicy(application: Application) {
        LogUtil.d("AdjustInitHelper", "initialize start")
        super.initPolicy(application)
        // Debug builds report to the sandbox environment with verbose logging; all other builds go
        // to production and log warnings only.
        val sandbox: Boolean = ServerEnvConfig.isDebug()
        val environment: String = if (sandbox) "sandbox" else "production"
        val appToken: String = "YOUR_ADJUST_APP_TOKEN"
        val config: AdjustConfig = AdjustConfig(application, appToken, environment)
        if (ServerEnvConfig.isDebug()) {
            config.setLogLevel(LogLevel.VERBOSE)
        } else {
            config.setLogLevel(LogLevel.WARN)
        }
        AdjustOaid.readOaid(application)
        // Names the process the SDK treats as the app's main process.
        config.setProcessName("com.eltatro.train")
        // Lets queued tracking be sent while the app is in the background.
        config.enableSendingInBackground()
        config.enablePreinstallTracking()
        config.setOnDeferredDeeplinkResponseListener(object : OnDeferredDeeplinkResponseListener {
            // For example, if DeepLinkParser resolves an empty string from the uri, url becomes
            // uri.toString(). Only an app-scheme url is reported as an ADJUST source and
            // processed, but the uri is logged either way. Returning false tells Adjust not to
            // open the link itself.
            override fun launchReceivedDeeplink(uri: Uri?): Boolean {
                if (uri != null) {
                    var url: String = DeepLinkParser.resolveDeepLink(uri)
                    // Fall back to the raw URI when no deep link could be resolved
                    if (url.length <= 0) {
                        url = uri.toString()
                    }
                    if (url.length > 0 && TrainUrlParser.isAppScheme(url)) {
                        getAttributionManager()?.reportSource(
                            url,
                            AttributionSource.ADJUST
                        )
                        AttributionReport.processDeeplink(url)
                    }
                    DeepLinkTracker.logAdjust("setOnDeeplinkResponseListener", uri.toString())
                }
                return false
            }
        })
        config.setOnAttributionChangedListener(object : OnAttributionChangedListener {
            override fun onAttributionChanged(adjustAttribution: AdjustAttribution) {
                // The same attribution map feeds the attribution manager report, the trace payload
                // and the debug log below.
                attribution = adjustAttribution
                val attributionMap: HashMap<String, Any?> =
                    AttributionParams.toAttributionMap(adjustAttribution)
                if (adjustAttribution.clickLabel != null) {
                    // The click label is handed on as the query part of an https URL that has no
                    // host.
                    AttributionReport.processDeeplink("https://?" + adjustAttribution.clickLabel)
                }
                getAttributionManager()?.reportAttribution(
                    AttributionSource.ADJUST,
                    attributionMap
                )
                val adgroup: String? = adjustAttribution.adgroup
                // Only a non-empty ad group triggers the ad-redirection trace and becomes the
                // session page title.
                if (adgroup != null && !StringUtils.isEmpty(adgroup)) {
                    UbtTraceHelper.trackObject(
                        "TPATTcommonPage_AdRedirection_load", mapOf(
                            "af_adset_id" to adjustAttribution.adgroup,
                            "PageId" to PageIds.adRedirectionPageId
                        )
                    )
                    SessionState.setPageTitle(adjustAttribution.adgroup)
                }
                val trainUrlParser: TrainUrlParser = TrainUrlParser
                // The install time is read from the raw JSON response attached to the attribution.
                trainUrlParser.recordInstallTime(adjustAttribution.jsonResponse)
                // The trace payload is the attribution map as JSON, after
                // TrainUrlParser.sanitizeNumbers has been applied.
                UbtTraceHelper.buildValueModel(
                    PageIds.adjustPageId,
                    TrainPalEventKeys.homeAwakenAppCode,
                    "adjust_open", Gson().toJson(
                        trainUrlParser.sanitizeNumbers(
                            attributionMap
                        )
                    )
                )
                DeepLinkTracker.logAttribution(
                    "setOnAttributionChangedListener",
                    attributionMap
                )
            }
        })

        config.setOnEventTrackingSucceededListener(EventTrackingSuccessListener)
        config.setOnEventTrackingFailedListener(EventTrackingFailureListener)
        config.setOnSessionTrackingSucceededListener(SessionTrackingSuccessListener)
        config.setOnSessionTrackingFailedListener(SessionTrackingFailureListener)
        // Each device-info entry becomes a global callback parameter, so later sessions and events
        // sent by Adjust carry it.
        for (entry in AttributionParams.getDeviceInfo().entries) {
            Adjust.addGlobalCallbackParameter(entry.key, entry.value)
        }
        // These three listeners write tpclientid, tpcurrencycode and tplocale only when they are
        // notified.
        ListenerRegistry.addListener(ClientIdListener)
        IBUCurrencyManager.getInstance().registerCurrencyChangeListener(CurrencyChangeTracker)
        IBULocaleManager.getInstance().registerLocaleChangeListener(LocaleChangeTracker)
        Adjust.initSdk(config)
        application.registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
        // The adid arrives asynchronously through AdidReadListener.
        Adjust.getAdid(AdidReadListener)
        LogUtil.d("AdjustInitHelper", "initialize end")
    }
}
