/*
 * Shows a ChunkGroup as a titled list nested inside the outer list. onCreateViewHolder inflates
 * the container layout. onBindViewHolder writes the group id into the title and fills the inner
 * RecyclerView with the group's chunks through a MultiTypeAdapter. Every group bound here uses the
 * view pool and type pool given to the constructor.
 */
package com.app.debug.pretty.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.debug.spi.model.ChunkGroup
import com.tencent.matrix.trace.core.AppMethodBeat

import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.MultiTypePool

class DebugInfoContainerBinder(val viewPool: RecyclerView.RecycledViewPool,
                               val typePool: MultiTypePool) : AbsDebugItemBinder<ChunkGroup>() {

    override fun onBindViewHolder(holder: DebugHolder, group: ChunkGroup) {
        AppMethodBeat.i(17026)
        val view = holder.target
        view.findViewById<TextView>(R.id.group).text = group.groupId
        val list = view.findViewById<RecyclerView>(R.id.recycler)
        // With one shared pool, item views that scroll out of one group's list can be reused by
        // another group's list.
        list.setRecycledViewPool (viewPool)
        // A new layout manager and adapter are set on each bind. This replaces whatever a recycled
        // holder kept from its previous group.
        list.layoutManager = LinearLayoutManager(list.context)
        // When chunkReal is null the adapter gets an empty list, so the inner list shows no items.
        list.adapter = MultiTypeAdapter(group.chunkReal?.toList() ?: listOf<Any>(), typePool)
        AppMethodBeat.o(17026)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        AppMethodBeat.i(17025)
        val inflate = inflater.inflate(R.layout.layout_pretty_debug_container, parent, false)
        val holder = DebugHolder(inflate)
        AppMethodBeat.o(17025)
        return holder
    }
}
