/*
 * Callback contract FontScaleManager invokes synchronously for font factor and screen-reader
 * changes.
 */
package app.accessibility2

interface FontChangeListener {
    fun onFontFactorChange(newFontFactor: DynamicTypeFont)
    fun onVoiceOverChange(enable: Boolean)
}
