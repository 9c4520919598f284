/*
 * Shows a comment button when the display config and isSecondaryEnabled allow it, and labels it
 * with the count in pageIndex. On click, it sends a comment-list event to the list-widget callback
 * and logs a trace. The click handler is set whenever the button is shown; a null callback or
 * trace helper just skips that step.
 */
package app.goods.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.goods.model.TallaRelDetail
import app.util.TallaRelHelper
import app.util.TallaRelUtils

import com.ctrip.basecomponents.tallarel.view.bean.ListWidgetType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil

/**
 * Handles comment button display and interaction.
 */
class CommentButtonController(
    private val operationClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    private val listWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
    private val context: Context,
    private val commentContainer: LinearLayout?,
    private val commentCountView: TextView?
) {

    fun bind(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // Any of these three conditions hides the container and returns without touching the count
        // or the click handler.
        if (tallaRelViewData == null || displayConfig == null
            || !displayConfig.isShowCommentListButton
            || !tallaRelViewData.isSecondaryEnabled) {
            commentContainer?.visibility = View.GONE
            return
        }

        commentContainer?.visibility = View.VISIBLE
        updateCommentCount(tallaRelViewData)

        commentContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                navigateToComments(tallaRelViewData)
            }
        })
    }

    /**
     * The list event is sent first and the trace second. Both use colorText as the key, and the
     * trace params are built with a null first argument.
     */
    private fun navigateToComments(tallaRelViewData: TallaRelDetail?) {
        val params = TallaRelUtils.buildTraceParams(null, tallaRelViewData)
        listWidgetShowListener?.onListWidgetEvent(
            tallaRelViewData?.colorText,
            ListWidgetType.LIST_WIDGET_TYPE_COMMENT,
            params
        )
        traceUtil?.traceVideoAllComment(
            tallaRelViewData?.colorText,
            tallaRelViewData?.labelText
        )
    }

    private fun updateCommentCount(tallaRelViewData: TallaRelDetail?) {
        // A null detail or a pageIndex of zero or below hides the count, and pageIndex is not
        // written back. For example, 12 shows formatCount(12).
        if ((tallaRelViewData?.pageIndex ?: 0) <= 0) {
            commentCountView?.let { DensityUtil.hide(it) }
        } else {
            commentCountView?.let { DensityUtil.show(it) }
            commentCountView?.text =
                TallaRelHelper.formatCount(tallaRelViewData?.pageIndex ?: 0)
        }
    }
}
