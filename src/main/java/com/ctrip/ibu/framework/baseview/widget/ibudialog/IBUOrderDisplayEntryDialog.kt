/*
 * Shows a full-window prompt that sends the user either to login and registration or to booking
 * search, and logs each click and each start. Both action buttons trace first, then navigate, then
 * dismiss. The background and the close icon only dismiss. All tracing goes through trace, which
 * adds shared fields to each event.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.ctrip.ibu.framework.common.business.model.EBusinessTypeV2
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle
import com.ctrip.ibu.framework.common.helpers.account.Source
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewSearchListOrderBinding
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.eltatro.train.R

class IBUOrderDisplayEntryDialog(context: Context?) : AppCompatDialog(context, R.style.common_progress_dialog) {

    private val viewBinding = IbuBaseviewViewSearchListOrderBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(viewBinding.root)
        // Makes the window fill the screen, so taps on vBg around the content can close the
        // dialog.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        viewBinding.btRegistered.setOnClickListener {
            trace(
                "ibu_pub_app_order_display_entry_helper_click", mutableMapOf("clickPos" to "login_register")
            )
            // Navigation uses the root view's context, and the dialog is dismissed only after the
            // login request has been made.
            AccountRouter.toLogin(
                viewBinding.root.context, LoginBundle.Builder().apply {
                    isReturnOrigin(false)
                    source(Source.MYCTRIP_MY_BOOKING)
                    moduleName("IBUOrderDisplayHelper")
                    type(EBusinessTypeV2.Other)
                }.build()
            )
            dismiss()
        }
        viewBinding.btNonRegistered.setOnClickListener {
            trace(
                "ibu_pub_app_order_display_entry_helper_click", mutableMapOf("clickPos" to "search_booking")
            )
            Router.openURL(viewBinding.root.context, Uri.parse("ctripglobal://searchbookings"), null)
            dismiss()
        }
        viewBinding.vBg.setOnClickListener {
            dismiss()
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Fires on every start, so a dialog that is hidden and shown again logs another exposure.
        trace("ibu_pub_app_order_display_entry_helper_expo")
    }

    /**
     * The default map is created new on each call. A map passed by a caller is changed in place,
     * and the keys below overwrite any keys of the same name that the caller set.
     */
    private fun trace(key: String, data: MutableMap<String, Any> = mutableMapOf()) {
        data["business"] = "TripAccount"
        data["fromPageId"] = UBTMobileAgent.getInstance().pageID
        data["fromPVID"] = UBTMobileAgent.getInstance().prevPageViewID
        data["moduleName"] = ""
        data["platform"] = "Android"
        UbtUtil.trace(key, data)
    }
}
