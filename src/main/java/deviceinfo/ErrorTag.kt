/*
 * Exposes a constant tag string through the companion named ErrorTagProvider.
 */
package deviceinfo

class ErrorTag {

    companion object ErrorTagProvider {
        val tag: String = "exception"
    }
}
