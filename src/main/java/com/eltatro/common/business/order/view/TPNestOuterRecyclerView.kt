package com.eltatro.common.business.order.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The outer list of the orders page; its first item holds the tab pager whose pages are the inner
 * lists (see TPOrderTabLinearLayout.getInnerRecyclerView).
 */
class TPNestOuterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
