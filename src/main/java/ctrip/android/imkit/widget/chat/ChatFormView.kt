/*
 * Shows a chat form card with a title, a subtitle, a body that ChatFormAdapter builds into the
 * container, and a row of action buttons. Nothing is shown until setData binds a FormEntity: it
 * saves the entity and the callback, sets the texts, builds the body, then calls renderButtons. A
 * click on a submit button runs checkFormValid over the whole FormEntity tree and gets back a
 * code. Code 0 goes on to OnClickButtonCallback, and any other code picks a toast message from the
 * entity's checkToast. Buttons that are not submit buttons skip the check.
 */
package ctrip.android.imkit.widget.chat

import accessibility.AccessibilityHelper
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ctrip.ibu.framework.baseview.widget.numberverification.IBUNumberValidateManager
import com.eltatro.train.R
import ctrip.android.imdomain.IMFontStyle
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imlib.sdk.utils.StringUtil
import ctrip.android.kit.widget.IMTextView

class ChatFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up once in init from chat_form_view and reused on every setData.
     */
    private val title: IMTextView
    private val subtitle: IMTextView
    private val container: LinearLayout
    private val buttons: LinearLayout
    /**
     * Null until setData runs; checkFormValid counts a null form as valid.
     */
    private var data: FormEntity? = null
    /**
     * Replaced on each setData and may be null, in which case a click can still validate and show
     * a toast but calls nothing.
     */
    private var onClickButtonCallback: OnClickButtonCallback? = null

    init {
        orientation = VERTICAL
        // Inflating with this as parent adds the layout's views to this view, so root is this and
        // findViewById searches its children.
        val root = LayoutInflater.from(context).inflate(R.layout.chat_form_view, this)
        title = root.findViewById(R.id.title)
        title.setTextBold(IMFontStyle.MEDIUM)
        subtitle = root.findViewById(R.id.subtitle)
        container = root.findViewById(R.id.container)
        buttons = root.findViewById(R.id.buttons)

        AccessibilityHelper.enableAccessibilityFocus(subtitle)
        AccessibilityHelper.enableAccessibilityFocus(title)
    }

    /** 0-表单可点提交按钮，1-当前未选择任何选项，2-当前未填写任何内容，3-当前未选择任何选项、未填写任何内容，4-输入的手机号不合法，5-输入的邮箱不合法 */
    private fun checkFormValid(
        data: FormEntity?,
        type: ChatFormType?,
        checkMode: CheckMode
    ): Int {
        // Child results are merged with bitwise OR, so a missing selection (1) and a missing input
        // (2) give 3.
        if (data == null) {
            return 0
        }

        // A node that is not renderable only groups others: its children are checked with a null
        // type, so each child takes the TILED path using its own itemsType.
        if (!data.renderable) {
            if (data.itemsArray != null) {
                var flag = 0
                data.itemsArray!!.forEach {
                    val valid = checkFormValid(it, null, checkMode)
                    // In ANY mode one valid child makes the group valid; otherwise flags add up,
                    // e.g. children returning 1 and 2 give 3. An empty list returns 0.
                    if (checkMode == CheckMode.ANY && valid == 0) {
                        return 0
                    } else {
                        flag = flag or valid
                    }
                }
                return flag
            } else {
                return 0
            }
        }

        // 未指定类型时按TILED逻辑处理
        when (type ?: ChatFormType.TILED) {
            // Here the node is an option itself: it must be selected and enabled, and then its
            // sub-items are checked under its own itemsType, e.g. an option that reveals an input
            // field.
            ChatFormType.RADIO -> {
                if (!data.isSelect || !data.isEnable) {
                    return 1
                }
                if (data.itemsArray != null) {
                    var flag = 0
                    data.itemsArray!!.forEach {
                        val valid = checkFormValid(it, data.itemsType, checkMode)
                        if (checkMode == CheckMode.ANY && valid == 0) {
                            return 0
                        } else {
                            flag = flag or valid
                        }
                    }
                    return flag
                } else {
                    return 0
                }
            }

            ChatFormType.CHECK -> {
                if (!data.isSelect || !data.isEnable) {
                    return 1
                }
                if (data.itemsArray != null) {
                    var flag = 0
                    data.itemsArray!!.forEach {
                        val valid = checkFormValid(it, data.itemsType, checkMode)
                        if (checkMode == CheckMode.ANY && valid == 0) {
                            return 0
                        } else {
                            flag = flag or valid
                        }
                    }
                    return flag
                } else {
                    return 0
                }
            }

            ChatFormType.COLLAPSIBLE -> {/*FormType.COLLAPSIBLE与FormType.TILED逻辑一样*/
                // For a radio group only the first selected, enabled option counts, and its own
                // result is returned as is; if there is no such option or no list, the result is
                // 1.
                if (data.itemsType == ChatFormType.RADIO) {
                    if (data.itemsArray != null) {
                        data.itemsArray?.forEach {
                            if (it.isSelect && it.isEnable) {
                                return checkFormValid(it, data.itemsType, checkMode)
                            }
                        }
                        return 1
                    } else {
                        return 1
                    }
                } else if (data.itemsType == ChatFormType.CHECK) {
                    // For a checkbox group every selected, enabled option is checked and their
                    // results are OR'd, with no ANY shortcut; count stays 0 when nothing is
                    // chosen, which gives 1.
                    var count = 0
                    var flag = 0
                    data.itemsArray?.forEach {
                        if (it.isSelect && it.isEnable) {
                            count++
                            flag = flag or checkFormValid(it, data.itemsType, checkMode)
                        }
                    }
                    return if (count > 0) flag else 1
                } else if (data.itemsType == ChatFormType.TEXT_INPUT || data.itemsType == ChatFormType.TEXT_INPUT_LONG || data.itemsType == ChatFormType.PHONE_INPUT || data.itemsType == ChatFormType.EMAIL_INPUT || data.itemsType == ChatFormType.NUMBER_INPUT) {
                    if (data.itemsArray != null) {
                        var flag = 0
                        data.itemsArray?.forEach {
                            val valid = checkFormValid(it, data.itemsType, checkMode)
                            if (checkMode == CheckMode.ANY && valid == 0) {
                                return 0
                            } else {
                                flag = flag or valid
                            }
                        }
                        return flag
                    } else {
                        return 0
                    }
                } else {
                    if (data.itemsArray != null) {
                        var flag = 0
                        data.itemsArray!!.forEach {
                            val valid = checkFormValid(it, data.itemsType, checkMode)
                            if (checkMode == CheckMode.ANY && valid == 0) {
                                return 0
                            } else {
                                flag = flag or valid
                            }
                        }
                        return flag
                    } else {
                        return 0
                    }
                }

            }

            // A disabled field or a null prefix or value fails as 4 before the validator is
            // called.
            ChatFormType.PHONE_INPUT -> {
                if (!data.isEnable) {
                    return 4
                } else {
                    val prefix = data.prefix ?: return 4
                    val value = data.value ?: return 4
                    // validateNumber returns a map, and only a Boolean true under "isValid"
                    // passes; a missing key or a value of another type fails through the as? cast.
                    if ((IBUNumberValidateManager.validateNumber(
                            value,
                            prefix
                        )["isValid"] as? Boolean) == true
                    ) {
                        return 0
                    } else {
                        return 4
                    }
                }
            }

            ChatFormType.EMAIL_INPUT -> {
                if (!data.isEnable || data.value.isNullOrBlank()) {
                    return 5
                } else {
                    if (data.value?.matches(Regex("[a-zA-Z0-9_.\\-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+")) == true) {
                        return 0
                    } else {
                        return 5
                    }
                }
            }

            ChatFormType.TEXT_INPUT -> {
                if (data.value.isNullOrBlank() || !data.isEnable) {//inputType多类型，统一处理为非空校验
                    return 2
                } else {
                    return 0
                }
            }

            ChatFormType.TEXT_INPUT_LONG -> {
                if (data.value.isNullOrBlank() || !data.isEnable) {//inputType多类型，统一处理为非空校验
                    return 2
                } else {
                    return 0
                }
            }

            ChatFormType.NUMBER_INPUT -> {
                // A value that StringUtil.toInt turns into 0 or less, with 0 as the fallback given
                // here, fails like an empty one, so "0" returns 2.
                if (data.value.isNullOrBlank() || StringUtil.toInt(data.value, 0) <= 0 || !data.isEnable) {
                    return 2
                } else {
                    return 0
                }
            }

            ChatFormType.TILED -> {
                // Same rules as the COLLAPSIBLE branch above.
                if (data.itemsType == ChatFormType.RADIO) {
                    if (data.itemsArray != null) {
                        data.itemsArray?.forEach {
                            if (it.isSelect && it.isEnable) {
                                return checkFormValid(it, data.itemsType, checkMode)
                            }
                        }
                        return 1
                    } else {
                        return 1
                    }
                } else if (data.itemsType == ChatFormType.CHECK) {
                    var count = 0
                    var flag = 0
                    data.itemsArray?.forEach {
                        if (it.isSelect && it.isEnable) {
                            count++
                            flag = flag or checkFormValid(it, data.itemsType, checkMode)
                        }
                    }
                    return if (count > 0) flag else 1
                } else if (data.itemsType == ChatFormType.TEXT_INPUT || data.itemsType == ChatFormType.TEXT_INPUT_LONG || data.itemsType == ChatFormType.PHONE_INPUT || data.itemsType == ChatFormType.EMAIL_INPUT || data.itemsType == ChatFormType.NUMBER_INPUT) {
                    if (data.itemsArray != null) {
                        var flag = 0
                        data.itemsArray?.forEach {
                            val valid = checkFormValid(it, data.itemsType, checkMode)
                            if (checkMode == CheckMode.ANY && valid == 0) {
                                return 0
                            } else {
                                flag = flag or valid
                            }
                        }
                        return flag
                    } else {
                        return 0
                    }
                } else {
                    if (data.itemsArray != null) {
                        var flag = 0
                        data.itemsArray!!.forEach {
                            val valid = checkFormValid(it, data.itemsType, checkMode)
                            if (checkMode == CheckMode.ANY && valid == 0) {
                                return 0
                            } else {
                                flag = flag or valid
                            }
                        }
                        return flag
                    } else {
                        return 0
                    }
                }

            }
        }
    }

    private fun clickButton(index: Int, buttonInfo: ButtonInfo) {
        // Only submit buttons are checked, always over the whole stored form in ANY mode; other
        // buttons call back at once.
        if (buttonInfo.isSubmitButton) {
            var tips: String? = null
            // A null type means the root is handled by its renderable flag or, if renderable, as
            // TILED.
            when (checkFormValid(data, null, CheckMode.ANY)) {
                1 -> {
                    // If data or checkToast is null, tips stays null and no toast is shown.
                    tips = data?.checkToast?.unselected
                }

                2 -> {
                    tips = data?.checkToast?.uninputted
                }

                3 -> {
                    tips = data?.checkToast?.unselectedAndUninputted
                }

                4 -> {
                    tips = data?.checkToast?.invalidPhoneNumber
                }

                5 -> {
                    tips = data?.checkToast?.invalidEmail
                }

                0 -> {
                    // Only code 0 calls back, and tips stays null, so no toast is shown. Other
                    // codes neither call back nor show a toast.
                    onClickButtonCallback?.onClickButton(index, buttonInfo)
                }
            }
            if (tips != null) {
                ChatCommonUtil.showToast(tips)
            }
        } else {
            onClickButtonCallback?.onClickButton(index, buttonInfo)
        }
    }

    private fun renderButtons(data: FormEntity) {
        // Old buttons are removed first so that calling setData again does not add duplicates.
        buttons.removeAllViews()
        // The row is hidden when the list is null or empty, or when every button is hidden or has
        // blank text.
        buttons.visibility =
            if (data.buttonList.isNullOrEmpty() || data.buttonList?.all { it.hidden || it.text.isNullOrBlank() } == true) GONE else VISIBLE
        val dp32 = DensityUtils.dp2px(32.0)
        // The list is read from its end, so the first button added is the last in the list; with
        // three buttons, loop index 0 shows item 2.
        for (index in 0 until (data.buttonList?.size ?: 0)) {
            val buttonInfo = data.buttonList!!.get(data.buttonList!!.size - 1 - index)
            // Skipped buttons still use up a loop index, so the index passed on is the loop
            // counter, not the button's list position.
            if (buttonInfo.hidden || buttonInfo.text.isNullOrBlank()) {
                continue
            }
            val btn = AppCompatTextView(context)
            btn.minHeight = dp32
            btn.setTextAppearance(R.style.TextAppearance_Trip_Medium_Body_13sp)
            // Primary buttons always get white text on the filled background, whether or not the
            // form is enabled.
            if (buttonInfo.isPrimary) {
                btn.setBackgroundResource(R.drawable.imkit_form_view_button_bg)
                btn.setTextColor(btn.context.getColor(R.color.imkit_ffffff))
            } else {
                btn.setBackgroundResource(R.drawable.imkit_new_common_button_stroke)
                // Only non-primary buttons change text colour with data.isEnable: blue when
                // enabled, white when not.
                if (data.isEnable) {
                    btn.setTextColor(ColorStateList.valueOf(btn.context.getColor(R.color.imkit_new_msg_main_blue)))
                } else {
                    btn.setTextColor(ColorStateList.valueOf(btn.context.getColor(R.color.imkit_ffffff)))
                }
            }
            btn.ellipsize = TextUtils.TruncateAt.END
            btn.gravity = Gravity.CENTER
            btn.maxLines = 1
            btn.isAllCaps = false
            // On a disabled form every button is disabled, and Android does not pass clicks on a
            // disabled view to its listener.
            btn.isEnabled = data.isEnable
            btn.text = buttonInfo.text?.trim()?.toString() ?: ""
            btn.setOnClickListener {
                // The click passes this loop index, e.g. 0 for the last item in the list.
                clickButton(index, buttonInfo)
            }
            AccessibilityHelper.setAccessibleButton(btn, "")

            var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An 8dp start margin spaces each button from the one before it.
            layoutParams.marginStart = DensityUtils.dp2px(8.0)
            buttons.addView(btn, layoutParams)
        }
    }

    fun setData(data: FormEntity, clickButtonCallback: OnClickButtonCallback? = null) {
        // The form and the callback are stored before any views are built, so click handlers
        // created below read the current values.
        this.data = data
        this.onClickButtonCallback = clickButtonCallback
        this.title.text = data.title?.trim()?.toString()
        this.title.visibility = if (data.title.isNullOrBlank()) View.GONE else View.VISIBLE
        this.subtitle.text = data.subtitle?.trim()?.toString()
        this.subtitle.visibility = if (data.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE

        // True when no submit button is both visible and labelled; e.g. a submit button with
        // hidden set still makes this true.
        val hideSubmitBtn: Boolean = data.buttonList?.any {
            it.isSubmitButton && !it.text.isNullOrBlank() && !it.hidden
        } != true

        // The body is cleared before ChatFormAdapter fills it again from the new data.
        this.container.removeAllViews()
        ChatFormAdapter.inflateView(
            this.context, this.container, data, data.isEnable,
            if (hideSubmitBtn) object : OnConfirmCallback {
                override fun onConfirm() {
                    data.buttonList?.forEachIndexed { index, buttonInfo ->
                        if (buttonInfo.isSubmitButton) {
                            clickButton(index, buttonInfo)
                            return
                        }
                    }
                }
            } else null
        )
        // Buttons are built last, from the same entity as the body.
        renderButtons(data)
    }
}
