/*
 * Shows a bottom-sale float layer after a network check. If showVerify passes, it sends a POST
 * request whose body holds the two country codes and fixed channel fields. The sale view is filled
 * from the response and shown only when remainingSeconds is positive and showVerify passes again,
 * since conditions may change during the call. Any other exception is printed and gives false.
 */
package com.eltatro.common.business.home.floatLayer.layer

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.model.HomeBottomSealEventModel
import com.eltatro.common.databinding.HomeFloatLayerBottomSaleBinding
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import kotlin.coroutines.cancellation.CancellationException

class TiDiscountCodeLayer(
    private val departureCountryCode: String,
    private val arrivalCountryCode: String,
    private var showVerify: () -> Boolean
) : FloatingLayer(110, "TiDiscountCodeLayer") {
    override suspend fun InnerTonetScope.doDisplay(
        fragment: Fragment,
        container: FloatLayerContainer
    ): Boolean {
        if (!showVerify()) return false
        try {
            val homeResultCode =
                ResultCodeFactory.create(32677, "getDiscountPromotion")

            // createConfig() seeds the JSON body; the put calls add the route countries and fixed
            // channel, platform and source fields.
            val params = createConfig()
                .put("serviceChannel", "trainpal")
                .put("platformType", 1)
                .put("departureCountryCode", departureCountryCode)
                .put("arrivalCountryCode", arrivalCountryCode)
                .put("sourceFrom", "homePage")
                .getJson()
            val request =
                RequestBuilder.FACTORY.create(
                    homeResultCode.code,
                    homeResultCode.name,
                    HomeBottomSealEventModel::class.java
                )
                    .configure(defaultConfig())
                    .config { host = null }
                    .config { method = CTHTTPRequest.HTTPMethod.POST }
                    .withParams(params)

            // A null response ends with false and nothing shown.
            val model: HomeBottomSealEventModel = request.awaitResponse(true) ?: return false
            // 仅在仍有剩余时间且仍满足展示条件时展示
            if (model.remainingSeconds > 0 && showVerify()) {
                val layer: View =
                    HomeFloatLayerBottomSaleBinding.inflate(
                        LayoutInflater.from(fragment.activity),
                        container.rootView,
                        false
                    ).apply {
                        homeBottomSealEvent.updateContent(model)
                    }.root
                container.showView(layer, identifier)
                return true
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope is not swallowed by the Exception catch below
            // and reported as a plain failure.
            throw e
        } catch (e: Exception) {
            // Failures in building, awaiting or inflating are only printed; control falls through
            // to return false.
            e.printStackTrace()
        }
        return false
    }

    companion object
}
