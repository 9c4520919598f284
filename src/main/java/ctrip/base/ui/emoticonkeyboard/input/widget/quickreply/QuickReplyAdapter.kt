/*
 * Shows a list of quick-reply strings in a RecyclerView, one TextView per row, with emoticon codes
 * rendered by CTEmoticon.convertToSpannableString. setData replaces the adapter's list and
 * triggers a full rebind; onCreateViewHolder inflates the row and onBindViewHolder fills it and
 * wires its click. Clicks and attach-to-window events report the row's current adapter position to
 * the optional trace manager, and clicks also pass that position and its string to the optional
 * listener. Every overridden method and setData first calls PatchProxy.proxy and returns early
 * when that result reports isSupported.
 */
package ctrip.base.ui.emoticonkeyboard.input.widget.quickreply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.base.ui.emoticonkeyboard.EmoticonKeyboardTraceManager
import ctrip.base.ui.emoticonkeyboard.emoticon.CTEmoticon

class QuickReplyAdapter : RecyclerView.Adapter<QuickReplyAdapter.ViewHolder>() {
    /**
     * The adapter owns this list, and setData copies entries into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private val data = mutableListOf<String>()
    var onItemClickListener: OnItemClickListener? = null
    var mTraceManager: EmoticonKeyboardTraceManager? = null

    override fun getItemCount(): Int {
        // When the proxy result is supported, its value replaces the item count and data is not
        // read.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30357, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 30356, arrayOf(ViewHolder::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        holder.tvContent.text = CTEmoticon.convertToSpannableString(holder.tvContent, data[position])
        // The position is read again at click time instead of using the bound one, because the row
        // may have moved or been rebound since binding.
        holder.tvContent.setOnClickListener {
            // With no listener set, a click does nothing, and the click trace is skipped too.
            onItemClickListener?.apply {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                mTraceManager?.traceInputPannelSingleQuickReplyClick(pos)
                onItemClick(it, pos, data[pos])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 30355, arrayOf(ViewGroup::class.java, Integer.TYPE), ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as ViewHolder
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.base_emoticon_quick_reply_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * The inflated layout's root must be a TextView, or this cast throws when a holder is
         * created.
         */
        val tvContent: TextView = itemView as TextView
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, content: String)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any>(holder), this, changeQuickRedirect, false, 30359, arrayOf(ViewHolder::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onViewAttachedToWindow(holder)
        // A row can be attached again while scrolling, so the same position may be traced as shown
        // more than once.
        val pos = holder.adapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        mTraceManager?.traceInputPannelSingleQuickReplyShow(pos)
    }

    fun setData(emoticonList: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any>(emoticonList), this, changeQuickRedirect, false, 30358, arrayOf(MutableList::class.java), Void.TYPE).isSupported) {
            return
        }
        data.clear()
        data.addAll(emoticonList)
        // Every row is rebound, with no per-item change events.
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
