/*
 * Shows a "more settings" dialog for a video with three entries: unlike, report and clear screen.
 * setupMoreSettings must be called before the dialog is shown. It binds the views, sets the title
 * and decides each entry's visibility from the feedback list in mobile config and from the
 * "isHost" and "inScreenMode" flags in extData. Each entry runs its action, records a trace and
 * dismisses this dialog.
 */
package com.ctrip.basecomponents.tallarel.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ctrip.basecomponents.tallarel.view.manager.CTTallaRelMobileConfigManager
import com.ctrip.basecomponents.tallarel.view.manager.NegativeFeedbackManager
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.eltatro.train.R

import app.content.ContentListener
import app.util.StringResolver

class VGMoreSettingWidget(context: Context) : TallaRelBaseDialog(context) {

    lateinit var titleView: TextView
    lateinit var closeLayout: LinearLayout
    lateinit var unlikeLayout: ConstraintLayout
    lateinit var reportLayout: ConstraintLayout
    lateinit var clearLayout: ConstraintLayout

    fun setupMoreSettings(videoId: String?,
                          extData: Map<String, String>?,
                          listener: CTTallaRelWidget.ListWidgetCallback?,
                          operationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
                          traceUtil: TallaRelTraceUtil?,
                          moreSettingListener: ContentListener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.common_vg_more_setting_widget_layout, null)
        titleView = view.findViewById(R.id.tv_video_goods_list_page_title)
        closeLayout = view.findViewById(R.id.ll_video_goods_list_page_close)
        unlikeLayout = view.findViewById(R.id.cts_vg_more_setting_widget_item_unlike)
        reportLayout = view.findViewById(R.id.cts_vg_more_setting_widget_item_report)
        clearLayout = view.findViewById(R.id.cts_vg_more_setting_widget_item_clear)
        titleView.text = StringResolver.getStringById(R.string.key_platform_immersive_moresettings_title_37998__)
        closeLayout.setOnClickListener {
            dismiss()
        }
        // The list is read once per setup, and the unlike click hands this same captured list
        // onward.
        val list = CTTallaRelMobileConfigManager.getNegativeFeedbackContentList()
        // The "unlike" entry is hidden when there is no feedback content or the viewer is the host
        if (list == null || list.isEmpty() || "true" == extData?.get("isHost")) {
            unlikeLayout.gone()
        } else {
            unlikeLayout.visible()
            unlikeLayout.setOnClickListener {
                // A new manager is created on each click and receives all of this widget's
                // callbacks.
                val negativeFeedbackManager = NegativeFeedbackManager()
                negativeFeedbackManager.show(
                    context,
                    list,
                    videoId,
                    extData,
                    listener,
                    traceUtil,
                    operationButtonClickListener, moreSettingListener
                )
                traceUtil?.traceMoreSettingsItemUnLikeClick(videoId, extData?.get("contentId"))
                // This dialog is dismissed right after asking the manager to show the feedback
                // content.
                dismiss()
            }
        }

        reportLayout.setOnClickListener {
            // Report only dispatches NEGATIVE_BUTTON_CLICK with a null third argument. Any further
            // handling belongs to the operation listener.
            operationButtonClickListener?.dispatchOperation(
                videoId,
                TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_NEGATIVE_BUTTON_CLICK,
                null,
                extData
            )
            traceUtil?.traceMoreSettingsItemReportClick(videoId, extData?.get("contentId"))
            dismiss()
        }
        // Only the exact string "true" counts. A null extData or a missing key leaves the clear
        // entry visible.
        if("true" == extData?.get("inScreenMode")){
            clearLayout.gone()
        }else{
            // This show trace fires during setup, once per setupMoreSettings call, not when the
            // dialog appears.
            traceUtil?.traceVideoClearScreenButtonShow(videoId, extData?.get("contentId"))
            clearLayout.visible()
            clearLayout.setOnClickListener{
                // Clearing the screen is signalled through onDismiss on the content listener,
                // before the trace and the dialog's own dismiss.
                moreSettingListener?.onDismiss()
                traceUtil?.traceVideoClearScreenButtonClick(videoId, extData?.get("contentId"))
                dismiss()
            }
        }
        setContentView(view)
    }


}
