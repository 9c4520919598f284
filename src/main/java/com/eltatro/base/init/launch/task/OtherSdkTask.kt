/*
 * Runs late SDK setup at launch, timed between Tick.start and Tick.end. It first replaces the
 * image loader's handling of GlideUrl models with a StreamLoader factory built on a client from
 * HttpClientFactory, so images load as InputStreams through that client. It then sets up the
 * display manager, the collect-event listener and the media tools API in that order. The nested
 * types are the callbacks handed to those SDKs.
 */
package com.eltatro.base.init.launch.task

import base.AbstractLogger
import app.common.ServerEnvConfig
import app.http.HttpClientFactory
import com.bumptech.glide.Glide as ImageLoader2
import app.launch.LaunchTask
import loader.StreamLoader
import app.locale.UserProfileStore
import com.bumptech.glide.load.model.GlideUrl as ModelType
import trace.refer.UbtDataBuilder
import app.util2.CommonUtil2
import com.eltatro.lib.display.DisplayManager
import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiConfig
import ctrip.foundation.collect.UbtCollectEvent
import ctrip.foundation.collect.UbtCollectEventListener
import java.util.HashMap

class OtherSdkTask : LaunchTask("TPOtherSDKTask", 42, setOf("CTFoundationTask", "NetworkTask")) {

    /**
     * Serializes each collect event with Gson, flattens the JSON object into a string map and logs
     * it as a dev trace under one fixed key. A JSONException is printed and that event is dropped.
     */
    object UbtEventListener : UbtCollectEventListener {
        override fun onEvent(collectEvent: UbtCollectEvent?) {
            try {
                val gson = com.google.gson.Gson()
                val collectMap: HashMap<String, String> = CommonUtil2.jsonToMap(org.json.JSONObject(gson.toJson(collectEvent)))
                ctrip.foundation.util.UBTLogUtil.logDevTrace("o_app_no_trace_key", collectMap)
            }
            catch (e: org.json.JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends media tools string lookups straight to Shark with the same app id, key and format
     * arguments.
     */
    class MediaToolsApiImpl : CTMediaToolsExternalApiConfig.IMediaToolsExternalApi() {
        override fun getSharkStringWithAppid(appId: String, sharkKey: String, vararg args: Any): String {
            return com.ctrip.ibu.localization.Shark.getStringWithAppid(appId, sharkKey, *args)
        }
    }

    /**
     * Passed to DisplayManager.init, so the display manager counts as ready only for a registered
     * user.
     */
    class AgreementChecker : AbstractLogger() {
        override fun isReady(): kotlin.Boolean {
            return UserProfileStore.isRegisteredUser()
        }
    }

    /**
     * Registers a default page whose available() returns true, so that default page is offered in
     * every case.
     */
    object DisplayPageRegistrar : java.lang.Runnable {
        override fun run() {
            com.eltatro.lib.display.DisplayManager.registerDefaultPage(com.eltatro.base.init.launch.task.OtherSdkTask.DisplayPageRegistrar.AlwaysAvailablePage())
        }

        class AlwaysAvailablePage : com.eltatro.lib.display.core.page.DefaultPageMeta() {
            override fun available(): kotlin.Boolean {
                return true
            }
        }
    }

    override fun doWork() {
        ctrip.android.basebusiness.utils.Tick.start(getTaskName())
        val application2 = application
        // Load image models as input streams through the shared HTTP client.
        ImageLoader2.get(application2).registry.replace(ModelType::class.java, java.io.InputStream::class.java, StreamLoader.StreamLoaderFactory(HttpClientFactory.createClient()))
        // The display manager gets the raw application, not a wrapped context.
        initDisplay(application2)
        initUbtListener()
        initMediaTools()
        ctrip.android.basebusiness.utils.Tick.end()
    }

    private fun initDisplay(application: android.app.Application) {
        DisplayManager.init(application, AgreementChecker())
        // Page registration runs on an IO thread, so it may finish after setDebug and after doWork
        // has returned.
        ctrip.foundation.util.threadUtils.ThreadUtils.runOnIOThread(com.eltatro.base.init.launch.task.OtherSdkTask.DisplayPageRegistrar)
        DisplayManager.setDebug(ServerEnvConfig.isDebug())
    }

    private fun initUbtListener() {
        // The builder's own listener is registered before the collect listener.
        UbtDataBuilder.getInstance().registerListener()
        ctrip.foundation.collect.UbtCollectManager.getInstance().registerEventListener(com.eltatro.base.init.launch.task.OtherSdkTask.UbtEventListener)
    }

    private fun initMediaTools() {
        ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiConfig.getInstance().setMediaToolsExternalApi(com.eltatro.base.init.launch.task.OtherSdkTask.MediaToolsApiImpl())
    }
}
