/*
 * Renders one hybrid package entry as a debug row: the layout is inflated into this view at
 * construction, and both setData forms return the view so it can be added straight to a parent.
 */
package com.eltatro.debug.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.eltatro.debug.databinding.ViewDebugSectionBinding
import java.util.HashMap

class DebugSectionItemView : ConstraintLayout {
    private val binding: ViewDebugSectionBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewDebugSectionBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A null map leaves the view as it is; a missing key shows the text null, since both toString
     * and %s print null that way.
     */
    fun setData(value: HashMap<String, Any>?, index: Int, keyIndex: Int): View {
        if (value == null) return this
        binding.txtSection.isVisible = false
        binding.txtTitle.text = value["productCode"].toString()
        binding.txtSubTitle.text = String.format("运行pkgId = %s, 基准pckId = %s", value["newestHybridPackageInfoID"], value["hybridPackageInfoID"])
        return this
    }

    /**
     * Runs the block with this view as receiver, so callers can set any bound field before the
     * view is returned.
     */
    fun setData(call: DebugSectionItemView.() -> Unit): View {
        call.invoke(this)
        return this
    }
}
