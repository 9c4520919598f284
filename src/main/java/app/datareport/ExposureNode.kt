package app.datareport

import android.view.View

/**
 * A node of the tracked view tree as the exposure and event callbacks see it: its view (null once
 * collected, or for a virtual node), its oid and params, and its place in the page's spm path.
 */
interface ExposureNode {
    fun getView(): View?

    fun getParam(key: String): Any?

    fun getViewPosition(): Int?

    fun getViewIdentifier(): String?

    fun getSpmPath(): String

    fun buildSpmPair(): Pair<String, Boolean>

    fun getExposureRate(): Float

    fun getParams(): Map<String, Any?>?

    fun getOid(): String

    fun isPage(): Boolean

    fun isVirtual(): Boolean
}
