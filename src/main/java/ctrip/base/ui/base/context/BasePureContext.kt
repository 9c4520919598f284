/*
 * Hands out a layout inflater bound to this wrapper and leaves every other system service to the
 * wrapped context.
 */
package ctrip.base.ui.base.context

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

/**
 * 只用来处理LayoutInflater问题
 */
open class BasePureContext(base: Context) : ContextWrapper(base) {

    private val layoutInflater: LayoutInflater

    init {
        // Cloned once, so views inflated through it receive this wrapper as their context.
        layoutInflater = LayoutInflater.from(baseContext).cloneInContext(this)
    }

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            return layoutInflater
        }
        return super.getSystemService(name)
    }
}
