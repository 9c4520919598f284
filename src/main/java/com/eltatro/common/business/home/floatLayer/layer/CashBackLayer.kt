/*
 * Shows a cash-back float layer on the home page, and only for registered users. It sends a POST
 * request for order cash-back details through RequestBuilder. If the response holds at least one
 * booking fee entry, it inflates a binding, fills it with the first entry and hands the root view
 * to the container under the layer's identifier. Closing the view clears the container. Coroutine
 * cancellation is rethrown; any other exception is printed and the layer reports that it showed
 * nothing.
 */
package com.eltatro.common.business.home.floatLayer.layer

import app.locale.UserProfileStore
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.result2.ResultCodeFactory
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.model.OrderDetailCashBackModel
import com.eltatro.common.databinding.HomeFloatLayerCashBacklBinding
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions
import com.eltatro.lib.tonet.core.awaitResponse
import kotlin.coroutines.cancellation.CancellationException

class CashBackLayer() : FloatingLayer(105, "CashBackLayer") {
    /**
     * Returns true only after the view has been handed to the container. Unregistered users, an
     * empty response and any failure all give false.
     */
    override suspend fun InnerTonetScope.doDisplay(fragment: Fragment, container: FloatLayerContainer): Boolean {
        try {
            // 未登录逻辑跳过
            if (!UserProfileStore.isRegisteredUser()) return false
            val resultCode = ResultCodeFactory.create(32677, "getOrderDetailCashBackInfo")
            // Lambda with a receiver that sets the options' host to null. It is applied between
            // defaultConfig() and the POST configurer.
            val clearRequestBody: RequestOptions.() -> Unit = { host = null }
            // 出参为空，跳过
            val cashBackModel = RequestBuilder.FACTORY.create(
                resultCode.code,
                resultCode.name,
                OrderDetailCashBackModel::class.java
            )
                .configure(defaultConfig())
                .configure(clearRequestBody)
                .configure(CashBackPostConfigurer)
                .withParams(org.json.JSONObject().apply {
                    put("orderId", "")
                })
                .awaitResponse(true)
            // The model, its booking fee list and the list's size are each checked, and any null
            // or empty value ends the attempt without showing anything.
            if (cashBackModel == null) return false
            val bookingFeeDetail = cashBackModel.getBookingFeeDetail() ?: return false
            if (bookingFeeDetail.isEmpty()) return false
            // Only the first entry is shown: a list of three entries displays index 0 alone.
            val bookingFeeDto = bookingFeeDetail[0]

            val homeBottomCashBackViewBinding = HomeFloatLayerCashBacklBinding
                .inflate(LayoutInflater.from(fragment.activity), container.rootView, false)
            // The close callback clears the container, which removes the layer the user dismissed.
            homeBottomCashBackViewBinding.homeBottomCashBack.updateContent(bookingFeeDto) {
                /*closeCallBack*/
                container.clear()
            }
            homeBottomCashBackViewBinding.root.let {
                container.showView(
                    it,
                    identifier
                )
            }
            return true
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without this catch, the Exception
            // handler below would swallow a cancel and return false.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A function-type object, so it can be passed to configure() just like the lambda above. It
     * only switches the request method to POST.
     */
    private object CashBackPostConfigurer : (RequestOptions) -> Unit /* Function1<network.RequestOptions, kotlin.Unit> */ {
        override fun invoke(options: RequestOptions) {
            options.method = CTHTTPRequest.HTTPMethod.POST
        }
    }

    companion object
}
