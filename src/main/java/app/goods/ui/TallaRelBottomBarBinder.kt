/*
 * Sets which of three views is visible (a bottom item bar, a more-recommend row and a seek bar
 * view) and sends show traces for them. bindBottomBar picks one of four states from the
 * TallaRelDetail and the display config. When the bottom bar wins, it builds a horizontal list on
 * the RecyclerView; in the remaining case it hands off to updateMoreRecommendLayout.
 * traceLayoutShow checks and sets the traceShown flag, and reset clears it. Every view is nullable
 * and reached through safe calls, so a missing view is simply skipped.
 */
package app.goods.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ctrip.basecomponents.tallarel.view.adapter.VGBottomBarListAdapter
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.holder.VGBottomBarListViewHolder
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.InterceptParentTouchEventRecycleView
import com.ctrip.basecomponents.tallarel.view.widget.RecyclerViewDecoration
import ctrip.foundation.util.DeviceUtil
import app.goods.model.TallaRelDetail
import app.util.TallaRelHelper
import app.util.TallaRelUtils

class TallaRelBottomBarBinder(
        tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
        mTallaRelTraceUtil: TallaRelTraceUtil?,
        context: Context, tallaRelListWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
        ll_vg_bottom_bar: LinearLayout?, ll_video_goods_more_recommend: LinearLayout?,
        video_goods_seekbar_view_default_padding: View?,
        rcy_vg_bottom_bar: InterceptParentTouchEventRecycleView?,
        im_video_goods_more_recommend_icon: ImageView?,
        tv_video_goods_more_recommend_description: TextView?
) {

    /**
     * Set once a layout show trace has run, and cleared only by reset. While it is true,
     * traceLayoutShow does nothing, so tracing again needs a reset first.
     */
    private var traceShown = false
    private val clickListener: CTTallaRelWidget.OperationButtonClickListener? = tallaRelWidgetOperationButtonClickListener
    private val traceUtil: TallaRelTraceUtil? = mTallaRelTraceUtil
    private val context: Context = context
    private val showListener: CTTallaRelWidget.ListWidgetCallback? = tallaRelListWidgetShowListener
    private val bottomBarLayout: LinearLayout? = ll_vg_bottom_bar
    private val moreRecommendLayout: LinearLayout? = ll_video_goods_more_recommend
    private val seekBarView: View? = video_goods_seekbar_view_default_padding
    private val bottomBarRecycler: InterceptParentTouchEventRecycleView? = rcy_vg_bottom_bar
    private val moreRecommendIcon: ImageView? = im_video_goods_more_recommend_icon
    private val moreRecommendDescription: TextView? = tv_video_goods_more_recommend_description

    /**
     * The checks run in order and each state returns or ends the method. Example: with
     * isShowMoreRecommendLayout and isShowBottomBar both true, a non-empty itemList gives a
     * visible bar with the other two views gone. An empty itemList under the same config leaves
     * the bar INVISIBLE, keeping its space, with the other two gone. logicalConfig is not read.
     */
    fun bindBottomBar(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // With no data, no config, or the more-recommend layout switched off, the bar collapses
        // and the seek bar stays visible. The more-recommend row keeps its space as INVISIBLE.
        if (tallaRelViewData == null || displayConfig == null || !displayConfig.isShowMoreRecommendLayout) {
            bottomBarLayout?.visibility = View.GONE
            moreRecommendLayout?.visibility = View.INVISIBLE
            seekBarView?.visibility = View.VISIBLE
            return
        }
        if (displayConfig.isShowBottomBar && tallaRelViewData.itemList.isNullOrEmpty()) {
            bottomBarLayout?.visibility = View.INVISIBLE
            moreRecommendLayout?.visibility = View.GONE
            seekBarView?.visibility = View.GONE
            return
        }
        if (displayConfig.isShowBottomBar && !tallaRelViewData.itemList.isNullOrEmpty()) {
            bottomBarLayout?.visibility = View.VISIBLE
            moreRecommendLayout?.visibility = View.GONE
            seekBarView?.visibility = View.GONE
            // A new adapter and layout manager are set on every bind, so the list reflects this
            // call's itemList, colorText and labelText.
            bottomBarRecycler?.adapter = VGBottomBarListAdapter(tallaRelViewData.itemList,
                    tallaRelViewData.colorText, tallaRelViewData.labelText, traceUtil, showListener, clickListener)
            bottomBarRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            TallaRelHelper.clearItemDecorations(bottomBarRecycler)
            // addItemDecoration appends to the RecyclerView's decoration list, so the
            // TallaRelHelper call just before it is what keeps a rebind from stacking another
            // spacer. DeviceUtil turns the 6dp into pixels.
            bottomBarRecycler?.addItemDecoration(RecyclerViewDecoration(0, 0, 0, 0,
                    0, DeviceUtil.getPixelFromDip(6f)))
        } else {
            bottomBarLayout?.visibility = View.GONE
            updateMoreRecommendLayout(tallaRelViewData, displayConfig)
        }
    }

    /**
     * Clears the once-only guard so that the next traceLayoutShow call can trace again.
     */
    fun reset() {
        traceShown = false
    }

    /**
     * Does nothing when config or data is missing, the more-recommend layout is off, or a trace
     * has already run.
     */
    fun traceLayoutShow(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?) {
        if (displayConfig == null || traceShown || !displayConfig.isShowMoreRecommendLayout || tallaRelViewData == null) {
            return
        }
        // isEmpty(null) is always true, so this always returns here
        tallaRelViewData.badge
        if (TextUtils.isEmpty(null)) {
            tallaRelViewData.menu
            if (TextUtils.isEmpty(null)) {
                return
            }
        }
        if (displayConfig.isShowBottomBar && bottomBarRecycler != null) {
            // Posting defers the walk over view holders to a later turn of the view's message
            // queue. traceShown is set only inside that runnable, so a second call made before it
            // runs posts another walk.
            bottomBarRecycler.post({
                val count = bottomBarRecycler.adapter?.itemCount ?: 0
                for (i in 0..count) {
                    val viewHolder = TallaRelUtils.getSafeViewHolder(bottomBarRecycler, i)
                    if (viewHolder is VGBottomBarListViewHolder) {
                        viewHolder.traceItemShow()
                    }
                }
                traceShown = true
            })
            return
        }
        tallaRelViewData.menu
        if (!TextUtils.isEmpty(null)) {
            if (traceUtil != null) {
                traceUtil.traceRelatedAlbumLayoutShow(tallaRelViewData.colorText,
                        tallaRelViewData.labelText, tallaRelViewData.menu.let { null.toString() }, tallaRelViewData.menu.let { null })
            }
            traceShown = true
        } else {
            if (traceUtil != null) {
                traceUtil.traceRecommendLayoutShow(tallaRelViewData.colorText, tallaRelViewData.labelText,
                        tallaRelViewData.badge.let { null.toString() }, tallaRelViewData.badge.let { null })
            }
            traceShown = true
        }
    }


    /**
     * Called only from bindBottomBar's else branch, where data and config are non-null and the
     * more-recommend layout is on, so isHideSeekBarView alone decides the result. True hides both
     * views; false shows the seek bar and keeps the row's space as INVISIBLE.
     */
    private fun updateMoreRecommendLayout(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?) {
        if (displayConfig != null && displayConfig.isShowMoreRecommendLayout && tallaRelViewData != null) {
            tallaRelViewData.badge
            tallaRelViewData.menu
        }
        if (tallaRelViewData == null || displayConfig == null || displayConfig.isHideSeekBarView) {
            moreRecommendLayout?.visibility = View.GONE
            seekBarView?.visibility = View.GONE
        } else {
            moreRecommendLayout?.visibility = View.INVISIBLE
            seekBarView?.visibility = View.VISIBLE
        }
    }

}
