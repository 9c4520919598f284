/*
 * Shows a Pair as a key/value row and copies both parts to the clipboard when the row is tapped.
 * onCreateViewHolder inflates the row layout. onBindViewHolder writes the toString of each side
 * into its TextView and attaches the click handler.
 */
package com.app.debug.pretty.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.app.debug.pretty.utils.Utils
import com.tencent.matrix.trace.core.AppMethodBeat

class DebugPairBinder : AbsDebugItemBinder<Pair<*, *>>() {

    override fun onBindViewHolder(holder: DebugHolder, pair: Pair<*, *>) {
        AppMethodBeat.i(17031)
        val view = holder.target
        // Calling toString on a null side gives the text "null" and does not throw.
        view.findViewById<TextView>(R.id.tv_pair_key).text = pair.first.toString()
        view.findViewById<TextView>(R.id.tv_pair_value).text = pair.second.toString()
        // The listener is set again on each bind. A recycled row therefore copies the pair it
        // shows now, not an earlier one.
        view.setOnClickListener {
            AppMethodBeat.i(17029)
            Utils.copyToClipboard(pair.first.toString(), pair.second.toString())
            AppMethodBeat.o(17029)
        }
        AppMethodBeat.o(17031)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        AppMethodBeat.i(17030)
        val itemView = inflater.inflate(R.layout.layout_pretty_debug_app_info, parent, false)
        val debugHolder = DebugHolder(itemView)
        AppMethodBeat.o(17030)
        return debugHolder
    }
}
