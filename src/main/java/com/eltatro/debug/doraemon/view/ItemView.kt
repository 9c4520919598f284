/*
 * Builds a horizontal settings-style row in code. A title TextView is added at construction, and
 * fluent setters that return the row for chaining can append a value TextView and a trailing arrow
 * icon. Children appear in the order they are added, so the title comes first and the text and
 * arrow follow in call order. Each builder that creates a child first removes its earlier
 * instance, so calling it again replaces the child instead of adding a second one, but the new
 * child moves to the end of the row. The color and title setters only change children that already
 * exist.
 */
package com.eltatro.debug.doraemon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * The one- and two-argument constructors forward here with a null AttributeSet and a default style
 * of 0.
 */
class ItemView(context: Context?, attr: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attr, defStyleAttr) {

    var titleView: TextView? = null

    /**
     * This is null until setText is first called.
     */
    var textView: TextView? = null

    /**
     * This is null until showRightArrow is called.
     */
    var rightArrow: TPIconFontView? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * Runs on every constructor path, so every ItemView starts with its layout params and padding
     * set and a title child present.
     */
    init {
        AppMethodBeat.i(11687)
        initLayout()
        addTitle()
        AppMethodBeat.o(11687)
    }

    fun addOnClickListener(l: OnClickListener): ItemView {
        AppMethodBeat.i(11695)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(l),
            this,
            changeQuickRedirect,
            false,
            31668,
            arrayOf<Class<*>>(OnClickListener::class.java)
        )
        // If the patch handles the call, its result is cast to ItemView and returned in place of
        // this. Every fluent setter below uses the same pattern.
        if (result.isSupported) {
            val patched = result.result as ItemView
            AppMethodBeat.o(11695)
            return patched
        }
        this.setOnClickListener(l)
        AppMethodBeat.o(11695)
        return this
    }

    fun addTitle() {
        AppMethodBeat.i(11689)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31662, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11689)
            return
        }
        // Any earlier title is removed first, so a repeat call leaves one title with empty text at
        // the end of the row.
        if (titleView != null) {
            val has = children.any {
                it == titleView
            }
            if (has) this.removeView(titleView)
        }
        titleView = TextView(context)
        titleView!!.setTextColor(context.getColor(R.color.black))
        titleView!!.textSize = 14F
        titleView!!.maxLines = 1
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The title and the value text both use MATCH_PARENT width with weight 1, so LinearLayout
        // divides the row's width between them.
        params.weight = 1F
        titleView!!.layoutParams = params
        addView(titleView)
        AppMethodBeat.o(11689)
    }

    fun initLayout() {
        AppMethodBeat.i(11688)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31661, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11688)
            return
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // setMargins and setPadding take raw pixels, not dp, so this spacing looks smaller on
        // denser screens.
        params.setMargins(20, 10, 20, 10)

        layoutParams = params

        orientation = HORIZONTAL

        setPadding(30, 20, 30, 20)
        AppMethodBeat.o(11688)
    }

    public fun setSwitch(isOpen: Boolean) {
        AppMethodBeat.i(11696)
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isOpen) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                31669,
                arrayOf<Class<*>>(Boolean::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(11696)
            return
        }
        val switchView = SwitchCompat(context)
        AppMethodBeat.o(11696)
    }

    fun setText(text: String?): ItemView {
        AppMethodBeat.i(11692)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(text),
            this,
            changeQuickRedirect,
            false,
            31665,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as ItemView
            AppMethodBeat.o(11692)
            return patched
        }
        // The old value view is removed only while it is still a child, and then a new one is
        // appended. Repeat calls therefore keep one value view, but it is placed after any arrow
        // already shown.
        if (textView != null) {
            children.firstOrNull { it == textView }?.let {
                removeView(textView)
            }
        }
        textView = TextView(context)

        textView!!.setTextColor(context.getColor(R.color.black))

        textView!!.textSize = 14F

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1F
        textView!!.layoutParams = layoutParams

        // A null argument shows as empty text.
        textView!!.text = text ?: ""

        textView!!.maxLines = 1

        addView(textView)
        AppMethodBeat.o(11692)
        return this
    }

    fun setTextColor(color: Int): ItemView {
        AppMethodBeat.i(11693)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(color),
            this,
            changeQuickRedirect,
            false,
            31666,
            arrayOf<Class<*>>(Int::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as ItemView
            AppMethodBeat.o(11693)
            return patched
        }
        // Has no effect until setText has been called, because textView is still null.
        textView?.setTextColor(color)
        AppMethodBeat.o(11693)
        return this
    }

    fun setTitle(title: String?): ItemView {
        AppMethodBeat.i(11690)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(title),
            this,
            changeQuickRedirect,
            false,
            31663,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as ItemView
            AppMethodBeat.o(11690)
            return patched
        }
        // A null title is shown as empty text.
        titleView?.text = title ?: ""
        AppMethodBeat.o(11690)
        return this
    }

    fun setTitleColor(color: Int): ItemView {
        AppMethodBeat.i(11691)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(color),
            this,
            changeQuickRedirect,
            false,
            31664,
            arrayOf<Class<*>>(Int::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as ItemView
            AppMethodBeat.o(11691)
            return patched
        }
        titleView?.setTextColor(color)
        AppMethodBeat.o(11691)
        return this
    }

    fun showRightArrow(): ItemView {
        AppMethodBeat.i(11694)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            31667,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            val patched = result.result as ItemView
            AppMethodBeat.o(11694)
            return patched
        }
        // Removes the previous arrow first, so at most one arrow is shown, always as the last
        // child when this call returns.
        if (rightArrow != null) {
            val has = children.any {
                it == rightArrow
            }
            if (has) this.removeView(rightArrow)
        }
        rightArrow = TPIconFontView(context)
        rightArrow!!.setCode(context.getString(R.string.icon_arrow_right))
        rightArrow!!.setTextColor(context.getColor(R.color.black))
        // Added without explicit layout params, so it takes LinearLayout's default WRAP_CONTENT
        // size and no weight.
        addView(rightArrow)
        AppMethodBeat.o(11694)
        return this
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
