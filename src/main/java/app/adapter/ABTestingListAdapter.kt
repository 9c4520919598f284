/*
 * Backs a list view of string maps whose "title" and "info" entries fill each row, and offers a
 * text filter that narrows the rows by title. Every row read goes through filteredData, which
 * starts as the whole dataSource and is replaced only in publishResults, after performFiltering
 * has built a new list from dataSource. getView inflates or reuses a row and fills it through
 * getItem, so it shows whatever list the last filter pass published. Each method except getItemId
 * first calls PatchProxy.proxy with its own number, and returns that result instead of running its
 * body when isSupported is true.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

class ABTestingListAdapter(private val context: Context, private val dataSource: List<HashMap<String, String>>) : BaseAdapter(), Filterable {

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds the rows actually shown. It begins as the same list object as dataSource and is
     * swapped whole by the filter, never edited in place.
     */
    private var filteredData: List<HashMap<String, String>> = dataSource

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),
                this, changeQuickRedirect,
                false, 35569,
                arrayOf<Class<*>>())
        return if (result.isSupported) result.result as Int else

            filteredData.size
    }

    /**
     * A new Filter is built on each call, so each caller gets its own instance with its own
     * changeQuickRedirect field.
     */
    override fun getFilter(): Filter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),
                this, changeQuickRedirect,
                false, 35572,
                arrayOf<Class<*>>())
        return if (result.isSupported) result.result as Filter else


            object : Filter() {
                // Belongs to the Filter object and shadows the adapter's companion field, so the
                // proxy calls inside this Filter are given this field instead.
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null

                // Android's Filter runs this off the UI thread. It only reads dataSource and
                // writes no adapter state.
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(constraint),
                            this, changeQuickRedirect,
                            false, 35573,
                            arrayOf<Class<*>>(CharSequence::class.java))
                    if (result.isSupported) return result.result as FilterResults
                    //执行过滤操作
                    val filterString = constraint?.toString() ?: ""
                    // Always starts from the full dataSource, so a shorter query widens the list
                    // again, and a null or empty constraint keeps every row. Example: "ab" keeps
                    // the title "LabTest" because case is ignored, while rows whose title is
                    // missing or empty are dropped.
                    val filtered =
                        if (filterString.isEmpty()) dataSource else dataSource.filter {
                            val title = it["title"]
                            !TextUtils.isEmpty(title) && title!!.contains(filterString, ignoreCase = true)
                        }
                    val filterResults = FilterResults()
                    filterResults.values = filtered
                    filterResults.count = filtered.size
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(constraint, results),
                            this, changeQuickRedirect,
                            false, 35574,
                            arrayOf<Class<*>>(CharSequence::class.java, FilterResults::class.java)).isSupported)
                        return
                    //这段代码在UI线程执行。执行刷新操作
                    if (results?.values != null) {
                        // This runs on the UI thread. If values is null the previous list stays,
                        // but the view is still told to refresh below.
                        filteredData = results?.values as List<HashMap<String, String>>
                    }
                    notifyDataSetChanged()
                }

                override fun convertResultToString(resultValue: Any?): CharSequence {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(resultValue),
                            this, changeQuickRedirect,
                            false, 35575,
                            arrayOf<Class<*>>(Any::class.java))
                    if (result.isSupported) return result.result as CharSequence else
                        return super.convertResultToString(resultValue)
                }
            }
    }

    override fun getItem(position: Int): Any {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position),
                this, changeQuickRedirect,
                false, 35570,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        return if (result.isSupported) result.result as Any else

            filteredData[position]
    }

    /**
     * Ids are positions in the current filtered list, so the same map can get a different id after
     * a filter pass.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {

        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position, view, viewGroup),
                this, changeQuickRedirect,
                false, 35571,
                arrayOf<Class<*>>(Int::class.java,
                        View::class.java,
                        ViewGroup::class.java))
        if (result.isSupported) return result.result as View
        // A recycled row is reused when one is given. Inflating with the parent but not attaching
        // it lets the list add the row itself.
        var view = view
        if (view == null) {
            view = inflater.inflate(R.layout.console_abtesting_list_item, viewGroup, false)
        }
        // The row is read through getItem, so a patched getItem result also changes what the row
        // shows.
        val hashMap = getItem(position) as HashMap<String, String>
        val tv_title = view!!.findViewById(R.id.textView_title) as TextView
        val tv_desc = view!!.findViewById(R.id.textView_desc) as TextView
        val tv_detail = view!!.findViewById(R.id.textView_detail) as TextView
        tv_title.text = hashMap["title"]
        tv_desc.text = hashMap["info"]
        tv_detail.text = hashMap["title"]
        return view!!
    }

    companion object {
        /**
         * One field is shared by all adapters. It is passed to each PatchProxy.proxy call in the
         * adapter's own methods, and stays null unless something sets it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
