/*
 * A RecyclerView with item animations, scrollbars and overscroll effects turned off, which also
 * holds a coroutine scope.
 */
package com.ctrip.ibu.flight.widget.stickytop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class StickyTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Any assignment cancels the previous scope, including reassigning the same scope. The scope
     * currently held is not cancelled here.
     */
    var scopeRef: CoroutineScope? by Delegates.observable<CoroutineScope?>(null) { _, oldValue, _ ->
        oldValue?.let {
            it.cancel()
        }
    }

    init {
        itemAnimator = null
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}
