/*
 * Dialog fragment that fills an editable text box with identifiers for a flight debug context:
 * device UID, a flight transaction UUID, optional product type and channel, package type, shopping
 * id and agency list. The data comes from a FltDebugPolicyInfo stored as a Serializable in the
 * arguments under KeyFlightDebugContent, and the KeyFlightDebugPolicy flag decides whether the
 * product fields appear. getAgencyDisplay turns the agency list into one trailing segment appended
 * after the shopping id.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import com.ctrip.ibu.flight.business.bo.FltDebugPolicyInfo
import com.ctrip.ibu.flight.business.head.UUIDGenerate
import com.ctrip.ibu.flight.business.jmodel.AgencyInfoType
import com.ctrip.ibu.flight.common.base.dialog.FlightBaseDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import app.util2.RequestHeaderHelper

class FlightDebugDialogFragment : FlightBaseDialogFragment() {

    /**
     * Returns an empty string when the list is null or empty or has no agency with a non-zero id
     * or a non-empty code, so callers can append the result without checking. Otherwise it returns
     * "\nagency:" followed by " id:.. code:.. " entries joined by "|"; for example, agencies 5/"A"
     * and 0/"B" give "\nagency: id:5 code:A | id:0 code:B ".
     */
    private fun getAgencyDisplay(agencyInfo: List<AgencyInfoType>?): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(agencyInfo), this, changeQuickRedirect, false, 3046,
                arrayOf(List::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        val validAgencyInfoList = ArrayList<AgencyInfoType>()
        // Skip agencies that have neither an id nor a code
        agencyInfo?.forEach {
            if (it.agencyId != 0 || !it.agencyCode.isNullOrEmpty()) {
                validAgencyInfoList.add(it)
            }
        }
        var display = ""
        if (validAgencyInfoList.isNotEmpty()) {
            val sb = StringBuilder("\nagency:")
            for ((index, info) in validAgencyInfoList.withIndex()) {
                if (index != 0) {
                    sb.append("|")
                }
                sb.append(" id:${info.agencyId} code:${info.agencyCode} ")
            }
            display = sb.toString()
        }
        return display
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState),
            this, changeQuickRedirect, false, 3045,
            arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Bundle::class.java)
        )
        if (patchResult.isSupported) {
            return patchResult.result as View?
        }
        // The title feature is requested before the content is inflated; when dialog is null the
        // call is skipped.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.trip_flight_view_special_uid_popwindow, container)
        val tvDialog = rootView.findViewById<EditText>(R.id.tv_flight_special_uid_dialog_edittext)
        var contentModel: FltDebugPolicyInfo? = null
        // When arguments or the key are missing this is null, the type check below fails, and the
        // box keeps whatever text the layout gives it.
        val content = arguments?.getSerializable("KeyFlightDebugContent")

        if (content is FltDebugPolicyInfo) {
            contentModel = content
        }
        if (contentModel != null) {
            val content = StringBuilder()
            content.append("UID:").append(RequestHeaderHelper.getDeviceId(context))
            content.append("\nTransactionID:").append(UUIDGenerate.getFlightUUID())
            // Product type and channel appear only when the boolean argument is explicitly true; a
            // missing argument counts as false.
            if (arguments?.getBoolean("KeyFlightDebugPolicy") == true) {
                content.append("\nProductType:").append(contentModel.fltProductType)
                content.append("\nProductChannel:").append(contentModel.fltProductChannel)
            }
            // A package type that is null, empty or exactly one space is left out; other
            // whitespace, such as two spaces, is still printed.
            if (!TextUtils.isEmpty(contentModel.flightPackageType)
                && !TextUtils.equals(" ", contentModel.flightPackageType)) {
                content.append("\nPackageType:").append(contentModel.flightPackageType)
            }
            // The shopping id is always appended, followed directly by the agency segment, which
            // starts with its own newline when present.
            content.append("\nShoppingID:").append(contentModel.shoppingID)
                .append(getAgencyDisplay(contentModel.agencyInfo))
            tvDialog.setText(content)
        }
        return rootView
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
