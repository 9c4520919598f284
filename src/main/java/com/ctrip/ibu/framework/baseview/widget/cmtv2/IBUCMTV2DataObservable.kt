/*
 * Delegate for the owner's (response, string) data pair. On a real change it rebuilds the owner's
 * task tab list and hides the widget when the data can't be shown. Otherwise it runs the owner's
 * refresh steps in a fixed order: diffing, reset, render, exposure registration, then animation.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2

import android.view.View
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IBUCMTV2DataObservable(initialValue: Pair<GetCmtV2ResponseType, String>?,
                             private val owner: IBUCMTV2) : ObservableProperty<Pair<GetCmtV2ResponseType, String>?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Pair<GetCmtV2ResponseType, String>?, newValue: Pair<GetCmtV2ResponseType, String>?
    ) {
        // Assigning an equal pair again skips the whole refresh.
        if (newValue != oldValue) {
            owner.taskTabList = newValue?.first?.cmtTaskTabList?.mapNotNull { it }
                ?: emptyList()
            // A tab counts as done only when its finish count equals its total and is non-zero.
            // For example, tabs 2/2 and 3/3 give 2 of 2, so isAllSuccess is true, while 0/0 never
            // counts.
            val taskTabDoneCount = owner.taskTabList.filter { (it.finishCnt == it.totalCnt && (it.finishCnt ?: 0) != 0) }.size
            val isAllSuccess =  (taskTabDoneCount == owner.taskTabList.size)

            val cmtId = newValue?.first?.cmtId
            // The widget is hidden when the title is missing or empty, the tab list is absent or
            // has fewer than two entries, cmtId is null, or every tab is done and the string is
            // HOME.
            if (newValue?.first?.title?.isNotEmpty() != true
                || newValue.first.cmtTaskTabList == null
                || owner.taskTabList.size < 2
                || (isAllSuccess && newValue.second == "HOME")
                || cmtId == null
            ) {
                owner.visibility = View.GONE
                return
            }
            owner.visibility = View.VISIBLE

            owner.newFinishTabList = owner.computeNewTaskFinish(oldValue?.first, newValue.first)
            val preCmtId = owner.computePlayLottie(cmtId)

            owner.resetState(oldValue?.first, newValue.first)
            owner.render(newValue.first, newValue.second)
            owner.registerExposureView()
            owner.playLottie(preCmtId.first, cmtId, preCmtId.second, owner.isPlayLottie)
        }
    }

}
