/*
 * A two-tab toggle with a left and a right TextView, where selectType holds the selection (0 left,
 * 1 right). Callers chain setType for the starting tab and setOnSelectedListener, then call
 * build(). build applies the backgrounds for selectType and attaches both click handlers. A tap on
 * the other tab switches backgrounds, updates selectType and calls the listener with the new
 * value. A tap on the tab already selected only records the click. Each public and private method
 * except setType goes through the same PatchProxy early-return check, closing its AppMethodBeat
 * pair first.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class TPFavouriteTabView : RelativeLayout {
    private lateinit var view: View
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView

    /**
     * Read at tap time with a safe call, so taps before a listener is set change the tabs without
     * notifying anyone, and the listener may also be set after build.
     */
    private var onTabClickListener: OnTabClickListener? = null

    // 0为left 1为right
    private var selectType: Int = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * All constructors chain to the three-argument one, which alone calls init.
     */
    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(78477)
        AppMethodBeat.o(78477)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(78478)
        AppMethodBeat.o(78478)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        AppMethodBeat.i(78479)
        init(context)
        AppMethodBeat.o(78479)
    }

    private fun init(context: Context) {
        AppMethodBeat.i(78480)
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16844,
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(78480)
            return
        }
        // With this as root, inflate attaches the layout and returns this view; both TextViews
        // must exist in that layout or findViewById yields null into non-null fields.
        view = inflate(context, R.layout.tp_favourite_tab_view, this)
        tvLeft = view.findViewById(R.id.tv_left)
        tvRight = view.findViewById(R.id.tv_right)
        AppMethodBeat.o(78480)
    }

    private fun setData() {
        AppMethodBeat.i(78484)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16848,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78484)
            return
        }
        // Backgrounds are set from selectType before any handler exists, so the first tap compares
        // against what is on screen.
        setSelectTab()
        tvLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(78475)
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 16851,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(78475)
                    return
                }
                // Example: selectType 1, tap left → selectType becomes 0, left shows the selected
                // background, onLeftClick(0) fires; tapping left again skips this block and fires
                // nothing.
                if (selectType != 0) {
                    selectType = 0
                    tvLeft.setBackgroundResource(R.drawable.tp_favourite_tab_left_bg)
                    tvRight.setBackgroundResource(R.drawable.tp_favourite_tab_right_none_bg)
                    onTabClickListener?.onLeftClick(selectType)
                }
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(78475)
            }
        })

        tvRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(78476)
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 16852,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(78476)
                    return
                }
                // Mirror of the left handler: only a change from another value to 1 swaps
                // backgrounds and calls onRightClick(1).
                if (selectType != 1) {
                    selectType = 1
                    tvLeft.setBackgroundResource(R.drawable.tp_favourite_tab_left_none_bg)
                    tvRight.setBackgroundResource(R.drawable.tp_favourite_tab_right_bg)
                    onTabClickListener?.onRightClick(selectType)
                }
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(78476)
            }
        })
        AppMethodBeat.o(78484)
    }

    private fun setSelectTab() {
        AppMethodBeat.i(78483)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16847,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78483)
            return
        }
        // A selectType other than 0 or 1 matches no branch, so the layout's own backgrounds stay;
        // then a tap on either tab counts as a change.
        when (selectType) {
            0 -> {
                tvLeft.setBackgroundResource(R.drawable.tp_favourite_tab_left_bg)
                tvRight.setBackgroundResource(R.drawable.tp_favourite_tab_right_none_bg)
            }
            1 -> {
                tvLeft.setBackgroundResource(R.drawable.tp_favourite_tab_left_none_bg)
                tvRight.setBackgroundResource(R.drawable.tp_favourite_tab_right_bg)
            }
        }
        AppMethodBeat.o(78483)
    }

    /**
     * Each call reapplies the backgrounds and replaces both click listeners, so calling it again
     * after setType redraws the selection.
     */
    fun build(): TPFavouriteTabView {
        AppMethodBeat.i(78482)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
            16846, arrayOf<Class<*>>(), TPFavouriteTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteTabView
            AppMethodBeat.o(78482)
            return patched
        }
        setData()
        AppMethodBeat.o(78482)
        return this
    }

    fun setOnSelectedListener(onTabClickListener: OnTabClickListener): TPFavouriteTabView {
        AppMethodBeat.i(78481)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(onTabClickListener), this,
            changeQuickRedirect, false, 16845, arrayOf<Class<*>>(OnTabClickListener::class.java),
            TPFavouriteTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteTabView
            AppMethodBeat.o(78481)
            return patched
        }
        this.onTabClickListener = onTabClickListener
        AppMethodBeat.o(78481)
        return this
    }

    /**
     * Stores the value without redrawing or notifying the listener; it reaches the screen only
     * through the next build.
     */
    fun setType(type: Int): TPFavouriteTabView {
        this.selectType = type
        return this
    }

    /**
     * Each callback receives the new selectType, so onLeftClick always gets 0 and onRightClick
     * always gets 1.
     */
    interface OnTabClickListener {
        fun onLeftClick(selectType: Int)

        fun onRightClick(selectType: Int)
    }
}
