package com.app.debug.business.impl

import android.content.Context
import com.app.debug.pretty.utils.DebugActionHelper
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * 语言扩展工具
 */
@AutoService(DebugChunk::class)
class LangChunk : DebugChunk() {

    override val id: String
        get() = "lang"

    /**
     * No icon, title or fragment is overridden; activation opens the language tool and returns
     * true.
     */
    override fun onActivate(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        DebugActionHelper.openLang(context = context)
        return true
    }
}
