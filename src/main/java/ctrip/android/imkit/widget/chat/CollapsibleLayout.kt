/*
 * Builds one collapsible form section from a FormEntity. It inflates a header with title, subtitle
 * and arrow, a container that ChatFormAdapter fills from the same data, and an optional divider.
 * The expanded state is kept in data.isSelect, not in the view. When the section is collapsible, a
 * click on the header or subtitle flips that flag, and updateArrow then reapplies line limits,
 * arrow icon, container and subtitle visibility, and the header's accessibility state. updateArrow
 * has to run in init before the header visibility is worked out, because that check reads the
 * arrow's visibility.
 */
package ctrip.android.imkit.widget.chat

import accessibility.AccessibilityConfig
import accessibility.AccessibilityHelper
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.imdomain.IMFontStyle
import ctrip.android.imdomain.utils.IconFontUtil
import ctrip.android.imkit.widget.IMKitFontView
import ctrip.android.kit.widget.IMTextView

@SuppressLint("ViewConstructor")
class CollapsibleLayout(
    context: Context,
    private val data: FormEntity,
    private val isRootEnabled: Boolean,
    private val isCollapsible: Boolean,
    private val isShowDivider: Boolean,
    private val callback: OnConfirmCallback?
) : LinearLayout(context), View.OnClickListener {

    private val header: View
    private val title: IMTextView
    private val subtitle: IMTextView
    private val arrow: IMKitFontView
    private val container: LinearLayout
    private val divider: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.chat_form_view_collapsible, this)
        header = findViewById(R.ViewIds.header)
        title = findViewById(R.ViewIds.title)
        title.setTextBold(IMFontStyle.BOLD)
        subtitle = findViewById(R.ViewIds.subtitle)
        arrow = findViewById(R.ViewIds.arrow)
        container = findViewById(R.ViewIds.container)
        divider = findViewById(R.ViewIds.divider)
        title.text = data.title?.trim()
        // Blank is checked on the raw title, so a title of only spaces hides the view even though
        // the trimmed text is set.
        title.visibility = if (data.title.isNullOrBlank()) GONE else VISIBLE
        subtitle.text = data.subtitle?.trim()
        subtitle.visibility = if (data.subtitle.isNullOrBlank()) GONE else VISIBLE
        AccessibilityHelper.clearAccessibility(this)
        AccessibilityHelper.clearAccessibility(title)
        AccessibilityHelper.enableAccessibilityFocus(subtitle)
        // Without this, a non-collapsible section never responds to taps and never changes
        // data.isSelect.
        if (isCollapsible) {
            header.setOnClickListener(this)
            subtitle.setOnClickListener(this)
        }
        // Emptying the container first leaves only the views the adapter builds from data.
        container.removeAllViews()
        ChatFormAdapter.inflateView(context, container, data, isRootEnabled, callback)
        divider.visibility = if (isShowDivider) VISIBLE else GONE
        // This overrides the subtitle visibility set above and sets the arrow visibility that the
        // next line reads.
        updateArrow()
        // The header is hidden only when there is no visible title and no arrow, for example a
        // non-collapsible section with a blank title.
        header.visibility = if (title.visibility == GONE && arrow.visibility == GONE) GONE else VISIBLE
    }

    private fun updateArrow() {
        // When the redirect reports the call as handled, the body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 40613, arrayOf<Class<*>>()).isSupported) {
            return
        }
        if (isCollapsible) {
            // A collapsed title is cut to 2 lines, and an expanded one has no limit.
            title.maxLines = if (data.isSelect) Int.MAX_VALUE else 2
            arrow.visibility = VISIBLE
            arrow.setCode(if (data.isSelect) IconFontUtil.icon_process_hide else IconFontUtil.icon_process_open)
            container.visibility = if (data.isSelect) VISIBLE else GONE
            // In collapsible mode the subtitle shows only while expanded and non-blank.
            subtitle.visibility = if (data.isSelect && !data.subtitle.isNullOrBlank()) VISIBLE else GONE
        } else {
            title.maxLines = Int.MAX_VALUE
            arrow.visibility = GONE
            container.visibility = VISIBLE
            subtitle.visibility = if (data.subtitle.isNullOrBlank()) GONE else VISIBLE
        }
        AccessibilityHelper.setAccessibleInfo(
            header,
            "${data.title?.trim()} ",
            Button::class.java.name,
            AccessibilityConfig.describeState(!data.isSelect)
        )
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 40614, arrayOf<Class<*>>(View::class.java)).isSupported) {
            return
        }
        // The flag lives on the shared FormEntity, so the state stays with the data.
        data.isSelect = !data.isSelect
        updateArrow()
    }

    companion object {
        /**
         * Exposed as a plain static field for the PatchProxy calls above.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
