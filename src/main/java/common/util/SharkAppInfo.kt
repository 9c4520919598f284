/*
 * Formats string resources via the shared context and exposes a resource-read app identifier,
 * falling back to a literal without context.
 */
package common.util

import com.ctrip.ibu.utility.ContextHolder
import com.eltatro.train.R

class SharkAppInfo : StringFormatter {

    override fun format(resId: Int, vararg args: Any): String {
        // Gives an empty string when no context is held.
        return ContextHolder.sContext?.getString(resId, *args) ?: ""
    }

    companion object {
        // Resolved once when the class is loaded
        private val sharkAppId: String =
            ContextHolder.sContext?.resources?.getString(R.string.basecomp_shark_app_id) ?: "SHARK_APP_ID"

        fun getSharkAppId(): String {
            return sharkAppId
        }
    }
}
