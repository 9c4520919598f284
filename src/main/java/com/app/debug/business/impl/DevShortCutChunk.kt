/*
 * Registers the developer shortcut entry as an AbsChunk service. It overrides no fragment class,
 * name or desc, and a click passes the caller's context to DebugActionHelper.openDevShortCut.
 */
package com.app.debug.business.impl

import android.content.Context
import com.app.debug.pretty.utils.DebugActionHelper
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 开发专用快捷方式入口
 */
@AutoService(AbsChunk::class)
class DevShortCutChunk : AbsChunk() {
    override val id: String
        get() = "dev_short_cut"

    override var icon: String = "https://images.cdn.example/icons/other/dk_kit_devlop.png"


    /**
     * Returns true right after the helper call; uiCall is not used.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        DebugActionHelper.openDevShortCut(context = context)
        return true
    }

}
