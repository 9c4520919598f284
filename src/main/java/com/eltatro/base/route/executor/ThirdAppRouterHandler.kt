/*
 * Opens a URL in whatever external app handles it. The URL becomes an ACTION_VIEW intent and
 * params are copied in as extras. The launch happens only if the package manager resolves at least
 * one activity. From an Activity, it goes through startActivityForResult or through
 * ActivityResultManager when a listener is given; from other contexts it starts in a new task.
 */
package com.eltatro.base.route.executor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.eltatro.base.route.base.RouterHandler
import com.eltatro.base.route.result.ActivityResultManager
import com.eltatro.base.route.result.ResultListener
import java.io.Serializable

object ThirdAppRouterHandler : RouterHandler {
    private fun routerByCodeOrListener(
        context: Context, url: String, params: Map<String, Any>,
        requestCode: Int,
        resultListener: ResultListener?
    ): Boolean {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A non-Activity context has no task of its own to launch into, so Android requires the
        // new-task flag there.
        intent.flags = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
        for ((key, value) in params) {
            // Order matters: String is Serializable, so it must be tested before the Serializable
            // branch, and a value that is both Serializable and Parcelable goes in as
            // Serializable; values of any other type are skipped without error.
            if (value is Boolean) {
                intent.putExtra(key, value as Boolean)
            } else if (value is Int) {
                intent.putExtra(key, value as Int)
            } else if (value is Long) {
                intent.putExtra(key, value as Long)
            } else if (value is Float) {
                intent.putExtra(key, value as Float)
            } else if (value is Double) {
                intent.putExtra(key, value as Double)
            } else if (value is String) {
                intent.putExtra(key, value as String?)
            } else if (value is Serializable) {
                intent.putExtra(key, value as Serializable?)
            } else if (value is Parcelable) {
                intent.putExtra(key, value as Parcelable?)
            }
        }
        val list = context.packageManager.queryIntentActivities(
            intent,
            0
        )
        // With no matching activity this reports failure without launching, so startActivity never
        // throws ActivityNotFoundException here.
        if (list.isEmpty()) return false
        if (context is Activity) {
            if (resultListener == null) {
                context.startActivityForResult(intent, requestCode)
            } else {
                ActivityResultManager.startForResult(context, intent, resultListener)
            }
            return true
        } else {
            // requestCode and resultListener are not used on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
    }

    override fun open(
        context: Context, uri: Uri, params: Map<String, Any>, requestCode: Int,
        resultListener: ResultListener?
    ): Boolean {
        return routerByCodeOrListener(context, uri.toString(), params, requestCode, resultListener)
    }
}
