/*
 * A dismissible home-screen banner: its close button hides it and stores when that happened, and
 * tapping its body goes to the shared RootViewClickListener. The companion's getViewTime and
 * saveViewTime read and write the same string in CTKVStorage, under domain "sp_business_timeout"
 * and key "home_offline_view_time". Because the value lives in storage, it outlasts this view and
 * can be read back without an instance.
 */
package com.eltatro.common.business.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.databinding.LayoutHomeBottomDisconnectGameBinding
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage

class HomeDisconnectGameView : FrameLayout {
    companion object {
        /**
         * Shared by the companion functions, the close listener and dismiss. Each of them returns
         * early without running its own body when PatchProxy.proxy reports the call as supported.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns null until saveViewTime has stored a value, because null is the default passed
         * to getString.
         */
        fun getViewTime(): String? {
            // AppMethodBeat.i and AppMethodBeat.o bracket each method with the same id, and every
            // return path calls o first, so any new early return must do the same.
            AppMethodBeat.i(9264)
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28821, arrayOf<Class<*>>())
            if (result.isSupported) {
                val patched = result.result as String?
                AppMethodBeat.o(9264)
                return patched
            }
            val string = CTKVStorage.getInstance()
                .getString("sp_business_timeout", "home_offline_view_time", null)
            AppMethodBeat.o(9264)
            return string
        }

        fun saveViewTime() {
            AppMethodBeat.i(9265)
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28822, arrayOf<Class<*>>()).isSupported) {
                AppMethodBeat.o(9265)
                return
            }
            // Each call overwrites the stored string, so only the most recent close time is kept.
            val time = TPTimeFormatter.of().format()
            CTKVStorage.getInstance()
                .setString("sp_business_timeout", "home_offline_view_time", time)
            AppMethodBeat.o(9265)
        }
    }

    var binding: LayoutHomeBottomDisconnectGameBinding
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(9266)
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child; binding
        // must be assigned before the listeners below use it.
        binding = LayoutHomeBottomDisconnectGameBinding.inflate(LayoutInflater.from(getContext()), this, true)
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(9262)
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 28819, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(9262)
                    return
                }
                // The order is to hide, then store the time, then report the click; collectClick
                // also runs on the early-return path, so the click is reported either way.
                this@HomeDisconnectGameView.dismiss()
                // 记录点击时间
                saveViewTime()
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(9262)
            }
        })
        // All banners share one singleton listener, which keeps no reference to this view.
        binding.rootView.setOnClickListener(RootViewClickListener)
        AppMethodBeat.o(9266)
    }

    private fun dismiss() {
        AppMethodBeat.i(9268)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28817, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(9268)
            return
        }
        // GONE removes the banner from layout without detaching it, so setting visibility back to
        // VISIBLE shows it again with the same binding.
        visibility = View.GONE
        AppMethodBeat.o(9268)
    }
}
