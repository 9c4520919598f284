/*
 * Declares two callbacks: one receiving a nullable content ID, one for dismissal.
 */
package app.content

interface ContentListener {
    fun onContentChanged(contentId: String?)
    fun onDismiss()
}
