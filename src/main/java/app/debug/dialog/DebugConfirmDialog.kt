/*
 * Shows a debug dialog with a message and a value. Tapping the value copies it to the clipboard,
 * and confirming passes it to a listener. Callers configure the dialog through the nested Builder,
 * whose build constructs it, applies content and value, and assigns the private listener directly,
 * which Kotlin allows from a nested class. init inflates the binding and wires all three click
 * handlers, so the views exist before any setter runs. Each named method with a body first offers
 * its call to PatchProxy under its own id and skips its body when a redirect reports support.
 */
package app.debug.dialog

import android.content.Context
import android.view.View
import app.util2.CommonUtil2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.view.dialog.PalDialog
import com.eltatro.debug.databinding.DialogDebugComfirmBinding
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.collect.UbtCollectUtils

open class DebugConfirmDialog(context: Context) : PalDialog(context) {

    /**
     * This must stay declared above the init block. Kotlin runs initializers in order, so the lazy
     * delegate has to exist before init reads binding.root, and that first read triggers
     * inflateBinding.
     */
    private val binding: DialogDebugComfirmBinding by lazy {
        inflateBinding()
    }

    /**
     * Builder.build assigns this only after construction, so it is still null while init wires the
     * handlers. The confirm handler therefore reads it at click time, not when wiring.
     */
    private var listener: InputConfirmListener? = null

    init {
        AppMethodBeat.i(11206)
        setContentView(binding.root)
        bindClickListeners()
        AppMethodBeat.o(11206)
    }

    /**
     * The redirect is tried as a static-style call, with a null receiver, isStatic true and the
     * dialog as its only argument. A supported result supplies the binding instead of inflating
     * the layout.
     */
    private fun inflateBinding(): DialogDebugComfirmBinding {
        AppMethodBeat.i(11211)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(this),
            null,
            changeQuickRedirect,
            true,
            31137,
            arrayOf<Class<*>>(DebugConfirmDialog::class.java)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as DialogDebugComfirmBinding
            AppMethodBeat.o(11211)
            return result
        }
        val inflate = DialogDebugComfirmBinding.inflate(
            layoutInflater
        )
        AppMethodBeat.o(11211)
        return inflate
    }

    /**
     * init calls this once. Calling it again would replace each click listener with a new,
     * identical one rather than add a second.
     */
    fun bindClickListeners() {
        AppMethodBeat.i(11208)
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 31134,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11208)
            return
        }

        // 处理取消按钮
        binding.btnCancel.setOnClickListener { v: View? ->
            AppMethodBeat.i(11203)
            // When a redirect handles the click, the body below is skipped and only the click is
            // collected here. This code then does not dismiss.
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 31144, arrayOf<Class<*>>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(11203)
                return@setOnClickListener
            }
            // Cancel never notifies the listener; it only closes the dialog.
            dismiss()
            ctrip.foundation.collect.UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(11203)
        }

        // 处理确认按钮
        binding.btnConfirm.setOnClickListener { v: View? ->
            AppMethodBeat.i(11204)
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 31145, arrayOf<Class<*>>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(11204)
                return@setOnClickListener
            }
            if (listener != null) {
                // The listener gets the displayed value. It runs before dismiss, and a null
                // listener makes confirm just close the dialog.
                listener!!.onConfirm(binding.txtValue.text.toString())
            }
            dismiss()
            ctrip.foundation.collect.UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(11204)
        }
        // Tapping the value copies exactly the displayed text to the clipboard and shows a toast,
        // leaving the dialog open.
        binding.txtValue.setOnClickListener { v: View? ->
            AppMethodBeat.i(11205)
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 31146, arrayOf<Class<*>>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(11205)
                return@setOnClickListener
            }
            CommonUtil2.copyToClipboard(context, binding.txtValue.text.toString())
            ToastUtil.show("复制成功")
            ctrip.foundation.collect.UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(11205)
        }
        AppMethodBeat.o(11208)
    }

    /**
     * The message text is set as given. Builder passes null here when setContent was never called.
     */
    fun setContent(content: String?) {
        AppMethodBeat.i(11209)
        if (PatchProxy.proxy(
                arrayOf<Any?>(content), this, changeQuickRedirect, false, 31135,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11209)
            return
        }
        binding.tvContent.text = (content)
        AppMethodBeat.o(11209)
    }

    /**
     * Unlike DebugInputDialog.setValue, null is not skipped here and goes straight into txtValue,
     * which is also the text the confirm handler hands to the listener.
     */
    fun setValue(value: String?) {
        AppMethodBeat.i(11210)
        if (PatchProxy.proxy(
                arrayOf<Any?>(value), this, changeQuickRedirect, false, 31136,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11210)
            return
        }
        binding.txtValue.text = value
        AppMethodBeat.o(11210)
    }

    /**
     * Holds content, value and listener until build. Each setter returns this for chaining, unless
     * a redirect returns its own result.
     */
    class Builder(private val context: Context) {

        private var content: String? = null
        private var value: String? = null
        private var listener: InputConfirmListener? = null

        init {
            AppMethodBeat.i(11197)
            AppMethodBeat.o(11197)
        }

        fun setContent(content: String): Builder {
            AppMethodBeat.i(11199)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(content), this, changeQuickRedirect, false, 31140,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11199)
                return result
            }
            this.content = content
            AppMethodBeat.o(11199)
            return this
        }

        fun setValue(content: String): Builder {
            AppMethodBeat.i(11200)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(content), this, changeQuickRedirect, false, 31141,
                arrayOf<Class<*>>(String::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11200)
                return result
            }
            this.value = content
            AppMethodBeat.o(11200)
            return this
        }

        fun setListener(inputConfirmListener: InputConfirmListener): Builder {
            AppMethodBeat.i(11201)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(inputConfirmListener), this, changeQuickRedirect, false, 31142,
                arrayOf<Class<*>>(InputConfirmListener::class.java)
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Builder
                AppMethodBeat.o(11201)
                return result
            }
            this.listener = inputConfirmListener
            AppMethodBeat.o(11201)
            return this
        }

        /**
         * Creates a new dialog on every call, so one Builder can produce several dialogs that
         * share the same listener. Unset fields reach the dialog as null.
         */
        fun build(): DebugConfirmDialog {
            AppMethodBeat.i(11202)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 31143,
                arrayOf<Class<*>>()
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as DebugConfirmDialog
                AppMethodBeat.o(11202)
                return result
            }
            val debugInputDialog = DebugConfirmDialog(this.context)
            debugInputDialog.setContent(this.content)
            debugInputDialog.setValue(this.value)
            debugInputDialog.listener = this.listener
            AppMethodBeat.o(11202)
            return debugInputDialog
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Has a single callback; unlike DebugInputDialog's listener, there is no cancel notification.
     */
    interface InputConfirmListener {
        fun onConfirm(value: String)
    }

    /**
     * Static redirect slot read by the PatchProxy calls made on the dialog itself; Builder has its
     * own.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
