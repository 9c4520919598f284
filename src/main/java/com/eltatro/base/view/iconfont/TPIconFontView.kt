/*
 * Adds font-glyph icons on the four sides of the text of an IconFontView, and lets each side have
 * its own tap handler. The setXxxIcon methods wrap one color in a ColorStateList and pass the
 * glyph code to setTextDrawable with index 0 for left, 1 top, 2 right and 3 bottom. The click
 * setters store lambdas in drawableClicks in that same order. onTouchEvent walks compoundDrawables
 * and asks isClickRange whether the touch lies over a drawable that has a listener; on UP it runs
 * that listener. Except getFamilyCode, each overriding and public method first lets the Robust
 * PatchProxy take over the call, and brackets its own work with Matrix AppMethodBeat trace calls.
 */
package com.eltatro.base.view.iconfont

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.R
import com.tencent.matrix.trace.core.AppMethodBeat

class TPIconFontView @JvmOverloads constructor(context: Context?, set: AttributeSet? = null, defStyleAttr: Int = 0) : IconFontView(context, set, defStyleAttr) {
    /**
     * Slots are indexed 0 left, 1 top, 2 right, 3 bottom, which is the array order of
     * TextView.getCompoundDrawables. A null slot means that side has no listener, and onTouchEvent
     * then passes touches on that side to the superclass.
     */
    private val drawableClicks: MutableList<(() -> Unit)?> = ArrayList() //4个drawable对应4个点击事件

    init {
        AppMethodBeat.i(7184);
        // The four slots are filled up front because the setters assign by index, which would
        // throw IndexOutOfBoundsException on an empty list. onTouchEvent also reads indices 0 to
        // 3.
        drawableClicks.add(null)
        drawableClicks.add(null)
        drawableClicks.add(null)
        drawableClicks.add(null)
        AppMethodBeat.o(7184);
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Fixed family code handed to the IconFontView base, the same for every instance.
     */
    override fun getFamilyCode(): String {
        return "tp_font_common"
    }

    override fun init(attrs: AttributeSet?) {
        AppMethodBeat.i(7185);
        if (PatchProxy.proxy(arrayOf<Any?>(attrs), this, changeQuickRedirect, false, 26396, arrayOf<Class<*>?>(AttributeSet::class.java)).isSupported) {
            AppMethodBeat.o(7185);
            return
        }
        super.init(attrs)
        // Reads index 0 of the IconFontView styleable as an int, defaulting to 0. It is passed as
        // the style argument of setTypeface, applied on top of the typeface already set after
        // super.init. The TypedArray is recycled once the value is read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontView)
        val typefaceIndex = typeArray.getInt(0, 0)
        setTypeface(typeface, typefaceIndex)
        typeArray.recycle()
        AppMethodBeat.o(7185);
    }

    /**
     * 设置左边icon的code码
     */
    fun setLeftIcon(text: String, color: Int, size: Float) {
        AppMethodBeat.i(7186);
        if (PatchProxy.proxy(arrayOf<Any?>(text, color, size), this, changeQuickRedirect, false, 26397, arrayOf<Class<*>?>(String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(7186);
            return
        }
        // ColorStateList.valueOf gives one color for every state, so the icon keeps its tint when
        // pressed or disabled. Index 0 places it on the left.
        val colorStateList = ColorStateList.valueOf(color)
        setTextDrawable(text, colorStateList, size, 0)
        AppMethodBeat.o(7186);
    }

    /**
     * 设置右边icon的code码
     */
    fun setRightIcon(text: String, color: Int, size: Float) {
        AppMethodBeat.i(7187);
        if (PatchProxy.proxy(arrayOf<Any?>(text, color, size), this, changeQuickRedirect, false, 26398, arrayOf<Class<*>?>(String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(7187);
            return
        }
        val colorStateList = ColorStateList.valueOf(color)
        // Index 2 is the right side, the same slot that setOnRightClickListener and isClickRange
        // use.
        setTextDrawable(text, colorStateList, size, 2)
        AppMethodBeat.o(7187);
    }

    /**
     * 设置顶部icon的code码
     */
    fun setTopIcon(text: String, color: Int, size: Float) {
        AppMethodBeat.i(7188);
        if (PatchProxy.proxy(arrayOf<Any?>(text, color, size), this, changeQuickRedirect, false, 26399, arrayOf<Class<*>?>(String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(7188);
            return
        }
        val colorStateList = ColorStateList.valueOf(color)
        // Index 1 places the glyph on top, following the left, top, right, bottom order used
        // throughout the class.
        setTextDrawable(text, colorStateList, size, 1)
        AppMethodBeat.o(7188);
    }

    /**
     * 设置底部部icon的code码
     */
    fun setBottomIcon(text: String, color: Int, size: Float) {
        AppMethodBeat.i(7189);
        if (PatchProxy.proxy(arrayOf<Any?>(text, color, size), this, changeQuickRedirect, false, 26400, arrayOf<Class<*>?>(String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(7189);
            return
        }
        val colorStateList = ColorStateList.valueOf(color)
        // Index 3 is the bottom side.
        setTextDrawable(text, colorStateList, size, 3)
        AppMethodBeat.o(7189);
    }

    /**
     * 设置左边Drawable点击事件
     */
    fun setOnLeftClickListener(onLeftClick: () -> Unit) {
        AppMethodBeat.i(7190);
        if (PatchProxy.proxy(arrayOf<Any?>(onLeftClick), this, changeQuickRedirect, false, 26401, arrayOf<Class<*>?>(Function0::class.java)).isSupported) {
            AppMethodBeat.o(7190);
            return
        }
        // Replaces any earlier listener in slot 0. It only fires when a left compound drawable is
        // also set, because onTouchEvent skips null drawables.
        drawableClicks[0] = onLeftClick
        AppMethodBeat.o(7190);
    }

    /**
     * 设置上方Drawable点击事件
     */
    fun setOnTopClickListener(onTopClick: () -> Unit) {
        AppMethodBeat.i(7191);
        if (PatchProxy.proxy(arrayOf<Any?>(onTopClick), this, changeQuickRedirect, false, 26402, arrayOf<Class<*>?>(Function0::class.java)).isSupported) {
            AppMethodBeat.o(7191);
            return
        }
        // Slot 1 is read by onTouchEvent when it reaches the top drawable.
        drawableClicks[1] = onTopClick
        AppMethodBeat.o(7191);
    }


    /**
     * 设置右边Drawable点击事件
     */
    fun setOnRightClickListener(onRightClick: () -> Unit) {
        AppMethodBeat.i(7192);
        if (PatchProxy.proxy(arrayOf<Any?>(onRightClick), this, changeQuickRedirect, false, 26403, arrayOf<Class<*>?>(Function0::class.java)).isSupported) {
            AppMethodBeat.o(7192);
            return
        }
        // Slot 2 is paired with the right drawable and its band measured back from the right edge.
        drawableClicks[2] = onRightClick
        AppMethodBeat.o(7192);
    }

    /**
     * 设置底部Drawable点击事件
     */
    fun setOnBottonClickListener(onBottomClick: () -> Unit) {
        AppMethodBeat.i(7193);
        if (PatchProxy.proxy(arrayOf<Any?>(onBottomClick), this, changeQuickRedirect, false, 26404, arrayOf<Class<*>?>(Function0::class.java)).isSupported) {
            AppMethodBeat.o(7193);
            return
        }
        // Slot 3 is checked last. A touch inside both the bottom band and an earlier side's band
        // triggers the earlier side's listener.
        drawableClicks[3] = onBottomClick
        AppMethodBeat.o(7193);
    }


    /**
     * Tests whether the touch lies in the band along the given side that is as wide as that side's
     * padding plus the drawable, in view-local coordinates. For example, paddingLeft 8 and a 24px
     * drawable give x <= 32. Any other index returns false.
     */
    private fun isClickRange(index: Int, event: MotionEvent?, drawable: Drawable): Boolean {
        AppMethodBeat.i(7194);
        // When a patch handles the call, its Boolean result is returned in place of the range
        // test.
        val patchProxy = PatchProxy.proxy(arrayOf<Any?>(index, event, drawable), this, changeQuickRedirect, false, 26405, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, MotionEvent::class.java, Drawable::class.java))
        if (patchProxy.isSupported){
            val booleanValue = patchProxy.result as Boolean
            AppMethodBeat.o(7194);
            return booleanValue;
        }else{
            val inRange = when (index) {
                0 -> {
                    event?.x!! <= this.paddingLeft + drawable.bounds.width()
                }
                1 -> {
                    event?.y!! <= this.paddingTop + drawable.bounds.height()
                }
                2 -> {
                    // Right and bottom bands are measured back from the far edge: with width 200,
                    // paddingRight 8 and a 24px drawable, x >= 168 is a hit. Only one axis is
                    // tested, so a touch anywhere along that edge's full length matches.
                    event?.x!! >= this.width - this.paddingRight - drawable.bounds.width()
                }
                3 -> {
                    event?.y!! >= this.height - this.paddingBottom - drawable.bounds.height()
                }
                else -> {
                    false
                }
            }
            AppMethodBeat.o(7194);
            return inRange
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        AppMethodBeat.i(7195);
        val patchProxy = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 26406, arrayOf<Class<*>?>(MotionEvent::class.java))
        if (patchProxy.isSupported){
            val booleanValue = patchProxy.result as Boolean
            AppMethodBeat.o(7195);
            return booleanValue;
        }else{
            // DOWN and UP each run the hit test on their own coordinates. MOVE, CANCEL and every
            // other action go straight to the superclass.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true on DOWN over a drawable with a listener claims the gesture,
                    // so the matching UP is delivered here. The superclass never sees that DOWN.
                    // Drawables are scanned left, top, right, bottom, and the first hit wins.
                    compoundDrawables.forEachIndexed { index, drawable ->
                        if (drawable != null && drawableClicks[index] != null &&
                                isClickRange(index, event, drawable)) {
                            // AppMethodBeat.o runs before each early return so the trace for this
                            // method stays balanced.
                            AppMethodBeat.o(7195);
                            return true
                        }
                    }
                    AppMethodBeat.o(7195);
                    return super.onTouchEvent(event)
                }

                MotionEvent.ACTION_UP -> {
                    // UP repeats the hit test rather than reusing the DOWN result, so the listener
                    // runs only if the finger is lifted inside the band. Lifting outside every
                    // band hands the event to the superclass.
                    compoundDrawables.forEachIndexed { index, drawable ->
                        if (drawable != null && drawableClicks[index] != null &&
                                isClickRange(index, event, drawable)) {
                            drawableClicks[index]?.invoke()
                            AppMethodBeat.o(7195);
                            return true
                        }
                    }
                    AppMethodBeat.o(7195);
                    return super.onTouchEvent(event)
                }
                else -> {
                    AppMethodBeat.o(7195);
                    return super.onTouchEvent(event)
                }
            }
        }

    }
}
