/*
 * Singleton dialog text-click listener whose onClick does nothing apart from the
 * ASMUtils.getInterface check that can hand the click elsewhere.
 */
package com.eltatro.fragment

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.material.basedialog.TPDialogInterface

object NotUkZoneDialogListener : TPDialogInterface.TextOnClickListener {
    override fun onClick() {
        if (ASMUtils.getInterface("e8642e9049e4c810adb4e794b56225e9", 1) != null) {
            ASMUtils.getInterface("e8642e9049e4c810adb4e794b56225e9", 1).accessFunc(1, arrayOf(), this)
            return
        }
        //点击后无需额外处理
    }
}
