/*
 * Holds optional warning texts for unselected, uninputted or invalid phone and email entries.
 */
package ctrip.android.imkit.widget.chat

data class CheckToast(
    var unselected: String? = null,
    var uninputted: String? = null,
    var unselectedAndUninputted: String? = null,
    var invalidPhoneNumber: String? = null,
    var invalidEmail: String? = null,
)
