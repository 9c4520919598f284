/*
 * Shows a modal debug dialog with a prompt, a text field and two buttons, and reports the entered
 * text to an InputDialogListener. The constructor is private, so DebugInputDialogBuilder is the
 * only way to create it. The builder stores optional settings and applies them through the
 * dialog's setters after init has inflated the layout and wired the buttons. Confirm keeps the
 * dialog open while the field is empty, and cancel passes on whatever the field holds.
 */
package com.eltatro.debug.business.widget

import android.content.Context
import android.text.TextUtils
import com.eltatro.base.view.dialog.PalDialog
import com.eltatro.debug.databinding.DialogDebugInputBinding
import ctrip.android.basecupui.toast.ToastUtil

class DebugInputDialog private constructor(context: Context) : PalDialog(context) {

    /**
     * Inflation happens on first access, which is the setContentView call in init, using the
     * dialog's own layoutInflater.
     */
    private val binding by lazy {
        DialogDebugInputBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only by the builder after construction; while it is null, both buttons still
     * dismiss the dialog but report nothing.
     */
    private var listener: InputDialogListener? = null

    init {
        setContentView(binding.root)
        setupViews()
    }

    fun setupViews() {
        // A non-cancelable Dialog ignores the back key and outside touches, so only the two
        // buttons close it.
        setCancelable(false)

        binding.btnCancel.setOnClickListener {
            binding.etInput.clearFocus()
            listener?.onCancel(binding.etInput.text?.toString())
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // isEmpty catches null or zero-length text only, so input made only of spaces is
            // accepted.
            if (TextUtils.isEmpty(binding.etInput.text)) {
                ToastUtil.show("请输入值")
                return@setOnClickListener
            }
            // The listener runs before dismiss, so it sees the dialog still showing.
            listener?.onConfirm(binding.etInput.text.toString())
            binding.etInput.clearFocus()
            dismiss()
        }

        // Posting defers focus and caret placement until the field is attached. For example, a
        // default value of "abc" puts the caret at 3.
        binding.etInput.post {
            binding.etInput.requestFocus()
            binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
        }
    }

    fun setContent(content: String?) {
        binding.tvContent.text = content
    }

    fun setConfirmText(text: String) {
        binding.btnConfirm.text = text
    }

    fun setCancelText(text: String) {
        binding.btnCancel.text = text
    }

    fun setInputText(text: String?) {
        // A null value leaves the layout's text untouched; build passes null when no default was
        // set.
        text?.let {
            binding.etInput.setText(it)
            binding.etInput.setSelection(it.length)
        }
    }

    fun setInputType(inputType: Int?) {
        // A null value keeps the input type declared in the layout.
        inputType?.let {
            binding.etInput.inputType = it
        }
    }

    class DebugInputDialogBuilder(private var context: Context) {
        private var content: String? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var defaultValue: String? = null
        private var inputType: Int? = null
        private var listener: InputDialogListener? = null

        fun setContent(content: String): DebugInputDialogBuilder {
            this.content = content
            return this
        }

        fun setConfirmText(text: String): DebugInputDialogBuilder {
            this.confirmText = text
            return this
        }

        fun setCancelText(text: String): DebugInputDialogBuilder {
            this.cancelText = text
            return this
        }

        fun setDefaultValue(defaultValue: String): DebugInputDialogBuilder {
            this.defaultValue = defaultValue
            return this
        }

        fun setListener(listener: InputDialogListener): DebugInputDialogBuilder {
            this.listener = listener
            return this
        }

        fun setInputType(inputType: Int): DebugInputDialogBuilder {
            this.inputType = inputType
            return this
        }

        fun build(): DebugInputDialog {
            val dialog = DebugInputDialog(context)
            dialog.setContent(content)
            // Button labels are changed only when given; otherwise the layout's labels stay.
            confirmText?.let { dialog.setConfirmText(it) }
            cancelText?.let { dialog.setCancelText(it) }
            dialog.setInputText(defaultValue)
            dialog.setInputType(inputType)
            // Assigning last is enough because the click handlers read the field at click time,
            // not when they are created.
            dialog.listener = listener
            return dialog
        }
    }

    interface InputDialogListener {
        fun onConfirm(text: String)
        fun onCancel(text: String?)
    }
}
