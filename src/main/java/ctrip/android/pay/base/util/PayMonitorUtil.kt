/*
 * Forwards one monitor event, with its key, level, description and optional extra map, to the
 * trace log that PayConfig.payUtils supplies, tagged with a fixed category string. The event is
 * dropped when the key is empty or no trace log is available.
 */
package ctrip.android.pay.base.util

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.paybase.utils.interfaces.IPayUtils
import app.context.PayConfig
import app.pay.http.PayTraceLog as IPayTraceLog

object PayMonitorUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun logPayMonitor(monitorKey: String?, level: CTPayMonitorLevel, desc: String?, extend: HashMap<String, *>? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(monitorKey, level, desc, extend), null, changeQuickRedirect, true, 45442, arrayOf<Class<*>>(String::class.java, CTPayMonitorLevel::class.java, String::class.java, HashMap::class.java)).isSupported) return
        val payUtils: IPayUtils? = PayConfig.payUtils
        if (!TextUtils.isEmpty(monitorKey) && payUtils != null && payUtils.getPayTraceLogImpl() != null) {
            val payTraceLogImpl: IPayTraceLog? = payUtils.getPayTraceLogImpl()
            // The level enum is sent as its getLevel() value.
            payTraceLogImpl?.logMonitor(monitorKey, level.getLevel(), desc, "native_payment_password_ibu", extend)
        }
    }
}
