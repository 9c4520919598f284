/*
 * Serializable holder for a name, description, current value and candidate list, all nullable.
 */
package com.app.debug.business.interact

import java.io.Serializable

data class AbtModel(
    var name: String? = null, var desc: String? = null,
    var value: String? = null, var candidates: List<String>? = null
) : Serializable
