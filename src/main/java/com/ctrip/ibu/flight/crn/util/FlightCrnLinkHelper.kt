/*
 * Sends React Native bundle locations to debug servers listed in the private "RNDebugSetting"
 * preferences. readConfig parses the stored JSON array into RNConfigItem entries. saveConfig
 * rewrites that store and registers a URL replace provider with RNUtils. getSwapUrl picks the
 * first enabled entry whose module matches the path and builds a bundle URL on that entry's host
 * and port. preSave adds one disabled default entry when the store is empty, so a config exists
 * before any server is switched on.
 */
package com.ctrip.ibu.flight.crn.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.ListUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ctrip.android.debug.activity.DebugDetailURLConfigActivity
import ctrip.android.reactnative.utils.RNUtils
import ctrip.foundation.FoundationContextHolder
import java.io.Serializable
import org.json.JSONArray

object FlightCrnLinkHelper {

    class RNConfigItem : Serializable {
        @Expose
        @SerializedName("module")
        var module: String? = null

        @Expose
        @SerializedName("moduleName")
        var moduleName: String? = null

        @Expose
        @SerializedName("on")
        var on: Boolean = false

        @Expose
        @SerializedName("host")
        var host: String? = null

        @Expose
        @SerializedName("port")
        var port: String? = null

        fun createHostWithPort(): String {
            return if (this.host!!.startsWith("http")) "${this.host}:${this.port}/" else "http://${this.host}:${this.port}/"
        }
    }

    private fun readConfig(): List<RNConfigItem>? {
        val sp = FoundationContextHolder.getApplication()
            .getSharedPreferences("RNDebugSetting", Context.MODE_PRIVATE)
        val configs = sp.getString("rn_url_mapping", "")

        if (TextUtils.isEmpty(configs)) {
            return null
        } else {
            val temp = ArrayList<RNConfigItem>()
            // A non-empty string that is not a JSON array makes the JSONArray constructor throw,
            // and readConfig does not catch it.
            val jsonArray = JSONArray(configs)
            if (jsonArray.length() > 0) {
                val len = jsonArray.length()
                for (i in 0 until len) {
                    val item = JsonUtil.fromJson(jsonArray.getJSONObject(i).toString(), RNConfigItem::class.java)
                    temp.add(item)
                }
            }
            return temp
        }
    }

    private fun saveConfig(list: List<RNConfigItem>) {
        RNUtils.setUrlReplaceProvider(object : RNUtils.UrlReplaceProvider {
            override fun replaceUrl(url: String): String {
                return DebugDetailURLConfigActivity.getSwapUrl(url)
            }
        })
        val sp = FoundationContextHolder.getApplication()
            .getSharedPreferences("RNDebugSetting", Context.MODE_PRIVATE)
        // The clear and the put are two separate edits applied in order, so the new list replaces
        // every older key.
        sp.edit().clear().apply()
        sp.edit().putString("rn_url_mapping", JSON.toJSONString(list)).apply()
    }

    /**
     * Redirects a bundle URL to the first enabled debug server whose module matches.
     */
    fun getSwapUrl(origin: String): String {
        // Only local or relative locations are redirected, and an address that is already http is
        // returned as it is.
        if (origin.startsWith("http")) {
            return origin
        }
        val lineList = readConfig()

        if (ListUtil.isNullOrEmpty(lineList)) {
            return origin
        }
        var host: String
        val uri = Uri.parse(origin)
        var targetUrl = StringBuilder()

        val seg = uri.pathSegments

        if (seg == null || seg.size == 0) {
            return origin
        }

        host = seg[0]

        // Local bundle paths carry the module name deeper in the path
        if (origin.startsWith("/data/") && seg.size > 5) {
            host = seg[5]
        }

        for (info in lineList!!) {
            if (info.on) {
                // A module of "*" matches any path. Entries are tried in stored order, and the
                // first enabled match wins.
                if ("*" == info.module || host == info.module) {
                    targetUrl.append(info.createHostWithPort())
                        .append("index.android.bundle?")

                    val querysSet = uri.queryParameterNames
                    if (querysSet != null) {
                        for (querySetName in querysSet) {
                            // Each query name is appended once with its first value, so "?a=1"
                            // becomes "index.android.bundle?&a=1".
                            targetUrl.append("&" + querySetName + "=" + Uri.encode(uri.getQueryParameter(querySetName)))
                        }
                    }
                    return targetUrl.toString()
                }
            }
        }

        return origin
    }

    fun preSave() {
        val lineList = readConfig()
        if (ListUtil.isNullOrEmpty(lineList)) {
            val config: RNConfigItem

            val list = mutableListOf<RNConfigItem>()

            config = RNConfigItem()
            config.module = "rn_trainpal_flight"
            config.moduleName = "rn_trainpal_flight"
            config.host = "10.32.164.22"
            config.port = "5389"
            // The default entry starts off, so getSwapUrl skips it until it is enabled.
            config.on = false
            list.add(config)

            saveConfig(list)
        }
    }

}
