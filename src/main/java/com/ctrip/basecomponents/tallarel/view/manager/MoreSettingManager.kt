/*
 * Shows the more-settings dialog, at most one at a time. Each call builds a new
 * VGMoreSettingWidget and relies on the BaseDialogManager flag to block repeats.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import android.content.Context
import app.content.ContentListener
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.VGMoreSettingWidget

/**
 * 弹出更多设置弹窗
 */
class MoreSettingManager : BaseDialogManager() {

    /**
     * 创建更多设置弹窗
     */
    fun show(
        context: Context, videoId: String?,
        extData: Map<String, String>?,
        tallaRelListWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
        tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
        traceUtil: TallaRelTraceUtil?,
        unLikeCommitListener: ContentListener?,
    ) {
        // Returning early keeps an open dialog from being replaced, since the dialog field would
        // otherwise be overwritten.
        if (isShowing) return
        this.dialog = VGMoreSettingWidget(context)
        (this.dialog as VGMoreSettingWidget).apply {
            setupMoreSettings(
                videoId,
                extData,
                tallaRelListWidgetShowListener,
                tallaRelWidgetOperationButtonClickListener,
                traceUtil,
                unLikeCommitListener
            )
            setCanceledOnTouchOutside(true)
        }
        // Must follow dialog creation so that dismissing the new dialog clears the showing flag.
        bindDismissListener()
        // The show event is traced before display, using the contentId entry from extData when
        // there is one.
        traceUtil?.traceMoreSettingsWidgetShow(videoId, extData?.get("contentId"))
        show()
    }

}
