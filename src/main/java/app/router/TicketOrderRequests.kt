/*
 * Fetches a train order's details from the API and then either opens the ticket collection page or
 * shows the order's e-tickets, depending on the ticketing option. requestOrderDetail handles
 * normal orders and uses groupTicketUrls to choose between the pkpass screen and the PDF viewer.
 * requestSplitOrderDetail handles split orders and shows their ticket models in a
 * SplitETicketDialog. Both methods send the request and return at once, and the result arrives
 * later in an anonymous RequestCallback that checks the activity is still usable before showing
 * anything. Each method and callback starts with a PatchProxy check and pairs its AppMethodBeat.i
 * call with an AppMethodBeat.o call on every return path.
 */
package app.router

import android.app.Activity
import train.api.RequestCallback
import train.api.TrainApiService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel
import com.eltatro.base.model.business.TrainPalOrderDetailRequestDataModel
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestDataModel
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestModel
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailResponseModel
import com.eltatro.base.model.pkpass.TPLocalPkPassModel
import com.eltatro.base.model.pkpass.TPUKETicketModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.model.train.eu.common.TPEUETicketModel
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.dialog.SplitETicketDialog
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.jsbridge.RnRouter
import app.localization.StringResources
import app.util2.PdfLoader
import com.eltatro.base.util.util.StringUtils

object TicketOrderRequests {
    /**
     * Every PatchProxy.proxy call in this object passes this field, including the calls inside the
     * callbacks; the code shown here only reads it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun requestOrderDetail(activity: Activity, orderId: Long, ticketingOption: String, tripType: Int) {
        AppMethodBeat.i(4624)
        // When the proxy reports the call as supported, the patched code has already handled it.
        // The exit marker must still be recorded before returning, or the enter and exit calls
        // would stop matching.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, orderId, ticketingOption, tripType), null, changeQuickRedirect, true, 23851, arrayOf<Class<*>>(Activity::class.java, Long::class.java, String::class.java, Int::class.java)).isSupported) {
            AppMethodBeat.o(4624)
            return
        }
        // The order ID goes in the data model, which is wrapped in the outer request model that
        // the API service takes.
        val trainPalOrderDetailRequestModel = TrainPalOrderDetailRequestModel()
        val trainPalOrderDetailRequestDataModel = TrainPalOrderDetailRequestDataModel()
        trainPalOrderDetailRequestDataModel.setOrderID(orderId)
        trainPalOrderDetailRequestModel.setData(trainPalOrderDetailRequestDataModel)
        // The request runs asynchronously. This method records its exit marker straight after
        // enqueuing, and the callbacks below record their own enter and exit markers with separate
        // IDs.
        TrainApiService.getInstance().requestOrderDetail(activity, "uk/api/v1/order/detail", trainPalOrderDetailRequestModel, object : RequestCallback<TrainPalOrderDetailResponseModel>() {
            override fun onFailure(code: Int, message: String?) {
                AppMethodBeat.i(4621)
                if (PatchProxy.proxy(arrayOf<Any?>(code, message), this, changeQuickRedirect, false, 23858, arrayOf<Class<*>>(Int::class.java, String::class.java)).isSupported) {
                    AppMethodBeat.o(4621)
                    return
                }
                // The activity may have been closed while the request was in flight, so no dialog
                // is shown on it then.
                if (StringUtils.isActivityUnavailable(activity)) {
                    AppMethodBeat.o(4621)
                } else {
                    // The message comes from the server or the network layer and is shown
                    // unchanged, even when it is null.
                    DialogHelper.showMessageDialog(activity, message)
                    AppMethodBeat.o(4621)
                }
            }

            override fun onSuccess(jsonStr: String, trainPalOrderDetailResponseModel: TrainPalOrderDetailResponseModel?) {
                AppMethodBeat.i(4620)
                if (PatchProxy.proxy(arrayOf<Any?>(jsonStr, trainPalOrderDetailResponseModel), this, changeQuickRedirect, false, 23857, arrayOf<Class<*>>(String::class.java, TrainPalOrderDetailResponseModel::class.java)).isSupported) {
                    AppMethodBeat.o(4620)
                    return
                }
                if (StringUtils.isActivityUnavailable(activity)) {
                    AppMethodBeat.o(4620)
                } else if (trainPalOrderDetailResponseModel == null || trainPalOrderDetailResponseModel.getData() == null) {
                    DialogHelper.showMessageDialog(activity, StringResources.getString(R.string.key_train_error_common))
                    AppMethodBeat.o(4620)
                } else {
                    // Only the exact strings "TOD" and "ETICKET" lead anywhere. With any other
                    // option, nothing is shown and only the exit marker is recorded.
                    if (ticketingOption == "TOD") {
                        val map: MutableMap<String, String> = HashMap()
                        map["orderId"] = orderId.toString()
                        RnRouter.openPage("TPTicketCollectionPage", map)
                    } else if (ticketingOption == "ETICKET") {
                        // The returned map holds at most one key, so at most one of the two
                        // branches below runs.
                        val ticketUrls = groupTicketUrls(trainPalOrderDetailResponseModel.getData().getETicketList(), trainPalOrderDetailResponseModel.getData().getETickets())
                        val pkPassList = ticketUrls["pkpass"]
                        val pdfList = ticketUrls["pdf"]
                        // For example, one UK ticket with both a pkpass URL and a PDF URL gives
                        // only "pkpass", so the pkpass screen opens and the PDF is never offered.
                        if (StringUtils.getListSize(pkPassList) > 0) {
                            val tPLocalPkPassModel = TPLocalPkPassModel()
                            tPLocalPkPassModel.setID(trainPalOrderDetailResponseModel.getData().getID())
                            tPLocalPkPassModel.setJourneyType(if (tripType == 2) "1" else "0")
                            // The pkpass screen receives the full UK ticket models, not the URL
                            // list. The URL list only decides which route is taken.
                            tPLocalPkPassModel.seteTickets(trainPalOrderDetailResponseModel.getData().getETickets())
                            RouterHelper.goTo_pkpass(activity, tPLocalPkPassModel)
                        } else if (StringUtils.getListSize(pdfList) > 0) {
                            PdfLoader.openPdfList(activity, pdfList, false)
                        }
                    }
                    AppMethodBeat.o(4620)
                }
            }
        })
        AppMethodBeat.o(4624)
    }

    @JvmStatic
    fun requestSplitOrderDetail(activity: Activity, orderId: Long, ticketingOption: String, tripType: Int) {
        AppMethodBeat.i(4625)
        // The PatchProxy check works the same way as in requestOrderDetail, with its own method
        // ID.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, orderId, ticketingOption, tripType), null, changeQuickRedirect, true, 23852, arrayOf<Class<*>>(Activity::class.java, Long::class.java, String::class.java, Int::class.java)).isSupported) {
            AppMethodBeat.o(4625)
            return
        }
        val trainPalSplitOrderDetailRequestModel = TrainPalSplitOrderDetailRequestModel()
        val trainPalSplitOrderDetailRequestDataModel = TrainPalSplitOrderDetailRequestDataModel()
        // Split orders are identified by a split order ID and sent to a different endpoint, and
        // their response wraps a list of order detail models.
        trainPalSplitOrderDetailRequestDataModel.setSplitOrderID(orderId)
        trainPalSplitOrderDetailRequestModel.setData(trainPalSplitOrderDetailRequestDataModel)
        TrainApiService.getInstance().requestSplitOrderDetail(activity, "uk/api/v1/order/SplitOrderDetail", trainPalSplitOrderDetailRequestModel, object : RequestCallback<TrainPalSplitOrderDetailResponseModel>() {
            override fun onFailure(code: Int, message: String?) {
                AppMethodBeat.i(4623)
                if (PatchProxy.proxy(arrayOf<Any?>(code, message), this, changeQuickRedirect, false, 23861, arrayOf<Class<*>>(Int::class.java, String::class.java)).isSupported) {
                    AppMethodBeat.o(4623)
                    return
                }
                if (StringUtils.isActivityUnavailable(activity)) {
                    AppMethodBeat.o(4623)
                } else {
                    DialogHelper.showMessageDialog(activity, message)
                    AppMethodBeat.o(4623)
                }
            }

            // This callback declares the response model as non-null, unlike the one in
            // requestOrderDetail, so only its data is checked for null.
            override fun onSuccess(jsonStr: String, trainPalSplitOrderDetailResponseModel: TrainPalSplitOrderDetailResponseModel) {
                AppMethodBeat.i(4622)
                if (PatchProxy.proxy(arrayOf<Any?>(jsonStr, trainPalSplitOrderDetailResponseModel), this, changeQuickRedirect, false, 23860, arrayOf<Class<*>>(String::class.java, TrainPalSplitOrderDetailResponseModel::class.java)).isSupported) {
                    AppMethodBeat.o(4622)
                    return
                }
                // Early returns replace the if/else chain used in requestOrderDetail. Each return
                // still records the exit marker first.
                if (StringUtils.isActivityUnavailable(activity)) {
                    AppMethodBeat.o(4622)
                    return
                }
                if (trainPalSplitOrderDetailResponseModel.getData() != null) {
                    val ticketMode: List<TrainPalOrderDetailModel>? = trainPalSplitOrderDetailResponseModel.getData().getTicketMode()
                    if (ticketingOption == "TOD") {
                        val map: MutableMap<String, String> = HashMap()
                        map["orderId"] = orderId.toString()
                        RnRouter.openPage("TPTicketCollectionPage", map)
                    } else if (ticketingOption == "ETICKET") {
                        // A tripType of 2 selects the "SplitInbound" mode, and any other value
                        // selects "SplitOutbound".
                        SplitETicketDialog(activity).setData(ticketMode, if (tripType == 2) "SplitInbound" else "SplitOutbound").buildDialog().show()
                    }
                    AppMethodBeat.o(4622)
                    return
                }
                // This line is reached only when the response data is null, and it shows the same
                // generic error as requestOrderDetail.
                DialogHelper.showMessageDialog(activity, StringResources.getString(R.string.key_train_error_common))
                AppMethodBeat.o(4622)
            }
        })
        AppMethodBeat.o(4625)
    }

    // UK e-tickets win over EU ones; pkpass links are preferred over PDF links
    @JvmStatic
    private fun groupTicketUrls(eTicketList: List<TPEUETicketModel>?, eTickets: List<TPUKETicketModel>?): HashMap<String, List<String>> {
        AppMethodBeat.i(4626)
        // The proxy result is checked first. If a patch handled the call, its result is cast and
        // returned in place of the map built below.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(eTicketList, eTickets), null, changeQuickRedirect, true, 23853, arrayOf<Class<*>>(List::class.java, List::class.java))
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as HashMap<String, List<String>>
            AppMethodBeat.o(4626)
            return patched
        }
        // One URL list can be used by both sources. A UK PDF hit returns early, so the list is
        // still empty whenever the EU loop adds to it.
        val urlMap = HashMap<String, List<String>>()
        val pkPassUrls = ArrayList<String>()
        val pdfUrls = ArrayList<String>()
        // UK tickets are checked first. Blank pkpass or PDF URLs are skipped for each ticket on
        // its own, so one ticket can add to both lists.
        if (!StringUtils.isListEmpty(eTickets)) {
            val size = eTickets!!.size
            for (i in 0 until size) {
                val pkPassUrl = eTickets[i].getPkPassUrl()
                val pdfUrl = eTickets[i].getPDFUrl()
                if (!StringUtils.isStringEmpty(pkPassUrl)) {
                    pkPassUrls.add(pkPassUrl)
                }
                if (!StringUtils.isStringEmpty(pdfUrl)) {
                    pdfUrls.add(pdfUrl)
                }
            }
            // The pkpass list wins over the PDF list, and only one key is ever stored. For
            // example, two tickets where only the second has a pkpass URL still give "pkpass" with
            // that single URL.
            if (!StringUtils.isListEmpty(pkPassUrls)) {
                urlMap["pkpass"] = pkPassUrls
                AppMethodBeat.o(4626)
                return urlMap
            } else if (!StringUtils.isListEmpty(pdfUrls)) {
                urlMap["pdf"] = pdfUrls
                AppMethodBeat.o(4626)
                return urlMap
            }
        }
        // The EU list is reached when the UK list is empty or none of its tickets has a usable
        // URL. For example, UK tickets with blank URLs plus one EU ticket with a ticket URL give
        // "pdf" with that one URL.
        if (!StringUtils.isListEmpty(eTicketList)) {
            val size2 = eTicketList!!.size
            for (i2 in 0 until size2) {
                val ticketUrl = eTicketList[i2].getTicketUrl()
                if (!StringUtils.isStringEmpty(ticketUrl)) {
                    pdfUrls.add(ticketUrl)
                }
            }
            if (!StringUtils.isListEmpty(pdfUrls)) {
                urlMap["pdf"] = pdfUrls
                AppMethodBeat.o(4626)
                return urlMap
            }
        }
        // If no URL was found, the map has no keys. The callers then read null lists, whose size
        // they take as zero, so nothing opens.
        AppMethodBeat.o(4626)
        return urlMap
    }
}
