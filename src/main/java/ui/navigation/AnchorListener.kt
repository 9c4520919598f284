/*
 * Single-method callback that receives a selection map of arbitrary values.
 */
package ui.navigation

interface AnchorListener {
    fun anchor(selection: Map<String, Any>)
}
