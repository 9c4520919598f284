/*
 * Sends the splash ad-config request for a screen size and hands the response payload, or null, to
 * a callback. The request is built and sent inside a task on RxJava's single scheduler, and the
 * returned Disposable belongs to that task, so disposing it only stops a send that has not yet
 * started.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object AdConfigRequestFactory {
    const val BUSINESS_KEY = "appWelcomeImage"

    fun buildAndSend(
        deviceWidth: Int,
        deviceHeight: Int,
        onResult: (AdConfigResponsePayload?) -> Unit
    ): Disposable {
        // Schedulers.single() runs tasks on one shared thread, so building and sending the request
        // stay off the caller's thread.
        return Schedulers.single().scheduleDirect {
            val request: IbuRequest = IbuRequest.Builder()
                .serviceCode("19816")
                .businessKey(BUSINESS_KEY)
                .retryPolicy(IbuRetryPolicy(2))
                .cachePolicy(IbuCachePolicy())
                .payload(
                    AdConfigRequestPayload(
                        deviceWidth = deviceWidth,
                        deviceHeight = deviceHeight,
                    )
                )
                .responseClass(AdConfigResponsePayload::class.java)
                .build()

            IbuNetworkClient.get().sendRequest(request, object : IbuNetworkCallback<AdConfigResponsePayload> {
                override fun onNetworkResult(result: IbuNetworkResult<AdConfigResponsePayload>?) {
                    // A missing result, response or payload reaches onResult as null, so the
                    // callback must handle null.
                    onResult(result?.response?.payload as AdConfigResponsePayload?)
                }
            })
        }
    }
}
