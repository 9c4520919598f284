/*
 * Connects a React Native call to the Google Pay client so a train ticket pass can be saved to
 * Google Wallet. getSupportWallet reports whether the pay API is available. addCardToWallet reads
 * a pass URL, cuts it down to a JWT and starts the save flow under a fixed request code. The
 * result of that flow comes back through the companion's onActivityResult, which records a success
 * or fail trace only when the remote isOpen flag is on. Every method first offers its call to
 * PatchProxy and returns early when a patch handles it.
 */
package com.ctrip.ibu.framework.common.wallet.google

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.common.wallet.IBUWalletTrace
import com.ctrip.ibu.framework.common.wallet.IWalletApi
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

/**
 * The same activity builds the PayClient and is passed to savePassesJwt, so the save result
 * arrives at that activity's onActivityResult.
 */
class GoogleWalletApi(private val activity: FragmentActivity) : IWalletApi {
    private val walletClient: PayClient = Pay.getClient(activity)
    override suspend fun getSupportWallet(param: ReadableMap?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(param), this, changeQuickRedirect, false, 14992,
                arrayOf(ReadableMap::class.java) )
        if(result.isSupported){
            return result.result as Boolean
        }

        // Catching Throwable also absorbs cancellation of the awaited task, so any failure reads
        // as "not supported" instead of propagating.
        return try{
            // request type 2, status 0 means the pay API is available
            walletClient.getPayApiAvailabilityStatus(2).await() == 0
        }catch (e:Throwable){
            false
        }
    }

    override suspend fun addCardToWallet(param: ReadableMap?) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(param), this, changeQuickRedirect, false, 14993,
                arrayOf(ReadableMap::class.java) )
        if(result.isSupported){
            return
        }

        // Only TRAIN and RAILSINTL are acted on; a null param or any other product line does
        // nothing and records no trace.
        when (param?.getString("productLine")) {
            "TRAIN", "RAILSINTL" -> {
                (param.getMap("googleInfo")?.toHashMap()?.get("passUrl") as? String)?.let { url ->
                    openWalletByJwt(getJwtByUrl(url))
                } ?: let {
                    // Reached when googleInfo is missing or passUrl is absent or not a String; no
                    // save flow is started.
                    IBUWalletTrace.addWalletResultTrace("fail")
                }
            }
        }
    }

    // Strips the save-URL prefix, leaving the JWT
    private fun getJwtByUrl(passUrl: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(passUrl), this, changeQuickRedirect, false, 14994,
                arrayOf(String::class.java) )
        if(result.isSupported){
            return result.result as String
        }

        // Drops as many leading characters as urlFlag has, without checking that they match it;
        // for example urlFlag + "abc" yields "abc".
        return passUrl.removeRange(0, urlFlag.length)
    }

    private fun openWalletByJwt(jwt: String) {
        if(PatchProxy.proxy(arrayOf<Any?>(jwt), this, changeQuickRedirect, false, 14995,
                arrayOf(String::class.java) ).isSupported){
            return
        }

        // The request code must match the one checked in onActivityResult, or the result is never
        // traced.
        walletClient.savePassesJwt(jwt, activity, addGoogleWalletRequestCode)
    }

    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val urlFlag = "https://pay.google.com/gp/v/save/"
        private const val addGoogleWalletRequestCode = 10001
        /**
         * Evaluated once, when the companion is first initialised; null config content, bad JSON
         * or a missing or non-boolean "isOpen" all give false.
         */
        private val isOpen = kotlin.runCatching {
            val mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("IBUWalletConfig")
            if (mobileConfigModel?.configContent != null) {
                val opObject = JSONObject(mobileConfigModel.configContent)
                opObject.getBoolean("isOpen")
            } else {
                false
            }
        }.getOrDefault(false)

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if(PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 14996,
                    arrayOf(Int::class.java, Int::class.java, Intent::class.java) ).isSupported){
                return
            }

            // While the flag is off, results are not traced, even though addCardToWallet still
            // launches the save flow.
            if (!isOpen) return
            // Results with other request codes are ignored, and any result code other than
            // RESULT_OK counts as a failure.
            if (requestCode == addGoogleWalletRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    IBUWalletTrace.addWalletResultTrace("success")
                } else {
                    IBUWalletTrace.addWalletResultTrace("fail")
                }
            }
        }
    }

}
