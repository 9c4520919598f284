/*
 * Shows the text, or sets INVISIBLE, keeping its layout space, when null or empty.
 */
package l2

import android.view.View
import android.widget.TextView

fun TextView.setTextOrInvisible(charSequence: CharSequence?) {
    if (charSequence.isNullOrEmpty()) {
        setVisibility(View.INVISIBLE)
    } else {
        setVisibility(View.VISIBLE)
        setText(charSequence)
    }
}
