/*
 * Shows the negative-feedback dialog, at most one at a time. Each call builds a new
 * NegativeFeedbackWidget, configures it with the caller's list and listeners, and uses the
 * BaseDialogManager flag to block repeats.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import android.content.Context
import app.content.ContentListener
import app.goods.model.TextPair
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.NegativeFeedbackWidget

/**
 * 负反馈列表弹出管理器
 */
class NegativeFeedbackManager :BaseDialogManager() {

    /**
     * 负反馈弹窗
     */
    fun show(
        context:Context,
        negativeFeedbackContentList : List<TextPair>?,
        videoId: String?,
        extData: Map<String, String>?,
        tallaRelListWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
        traceUtil: TallaRelTraceUtil?,
        tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
        moreSettingWidgetOperationListener: ContentListener?,
    ) {
        // Skipping while a dialog is shown keeps the current dialog from being overwritten.
        if (isShowing) return
        this.dialog = NegativeFeedbackWidget(context)
        (this.dialog as NegativeFeedbackWidget).apply {
            setupNegativeFeedback(
                negativeFeedbackContentList,
                videoId,
                extData,
                tallaRelListWidgetShowListener,
                traceUtil,
                tallaRelWidgetOperationButtonClickListener,
                moreSettingWidgetOperationListener
            )
            setCanceledOnTouchOutside(true)
        }
        // Must come after the dialog is assigned, or dismissing it would never clear the showing
        // flag.
        bindDismissListener()
        // Unlike the more-settings flow, no show event is traced before displaying.
        show()
    }
}
