/*
 * Manages the shopping-cart button. bindShoppingCart sets its visibility from VR mode, the display
 * config and whether sections exist. Its click handler traces the click, stores goodsRequestParam
 * in tabConfig.options and asks listWidgetShowListener to open the goods list widget.
 * setCartVisibility and traceCartShow separately handle resetting visibility and tracing the show.
 */
package app.goods.ui

import android.view.View
import android.widget.ImageView
import app.goods.model.TallaRelDetail
import com.ctrip.basecomponents.tallarel.view.bean.ListWidgetType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil

class ShoppingCartController(
    private val shareClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    private val listWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
    private val shoppingCartButton: ImageView?,
) {
    /**
     * In VR the button is GONE and takes no layout space; otherwise it is INVISIBLE, which keeps
     * its space but hides it.
     */
    fun setCartVisibility(displayConfig: CTTallaRelWidgetDisplayConfig?, inVRDisplay: Boolean) {
        if (inVRDisplay) {
            shoppingCartButton?.visibility = View.GONE
        } else {
            shoppingCartButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Traces through the util argument rather than the traceUtil field, and skips tracing in VR.
     */
    fun traceCartShow(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        inVRDisplay: Boolean,
        util: TallaRelTraceUtil?
    ) {
        if (inVRDisplay) {
            return
        }
        if (util != null) {
            util.traceVideoShoppingCartShow(tallaRelViewData?.colorText, tallaRelViewData?.labelText)
        }
    }


    fun bindShoppingCart(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        inVRDisplay: Boolean,
        goodsRequestParam: Map<String, String>
    ) {
        if (inVRDisplay) {
            shoppingCartButton?.visibility = View.GONE
            return
        }
        // A null config does not hide the button; only an explicit false for
        // isShowShoppingCartButton does.
        if (displayConfig != null && !displayConfig.isShowShoppingCartButton) {
            if (shoppingCartButton != null) {
                DensityUtil.hideView(shoppingCartButton)
            }
            return
        }
        val sectionList = tallaRelViewData?.sectionList
        // The button is shown only when sections exist, and a null or empty list makes it
        // invisible.
        if (sectionList != null && !sectionList.isEmpty()) {
            if (shoppingCartButton != null) {
                shoppingCartButton.visibility = View.VISIBLE
            }
            shoppingCartButton?.setOnClickListener { v ->
                if (traceUtil != null) {
                    traceUtil.traceVideoShoppingCartClick(tallaRelViewData?.colorText, tallaRelViewData?.labelText)
                }
                // Each click overwrites the options with the map captured when the button was
                // bound.
                tallaRelViewData?.tabConfig?.options = goodsRequestParam
                if (listWidgetShowListener != null) {
                    listWidgetShowListener.onListWidgetEvent(tallaRelViewData?.colorText, ListWidgetType.LIST_WIDGET_TYPE_GOODS, tallaRelViewData?.tabConfig)
                }
            }
        } else {
            if (shoppingCartButton != null) {
                DensityUtil.setInvisible(shoppingCartButton)
            }
        }
    }
}
