/*
 * Tracks page views in two ways: an in-memory PageViewCache looked up by oid, and one last page
 * view stored through SPUtils as a JSON string under LAST_PAGE_VIEW_KEY, where an empty string
 * means nothing is saved. A separate timestamp changes only through markLastPageTime.
 */
package com.netease.cloudmusic.datareport.report.refer

import app.tracking3.AttributeBag
import pool.DataPool
import util.SPUtils
import org.json.JSONException
import org.json.JSONObject

class LastPageViewManager {

    /**
     * Stays 0 until markLastPageTime runs.
     */
    private var lastPageTime = 0L
    private val pageViewCache = PageViewCache()

    @Throws(JSONException::class)
    private fun parseFinalData(json: String): AttributeBag {
        val jsonObject = JSONObject(json)
        val map = mutableMapOf<String, Any>()
        jsonObject.keys().forEach {
            map[it] = jsonObject.get(it)
        }
        // Copies every JSON key into an AttributeBag taken from the pool; malformed JSON throws
        // JSONException.
        return (DataPool.obtain(6) as AttributeBag).apply {
            setAttributes(map)
        }
    }


    fun savePageView(eventData: AttributeBag){
        pageViewCache.add(eventData)
    }

    fun clearLastPageView() {
        // getLastPageView reads this empty string as no saved view.
        SPUtils.put(LAST_PAGE_VIEW_KEY, "")
        pageViewCache.clear()
    }

    @Throws(JSONException::class)
    fun getPageView(tOid:String): AttributeBag? {
        return pageViewCache.get(tOid)
    }


    fun getLastPageView(): AttributeBag? {
           val view = SPUtils.get(LAST_PAGE_VIEW_KEY, "") as String
            if (view == "") {
                return null
            }
            return parseFinalData(view)
    }

    fun getLastPageTime(): Long {
        return lastPageTime
    }


    fun storeLastPageView(pageView: AttributeBag) {
            SPUtils.put(
                LAST_PAGE_VIEW_KEY,
                JSONObject(pageView.getAttributes()).toString()
            )
    }

    fun markLastPageTime() {
        this.lastPageTime = System.currentTimeMillis()
    }

    companion object {
        const val LAST_PAGE_VIEW_KEY: String = "last_page_view_id"

    }
}
