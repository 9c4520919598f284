package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import android.content.ContextWrapper

import com.ctrip.ibu.utility.ContextHolder

/**
 * 使用 [ContextHolder]类里初始化好的 Context 作为 base
 */
internal object AppContext : ContextWrapper(ContextHolder.sContext
        ?: throw IllegalStateException("'ContextHolder.sContext' NOT initialize!"))
