/*
 * Shows a titled dialog listing string choices as a vertical column of DebugSelectItemView rows,
 * 85% of the screen wide. Tapping a row reports its index and text to an ItemSelectListener and
 * closes the dialog. The constructor is private, so DebugListSelectDialogBuilder builds it by
 * setting the title, rows and listener after init has sized the window.
 */
package com.eltatro.debug.business.widget

import android.content.Context
import android.view.WindowManager
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.base.view.dialog.PalDialog
import com.eltatro.debug.databinding.DialogDebugListSelectBinding

/**
 * 列表选择对话框
 */
class DebugListSelectDialog private constructor(context: Context) : PalDialog(context) {

    private val binding by lazy {
        DialogDebugListSelectBinding.inflate(layoutInflater)
    }

    /**
     * While this is null, tapping a row only dismisses the dialog.
     */
    private var listener: ItemSelectListener? = null

    init {
        setContentView(binding.root)
        adjustWidth()
    }

    /**
     * 设置对话框宽度为屏幕宽度的85%
     */
    fun adjustWidth() {
        // For example, a 1080-pixel-wide screen gives a width of 1080 × 0.85 = 918.
        val screenWidth = ScreenUtils.getScreenWidth(context)
        window?.let { win ->
            val params = WindowManager.LayoutParams()
            // Copying the current attributes first means only the width changes and every other
            // window setting is kept.
            params.copyFrom(win.attributes)
            params.width = (screenWidth * 0.85).toInt()
            win.attributes = params
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setItems(items: List<String>?) {
        // Clearing first makes repeated calls replace the rows instead of appending; a null list
        // leaves the container empty.
        binding.llContentContainer.removeAllViews()
        items?.forEachIndexed { index, item ->
            val itemView = DebugSelectItemView(context).apply {
                setText(item)
                setOnClickListener {
                    // The index is the position in the given list, so rows with identical text are
                    // still told apart. The listener field is read at click time, so setting it
                    // after setItems in build works.
                    listener?.onItemSelected(index, item)
                    dismiss()
                }
            }
            binding.llContentContainer.addView(itemView)
        }
    }

    class DebugListSelectDialogBuilder(private var context: Context) {
        private var title: String? = null
        private var items: List<String>? = null
        private var listener: ItemSelectListener? = null

        fun setTitle(title: String): DebugListSelectDialogBuilder {
            this.title = title
            return this
        }

        fun setItems(items: List<String>): DebugListSelectDialogBuilder {
            this.items = items
            return this
        }

        fun setListener(listener: ItemSelectListener): DebugListSelectDialogBuilder {
            this.listener = listener
            return this
        }

        fun build(): DebugListSelectDialog {
            val dialog = DebugListSelectDialog(context)
            // A null title clears the title text.
            dialog.setTitle(title)
            dialog.setItems(items)
            dialog.listener = listener
            return dialog
        }
    }

    interface ItemSelectListener {
        fun onItemSelected(position: Int, item: String)
    }
}
