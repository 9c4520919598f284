/*
 * Supplies UI-watch info for a full-screen page: no top or bottom edge is excluded, and no extra
 * user info is attached.
 */
package com.ctrip.ibu.framework.common.uiwatch

import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider

class FullScreenUIWatch : CTUIWatchInfoProvider {
    override fun getWatchEdgeTopIgnore(): Float {
        return 0f
    }

    override fun getWatchEdgeBottomIgnore(): Float {
        return 0f
    }

    override fun getWatchPageExtUserInfo(): Map<out Any?, Any?>? {
        return null
    }
}
