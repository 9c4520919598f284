/*
 * Inflates a layout with left and right text views into this RelativeLayout and offers chainable
 * setters for their text; build returns the same instance.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.eltatro.train.R

class TPStickyItemDecorationView:RelativeLayout {

    private lateinit var tvLeft :TextView
    private lateinit var tvRight:TextView
    private lateinit var view   :View

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs once whichever is
     * used.
     */
    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context:Context){
        // With this as root the layout is attached as a child and inflate returns this, so the
        // lookups search the inflated children.
        view = inflate(context, R.layout.layout_sticky_decoration_view,this)
        tvLeft  = view.findViewById(R.id.tv_left)
        tvRight = view.findViewById(R.id.tv_right)
    }

    fun setLeftMessage(message:String?):TPStickyItemDecorationView
            =apply{ tvLeft.text = message }

    fun setRightMessage(message:String?):TPStickyItemDecorationView
            =apply{ tvRight.text = message}

    fun build():TPStickyItemDecorationView = this@TPStickyItemDecorationView
}
