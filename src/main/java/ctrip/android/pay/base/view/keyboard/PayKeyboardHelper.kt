/*
 * Shows the soft keyboard for an EditText through CtripInputMethodManager. It logs a trace first
 * and catches any exception, so a failure is recorded rather than thrown to the caller.
 */
package ctrip.android.pay.base.view.keyboard

import android.content.Context
import android.widget.EditText
import ctrip.android.pay.base.util.CtripInputMethodManager
import ctrip.android.pay.base.util.PayTraceUtil

/**
 * 键盘相关工具类
 */
object PayKeyboardHelper {

    /**
     * edittext绑定后就可以显示键盘
     */
    fun showKeyboardIfAttached(view: EditText?) {
        // A null view ends the call without showing anything.
        val context = view?.context ?: return
        showKeyboard(context, view)
    }

    /**
     * 弹出软键盘，失败时记录异常
     */
    fun showKeyboard(context: Context, view: EditText?) {
        try {
            PayTraceUtil.logDevMessage("o_pay_show_keyboar_start")
            CtripInputMethodManager.showKeyboard(context, view)
        } catch (e: Exception) {
            PayTraceUtil.logException(e, "o_pay_show_keyboard_failed")
        }
    }

}
