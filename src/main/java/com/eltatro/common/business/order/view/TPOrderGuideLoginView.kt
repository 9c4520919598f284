/*
 * A login-guide layout, inflated from a resource, that reports clicks on its content area. Callers
 * chain setOnContentClickListener and build(), and build() attaches the click handler. Each click
 * goes to the listener, if one is set, and is then recorded through UbtCollectUtils.
 */
package com.eltatro.common.business.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.eltatro.common.R

import ctrip.foundation.collect.UbtCollectUtils

class TPOrderGuideLoginView : RelativeLayout {
    private lateinit var view: View
    private var onContentClickListener: OnContentClickListener? = null

    private lateinit var contentLayout: RelativeLayout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Because this view is passed as the root, the layout is attached here, and the lookup for
        // layout_content searches it.
        view = inflate(context, R.layout.layout_order_guide_login_view, this)
        contentLayout = view.findViewById<View>(R.id.layout_content) as RelativeLayout
    }

    private fun setData() {
        // The listener field is read at click time, so a listener set after build() still gets
        // clicks. Before build() runs, clicks do nothing.
        contentLayout.setOnClickListener { view ->
            if (onContentClickListener != null) {
                onContentClickListener!!.onContentClick()
            }
            UbtCollectUtils.collectClick(view)
        }
    }

    fun build(): TPOrderGuideLoginView {
        setData()
        return this
    }

    fun setOnContentClickListener(onContentClickListener: OnContentClickListener?): TPOrderGuideLoginView {
        this.onContentClickListener = onContentClickListener
        return this
    }

    interface OnContentClickListener {
        fun onContentClick()
    }

}
