/*
 * Adapter that shows ConsoleBaseInfoFragment.AppInfoItem entries in a list, using one row layout
 * for all items. An item of type 0 becomes a gray section title with the name and value area
 * hidden. An item of type 1 becomes a white name and value row with the title hidden. getView
 * reuses convertView when the list offers one, so each branch must reset every view that the other
 * branch sets.
 */
package app.console

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.devtools.console.fragment.ConsoleBaseInfoFragment

class BaseInfoAdapter:
    BaseAdapter {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Used to read the gray color in getView. Only the constructor sets it, so the later !! holds.
     */
    private var context: Context? = null
    private var inflater: LayoutInflater
    private var items: List<ConsoleBaseInfoFragment.AppInfoItem>

    constructor(context: Context, items: List<ConsoleBaseInfoFragment.AppInfoItem>) : super() {
        this.context = context
        this.items = items
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35438, arrayOf())
        if (result.isSupported) {
            return result.result as Int
        }
        return items.size
    }

    /**
     * getView also goes through this method, so a patch replacing it changes which item each row
     * draws.
     */
    override fun getItem(position: Int): Any {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 35439, arrayOf(Integer.TYPE))
        if (result.isSupported) {
            return result.result
        }
        return items[position]
    }

    /**
     * Ids are positions, so they do not stay tied to an item when items changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val result = PatchProxy.proxy(arrayOf(position, convertView, parent), this, changeQuickRedirect, false, 35440, arrayOf(Integer.TYPE, View::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as View
        }
        var convertViewCopy = convertView
        if (convertViewCopy == null) {
            convertViewCopy = inflater.inflate(R.layout.console_baseinfo_list_item, parent, false)
        }
        val item = getItem(position) as ConsoleBaseInfoFragment.AppInfoItem

        val titleTv: TextView = convertViewCopy!!.findViewById(R.id.item_title)
        val infoLayout: LinearLayout = convertViewCopy.findViewById(R.id.item_info_layout)
        val nameTv: TextView = convertViewCopy.findViewById(R.id.item_name)
        val valueTv: TextView = convertViewCopy.findViewById(R.id.item_value)
        // Any other type matches neither branch, and the row keeps whatever a recycled view last
        // showed.
        if (item.type == 0) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = item.title
            infoLayout.visibility = View.GONE
            convertViewCopy.setBackgroundColor(context!!.resources.getColor(R.color.app_console_list_item_gray))
        } else if (item.type == 1) {
            titleTv.visibility = View.GONE
            // Clearing the title matters when the recycled row was last a type 0 title.
            titleTv.text = ""
            infoLayout.visibility = View.VISIBLE
            nameTv.text = item.name
            valueTv.text = item.value
            convertViewCopy.setBackgroundColor(Color.WHITE)
        }

        return convertViewCopy
    }
}
