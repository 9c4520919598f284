/*
 * Wraps a single text label in a FrameLayout. Class-body initializers run before the constructor
 * body, so the lazy binding is ready when addView attaches its root; inflating with attachToRoot
 * false leaves that attach to addView.
 */
package com.eltatro.debug.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.eltatro.debug.databinding.LayoutDebugSelectItemBinding

class DebugSelectItemView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    // 内部binding属性
    private val lazyBinding = lazy { LayoutDebugSelectItemBinding.inflate(LayoutInflater.from(context), this, false) }
    private val binding by lazyBinding

    fun setText(text: String) {
        binding.tvItem.text = text
    }
}
