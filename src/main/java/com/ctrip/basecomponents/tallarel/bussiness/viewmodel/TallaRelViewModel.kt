/*
 * Holds the parsed scheme query for the video goods screen. initTallaRelWidgetDataFromSchemeData
 * parses the string with TallaRelUrlHelper and throws IllegalArgumentException when the result is
 * null. It then copies three query fields into values that callers can read but not set.
 */
package com.ctrip.basecomponents.tallarel.bussiness.viewmodel

import androidx.lifecycle.ViewModel

import app.goods.model.TallaRelQuery
import app.tallarel.url.TallaRelUrlHelper

class TallaRelViewModel : ViewModel() {
    /**
     * Reading this before initTallaRelWidgetDataFromSchemeData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVGWidgetData: TallaRelQuery

    var mBizType: String? = null
        get() = field
        private set

    var mSource: String? = null
        get() = field
        private set

    var mRequestListType: String? = null
        get() = field
        private set

    fun initTallaRelWidgetDataFromSchemeData(schemeUrlQuery: String?) {
        mVGWidgetData =
            TallaRelUrlHelper.parseSchemeQuery(schemeUrlQuery)
                ?: throw IllegalArgumentException("initTallaRelWidgetDataFromBusString failed, param cant be Empty")

        // The trace values come from keyword, labelText and endDate in that order, and they stay
        // null until this method runs.
        mBizType = mVGWidgetData.keyword
        mSource = mVGWidgetData.labelText
        mRequestListType = mVGWidgetData.endDate
    }
}
