package com.eltatro.lib.display.core

import androidx.fragment.app.FragmentManager
import com.eltatro.lib.display.exception.BaseDisplayException
import com.eltatro.lib.display.model.DisplayExt

interface Displayable {
    /**
     * Whether this display is showing to user.
     */
    val isShowing: Boolean

    /**
     * Priority of the display.
     */
    val priority: Int

    /**
     * Extra information
     */
    fun ext(): DisplayExt

    /**
     * 释放
     */
    fun dismiss()

    /**
     * Returns whether the display was shown. It may throw BaseDisplayException instead of
     * returning false.
     */
    @Throws(BaseDisplayException::class)
    suspend fun display(manager: FragmentManager, tag: String?): Boolean
}
