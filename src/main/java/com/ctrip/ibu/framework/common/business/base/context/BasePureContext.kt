/*
 * A ContextWrapper that answers LAYOUT_INFLATER_SERVICE with its own inflater, cloned from the
 * base context's inflater but bound to this wrapper, so inflated views receive this context.
 */
package com.ctrip.ibu.framework.common.business.base.context

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

/**
 * base context
 */

open class BasePureContext(base: Context) : ContextWrapper(base) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(baseContext).cloneInContext(this)

    override fun getSystemService(name: String): Any? {
        return if (LAYOUT_INFLATER_SERVICE == name) {
            layoutInflater
        } else {
            super.getSystemService(name)
        }
    }

}
