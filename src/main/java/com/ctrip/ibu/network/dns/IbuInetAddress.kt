/*
 * One cached address with the number of times it was resolved.
 */
package com.ctrip.ibu.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class IbuInetAddress(
    @Expose val hostAddress: String,
    @Expose var quantity: Long = 1
)
