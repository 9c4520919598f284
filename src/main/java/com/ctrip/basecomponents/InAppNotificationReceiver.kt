/*
 * Turns a broadcast's extras into an InnerNotifyModel and shows it as an in-app dialog on the
 * activity held by the receiver. When no activity has been assigned, the broadcast is read but
 * nothing is shown.
 */
package com.ctrip.basecomponents

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ctrip.business.notification.innernotify.InAppNotificationUtil
import ctrip.business.notification.innernotify.InnerNotifyModel
import ctrip.business.notification.innernotify.InnerNotifyType

class InAppNotificationReceiver : BroadcastReceiver() {
    /**
     * Must be set by the owner before broadcasts arrive; while null, notifications are dropped.
     */
    var activity: Activity? = null
    override fun onReceive(context: Context, intent: Intent) {
        val innerNotifyModel = InnerNotifyModel()
        // The titleType extra must be present as an InnerNotifyType; the non-null cast fails
        // otherwise.
        innerNotifyModel.titleType = intent.getSerializableExtra("titleType") as InnerNotifyType
        // Missing title, body and url become empty strings, __xyz__ may stay null, and isStrong
        // defaults to false.
        innerNotifyModel.title = intent.getStringExtra("title")?:""
        innerNotifyModel.body = intent.getStringExtra("body")?:""
        innerNotifyModel.url = intent.getStringExtra("url")?:""
        innerNotifyModel.__xyz__ = intent.getStringExtra("__xyz__")
        innerNotifyModel.isStrong = intent.getBooleanExtra("isStrong", false)
        activity?.let { InAppNotificationUtil.showDialog(it, innerNotifyModel) }
    }
}
