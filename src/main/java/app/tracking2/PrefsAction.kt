/*
 * Migration step that takes preferences, an editor and values, and may return a list of strings.
 */
package app.tracking2

import android.content.ContentValues
import android.content.SharedPreferences

interface PrefsAction {
    fun migrate(sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor, values: ContentValues): List<String>?
}
