/*
 * In automated-test mode, sets up the test controller, starts no-trace collection with a UBT event
 * listener, and swaps the image loader's SSL pinning factory for one whose trust manager accepts
 * any certificate chain. init is the entry point and calls ZTAutotestController.init first, so
 * AutoTestConfig.init has run before agreeProtocolIf and closeImgSsl read isTestMode. Each method
 * begins by asking PatchProxy whether a patch handles the call; if so, it returns at once or
 * returns the patch's result. Exceptions from the three steps, including reflection failures, are
 * caught and printed in init.
 */
package com.eltatro.common.autotest

import android.app.Application

import com.ctrip.smarttest.AutoTestConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.http.SSLPinningFactory
import ctrip.business.imageloader.CtripImageLoader
import ctrip.foundation.collect.UbtCollectEvent
import ctrip.foundation.collect.UbtCollectEventListener
import ctrip.foundation.collect.UbtCollectManager
import ctrip.foundation.collect.app.notrace.NoTraceInit

import java.io.IOException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 自定义设置autotest相关参数
 */
object CTAutoTestConfigTask {

    /**
     * Read by every PatchProxy.proxy call in this object, including those inside the anonymous
     * classes below.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private fun agreeProtocolIf() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 11878, emptyArray<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        // Outside test mode nothing is initialized or registered.
        if (AutoTestConfig.getManager().isTestMode) {
            NoTraceInit.getInstance().init()
            // The listener's onEvent does nothing beyond its patch check, so events reach it but
            // are not acted on here.
            UbtCollectManager.getInstance().registerEventListener(
                object : UbtCollectEventListener {
                    override fun onEvent(ubtCollectEvent: UbtCollectEvent?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(ubtCollectEvent), this, changeQuickRedirect, false, 11879, arrayOf<Class<*>>(UbtCollectEvent::class.java), Void.TYPE).isSupported) {
                            return
                        }
                    }
                })
        }
    }

    // 测试模式下通过反射替换图片加载器的SSLPinningFactory，关闭其SSL校验
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun closeImgSsl() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 11877, emptyArray<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        if (AutoTestConfig.getManager().isTestMode) {
            val instance = CtripImageLoader.getInstance()
            val clazz: Class<CtripImageLoader> = CtripImageLoader::class.java
            // The field is looked up by name; if it is absent, NoSuchFieldException reaches init,
            // is printed there, and the loader keeps its factory.
            val f = clazz.getDeclaredField("mSSLPinningFactory")
            f.isAccessible = true
            f.set(instance, sslDisableFactory)
        }
    }

    /**
     * Its trust manager and socket factory both use fX509TrustManager, which is declared below but
     * only read when these methods run, after the object's initializers have finished.
     */
    private val sslDisableFactory: SSLPinningFactory = object : SSLPinningFactory() {
        override fun provideTrustManager(): X509TrustManager {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 11883, emptyArray<Class<*>?>(), X509TrustManager::class.java)
            if (result.isSupported) {
                return result.result as X509TrustManager
            }
            return fX509TrustManager
        }

        override fun provideInterceptor(): Interceptor {
            return object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(chain), this, changeQuickRedirect, false, 11884, arrayOf<Class<*>>(Interceptor.Chain::class.java), Response::class.java)
                    if (result.isSupported) {
                        return result.result as Response
                    }
                    // Passes each request on unchanged, adding nothing to it.
                    val request = chain.request()
                    return chain.proceed(request)
                }
            }
        }

        override fun provideSSLSocketFactory(): SSLSocketFactory {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 11882, emptyArray<Class<*>?>(), SSLSocketFactory::class.java)
            if (result.isSupported) {
                return result.result as SSLSocketFactory
            }
            var sslContext: SSLContext? = null
            try {
                // Key managers are null, so no client certificate is offered; fX509TrustManager is
                // the only trust manager.
                sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf<TrustManager>(fX509TrustManager), SecureRandom())
                return sslContext.socketFactory
            } catch (e: KeyManagementException) {
                // Both checked exceptions are rethrown unchecked to whoever asks for the socket
                // factory, outside init's catch.
                throw RuntimeException(e)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    // 信任所有证书，仅在自动化测试模式下使用
    private val fX509TrustManager: X509TrustManager = object : X509TrustManager {
        // Returns without inspecting chain or authType, so no client chain is rejected.
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(chain, authType), this, changeQuickRedirect, false, 11880, arrayOf<Class<*>>(Array<X509Certificate?>::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }
        }

        // Same as above for servers: any chain passes.
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(chain, authType), this, changeQuickRedirect, false, 11881, arrayOf<Class<*>>(Array<X509Certificate?>::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            // No accepted issuers are advertised.
            return emptyArray()
        }
    }

    /**
     * Must run before the image loader is used in test mode; only the singleton's field value is
     * replaced.
     */
    fun init(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 11876, arrayOf<Class<*>>(Application::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            ZTAutotestController.init(app)
            agreeProtocolIf()
            closeImgSsl()
        } catch (e: Exception) {
            // Failures are only printed; the caller continues as if init succeeded.
            e.printStackTrace()
        }
    }
}
