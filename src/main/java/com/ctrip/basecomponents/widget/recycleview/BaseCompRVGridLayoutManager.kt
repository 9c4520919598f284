/*
 * GridLayoutManager subclass that adds no behaviour and passes each of its three constructors
 * unchanged to the matching GridLayoutManager constructor.
 */
package com.ctrip.basecomponents.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class BaseCompRVGridLayoutManager : GridLayoutManager {
    constructor(context: Context, spanCount: Int) : super(context, spanCount) {}
    /**
     * Needed when the layout manager is named in XML and built from layout attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    constructor(
        context: Context, spanCount: Int, orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout) {
    }
}
