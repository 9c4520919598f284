package com.ctrip.ibu.localization.network

import android.net.Uri
import org.json.JSONObject

/** Sends Shark's service requests (OKHttpSender by default, or the app's own client). */
interface INetworkProxy {
    fun postRequest(content: JSONObject, uri: Uri, callBack: NetworkCallBack, ext: Map<String, String>)
}
