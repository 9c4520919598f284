/*
 * Shows a list of console entrances and forwards a tapped row to that entrance's click listener. A
 * built-in default entrance comes first, followed by those registered with AppConsoleManager. Two
 * lists are filled in lockstep, one of EntranceItem objects and one of their labels for
 * SimpleListAdapter, so a row's position in the ListView indexes the matching EntranceItem. Labels
 * stay unique: an entrance whose label is empty or already present is skipped.
 */
package ctrip.android.devtools.console.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import java.util.ArrayList

import app.adapter.SimpleListAdapter
import app.console.AppConsoleManager
import app.console.AppConsoleManager.EntranceItem

class ConsoleCustomerFragment : ConsoleBaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var listView: ListView? = null
    private var customerEntranceList: MutableList<EntranceItem>? = ArrayList()

    /**
     * The default entrance pairs a fixed label with DefaultEntryListener, which shows that same
     * label as a toast when tapped.
     */
    private fun getDefaultEntrance(): EntranceItem {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35530, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as EntranceItem
        }

        val text = "自定义入口"
        val listener = DefaultEntryListener()
        return EntranceItem(text, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 35528,
            arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
        )
        if (result.isSupported) {
            return result.result as View?
        }

        val view = inflater.inflate(R.layout.console_customer_fragment, container, false)
        listView = view.findViewById(R.id.console_customer_list)
        val customerList = ArrayList<String>()
        val defaultEntrance = getDefaultEntrance()
        // Clearing first stops entries from an earlier view from piling up when the view is
        // recreated.
        customerEntranceList?.clear()
        customerEntranceList?.add(defaultEntrance)
        customerList.add(defaultEntrance.getText()!!)

        val consoleClickEnables = AppConsoleManager.instance.getEntranceItems()
        if (!consoleClickEnables.isNullOrEmpty()) {
            for (clickEnable in consoleClickEnables) {
                // Filtering keeps the first entrance per label. Registered items labelled "A", "",
                // "A", "B" add only A and B after the default, and any item reusing the default
                // label is dropped.
                if (clickEnable.getText().isNullOrEmpty()) {
                    continue
                }

                if (!customerList.contains(clickEnable.getText()!!)) {
                    customerEntranceList?.add(clickEnable)
                    customerList.add(clickEnable.getText()!!)
                }
            }
        }

        val commonAdapter = SimpleListAdapter(context!!, customerList)
        listView?.adapter = commonAdapter
        listView?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(parent, view, position, id), this, changeQuickRedirect, false, 35532,
                        arrayOf<Class<*>>(
                            AdapterView::class.java,
                            View::class.java,
                            Int::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )
                    ).isSupported
                ) {
                    return
                }

                try {
                    // Position maps straight to customerEntranceList because both lists were
                    // filled together; an out-of-range position throws and is caught below, as is
                    // any exception from the listener.
                    val item = customerEntranceList?.get(position)
                    item?.getClickListener()?.let {
                        item?.let { it1 -> it.onEntranceClick(position, it1.getText()) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return view
    }

    /**
     * Only the patch check and the superclass call; the list is not rebuilt on resume.
     */
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 35529, arrayOf<Class<*>>()).isSupported) {
            return
        }

        super.onResume()
    }
}
