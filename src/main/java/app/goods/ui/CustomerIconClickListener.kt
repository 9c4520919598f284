/*
 * Handles clicks on the customer icon: it dispatches a CUSTOMER_ICON operation keyed by colorText
 * and carrying subtitleText through the controller's listener, then traces the click.
 */
package app.goods.ui

import android.view.View

import app.goods.model.TallaRelDetail

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType

internal class CustomerIconClickListener(private val controller: CustomerButtonController, private val tallaRelViewData: TallaRelDetail?) : View.OnClickListener {
    override fun onClick(view: View) {
        // The !! relies on CustomerButtonController attaching this handler only when its listener
        // is non-null.
        controller.operationClickListener!!.dispatchOperation(
            tallaRelViewData?.colorText,
            TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_CUSTOMER_ICON,
            null,
            tallaRelViewData?.subtitleText
        )
        controller.traceUtil?.traceCustomerIconClick(
            tallaRelViewData?.subtitleText,
            tallaRelViewData?.colorText,
            tallaRelViewData?.labelText
        )
    }
}
