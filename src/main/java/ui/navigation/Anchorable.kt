package ui.navigation

/**
 * A page part that the home hands the launch extras to, so it can scroll to what they select.
 */
interface Anchorable {
    fun anchor(selection: Map<String, Any?>)
}
