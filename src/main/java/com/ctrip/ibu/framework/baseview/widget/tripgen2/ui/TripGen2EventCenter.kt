package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.QueryContentName
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event

import kotlinx.coroutines.flow.SharedFlow

interface TripGen2EventCenter {
    suspend fun awaitInit()
    fun sendQueryContent(eventName: String, token: String, querySeqId: Int, typeName: QueryContentName)
    fun sendRefreshDeeplink(eventName:String, token: String, deeplink: String)
    fun sendShowResult(eventName: String, token: String, result: Boolean)
    /**
     * Being a SharedFlow, collectors miss events emitted before subscribing, apart from any
     * replay.
     */
    fun getEvents(): SharedFlow<TripGen2Event>
    fun onEntranceClick(eventName: String, token: String)
    fun onEntranceExpose(eventName: String, token: String)

    /**
     * Calls on the interface name itself forward to the one TripGen2EventCenterImpl instance, so
     * all callers share it.
     */
    companion object: TripGen2EventCenter by TripGen2EventCenterImpl

}
