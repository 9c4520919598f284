/*
 * Defines a closed set of event types, each a data class that carries a token and a JSONObject
 * originMsg alongside its own typed fields. Because the interface is sealed, a `when` over
 * TripGen2Event can cover every case without an else branch.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.vo

import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.IconMode
import org.json.JSONObject

sealed interface TripGen2Event {

    /**
     * Every variant must supply token and originMsg, so a handler can read both before narrowing
     * to a specific case.
     */
    val token: String
    val originMsg: JSONObject

    data class SetVisibility(
        override val token: String,
        val visible: Boolean,
        override val originMsg: JSONObject
    ) : TripGen2Event

    data class OnPageAppear(
        override val token: String,
        val fromPageId: String,
        val pageAlias: String,
        val eventName: String,
        val greeting: String?,
        val isFullMode: Boolean,
        val assistantInteractionMode: String,
        val autoCloseContainer: Boolean,
        val extras: JSONObject?,
        val isFromUBT: Boolean,
        override val originMsg: JSONObject
    ) : TripGen2Event

    data class OnPageDisappear(
        override val token: String,
        override val originMsg: JSONObject
    ) : TripGen2Event

    data class OnLoadingStatusChange(
        override val token: String,
        val args: Map<String, Any>,
        override val originMsg: JSONObject
    ) : TripGen2Event

    data class OnMiniIconStatusChange(
        override val token: String,
        val status: IconMode,
        override val originMsg: JSONObject
    ) : TripGen2Event

    /**
     * Typed Any?, so a consumer must check the runtime type of filterContent, and allow for null,
     * before using it.
     */
    data class OnFilterContentChange(
        override val token: String,
        val filterContent: Any?,
        override val originMsg: JSONObject
    ) : TripGen2Event

    data class OnServerWelcomeDisplay(
        override val token: String,
        override val originMsg: JSONObject
    ) : TripGen2Event

    /**
     * Unlike the other variants, originMsg comes before tipMsg here, so positional constructor
     * calls must follow this order.
     */
    data class ShowMessage(
        override val token: String,
        override val originMsg: JSONObject,
        val tipMsg: String
    ) : TripGen2Event

    data class ContentResp(
        override val token: String,
        val querySeqId: Int,
        val content: JSONObject?,
        override val originMsg: JSONObject
    ) : TripGen2Event
}
