package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

/**
 * The assistant generation that the remote (cargo) config allows, named by its "mode" string.
 */
enum class RemoteMode {
    TripGen2;

    companion object {
        /** The mode named code (case ignored), or null for an unknown one. */
        fun of(code: String): RemoteMode? = values().firstOrNull { it.name.equals(code, ignoreCase = true) }
    }
}
