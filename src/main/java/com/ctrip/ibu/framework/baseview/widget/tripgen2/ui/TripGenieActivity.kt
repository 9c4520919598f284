/*
 * Opens a full-screen chat page from a Params parcel carried in the launch intent. The companion
 * launch helper puts that parcel into the intent, and onCreate reads it back, finishing at once if
 * it is missing. When params are present, onCreate starts the TripGen2 container under a client
 * name that is unique for each instance. In a lifecycle-bound coroutine, it also waits for the
 * Flutter side to start and then pushes the same params to it. The currentParams extension reads
 * the same extras key, so any intent that opens this screen must carry Params under it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.WindowCompat
import com.ctrip.ibu.framework.baseview.widget.tripgen2.launchTripGen2
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3
import com.ctrip.ibu.framework.router.Router
import com.eltatro.train.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TripGenieActivity : AbsActivityV3() {
    companion object {
        private const val KEY_PARAMS = "tripgenie-params"
        /**
         * Process-wide counter for client names; the first instance gets 1, giving
         * "ibu_tripgen2_full_client_1". The atomic increment keeps names distinct across threads.
         */
        private val idGenerator = AtomicInteger(0)

        internal val Activity.currentParams: Params?
            get() = intent?.getParcelableExtra(KEY_PARAMS)

        @JvmStatic
        fun launch(context: Context, params: Params) {
            val intent = Intent(context, TripGenieActivity::class.java)
            intent.putExtra(KEY_PARAMS, params)
            context.startActivity(intent)
        }
    }

    override fun getPVPair(): PVPair {
        return PVPair("10650099060", "TripGenie-FullMode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, leaving insets for the content to handle.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val params: Params? = intent?.getParcelableExtra(KEY_PARAMS)
        if (params == null) {
            finish()
            return
        }
        // The full page params can only be pushed once the Flutter side is running
        getLifecycleSafeScope(this).launch {
            TripGen2NativeApi.awaitFlutterStarted()
            initFullPageParams(params)
        }
        // A fresh suffix for each onCreate, so two open full pages never share an event name.
        val clientName = "ibu_tripgen2_full_client_${idGenerator.incrementAndGet()}"
        launchTripGen2(
            fromPageId = params.fromPageId,
            pageAlias = params.pageAlias,
            eventName = clientName,
            isFromUBT = false,
            isFullMode = true,
            autoCloseContainer = true,
            initExtras = buildMap<String, String?> {
                put("sendmsg", params.sendMsg)
                put("source", params.source)
                put("sourceInfo", params.sourceInfo)
                put("shareId", params.shareId)
                put("hotels", params.hotels)
                put("extrainfo", params.extrainfo)
            },
            onRefreshDeeplink = { url: String ->
                Router.openURL(this, Uri.parse(url))
            },
        )
    }

    private fun initFullPageParams(attr: Params) {
        TripGen2NativeApi.flutterApi.initFullPageParams(
            attr.fromPageId,
            attr.pageAlias,
            attr.source,
            attr.sendMsg,
            attr.sourceInfo,
            attr.shareId,
            attr.hotels,
            attr.extrainfo,
            attr.type,
        )
    }

    @Parcelize
    data class Params(
        val fromPageId: String,
        val pageAlias: String,
        val sendMsg: String?,
        val source: String?,
        val sourceInfo: String?,
        val shareId: String?,
        val hotels: String?,
        val extrainfo: String?,
        val type: String?,
    ) : Parcelable

    /**
     * Called after super.finish so the slide-out replaces the default exit transition. It also
     * runs on the early finish when params are missing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.tripgenie_full_stay, R.anim.tripgenie_full_out_bottom)
    }
}
