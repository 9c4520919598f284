/*
 * Binds one video-and-goods list item to a CTTallaRelView and drives its playback as the list
 * reports lifecycle events through TallaRelCallback. bind hands the data and listeners to the
 * view, stores the trace helper and logical config, and tags the first and second items so that
 * onAttachWindow can later show the first or prepare the second. Attach and detach flip
 * isAttachedToWindow, which itemPrepare checks before touching the player. Detach, recycle and
 * dismiss pause, release or reset the player. The show and interaction paths install a
 * CTPreloadListener that asks VideoPreloadHelper to preload around the item's position.
 */
package com.ctrip.basecomponents.tallarel.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelWidgetScrollDirection
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.config.VgPlayerConfig
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelView
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.eltatro.train.R

import app.goods.model.TallaRelDetail
import app.util.TallaRelHelper
import app.util.VideoPreloadHelper

import ctrip.base.ui.videoplayer.player.event.CTPreloadListener

import java.util.HashMap

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import l2.TallaRelCallback

/**
 * The constructor is private, so holders are built only through the companion, which inflates the
 * item layout; TallaRelCallback lets the list push show, prepare, dismiss and trace events to the
 * holder.
 */
class VGMediaViewHolder private constructor(itemview:View) : RecyclerView.ViewHolder(itemview), TallaRelCallback {
    companion object {
        @JvmStatic
        fun create(group:ViewGroup):VGMediaViewHolder{
            return createHolder(group)
        }
        @JvmStatic
        fun createHolder(parent:ViewGroup):VGMediaViewHolder{
            // Inflated with attachToRoot false so the view gets the parent's layout params while
            // RecyclerView attaches it itself.
            val itemview = LayoutInflater.from(parent.context).inflate(R.layout.common_video_goods_view_list_item,parent,false)
            return VGMediaViewHolder(itemview)
        }
    }
    /**
     * Set at the end of bind and null before that, so the safe-call trace calls in this class do
     * nothing until a bind with non-null data.
     */
    private var tallaRelTraceUtil:TallaRelTraceUtil ? = null
    @JvmField
    var ct_video_goods_view:CTTallaRelView = itemview.findViewById(R.id.ct_video_goods_view)
    /**
     * Null until bind; with no config, onDetachWindow releases the player, itemPrepare buffers
     * only when idle, and itemTotalShow never calls playVideo.
     */
    private var logicalConfig: CTTallaRelWidgetLogicalConfig? = null
    /**
     * Guards itemPrepare so a detached view never focuses, pauses or buffers its player.
     */
    private var isAttachedToWindow: Boolean = false
    /**
     * Position of the initial item, captured in bind; onAttachWindow passes it as both position
     * and lastPosition, and it stays 0 if no initial item was bound.
     */
    private var initItemPosition:Int = 0
    fun bind(bizType:String?,
             avoidRequestGoodsInfo:Boolean,
             isInitItem:Boolean,
             isSecondItem:Boolean,
             position: Int,
             commentId:String?,
             seekPosition: Long,
             tallaRelViewData: TallaRelDetail?,
             loadDataListener: CTTallaRelWidget.LoadDataListener?,
             displayConfig: CTTallaRelWidgetDisplayConfig?,
             logicalConfig: CTTallaRelWidgetLogicalConfig?,
             videoPlayerProxy: VgPlayerConfig?,
             goodsCardDisplayManager: FirstShowFlag?,
             tallaRelListWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
             tallaRelGuidePageShowListener: CTTallaRelWidget.GuideCallback?,
             tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
             userFollowStatusUpdateListener: CTTallaRelWidget.FollowStatusCallback?,
             fullScreenListener: CTTallaRelWidget.TallaRelExtraConfig?,
             tallaRelTraceUtil: TallaRelTraceUtil?
             ){



        // Null data returns before anything is stored, so any trace helper and config from an
        // earlier bind stay in place.
        if (tallaRelViewData == null) return

        ct_video_goods_view.initData(
            position,
            bizType,
            avoidRequestGoodsInfo,
            isInitItem,
            tallaRelViewData,
            loadDataListener,
            displayConfig,
            logicalConfig,
            videoPlayerProxy,
            tallaRelListWidgetShowListener,
            tallaRelGuidePageShowListener,
            tallaRelWidgetOperationButtonClickListener,
            userFollowStatusUpdateListener,
            fullScreenListener,
            tallaRelTraceUtil,
            goodsCardDisplayManager,
        )


        // A positive seekPosition starts playback from that offset, while zero or a negative value
        // skips seeking; the tag tells onAttachWindow to show this item once it is attached.
        if (isInitItem){
            initItemPosition = position
            if(seekPosition>0){
                ct_video_goods_view.seekToPosition(seekPosition)
            }
            ct_video_goods_view.tag = "first_video_tag"

            // Lets the initial item preload forward from its position before any show callback has
            // run.
            ct_video_goods_view.setCTPreloadListener(ForwardPreloadListener(position))
        }else if (isSecondItem){
            // The second item is only marked here; onAttachWindow later prepares it with status 0.
            ct_video_goods_view.tag = "second_video_tag"
        }
        this.tallaRelTraceUtil = tallaRelTraceUtil
        this.logicalConfig = logicalConfig


    }


    /**
     * Pushes a follow-status change into this item's view; null data is ignored.
     */
    fun notifyOtherItemFollowStatus(
        tallaRelViewData: TallaRelDetail?){
        if (tallaRelViewData == null) return
        ct_video_goods_view.updateHostFollowStatus(tallaRelViewData)
    }

    fun onAttachWindow(viewHolder: RecyclerView.ViewHolder){
        isAttachedToWindow = true
        // Items tagged during bind are shown (first) or prepared (second) once attached
        if("first_video_tag".equals(ct_video_goods_view.tag as String?,true)){
            // Clearing the tag makes the show a one-time action per bind, so a later attach does
            // nothing unless bind tags the view again.
            ct_video_goods_view.tag = null
            // Uses the stored initial position, then restores the forward preload from it.
            itemWillShow(viewHolder,initItemPosition,initItemPosition)
            // Replaces the backward listener that itemWillShow installs, because it is called here
            // with equal positions.
            ct_video_goods_view.setCTPreloadListener(ForwardPreloadListener(initItemPosition))
            // Passing null data is enough, since itemTotalShow only works through the view and the
            // stored config.
            itemTotalShow(viewHolder, null,initItemPosition)
            TallaRelHelper.loadCheckDate()
        }else if("second_video_tag".equals(ct_video_goods_view.tag as String?,true)){
            ct_video_goods_view.tag = null
            // Status 0 equals RecyclerView.SCROLL_STATE_IDLE, so the second item buffers its video
            // unless the config asks to restore video status.
            itemPrepare(viewHolder,0)
        }
    }

    /**
     * With a restore-status config the player is only paused in the background; otherwise, or with
     * no config, it is released. The view is reset in every case.
     */
    fun onDetachWindow(viewHolder: RecyclerView.ViewHolder){
        isAttachedToWindow = false
        logicalConfig?.let {
            if(it.isRestoreVideoStatus()){
                ct_video_goods_view.switchToBackgroundPause()
            }else{
                ct_video_goods_view.releaseVideoPlayer()
            }
        }?:{
            ct_video_goods_view.releaseVideoPlayer()
        }.invoke()
        ct_video_goods_view.reset()
    }

    /**
     * Recycling always releases the player, whatever the config says.
     */
    fun onRecycler(viewHolder: RecyclerView.ViewHolder){
        ct_video_goods_view.releaseVideoPlayer()
    }

    override fun itemDismiss(
        viewHolder: RecyclerView.ViewHolder,
        tallaRelViewData: TallaRelDetail?,
        position: Int
    ) {
        // Dismissing only resets the view and does not release the player.
        ct_video_goods_view.reset()
    }

    /**
     * Focus is dropped first. Buffering happens only in the idle state (0), so a dragging (1) or
     * settling (2) scroll buffers nothing, and restore-status mode pauses instead of buffering.
     */
    override fun itemPrepare(viewHolder: RecyclerView.ViewHolder, status: Int) {
        if (isAttachedToWindow){
            ct_video_goods_view.setFocusPlayer(false)
            logicalConfig?.let {
                if(it.isRestoreVideoStatus()){
                    ct_video_goods_view.switchToBackgroundPause()
                }else if(status == RecyclerView.SCROLL_STATE_IDLE){
                    ct_video_goods_view.prepareBufferVideo()
                }
            }?:{
                if(status == RecyclerView.SCROLL_STATE_IDLE){
                    ct_video_goods_view.prepareBufferVideo()
                }
            }.invoke()
        }
    }

    override fun itemTotalShow(
        viewHolder: RecyclerView.ViewHolder,
        tallaRelViewData: TallaRelDetail?,
        totalShowCurrentPosition: Int
    ) {
        // Focus is given before playback so this view, not its neighbours, owns the player.
        ct_video_goods_view.setFocusPlayer(true)
        ct_video_goods_view.scheduleTraceContentIsValid()

        ct_video_goods_view.trySearchGuide()
        logicalConfig?.let {
            // Playback starts only when a config exists and does not say unautoplay.
            if(!it.isUnAutoPlay()){
                ct_video_goods_view.playVideo()
            }
        }
    }

    override fun traceItemScroll(
        viewHolder: RecyclerView.ViewHolder,
        tallaRelViewData: TallaRelDetail?,
        scrollDirection: String,
        position: Int,
        lastPosition: Int
    ) {
        tallaRelTraceUtil?.traceVideoScroll(scrollDirection, ct_video_goods_view.getCurrentVideoId(), ct_video_goods_view.getCurrentArticleId())
        // A move from 2 to 3 is traced as scroll up; an equal or smaller position, such as 3 to 2,
        // is traced as scroll down.
        if (position > lastPosition){
            tallaRelTraceUtil?.traceVideoScrollUp(ct_video_goods_view.getCurrentVideoId(), ct_video_goods_view.getCurrentArticleId(), position)
        }else{
            tallaRelTraceUtil?.traceVideoScrollDown(ct_video_goods_view.getCurrentVideoId(), ct_video_goods_view.getCurrentArticleId(), position)
        }
    }



    /**
     * Sets the common trace content before the trace calls. The extra entry holds the item's ext
     * data as JSON only when it has a burydata key; otherwise an empty map is passed.
     */
    override fun itemWillShow(viewHolder: RecyclerView.ViewHolder, position: Int, lastPosition: Int) {
        ct_video_goods_view?.apply {
            setCurrentCommonTraceContent()
            val map = HashMap<String,String>()
            val currentExtData = getCurrentExtData();
            if(currentExtData != null && currentExtData.containsKey("burydata")){
                val s = JSON.toJSONString(currentExtData)
                map.put("extra",s)
            }
            // Qualified so the holder's trace helper is used inside the view's apply scope.
            this@VGMediaViewHolder.tallaRelTraceUtil?.setCommonTraceContent(map)
            traceFullVideoCall()
            traceItemVideoBrowse(position)
            traceItemShow()

            // Replaces any earlier preload listener with one whose direction follows the scroll.
            setCTPreloadListener(ScrollPreloadListener(position,lastPosition))
        }
    }

    override fun logPlayTime(viewHolder: RecyclerView.ViewHolder) {
        ct_video_goods_view.videoPlayTimeLog()
    }

    class ForwardPreloadListener(private val position:Int): CTPreloadListener {
        override fun onStartPreload(): Boolean {
            return VideoPreloadHelper.preloadAround(
                position,
                TallaRelWidgetScrollDirection.VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_FORWARD
            )
        }
    }
    /**
     * A position at or after lastPosition preloads backward; 5 after 4, or equal positions, give
     * backward, and 4 after 5 gives forward.
     */
    class ScrollPreloadListener(private val position:Int,private val lastPosition:Int): CTPreloadListener {
        override fun onStartPreload(): Boolean {
            return VideoPreloadHelper.preloadAround(
                position,
                if(position>=lastPosition)TallaRelWidgetScrollDirection.VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_BACKWARD else TallaRelWidgetScrollDirection.VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_FORWARD
            )
        }
    }
    /**
     * Preloads forward like ForwardPreloadListener, but is installed when the interactive view
     * status changes.
     */
    class InteractivePreloadListener(private val position:Int): CTPreloadListener {
        override fun onStartPreload(): Boolean {
            return VideoPreloadHelper.preloadAround(
                position,
                TallaRelWidgetScrollDirection.VIDEO_GOODS_WIDGET_SCROLL_DIRECTION_FORWARD
            )
        }
    }

    /**
     * Null data is ignored. Otherwise the holder installs a forward preload, updates the
     * interactive layout and traces the item show again.
     */
    fun updateInteractiveViewStatus(tallaRelViewData: TallaRelDetail?,position: Int,interactiveLayoutVisibleCheck:Boolean){
        if (tallaRelViewData == null) return
        ct_video_goods_view.setCTPreloadListener(InteractivePreloadListener(position))
        ct_video_goods_view.updateInteractiveViewStatus(tallaRelViewData, interactiveLayoutVisibleCheck)
        ct_video_goods_view.traceItemShow()
    }

}
