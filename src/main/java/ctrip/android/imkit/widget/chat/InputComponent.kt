/*
 * Builds one input row of a chat form by wrapping a text input widget, and picks its input type,
 * hint, leading icon or phone-code selector and trailing suffix from the form type and the form
 * entity. All setup runs in the initializer of ibuTextInput: it configures the widget, adds it to
 * this frame, then installs a text listener that writes each edit back into data.value, capped at
 * maxLength. Tapping the leading view of a phone row opens a phone-code picker, whose result
 * updates countryCode, the shown prefix and data.prefix. The touch listener stops parent views
 * from intercepting gestures from touch-down until touch-up.
 */
package ctrip.android.imkit.widget.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair

import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUTextInput
import com.ctrip.ibu.framework.common.rtl.IBURtlManager
import com.ctrip.ibu.localization.site.IBUCountryManager
import com.eltatro.train.R

import ctrip.android.imbridge.CTIMHelperHolder
import ctrip.android.imbridge.callback.CTIMImageLoadCallback
import ctrip.android.imdomain.utils.IMTextUtil
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imkit.utils.IMImageLoaderUtil
import ctrip.android.imlib.sdk.callback.IMResultCallBack
import ctrip.android.imlib.sdk.utils.IMLocaleUtil
import ctrip.android.imlib.sdk.utils.StringUtil

import accessibility.AccessibilityConfig
import accessibility.AccessibilityHelper

@SuppressLint(
    "ViewConstructor", "ClickableViewAccessibility"
)
/**
 * The entity passed in is changed in place: value is rewritten on every edit, prefix when a phone
 * code is picked, and icon when an email row has none.
 */
class InputComponent(
    context: Context, private val type: ChatFormType, private val data: FormEntity,
    private val isRootEnabled: Boolean // 根布局是否可编辑
) : FrameLayout(context), View.OnClickListener, View.OnTouchListener {
    /**
     * Spacing in pixels, reused as the margin between the icon, phone code, arrow, suffix and the
     * text.
     */
    private val divider = DensityUtils.dp2px(8.0)

    private val iconSize = DensityUtils.dp2px(20.0)

    private val arrowSize = DensityUtils.dp2px(16.0)

    private val emailIcon =
        "https://img.example/images/05O6c12000iuiai7s1021.png"

    private val longText = type == ChatFormType.TEXT_INPUT_LONG
    private val text = longText || type == ChatFormType.TEXT_INPUT
    /**
     * Only text rows with a positive textMaxLength get a cap. For example, TEXT_INPUT with
     * textMaxLength 30 caps at 30, while NUMBER_INPUT with 30, or TEXT_INPUT with 0, gets
     * Int.MAX_VALUE and is never truncated.
     */
    private val maxLength = if (text && data.textMaxLength > 0) data.textMaxLength else Int.MAX_VALUE
    /**
     * The leading container starts GONE and is shown only once an icon or the phone-code views are
     * added to it.
     */
    private var leftView = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
    }
    private val isRTL = IMLocaleUtil.isRTLOpen()

    /**
     * Set inside the ibuTextInput initializer. Because Kotlin initializes properties in
     * declaration order, these fields must stay above ibuTextInput, or their null initializers
     * would run later and overwrite what the setup assigned.
     */
    private var phoneCode: AppCompatTextView? = null

    /**
     * The country the phone prefix belongs to. It is passed to the picker as the current choice
     * and replaced by the picker's result.
     */
    private var countryCode: String? = null

    private var suffix: AppCompatTextView? = null

    private val ibuTextInput = IBUTextInput(context).apply {
        id = View.generateViewId()
        // The row is editable only when both the entity and the surrounding form allow it. The
        // icon tint and the phone-code colour follow from this.
        editable = data.isEnable && isRootEnabled

        // leftView 跟随输入框的可编辑状态
        leftView.isEnabled = this.editable
        leftView.minimumHeight = DensityUtils.dp2px(26.0)
        // For phone rows in RTL, the prefix selector goes on the right side of the field instead
        // of the left.
        if (type == ChatFormType.PHONE_INPUT && isRTL) {
            addRightView(leftView)
        } else {
            addLeftView(leftView)
        }

        if (type == ChatFormType.EMAIL_INPUT) { //邮箱输入
            if (data.icon.isNullOrBlank()) {
                // Writes the default icon back into the entity, so the icon block below also
                // renders it.
                data.icon = emailIcon
            }
        }

        requestDisallowInterceptTouchEvent(true)

        // icon view
        if (!data.icon.isNullOrBlank()) {
            val iconView = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                    marginEnd = divider
                }
                if (editable) imageTintList = ColorStateList.valueOf(context.getColor(R.color.imkit_new_main_text))
                else imageTintList = ColorStateList.valueOf(context.getColor(R.color.imkit_bbbbbb))
            }
            IMImageLoaderUtil.loadCommonBitmap(
                data.icon, iconView,
                object : CTIMImageLoadCallback {
                    override fun onLoadingStarted(url: String?, imageView: ImageView?) {
                    }

                    override fun onLoadingFailed(
                        url: String?,
                        imageView: ImageView?,
                        throwable: Throwable?
                    ) {
                        // A failed load leaves a flat grey placeholder background in the icon's
                        // slot.
                        iconView?.setBackgroundResource(R.color.imkit_F0F2F5)
                    }

                    override fun onLoadingComplete(
                        url: String?,
                        imageView: ImageView?,
                        bitmap: Bitmap?
                    ) {
                        // Clears any placeholder background left by an earlier failure before
                        // showing the bitmap.
                        iconView?.background = null
                        iconView?.setImageBitmap(bitmap)
                    }

                })
            leftView.addView(iconView)
            leftView.visibility = View.VISIBLE
        }


        if (type == ChatFormType.NUMBER_INPUT) { // 数字
            setHint(data.title?.trim())
            setSecondHint(data.subtitle?.trim())
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            if (!data.value.isNullOrBlank())
                setText(data.value)
        } else if (type == ChatFormType.PHONE_INPUT) { // 电话
            setHint(data.title?.trim())
            setSecondHint(data.subtitle?.trim())

            // phone code text view
            val phoneCodeTv = AppCompatTextView(context).apply {
                isEnabled = editable
                // Forced to LTR so that "+" stays before the digits even in RTL layouts.
                layoutDirection = LAYOUT_DIRECTION_LTR
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = if (isRTL) divider else 0
                    marginEnd = divider
                }
                setTextAppearance(R.style.TextAppearance_Trip_Title_16sp)
                setTextColor(
                    context.getColor(
                        if (isEnabled) R.color.imkit_new_main_text else R.color.color_disabled_text
                    )
                )
            }
            phoneCode = phoneCodeTv
            leftView.addView(phoneCode)

            // arrow view
            leftView.addView(ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(arrowSize, arrowSize).apply {
                    marginEnd = if (isRTL) 0 else divider
                }
                setImageResource(R.drawable.common_icon_arrow_right)
                imageTintList = ColorStateList.valueOf(context.getColor(R.color.imkit_bbbbbb))
                // Mirrors the right-pointing arrow when RTL is on.
                scaleX = if (IBURtlManager.getInstance().isRtlOpen) -1f else 1f
            })
            leftView.visibility = View.VISIBLE

            editText.inputType = InputType.TYPE_CLASS_PHONE
            if (!data.prefix.isNullOrBlank()) {
                // With a prefix from the entity, the country is looked up from that phone prefix.
                // The first match is used, or null if nothing matches.
                countryCode =
                    IBUCountryManager.get().getCountryCodeByPhoneNo(context, data.prefix!!)
                        .getOrNull(0)
                phoneCode?.text = "+" + data.prefix
                setText(data.value)
            } else {
                // 未下发区号时，使用设置中的国家获取区号
                countryCode = IBUCountryManager.get().getSettingCountryCode(context)
                val phCode =
                    IBUCountryManager.get().getPhoneCodeByCountryCode(context, countryCode!!)

                phoneCode?.text = "+" + phCode
                setText(data.value)
            }
        } else if (type == ChatFormType.EMAIL_INPUT) { // 电子邮箱
            setHint(data.title?.trim())
            setSecondHint(data.subtitle?.trim())

            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            if (!data.value.isNullOrBlank())
                setText(data.value)
        } else if (type == ChatFormType.TEXT_INPUT) { // 文本
            setHint(data.title?.trim())
            setSecondHint(data.subtitle?.trim())

            if (!data.value.isNullOrBlank()) setText(data.value)
        }

        // 输入框滚动到末端
        editText.post(object : Runnable {
            override fun run() {
                if (TextUtils.isEmpty(editText.text)) {
                    return
                }
                editText.setSelection(editText.text!!.length)
            }
        })


        // 后缀 View
        if (!data.suffix.isNullOrBlank()) {
            suffix = AppCompatTextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = divider
                }
                text = data.suffix
                setTextAppearance(R.style.TextAppearance_Trip_Title_16sp)
                setTextColor(context.getColor(R.color.imkit_new_main_text))
            }
            addRightView(suffix)
        }
    }.also {
        // Added to this frame only after configuration, filling the width.
        addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        it.setTextChangedListener(object : IBUTextInput.TextChangedListener() {
            override fun onRealTextChange(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the trimmed text is longer than maxLength, it is cut to the first maxLength
                // characters, the cursor is put at the end and a toast shows the limit. For
                // example, with maxLength 5, typing "abcdef" leaves "abcde". The return skips
                // updating data.value on that pass.
                if (s.toString().trim().length > maxLength) {
                    it.setText(s.toString().substring(0, maxLength))
                    it.editText.setSelection(maxLength)
                    ChatCommonUtil.showToast(
                        String.format(
                            IMTextUtil.getString(R.string.key_im_maxinput), maxLength.toString()
                        )
                    )
                    return
                }
                when (type) {
                    ChatFormType.NUMBER_INPUT -> { //数字输入
                        // Leading zeros are stripped only in the stored value, not in the visible
                        // text. "007" parses to 7 and stores "7", while "0" gives 0 and stores "".
                        // Text that cannot be parsed also falls back to 0 and stores "".
                        if (s != null && s.startsWith("0")) {
                            val v = StringUtil.toLong(s.toString(), 0L)
                            data.value = if (v > 0) v.toString() else ""
                        } else {
                            data.value = s?.toString() ?: ""
                        }
                    }

                    ChatFormType.PHONE_INPUT -> { //电话
                        data.value = s?.toString() ?: ""
                    }

                    else -> { //文本/邮箱
                        data.value = s?.toString() ?: ""
                    }
                }
            }
        })

        // Both the input and the leading view report to this component, which handles touch and
        // click for them.
        it.setOnTouchListener(this)
        leftView.setOnClickListener(this)

        // 无障碍化处理
        val contentDescription = if (leftView.isEnabled) {
            StringBuilder(AccessibilityConfig.enabledLabel() + " ")
                .append(phoneCode?.text).append(" ")
                .append(" ").append(Button::class.java.simpleName).append(" ") // 按钮
        } else {
            StringBuilder(StringBuilder("")
                .append(phoneCode?.text).append(" ")).append(
                AccessibilityConfig.disabledLabel() + " ")
            .append(" ").append(Button::class.java.simpleName).append(" ") // 按钮
            .append(AccessibilityConfig.disabledHint())
        }
        AccessibilityHelper.setDescription(leftView, contentDescription.toString())
        AccessibilityHelper.enableAccessibilityFocus(it.editText) // 内层输入框可聚焦
        AccessibilityHelper.enableAccessibilityFocus(it) // 整个输入框可聚焦
        // Focus is removed from the outer frame so that screen readers land on the input and its
        // inner edit text instead.
        AccessibilityHelper.clearAccessibility(this) // 清除根布局的无障碍焦点
    }


    /**
     * 手机号国家码
     */
    override fun onClick(v: View?) {
        // Checks this frame's own enabled flag. It is separate from the editable state given to
        // the input.
        if (!isEnabled) return
        if (v == leftView && type == ChatFormType.PHONE_INPUT) {
            CTIMHelperHolder.getUserHelper().selectPhoneCode(context,
                countryCode,
                object : IMResultCallBack<Pair<Int?, String>> {
                    override fun onResult(
                        errorCode: IMResultCallBack.ErrorCode?, result: Pair<Int?, String>?, ex: Exception?
                    ) {
                        // Only a successful pick updates the state. The pair's second element is
                        // the country and its first is the numeric phone code, which becomes both
                        // the shown "+" text and data.prefix.
                        if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                            countryCode = result!!.second
                            phoneCode!!.text = "+" + result.first.toString()
                            data.prefix = result.first.toString()
                        }
                    }
                })
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // On touch-down the parent is told not to steal the gesture, so the input can scroll its
        // own text; on touch-up the parent is allowed to intercept again.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            v?.parent?.requestDisallowInterceptTouchEvent(true)
        } else if (MotionEvent.ACTION_UP == event?.action) {
            v?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves normal touch handling of the input unchanged.
        return false
    }
}
