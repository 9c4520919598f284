package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.text.TextUtils
import android.view.Gravity

/**
 * One entry of the "simple" modes: the original item's 16dp icon and single-line title, centred
 * vertically, laid side by side or stacked by IBUUspView. [bindData]'s position ("first",
 * "second") goes with the load trace.
 */
class IBUUspSimpleItemView(
    context: Context,
    pageId: String
) : IBUUspOriginalItemView(context, pageId) {

    private var position: String? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Binds like the original item; a non-empty title is also the row's content description. */
    fun bindData(uspInfo: UspInfo?, position: String) {
        this.position = position
        bindData(uspInfo)
        val titleText = uspInfo?.title
        if (!TextUtils.isEmpty(titleText)) {
            contentDescription = titleText
        }
    }

    override fun addTraceProperties(properties: MutableMap<String, Any?>) {
        properties["type"] = "simple"
        properties["position"] = position
    }
}
