/*
 * Handles a tap on the console's built-in custom entrance by showing a toast with the same fixed
 * label that ConsoleCustomerFragment gives that entry. Position and text are ignored unless a
 * PatchProxy patch handles the call.
 */
package ctrip.android.devtools.console.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.basebusiness.utils.CommonUtil

import app.console.AppConsoleManager

class DefaultEntryListener : AppConsoleManager.OnEntranceClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onEntranceClick(position: Int, text: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(position, text), this, changeQuickRedirect, false, 35531,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, String::class.java)
            ).isSupported
        ) {
            return
        }

        CommonUtil.showToast("自定义入口")
    }
}
