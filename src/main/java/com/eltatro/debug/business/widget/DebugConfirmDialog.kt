/*
 * Shows a dialog with a content line and a value line, made through a Builder that stores text and
 * a listener and copies them onto a new dialog. The init block inflates the layout and wires the
 * click handlers during construction, so the setters can find their views afterwards. Confirm
 * passes the value view's current text to the listener and then dismisses. Cancel only dismisses,
 * and tapping the value copies it. Every click is also reported to UbtCollectUtils.
 */
package com.eltatro.debug.business.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.eltatro.base.util.util.PubFun
import com.eltatro.base.view.dialog.CommonDialog

import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.collect.UbtCollectUtils

class DebugConfirmDialog(context: Context) : CommonDialog(context) {
    /**
     * The click handler reads this field only when clicked, so a listener assigned after
     * construction, as build does, still takes effect.
     */
    private var mInputConfirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun confirm(value: String)
    }

    /**
     * Unset fields stay null and build passes them through, leaving the text views empty and the
     * confirm callback skipped.
     */
    class Builder(private var context: Context) {

        private var value: String? = null
        private var mContent: String? = null
        private var mInputConfirmListener: OnConfirmListener? = null

        fun getContext(): Context {
            return context
        }

        fun setContext(context: Context) {
            this.context = context
        }

        fun setContent(content: String): Builder {
            mContent = content
            return this
        }

        fun setValue(content: String): Builder {
            value = content
            return this
        }

        fun setConfirmListener(inputConfirmListener: OnConfirmListener): Builder {
            mInputConfirmListener = inputConfirmListener
            return this
        }

        /**
         * Each call makes a new dialog whose layout is already inflated by its constructor, so
         * setContent and setValue can write to its views here.
         */
        fun build(): DebugConfirmDialog {
            val dialog = DebugConfirmDialog(context)
            dialog.setContent(mContent)
            dialog.setValue(value)
            dialog.mInputConfirmListener = mInputConfirmListener
            return dialog
        }
    }

    fun initView() {
        findViewById<TextView>(R.id.calcelBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                UbtCollectUtils.collectClick(v)
            }
        })
        findViewById<TextView>(R.id.confirmBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Without a listener, confirm only dismisses, just like cancel.
                if (mInputConfirmListener != null) {
                    // Sends the text the view shows at click time, which is what setValue last put
                    // there, not a stored copy.
                    mInputConfirmListener!!.confirm(findViewById<TextView>(R.id.value).text.toString())
                }
                // Dismissing after the callback lets the listener run while the dialog is still
                // showing.
                dismiss()
                UbtCollectUtils.collectClick(v)
            }
        })
        // Tapping the value copies it to the clipboard
        findViewById<TextView>(R.id.value).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PubFun.copyTextToClipboard(context, findViewById<TextView>(R.id.value).text.toString())
                ToastUtil.show("复制成功")
                UbtCollectUtils.collectClick(v)
            }
        })
    }

    /**
     * Used by build after the layout is inflated, so the view lookup has a layout to search.
     */
    fun setContent(content: String?) {
        (findViewById<View>(R.id.content) as TextView).text = content
    }

    fun setValue(value: String?) {
        (findViewById<View>(R.id.value) as TextView).text = value
    }

    /**
     * Runs after mInputConfirmListener is set to null, since property initializers and init blocks
     * run in textual order.
     */
    init {
        setContentView(R.layout.dialog_doraemon_confirm)
        initView()
    }
}
