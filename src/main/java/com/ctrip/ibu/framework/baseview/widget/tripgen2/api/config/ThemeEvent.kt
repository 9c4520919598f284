/*
 * Serializable themed event: name, a Long time range, greeting lines, an optional asset (URL with
 * MD5), and an optional semi-title.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ThemeEvent(
    val name: String,
    val timeRange: LongRange,
    val greetings: List<String>,
    /**
     * asset url & md5
     */
    val assets: Assets?,
    val semiTitle: String?,
) : Serializable {

    @Keep
    data class Assets(
        val url: String,
        val md5: String,
    ) : Serializable
}
