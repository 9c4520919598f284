/*
 * Implements AutoTestInter as a do-nothing variant that reports normal mode and not test mode,
 * returns empty local info and a fresh Precondition per call, and ignores click events.
 */
package com.ctrip.smarttest.manager

import com.ctrip.smarttest.data.enums.TestMode
import com.ctrip.smarttest.data.models.Precondition
import com.ctrip.smarttest.inter.AutoTestInter

class ReleaseAutotestManager :
    AutoTestInter {
    override fun getPrecondition() = Precondition()

    override fun getTestMode(): TestMode {
        return TestMode.NORMAL_MODE
    }

    override fun getAppLocalInfoInReplay(): String {
        return ""
    }

    override fun isTestMode(): Boolean {
        return false
    }

    override fun emitClickEvent(eventStr: String) {
    }


}
