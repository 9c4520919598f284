package com.eltatro.base.helper.fcm

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil

/**
 * Keeps this device's FCM topic subscriptions in line with the app version and locale: subscribes to
 * the current topics and unsubscribes from those of the last run that no longer apply.
 */
object TPFirebaseTopicManager {

    private const val TAG = "TPFirebaseTopicManager"
    private const val SP_NAME = "TPFirebaseTopicManager"
    private const val KEY_TOPICS = "subscribed_topics"

    @JvmStatic
    fun updateTopics(versionName: String, clientId: String, localeCode: String) {
        val newTopics = linkedSetOf(
            topicName("version_$versionName"),
            topicName("locale_$localeCode")
        )
        LogUtil.d(TAG, "updateTopics clientId=$clientId topics=$newTopics")
        val sp = FoundationContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val oldTopics = sp.getStringSet(KEY_TOPICS, emptySet()) ?: emptySet()
        val messaging = FirebaseMessaging.getInstance()
        for (topic in oldTopics) {
            if (topic !in newTopics) {
                messaging.unsubscribeFromTopic(topic).addOnCompleteListener(TopicUnsubscribeListener(topic, null))
            }
        }
        for (topic in newTopics) {
            messaging.subscribeToTopic(topic).addOnCompleteListener(TopicSubscribeListener(topic, null))
        }
        sp.edit().putStringSet(KEY_TOPICS, newTopics).apply()
    }

    /** FCM topic names allow only [a-zA-Z0-9-_.~%]. */
    private fun topicName(raw: String): String = raw.replace(Regex("[^a-zA-Z0-9\\-_.~%]"), "_")
}
