/*
 * Binds a toggle to one FormEntity: checked state lives in the entity's isSelect, and render()
 * repaints from it. A tap flips the state before calling onClick, so the callback sees the new
 * value.
 */
package ctrip.android.imkit.widget.chat

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import com.eltatro.train.R
import accessibility.AccessibilityHelper
import ctrip.android.imkit.utils.DensityUtils

/**
 * One choice of a form's RADIO or CHECK group: shows the item's title, and a tap toggles the item's
 * selection and tells the group.
 */
class CheckButton(
    context: Context,
    private val data: FormEntity,
    isRootEnabled: Boolean,
    private val supportMultiple: Boolean,
    displayByFlexWrap: Boolean,
    private val onClick: OnClick?
) : AppCompatTextView(context) {

    interface OnClick {
        fun onClick(view: CheckButton, data: FormEntity)
    }

    /**
     * Writing here updates the entity and repaints together; changing data.isSelect alone leaves
     * the look stale.
     */
    var isChecked: Boolean
        get() = data.isSelect
        set(value) {
            data.isSelect = value
            render()
        }

    init {
        text = data.title?.trim() ?: ""
        gravity = Gravity.CENTER
        minHeight = DensityUtils.dp2px(32.0)
        val padding = DensityUtils.dp2px(12.0)
        setPadding(padding, 0, padding, 0)
        // In a scrolling row the label keeps to one line, cut with an ellipsis.
        if (!displayByFlexWrap) {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        // Disabled when either the form or the item is off, and then drawn at 0.32 alpha.
        isEnabled = isRootEnabled && data.isEnable
        alpha = if (isEnabled) 1f else 0.32f
        render()
        setOnClickListener {
            isChecked = !isChecked
            onClick?.onClick(this, data)
        }
    }

    /**
     * Repaints from data.isSelect; screen readers hear a checkbox role for multiple choice and a
     * button role otherwise, plus "selected" when chosen.
     */
    private fun render() {
        isSelected = data.isSelect
        if (data.isSelect) {
            setBackgroundResource(R.drawable.imkit_form_view_button_bg)
            setTextColor(context.getColor(R.color.imkit_ffffff))
        } else {
            setBackgroundResource(R.drawable.imkit_new_common_button_stroke)
            setTextColor(ColorStateList.valueOf(context.getColor(R.color.imkit_new_msg_main_blue)))
        }
        AccessibilityHelper.setAccessibleInfo(
            this, "${text} ", (if (supportMultiple) "android.widget.CheckBox" else Button::class.java.name),
            if (data.isSelect) "selected" else ""
        )
    }
}
