package ctrip.android.devtools.console

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.console.ConsoleLogUtil
import ctrip.android.devtools.console.fragment.ConsoleBaseInfoFragment
import ctrip.android.devtools.console.fragment.ConsoleCustomerFragment
import ctrip.android.devtools.console.fragment.ConsoleMoreFragment
import ctrip.android.devtools.console.fragment.ConsoleNetworkFragment
import ctrip.foundation.util.DeviceUtil

/**
 * The in-app developer console: a row of tabs over one page, showing base info, network records,
 * more tools and the custom entries. The first tab opens first.
 */
class ConsolePanel : DialogFragment() {

    private val tabTitles = arrayOf("BaseInfo", "Network", "More", "Customer")
    private val tabViews = ArrayList<TextView>()
    private var pageContainerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val tabRow = LinearLayout(context)
        tabRow.orientation = LinearLayout.HORIZONTAL
        val tabHeight = DeviceUtil.getPixelFromDip(44f)
        tabTitles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener {
                ConsoleLogUtil.logTabClick(title, null)
                selectTab(index)
            }
            tabViews.add(tab)
            tabRow.addView(tab, LinearLayout.LayoutParams(0, tabHeight, 1f))
        }
        root.addView(tabRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight))

        val pageContainer = FrameLayout(context)
        pageContainerId = View.generateViewId()
        pageContainer.id = pageContainerId
        root.addView(pageContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectTab(0)
    }

    override fun onStart() {
        super.onStart()
        // The panel covers the lower two thirds of the screen.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight() * 2 / 3)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    private fun selectTab(index: Int) {
        tabViews.forEachIndexed { i, tab ->
            tab.setTextColor(if (i == index) Color.parseColor("#287DFA") else Color.DKGRAY)
        }
        childFragmentManager.beginTransaction()
            .replace(pageContainerId, createPage(index))
            .commitAllowingStateLoss()
    }

    private fun createPage(index: Int): Fragment {
        return when (index) {
            0 -> ConsoleBaseInfoFragment()
            1 -> ConsoleNetworkFragment()
            2 -> ConsoleMoreFragment()
            else -> ConsoleCustomerFragment()
        }
    }
}
