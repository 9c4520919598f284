/*
 * Shows a list of five console tool labels and hands taps to MoreItemClickListener, which opens
 * the matching tool screen by row position. The labels are what the user sees, while a parallel
 * list of short keys goes to the listener for click logging. Both lists and the listener's
 * branches must therefore stay in the same order.
 */
package ctrip.android.devtools.console.fragment

import app.adapter.SimpleListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

class ConsoleMoreFragment:ConsoleBaseFragment() {
    private var listView:ListView?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a patch registered in changeQuickRedirect handles this call, its view is returned and
        // the inflation below is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 35556, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (result.isSupported) {
            return result.result as View?
        }

        val view = inflater.inflate(R.layout.console_more_fragment, container, false)
        listView=view.findViewById(R.id.console_more_list)
        val data= arrayListOf<String>().apply {
            add("ABTesting");
            add("MobileConfig");
            add("Storage")
            add("沙盒文件浏览")
            add("增量服务")
        }
        // Logging keys, aligned with data by index: tapping row 3 logs "sandbox", and row 4 logs
        // "incremental".
        val listData= arrayListOf<String>().apply {
            add("abtest");
            add("mobileconfig")
            add("storage")
            add("sandbox")
            add("incremental")
        }



        var adapter=SimpleListAdapter(requireContext(),data)
        listView?.adapter=adapter
        // Passing the fragment lets the listener start activities through it.
        listView?.onItemClickListener=MoreItemClickListener(listData,this)
        return view
    }
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35557, arrayOf()).isSupported) {
            return
        }
        super.onResume()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
