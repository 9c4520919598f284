/*
 * Fetches one urgent notice for the home page's search tab and, if it has a title and the fragment
 * is still visible, shows it as a rolling banner in the float layer container. For the coach tab
 * it posts to getHomePageNoticeTip and copies the first item's fields into a TrainSuspensionInfo.
 * For any other tab, including a null config, it posts to GetTrainSuspensionInformation and
 * converts the first item directly. Each request is configured with the default options, then a
 * null host, then POST, in that order. Tapping the banner content logs a trace event and opens a
 * dialog with the notice details.
 */
package com.eltatro.common.business.home.floatLayer.layer

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eltatro.lib.tonet.core.awaitResponse
import app.trace.UbtTraceHelper
import app.result2.ResultCodeFactory
import com.eltatro.base.util.util.StringUtils
import app.util2.ViewAnimUtil
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.view.dialog.NationalStrikeDialog
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.model.HomePageNoticeTipResponse
import com.eltatro.common.business.home.model.TrainSuspensionInfos
import com.eltatro.common.business.home.view.TPNoticeView
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import ctrip.android.httpv2.CTHTTPRequest
import trace.ubt.PageIds
import ctrip.foundation.collect.UbtCollectUtils
import network.RequestOptions
import org.json.JSONObject
import train.notice.NoticeInfo
import train.notice.TrainSuspensionInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * The identifier passed here is also what the banner is registered under in the container.
 */
class HomeNoticeLayer(private val tabConfig: HomeSearchTabConfig?) :
    FloatingLayer(priority = 90, identifier = "HomeNoticeLayer") {

    /**
     * Target of the handler installed at the start of doDisplay, so errors routed there are
     * dropped without effect.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onError(it: Throwable) {
    }

    /**
     * Used as the last configurer in the notice request chain, after the default config and the
     * host override, and only sets the HTTP method to POST.
     */
    object NoticeRequestConfigurer : (RequestOptions) -> Unit {
        private fun configure(options: RequestOptions) {
            options.apply {
                method = CTHTTPRequest.HTTPMethod.POST
            }
        }

        override fun invoke(options: RequestOptions) {
            configure(options)
        }
    }

    /**
     * Same role as NoticeRequestConfigurer but for the train suspension request, again applied
     * after the default config and host override.
     */
    object SuspensionRequestConfigurer : (RequestOptions) -> Unit {
        private fun configure(options: RequestOptions) {
            options.apply {
                method = CTHTTPRequest.HTTPMethod.POST
            }
        }

        override fun invoke(options: RequestOptions) {
            configure(options)
        }
    }

    /**
     * Only reports the click for collection; it does not remove or hide the banner itself.
     */
    object NoticeDeleteListener : View.OnClickListener {
        override fun onClick(view: View) {
            UbtCollectUtils.collectClick(view)
        }
    }

    /**
     * Holds the notice shown in the banner and the activity that hosts its detail dialog.
     */
    class NoticeClickListener(
        private val info: TrainSuspensionInfo,
        private val activity: FragmentActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            UbtTraceHelper.trackPage("TPATThomePage_urgent_click", PageIds.HOME)
            // A notice without a message still logs the trace and the click but opens no dialog.
            if (!TextUtils.isEmpty(info.msg)) {
                NationalStrikeDialog(
                    activity,
                    info.title,
                    info.startDateTime,
                    info.endDateTime,
                    info.msg,
                    info.carriers
                ).show()
            }
            UbtCollectUtils.collectClick(view)
        }
    }

    /**
     * Returns true only once the banner has been handed to the container; every early exit and
     * every caught error yields false.
     */
    override suspend fun InnerTonetScope.doDisplay(
        fragment: Fragment,
        container: FloatLayerContainer
    ): Boolean {
        var shown = false
        try {
            setErrorHandler {
                onError(it)
            }
            // Clearing happens before any check, so even a detached fragment or an empty response
            // leaves the container empty.
            container.clear()
            // A fragment with no activity has nothing to build views on, so the layer gives up
            // here.
            val activity = fragment.activity ?: return false
            var noticeInfo: TrainSuspensionInfo? = null
            // Any tab other than COACH, a null config included, takes the train branch below.
            if (tabConfig == HomeSearchTabConfig.COACH) {
                // Bus: HomePageNoticeTip
                val humanized = HomeSearchTabConfig.getSearchRoute(HomeSearchTabConfig.COACH.businessType)
                val args = JSONObject().apply {
                    put("transportType", 2)
                    put("departureCountryCode", humanized.fromStation.countryCode)
                    put("arrivalCountryCode", humanized.toStation.countryCode)
                }
                val code = ResultCodeFactory.create(
                    36075,
                    "getHomePageNoticeTip"
                )
                val postConfig: (RequestOptions) -> Unit = { it.host = null }
                val noticeRequest = RequestBuilder.FACTORY
                    .create(code.code, code.name, HomePageNoticeTipResponse::class.java)
                    .configure(defaultConfig())
                    .configure(postConfig)
                    .configure(NoticeRequestConfigurer)
                    .withParams(args)
                val response = awaitResponse(noticeRequest, true)
                val list = response?.data
                // Only the first list item is read, and only when it is a fastjson JSONObject; any
                // other type leaves noticeInfo null and nothing is shown.
                if (!list.isNullOrEmpty()) {
                    val value = list[0]
                    if (value is com.alibaba.fastjson.JSONObject) {
                        val data = value.toJavaObject(NoticeInfo::class.java)
                        noticeInfo = TrainSuspensionInfo(
                            data.priorityLevel,
                            data.suspensionType,
                            data.title,
                            data.startDateTime,
                            data.endDateTime,
                            data.carrierList,
                            data.msg
                        )
                    }
                }
            } else {
                // Train: GetTrainSuspensionInformation
                val humanized = HomeSearchTabConfig.getSearchRoute(HomeSearchTabConfig.TRAIN.businessType)
                val args = JSONObject().apply {
                    put("page", 1)
                    put("departureCountryCode", humanized.fromStation.countryCode)
                    put("arrivalCountryCode", humanized.toStation.countryCode)
                }
                val code = ResultCodeFactory.create(
                    32677,
                    "GetTrainSuspensionInformation"
                )
                val postConfig: (RequestOptions) -> Unit = { it.host = null }
                val suspensionRequest = RequestBuilder.FACTORY
                    .create(code.code, code.name, TrainSuspensionInfos::class.java)
                    .configure(defaultConfig())
                    .configure(postConfig)
                    .configure(SuspensionRequestConfigurer)
                    .withParams(args)
                val response = awaitResponse(suspensionRequest, true)
                val list = response?.trainSuspensionInfos
                // Unlike the coach branch, this branch also requires the fragment to be visible
                // before it parses the item.
                if (list != null && list.isNotEmpty() && fragment.isVisible) {
                    // The list items arrive as raw fastjson objects
                    val l = list[0] as com.alibaba.fastjson.JSONObject
                    val data = l.toJavaObject(TrainSuspensionInfo::class.java)
                    noticeInfo = data
                }
            }

            // Title emptiness and visibility are checked again here because the await above may
            // finish after the fragment has been hidden.
            if (noticeInfo != null &&
                !TextUtils.isEmpty(noticeInfo.title) &&
                fragment.isVisible
            ) {
                val noticeView = TPNoticeView(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The view starts GONE so animateIfGone reveals it, animating to the common_35
                    // dimension; the exposure event is logged while the view is being built,
                    // before it is attached.
                    visibility = View.GONE
                    UbtTraceHelper.trackPage(
                        "TPATThomePage_urgent_exposure",
                        PageIds.HOME
                    )
                    ViewAnimUtil.animateIfGone(this, StringUtils.getDimension(R.dimen.common_35).toInt())
                }
                noticeView.setRollText(noticeInfo.title ?: "")
                    .setOnNoticeDeleteListener(NoticeDeleteListener)
                    .setOnContentClickListener(NoticeClickListener(noticeInfo, activity))

                // The banner is registered under this layer's identifier, so shown becomes true
                // only after this call returns without throwing.
                container.showView(
                    noticeView,
                    identifier
                )
                shown = true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other failures, such as network parsing or the cast above, are only printed, and the
            // method returns the current value of shown.
            e.printStackTrace()
        }
        return shown
    }
}
