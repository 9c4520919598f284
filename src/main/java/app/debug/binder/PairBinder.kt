/*
 * Shows a Pair as a label and value row, with both parts converted by toString. Tapping the row
 * copies the same two strings through Utils.copyToClipboard.
 */
package app.debug.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder.DebugHolder
import com.app.debug.pretty.utils.Utils
import com.eltatro.train.R

class PairBinder : AbsDebugItemBinder<Pair<*, *>>() {
    override fun onBindViewHolder(
        holder: DebugHolder,
        item: Pair<*, *>
    ) {
        // On a nullable value, toString turns a null first or second into the text "null" instead
        // of throwing.
        holder.target.findViewById<TextView>(R.id.tv_info_label).text = item.first.toString()
        holder.target.findViewById<TextView>(R.id.tv_info_value).text = item.second.toString()
        // A new listener is set on every bind, so a recycled row copies the pair it is showing now
        // and not an earlier one.
        holder.target.setOnClickListener(PairClickListener(item));
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DebugHolder {
        val itemView =
            inflater.inflate(R.layout.view_zt_pretty_debug_app_info, parent, false)

        return DebugHolder(itemView)
    }

    protected class PairClickListener(pair: Pair<*, *>) :
        View.OnClickListener {
        private val pair: Pair<*, *>

        init {
            this.pair = pair
        }

        /**
         * Passes first and then second, the same strings the row displays.
         */
        override fun onClick(v: View) {
            Utils.copyToClipboard(pair.first.toString(), pair.second.toString())
        }
    }
}
