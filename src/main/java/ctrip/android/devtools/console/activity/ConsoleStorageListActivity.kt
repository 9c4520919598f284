/*
 * Browses key-value storage for debugging: it lists either MMKV domains from CTKVStorage or
 * SharedPreferences file names from the app's shared_prefs directory, and shows a chosen domain's
 * entries as JSON in a ConsoleInfoDialog. The kv and sp text views switch the source by setting
 * isMMKV, refilling domainList in place and notifying the adapter. Item clicks then read isMMKV to
 * decide how to load the tapped domain. The list starts on MMKV domains, and the search view only
 * drives the adapter's text filter.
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
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.eltatro.train.R
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.devtools.console.view.ConsoleInfoDialog
import ctrip.android.devtools.console.view.SearchView
import ctrip.foundation.storage.CTKVStorage
import java.io.File
import org.json.JSONObject

class ConsoleStorageListActivity : CtripBaseActivity() {
    private var storageSearchView: SearchView? = null
    private var storageList: ListView? = null
    private var kvText: TextView? = null
    private var spText: TextView? = null
    private var listViewAdapter: SimpleListAdapter? = null
    private var context: Context? = null

    /**
     * Chooses which loader runs on item click. It starts true because onCreate first fills the
     * list with MMKV domains, and each tab click sets it together with the refill so the flag and
     * the rows stay in step.
     */
    private var isMMKV = true
    private var domainList:MutableList<String> = ArrayList()


    /**
     * Copies every entry of the named SharedPreferences into a JSONObject, and an empty name
     * returns an empty object. On an exception the stack trace is printed and whatever was copied
     * so far is still returned, so callers get an object rather than null.
     */
    private fun getAllKVFromSharedPreferences(domain: String?): JSONObject? {
        if (TextUtils.isEmpty(domain)) {
            return JSONObject()
        }
        val retJSONObject = JSONObject()
        try {
            val sharedPreferences = getSharedPreferences(domain, MODE_PRIVATE)
            val allEntries = sharedPreferences.all!!
            for ((key, value) in allEntries) {
                retJSONObject.put(key, value)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return retJSONObject
    }

    // Names of the SharedPreferences files found in the app's shared_prefs directory
    private fun getAllSharedPreferencesNames(context: Context): List<String>? {
        val sharedPrefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
        val prefNames = mutableListOf<String>()

        if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory) {
            val files = sharedPrefsDir.listFiles()
            if (files != null) {
                for (file in files) {
                    // Non-xml files and subdirectories are skipped, and a missing directory gives
                    // an empty list. For example, shared_prefs/settings.xml yields the name
                    // settings, which getSharedPreferences accepts.
                    if (file.isFile && file.name.endsWith(".xml")) {
                        prefNames.add(file.name.removeSuffix(".xml"))
                    }
                }
            }
        }
        return prefNames
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.console_storage_list_activity)
        context = this
        storageSearchView = findViewById(R.id.console_storage_search_view)
        storageSearchView?.setSearchTextHint("search")
        kvText = findViewById(R.id.storage_kv)
        kvText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isMMKV = true
                val allMMKVDomain = CTKVStorage.getInstance().allMMKVDomain
                // The existing list is cleared and refilled rather than replaced because
                // domainList is the same object handed to the adapter in onCreate.
                domainList?.clear()
                if(allMMKVDomain!=null && !allMMKVDomain.isEmpty()){
                    domainList?.addAll(allMMKVDomain)
                }
                listViewAdapter?.notifyDataSetChanged()
            }
        })
        spText = findViewById(R.id.storage_sp)
        spText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isMMKV = false
                val allSPDomain = getAllSharedPreferencesNames(this@ConsoleStorageListActivity)
                domainList?.clear()
                if(allSPDomain!=null && !allSPDomain.isEmpty()){
                    domainList?.addAll(allSPDomain)
                }
                listViewAdapter?.notifyDataSetChanged()
            }
        })
        storageList = findViewById(R.id.console_storage_list)
        val allMMKVDomain = CTKVStorage.getInstance().allMMKVDomain
        // From here on, domainList refers to the very list the adapter receives. That shared
        // object is what lets the tab click handlers change the displayed rows in place.
        domainList = allMMKVDomain
        // With no MMKV domain list the adapter stays null. The list is then empty, and tab clicks
        // and search have nothing to update.
        listViewAdapter = if (allMMKVDomain != null) {
            SimpleListAdapter(this, allMMKVDomain)
        } else {
            null
        }
        storageList?.adapter = listViewAdapter
        storageList?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This local shadows the field. Reading the adapter back from the ListView gives
                // the object set from listViewAdapter.
                val storageList = this@ConsoleStorageListActivity.storageList
                val listAdapter = storageList?.adapter
                val domain = listAdapter?.getItem(position) as String
                if (TextUtils.isEmpty(domain)) {
                    return;
                }
                if(isMMKV){
                    // Fetches the MMKV entries for the tapped domain. A null or empty result shows
                    // the toast and stops before any dialog is built.
                    val kvDetailByDomain = CTKVStorage.getInstance().getMMKVKvDetailByDomain(domain)
                    if(kvDetailByDomain == null || kvDetailByDomain.isEmpty()){
                        CommonUtil.showToast("kv当前domain:$domain;无数据")
                        return
                    }
                    // fastjson serializes the map compactly, unlike the four-space-indented output
                    // of the SharedPreferences branch below.
                    val kvListJsonStr = JSON.toJSONString(kvDetailByDomain)

                    val storageInfoDialog = ConsoleInfoDialog("Storage", kvListJsonStr, "")
                    if (context is FragmentActivity) {
                        storageInfoDialog.show(
                            (context as FragmentActivity).supportFragmentManager,
                            "ConsoleInfoPanel"
                        )
                    }
                }else{
                    val retJsonObj = getAllKVFromSharedPreferences(domain)
                    // getAllKVFromSharedPreferences never returns null as written, so an empty
                    // object is the case that actually triggers this toast.
                    if(retJsonObj == null || retJsonObj.length() <= 0){
                        CommonUtil.showToast("sharedPreferences当前domain:$domain;无数据")
                        return
                    }
                    val kvListJsonStr = retJsonObj.toString(4)
                    val storageInfoDialog = ConsoleInfoDialog("Storage", kvListJsonStr, "")
                    if (context is FragmentActivity) {
                        storageInfoDialog.show(
                            (context as FragmentActivity).supportFragmentManager,
                            "ConsoleInfoPanel"
                        )
                    }
                }
            }

        })
        storageSearchView?.setSearchTextWatcherListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty input clears the filter; whitespace-only input returns before filtering,
                // so the last applied filter stays in effect.
                if (TextUtils.isEmpty(s)) {
                    listViewAdapter?.filter?.filter("")
                    return
                }
                if (TextUtils.isEmpty(s?.trim())) return
                listViewAdapter?.filter?.filter(s?.trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

}
