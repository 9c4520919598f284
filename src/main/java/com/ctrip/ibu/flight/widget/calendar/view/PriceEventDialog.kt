/*
 * Builds a PriceEventDetail from flagged activity entries and opens a transparent, presented React
 * Native calendar page that shows it. toDetail produces the detail that openEventDetailPage
 * serialises to JSON and passes as a single query parameter.
 */
package com.ctrip.ibu.flight.widget.calendar.view

import android.content.Context
import android.net.Uri
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import org.json.JSONArray
import org.json.JSONObject

fun Context.openEventDetailPage(eventDetail: PriceEventDetail, launchFrom: LaunchFrom) {
    val json = JSONObject()
    json.put("visible", true)
    json.put("modalContentList", JSONArray(eventDetail.modalContentList))
    json.put("modalTitle", eventDetail.modalTitle)
    json.put("saleText", eventDetail.saleText)
    json.put("salePrice", eventDetail.salePrice)
    json.put("tcUrl", eventDetail.tcUrl)
    // Uri.Builder percent-encodes this string when it is appended below as onePriceModalParams.
    val params = json.toString()

    val url = Uri.Builder()
            .path("/rn_ibu_flight_shopping/_crn_config")
            .appendQueryParameter("CRNModuleName", "shoppingpage")
            .appendQueryParameter("CRNType", "1")
            .appendQueryParameter("initialPage", "CalendarOnePricePage")
            .appendQueryParameter("onePriceModalParams", params)
            .appendQueryParameter("showtype", "present")
            .appendQueryParameter("topholderbgcolor", "#00000000")
            .appendQueryParameter("isTransparentBg", "YES")
            .appendQueryParameter("transparentStatusBar", "1")
            .appendQueryParameter("launchFrom", launchFrom.name)
            .build()
            .toString()

    FlightCRNHelper.openCRN(this, url)
}

fun List<MonthlyActivityInfoBean.ActivityDetailBean.ExtContentInfoBean>.toDetail(): PriceEventDetail {
    // Each field takes the first entry carrying its flag, so later duplicates are ignored and an
    // absent flag leaves the field null; for example, two Sale_Text entries give the first one's
    // subject.
    return PriceEventDetail(
            firstOrNull { it.flag == "Hover_Detail" }?.contentList?.filterNotNull(),
            firstOrNull { it.flag == "Hover_Title" }?.subject,
            firstOrNull { it.flag == "Sale_Text" }?.subject,
            firstOrNull { it.flag == "Fixed_Price" }?.subject,
            firstOrNull { it.flag == "TC_Url" }?.subject
    )
}
