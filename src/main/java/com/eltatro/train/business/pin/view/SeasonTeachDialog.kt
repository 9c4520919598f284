/*
 * Shows a bottom-anchored dialog built from dialog_season_teach with three actions: close, see
 * season tickets and not interested. The constructor wires each button to dismiss the dialog. The
 * second and third buttons first invoke the caller's lambda, and the third also stores the current
 * time under "tp_favorite_season_click" in SimpleStorage before its lambda runs. Every click
 * handler reports the click through UbtCollectUtils.collectClick, even when a patch takes over the
 * handler. show stretches the window to full width after super.show, and setMatchWidth sets the
 * width from the default display instead.
 */
package com.eltatro.train.business.pin.view

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.base.storage.SimpleStorage
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

/**
 * @desc    分季套票引导
 */
class SeasonTeachDialog constructor(
    context: Context,
    onSeasonClick: () -> Unit,
    onNotInterestedClick: () -> Unit
) : Dialog(
    context, R.style.SeasonTeachDialog
) {
    /**
     * Runs during construction, so setContentView must come before the findViewById calls. Each
     * lookup assumes its id exists in that layout; a missing view makes setOnClickListener throw.
     */
    init {
        AppMethodBeat.i(78387);
        setContentView(R.layout.dialog_season_teach)
        findViewById<TPIconFontView>(R.id.tipiv_close).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(78384);
                // Inside the anonymous listener, this is the listener object, and
                // changeQuickRedirect resolves to the dialog's companion field.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16773,
                        arrayOf<Class<*>>(View::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    UbtCollectUtils.collectClick(
                        v
                    );
                    AppMethodBeat.o(78384);
                    return
                }
                // Close only dismisses; neither caller lambda runs and no timestamp is stored.
                dismiss()
                UbtCollectUtils.collectClick(
                    v
                );
                AppMethodBeat.o(78384);
            }
        })
        findViewById<TPI18nTextView>(R.id.tptv_see_season).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(78385);
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16774,
                        arrayOf<Class<*>>(View::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    UbtCollectUtils.collectClick(
                        v
                    );
                    AppMethodBeat.o(78385);
                    return
                }
                // The callback runs before dismiss, so the dialog is still showing while it
                // executes.
                onSeasonClick.invoke()
                dismiss()
                UbtCollectUtils.collectClick(
                    v
                );
                AppMethodBeat.o(78385);
            }
        })
        findViewById<TPI18nTextView>(R.id.tptv_not_interested).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(78386);
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16775,
                        arrayOf<Class<*>>(View::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    UbtCollectUtils.collectClick(
                        v
                    );
                    AppMethodBeat.o(78386);
                    return
                }
                //记录季节套票不感兴趣的时间
                SimpleStorage.put(
                    "tp_favorite_season_click",
                    System.currentTimeMillis()
                )
                // The order is: store the timestamp, run the callback, then dismiss. A patched
                // click skips all three but still records the click.
                onNotInterestedClick.invoke()
                dismiss()
                UbtCollectUtils.collectClick(
                    v
                );
                AppMethodBeat.o(78386);
            }
        })
        // Back press can dismiss the dialog without running either lambda, recording a click or
        // writing the timestamp.
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.hotel_common_gallery_dialog)
        AppMethodBeat.o(78387);
    }

    /**
     * Sets only the window width, to the default display's width. Unlike show, it leaves height
     * and gravity unchanged.
     */
    fun setMatchWidth() {
        AppMethodBeat.i(78389);
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16772, arrayOfNulls<Class<*>>(
                    0
                ), Void.TYPE
            ).isSupported
        ) {
            AppMethodBeat.o(78389);
            return
        }
        window?.let {
            val wm: WindowManager =
                it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d: Display = wm.defaultDisplay // 获取屏幕宽、高用
            val lp: WindowManager.LayoutParams = it.attributes
            lp.width = d.width //设置dialog宽度为屏幕的宽度
            it.attributes = lp
        }
        AppMethodBeat.o(78389);
    }

    override fun show() {
        AppMethodBeat.i(78388);
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16771, arrayOfNulls<Class<*>>(
                    0
                ), Void.TYPE
            ).isSupported
        ) {
            AppMethodBeat.o(78388);
            return
        }
        // The window is sized after super.show. The width is first set to
        // ScreenUtils.getScreenWidth, then replaced by MATCH_PARENT through setLayout, with height
        // set to WRAP_CONTENT.
        super.show()
        // window!! throws if the dialog has no window; by this point super.show has already run.
        val win: Window = window!!
        val lp = win.attributes
        lp.width = ScreenUtils.getScreenWidth(context)
        win.setGravity(Gravity.BOTTOM)
        win.attributes = lp
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        AppMethodBeat.o(78388);
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
