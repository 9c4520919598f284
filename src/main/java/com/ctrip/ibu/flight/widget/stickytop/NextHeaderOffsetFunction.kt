/*
 * Wraps View.offset with the host layout manager as a plain (View) -> Int function value.
 */
package com.ctrip.ibu.flight.widget.stickytop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

private class NextHeaderOffsetFunction(private val hostLayoutManager: LinearLayoutManager) :
    (View) -> Int {
    override fun invoke(view: View): Int {
        return view.offset(hostLayoutManager)
    }
}
