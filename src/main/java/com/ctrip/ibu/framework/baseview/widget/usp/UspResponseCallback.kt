/*
 * Wraps a set of captured USP view settings as a one-argument function, so that a sender can hand
 * back a response payload. That payload is then passed, together with every captured setting, to
 * IBUUspView.onSendResponse.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.widget.ImageView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class UspResponseCallback(
    private val contextRef: WeakReference<Any?>,
    private val viewRef: WeakReference<Any?>,
    private val pageId: String,
    private val pageType: Int,
    private val pageSource: String,
    private val displayMode: Int,
    private val iconKey: String?,
    private val duration: Int?,
    private val cancelable: Boolean,
    private val alpha: Float,
    private val iconView: ImageView,
    private val finishedFlag: Ref.BooleanRef,
    private val finishListener: IBUUspView.FinishListener?
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        // The cast to the non-null IBUUspResponsePayload throws for a null payload or one of any
        // other type, so only that type reaches onSendResponse. finishedFlag is passed as the same
        // shared holder, so any write to it is seen by every other holder.
        IBUUspView.onSendResponse(
            contextRef,
            viewRef,
            pageId,
            pageType,
            pageSource,
            displayMode,
            iconKey,
            duration,
            cancelable,
            alpha,
            iconView,
            finishedFlag,
            finishListener,
            payload as IBUUspResponsePayload
        )
    }
}
