/*
 * Binds one contact row. setData shows itemDisplay, picks the icon and test key by type, and
 * replaces the click listener, so the row acts on the data from the last setData call. The
 * listener hands the row's values to IBUFloatingCallManager and then runs the callback.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.tripuikit.databinding.LayoutFloatingCallChooseItemBinding
import com.eltatro.train.R

/**
 * One row of the ItemChooseDialog: a phone number, VoIP destination or email address. A tap
 * starts the call or the mail for that row, then runs the callback given to setData.
 */
class ChooseItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutFloatingCallChooseItemBinding =
        LayoutFloatingCallChooseItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        item: String,
        itemDisplay: String,
        type: String,
        channelNumber: String?,
        traceContent: String,
        pageId: String,
        extData: String,
        scenario: String,
        prdType: String?,
        destinationName: String?,
        destinationAvatar: String?,
        content: String?,
        callback: () -> Unit
    ) {
        with(binding) {
            tvTitle.text = itemDisplay
            // Any type other than EMAIL or VOIP gets the plain phone icon and the "call icon" test
            // key. This includes PSTN and unknown values.
            when (type) {
                "EMAIL" -> {
                    ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_email_block))
                    ivIcon.bindAutoTestKey("email icon")
                }
                "VOIP" -> {
                    ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_phone_wifi))
                    ivIcon.bindAutoTestKey("voip icon")
                }
                else -> {
                    ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_phone))
                    ivIcon.bindAutoTestKey("call icon")
                }
            }
            clRoot.setOnClickListener {
                // Unlike the icon choice, this branch has no default: a type outside EMAIL, VOIP
                // and PSTN starts nothing, but the callback still runs. VOIP and PSTN cast the
                // row's context to Activity, so the row must be created with an Activity context
                // or the tap throws. A null channelNumber goes to VoIP as an empty string.
                when (type) {
                    "EMAIL" -> IBUFloatingCallManager.openSystemEmail(item, scenario, prdType)
                    "VOIP" -> IBUFloatingCallManager.callVoIP(
                        context as Activity,
                        item,
                        channelNumber ?: "",
                        traceContent,
                        pageId,
                        extData,
                        prdType,
                        scenario,
                        destinationName,
                        destinationAvatar,
                        content
                    )
                    "PSTN" -> IBUFloatingCallManager.callPstn(
                        context as Activity,
                        item,
                        pageId,
                        traceContent,
                        extData,
                        scenario,
                        prdType
                    )
                }
                // The callback runs on every tap after the branch above, whatever the type.
                callback()
            }
        }
    }
}
