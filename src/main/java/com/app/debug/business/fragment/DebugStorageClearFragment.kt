/*
 * A storage-clear debug screen: after the base toolbar setup, it shows the right-hand toolbar text
 * as 清除, and tapping it calls mDataProvider's onRefresh.
 */
package com.app.debug.business.fragment

import android.view.View
import android.widget.TextView
import com.eltatro.train.R

class DebugStorageClearFragment : ConCreateDebugCommonFragment<ModelFragment>()  {

    override fun initToolbar(inflated: View) {
        super.initToolbar(inflated)
        val clear = inflated.findViewById<TextView>(R.id.txtToolRight)
        clear?.apply {
            visibility = View.VISIBLE
            text = "清除"
            this.setOnClickListener {
                mDataProvider?.onRefresh()
            }
        }


    }


}
