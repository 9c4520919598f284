/*
 * Shows the text, or sets GONE when null or empty, leaving the previous text in place.
 */
package l2

import android.view.View
import android.widget.TextView

fun TextView.setTextOrGone(charSequence: CharSequence?) {
    if (charSequence.isNullOrEmpty()) {
        setVisibility(View.GONE)
    } else {
        setVisibility(View.VISIBLE)
        setText(charSequence)
    }
}
