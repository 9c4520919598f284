/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a continue button and a
 * cancel button, and reports which one the user tapped. onCreateView sets up the window and
 * inflates the layout, then finds the two buttons and wires their clicks. Each click dismisses the
 * dialog and then calls the DialogClickListener, if one was set through setOnClickListener. Each
 * method first asks PatchProxy whether a replacement is supported and, if so, returns that result
 * instead of running its own body. Each return path closes its AppMethodBeat.i with the matching
 * AppMethodBeat.o.
 */
package com.eltatro.common.business.account.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import androidx.fragment.app.DialogFragment

class TPOrderMarkUsedDialogFragment : DialogFragment() {
    private lateinit var mView: View
    private lateinit var tvContinue: TPI18nTextView
    private lateinit var tvCancel: TPI18nTextView
    /**
     * Null until setOnClickListener runs; a tap before then still dismisses the dialog but
     * notifies no one.
     */
    private var onClickListener: DialogClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        AppMethodBeat.i(7907)
        // When the proxy reports support, its result is cast to View and returned, and the window
        // setup, inflation and button wiring below are skipped.
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect,
            false, 28545, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (result.isSupported) {
            val patched = result.result as View
            AppMethodBeat.o(7907)
            return patched
        }
        // Runs before inflation and before DialogFragment puts the returned view into the dialog,
        // which matters because requestWindowFeature is only allowed before content is set. If
        // there is no dialog, or the dialog has no window, nothing is configured.
        setDialogConfig()
        mView = inflater.inflate(R.layout.dialog_order_mark_used, container, false)
        // Order matters: initView assigns the lateinit buttons that initListener reads, so
        // swapping the two calls would throw UninitializedPropertyAccessException.
        initView()
        initListener()
        initData()
        AppMethodBeat.o(7907)
        return mView
    }

    private fun setDialogConfig() {
        AppMethodBeat.i(7908)
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 28546, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(7908)
            return
        }
        dialog?.let {
            it.window?.let { window ->
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Clears the window's default inset so the full-width layout reaches the screen
                // edges.
                window.decorView.setPadding(0, 0, 0, 0)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                lp.windowAnimations = R.style.upOrDownAn
                window.attributes = lp
                // A ColorDrawable built with no colour is transparent, so only the inflated
                // layout's own background shows.
                window.setBackgroundDrawable(ColorDrawable())
            }
        }
        AppMethodBeat.o(7908)
    }

    private fun initView() {
        AppMethodBeat.i(7909)
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 28547, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(7909)
            return
        }
        tvContinue = mView.findViewById(R.id.tv_continue)
        tvCancel = mView.findViewById(R.id.tv_cancel)
        AppMethodBeat.o(7909)
    }

    private fun initListener() {
        AppMethodBeat.i(7910)
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 28548, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(7910)
            return
        }
        tvContinue.setOnClickListener(object : View.OnClickListener {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                AppMethodBeat.i(7904)
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 28550,
                        arrayOf<Class<*>>(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(7904)
                    return
                }
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing; UbtCollectUtils logs the click on both the normal path and the patched
                // path.
                dismiss()
                onClickListener?.onContinue()
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(7904)
            }
        })
        tvCancel.setOnClickListener(object : View.OnClickListener {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                AppMethodBeat.i(7905)
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 28551,
                        arrayOf<Class<*>>(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(7905)
                    return
                }
                dismiss()
                onClickListener?.onCancel()
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(7905)
            }
        })
        AppMethodBeat.o(7910)
    }

    private fun initData() {}

    /**
     * Keeps a single listener; a second call replaces the first.
     */
    fun setOnClickListener(onClickListener: DialogClickListener) {
        AppMethodBeat.i(7906)
        if (PatchProxy.proxy(arrayOf<Any>(onClickListener), this, changeQuickRedirect, false, 28544,
                arrayOf<Class<*>>(DialogClickListener::class.java)).isSupported) {
            AppMethodBeat.o(7906)
            return
        }
        this.onClickListener = onClickListener
        AppMethodBeat.o(7906)
    }

    interface DialogClickListener {
        /**
         * 继续
         */
        fun onContinue()

        /**
         * 取消
         */
        fun onCancel()
    }

    /**
     * Class-wide redirect slot handed to PatchProxy by the fragment's own methods; each anonymous
     * click listener has its own slot instead.
     */
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
