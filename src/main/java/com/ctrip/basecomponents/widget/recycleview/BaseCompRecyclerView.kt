/*
 * RecyclerView subclass with no added behaviour; its three constructors cover creation in code and
 * XML inflation with or without a default style.
 */
package com.ctrip.basecomponents.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class BaseCompRecyclerView : RecyclerView{

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
