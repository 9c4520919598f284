/*
 * Runs late, low-priority setup: location language config, network quality init, then a topic
 * subscription whose failure does not stop the task.
 */
package com.eltatro.base.init.launch.task

import app.common.ServerEnvConfig
import language.LanguageShark
import app.launch.LaunchTask

class TailTask : LaunchTask("TPTailTask", 40, setOf()) {

    override fun doWork() {
        ctrip.android.basebusiness.utils.Tick.start(taskName)
        application
        LanguageShark.preInitLocationConfig()
        com.eltatro.base.init.NetworkBootstrap.initNetworkQuality()
        // Any exception here is swallowed, so Tick.end still runs and the launch goes on.
        try {
            subscribeTopics()
        }
        catch (e: Exception) {
            // Topic subscription errors are ignored.
        }
        ctrip.android.basebusiness.utils.Tick.end()
    }

    private fun subscribeTopics() {
        val clientId = ctrip.android.service.clientinfo.ClientID.getClientID()
        val versionName = ServerEnvConfig.getVersionName()
        val localeCode = com.eltatro.base.util.LanguageUtil.getCurrentLocaleCode()
        // A null client id or locale code throws at the !! operator. The catch in doWork absorbs
        // that, so no topic update is sent.
        com.eltatro.base.helper.fcm.TPFirebaseTopicManager.updateTopics(versionName, clientId!!, localeCode!!)
    }
}
