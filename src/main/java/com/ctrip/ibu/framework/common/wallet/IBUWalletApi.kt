/*
 * Bridges React Native wallet requests to the Samsung and Google wallet wrappers. getSupportWallet
 * checks both brands at once, waits for both answers and replies through the callback on the main
 * thread. addToWallet picks one wallet by the "brand" field. Both methods log a trace first and
 * run their work in one IO coroutine scope that the class owns.
 */
package com.ctrip.ibu.framework.common.wallet

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.common.wallet.google.GoogleWalletApi
import com.ctrip.ibu.framework.common.wallet.google.GoogleWalletService
import com.ctrip.ibu.framework.common.wallet.samsung.SamsungWalletApi
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import ctrip.android.reactnative.manager.CRNPluginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IBUWalletApi(private val activity: FragmentActivity) {


    /**
     * Both wrappers are built on first use, so a call that only needs one brand never creates the
     * other.
     */
    private val googleApi by lazy { GoogleWalletApi(activity) }
    private val samsungApi by lazy { SamsungWalletApi(activity) }
    /**
     * Every coroutine launched here is a child of this one Job and runs on the IO dispatcher
     * unless a step switches context.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    fun getSupportWallet(param: ReadableMap?, function: String, callback: Callback?) {
        IBUWalletTrace.devTrace(function, param)
        // UNDISPATCHED makes the body run on the caller's thread up to its first suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val map = param?.getMap(MAP)
            val res = WritableNativeMap().apply {
                // Apple is always reported false, and only Samsung and Google are checked.
                putBoolean(APPLE, false)
            }
            // Query both wallets concurrently and wait for both results
            val jobs = listOf(
                launch(start = CoroutineStart.UNDISPATCHED) {
                    // Samsung gets the nested "map" object, but Google is given null.
                    res.putBoolean(SAM, samsungApi.getSupportWallet(map))
                },
                launch(start = CoroutineStart.UNDISPATCHED) {
                    res.putBoolean(GOOGLE, googleApi.getSupportWallet(null))
                }
            )
            // Waiting here lets both keys be written before the reply is built, so the reply does
            // not depend on which check finishes first.
            jobs.joinAll()
            withContext(Dispatchers.Main) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), res)
            }
            // Tracing runs after the callback, so it does not delay the reply. A missing "brands"
            // array becomes an empty list.
            val brands = (map?.getArray(BRANDS)?.toArrayList() ?: emptyList()).let {
                it.map { item -> item.toString() }
            }
            val productLine = map?.getString(PRODUCT_LINE)
            IBUWalletTrace.supportTrace(brands, productLine)

        }
    }

    fun addToWallet(param: ReadableMap?, function: String, callback: Callback?) {
        IBUWalletTrace.devTrace(function, param)
        val map = param?.getMap("map")
        val brand = map?.getString("brand")
        val productLine: String? = map?.getString("productLine")
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            IBUWalletTrace.addWalletTrace(brand, productLine)
            // Brand must equal "Samsung" or "Google" exactly. A null map, a null brand or any
            // other value goes to the failure branch.
            when (brand) {
                SAM -> {
                    samsungApi.addCardToWallet(map)
                    Log.i(TAG, "addToWallet: samsungApi end")
                }
                GOOGLE -> {
                    // This child coroutine is dispatched normally, so the service call runs
                    // alongside addCardToWallet rather than before it.
                    launch {
                        val orderId = map?.getString("orderId")
                        val googleInfo = map?.getMap("googleInfo")?.toHashMap()
                        GoogleWalletService.addGoogleWallet(productLine, orderId, googleInfo)
                    }
                    googleApi.addCardToWallet(map)
                    Log.i(TAG, "addToWallet: googleApi end")
                }
                else -> {
                    // This branch is the only place in the method that calls the callback.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "params error"))

                }
            }
        }
    }

    companion object {
        const val TAG = "IBUCRNWalletPluginTAG"
        const val SAM = "Samsung"
        const val GOOGLE = "Google"
        const val APPLE = "Apple"

        const val MAP = "map"
        const val BRANDS = "brands"
        const val BRAND = "brand"
        const val PRODUCT_LINE = "productLine"
        const val ORDER_ID = "orderId"
        const val PASS_URL = "passUrl"
        const val OBJECT_ID = "objectId"
        const val BIZ_TYPE = "bizType"
        const val SAM_INFO = "samsungInfo"
        const val GOOGLE_INFO = "googleInfo"

        const val W_TRAIN = "RAILSINTL"
        const val D_TRAIN = "TRAIN"

        const val HOTEL = "HOTEL"


    }
}
