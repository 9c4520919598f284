/*
 * Shows a dismissible banner in the home float layer when a request returns a model with a
 * non-empty jump URL. doDisplay fetches the model, builds the view through createView, hands it to
 * the container and logs an exposure event. Tapping either the banner body or its close icon runs
 * onBannerClose, which clears the container and repeats the same request with an "action" flag,
 * ignoring any failure. Tapping the body also opens the jump URL and logs a click event.
 */
package com.eltatro.common.business.home.floatLayer.layer

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltatro.base.component.network.createScope
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.model.AnnualReportModel
import com.eltatro.common.databinding.LayoutAccountAnnualReportBinding
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import com.bumptech.glide.Glide
import network.RequestOptions
import org.json.JSONObject
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import app.router.UrlRouter2
import app.trace.UbtTraceHelper
import trace.ubt.PageIds

/**
 * 2024年业报入口banner
 */
class AnnualReportLayer : FloatingLayer(200, "AnnualReportLayer") {

    override suspend fun InnerTonetScope.doDisplay(
        fragment: Fragment,
        container: FloatLayerContainer
    ): Boolean {
        // Passing false sends empty params; a null model ends the attempt with false, so nothing
        // is shown.
        val bannerInfo = fetchModel(false) ?: return false
        val msg = bannerInfo.jumpUrl
        if (!msg.isNullOrEmpty()) {
            // The let skips display when the fragment has no activity, so requireActivity inside
            // cannot throw on a missing activity here.
            fragment.activity?.let {
                val activity = fragment.requireActivity()
                val contentView: View =
                    createView(activity, container.rootView, bannerInfo) {
                        onBannerClose(container)
                    }
                container.showView(contentView, identifier)
                UbtTraceHelper.trackObject(
                    "TPATTaccountPage_banner_exposure",
                    mapOf(
                        "PageId" to PageIds.ACCOUNT_PAGE,
                        "ActivityType" to "review2024"
                    )
                )
                // Returns true once the banner is shown; every other path returns false.
                return true
            }
        }
        return false
    }

    private suspend fun InnerTonetScope.fetchModel(closeBtnClick: Boolean): AnnualReportModel? {
        val params = JSONObject()
        // Only the close report carries action=1, which is how the two uses of this request
        // differ.
        if (closeBtnClick) {
            params.put("action", 1)
        }
        val code = ResultCodeFactory.create(32677, "getAnnualReportPortal")
        val key = RequestBuilder.FACTORY.create(
            code.code, code.name, AnnualReportModel::class.java
        )
        // Configurers run in this order: the defaults first, then the banner fields, then
        // RequestConfigurer, which sets the method to POST.
        return key
                .configure(defaultConfig())
                .configure { configureBannerRequest(it) }
                .configure(RequestConfigurer)
                .withParams(params)
                .awaitResponse(true)
    }

    private fun createView(
        activity: Activity,
        container: ViewGroup,
        bannerInfo: AnnualReportModel, closeCallback: () -> Unit
    ): View {
        val binding = LayoutAccountAnnualReportBinding.inflate(
            LayoutInflater.from(activity), container, false
        )
        binding.tvTitle.setText(bannerInfo.text)
        binding.tvGoBtn.setText(bannerInfo.subText)
        // The body tap clears the layer before routing, so the banner is gone when the target page
        // opens.
        binding.rootView.setOnClickListener {
            closeCallback()
            UrlRouter2.newBuilder(activity)
                .setPage(bannerInfo.jumpUrl).launch()
            UbtTraceHelper.trackObject(
                "TPATTaccountPage_banner_click",
                mapOf(
                    "PageId" to PageIds.ACCOUNT_PAGE,
                    "ActivityType" to "review2024"
                )
            )
        }
        Glide.with(container.context).load(bannerInfo.logoIconUrl).into(binding.ivLeft)
        Glide.with(container.context).load(bannerInfo.shutDownIconUrl).into(binding.ivClose)
        // The close icon only dismisses the banner and reports the close; it neither routes nor
        // logs a click.
        binding.ivClose.setOnClickListener {
            closeCallback()
        }
        val contentView = binding.rootView
        return contentView
    }

    private fun onBannerClose(container: FloatLayerContainer) {
        // The view is cleared at once, without waiting for the close request.
        container.clear()
        // 无需处理异常
        createScope().launch {
            // The empty handler drops request errors, and the returned model is discarded.
            onError {}
            fetchModel(true)
        }
    }

    private fun configureBannerRequest(options : RequestOptions) {
        options.host = "bannerInfo"
        options.token = "responseHead"
        options.retryCount = 200
        options.codeKey = "code"
    }

    /**
     * Because this is an object implementing a function type, it can be passed straight to
     * configure like a lambda.
     */
    object  RequestConfigurer : ((RequestOptions) -> Unit) {
        override fun invoke(options: RequestOptions) {
            options.method = CTHTTPRequest.HTTPMethod.POST
        }
    }

    companion object
}
