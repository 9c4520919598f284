/*
 * Shows a row for an invalid item, made up of an optional image and a close control. bind sets the
 * close control's visibility from the display config and always attaches a close listener. It then
 * shows the image only when idText is non-empty, loading it through CtripImageLoader. Tapping
 * close traces a scroll-back event and dispatches a close operation built from the bound detail's
 * colorText and labelText.
 */
package com.ctrip.basecomponents.tallarel.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.goods.model.TallaRelDetail
import app.util.DisplayOptionsFactory
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.eltatro.train.R
import ctrip.business.imageloader.CtripImageLoader

/**
 * Description 失效组件 ViewHolder
 */

class VGInvalidViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are found once at construction; bind only changes their visibility and content.
     */
    private val vgInvalidItemImage: ImageView =
        itemView.findViewById(R.id.im_vg_invalid_item_image)
    private val vgInvalidItemClose: LinearLayout =
        itemView.findViewById(R.id.ll_vg_invalid_item_close)

    fun bind(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        tallaRelTraceUtil: TallaRelTraceUtil?,
        tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?
    ) {
        // The close control is visible only when the config is non-null and isShowCloseButton is
        // true, so a null config hides it.
        vgInvalidItemClose.visibility =
            if (displayConfig != null && displayConfig.isShowCloseButton) View.VISIBLE else View.GONE
        // The listener is attached even when the control is GONE, and it captures this bind's
        // detail, so a reused holder always dispatches for the latest data.
        vgInvalidItemClose.setOnClickListener(
            InvalidClickListener(
                tallaRelTraceUtil, tallaRelViewData, tallaRelWidgetOperationButtonClickListener
            )
        )
        // A null detail, a null idText or an idText of length 0 hides the image. Otherwise idText
        // itself is handed to the loader as the image source.
        if (null == tallaRelViewData || null == tallaRelViewData?.idText || tallaRelViewData!!.idText.length <= 0) {
            DensityUtil.hide(vgInvalidItemImage)
        } else {
            // show is called before loading because a recycled holder may have hidden the image on
            // an earlier bind.
            DensityUtil.show(vgInvalidItemImage)
            CtripImageLoader.getInstance().displayImage(
                tallaRelViewData.idText,
                vgInvalidItemImage,
                DisplayOptionsFactory.playerPickOptions()
            )
        }
    }

    private class InvalidClickListener(
        private val traceUtil: TallaRelTraceUtil?,
        private val tallaRelViewData: TallaRelDetail?,
        private val operationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Traces first and then dispatches. colorText is the first argument to
            // dispatchOperation, which is the position where the bottom bar holder passes videoId,
            // and the last argument is an empty map.
            traceUtil?.traceVideoScrollBack(
                tallaRelViewData?.colorText,
                tallaRelViewData?.labelText
            )
            operationButtonClickListener!!.dispatchOperation(
                tallaRelViewData!!.colorText,
                TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_CLOSE,
                null, emptyMap<String, String>()
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): VGInvalidViewHolder {
            // Inflated with attachToRoot false so the RecyclerView can attach the view itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_vg_invalid_item_layout, parent, false)
            return VGInvalidViewHolder(itemView)
        }
    }
}
