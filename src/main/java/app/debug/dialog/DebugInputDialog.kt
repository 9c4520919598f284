/*
 * Shows a debug dialog that asks for a typed value and reports confirm or cancel to a listener,
 * along with the text in the input field. The constructor is private, so the nested Builder
 * creates the dialog and applies the message, button labels, default value, input type and
 * listener. init inflates the binding, disables cancelling, wires both buttons and posts a focus
 * request that runs after build has filled in the value. Confirm refuses an empty field with a
 * toast and keeps the dialog open. Each named method with a body first offers its call to
 * PatchProxy and skips its body when a redirect reports support.
 */
package app.debug.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.view.dialog.PalDialog
import com.eltatro.debug.databinding.DialogDebugInputBinding
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.collect.UbtCollectUtils

/**
 * Because the constructor is private, Builder.build is its only caller, and build applies all
 * settings right after construction.
 */
class DebugInputDialog private constructor(context: Context) : PalDialog(context) {

    /**
     * This is declared above init so the lazy delegate exists when init reads binding.root. Moved
     * below init, the delegate would not yet be set at that point.
     */
    private val binding: DialogDebugInputBinding by lazy {
        inflateBinding()
    }

    init {
        AppMethodBeat.i(11224)
        setContentView(binding.root)
        bindClickListeners()
        AppMethodBeat.o(11224)
    }

    /**
     * The redirect is tried as a static-style call with the dialog as its argument. A supported
     * result replaces layout inflation.
     */
    private fun inflateBinding(): DialogDebugInputBinding {
        AppMethodBeat.i(11232)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(this),
            null,
            changeQuickRedirect,
            true,
            31154,
            arrayOf<Class<*>>(DebugInputDialog::class.java)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as DialogDebugInputBinding
            AppMethodBeat.o(11232)
            return result
        }
        val inflate = DialogDebugInputBinding.inflate(
            layoutInflater
        )
        AppMethodBeat.o(11232)
        return inflate
    }

    /**
     * This is declared after init, so its null initializer runs after init and would reset
     * anything init stored here. Builder.build assigns the real listener afterwards, and the
     * handlers read it only at click time.
     */
    private var listener: InputConfirmListener? = null

    /**
     * init calls this once. It disables cancelling, which also stops the back key, so the dialog
     * normally closes through its two buttons. Calling it again replaces both click listeners and
     * posts another focus request.
     */
    fun bindClickListeners() {
        AppMethodBeat.i(11226)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31148,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11226)
            return
        }
        // 设置点击外部区域不关闭对话框
        setCancelable(false)

        // 处理取消按钮
        binding.btnCancel.setOnClickListener { v: View? ->
            AppMethodBeat.i(11221)
            // A supported redirect takes over the click. Only click collection runs here, and this
            // code does not dismiss.
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 31164, arrayOf<Class<*>>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(11221)
                return@setOnClickListener
            }
            binding.etInput.clearFocus() // 清除焦点

            // Cancel still reports the current text, which may be empty or, through the safe call,
            // null. The dialog closes whether or not a listener is set.
            if (listener != null) {
                listener!!.onCancel(binding.etInput.text?.toString())
            }
            dismiss()
            ctrip.foundation.collect.UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(11221)
        }

        // 处理确认按钮
        binding.btnConfirm.setOnClickListener { v: View? ->
            AppMethodBeat.i(11222)
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 31165, arrayOf<Class<*>>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(11222)
                return@setOnClickListener
            }
            // TextUtils.isEmpty covers both null and zero-length text. The toast is shown, the
            // click is collected, and the handler returns without calling the listener or
            // dismissing, so the user can keep typing.
            if (TextUtils.isEmpty(binding.etInput.text)) {
                ToastUtil.show("请输入值")
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(11222)
                return@setOnClickListener
            }
            // This is reached only with non-empty text; for example, input "42" delivers "42". A
            // lone space is not empty and passes through unchanged.
            if (listener != null) {
                listener!!.onConfirm(binding.etInput.text.toString())
            }

            // Focus is cleared here after the listener runs, whereas the cancel handler clears it
            // before notifying.
            binding.etInput.clearFocus()

            dismiss()
            ctrip.foundation.collect.UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(11222)
        }
        // This is posted rather than run now, so it executes after build has applied the default
        // value. Focus then goes to the input and the cursor to the end: value "abc" puts it at
        // index 3, and empty text puts it at 0.
        binding.etInput.post {
            AppMethodBeat.i(11223)
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    31166,
                    arrayOf<Class<*>>()
                ).isSupported
            ) {
                AppMethodBeat.o(11223)
                return@post
            }
            binding.etInput.requestFocus()
            binding.etInput.setSelection(
                if (binding.etInput.text == null) 0 else binding.etInput.text!!.length
            )
            AppMethodBeat.o(11223)
        }
        AppMethodBeat.o(11226)
    }

    /**
     * Overrides the cancel button label. Builder calls this only when a label was given, so
     * otherwise the layout's own text stays.
     */
    fun setCancelText(text: String) {
        AppMethodBeat.i(11229)
        if (PatchProxy.proxy(
                arrayOf<Any?>(text),
                this,
                changeQuickRedirect,
                false,
                31151,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11229)
            return
        }
        binding.btnCancel.setText(text)
        AppMethodBeat.o(11229)
    }

    /**
     * Builder passes null here when no content was set, which clears the message text.
     */
    fun setContent(content: String?) {
        AppMethodBeat.i(11227)
        if (PatchProxy.proxy(
                arrayOf<Any?>(content),
                this,
                changeQuickRedirect,
                false,
                31149,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11227)
            return
        }
        binding.tvContent.text = content
        AppMethodBeat.o(11227)
    }

    fun setValue(value: String?) {
        AppMethodBeat.i(11230)
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                31152,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11230)
            return
        }
        // Null leaves the input as it is, unlike DebugConfirmDialog.setValue, which writes null
        // into its text view.
        if (value == null) {
            AppMethodBeat.o(11230)
            return
        }
        binding.etInput.setText(value)
        binding.etInput.setSelection(value.length) // 光标移到末尾
        AppMethodBeat.o(11230)
    }

    /**
     * Takes a nullable Int so Builder can forward its unset field, and null keeps the layout's
     * input type. The proxy signature lists the boxed Integer class to match.
     */
    fun setInputType(inputType: Int?) {
        AppMethodBeat.i(11231)
        if (PatchProxy.proxy(
                arrayOf<Any?>(inputType),
                this,
                changeQuickRedirect,
                false,
                31153,
                arrayOf<Class<*>>(Int::class.javaObjectType)
            ).isSupported
        ) {
            AppMethodBeat.o(11231)
            return
        }
        if (inputType != null) {
            binding.etInput.inputType = inputType
        }
        AppMethodBeat.o(11231)
    }

    /**
     * Overrides the confirm button label. Builder calls this only when a label was given.
     */
    fun setConfirmText(text: String) {
        AppMethodBeat.i(11228)
        if (PatchProxy.proxy(
                arrayOf<Any?>(text),
                this,
                changeQuickRedirect,
                false,
                31150,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11228)
            return
        }
        binding.btnConfirm.setText(text)
        AppMethodBeat.o(11228)
    }

    /**
     * Stores every setting as nullable until build. Each setter returns this for chaining, unless
     * a redirect supplies its own Builder.
     */
    class Builder(private val context: Context) {

        private var content: String? = null
        private var value: String? = null
        private var listener: InputConfirmListener? = null
        private var inputType: Int? = null
        private var confirmText: String? = null
        private var cancelText: String? = null

        init {
            AppMethodBeat.i(11212)
            AppMethodBeat.o(11212)
        }

        fun setContent(content: String): Builder {
            AppMethodBeat.i(11214)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(content),
                this,
                changeQuickRedirect,
                false,
                31157,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11214)
                return result
            }
            this.content = content
            AppMethodBeat.o(11214)
            return this
        }

        fun setValue(defaultValue: String): Builder {
            AppMethodBeat.i(11217)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(defaultValue),
                this,
                changeQuickRedirect,
                false,
                31160,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11217)
                return result
            }
            this.value = defaultValue
            AppMethodBeat.o(11217)
            return this
        }

        fun setListener(inputConfirmListener: InputConfirmListener): Builder {
            AppMethodBeat.i(11218)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(inputConfirmListener),
                this,
                changeQuickRedirect,
                false,
                31161,
                arrayOf<Class<*>>(InputConfirmListener::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11218)
                return result
            }
            this.listener = inputConfirmListener
            AppMethodBeat.o(11218)
            return this
        }

        /**
         * The Int is boxed for the argument array while the signature lists the primitive int
         * class, unlike the dialog's setInputType, which declares the boxed type.
         */
        fun setInputType(inputType: Int): Builder {
            AppMethodBeat.i(11219)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(inputType)),
                this,
                changeQuickRedirect,
                false,
                31162,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11219)
                return result
            }
            this.inputType = inputType
            AppMethodBeat.o(11219)
            return this
        }

        fun setConfirmText(text: String): Builder {
            AppMethodBeat.i(11215)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(text),
                this,
                changeQuickRedirect,
                false,
                31158,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11215)
                return result
            }
            this.confirmText = text
            AppMethodBeat.o(11215)
            return this
        }

        fun setCancelText(text: String): Builder {
            AppMethodBeat.i(11216)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(text),
                this,
                changeQuickRedirect,
                false,
                31159,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11216)
                return result
            }
            this.cancelText = text
            AppMethodBeat.o(11216)
            return this
        }

        /**
         * Builds a fresh dialog on every call, in this order: message, optional button labels,
         * default value, input type, then listener. Unset content reaches the dialog as null, and
         * an unset value or input type leaves the field as inflated.
         */
        fun build(): DebugInputDialog {
            AppMethodBeat.i(11220)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 31163,
                arrayOf<Class<*>>()
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as DebugInputDialog
                AppMethodBeat.o(11220)
                return result
            }
            val debugInputDialog = DebugInputDialog(
                this.context
            )
            debugInputDialog.setContent(this.content)
            // Copied into a local because Kotlin does not smart-cast a mutable property to
            // non-null. When it is null, the layout's default label stays.
            val confirmText = this.confirmText
            if (confirmText != null) {
                debugInputDialog.setConfirmText(confirmText)
            }
            val cancelText = this.cancelText
            if (cancelText != null) {
                debugInputDialog.setCancelText(cancelText)
            }
            debugInputDialog.setValue(this.value)
            debugInputDialog.setInputType(this.inputType)
            debugInputDialog.listener = this.listener
            AppMethodBeat.o(11220)
            return debugInputDialog
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * From these handlers, onConfirm gets only non-empty text, while onCancel gets whatever is in
     * the field, possibly empty or null.
     */
    interface InputConfirmListener {

        fun onConfirm(value: String)

        fun onCancel(value: String?)
    }

    /**
     * Static redirect slot read by the PatchProxy calls on the dialog itself; Builder keeps its
     * own.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
