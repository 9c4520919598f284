/*
 * Shows a form group as a vertical block: an optional title above a container whose children
 * ChatFormAdapter.inflateView builds from the same entry, enable flag and callback.
 */
package ctrip.android.imkit.widget.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eltatro.train.R
import ctrip.android.kit.widget.IMTextView
import accessibility.AccessibilityHelper

@SuppressLint("ViewConstructor")
class TiledLayout : LinearLayout {

    private val data: FormEntity
    private val isRootEnabled: Boolean
    private val callback: OnConfirmCallback?

    private val title: IMTextView
    private val container: LinearLayout

    constructor(context: Context, data: FormEntity, isRootEnabled: Boolean, callback: OnConfirmCallback?) : super(context) {
        this.data = data
        this.isRootEnabled = isRootEnabled
        this.callback = callback

        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.chat_form_view_tiled, this)

        title = findViewById(R.id.title)
        container = findViewById(R.id.container)

        title.text = data.title?.trim()
        // The title is hidden when it is null or blank, so an untitled group shows only its
        // children.
        title.visibility = if (data.title.isNullOrBlank()) GONE else VISIBLE

        // Cleared first so that the container holds only the views inflated here.
        container.removeAllViews()
        ChatFormAdapter.inflateView(context, container, data, isRootEnabled, callback)
        AccessibilityHelper.enableAccessibilityFocus(title)
    }

}
