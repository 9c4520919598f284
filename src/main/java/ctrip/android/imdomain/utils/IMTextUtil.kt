/*
 * Resolves display text by resource id or string key through a pluggable IIMTextUtil
 * implementation. Each static getString first offers its arguments to PatchProxy.proxy, and
 * otherwise forwards to the delegate getter, which reads delegateLazy. On first use, the lazy
 * block takes an instance already stored in IMDelegateManager.delegates. If none is stored, it
 * builds the class named in IMDelegateManager.meta by reflection, falls back to the paired
 * instance if that fails, and stores the result back into delegates. Default implements the
 * interface by reading Android string resources and echoing string keys.
 */
package ctrip.android.imdomain.utils

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.imdomain.IMDelegateManager
import ctrip.android.imlib.sdk.utils.BaseContextUtil

import kotlin.jvm.JvmStatic

/**
 * 获取文本的工具类
 */
object IMTextUtil {

    /**
     * Runs on every access, but only the patch branch can vary. Otherwise it returns the instance
     * cached by delegateLazy.
     */
    private val delegate: IIMTextUtil
        // 获取IIMTextUtil代理
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                36985,
                arrayOfNulls<Class<*>>(0)
            )
            return if (result.isSupported) result.result as IIMTextUtil else delegateLazy.value
        }

    @JvmStatic
    /**
     * @param context : 上下文, 在只传入resId的情况下会使用默认的application对象的context
     * @param resId : 文本的资源id
     */
    fun getString(context: Context?, resId: Int): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(context, resId),
            null,
            changeQuickRedirect,
            true,
            36986,
            arrayOf(Context::class.java, Int::class.javaPrimitiveType)
        )
        return if (result.isSupported) result.result as String else delegate.getString(context, resId)
    }

    @JvmStatic
    fun getString(resId: Int): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(resId),
            null,
            changeQuickRedirect,
            true,
            36987,
            arrayOf(Int::class.javaPrimitiveType)
        )
        return if (result.isSupported) result.result as String else delegate.getString(resId)
    }

    @JvmStatic
    fun getString(resKey: String?): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(resKey),
            null,
            changeQuickRedirect,
            true,
            36988,
            arrayOf(String::class.java)
        )
        return if (result.isSupported) result.result as String else delegate.getString(resKey)
    }

    @JvmStatic
    fun getString(appId: String?, resKey: String?): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(appId, resKey),
            null,
            changeQuickRedirect,
            true,
            36989,
            arrayOf(String::class.java, String::class.java)
        )
        return if (result.isSupported) result.result as String else delegate.getString(appId, resKey)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Uses lazy's default synchronized mode, so concurrent first calls share one initialization.
     * Whatever instance it yields, including a patched one, is kept for the life of this object.
     */
    private val delegateLazy = lazy {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            changeQuickRedirect,
            true,
            36990,
            arrayOfNulls<Class<*>>(0)
        )
        if (result.isSupported) {
            return@lazy result.result as IIMTextUtil
        }
        val manager = IMDelegateManager
        // A delegate already in the manager's map wins, so one registered before first use
        // replaces any reflective lookup.
        if (manager.delegates.containsKey(IIMTextUtil::class.java)) {
            manager.delegates[IIMTextUtil::class.java] as IIMTextUtil
        } else {
            // registered implementation class name, with a fallback instance if it cannot be created
            val (className, fallback) = manager.meta[IIMTextUtil::class.java] as Pair<String, IIMTextUtil>
            // runCatching turns any failure here into the fallback instance, whether the class is
            // unknown, has no accessible no-argument constructor, or is the wrong type.
            val instance = runCatching {
                Class.forName(className).getDeclaredConstructor().newInstance() as IIMTextUtil
            }.getOrDefault(fallback)
            // Even the fallback is cached, so later lookups through the manager reuse it and the
            // class is not retried.
            IMDelegateManager.delegates[IIMTextUtil::class.java] = instance
            instance
        }
    }

    /**
     * Implements the four lookups directly. The id-based ones read Android string resources, and
     * the key-based ones return the key itself.
     */
    object Default : IIMTextUtil {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun getString(context: Context?, resId: Int): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(context, resId),
                this,
                changeQuickRedirect,
                false,
                36991,
                arrayOf(Context::class.java, Int::class.javaPrimitiveType)
            )
            // A null context falls back to the application context, so id-only callers need none.
            return if (result.isSupported) result.result as String
            else (context ?: BaseContextUtil.getApplicationContext()).getString(resId)
        }

        override fun getString(resId: Int): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(resId),
                this,
                changeQuickRedirect,
                false,
                36992,
                arrayOf(Int::class.javaPrimitiveType)
            )
            // Routes through this object's own context overload, so that overload's patch hook
            // also applies.
            return if (result.isSupported) result.result as String
            else getString(BaseContextUtil.getApplicationContext(), resId)
        }

        override fun getString(resKey: String?): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(resKey),
                this,
                changeQuickRedirect,
                false,
                36993,
                arrayOf(String::class.java)
            )
            // Kotlin's toString on a null String? yields "null", so a null key returns that text
            // rather than throwing.
            return if (result.isSupported) result.result as String else resKey.toString()
        }

        override fun getString(appId: String?, resKey: String?): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(appId, resKey),
                this,
                changeQuickRedirect,
                false,
                36994,
                arrayOf(String::class.java, String::class.java)
            )
            // appId is not used here, so the result depends on resKey alone.
            return if (result.isSupported) result.result as String else resKey.toString()
        }
    }
}
