/*
 * A TPI18nTextView subclass that adds four direction values: left 0, top 1, right 2 and bottom 3.
 * Each getter first asks ASMUtils.getInterface under the class key with its own index, from 1 to
 * 4. If that returns an object, the getter returns accessFunc's result cast to Int; otherwise it
 * returns the stored value.
 */
package com.eltatro.view

import android.content.Context
import android.util.AttributeSet
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.shark.view.TPI18nTextView

class TPI18nIconFontView : TPI18nTextView {
    /**
     * Unlike the other three, this one is a var with a private setter, so only this class can
     * change it.
     */
    var DIRECTION_LEFT = 0
        get() = if (ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",1)!=null)
            ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",1).accessFunc(1, arrayOf(),this) as Int
        else
            field
        private set
    val DIRECTION_TOP = 1
        get() = if (ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",2)!=null)
            ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",2).accessFunc(2, arrayOf(),this) as Int
        else
            field
    val DIRECTION_RIGHT = 2
        get() = if (ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",3)!=null)
            ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",3).accessFunc(3, arrayOf(),this) as Int
        else
            field
    val DIRECTION_BOTTOM = 3
        get() = if (ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",4)!=null)
            ASMUtils.getInterface("d3b724566c4e5c865a5c8f8ca24a20bf",4).accessFunc(4, arrayOf(),this) as Int
        else
            field


    /**
     * With only a context, attributes are passed as null. The two-argument form below adds 0 as
     * the default style attribute.
     */
    constructor(context: Context?): super(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs,0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
