/*
 * Picks the CRN URL once, when the object is first used, and builds a TripGenStaticContainer
 * fragment whose arguments carry that URL, its instance union ID and the caller's extra bundle.
 * The native bridge API is handed out as the shared TGEvent instance.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TGEvent
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2Contract
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container.TripGenStaticContainer
import com.ctrip.ibu.utility.ContextHolder
import ctrip.android.reactnative.CRNURL

internal const val TAG = "tripGenTaro"

internal object ContainerSwitch {

    private val realCRNUrl: String
    init {
        // Reads the private preferences file named by TAG under key loadCRNUrl; a missing key
        // yields CRN_URL itself.
        val preference =
            ContextHolder.sContext.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        // The stored override URL is only honoured in debug builds.
        val debugUrl = preference.getString("loadCRNUrl", CRN_URL)?.takeIf {
            ContextHolder.sDebug
        }?.takeIf {
            it.isNotEmpty()
        }
        // A release build, or a stored value that is null or empty, falls back to CRN_URL.
        realCRNUrl = debugUrl ?: CRN_URL
    }

    suspend fun createContainer(initBundle: Bundle): Fragment {
        return TripGenStaticContainer().apply {
            arguments = Bundle().apply {
                val crnURL = CRNURL(realCRNUrl)
                putString("CRNURLKey", crnURL.url)
                putString("CRNInstanceUnionID", crnURL.instanceUnionID)
                putBoolean("CRNURLFormFrameWork", false)
                // putAll runs last, so any initBundle entry with one of the keys above replaces
                // the value set here.
                putAll(initBundle)
            }
        }
    }

    fun getNativeBridgeApi(): TripGen2Contract.FlutterApi = TGEvent.getInstance()
}

internal const val CRN_URL =
    "/rn_xtaro_ibu_tripgenie/_crn_config?CRNModuleName=xtaro-trip-tripgenie&CRNType=1&initialPage=index" +
            "&forcelandscape=1"
