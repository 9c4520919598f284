/*
 * Shows a dialog that lists negative-feedback reasons for one video and submits the ones the user
 * has picked. setupNegativeFeedback must run before the dialog is shown: it inflates the layout,
 * assigns the lateinit views, stores the list and sets the content view. The adapter reports
 * selection changes through SelectStatusChangeListener, which recomputes whether the commit button
 * is enabled. On commit, the picked items' secondText values are collected and an author-block
 * operation is dispatched if needed. The result is then traced, the content listener is told and
 * the dialog closes. contentList is the state shared by the setup, height, button and collection
 * methods.
 */
package com.ctrip.basecomponents.tallarel.view.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.basecomponents.tallarel.view.adapter.VGNegativeFeedbackListAdapter
import com.ctrip.basecomponents.tallarel.view.bean.ListWidgetType
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.eltatro.train.R

import ctrip.foundation.util.DeviceUtil

import app.content.ContentListener
import app.goods.model.TextPair

class NegativeFeedbackWidget(context: Context) : TallaRelBaseDialog(context) {

    lateinit var closeLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var commitButton: Button
    /**
     * Null until setupNegativeFeedback gets a non-empty list. The adapter holds the same items,
     * and each item's isFlag is read as its selected state.
     */
    private var contentList: List<TextPair>? = null

    private fun collectSelectedIds(videoId: String?,
                                   extData: Map<String, String>?,
                                   operationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?): String {
        // Every flagged item adds its secondText. Each flagged item whose secondText equals
        // "author_block", ignoring case, dispatches its own AUTHOR_BLOCK_COMMIT.
        val ids = mutableListOf<String>()
        contentList?.forEach {
            if (it.isFlag) {
                ids.add(it.secondText)
                if ("author_block".equals(it.secondText, true) && operationButtonClickListener != null) {
                    operationButtonClickListener.dispatchOperation(
                        videoId,
                        TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_AUTHOR_BLOCK_COMMIT,
                        null,
                        extData
                    )
                }
            }
        }
        // A Kotlin list's toString gives a bracketed string such as "[a, b]". An empty selection
        // or a null contentList gives "[]".
        return ids.toString()
    }

    // Dialog height from the item count, kept between half and 94% of the screen height
    private fun calculateHeight(): Double {
        val pair = DeviceUtil.getWindowRealSize()
        // Index 1 of the real window size is used as the screen height in pixels.
        val screenHeight = pair[1]
        val maxHeight: Double = screenHeight * 0.94
        val minHeight: Double = screenHeight * 0.5
        contentList?.let {
            if (it.isNotEmpty()) {
                val titleHeight = DeviceUtil.getPixelFromDip(68f)
                // Each dp value is converted to pixels separately. For example, 3 items give 68 +
                // 3*40 + 2*12 = 212 dp. At density 3 that is 636 px, which on a 2000 px screen is
                // raised to the 1000 px minimum.
                var calculateHeight = titleHeight + it.size * DeviceUtil.getPixelFromDip(40f)
                calculateHeight += (it.size - 1) * DeviceUtil.getPixelFromDip(12f)
                // These results are not added to the height
                DeviceUtil.getPixelFromDip(16f)
                DeviceUtil.getPixelFromDip(60f)
                return calculateHeight.toDouble().coerceAtMost(maxHeight).coerceAtLeast(minHeight)
            }
        }
        // A null or empty list gives the half-screen minimum.
        return minHeight
    }

    private fun updateCommitButton() {
        // The button is enabled when at least one item is flagged, and its text turns white. With
        // no flagged item it is disabled, with grey text.
        val selected = contentList?.firstOrNull { it.isFlag }
        if (selected != null) {
            commitButton.isEnabled = true
            commitButton.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            commitButton.isEnabled = false
            commitButton.setTextColor(Color.parseColor("#999999"))
        }
    }

    fun setupNegativeFeedback(negativeFeedbackContentList: List<TextPair>?,
                              videoId: String?,
                              extData: Map<String, String>?,
                              listener: CTTallaRelWidget.ListWidgetCallback?,
                              traceUtil: TallaRelTraceUtil?,
                              operationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
                              moreSettingListener: ContentListener?) {
        // The view is inflated without a parent. Its size comes only from the LayoutParams passed
        // to setContentView below.
        val view = LayoutInflater.from(context).inflate(R.layout.common_vg_negative_feedback_widget_layout, null)
        closeLayout = view.findViewById(R.id.ll_negative_feedback_close)
        recyclerView = view.findViewById(R.id.rc_vg_negative_feedback_list)
        commitButton = view.findViewById(R.id.btn_vg_negative_feedback_commit)

        closeLayout.setOnClickListener {
            // Closing reports a MORE_SETTING list-widget event to the callback before the dialog
            // is dismissed.
            listener?.onListWidgetEvent(videoId, ListWidgetType.LIST_WIDGET_TYPE_MORE_SETTING, extData)
            dismiss()
        }
        negativeFeedbackContentList?.let {
            // With a null or empty list, no adapter, commit handler or content view is set.
            if (it.isNotEmpty()) {
                contentList = it
                // The selection listener is re-run on each change, so the button state tracks the
                // flags in the shared list.
                val adapter = VGNegativeFeedbackListAdapter(it, object : SelectStatusChangeListener {
                    override fun onStatusChanged() {
                        updateCommitButton()
                    }
                })
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(context)
                // The 12 dp gap here matches the (size - 1) * 12 dp term in calculateHeight, so
                // the two values must change together.
                recyclerView.addItemDecoration(RecyclerViewDecoration(1, 0, 0, 0, 0, DeviceUtil.getPixelFromDip(12f)))
                commitButton.setOnClickListener {
                    // contentId may be null when extData is null or has no such key; it is passed
                    // on as is.
                    val contentId = extData?.get("contentId")
                    // collectSelectedIds and its author-block dispatch run whether or not
                    // traceUtil is given.
                    val selectedIds = collectSelectedIds(videoId, extData, operationButtonClickListener)
                    traceUtil?.traceNegativeFeedbackCommitButtonClick(
                        videoId,
                        contentId,
                        selectedIds
                    )
                    // The listener is told after tracing and before dismiss, and it receives the
                    // same contentId.
                    moreSettingListener?.onContentChanged(contentId)
                    dismiss()
                }
                // The height is computed once from the item count, at setup, and passed as the
                // dialog content's height.
                setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calculateHeight().toInt()))
            }
        }


    }

    interface SelectStatusChangeListener {
        fun onStatusChanged()
    }

}
