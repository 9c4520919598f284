/*
 * Singleton dialog text-click listener whose onClick does nothing beyond the ASMUtils.getInterface
 * check that can hand the click to another object.
 */
package com.eltatro.fragment

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.material.basedialog.TPDialogInterface

object UpcomingJourneyHideListener : TPDialogInterface.TextOnClickListener {
    override fun onClick() {
        if (ASMUtils.getInterface("58cbbbdf99e8b2291e1530ad7e8c2958", 1) != null) {
            ASMUtils.getInterface("58cbbbdf99e8b2291e1530ad7e8c2958", 1).accessFunc(1, arrayOf(), this)
            return
        }
        //点击后无需额外处理
    }
}
