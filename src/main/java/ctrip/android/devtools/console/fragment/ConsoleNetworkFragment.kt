package ctrip.android.devtools.console.fragment

import app.adapter.NetworkListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.console.ConsoleLogUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import ctrip.android.devtools.console.view.SearchView
import ctrip.flipper.appconsole.DevClientDataQueue
import ctrip.flipper.appconsole.NetworkClientData
import ctrip.foundation.util.threadUtils.ThreadUtils
import ctrip.android.devtools.client.DevClientManager

class ConsoleNetworkFragment:ConsoleBaseFragment() {

    private var searchView:SearchView?=null
    private var clearView:TextView?=null
    /**
     * The adapter is built on this same list instance. It is only changed in place, with clear and
     * addAll, and never reassigned; otherwise the adapter would keep showing a stale list.
     */
    private var networkDataList:MutableList<NetworkClientData> = arrayListOf()
    private var networkInfoAdapter: NetworkListAdapter? = null

    fun refreshData(refreshData: List<NetworkClientData>?) {
        if (PatchProxy.proxy(arrayOf(refreshData), this, changeQuickRedirect, false, 35562, arrayOf(MutableList::class.java)).isSupported) {
            return
        }
        try {
            networkDataList.clear()
            val newData= arrayListOf<NetworkClientData>()
            if (!refreshData.isNullOrEmpty()){
                refreshData.forEach {
                    val contentType= ConsoleLogUtil.getValueByName(it.requestHeaders,"contentType")
                    if (TextUtils.isEmpty(contentType)||contentType!="image/*"){
                        newData.add(it)
                    }
                }
                if (newData.isNotEmpty()) {
                    networkDataList.addAll(newData)
                }
            }
            networkInfoAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initData(){
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35561, arrayOf()).isSupported) {
            return
        }
        // Copies the entries already queued before the listener is registered, so earlier requests
        // show without waiting for an update.
        val tempData=DevClientDataQueue<NetworkClientData>(DevClientManager.MAX_DEV_CLIENT_DATA_COUNT)
        tempData.addAll(DevClientManager.getInstance().getDevClientData())
        // Updates are posted to the UI thread because refreshData changes the list backing the
        // adapter.
        DevClientManager.getInstance().registerDataUpdateListener(object:DevClientManager.DataUpdateListener{
            override fun onDataUpdate(update: DevClientDataQueue<NetworkClientData>?) {
                if (PatchProxy.proxy(arrayOf(update), this, changeQuickRedirect, false, 35564, arrayOf(DevClientDataQueue::class.java)).isSupported) {
                    return
                }
                ThreadUtils.runOnUiThread(RefreshDataRunnable(this@ConsoleNetworkFragment, update))
            }
        })

        // When called from onCreateView the adapter is still null, so the notify is skipped. The
        // filled list is what the adapter starts with.
        refreshData(tempData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 35559, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (result.isSupported) {
            return result.result as View?
        }

        val view = inflater.inflate(R.layout.console_network_fragment, container, false)
        searchView=view.findViewById(R.id.console_network_search_view)
        searchView?.setSearchTextHint("search")
        clearView=view.findViewById(R.id.console_network_clear_view)
        clearView?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(clickedView: View?) {
                if (PatchProxy.proxy(arrayOf(clickedView), this, changeQuickRedirect, false, 35566, arrayOf(View::class.java)).isSupported) {
                    return
                }
                // Empties only the displayed list. The next update from FlipperConsole fills it
                // again.
                refreshData(arrayListOf())
            }
        })
        val listView=view.findViewById<ListView>(R.id.console_network_list)

        // This must run before the adapter is created below, so the first screen already holds the
        // queued requests.
        initData()

        networkInfoAdapter = NetworkListAdapter(getContext()!!, networkDataList).apply {
            listView.setAdapter(this)
        }
        searchView?.setSearchTextWatcherListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 35567, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)).isSupported) {
                    return
                }
                // Empty text clears the filter; blank text does not call the filter, so the last
                // applied filter stays in effect.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(s?.trim())) {
                        networkInfoAdapter?.filter?.filter(s?.trim())
                    }
                } else {
                    networkInfoAdapter?.filter?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 35568, arrayOf(Editable::class.java)).isSupported) {
                    return
                }
                ConsoleLogUtil.logNetworkUsageClick("search",null)
            }
        })
        return view
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35560, arrayOf()).isSupported) {
            return
        }
        super.onResume()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
