/*
 * Holds the optional files for the assistant's background, face, face PNG and empty-AI image; any
 * of them may be null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.meituan.robust.ChangeQuickRedirect

import java.io.File

internal data class TripGenieAssetsInfo(
        val assistantBackground: File?,
        val assistantFace: File?,
        val assistantFacePng: File?,
        val assistantEmptyAI: File?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
