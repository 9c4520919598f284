/*
 * Provides an AutoService-registered AbsChunk whose click launches DeviceInfoActivity, adding
 * FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity.
 */
package com.eltatro.debug.business.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.app.debug.spi.abs.AbsChunk
import com.app.debug.spi.ext.toast
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.DeviceInfoActivity

import ctrip.foundation.FoundationContextHolder

/**
 * deviceinfo
 */
@AutoService(AbsChunk::class)
class TPDeviceInfoChunk : AbsChunk() {
    /**
     * The id is a constant string, unlike name, which is resolved once when the instance is built.
     */
    override val id: String
        get() = "tp_deviceinfo"
    override var iconRes: Int = R.drawable.ic_android
    override var icon: String = ""
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_device_info)

    /**
     * Returns true in every branch. An empty result from the query means startActivity would fail,
     * so a toast is shown and nothing is launched.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, DeviceInfoActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        return true
    }
}
