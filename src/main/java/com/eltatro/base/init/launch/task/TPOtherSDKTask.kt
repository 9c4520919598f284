/*
 * Brings up several third-party SDKs during startup, with the whole run bracketed by a Tick timer.
 * Firebase and the Facebook SDK are initialized first, then a deferred app link is fetched and its
 * target URI is saved to preferences. Glide's network loading is routed through the OkHttp client
 * from HttpsUtils. DisplayManager is configured with a logger that is ready only while logged in.
 * Collected UBT events are forwarded as dev traces.
 */
package com.eltatro.base.init.launch.task

import android.app.Application
import app.util2.CommonUtil2
import base.AbstractLogger
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.DefaultPageMeta
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.eltatro.base.application.PalApplication
import com.eltatro.base.constant.common.Login
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.network.http.HttpsUtils
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.util.util.PreferencesUtils
import ctrip.android.basebusiness.utils.Tick
import ctrip.foundation.collect.UbtCollectEvent
import ctrip.foundation.collect.UbtCollectEventListener
import ctrip.foundation.collect.UbtCollectManager
import ctrip.foundation.collect.app.notrace.NoTraceInit
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class TPOtherSDKTask : BaseTask("TPOtherSDKTask",42,
    setOf("CTFoundationTask","NetworkTask","TPUBTTask")){


    /**
     * isReady calls Login.isLogin() each time it is asked, so readiness follows the current login
     * state rather than a value fixed at init.
     */
    private fun initDisplayManager(app: Application) {
        DisplayManager.init(app,object : AbstractLogger() {
            override fun isReady(): Boolean {
                return Login.isLogin()
            }
        })

        // The default page is registered on an IO thread, so it can complete after setDebug below
        // and after run() returns.
        ThreadUtils.runOnIOThread(object : Runnable {
            override fun run() {
                DisplayManager.registerDefaultPage(object : DefaultPageMeta(){
                    // The default page reports itself available unconditionally.
                    override fun available() = true
                })
            }
        })
        DisplayManager.setDebug(TPEnvConfig.isAppDebug)
    }

    private fun initCTAutoEventCollect(){
        NoTraceInit.getInstance().init()
        UbtCollectManager.getInstance().registerEventListener(object : UbtCollectEventListener{
            override fun onEvent(event: UbtCollectEvent) {
                // Each event goes event object, then Gson JSON string, then JSONObject, then a
                // flat string map; on a JSONException the stack trace is printed and no trace is
                // logged for that event.
                try {
                    //将对象转换成json
                    val gson = Gson()
                    //将json转换成JsonObject
                    val json = JSONObject(gson.toJson(event))
                    //将JsonObject转成map集合
                    val map: HashMap<String, String> = CommonUtil2.jsonToMap(json)
                    // Every converted event is logged under this one fixed key.
                    UBTLogUtil.logDevTrace("o_app_no_trace_key",map)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun run() {
        Tick.start("initTPOtherSDKTask")
        val application=this.application
        FirebaseApp.initializeApp(application)
        //facebook_deeplink
        FacebookSdk.sdkInitialize(application);
        // The completion handler runs asynchronously and may fire after this task finishes.
        AppLinkData.fetchDeferredAppLinkData(application, object : AppLinkData.CompletionHandler {
            override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                // This trace is sent on every callback, even when no link data came back.
                UbtUtil.sendLogTrace("D_TP_FACEBOOK_LOG","on Deferred Deep Linking")
                if (appLinkData!=null) {
                    val uri = appLinkData.targetUri
                    // Only a non-null link with a non-null target URI is stored, replacing any
                    // earlier value under the same key.
                    if (uri!=null){
                        UbtUtil.sendLogTrace("D_TP_FACEBOOK_LOG","set facebook_deeplink: $uri")
                        PreferencesUtils.putString(PalApplication.getContext(),"facebook_deeplink",uri.toString())
                    }

                }
            }
        })
        // Replacing the GlideUrl-to-InputStream loader makes all Glide URL loads use the shared
        // OkHttp client.
        Glide.get(application).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(HttpsUtils.getOkHttpClient()))
        initDisplayManager(application)
        initCTAutoEventCollect()
        Tick.end()
    }

}
