/*
 * Turns a tap in the console "more" list into a log entry and the launch of one tool activity. The
 * tapped position first selects a key from the list passed in, and that key is only logged. The
 * same position, not the key, then picks which activity starts, so reordering either list without
 * the branches would log one tool and open another. Each intent is built from
 * FoundationContextHolder.context but started through the fragment.
 */
package ctrip.android.devtools.console.fragment

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.devtools.console.activity.ConsoleABTestingListActivity
import ctrip.android.devtools.console.activity.ConsoleFileListActivity
import ctrip.android.devtools.console.activity.ConsoleMobileConfigListActivity
import ctrip.android.devtools.console.activity.ConsolePackageActivity
import ctrip.android.devtools.console.activity.ConsoleStorageListActivity
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil
import app.console.ConsoleLogUtil

class MoreItemClickListener(private val list:ArrayList<String>,private val  fragment:ConsoleMoreFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // When a patch in changeQuickRedirect handles the click, nothing below runs, including the
        // logging.
        if (PatchProxy.proxy(arrayOf(parent, view, position, id), this, changeQuickRedirect, false, 35558, arrayOf(AdapterView::class.java, View::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType)).isSupported) {
            return
        }
        // Throws IndexOutOfBoundsException unless position is below the list size. With the five
        // keys from ConsoleMoreFragment, only positions 0 to 4 pass.
        val target = list.get(position)
        ConsoleLogUtil.logTabClick(target, null)
        when(position){
            0->{
                //ABTesting列表
                var intent= Intent(FoundationContextHolder.context,ConsoleABTestingListActivity::class.java)
                fragment.startActivity(intent)

            }
            1->{
                //mobileconfig列表
                var intent= Intent(FoundationContextHolder.context,ConsoleMobileConfigListActivity::class.java)
                fragment.startActivity(intent)
            }
            2->{
                //storage列表
                var intent= Intent(FoundationContextHolder.context,ConsoleStorageListActivity::class.java)
                fragment.startActivity(intent)
            }
            3->{
                //沙盒列表
                var intent= Intent(FoundationContextHolder.context,ConsoleFileListActivity::class.java)
                fragment.startActivity(intent)

            }
            4-> {
                //增量包列表
                var intent= Intent(FoundationContextHolder.context,ConsolePackageActivity::class.java)
                fragment.startActivity(intent)

            }
            else->{
                // Reached only when the list holds more than five keys and a later row is tapped;
                // no screen opens.
                LogUtil.e("ConsoleCustomerFragment","not imp")
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
