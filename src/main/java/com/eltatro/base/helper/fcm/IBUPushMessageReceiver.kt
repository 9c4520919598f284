/*
 * Push receiver whose token and message callbacks both have empty bodies, so anything the push SDK
 * delivers here is dropped.
 */
package com.eltatro.base.helper.fcm

import android.content.Context
import ctrip.android.pushsdkv2.CtripPushMessage
import ctrip.android.pushsdkv2.receiver.CtripPushMessageReceiver

public class IBUPushMessageReceiver : CtripPushMessageReceiver() {
    // 不做处理
    public override fun onToken(context: Context, token: String?, type: String?) {
    }

    // 不做处理
    public override fun onMessage(context: Context, message: CtripPushMessage?) {
    }
}
