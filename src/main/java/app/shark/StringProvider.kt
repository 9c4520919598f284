package app.shark

/**
 * Gives shared components their screen text: the string for key in the given app's string pack,
 * with params filled in, or null when there is none.
 */
interface StringProvider {
    fun getLocalizedString(appId: String, key: String, params: Array<out Any?>): String?
}
