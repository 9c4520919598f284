/*
 * Base for share actions: a subclass implements share, and this code records analytics events
 * through UbtUtil, tagged with a source string the caller sets. Callers should set the listener
 * and source before share runs, because both events read source at the moment they are traced.
 * canHandleIntent checks that some activity can receive an intent before it is launched.
 */
package com.ctrip.nationality.sharemate.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.nationality.sharemate.ShareListener
import com.ctrip.nationality.sharemate.config.ShareMessage
import com.ctrip.nationality.sharemate.platform.Platform

abstract class ShareAction {

    /**
     * JvmField exposes this to Java subclasses as a plain protected field; it stays null until
     * setListener is called, so subclasses must handle null.
     */
    @JvmField
    protected var listener: ShareListener? = null

    /**
     * Starts as an empty string and is sent as the source value in both trace events; setSource
     * can replace it with null.
     */
    private var source: String? = ""

    /**
     * 分享事件
     *
     * @param data  通用的分享内容
     */
    abstract fun share(context: Activity, platform: Platform?, data: ShareMessage)

    fun setListener(listener: ShareListener?) {
        this.listener = listener
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun traceShareResult(
        platform: Platform?,
        result: Boolean,
        shareType: String?,
        shareContent: String?,
        shareTitle: String?,
        shareUrl: String?,
        shareImageUrl: String?,
    ) {
        UbtUtil.trace(
            "key.share.result",
            mapOf(
                "share_platform" to platform?.key,
                "share_result" to result,
                "share_type" to shareType,
                "share_content" to shareContent,
                "source" to source,
                "share_title" to shareTitle,
                "share_url" to shareUrl,
                "share_image_url" to shareImageUrl
            )
        )
    }

    fun reportShareFailure(platform: Platform?, reason: String?) {
        UbtUtil.trace(
            "ibu.component.share.failure",
            mapOf(
                "name" to platform?.key,
                "source" to source,
                "reason" to reason
            )
        )
    }

    companion object {
        /**
         * 判断是否存在能够处理分享的Activity
         */
        @JvmStatic
        fun canHandleIntent(context: Context, intent: Intent): Boolean {
            val packageManager = context.packageManager
            val list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return !list.isEmpty()
        }
    }
}
