/*
 * Provides one shared FlutterFragmentCreator that forwards fragment creation, release and URL
 * checks to a FlutterFactory supplied through init. Every method first calls PatchProxy.proxy with
 * its arguments. If that result is supported, its value is returned, or the method simply returns,
 * and the normal body is skipped. Otherwise the call goes to the stored factory, so init must run
 * before any other call, or reading the lateinit field throws
 * UninitializedPropertyAccessException. createTripFlutterFragment adds default arguments on top of
 * createFlutterFragment.
 */
package com.ctrip.ibu.framework.baseview.widget.flutter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode

/**
 * Desc:flutter构建器,由flutter提供的实现传递进来
 */
class FlutterFragmentCreator : FlutterFactory {
    /**
     * Assigned only in init; every delegating method reads it.
     */
    private lateinit var flutterFactory: FlutterFactory

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        val instance: FlutterFragmentCreator
            get() { val patchResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 7826, arrayOfNulls<Class<*>>(0))
                // A supported result takes the place of the singleton; otherwise the object held
                // by Inner is returned, which is the same object on each call.
                return if (patchResult.isSupported) {
                    patchResult.result as FlutterFragmentCreator
                } else Inner.instance
            }
    }

    /**
     * Booleans go to PatchProxy as bytes 1 or 0, so transparentMode true becomes 1, while the type
     * array still names primitive boolean.
     */
    override fun createFlutterFragment(url: String, extParams: Map<String, Any?>?, transparentMode: Boolean, renderMode: RenderMode, forView: Boolean, destroyedWithFragment: Boolean): FlutterFragment { val patchResult = PatchProxy.proxy(arrayOf<Any?>(url, extParams, (if (transparentMode) 1 else 0).toByte(), renderMode, (if (forView) 1 else 0).toByte(), (if (destroyedWithFragment) 1 else 0).toByte()), this, changeQuickRedirect, false, 7818, arrayOf<Class<*>>(String::class.java, Map::class.java, Boolean::class.javaPrimitiveType!!, RenderMode::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!))
        return if (patchResult.isSupported) {
            patchResult.result as FlutterFragment
        } else flutterFactory.createFlutterFragment(url, extParams, transparentMode, renderMode, forView, destroyedWithFragment)
    }

    fun init(flutterFactory: FlutterFactory) { val patchResult = PatchProxy.proxy(arrayOf<Any?>(flutterFactory), this, changeQuickRedirect, false, 7815, arrayOf<Class<*>>(FlutterFactory::class.java))
        if (patchResult.isSupported) {
            return
        }
        // Calling init again replaces the factory used by all later calls.
        this.flutterFactory = flutterFactory
    }

    override fun isTripFlutterUrl(url: String): Boolean { val patchResult = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 7819, arrayOf<Class<*>>(String::class.java))
        return if (patchResult.isSupported) {
            patchResult.result as Boolean
        } else flutterFactory.isTripFlutterUrl(url)
    }

    override fun releaseFlutterFragment(fragment: FlutterFragment) { val patchResult = PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 7820, arrayOf<Class<*>>(FlutterFragment::class.java))
        if (patchResult.isSupported) {
            return
        }
        flutterFactory.releaseFlutterFragment(fragment)
    }

    /**
     * 构建Flutter Fragment
     */
    @JvmOverloads
    fun createTripFlutterFragment(url: String, extParams: Map<String, Any?>? = null, transparentMode: Boolean = true, renderMode: RenderMode = RenderMode.surface, forView: Boolean = false, destroyedEngineWithFragment: Boolean = true): FlutterFragment { val patchResult = PatchProxy.proxy(arrayOf<Any?>(url, extParams, (if (transparentMode) 1 else 0).toByte(), renderMode, (if (forView) 1 else 0).toByte(), (if (destroyedEngineWithFragment) 1 else 0).toByte()), this, changeQuickRedirect, false, 7816, arrayOf<Class<*>>(String::class.java, Map::class.java, Boolean::class.javaPrimitiveType!!, RenderMode::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!))
        // Given only a URL, this passes transparentMode true, RenderMode.surface, forView false
        // and destroyedEngineWithFragment true; @JvmOverloads gives Java callers overloads with
        // these same defaults.
        return if (patchResult.isSupported) {
            patchResult.result as FlutterFragment
        } else createFlutterFragment(url, extParams, transparentMode, renderMode, forView, destroyedEngineWithFragment)
    }

    /**
     * 延迟加载FlutterFragmentCreator单例
     */
    object Inner { val instance = FlutterFragmentCreator()
    }
}
