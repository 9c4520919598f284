/*
 * Backs a list view of plain strings with a case-insensitive substring filter. The filter computes
 * a subset from the unchanged dataSource, and publishResults stores it in filteredData, which
 * getCount, getItem and getView read, so positions refer to the filtered list.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.eltatro.train.R

class SimpleListAdapter(
        private val context: Context,
        private val dataSource: List<String>,
) : BaseAdapter(), Filterable {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var  filteredData: List<String> = dataSource

    override fun getCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return super.convertResultToString(resultValue)
            }

            /**
             * An empty or null constraint returns the whole list; "ab" keeps "xAbc" but not "a b".
             * Empty strings never match a non-empty constraint.
             */
            public override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterString = constraint?.toString() ?: ""
                val result = if (filterString.isEmpty()) {
                    dataSource
                } else {
                    dataSource.filter { !TextUtils.isEmpty(it) && it.contains(filterString, true) }
                }
                return FilterResults().apply {
                    values = result
                    count = result.size
                }
            }

            /**
             * Null results keep the previous list but still notify the view.
             */
            public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    filteredData = results.values as List<String>
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItem(position: Int): Any {
        return filteredData[position]
    }

    /**
     * Ids are filtered positions, so they shift when the filter changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Recycles convertView, resetting background and title on every call; even filtered positions
     * are white, odd ones gray.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemLayout = convertView ?: inflater.inflate(R.layout.console_simple_list_item, parent, false)
        val item = getItem(position) as String
        if (position % 2 == 0) {
            itemLayout.setBackgroundColor(Color.WHITE)
        } else {
            itemLayout.setBackgroundColor(context.resources.getColor(R.color.app_console_list_item_gray))
        }
        itemLayout.findViewById<TextView>(R.id.item_title).text = item
        return itemLayout
    }
}
