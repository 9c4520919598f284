/*
 * Callback for a child page, with its spm, its oid and whether the process is in the foreground.
 */
package app.tracking2

interface ChildPageCallback {
    fun onChildPage(childPageSpm: String?, childPageOid: String?, isProcessForeground: Boolean)
}
