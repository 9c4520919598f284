/*
 * Wraps an existing view as a ViewBinding whose root keeps the view's type.
 */
package com.ctrip.ibu.flight.widget.xadapter

import android.view.View
import androidx.viewbinding.ViewBinding

class TypedViewBinding<V: View>(private val view: V) : ViewBinding {

    override fun getRoot(): V = view
}
