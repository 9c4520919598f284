/*
 * Routes train-module deep-link URIs to screens by matching the URI path in goTo, which returns
 * true for a known path and false otherwise. Simple paths open the main activity at a fixed index.
 * "/orderdetail" uses a remote config flag to choose between a CRN order page and
 * goToOrderDetailPage. "/searchlist" hands off to gotoSearchListPage, which turns the query
 * parameters into a TPLocalSearchListModel, opens the search list and then records the ubtSource
 * through checkUpdateUBTSource. Every method first lets PatchProxy run a Robust patch in its place
 * and brackets its body with AppMethodBeat.i/o calls that pair on every return path.
 */
package com.eltatro.base.route.deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.PalApplication
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.helper.train.TPIndexCountryHelper
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.business.TPPassengerExModel
import com.eltatro.base.model.business.TPRadarInfoModel
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.base.model.event.TPHomeEvent
import com.eltatro.base.model.local.TrainLocalOrderDetailsModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.util.train.EuroStarUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.isEULine
import com.eltatro.base.util.util.isUKLine
import com.eltatro.base.util.util.MyDateUtils
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

/**
 * The class has no instance fields, so one instance can serve any number of goTo calls; the only
 * shared state is the static changeQuickRedirect.
 */
class TPTrainModuleRouter : IModuleRouter {

    /**
     * Passes a non-empty ubtSource query value with the application context to
     * UbtUtil.updateUbtSource; any exception is printed and dropped, so it does not propagate to
     * the caller.
     */
    private fun checkUpdateUBTSource(uri: Uri) {
        AppMethodBeat.i(69115)
        // Each method passes its own call number, its arguments and their types; when the result
        // isSupported the patched code has already run, so the method only closes its trace and
        // returns.
        if (PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 8050, arrayOf(Uri::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(69115)
            return
        }
        try {
            val ubtSource = uri.getQueryParameter("ubtSource")
            if (!CommonUtils.isEmptyOrNull(ubtSource)) {
                UbtUtil.updateUbtSource(ubtSource, PalApplication.getContext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(69115)
    }

    /**
     * Builds a non-history TrainLocalOrderDetailsModel wrapping a TrainPalOrderDetailModel whose
     * ID and CtripOrderID come from the query, then opens a CRN order page chosen by orderType.
     */
    private fun goToOrderDetailPage(uri: Uri) {
        AppMethodBeat.i(69116)
        if (PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 8051, arrayOf(Uri::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(69116)
            return
        }
        // A missing orderId or ctripOrderId leaves that ID at 0 instead of skipping the model.
        var orderId = 0L
        var ctripOrderId = 0L
        var orderType: Int? = null
        val orderModel = TrainLocalOrderDetailsModel()
        val detailModel = TrainPalOrderDetailModel()
        val orderIdStr = uri.getQueryParameter("orderId")
        if (orderIdStr != null) {
            orderId = orderIdStr.toLong()
        }
        detailModel.setID(orderId)
        val ctripOrderIdStr = uri.getQueryParameter("ctripOrderId")
        if (ctripOrderIdStr != null) {
            ctripOrderId = ctripOrderIdStr.toLong()
        }
        detailModel.setCtripOrderID(ctripOrderId)
        orderModel.setHistory(false)
        orderModel.setTrainPalOrderDetailModel(detailModel)
        val orderTypeStr = uri.getQueryParameter("orderType")
        if (orderTypeStr != null) {
            orderType = Integer.parseInt(orderTypeStr)
        }

        // orderType 1 opens the normal order page and 2 the split one; a missing or other value,
        // such as 3, opens nothing, yet goTo still reports the URI as handled.
        if (orderType != null && orderType == 1) {
            TrainCRNRouter.gotoCRNNormalOrderDetailsPage(orderModel)
        } else if (orderType != null && orderType == 2) {
            TrainCRNRouter.gotoCRNSplitOrderDetailsPage(orderModel)
        }
        AppMethodBeat.o(69116)
    }

    private fun gotoSearchListPage(uri: Uri) {
        AppMethodBeat.i(69114)
        if (PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 8049, arrayOf(Uri::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(69114)
            return
        }
        // Absent text parameters become empty strings, so the setters and the take(2) calls below
        // never see null; returnDepartBy, railcards, passengerList, businessType and radarInfo
        // stay nullable because null means "not given" further down.
        var origin: String? = uri.getQueryParameter("origin")
        if (origin == null) {
            origin = ""
        }
        var destination: String? = uri.getQueryParameter("destination")
        if (destination == null) {
            destination = ""
        }
        var originStationCode: String? = uri.getQueryParameter("originStationCode")
        if (originStationCode == null) {
            originStationCode = ""
        }
        var destinationStationCode: String? = uri.getQueryParameter("destinationStationCode")
        if (destinationStationCode == null) {
            destinationStationCode = ""
        }
        var returnType: String? = uri.getQueryParameter("returnType")
        if (returnType == null) {
            returnType = ""
        }
        var outwardDepartBy: String? = uri.getQueryParameter("outwardDepartBy")
        if (outwardDepartBy == null) {
            outwardDepartBy = ""
        }
        var returnDepartBy: String? = uri.getQueryParameter("returnDepartBy")
        var adultStr: String? = uri.getQueryParameter("adult")
        if (adultStr == null) {
            adultStr = "1"
        }
        var childStr: String? = uri.getQueryParameter("child")
        if (childStr == null) {
            childStr = "0"
        }
        var seniorStr: String? = uri.getQueryParameter("senior")
        if (seniorStr == null) {
            seniorStr = "0"
        }
        var youthStr: String? = uri.getQueryParameter("youth")
        if (youthStr == null) {
            youthStr = "0"
        }
        var railcards: String? = uri.getQueryParameter("railcards")
        var fareClass: String? = uri.getQueryParameter("fareClass")
        if (fareClass == null) {
            // "ANY" is the fare class used when the link does not name one.
            fareClass = "ANY"
        }
        var passengers: String? = uri.getQueryParameter("passengerList")
        var source: String? = uri.getQueryParameter("source")
        if (source == null) {
            source = ""
        }
        var businessType: String? = uri.getQueryParameter("businessType")
        var radarInfo: String? = uri.getQueryParameter("radarInfo")
        val listRequestDataModel = TrainPalSearchListRequestDataModel()
        listRequestDataModel.setOriginStationCode(originStationCode)
        listRequestDataModel.setDestinationStationCode(destinationStationCode)
        // Counts default to 1 adult and 0 of the rest when absent or not a number.
        listRequestDataModel.setAdult(adultStr.toIntOrNull() ?: 1)
        listRequestDataModel.setChild(childStr.toIntOrNull() ?: 0)
        listRequestDataModel.setSenior(seniorStr.toIntOrNull() ?: 0)
        listRequestDataModel.setYouth(youthStr.toIntOrNull() ?: 0)
        // The comparison ignores case, so "now", "Now" or "NOW" is replaced by the current time
        // formatted as yyyy-MM-dd HH:mm:ss, with isUKLine(uri) passed to the formatter.
        if ("now" == outwardDepartBy.lowercase()) {
            outwardDepartBy = MyDateUtils.getDateByCalendar(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss", isUKLine(uri))
        }
        listRequestDataModel.setOutwardDepartBy(outwardDepartBy)
        listRequestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outwardDepartBy))
        listRequestDataModel.setReturnType(returnType)
        listRequestDataModel.setOutwardDepartBy(outwardDepartBy)
        listRequestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outwardDepartBy))
        listRequestDataModel.setOutwardArriveBy(null)
        // For example, returnType=return gives search type 1, returnType=open gives 2, and a
        // missing or other value such as "single" gives 0; this match is case-sensitive, so
        // "Return" also gives 0.
        val type: Int
        if ("return" == returnType) {
            type = 1
        } else if ("open" == returnType) {
            type = 2
        } else {
            type = 0
        }
        // The safe call leaves a missing returnDepartBy as null rather than treating it as "now".
        if ("now" == returnDepartBy?.lowercase()) {
            returnDepartBy = MyDateUtils.getDateByCalendar(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss", isUKLine(uri))
        }
        // Only a return search (type 1) puts inward times into the request; for types 0 and 2 the
        // inward time is cleared, though the local model below still receives returnDepartBy as
        // its inward date.
        if (1 == type) {
            listRequestDataModel.setInwardDepartBy(returnDepartBy)
            listRequestDataModel.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(returnDepartBy))
            listRequestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outwardDepartBy))
        } else {
            listRequestDataModel.setInwardDepartBy(null)
        }
        if (!CommonUtils.isEmptyOrNull(railcards)) {
            val type1 = object : TypeToken<List<TrainPalGarvoRiaModel>>() {

            }.type
            // Escaped quotes (\") are unescaped before Gson parses the value; malformed JSON makes
            // runCatching yield null, so the request then carries no railcards, just as when the
            // parameter is absent.
            val garvoriaList = runCatching {
                Gson().fromJson<List<TrainPalGarvoRiaModel>>(railcards?.replace("\\\"", "\""), type1)
            }.getOrNull()
            listRequestDataModel.setGarvoria(garvoriaList)
        } else {
            listRequestDataModel.setGarvoria(null)
        }
        listRequestDataModel.setFareClass(fareClass)
        listRequestDataModel.setSource(source)
        var psgList = ArrayList<TPPassengerExModel>()
        if (!CommonUtils.isEmptyOrNull(passengers)) {
            val type1 = object : TypeToken<List<TPPassengerExModel>>() {

            }.type
            // A parse failure or a JSON null both fall back to an empty list, which the next check
            // then fills.
            psgList = runCatching {
                Gson().fromJson<ArrayList<TPPassengerExModel>>(passengers?.replace("\\\"", "\""), type1)
            }.getOrNull() ?: ArrayList()
        }
        //如果无乘客信息，默认添加成人
        if (passengers == null || psgList.size == 0) {
            // The default passenger has type 2 and age -1; it is added when passengerList is
            // missing, empty, unparsable or parses to an empty array.
            psgList.add(TPPassengerExModel().setPassengerType(2).setAge(-1))
        }
        listRequestDataModel.setPassengerList(psgList)
        //设置是否国际列车
        var isEuroStar: Boolean = false
        if (EuroStarUtils.isEuroStarStation(originStationCode) && EuroStarUtils.isEuroStarStation(destinationStationCode)) {
            // The first two characters of a station code are read as the country code. For
            // example, "AB1" and "CD2" give "ab" and "cd", so the line counts as Eurostar, but
            // "AB1" and "AB2" do not.
            val originCountryCode = originStationCode.substring(0, 2).lowercase()
            val destCountryCode = destinationStationCode.substring(0, 2).lowercase()
            //如果起点/终点都是欧盟国家，但不属于同一个国家
            isEuroStar = originCountryCode != destCountryCode
        }
        // setEuroStarLine is only called to turn the flag on; otherwise the request keeps its own
        // default.
        if (isEuroStar) {
            listRequestDataModel.setEuroStarLine(true)
        }
        val origin1 = TrainPalStationModel()
        origin1.setLocationCode(originStationCode)
        origin1.setEname(origin)
        // take(2) returns fewer characters for short codes and "" for an empty code, so it never
        // throws; unlike the Eurostar check above, it keeps the original case.
        var countryCode = originStationCode.take(2)
        origin1.setCountryCode(countryCode)
        val des1 = TrainPalStationModel()
        des1.setLocationCode(destinationStationCode)
        des1.setEname(destination)
        countryCode = destinationStationCode.take(2)
        des1.setCountryCode(countryCode)
        val localSearchListModel = TPLocalSearchListModel()
        localSearchListModel.setListRequestDataModel(listRequestDataModel)
        localSearchListModel.setSearchType(type)
        localSearchListModel.setOrigin(origin1)
        localSearchListModel.setDestination(des1)
        localSearchListModel.setOutwardDepartureDate(outwardDepartBy)
        localSearchListModel.setInwardDepartureDate(returnDepartBy)
        // An empty businessType is inferred from the URI: "gb_train" when isUKLine(uri) holds,
        // otherwise "eu_train" when isEULine(uri) holds, otherwise it stays as given.
        if (CommonUtils.isEmptyOrNull(businessType)) {
            businessType = if (isUKLine(uri)) "gb_train" else if (isEULine(uri)) "eu_train" else businessType
        }
        localSearchListModel.setBusinessType(businessType)
        // radarInfo is only set when present, leaving the model's default otherwise.
        if (!CommonUtils.isEmptyOrNull(radarInfo)) {
            localSearchListModel.setRadarInfo(radarInfo)
        }
        // The search list is requested before the ubtSource is recorded, and a failure in that
        // recording cannot undo the navigation.
        RouterHelper.goToSearchList(localSearchListModel)
        //更新UBT来源
        checkUpdateUBTSource(uri)
        AppMethodBeat.o(69114)
    }

    /**
     * Dispatches on the exact URI path, so "/home/" or "/Home" fall to the else branch and return
     * false; every matched path returns true, even when the target page does not open.
     */
    override fun goTo(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(69113)
        // When a patch supports this method, its Boolean result replaces the whole dispatch.
        val patchProxyResult = PatchProxy.proxy(arrayOf(context, uri), this, changeQuickRedirect, false, 8048, arrayOf(Context::class.java, Uri::class.java), Boolean::class.java)
        if (patchProxyResult.isSupported) {
            val booleanValue = patchProxyResult.result as Boolean
            AppMethodBeat.o(69113)
            return booleanValue
        }
        // The cast runs before any path is checked, so every call, even one with an unknown path,
        // needs an Activity context.
        val activity = context as Activity
        val href = uri.path
        when (href) {
            "/orderlist" -> {
                // /orderlist, /account, /home and /favorite open the main activity with indices 1,
                // 2, 0 and 3 respectively.
                ActivityPalHelper.showOtherMainActivityEx(activity, 1)
                AppMethodBeat.o(69113)
                return true
            }
            "/account" -> {
                ActivityPalHelper.showOtherMainActivityEx(activity, 2)
                AppMethodBeat.o(69113)
                return true
            }
            "/orderdetail" -> {
                // A missing AppConfigs category or isNewOrderDetail key counts as true, so only an
                // explicit false routes to goToOrderDetailPage; the new page gets the raw orderId
                // string, or "" when it is absent.
                val switch = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs")?.configJSON()
                if (switch?.optBoolean("isNewOrderDetail", true) ?: true) {
                    val orderId = uri.getQueryParameter("orderId")
                    TrainCRNRouter.gotoCRNTPOrderDetailPage(orderId ?: "")
                    AppMethodBeat.o(69113)
                    return true
                } else {
                    goToOrderDetailPage(uri)
                    AppMethodBeat.o(69113)
                    return true
                }
            }
            "/home" -> {
                val tabType = uri.getQueryParameter("tabType")
                var businessType: String
                // Any tabType other than "Coach" (compared ignoring case), including none, selects
                // a train business type; "coach" or "COACH" selects a bus one.
                if (CommonUtils.isEmptyOrNull(tabType) || !"Coach".equals(tabType, ignoreCase = true)) {
                    businessType = "gb_train"
                    // "gb_train" is kept when TPIndexCountryHelper.isUKLine accepts it and
                    // "eu_train" is used otherwise; the type is stored via TPIndexHelper and
                    // posted as a TPHomeEvent before the main activity is shown at index 0.
                    businessType = if (TPIndexCountryHelper.isUKLine(businessType)) businessType else "eu_train"
                    TPIndexHelper.updateBusinessType(businessType)
                    EventBus.getDefault().post(TPHomeEvent().setBusinessType(businessType))
                    ActivityPalHelper.showOtherMainActivityEx(activity, 0)
                    AppMethodBeat.o(69113)
                    return true
                } else {
                    businessType = "gb_bus"
                    // The same choice for buses gives "gb_bus" or "eu_bus".
                    businessType = if (TPIndexCountryHelper.isUKLine(businessType)) businessType else "eu_bus"
                    TPIndexHelper.updateBusinessType(businessType)
                    EventBus.getDefault().post(TPHomeEvent().setBusinessType(businessType))
                    ActivityPalHelper.showOtherMainActivityEx(activity, 0)
                    AppMethodBeat.o(69113)
                    return true
                }
            }
            "/searchlist" -> {
                gotoSearchListPage(uri)
                AppMethodBeat.o(69113)
                return true
            }
            "/favorite" -> {
                ActivityPalHelper.showOtherMainActivityEx(activity, 3)
                AppMethodBeat.o(69113)
                return true
            }
            else -> {
                AppMethodBeat.o(69113)
                return false
            }
        }
    }

    companion object {

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
