package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.component.network.createScope
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.common.main.viewmodel.HomeMainViewModel
import com.eltatro.lib.tonet.scope.launchInScope
import config.CheapestSolutionConfig
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.foundation.storage.CTKVStorage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The context must be a FragmentActivity, or construction fails with a ClassCastException.
 * Property initializers run in declaration order before the init block.
 */
class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var sid: String? = null
        private set


    /** ACTIVITY */
    private val parentActivity = context as FragmentActivity

    /** VIEWMODEL */
    private val homeSearchViewModel by parentActivity.viewModels<HomeSearchViewModel>()
    private val homeMainViewModel by parentActivity.viewModels<HomeMainViewModel>()

    /** VIEW BINDING */
    internal val binding = LayoutHomeSearchRouteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Computed on first use and then kept for the life of this view.
     */
    private val singleRouteKey: String by lazy { getSingleRouteKey() }

    private val returnRouteKey: String by lazy { getReturnRouteKey() }

    private val returnRouteLabel: String by lazy { getReturnRouteLabel() }

    private val seasonRouteKey: String by lazy { getSeasonRouteKey() }

    private val arrivingText: String by lazy { getArrivingText() }

    private var airportCode: String = ""

    private var airportDate: String = ""

    /** "bgColorConfig" 节点，来自移动配置 "ITMultiDiscountCard" */
    private val multiDiscountCardBgColorConfig: JSONObject? =
        AppMobileConfigLiveData.getMobileConfigModel("ITMultiDiscountCard")
            ?.configJSON()
            ?.optJSONObject("bgColorConfig")

    /**
     * Evaluated once at construction, so the view model gets the flag as soon as this view exists,
     * before any listener below is registered.
     */
    private val showCheapestSolution: Boolean = CheapestSolutionConfig.isShowCheapestSolution().also {
        homeSearchViewModel.showCheapestSolutionView.value = it
    }

    /** TYPEFACE */
    private val semiBoldFontSpan: Lazy<TypefaceSpan> = lazy { createSemiBoldFontSpan() }

    private val regularFontSpan: Lazy<TypefaceSpan> = lazy { createRegularFontSpan() }

    /**
     * Read through .value. The call inside resolves to the function of the same name, not to this
     * property.
     */
    private val isArriveBySwitchOn: Lazy<Boolean> = lazy { isArriveBySwitchOn() }

    /**
     * Defaults to true when nothing is stored, so the tip counts as not yet shown.
     */
    private var isFirstShowSelectAgeTips = CTKVStorage.getInstance()
        .getBoolean(
            "HOME_DOMAIN_HOME_SEARCH",
            "showSelectAgeTip",
            true
        )

    private val routeCallback = RouteCallback()

    interface ISmsView {
        suspend fun onPrestrainTriggered()
    }

    init {
        // `this` is the owner for each of the registrations below.
        CtripEventCenter.getInstance().register(
            this, "EU_SELECT_PAX_DID_FINISH",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    // The same check sits in each callback, so a callback ignores any event name
                    // other than the one it was registered for.
                    if (event == "EU_SELECT_PAX_DID_FINISH") {
                        parsePassengerData(entry!!, BusinessType.EU_TRAIN)
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kEventSelectPassengerFinish",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kEventSelectPassengerFinish") {
                        parsePassengerData(entry!!, BusinessType.GB_TRAIN)
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kEventSelectFusionPassengerFinish",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kEventSelectFusionPassengerFinish") {
                        parseMixPassengerData(entry!!)
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kEventSelectGarvoriaFinish",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kEventSelectGarvoriaFinish") {
                        // Only selections whose "source" is "homePage" (any case) are handled.
                        // optString gives "" for a missing key, so events without a source are
                        // ignored.
                        if ("homePage".equals(entry!!.optString("source"), ignoreCase = true)) {
                            // The handler runs in a coroutine, so the event callback returns
                            // without waiting for it.
                            createScope().launchInScope {
                                handleGarvoriaSelect(entry)
                            }
                        }
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "HOME_RC_RENEW_REFRESH",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "HOME_RC_RENEW_REFRESH") {
                        createScope().launchInScope {
                            refreshGarvoria()
                        }
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kTTEventSelectGarvoria",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kTTEventSelectGarvoria") {
                        if ("homePage".equals(entry!!.optString("source"), ignoreCase = true)) {
                            createScope().launchInScope {
                                handleTtGarvoriaSelect(entry)
                            }
                        }
                    }
                }
            }
        )


        // EventBus throws at registration if this class declares no @Subscribe method, so removing
        // the last subscriber breaks construction.
        EventBus.getDefault().register(this)

    }
}
