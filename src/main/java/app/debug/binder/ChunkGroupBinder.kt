/*
 * Binds a ChunkGroup into a card with a title and a nested RecyclerView. The nested list uses the
 * caller's shared view pool and a MultiTypeAdapter built on the shared type pool, so its rows are
 * bound by the binders registered in that pool.
 */
package app.debug.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder.DebugHolder
import com.app.debug.spi.model.ChunkGroup
import com.eltatro.train.R
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.MultiTypePool

/**
 * Both pools come from the caller, so every group's inner list draws on the same recycled views
 * and registered item types.
 */
class ChunkGroupBinder(
    private val viewPool: RecyclerView.RecycledViewPool,
    private val typePool: MultiTypePool
) : AbsDebugItemBinder<ChunkGroup>() {
    override fun onBindViewHolder(
        holder: DebugHolder,
        item: ChunkGroup
    ) {
        holder.target.findViewById<TextView>(R.id.txtTitle).text = item.groupId
        holder.target.findViewById<RecyclerView>(R.id.innerRv).apply {
            // A shared pool lets inner rows be reused across groups instead of being inflated for
            // each group.
            setRecycledViewPool(viewPool)
            layoutManager = LinearLayoutManager(context)
            // A null chunkReal gives an empty list, so the inner list shows no rows instead of
            // failing.
            adapter = MultiTypeAdapter(item.chunkReal?.toList() ?: listOf(), typePool)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DebugHolder {
        val itemView: View =
            inflater.inflate(R.layout.view_pretty_deubg_infocontainer, parent, false)
        return DebugHolder(itemView)
    }
}
