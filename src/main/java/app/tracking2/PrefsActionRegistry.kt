/*
 * Keeps a concurrent map from key to PrefsAction and runs the matching migration on request.
 */
package app.tracking2

import android.content.ContentValues
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

object PrefsActionRegistry {
    private val actions: ConcurrentHashMap<String, PrefsAction> = ConcurrentHashMap<String, PrefsAction>()

    /**
     * Returns null when values is null or no action is registered for key. Otherwise it returns
     * the action's own result.
     */
    fun runAction(key: String, sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor, values: ContentValues?): List<String>? {
        if (values != null) {
            val action = actions[key]
            if (action != null) {
                return action.migrate(sharedPreferences, editor, values)
            }
        }
        return null
    }

    fun registerAction(key: String, action: PrefsAction) {
        // The first action registered for a key wins, and later registrations with that key are
        // ignored.
        actions.putIfAbsent(key, action)
    }
}
