/*
 * Builds one text-input row of a chat form around an IMEditText and keeps the form entry's value
 * in step with what is typed. The constructor inflates the layout, fills in the hint and text, and
 * registers this view as the field's text, focus and touch listener and as its own click listener.
 * Each edit passes through onTextChanged, which cuts input that is too long and shows a toast, and
 * then through afterTextChanged, which writes the text back to data.value.
 */
package ctrip.android.imkit.widget.chat

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.imdomain.utils.IMTextUtil
import ctrip.android.imdomain.utils.InputMethodUtils
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.kit.widget.IMEditText

@SuppressLint("ViewConstructor")
class LongTextInputComponent : LinearLayout,
        View.OnClickListener, TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val type: ChatFormType
    /**
     * Form entry shared with the caller; afterTextChanged overwrites its value on every edit, so
     * the typed text is read back from here.
     */
    private val data: FormEntity
    private val isRootEnabled: Boolean

    private val longText: Boolean
    private val text: Boolean
    /**
     * Input length limit: Int.MAX_VALUE when the type is not a text input or textMaxLength is
     * below 1. For example, textMaxLength 0 gives no limit and 200 gives a limit of 200.
     */
    private val maxLength: Int

    private val editText: IMEditText

    constructor(context: Context, type: ChatFormType, data: FormEntity, isRootEnabled: Boolean) : super(context) {
        this.type = type
        this.data = data
        this.isRootEnabled = isRootEnabled

        this.longText = (type == ChatFormType.TEXT_INPUT_LONG)
        this.text = (longText || type == ChatFormType.TEXT_INPUT)
        this.maxLength = if (!text || data.textMaxLength < 1) Int.MAX_VALUE else data.textMaxLength

        id = View.generateViewId()
        orientation = VERTICAL
        // The row is enabled only when both the entry and the enclosing form are enabled; this
        // flag drives the disabled display below and the early return in onClick.
        isEnabled = data.isEnable && isRootEnabled

        LayoutInflater.from(context).inflate(R.layout.chat_form_view_text_input, this)

        this.editText = findViewById(R.id.edit_text_long)
        editText.visibility = VISIBLE

        var hint = data.subtitle?.trim()
        var text = data.value
        // A disabled row that has a value shows that value as the grey hint with empty text,
        // ellipsized at the end and with no key listener, so it cannot be typed into.
        if (!isEnabled) {
            editText.setEllipsize(TextUtils.TruncateAt.END)
            editText.setKeyListener(null)
            if (!TextUtils.isEmpty(data.value)) {
                hint = data.value
                text = ""
            }
        }
        editText.hint = hint
        editText.setText(text)
        // Posted to the view's message queue, so the cursor moves to the end of any preset text
        // after construction has finished rather than during it.
        editText.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 40642, arrayOfNulls<Class<*>>(0)).isSupported) {
                    return
                }
                if (!TextUtils.isEmpty(editText.getText())) {
                    editText.setSelection(editText.getText()?.length ?: 0)
                }
            }
        })
        editText.isEnabled = isEnabled
        editText.setTextColor(if (isEnabled) context.getColor(R.color.imkit_new_main_text) else context.getColor(R.color.imkit_bbbbbb))
        editText.onFocusChangeListener = this
        editText.addTextChangedListener(this)
        editText.setOnTouchListener(this)

        setOnClickListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)), this, changeQuickRedirect, false, 40638, arrayOf<Class<*>?>(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE)).isSupported) {
            return
        }
        when (type) {
            ChatFormType.TEXT_INPUT_LONG, ChatFormType.TEXT_INPUT -> {
                // With maxLength 5, pasting "abcdefg" sets the text to "abcde", puts the cursor at
                // 5 and shows the limit toast. The setText call fires this watcher again, but the
                // new length no longer exceeds the limit, so it stops there.
                if (s.toString().trim().length > maxLength) {
                    editText.setText(s.toString().substring(0, maxLength))
                    editText.setSelection(maxLength)
                    ChatCommonUtil.showToast(String.format(IMTextUtil.getString(R.string.key_im_maxinput), maxLength.toString()))
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 40639, arrayOf<Class<*>?>(Editable::class.java)).isSupported) {
            return
        }

        // Null input is stored as an empty string; otherwise the trimmed text is stored, unless it
        // is over the limit, in which case the first maxLength characters are kept.
        var result = s?.toString()?.trim() ?: ""
        if (s.toString().trim().length > maxLength) {
            result = s.toString().substring(0, maxLength)
        }

        data.value = result
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 40637, arrayOf<Class<*>?>(View::class.java)).isSupported) {
            return
        }
        if (!isEnabled) {
            return
        }
        // A click on the row outside the field focuses the field and raises the soft keyboard, but
        // only while the row is enabled.
        if (v == this) {
            editText.requestFocus()
            InputMethodUtils.showSoftKeyboard(editText)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(v, (if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 40641, arrayOf<Class<*>?>(View::class.java, java.lang.Boolean.TYPE)).isSupported) {
            return
        }
        // On losing focus the field scrolls back to its start, so a long text is shown from its
        // beginning.
        if (!hasFocus) {
            editText.scrollTo(0, 0)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        var allEnable: Boolean = false
        var patchRedirect = changeQuickRedirect
        var paramArgErr = arrayOf(v, event)
        var paramArgClazzErr = arrayOf(View::class.java, MotionEvent::class.java)
        var patchProxy = PatchProxy.proxy(paramArgErr, this, patchRedirect, allEnable,
                40640, paramArgClazzErr)
        if (patchProxy.isSupported) return patchProxy.result as Boolean
        // Keep the parent from stealing the gesture while the text field is being touched
        if (event?.action == MotionEvent.ACTION_DOWN) {
            v?.let { view: View? ->
                view?.parent?.requestDisallowInterceptTouchEvent(true)
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {
            v?.let { view: View? ->
                view?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event to the field itself, so cursor placement and scrolling
        // still work.
        return false
    }
}
