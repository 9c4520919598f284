/*
 * Registers the language tool entry as an AbsChunk service. It overrides only id and the click
 * handler, so icon, name, desc and the fragment class come from AbsChunk.
 */
package com.app.debug.business.impl

import android.content.Context
import com.app.debug.pretty.utils.DebugActionHelper
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 语言扩展工具
 */
@AutoService(AbsChunk::class)
class LangChunk : AbsChunk() {

    override val id: String
        get() = "lang"

    /**
     * Opens the language tool through DebugActionHelper with the caller's context, then returns
     * true.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        DebugActionHelper.openLang(context = context)
        return true
    }
}
