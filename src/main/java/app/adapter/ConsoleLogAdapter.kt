/*
 * Adapts a list of UbtDataModel records for a list view. getView fills one row per record with a
 * coloured type badge, the key, a formatted time, the pvid and the page, plus a detail icon that
 * opens a dialog showing the record's ubtData as indented JSON. dataSource is never modified;
 * getCount, getItem and getView read filteredData instead. getFilter parses the constraint as a
 * JSON object with optional "type" and "key" fields and builds a new list on the filter's worker
 * thread. publishResults then swaps that list into filteredData and notifies the view.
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

import androidx.fragment.app.FragmentActivity

import app.console.ConsoleLogUtil

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.iconfont.IconFontView
import ctrip.android.devtools.console.model.UbtDataModel
import ctrip.android.devtools.console.view.ConsoleInfoDialog

import org.json.JSONObject

class ConsoleLogAdapter(
    private val context: Context,
    private val dataSource: List<UbtDataModel>
) : BaseAdapter(), Filterable {

    /**
     * Starts as the whole source list and is replaced only in publishResults, so an empty
     * constraint brings every record back.
     */
    private var filteredData: List<UbtDataModel> = dataSource
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return filteredData?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return filteredData[position]
    }

    /**
     * The id is the position in the current filtered list, so the same record gets a different id
     * once filtering changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Rows are recycled, and every field below is set on each call, so nothing from the
        // previously bound record stays visible.
        val view: View = convertView ?: run {
            inflater.inflate(R.layout.console_log_list_item, parent, false)
        }
        // getItem returns Any, so this cast relies on filteredData holding only UbtDataModel
        // records.
        val model = getItem(position) as UbtDataModel
        // 设置背景颜色
        if (position % 2 == 0) {
            // Stripes follow the position in filteredData: rows 0, 2 and 4 are white and rows 1, 3
            // and 5 are gray, even after filtering removes records.
            view.setBackgroundColor(Color.WHITE)
        } else {
            view.setBackgroundColor(context.resources.getColor(R.color.app_console_list_item_gray))
        }
        // 绑定数据到视图
        view.findViewById<TextView>(R.id.log_type).apply {
            val type = model.ubtType
            applyTypeStyle(this, type)
        }
        view.findViewById<TextView>(R.id.log_key).apply {
            text = model.ubtKey
        }
        view.findViewById<TextView>(R.id.log_ts).apply {
            text = ConsoleLogUtil.formatTime(model.ubtTs)
        }
        view.findViewById<TextView>(R.id.log_pvid).apply {
            text = model.pvid.toString()
        }
        view.findViewById<TextView>(R.id.log_page).apply {
            text = model.page
        }

        // A new listener is set on each bind, so a recycled icon opens the record now shown rather
        // than the one it was first bound to.
        view.findViewById<IconFontView>(R.id.log_go_detail).apply {
            //click
            setOnClickListener(DetailClickListener(model, this@ConsoleLogAdapter))
        }

        return view
    }

    /**
     * Keeps the adapter so it can reach the adapter's context and formatJson. ubtData is first
     * serialised with fastjson and then re-indented.
     */
    class DetailClickListener(val model: UbtDataModel, val adapter: ConsoleLogAdapter) : View.OnClickListener {
        override fun onClick(v: View) {
            ConsoleInfoDialog(
                "UBT",
                adapter.formatJson(JSON.toJSONString(model.ubtData)), ""
            ).apply {
                // The dialog needs a supportFragmentManager, so it is shown only when the context
                // is a FragmentActivity; with any other context a click shows nothing.
                if (adapter.context is FragmentActivity) {
                    this.show(
                        (adapter.context as FragmentActivity).supportFragmentManager, "ConsoleInfoPanel"
                    )
                }
            }
        }
    }

    /**
     * Pretty-prints a JSON object string, for example {"a":1} becomes multi-line text indented by
     * four spaces. Any text the JSONObject constructor rejects, such as an array string, is logged
     * and returned unchanged.
     */
    private fun formatJson(jsonString: String): String {
        try {
            val jsonObject = JSONObject(jsonString)
            return jsonObject.toString(4) // 4是缩进空格数
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonString
    }


    /**
     * Types not listed here, including null, show the raw type text on a transparent background,
     * so a recycled row never keeps the previous row's style.
     */
    private fun applyTypeStyle(view: TextView, type: String?) {
        if ("m_action" == type) {
            view.text = "Action"
            view.setBackgroundColor(Color.parseColor("#F1BC5D"))
        } else if ("m_pv" == type) {
            view.text = "PageView"
            view.setBackgroundColor(Color.parseColor("#E76033"))
        } else if ("m_devtrace" == type) {
            view.text = "DevTrace"
            view.setBackgroundColor(Color.parseColor("#448EF7"))
        } else if ("m_trace" == type) {
            // Trace 蓝色
            view.text = "Trace"
            view.setBackgroundColor(Color.parseColor("#3853E2"))
        } else if ("m_metric" == type) {
            // Metric 青色
            view.text = "Metric"
            view.setBackgroundColor(Color.parseColor("#5ABFC0"))
        } else if ("m_monitor" == type) {
            // Monitor 绿色
            view.text = "Monitor"
            view.setBackgroundColor(Color.parseColor("#72C140"))
        } else if ("m_exposure" == type) {
            // Exposure 紫色
            view.text = "Exposure"
            view.setBackgroundColor(Color.parseColor("#6A32C9"))
        } else if ("m_malfunction" == type) {
            // Error 红色
            view.text = "Error"
            view.setBackgroundColor(Color.parseColor("#E13C39"))
        } else if ("m_hybrid" == type) {
            view.text = "Hybrid"
            // 灰色
            view.setBackgroundColor(Color.parseColor("#808080"))
        } else {
            view.text = type ?: ""
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    override fun getFilter(): Filter {
        return object : Filter() {

            override fun convertResultToString(resultValue: Any?): CharSequence {
                return super.convertResultToString(resultValue)
            }

            /**
             * Runs off the UI thread. A non-empty constraint must be a JSON object string such as
             * {"type":["m_pv"],"key":"login"}, because the JSONObject constructor throws for
             * anything else.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // 处理搜索逻辑
                val key = constraint?.toString() ?: ""
                val result = if (key.isEmpty()) {
                    dataSource
                } else {
                    //筛选
                    val filterJsonObject = JSONObject(key)
                    //类型筛选
                    val typeRawList = mutableListOf<String?>()
                    (if(filterJsonObject.has("type")) filterJsonObject.getJSONArray("type") else null)?.let {
                        for (i in 0 until it.length()) {
                            // Null and empty entries are skipped, so {"type":[""]} counts as no
                            // type condition at all.
                            if (it.get(i) != null && !TextUtils.isEmpty(it.get(i).toString())) {
                                typeRawList.add(it.get(i).toString())
                            }
                        }
                    }

                    var ubtKey: Any? = ""
                    //key 筛选
                    if (filterJsonObject.has("key")) {
                         ubtKey = filterJsonObject.get("key")
                    }

                    // With neither a usable key nor any type, the whole source list is returned.
                    // Otherwise the two conditions are joined by OR: a record is kept if its
                    // ubtKey contains the key ignoring case, or if its ubtType is in the list. For
                    // example, key "login" with type m_pv keeps an m_pv record keyed "home" and an
                    // m_action record keyed "UserLogin".
                    if ((ubtKey == null || TextUtils.isEmpty(ubtKey.toString())) && typeRawList.size < 1) {
                        //筛选条件为空，不进行筛选
                        dataSource
                    } else {
                        //筛选条件不为空，进行筛选
                        dataSource.filter {
                            ( !TextUtils.isEmpty(ubtKey.toString()) && it.ubtKey.contains(ubtKey.toString(), true))
                                    || (typeRawList.size > 0 && typeRawList.contains(it.ubtType))
                        }
                    }

                }
                // count is taken from the same list that goes into values, so the two always
                // agree.
                return FilterResults().apply {
                    values = result
                    count = result.size
                }
            }

            /**
             * Filter calls this on the UI thread, so filteredData only changes there. A result
             * without values keeps the current list but still refreshes the view.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    filteredData = results.values as List<UbtDataModel>
                }
                notifyDataSetChanged()
            }
        }
    }
}
