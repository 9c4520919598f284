/*
 * Callbacks that SharePreviewPopup fires when its feedback, share or close button is tapped.
 */
package preview

import android.widget.PopupWindow

interface SharePreviewListener {
    fun onFeedbackClick(pop: PopupWindow, imagePath: String?)
    fun onShareClick(pop: PopupWindow)
    fun onCloseClick(pop: PopupWindow)
}
