/*
 * Logs a tab-click trace with the type and the second value of the owner's data pair, then
 * publishes the type as the selected tab. A null type is traced as an empty string.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2

import android.view.View
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.CMTV2Trace

class IBUCMTV2TypeClickListener(
    private val type: String?, // 含义：当前tab的类型，如"book"、"explore"等，用于区分点击的tab
    private val owner: IBUCMTV2 // 含义：所属的IBUCMTV2组件实例，用于通知和操作
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CMTV2Trace.tabClickTrace(type ?: "", owner.data?.second)
        owner.selectTabLiveData.value = type
    }
}
