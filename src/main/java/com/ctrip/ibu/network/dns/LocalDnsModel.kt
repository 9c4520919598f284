/*
 * Serializable wrapper for the hostname-to-addresses map persisted to disk.
 */
package com.ctrip.ibu.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class LocalDnsModel(@Expose val cache: Map<String, List<IbuInetAddress>>?)
