/*
 * Supplies the data and views for a debug panel through the PrettyDebugBusiness interface: item
 * lists are key-to-(icon URL, title) pairs, which renderBottomItems turns into a row of
 * equal-width cards whose clicks copy live values. getReplayAppId assembles a plain-text block of
 * version, channel and build details, and attachContext opens the QR scanner screen. No state is
 * kept between calls. Values come from preferences, client info and app utilities each time a
 * method runs, so item lists reflect the moment they are requested.
 */
package com.eltatro.debug.business.repo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.debug.pretty.ui.vm.PrettyDebugBusiness
import com.app.debug.spi.ext.copyAndToast
import com.app.debug.spi.ext.toast
import com.bumptech.glide.Glide
import com.eltatro.base.application.PalApplication
import com.eltatro.base.environment.TPEnvConfig
import app.common.ServerEnvConfig
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper
import com.eltatro.base.view.scan.CaptureActivity
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.AppViewUtil
import com.eltatro.base.util.util.SharePreUtils
import com.eltatro.debug.business.tools.BackgroundDrawableUtils

import channel.util.ChannelUtil
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.util.AssetUtil
import ctrip.foundation.collect.UbtCollectUtils

import java.util.Locale

class PrettyDebugRepo : PrettyDebugBusiness {
    override fun renderBottomItems(
        inflated: LinearLayout,
        datas: List<Pair<String, Pair<String?, String?>>>?,
    ) {
        // A null list leaves the current cards in place. An empty list still reaches
        // removeAllViews, so the row ends up blank.
        if (datas == null) {
            return
        }
        // Clearing first makes repeated calls rebuild the row instead of appending duplicates.
        inflated.removeAllViews()
        inflated.setBackgroundColor(Color.parseColor("#f5f5f5"))
        val context = inflated.context
        // The index is needed only to give the first card its left margin.
        for ((index, it) in datas.withIndex()) {
            val v =
                LayoutInflater.from(context).inflate(R.layout.debug_pretty_but, inflated, false)
            // All four corners get a 10dp radius, so each card is a rounded rectangle.
            v.background = BackgroundDrawableUtils.getBgFourOvalDrawable(
                R.color.cta_color_black_05,
                R.color.white,
                AppViewUtil.dp2pxFloat(10),
                AppViewUtil.dp2pxFloat(10),
                AppViewUtil.dp2pxFloat(10),
                AppViewUtil.dp2pxFloat(10)
            )
            // The inner pair is read as (icon URL, title); either can be null and is passed
            // through as is.
            Glide.with(inflated.context).load(it.second.first).into(v.findViewById<ImageView>(R.id.icon))
            v.findViewById<TextView>(R.id.title).text = it.second.second
            // Tapping an item copies its value to the clipboard
            v.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The value copied is fetched again at click time rather than taken from the
                    // displayed title. UID and AUTH copy nothing when the user is logged out or
                    // the value is null, and any other key skips every branch.
                    when (it.first) {
                        "CID" -> {
                            val cid = ctrip.android.service.clientinfo.ClientID.getClientID()
                            cid.copyAndToast()
                        }

                        "UID" -> {
                            if (TPFlightLoginHelper.isTripLogin()) {
                                val tripUid = TPFlightLoginHelper.getTripUid()
                                if (tripUid != null) {
                                    tripUid.copyAndToast()
                                }
                            }
                        }

                        "AUTH" -> {
                            if (TPFlightLoginHelper.isTripLogin()) {
                                val auth = SharePreUtils.newInstance().auth
                                if (auth != null) {
                                    auth.copyAndToast()
                                }
                            }
                        }
                    }
                    // The click is recorded for every key, including those with no branch above.
                    UbtCollectUtils.collectClick(view)
                }
            })
            // Zero width with weight 1 and height -2 (wrap content) gives every card an equal
            // share of the width left after margins. For example, four cards in a row each take a
            // quarter of that space.
            val layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
            layoutParams.topMargin = AppViewUtil.dp2px(8)
            layoutParams.bottomMargin = AppViewUtil.dp2px(14)
            layoutParams.rightMargin = AppViewUtil.dp2px(10)
            // Each card has a 10dp right margin, and only the first adds a left one, giving even
            // 10dp gaps at both edges and between cards.
            if (index == 0) {
                layoutParams.leftMargin = AppViewUtil.dp2px(10)
            }
            inflated.addView(v, layoutParams)
        }
    }

    override fun renderTopItems(
        inflated: LinearLayout,
        datas: List<Pair<String, Pair<String?, String?>>>?,
    ) {
    }

    /**
     * The CID title is the client ID itself. The AUTH title is the stored token, or a fixed label
     * when the token is null or blank.
     */
    override fun getTopItems(): MutableList<Pair<String, Pair<String?, String?>>> {
        return mutableListOf(
            "CID" to (URL_CID to ClientID.getClientID()),
            "AUTH" to (URL_Auth to if (SharePreUtils.newInstance().auth.isNullOrBlank()) {
                "未登录"
            } else SharePreUtils.newInstance().auth),
        )
    }

    /**
     * These keys match none of the branches in renderBottomItems' click handler, so tapping one
     * only records the click.
     */
    override fun getBottomItems(): MutableList<Pair<String, Pair<String?, String?>>> {
         // The inner pair is (icon URL, title), as in the top data.
         return mutableListOf("TRAIN" to (ICON_BUSI_TRAIN to "火车票"),
                "FLIGHT" to (ICON_BUSI_FLIGHT to "机票"),
                "HOTEL" to (ICON_BUSI_HOTEL to "酒店"),
                "BUS" to (ICON_BUSI_BUS to "汽车"),
                )
    }

    /**
     * Produces one "label : value" line per entry. The channel and Flutter lines are left out when
     * their source is null or empty, so the line count varies. For version name 1.2 and code 34,
     * the first value reads 1.2(34).
     */
    override fun getReplayAppId(): String {
        val context: Application = PalApplication.getInstance()
        val builder: StringBuilder = StringBuilder()
        builder.append(
            buildInfoStr(
                "版本信息", AppUtil.getVersionName(
                    context,
                    context.packageName
                ) + "(" + AppUtil.getVersionCode(context) + ")"
            )
        )
        val channelInfoMap = ChannelUtil.getChannelMap(context)
        if (channelInfoMap != null) {
            builder.append(buildInfoStr("渠道信息", channelInfoMap.toString()))
        }
        // A missing or empty asset yields an empty string here, which the check below skips.
        val readStringFromAsset = AssetUtil.readStringFromAsset(context, "cflutter.version")
        if (!TextUtils.isEmpty(readStringFromAsset)) {
            builder.append(buildInfoStr("Flutter版本", readStringFromAsset))
        }
        builder
            .append(
                buildInfoStr(
                    "内部版本号", ServerEnvConfig.getInnerVersion()
                )
            )
            .append(
                buildInfoStr(
                    "版本", TPEnvConfig.getAppVersionName() + " / " + TPEnvConfig.getAppVersionCode()
                )
            )
        return builder.toString()
    }

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android
     * throws at startActivity. Resolving the intent first avoids an ActivityNotFoundException and
     * shows a toast instead.
     */
    override fun attachContext(context: Context) {
        val intent = Intent(context, CaptureActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val pm = context.packageManager
        val activities = pm.queryIntentActivities(intent, 0)
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
    }

    /**
     * The locale is fixed, so output does not change with device settings. The value is formatted
     * through its toString.
     */
    private fun buildInfoStr(key: String, value: Any): String {
        return String.format(Locale.CHINA, "%s : %s\n", key, value)
    }


    /**
     * The URLs serve as icons for the top items.
     */
    companion object {
        const val URL_Auth =
            "https://images.example/icons/auth.png"
        const val URL_CID =
            "https://images.example/icons/cid.png"
        const val URL_UID =
            "https://images.example/icons/uid.png"
        const val ICON_BUSI_TRAIN = ""
        const val ICON_BUSI_FLIGHT = ""
        const val ICON_BUSI_HOTEL = ""
        const val ICON_BUSI_BUS = ""
    }
}
