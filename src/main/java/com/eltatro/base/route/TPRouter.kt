/*
 * Builds and launches page navigations. with() hands out a fresh Builder bound to a Context. The
 * Builder is aimed either at an Activity class or at a URL string mapped to a Uri through
 * RouterPathMapper, collects parameters, and on start() picks one handler in a fixed order: an
 * explicit Intent first, then the trainpalglobal scheme, CRN URLs, http URLs, slash paths, and
 * finally the Intent path again. A target has to be set before put, title or params, or
 * checkTarget throws. Every method first offers its call to PatchProxy with changeQuickRedirect;
 * when the returned result reports isSupported, it returns that result instead of running its own
 * body.
 */
package com.eltatro.base.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.route.executor.CRNRouterHandler
import com.eltatro.base.route.executor.NativeRouterHandler
import com.eltatro.base.route.executor.SchemeRouterHandler
import com.eltatro.base.route.executor.WebRouterHandler
import com.eltatro.base.route.result.ActivityResultManager
import com.eltatro.base.route.result.ResultListener
import ctrip.foundation.util.CtripURLUtil
import java.io.Serializable
import kotlin.jvm.JvmStatic

object TPRouter {
    /**
     * Route paths in the slash-prefixed form that isNativePage accepts when CtripURLUtil.isCRNURL
     * rejects them.
     */
    const val ACTIVITY_ORDER_SEAT = "/common/TrainOrderSeatActivity"
    const val ACTIVITY_REGISTER_COUPON = "/common/TrainRegisterCouponActivity"
    const val ACTIVITY_IM_COMMON = "/common/IMCommonActivity"
    const val ACTIVITY_EDIT_CARD = "/pay/TrainEditCardActivity"

    /**
     * Left null here; each TPRouter method hands it to PatchProxy.proxy, while Builder methods use
     * the Builder companion's own field.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Creates a new Builder per call, so the target and parameters of one navigation never carry
     * into the next.
     */
    @JvmStatic
    fun with(context: Context): Builder {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context),
            null,
            changeQuickRedirect,
            true,
            8003,
            arrayOf<Class<*>>(Context::class.java),
            Builder::class.java
        )
        return if (patchProxyResult.isSupported) patchProxyResult.result as Builder else Builder(
            context
        )
    }

    /**
     * True only when the scheme is exactly trainpalglobal; a Uri with no scheme yields null and so
     * false.
     */
    @JvmStatic
    fun isSchemePage(str: Uri): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(str), null, changeQuickRedirect, true, 8005, arrayOf<Class<*>>(Uri::class.java), Boolean::class.javaPrimitiveType)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else "trainpalglobal" == str.scheme
    }

    /**
     * Delegates entirely to CtripURLUtil.isCRNURL; start checks this after the scheme test, so a
     * trainpalglobal Uri never reaches here from start.
     */
    @JvmStatic
    fun isRNPage(str: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(str), null, changeQuickRedirect, true, 8006, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else CtripURLUtil.isCRNURL(str)
    }

    @JvmStatic
    fun isWebPage(str: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(str), null, changeQuickRedirect, true, 8007, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else str.startsWith("http")
    }

    /**
     * && binds tighter than ||, so this reads as (starts with / and is not a CRN URL) or (starts
     * with trainpalglobal); the isEmpty test on a constant is always false. For example,
     * /common/IMCommonActivity counts as native unless isCRNURL accepts it.
     */
    @JvmStatic
    fun isNativePage(str: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(str),
            null,
            changeQuickRedirect,
            true,
            8008,
            arrayOf<Class<*>>(String::class.java),
            Boolean::class.javaPrimitiveType
        )
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else str.startsWith(
            "/"
        ) && !CtripURLUtil.isCRNURL(str) || !TextUtils.isEmpty("trainpalglobal") && str.startsWith(
            "trainpalglobal"
        )
    }

    /**
     * Turns each + into %2B before the string is mapped, so a+b becomes a%2Bb and the plus is
     * carried as an encoded character rather than a raw one.
     */
    private fun preHandleUrlStr(str: String): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(str),
            this,
            changeQuickRedirect,
            false,
            8004,
            arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        return if (patchProxyResult.isSupported) patchProxyResult.result as String else str.replace(
            "+",
            "%2B"
        )
    }

    /**
     * Holds the state of one navigation; every setter returns this so calls can be chained, and
     * start reads whatever was set last.
     */
    class Builder(mContext: Context) {
        /**
         * Stays Uri.EMPTY until target(String) maps successfully; an empty value together with a
         * null mIntent makes checkTarget throw.
         */
        private var mTargetPage: Uri

        /**
         * Copies mParams into mIntent and launches it; requestCode is used only when no listener
         * is given.
         */
        private fun startNative(resultListener: ResultListener?, requestCode: Int?) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(resultListener, requestCode),
                this,
                changeQuickRedirect,
                false,
                8018,
                arrayOf<Class<*>>(
                    ResultListener::class.java,
                    Int::class.javaObjectType
                ),
                Void.TYPE
            )
            if (!patchProxyResult.isSupported) {
                // Returns without launching when no Intent was set, which is the state whenever
                // start reaches its final fallback branch.
                if (mIntent == null) {
                    return
                }
                // The type tests run in order, so a String goes to the String overload even though
                // it is also Serializable, and an object that is both Serializable and Parcelable
                // is sent as Serializable. Values of any other type, such as a Char, are dropped
                // without error.
                for ((key, value) in mParams) {
                    if (value is Boolean) {
                        mIntent?.putExtra(key, value)
                    } else if (value is Int) {
                        mIntent?.putExtra(key, value)
                    } else if (value is Long) {
                        mIntent?.putExtra(key, value)
                    } else if (value is Float) {
                        mIntent?.putExtra(key, value)
                    } else if (value is Double) {
                        mIntent?.putExtra(key, value)
                    } else if (value is String) {
                        mIntent?.putExtra(key, value)
                    } else if (value is Serializable) {
                        mIntent?.putExtra(key, value)
                    } else if (value is Parcelable) {
                        mIntent?.putExtra(key, value)
                    }
                }
                // Only an Activity can receive a result, so the listener and the request code
                // matter only on this branch.
                if (mContext is Activity) {
                    if (resultListener == null) {
                        // start(listener) with no listener arrives here with -1; Android treats a
                        // negative request code like a plain startActivity, so no result comes
                        // back.
                        mContext.startActivityForResult(mIntent, requestCode ?: -1)
                    } else {
                        // The listener route ignores requestCode and leaves result delivery to
                        // ActivityResultManager.
                        ActivityResultManager.startForResult(mContext, mIntent!!, resultListener)
                    }
                } else {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
                    // non-Activity Context such as the Application; without it startActivity
                    // throws.
                    mIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mContext.startActivity(mIntent)
                }
            }
        }

        /**
         * Passed to every handler on start; params() replaces this map outright, discarding
         * entries added earlier by put or title.
         */
        private var mParams // 传参
                : MutableMap<String, Any>
        private val mContext: Context
        /**
         * Set only by target(Class); when present, start ignores mTargetPage entirely.
         */
        private var mIntent: Intent? = null // [优先按照 intent] 的方式跳转
        /**
         * Keeps the escaped string given to target before it is mapped to a Uri.
         */
        private var originPage: String

        /**
         * Throws unless target(Class) or a successfully mapped target(String) has run, which fixes
         * the call order: target first, then put, title or params.
         */
        private fun checkTarget() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8019,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            if (!patchProxyResult.isSupported) {
                if (mIntent == null && mTargetPage == Uri.EMPTY) {
                    throw IllegalAccessException("请先设置跳转页面 target")
                }
            }
        }

        /**
         * A repeated key overwrites the earlier value; on the Intent route the value's type later
         * decides whether startNative can carry it.
         */
        fun put(str: String, str2: Any): Builder {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(str, str2),
                this,
                changeQuickRedirect,
                false,
                8014,
                arrayOf<Class<*>>(
                    String::class.java,
                    Any::class.java
                ),
                Builder::class.java
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Builder
            } else {
                checkTarget()
                mParams[str] = str2
                this
            }
        }

        /**
         * An empty string throws at once; otherwise the escaped string goes through
         * RouterPathMapper, and a null mapping is stored as Uri.EMPTY, so that error only surfaces
         * at the next checkTarget.
         */
        fun target(page: String): Builder {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(page),
                this,
                changeQuickRedirect,
                false,
                8010,
                arrayOf<Class<*>>(String::class.java),
                Builder::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Builder
            } else {
                if (TextUtils.isEmpty(page)) {
                    throw IllegalArgumentException("页面 page url 不可为空")
                }
            }
            originPage = TPRouter.preHandleUrlStr(page)
            var uri = RouterPathMapper.map(originPage)
            if (uri == null) {
                uri = Uri.EMPTY
            }
            mTargetPage = uri
            return this
        }

        /**
         * Shorthand for put("title", title); a later put with the same key replaces it.
         */
        fun title(title: String): Builder {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(title),
                this,
                changeQuickRedirect,
                false,
                8012,
                arrayOf<Class<*>>(String::class.java),
                Builder::class.java
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Builder
            } else {
                checkTarget()
                mParams["title"] = title
                this
            }
        }

        /**
         * Builds an explicit Intent for the class without checking mTargetPage, and this route
         * wins over any URL target in start.
         */
        fun target(page: Class<*>): Builder {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(page),
                this,
                changeQuickRedirect,
                false,
                8011,
                arrayOf<Class<*>>(Class::class.java),
                Builder::class.java
            )
            if (patchProxyResult.isSupported) return patchProxyResult.result as Builder
            mIntent = Intent(mContext, page)
            return this
        }

        /**
         * The given map itself is stored, so later put or title calls write into the caller's map.
         */
        fun params(params: MutableMap<String, Any>): Builder {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(params),
                this,
                changeQuickRedirect,
                false,
                8013,
                arrayOf<Class<*>>(MutableMap::class.java),
                Builder::class.java
            )
            return if (patchProxyResult.isSupported) patchProxyResult.result as Builder else {
                checkTarget()
                mParams = params
                this
            }
        }

        /**
         * Same dispatch as start(listener), but it forwards requestCode to each handler and passes
         * no listener.
         */
        fun start(requestCode: Int) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(requestCode),
                this,
                changeQuickRedirect,
                false,
                8017,
                arrayOf<Class<*>>(Int::class.java),
                Void.TYPE
            )
            if (!patchProxyResult.isSupported) {
                checkTarget()
                // Built once for the string-based tests, while isSchemePage takes the Uri itself.
                val targetPage = mTargetPage.toString()
                if (mIntent != null) {
                    // 是否为 native 页
                    startNative(null, requestCode)
                } else if (isSchemePage(mTargetPage)) {
                    SchemeRouterHandler.open(mContext, mTargetPage, mParams, requestCode)
                } else if (isRNPage(targetPage)) {
                    CRNRouterHandler.open(mContext, mTargetPage, mParams, requestCode)
                } else if (isWebPage(targetPage)) {
                    WebRouterHandler.open(mContext, mTargetPage, mParams, requestCode)
                } else if (isNativePage(targetPage)) {
                    // 是否为 native 页
                    NativeRouterHandler.open(mContext, mTargetPage, mParams, requestCode)
                } else {
                    //最后尝试下 class, 一般不会运行到这里
                    startNative(null, requestCode)
                }
            }
        }

        @JvmOverloads
        fun start(resultListener: ResultListener? = null) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(resultListener),
                this,
                changeQuickRedirect,
                false,
                8015,
                arrayOf<Class<*>>(ResultListener::class.java),
                Void.TYPE
            )
            if (!patchProxyResult.isSupported) {
                checkTarget()
                val targetPage = mTargetPage.toString()
                if (mIntent != null) {
                    // 是否为 native 页
                    startNative(resultListener, null)
                } else if (isSchemePage(mTargetPage)) {
                    SchemeRouterHandler.open(
                        mContext,
                        mTargetPage,
                        mParams,
                        -1,
                        resultListener = resultListener
                    )
                } else if (isRNPage(targetPage)) {
                    CRNRouterHandler.open(
                        mContext,
                        mTargetPage,
                        mParams,
                        -1,
                        resultListener = resultListener
                    )
                } else if (isWebPage(targetPage)) {
                    WebRouterHandler.open(
                        mContext,
                        mTargetPage,
                        mParams,
                        -1,
                        resultListener = resultListener
                    )
                } else if (isNativePage(targetPage)) {
                    // 是否为 native 页
                    NativeRouterHandler.open(
                        mContext,
                        mTargetPage,
                        mParams,
                        -1,
                        resultListener = resultListener
                    )
                } else {
                    //最后尝试下 class, 一般不会运行到这里
                    startNative(resultListener, null)
                }
            }
        }

        /**
         * Builder methods resolve changeQuickRedirect to this field rather than TPRouter's, since
         * the companion is the nearer scope.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Starts with an empty map, Uri.EMPTY and no Intent, so checkTarget fails until a target
         * is set.
         */
        init {
            this.mContext = mContext
            mParams = mutableMapOf() // 传参
            mTargetPage = Uri.EMPTY
            originPage = ""
        }
    }
}
