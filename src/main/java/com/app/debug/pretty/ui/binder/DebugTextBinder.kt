/*
 * Shows a plain String as a title row. onCreateViewHolder inflates the title layout, and
 * onBindViewHolder puts the string into its TextView with id group.
 */
package com.app.debug.pretty.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.matrix.trace.core.AppMethodBeat

class DebugTextBinder : AbsDebugItemBinder<String>() {

    override fun onBindViewHolder(holder: DebugHolder, text: String) {
        AppMethodBeat.i(17035)
        holder.target.findViewById<TextView>(R.id.group).text = text
        AppMethodBeat.o(17035)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        AppMethodBeat.i(17034)
        // Passing false lets the parent supply layout params, and the RecyclerView attaches the
        // view itself.
        val inflate = inflater.inflate(R.layout.layout_pretty_debug_title, parent, false)
        val debugHolder = DebugHolder(inflate)
        AppMethodBeat.o(17034)
        return debugHolder
    }
}
