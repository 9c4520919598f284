/*
 * Serializable mutable record of a key, any-typed value, domain and section flag.
 */
package com.app.debug.business.interact

import java.io.Serializable

data class KvModel(
    var key: String? = null,
    var value: Any? = null,
    var domain: String? = null,
    var section: Boolean = false,
) : Serializable
