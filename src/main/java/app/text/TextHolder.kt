/*
 * Holds one late-initialized string; reading it before assignment throws.
 */
package app.text

class TextHolder {
    lateinit var text: String
}
