/*
 * Drives two independent views: a customer icon container whose image source is titleText, and a
 * tag text view filled from priceText. bind calls the icon step and then the tag step, and each
 * one hides its own view when data or config is missing. The icon is loaded asynchronously. Its
 * container is shown before loading starts and hidden again if loading fails, and its click
 * handler is attached only after a bitmap arrives. operationClickListener and traceUtil are
 * internal so that CustomerIconClickListener can reach them through the controller.
 */
package app.goods.ui

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.goods.model.TallaRelDetail

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget

import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.listener.ImageLoadListener

/**
 * Handles customer icon and customer tag display and interaction.
 */
class CustomerButtonController(
    internal val operationClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    internal val traceUtil: TallaRelTraceUtil?,
    private val context: Context,
    private val customerContainer: LinearLayout?,
    private val customerIconView: ImageView?,
    private val customerNameView: TextView?,
    private val customerTagView: TextView?
) {

    private var iconBound = false
    private var tagBound = false

    fun bind(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        bindCustomerIcon(tallaRelViewData, displayConfig)
        bindCustomerTag(tallaRelViewData, displayConfig)
    }

    private fun bindCustomerIcon(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?
    ) {
        if (tallaRelViewData == null || displayConfig == null
            || !displayConfig.isShowRightCustomerButton) {
            customerContainer?.visibility = View.GONE
            return
        }

        // The container is shown and the name view hidden at once, before the bitmap arrives, so
        // the slot appears empty while the image loads.
        if (!tallaRelViewData.titleText.isNullOrEmpty()) {
            customerContainer?.visibility = View.VISIBLE
            customerNameView?.visibility = View.GONE

            CtripImageLoader.getInstance().loadBitmap(
                tallaRelViewData.titleText,
                object : ImageLoadListener {
                    override fun onLoadingStarted(key: String, imageView: ImageView) {}

                    // A failed load hides the whole container rather than leaving an empty icon
                    // slot.
                    override fun onLoadingFailed(key: String, imageView: ImageView, throwable: Throwable) {
                        customerContainer?.visibility = View.GONE
                    }

                    // The icon becomes clickable only here, after a bitmap arrives. It also needs
                    // a non-empty subtitleText and a non-null listener; the handler relies on that
                    // listener check.
                    override fun onLoadingComplete(key: String, imageView: ImageView, bitmap: Bitmap) {
                        customerContainer?.visibility = View.VISIBLE
                        customerIconView?.setImageBitmap(bitmap)
                        if (!TextUtils.isEmpty(tallaRelViewData.subtitleText)) {
                            if (this@CustomerButtonController.operationClickListener != null) {
                                customerContainer?.setOnClickListener(CustomerIconClickListener(this@CustomerButtonController, tallaRelViewData))
                            }
                        }
                    }
                }
            )
        } else {
            customerContainer?.visibility = View.GONE
        }
    }

    private fun bindCustomerTag(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?
    ) {
        // The tag is hidden when the detail is null, priceText is empty, the config is null or its
        // flag is off.
        if (tallaRelViewData == null || TextUtils.isEmpty(tallaRelViewData.priceText)
            || displayConfig == null || !displayConfig.isShowCustomerTag) {
            customerTagView?.visibility = View.GONE
            return
        }

        customerTagView?.visibility = View.VISIBLE
        customerTagView?.text = tallaRelViewData.priceText

        // The tag text shows regardless of this check. It becomes clickable only with a non-empty
        // originText and a listener; the click dispatches with a null callback and passes
        // originText, then traces it with colorText and labelText.
        if (!TextUtils.isEmpty(tallaRelViewData.originText)) {
            if (operationClickListener != null) {
                customerTagView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        operationClickListener.dispatchOperation(
                            tallaRelViewData.colorText,
                            TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_CUSTOMER_TAG,
                            null,
                            tallaRelViewData.originText
                        )
                        traceUtil?.traceCustomerTagClick(
                            tallaRelViewData.originText,
                            tallaRelViewData.colorText,
                            tallaRelViewData.labelText
                        )
                    }
                })
            }
        }
    }

    fun reset() {
        iconBound = false
        tagBound = false
    }
}
