/*
 * Fetches the details of an order or split order and sends the user to the matching ticket screen.
 * Each public function builds a request carrying the order id and calls TrainService. The callback
 * first returns if the activity is gone, then shows a server-error alert if no data came back. For
 * "TOD" it opens the CRN ticket collection page with the order id. For "ETICKET", a normal order
 * opens pkpass passes or PDFs chosen by getUrlList, and a split order opens a bottom dialog of its
 * tickets. Failures show the server's message in an alert.
 */
package com.eltatro.base.route

import android.app.Activity
import com.eltatro.base.R
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel
import com.eltatro.base.model.business.TrainPalOrderDetailRequestDataModel
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestDataModel
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestModel
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailResponseModel
import com.eltatro.base.model.pkpass.TPLocalPkPassModel
import com.eltatro.base.model.pkpass.TPUKETicketModel
import com.eltatro.base.model.train.eu.common.TPEUETicketModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.PDFHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.dialog.TPSplitETicketBottomDialog

fun alertOrderDetailsDialog(
    activity: Activity,
    orderId: Long,
    ticketingOption: String,
    journeyType: Int,
) {
    val request = TrainPalOrderDetailRequestModel().also {
        val requestDataModel = TrainPalOrderDetailRequestDataModel()
        requestDataModel.orderID = orderId
        it.data = requestDataModel
    }

    TrainService.getInstance().requestOrderDetails(activity,
        "uk/api/v1/order/detail",
        request,
        object : CallBack<TrainPalOrderDetailResponseModel>() {
            override fun onSuccess(
                jsonStr: String,
                responseModel: TrainPalOrderDetailResponseModel?,
            ) {
                // The response can arrive after the user has left the screen, and showing a dialog
                // or starting a screen from a finished activity would fail.
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }

                if (responseModel?.data == null) {
                    TPDialogHelper.showConfirmAlertDialog(
                        activity, TPI18nUtil.getString(R.string.key_rn_clean_room_server_error)
                    )
                    return
                }

                // Any ticketingOption other than "TOD" or "ETICKET" makes a successful response do
                // nothing.
                if (ticketingOption == "TOD") {
                    val params = HashMap<String, String>()
                    params["orderId"] = orderId.toString()
                    TrainCRNRouter.gotoCRNPage("TPTicketCollectionPage",
                        params)
                } else if (ticketingOption == "ETICKET") {
                    // The map holds at most one key, so either pkpass or pdf URLs are present,
                    // never both.
                    val map = getUrlList(responseModel.data.eTicketList,
                        responseModel.data.eTickets)
                    val pkPassUrls = map["pkpass"]
                    val pdfUrls = map["pdf"]

                    if (CommonUtils.getListSize(pkPassUrls) > 0) {
                        // region to pass tickets screen

                        val localPkPassModel = TPLocalPkPassModel()
                        localPkPassModel.id = responseModel.data.id
                        // A journeyType of 2 becomes "1"; every other value becomes "0".
                        localPkPassModel.journeyType =
                            if (journeyType == 2) "1" else "0"
                        localPkPassModel.seteTickets(responseModel.data.eTickets)

                        RouterHelper.goTo_pkpass(activity, localPkPassModel)

                        // endregion
                    } else if (CommonUtils.getListSize(pdfUrls) > 0) {
                        PDFHelper.openPDF(activity, pdfUrls, false)
                    }
                }
            }

            override fun onFail(code: Int, message: String?) {
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }

                TPDialogHelper.showConfirmAlertDialog(
                    activity,
                    message
                )
            }
        })
}

fun alertSplitOrderDetailsDialog(
    activity: Activity,
    orderId: Long,
    ticketingOption: String,
    journeyType: Int,
) {
    val request = TrainPalSplitOrderDetailRequestModel().also {
        val requestDataModel = TrainPalSplitOrderDetailRequestDataModel()
        requestDataModel.splitOrderID = orderId
        it.data = requestDataModel
    }

    TrainService.getInstance().requestSplitOrderDetails(activity,
        "uk/api/v1/order/SplitOrderDetail",
        request,
        object : CallBack<TrainPalSplitOrderDetailResponseModel>() {
            override fun onSuccess(
                jsonStr: String,
                responseModel: TrainPalSplitOrderDetailResponseModel,
            ) {
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }

                // Here the response itself is declared non-null, so only its data is checked.
                if (responseModel.data == null) {
                    TPDialogHelper.showConfirmAlertDialog(
                        activity, TPI18nUtil.getString(R.string.key_rn_clean_room_server_error)
                    )
                    return
                }

                val ticketList = responseModel.data.ticketMode

                if (ticketingOption == "TOD") {
                    val params = HashMap<String, String>()
                    params["orderId"] = orderId.toString()
                    TrainCRNRouter.gotoCRNPage("TPTicketCollectionPage",
                        params)
                } else if (ticketingOption == "ETICKET") {
                    // A journeyType of 2 selects the inbound split record; every other value
                    // selects outbound.
                    val ticketTypeStr = if (journeyType == 2) {
                        // RN SplitInbound 分单回程记录
                        "SplitInbound"
                    } else {
                        // RN SplitOutbound 分单单程记录
                        "SplitOutbound"
                    }

                    TPSplitETicketBottomDialog.Builder(activity)
                        .setData(ticketList, ticketTypeStr)
                        .create()
                        .show()
                }
            }

            override fun onFail(code: Int, message: String?) {
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }

                TPDialogHelper.showConfirmAlertDialog(
                    activity,
                    message
                )
            }
        })
}

/**
 * Flattens the ticket codes of all non-null orders. With isAll it returns every code, duplicates
 * included; otherwise it returns each code once, in first-seen order. For example, orders with
 * codes [A,B] and [B] give [A,B,B], or [A,B] without isAll.
 */
private fun getSplitTicketCodeList(
    ticketList: List<TrainPalOrderDetailModel?>,
    isAll: Boolean,
): List<String> {
    val total = ArrayList<String>()
    if (!CommonUtils.isEmptyOrNull(ticketList)) {
        for (i in ticketList.indices) {
            val item = ticketList[i] ?: continue
            total.addAll(item.ticketCode)
        }
    }
    val unique = ArrayList<String>()
    for (i in total.indices) {
        if (unique.contains(total[i])) {
            continue
        }
        unique.add(total[i])
    }
    return if (isAll) total else unique
}

/**
 * Returns an empty string when both lists have the same size. Otherwise it returns the plural tip
 * filled with the count when more than one code is given, else the singular tip. For example,
 * sizes 3 and 2 give the plural tip with "2", and sizes 3 and 0 give the singular tip.
 */
private fun getTicketCodeMessage(
    allTicketCodeList: List<String>,
    ticketCodeList: List<String>,
): String {
    var ret = ""
    if (ticketCodeList.size != allTicketCodeList.size) {
        ret = if (ticketCodeList.size > 1) {
            TPI18nUtil.getString(R.string.key_batch_issue_tip2, "" + ticketCodeList.size)
        } else {
            TPI18nUtil.getString(R.string.key_batch_issue_tip)
        }
    }

    return ret
}

/**
 * Picks the ticket URLs to open, in priority order: pkpass URLs from eTickets, then PDF URLs from
 * eTickets, then ticketUrl values from eTicketList as PDFs. It returns as soon as one kind is
 * non-empty. For example, two eTickets that both have a pkpass and a PDF URL give only {"pkpass":
 * [both pkpass URLs]}.
 */
private fun getUrlList(
    eTicketList: List<TPEUETicketModel>?,
    eTickets: List<TPUKETicketModel>?,
): HashMap<String, List<String>> {
    val urlList = HashMap<String, List<String>>()
    val pkPassUrlList = ArrayList<String>()
    val pdfUrlList = ArrayList<String>()
    if (!CommonUtils.isEmptyOrNull(eTickets)) {
        for (i in eTickets!!.indices) {
            val pkPassUrl = eTickets[i].pkPassUrl
            val pdfUrl = eTickets[i].pdfUrl

            if (!CommonUtils.isEmptyOrNull(pkPassUrl)) {
                pkPassUrlList.add(pkPassUrl)
            }

            if (!CommonUtils.isEmptyOrNull(pdfUrl)) {
                pdfUrlList.add(pdfUrl)
            }
        }
        if (!CommonUtils.isEmptyOrNull(pkPassUrlList)) {
            urlList["pkpass"] = pkPassUrlList
            return urlList
        }
        if (!CommonUtils.isEmptyOrNull(pdfUrlList)) {
            urlList["pdf"] = pdfUrlList
            return urlList
        }
    }

    // pdfUrlList is always empty when this point is reached, because any PDF URL found in eTickets
    // would already have returned.
    if (!CommonUtils.isEmptyOrNull(eTicketList)) {
        for (i in eTicketList!!.indices) {
            val ticketUrl = eTicketList[i].ticketUrl
            if (!CommonUtils.isEmptyOrNull(ticketUrl)) {
                pdfUrlList.add(ticketUrl)
            }
        }
        if (!CommonUtils.isEmptyOrNull(pdfUrlList)) {
            urlList["pdf"] = pdfUrlList
            return urlList
        }
    }

    // When no source yields a URL, the map is empty and both caller lookups return null.
    return urlList
}
