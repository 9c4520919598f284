/*
 * Serializable descriptor of one chunk whose equality depends on id alone.
 */
package com.app.debug.spi.model

import java.io.Serializable

data class ChunkMode(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var desc: String? = null,
    var enable: Boolean? = null
) : Serializable {
    /**
     * Two ChunkMode values are equal when their ids match, even if both ids are null, and name,
     * icon, desc and enable are ignored; any other object falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ChunkMode) {
            return other.id == this.id
        } else {
            return super.equals(other)
        }
    }
}
