package deeplink

import android.app.Activity
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.util.LogUtil

/**
 *
 * 处理deeplink的逻辑抽象出来
 **/
abstract class DeepLinkHandler {
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Simple name of the runtime subclass, so log lines name the concrete handler.
     */
    val tag: String = this::class.java.simpleName

    /** Whether this handler takes the link that started activity. */
    abstract fun canHandle(activity: Activity?): Boolean

    /** Resolves the link of activity's intent and reports it to callback; traceMap gathers its trace fields. */
    abstract fun handle(activity: Activity, callback: DeepLinkCallback?, traceMap: MutableMap<String, Any>)
    
    
    
    /**
     * 在App首页Activity中，判断Intent中的DeepLink是否已经处理过；
     * 如果当前的DeepLink 跟 前一个DeepLink相同的话，就不再处理；
     *
     * @param oldIntent 上个的Intent
     * @param newIntent 当前的Intent
     * @return 是否处理过
     */
    fun isAlreadyHandled(oldIntent: Intent, newIntent: Intent): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(oldIntent, newIntent), this, changeQuickRedirect, false, 18740, arrayOf(Intent::class.java, Intent::class.java))
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Matches the old intent's "EXTRA_HAS_HANDLED" extra against the new intent's data URI;
        // nothing is recorded here.
        val oldDeeplink = oldIntent.getStringExtra("EXTRA_HAS_HANDLED")
        // Without data the new link is an empty string, which never matches a missing extra.
        val newDeeplink = if (newIntent.data == null) "" else newIntent.data!!.toString()
        if (newDeeplink == oldDeeplink) {
            LogUtil.i(tag, "首页处理intent -> 当前的intent deeplink已经处理过，不再跳转 ： $newDeeplink")
            return true
        }
        LogUtil.i(tag, "首页处理intent -> 当前的intent deeplink没处理过，需要跳转 ： $newDeeplink")
        return false
    }
}
