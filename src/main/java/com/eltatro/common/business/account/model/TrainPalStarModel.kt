/*
 * Serializable data class holding three nullable strings: an icon URL and two links.
 */
package com.eltatro.common.business.account.model

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class TrainPalStarModel(
    val iconUrl: String?,
    val devLink: String?,
    val link: String?
) : Serializable {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
