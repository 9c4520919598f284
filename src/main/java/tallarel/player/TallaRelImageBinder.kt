/*
 * Shows or hides a resizable image view for a TallaRelDetail. bindImage first checks that the
 * media type is picture. If so, it shows the view, loads idText into it and wires a click that
 * forwards the item to the operation listener; otherwise it hides the view. With a null image
 * view, every call does nothing.
 */
package tallarel.player

import android.view.View
import app.goods.model.TallaRelDetail
import app.util.CommentComponentHelper
import app.util.DisplayOptionsFactory
import com.ctrip.basecomponents.tallarel.view.bean.MediaType
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelResizableImageView
import ctrip.business.imageloader.CtripImageLoader

class TallaRelImageBinder (
    private val tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val image_player: TallaRelResizableImageView?) {

    fun hideImage() {
        if (null != image_player) {
            DensityUtil.hide(image_player)
        }
    }

    fun bindImage(tallaRelViewData: TallaRelDetail?,
                  displayConfig: CTTallaRelWidgetDisplayConfig?,
                  logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // A null view also counts as not picture media, so hideImage runs and itself does nothing.
        if (!isPictureMedia(tallaRelViewData, displayConfig, logicalConfig)) {
            hideImage()
            return
        }

        if (null != image_player) {
            DensityUtil.show(image_player)
        }
        if (null != image_player) {
            CtripImageLoader.getInstance().displayImage(tallaRelViewData?.idText, image_player, DisplayOptionsFactory.playerPickOptions())
        }
        // Each bind replaces the previous listener. The click forwards the data from this bind,
        // with colorText as the first argument, and dispatches nothing when the listener is null.
        image_player?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (null != tallaRelWidgetOperationButtonClickListener) {
                    tallaRelWidgetOperationButtonClickListener.dispatchOperation(tallaRelViewData?.colorText,
                            TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_IMAGE_ITEM_CLICK, null, tallaRelViewData)
                }
            }
        })
    }

    fun isPictureMedia(tallaRelViewData: TallaRelDetail?,
                       displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?): Boolean {
        // logicalConfig is not used; only the data and displayConfig decide the media type.
        return null != image_player && MediaType.MEDIA_TYPE_PICTURE == CommentComponentHelper.getMediaType(tallaRelViewData,displayConfig)
    }
}
