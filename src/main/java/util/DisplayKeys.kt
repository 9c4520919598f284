package util

import com.eltatro.lib.display.core.Displayable

/**
 * The key a display is held under by its page and shown under as a fragment tag.
 */
object DisplayKeys {
    @JvmStatic
    fun keyOf(display: Displayable): String {
        val key = display.ext().key
        return if (!key.isNullOrEmpty()) key else "${display.javaClass.name}@${System.identityHashCode(display)}"
    }
}
