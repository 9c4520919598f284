/*
 * Contract for the business-side provider that DebugViewModel looks up. It supplies the top and
 * bottom label pairs, the replay app id appended to the content list and an optional replay
 * config. It also renders label pairs into a given LinearLayout.
 */
package com.app.debug.pretty.ui.vm

import android.content.Context
import android.widget.LinearLayout
import com.app.debug.business.datas.DebugDataRepository
import org.json.JSONObject

interface PrettyDebugBusiness : DebugDataRepository {
    fun attachContext(context: Context)
    fun getTopItems(): List<Pair<String, Pair<String?, String?>>>?
    fun renderTopItems(
        inflated: LinearLayout,
        datas: List<Pair<String, Pair<String?, String?>>>?
    )

    fun getBottomItems(): List<Pair<String, Pair<String?, String?>>>?
    fun renderBottomItems(
        inflated: LinearLayout,
        datas: List<Pair<String, Pair<String?, String?>>>?
    )

    /**
     * The default null makes DebugViewModel.load return without doing anything.
     */
    fun getReplayConfig(): JSONObject? = null

    fun getReplayAppId(): String?
}
