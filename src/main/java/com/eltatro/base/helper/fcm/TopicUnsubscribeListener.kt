/*
 * Completion listener for a topic unsubscription task, mirroring the subscribe listener. It logs
 * failures with the task's exception and traces the topic, the outcome and the message. It then
 * hands the success flag and message to the optional callback.
 */
package com.eltatro.base.helper.fcm

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import trace.ubt.UbtTraceReporter

/**
 * 主题退订监听器
 */
public class TopicUnsubscribeListener<TResult>(
    private val topic: String,
    private val callback: ((Boolean, String) -> Unit)?
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val success = task.isSuccessful
        val message = if (success) {
            "Successfully unsubscribed from old topic: $topic"
        } else {
            "Failed to unsubscribe from old topic: $topic"
        }

        if (!success) {
            Log.e("TPFirebaseTopicManager", message, task.exception)
        }

        // 埋点上报
        UbtTraceReporter.traceEvent(
            "o_tp_firebase_unsubcribe_topic", mapOf(
                "Topic" to topic,
                "Result" to if (success) "success" else "fail",
                "desc" to message,
                "source" to "topic_manager"
            )
        )

        // The callback runs after tracing, and passing null skips it.
        callback?.invoke(success, message)
    }
}
