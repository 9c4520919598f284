/*
 * Sends marketing attribution from deeplink URLs and from attribution SDK payloads to backend
 * endpoints. processDeeplink passes one URL to reportUnionAttribution and then to
 * reportDeeplinkDevice. reportUnionAttribution builds a TPUnionModel, creates and uploads an ouid
 * when the link has none, forwards the ids to DeepLinkTracker and stores the model.
 * reportDeeplinkDevice posts click ids, client and device ids and a wake-up time.
 * reportInitialAttribution wraps an SDK's raw map under a per-source key and posts it from a
 * coroutine.
 */
package com.eltatro.base.attribution.helper

import android.net.Uri
import android.text.TextUtils
import com.eltatro.lib.tonet.core.awaitResponse
import app.util2.RequestHeaderHelper
import com.eltatro.base.util.util.StringUtils
import com.eltatro.base.attribution.data.AttributionSource
import com.eltatro.base.attribution.data.SaveOuidRequestBean
import com.eltatro.base.component.network.ApiEndpoints
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.addDeeplinkDevice
import com.eltatro.base.component.network.createScope
import com.eltatro.base.component.network.isSuccess
import com.eltatro.base.component.network.model.TPBaseResponse
import com.eltatro.base.model.business.TPAddDeeplinkDeviceDataModel
import com.eltatro.base.model.business.TPAddDeeplinkDeviceRequestModel
import com.eltatro.base.model.business.TPUnionModel
import com.eltatro.lib.tonet.request.RequestBuilder
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil
import org.json.JSONObject
import tracking2.DeepLinkTracker
import tracking2.TrainUrlParser
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

object AttributionReport {

	// 上报deeplink链接
	fun reportDeeplinkDevice(resultStartUri: String?) {
		if(StringUtils.isEmpty(resultStartUri)){
			return
		}
		val uri: Uri = Uri.parse(resultStartUri)
		val add = TPAddDeeplinkDeviceRequestModel()
		val data = TPAddDeeplinkDeviceDataModel()
		val (aid, sid) = TrainUrlParser.extractIds(uri)
		data.aid = aid
		data.sid = sid
		data.gclid = TrainUrlParser.getQueryParameterIgnoreCase(uri, "gclid")
		data.gbraid = TrainUrlParser.getQueryParameterIgnoreCase(uri, "gbraid")
		data.wbraid = TrainUrlParser.getQueryParameterIgnoreCase(uri, "wbraid")
		data.clientId = ClientID.getClientID()
		data.deviceid = RequestHeaderHelper.getDeviceId(FoundationContextHolder.getContext())
		// Locale.UK keeps the digits and pattern fixed whatever the device language is. The time
		// uses the device's default time zone, and the string carries no zone marker.
		data.wakeUpTime =
			SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(Date())
		add.data = data

		// 必须有 aid 或 sid 才进行上传
		if (StringUtils.isEmpty(data.aid) && StringUtils.isEmpty(data.sid)) return
		// ReportCallback's handlers are empty, so neither the response nor a failure is acted on.
		addDeeplinkDevice(data, ReportCallback())
	}

	/**
	 * A null or empty string skips both reports. Union attribution runs before the device report.
	 */
	fun processDeeplink(resultStartUri: String?) {
		resultStartUri?.takeIf { it.isNotEmpty() }?.let { uri ->
			reportUnionAttribution(uri)
			reportDeeplinkDevice(uri)
		}
	}

	fun reportInitialAttribution(source: AttributionSource, original: Map<String, Any?>?) {
		if (original.isNullOrEmpty()) return
		// Any source not listed shares the Adjust key.
		val dataKey = when(source) {
			AttributionSource.APPSFLYER -> "afAttributionData"
			AttributionSource.ADJUST -> "adjustAttributionData"
			AttributionSource.FIREBASE -> "firebaseAttributionData"
			else -> "adjustAttributionData"
		}
		if (StringUtils.isEmpty(dataKey)) return
		// Null values become "" and every other value becomes its toString(). LinkedHashMap keeps
		// the SDK's key order. For example, {"campaign": null, "clicks": 3} becomes
		// {"campaign":"","clicks":"3"}.
		val normalized = LinkedHashMap<String, String>(original.size).apply {
			for ((k, v) in original) {
				put(k, v?.toString() ?: "")
			}
		}
		val data = JSONObject().apply {
			put(dataKey, JSONObject(normalized))
		}
		// The posted body has the shape {"data":{"afAttributionData":{...}}}.
		val params = JSONObject().apply {
			put("data", data)
		}
		// The request runs asynchronously, so this method returns before it finishes. A null or
		// unsuccessful response is only left unlogged.
		createScope().launch {
			val endpoint = ApiEndpoints.syncInitialAttributionData
			val response = RequestBuilder.create(endpoint.code, endpoint.name, TPBaseResponse::class.java)
				.config {
					method = CTHTTPRequest.HTTPMethod.POST
				}.withParams(params).awaitResponse(true)
			if (response != null && isSuccess(response.status)) {
				LogUtil.d("AttributionReport", "reportInitialAttribution success")
			}
		}
	}

	@Throws(UnsupportedEncodingException::class)
	fun createCtagHash(url: String): String {
		val encoded = URLEncoder.encode(url, "UTF-8")
		val urlParam = "url=$encoded"
		val sha1 = TrainUrlParser.sha1Hex(urlParam)
		return "ctag.hash.${sha1.substring(0, 12)}"
	}

	fun reportUnionAttribution(url: String?) {
		if(StringUtils.isEmpty(url)) return
		val uri: Uri = Uri.parse(url) ?: return
		val model = TPUnionModel().apply {
			val(allianceId,SID) = TrainUrlParser.extractIds(uri)
			this.allianceId = allianceId
			this.sid = SID
			ouid = TrainUrlParser.getQueryParameterIgnoreCase(uri, "ouid")
			pageId = TrainUrlParser.getQueryParameterIgnoreCase(uri, "pageid")
			ppcId = TrainUrlParser.getQueryParameterIgnoreCase(uri, "ppcid")
		}
		// Any one of allianceId, sid or ppcId is enough to continue, whereas the device report
		// needs aid or sid.
		if (StringUtils.isEmpty(model.allianceId) && StringUtils.isEmpty(model.sid) && StringUtils.isEmpty(model.ppcId)) return

		// The empty check at the top of this method already returned for a null url, which is why
		// url!! is used here. The generated ouid replaces the missing one in the model, so the
		// tracker and the store see the same value that was uploaded.
		if(TextUtils.isEmpty(model.ouid)){
			// 1.生成 OUID（ctag.hash.xxxxxxxxxx）
			model.ouid = createCtagHash(url!!)
			// 2. 上传 OUID
			val encodedUrl = "url=${URLEncoder.encode(url, "UTF-8")}"
			// The saved URL is encoded the same way as the hash input in createCtagHash.
			val requestBean = SaveOuidRequestBean(model.ouid, encodedUrl)
			SaveOuidRequest.reportOuid(requestBean, false)
		}
		// This runs whether the ouid came from the link or was generated.
		DeepLinkTracker.reportAllianceIds(model)
		// Store the attribution model in the singleton store
		UnionModelStore.writeUnionModel(model)
	}

	/**
	 * onSuccess casts the map to nullable values and passes it to handleResponse. onFailure
	 * ignores the message.
	 */
	class ReportCallback : ResultCallback<Map<String, Any>>() {
		override fun onSuccess(data: Map<String, Any>?) {
			data as Map<String,Any?>
			handleResponse(data)
		}

		override fun onFailure(message: String) {}

		fun handleResponse(response: Map<String, Any?>) {}
	}
}
