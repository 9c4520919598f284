/*
 * Carries the DNS switches, the HTTP DNS timeout and the try count that IbuDnsConfigStation parses
 * from JSON, using the property names as keys; Keep stops shrinking from renaming them.
 */
package com.ctrip.ibu.framework.common.communiaction.helper

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

@Keep
data class IbuDnsConfigModel(
    @Expose
    val isHttpDnsEnable: Boolean,
    @Expose
    val isLocalDnsEnable: Boolean,
    @Expose
    val httpDnsTimeout: Long,
    @Expose
    val httpDnsTryCount: Int
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
