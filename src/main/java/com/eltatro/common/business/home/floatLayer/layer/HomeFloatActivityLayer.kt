/*
 * Asks the server for home-page float view info and, unless the show limit has been reached,
 * schedules the activity view to appear after a server-given delay. The request body nests data,
 * then source and homePage, then a floatViews array. That array carries a shareAndEarn entry only
 * when a last show time was recorded. The view is posted to MainHandler with a delay of waitTime
 * seconds. When the post runs, ActivityViewRunnable inflates and shows the view, but only if the
 * fragment is still visible. doDisplay returns true as soon as the runnable is scheduled, before
 * anything appears on screen.
 */
package com.eltatro.common.business.home.floatLayer.layer

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.result2.ResultCode
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.model.TPHomeActivityModel
import com.eltatro.common.business.home.view.TPHomeActivityView
import com.eltatro.common.databinding.HomeFloatLayerActivityViewBinding
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import mainthread.MainHandler
import network.RequestOptions
import org.json.JSONArray
import com.eltatro.lib.tonet.core.awaitResponse
import kotlin.coroutines.cancellation.CancellationException

class HomeFloatActivityLayer : FloatingLayer(100, "HomeFloatActivityLayer") {
    override suspend fun InnerTonetScope.doDisplay(fragment: Fragment, container: FloatLayerContainer): Boolean {
        try {
            val homeActivityLastFloatTime = TPHomeActivityView.getLastShowTime()
            // Builds a body shaped like
            // {"data":{"source":"homePage","homePage":{"floatViews":[{"eventCode":"shareAndEarn","lastFloatTime":t}]}}}.
            // When no time was recorded, floatViews is an empty array.
            val param = createConfig().newBuilder().put(
                "data",
                createConfig().newBuilder().put("source", "homePage").put(
                    "homePage",
                    createConfig().newBuilder().put(
                        "floatViews",
                        JSONArray().apply {
                            // With no recorded show time the entry is left out, rather than sent
                            // with a null lastFloatTime.
                            if (null != homeActivityLastFloatTime) {
                                this.put(
                                    createConfig().newBuilder().put("eventCode", "shareAndEarn").put(
                                        "lastFloatTime",
                                        homeActivityLastFloatTime
                                    ).getJson()
                                )
                            }
                        }
                    ).getJson()
                ).getJson()
            ).getJson()
            val resultCode = ResultCode(28454, "getFloatViewInfo")
            val tpHomeActivityModel = RequestBuilder.FACTORY.create(
                resultCode.code,
                resultCode.name,
                TPHomeActivityModel::class.java
            )
                .configure(defaultConfig())
                .configure(null)
                .configure(ActivityPostConfigurer)
                .withParams(param)
                .awaitResponse<TPHomeActivityModel>(true)
            // The view is scheduled only when a model came back and TPHomeActivityView says its
            // show limit for that model is not yet reached.
            if (null != tpHomeActivityModel && !TPHomeActivityView.isShowLimitReached(tpHomeActivityModel)) {
                // 展示
                val gutter = MainHandler.postDelayed(
                    ActivityViewRunnable(
                        fragment,
                        container,
                        tpHomeActivityModel,
                        this@HomeFloatActivityLayer
                    ),
                    tpHomeActivityModel.waitTime * 1000L
                )
                "initView: $gutter"
                // True here means "scheduled", not "shown". The runnable can still skip showing
                // the view when the fragment is hidden by the time it runs.
                return true
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being logged and
            // turned into false.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Holds the fragment, container, model and layer until the delayed post runs on the main
     * handler.
     */
    class ActivityViewRunnable(
        private val fragment: Fragment,
        private val container: FloatLayerContainer,
        private val model: TPHomeActivityModel,
        private val layer: HomeFloatActivityLayer
    ) : Runnable {
        override fun run() {
            // The delay can outlast the fragment's visibility, so a hidden fragment gets no view.
            if (fragment.isVisible) {
                val homeActivityViewBinding =
                    HomeFloatLayerActivityViewBinding.inflate(LayoutInflater.from(fragment.activity),
                        container.rootView,
                        false)
                homeActivityViewBinding.homeActivityView.show(model)
                homeActivityViewBinding.root.let {
                    // Registers the view under the outer layer's identifier, so the container
                    // treats it as this layer's view.
                    container.showView(
                        it,
                        layer.identifier
                    )
                }
            }
        }
    }

    /**
     * Same POST-only configurer as the cash-back layer's, passed to configure() for the float view
     * request.
     */
    private object ActivityPostConfigurer : (RequestOptions) -> Unit /* Function1<network.RequestOptions, kotlin.Unit> */ {
        override fun invoke(options: RequestOptions) {
            options.method = CTHTTPRequest.HTTPMethod.POST
        }
    }
}
