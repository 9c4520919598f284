/*
 * Lists every mobile-config category returned by CtripMobileConfigManager's mixed-local list, lets
 * the user narrow it with the search view's text filter, and opens a dialog with a category's
 * config JSON when a row is tapped. onCreate fills the adapter from getData once. The click
 * handler does not keep the models: it looks each one up again by the tapped category string. The
 * text watcher only drives the adapter's filter.
 */
package ctrip.android.devtools.console.activity

import app.adapter.SimpleListAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.devtools.console.view.ConsoleInfoDialog
import ctrip.android.devtools.console.view.SearchView
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import org.json.JSONObject

class ConsoleMobileConfigListActivity : CtripBaseActivity() {
    private var mobileConfigSearchView: SearchView? = null
    private var mobileConfigList: ListView? = null
    private var listViewAdapter: SimpleListAdapter? = null
    private var context: Context? = null
    private val configCategoryList: MutableList<String> = ArrayList()

    /**
     * Appends each model's category to configCategoryList and returns that same list. A null model
     * list leaves it unchanged, so the screen shows an empty list.
     */
    fun getData(): List<String> {
        val modelList = CtripMobileConfigManager.getMobileConfigListMixLocal()
        if (modelList != null) {
            for (model in modelList) {
                val cat = model.configCategory
                configCategoryList.add(cat)
            }
        }

        return configCategoryList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_console_mobile_config_list)
        context = this
        mobileConfigSearchView = findViewById(R.id.console_mobile_config_search_view)
        mobileConfigSearchView?.setSearchTextHint("search")
        mobileConfigList = findViewById(R.id.console_mobile_config_list)
        val configList: List<String> = getData()
        listViewAdapter = SimpleListAdapter(this, configList)
        mobileConfigList?.adapter = listViewAdapter

        mobileConfigList?.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val listAdapter = listViewAdapter
                val category = listAdapter?.getItem(position).toString()
                if (!TextUtils.isEmpty(category)) {
                    // The category string is the only lookup key, and the model is fetched fresh
                    // on every tap.
                    val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory(category)
                    val configJson: JSONObject? = configModel?.configJSON()
                    if (configJson != null) {
                        // toString(4) pretty-prints the config with four-space indentation before
                        // it is handed to the dialog.
                        val configInfoDialog = ConsoleInfoDialog("Config", configJson.toString(4), "")
                        // If context is not a FragmentActivity no dialog appears, yet the return
                        // below still skips the toast.
                        if (context is FragmentActivity) {
                            configInfoDialog.show((context as FragmentActivity).getSupportFragmentManager(), "ConsoleInfoPanel")
                        }
                        return
                    }
                }
                // Reached when the category is empty, no model exists for it, or its configJSON is
                // null. For example, tapping a category whose model yields null JSON shows this
                // toast with that category name.
                CommonUtil.showToast("no config content, category:$category")
            }
        }

        mobileConfigSearchView?.setSearchTextWatcherListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or whitespace-only input clears the filter, so the full list is shown.
                if(TextUtils.isEmpty(s) || TextUtils.isEmpty(s?.trim())) {
                    listViewAdapter?.getFilter()?.filter("")
                    return
                }
                // Leading and trailing spaces are dropped before filtering, so "  abc " filters on
                // "abc".
                listViewAdapter?.getFilter()?.filter(s?.trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
