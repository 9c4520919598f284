package accessibility

import android.view.View
import androidx.annotation.StringRes
import app.localization.StringResources

/** Sets the text a screen reader reads for this view (only while a screen reader is on). */
fun View.setAccessibilityDescription(description: String) {
    AccessibilityHelper.setDescription(this, description)
}

/** As setAccessibilityDescription, with the text taken from a string resource. */
fun View.setAccessibilityDescriptionRes(@StringRes descriptionRes: Int) {
    AccessibilityHelper.setDescription(this, StringResources.getString(descriptionRes))
}
