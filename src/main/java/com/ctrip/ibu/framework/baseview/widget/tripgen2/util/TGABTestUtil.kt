/*
 * Fetches each experiment's version from the A/B testing manager once, caches it under a
 * class-level lock until reset, and falls back to "A" when none is found.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import ctrip.android.service.abtest.CtripABTestingManager
import java.util.HashMap

object TGABTestUtil {

    private val abTestMap = HashMap<String, String?>()
    const val TEST_NAME_TG_STATE = "250312_IBU_TGSTATE"

    @JvmStatic
    fun getAbTestVersion(expCode: String) = getAbTestVersionNullable(expCode) ?: "A"

    /**
     * 结果按实验号缓存，直到调用 [reset]
     */
    @JvmStatic
    fun getAbTestVersionNullable(expCode: String) = synchronized(TGABTestUtil::class.java) {
        // Checking the key rather than the value caches null results too, so a missing experiment
        // is not queried again before reset.
        if (!abTestMap.containsKey(expCode)) {
            abTestMap[expCode] = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode, null)?.expVersion
        }
        abTestMap[expCode]
    }

    @JvmStatic
    fun reset() = synchronized(TGABTestUtil::class.java) {
        abTestMap.clear()
    }
}
