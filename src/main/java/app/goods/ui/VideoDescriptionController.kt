/*
 * Binds one product record to a video's expandable description text, its backdrop, its pack-up
 * layout and a publish-IP label. bindVideoDescription must run first: it decides visibility, sizes
 * the text from screen metrics, fills the collapsed and expanded texts, and installs a listener
 * whose status callbacks show, hide or animate the other views. The bind step, that listener and
 * resetDescription all read or write publishIpShown, so the IP toggle starts closed after every
 * bind or reset. A shared touch listener stops parent views from intercepting touches that start
 * on the backdrop.
 */
package app.goods.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.goods.model.TallaRelDetail
import app.util.NavigationBarUtils
import com.ctrip.basecomponents.utils.ViewHelper
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.manager.NoticeAnimator
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.ExpandableTextView
import ctrip.foundation.util.DeviceUtil

/**
 * 视频描述区控制器
 *
 * 负责：
 * - 视频描述文本区域的展示与交互（展开/收起逻辑）
 * - 视频描述文本区域的显示与隐藏切换
 * - 视频描述文本样式的初始化与更新
 * - 视频发布者IP信息展示
 */
class VideoDescriptionController(
    tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    mTallaRelTraceUtil: TallaRelTraceUtil?,
    tv_video_description: ExpandableTextView?,
    ll_video_description_pack_up:LinearLayout?,
    video_description_background:View?,
    tv_video_publish_ip:TextView
) {
    private val operationButtonClickListener = tallaRelWidgetOperationButtonClickListener
    private val traceUtil = mTallaRelTraceUtil
    private val descriptionView = tv_video_description  //描述区域
    private val packUpLayout = ll_video_description_pack_up  //收起布局
    private val descriptionBackground = video_description_background  //描述区背景
    /**
     * Unlike the other views this one is non-null, so it is used without safe calls.
     */
    private val publishIpView = tv_video_publish_ip
    private var publishIpShown = false  //ip文案是否正在展示

    /**
     * 绑定视频描述文本区域
     * @param tallaRelViewData 视频商品数据
     */
    fun bindVideoDescription(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // This runs before the early return, so even a hidden description has its style reapplied
        // with a null argument.
        ViewHelper.applyTextStyle(descriptionView, null)
        // This is cleared on each bind, so a toggle left open by earlier data cannot make the next
        // status-2 event collapse instead of expand.
        publishIpShown = false

        // 是否展示描述区域
        val isShow = tallaRelViewData != null && !TextUtils.isEmpty(tallaRelViewData.nameText)
                && displayConfig != null && displayConfig.isShowVideoDescriptionLayout()
        // When nameText is empty or the config disallows the layout, the method stops here and
        // skips the text setup, the listener and the IP text below.
        if (isShow) {
            descriptionView?.visibility = View.VISIBLE
        } else {
            descriptionView?.visibility = View.GONE
            return
        }

        //常驻商品卡时描述区域展示1行，否则2行
        descriptionView?.setExpandMaxLines(if (displayConfig!!.isPermanentShowGoodsCard) 1 else 2)
        val screenSize = NavigationBarUtils.getScreenSize()
        val width = screenSize[0]
        val height = screenSize[1]
        val copyWriterLayoutHeight = DeviceUtil.getPixelFromDip(120f)

        //最大文本高度
        var maxTextHeight = 0
        // Style 1 caps the expanded text at a fixed 120dp. Otherwise the cap is the screen height
        // minus reserved space, which is larger when authorAvatarDisplayPosition is 1. For
        // example, a 2000px screen at density 3 gives 2000−945=1055px for position 1 and
        // 2000−858=1142px for any other position.
        if (displayConfig!!.videoDescriptionExpandStyle == 1) {
            maxTextHeight = DeviceUtil.getPixelFromDip(120f)
        } else { //原地展开时根据屏幕高度计算展开的高度
            maxTextHeight = if (displayConfig!!.authorAvatarDisplayPosition == 1) {
                height - DeviceUtil.getPixelFromDip(315f)
            } else {
                height - DeviceUtil.getPixelFromDip(286f)
            }
        }
        descriptionView?.setMaxTextHeight(maxTextHeight)

        //初始化宽度信息
        var textWidth = width - DeviceUtil.getPixelFromDip(77f)
        // Leaves 77dp beside the text, so a 1080px-wide screen at density 3 gives 1080−231=849px.
        // A result of zero or less falls back to 299dp.
        if (textWidth <= 0) {
            textWidth = DeviceUtil.getPixelFromDip(299f)
        }
        descriptionView?.initWidth(textWidth)
        // These casts require the description's parent to be a LinearLayout and the pack-up
        // layout's parent to be a FrameLayout.
        val layoutParams = descriptionView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.rightMargin = 0
        val layoutParams1 = packUpLayout?.layoutParams  as FrameLayout.LayoutParams
        layoutParams1.rightMargin = 0

        //构造展开前的内容
        descriptionView!!.setOpenOriginText(tallaRelViewData!!.nameText)

        val expandText: String?
        //构造展开后的内容 去除描述中的换行
        tallaRelViewData.descText = tallaRelViewData.descText?.replace("\n", "")
        if (!TextUtils.isEmpty(tallaRelViewData.descText)) {
            expandText = tallaRelViewData.descText
            descriptionView!!.setExpandOriginText(expandText)
        } else { //描述为空时使用标题原始文案
            expandText = tallaRelViewData.nameText
            descriptionView!!.setExpandOriginText(expandText)
        }

        //标签样式，解析失败时为0
        val tagStyle = try {
            // "12" gives 12 and null gives 0. "abc" throws NumberFormatException, which the catch
            // turns into 0.
            tallaRelViewData.cityText?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        descriptionView!!.setTagStyle(tagStyle)
        descriptionView!!.compressTextIfNeed()
        descriptionView!!.setOnExpandStatusChangeListener(object :
            ExpandableTextView.OnExpandStatusChangeListener {
            override fun onExpandStatusChanged(status: Int) {
                when (status) {
                    // Status 1 shows the backdrop and pack-up layout. When brandText exists, it
                    // also sizes the IP label, shows it and logs an exposure. It logs a click
                    // either way, but leaves publishIpShown unchanged.
                    1 -> {
                        descriptionBackground?.visibility = View.VISIBLE
                        packUpLayout!!.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(tallaRelViewData.brandText)) {
                            updatePublishIpHeight(tallaRelViewData)
                            publishIpView.visibility = View.VISIBLE
                            //曝光埋点
                            if (traceUtil != null) {
                                traceUtil.tracePublishIpShow(
                                    tallaRelViewData.colorText,
                                    tallaRelViewData.labelText
                                )
                            }
                        }
                        //点击埋点
                        if (traceUtil != null) {
                            traceUtil.traceVideoDescriptionClick(
                                tallaRelViewData.colorText,
                                tallaRelViewData.labelText
                            )
                        }
                    }

                    // Status 0 hides all three views and clears the toggle flag.
                    0 -> {
                        descriptionBackground?.visibility = View.GONE
                        packUpLayout!!.visibility = View.GONE
                        publishIpView.visibility = View.GONE
                        publishIpShown = false
                    }

                    // Status 2 does nothing without brandText. Otherwise it animates the IP label
                    // in or out, and logs an exposure only when opening it.
                    2 -> {
                        if (!TextUtils.isEmpty(tallaRelViewData.brandText)) {
                            // Status 2 toggles this flag; a collapse, a reset or a rebind clears
                            // it.
                            if (publishIpShown) {
                                publishIpShown = false
                                NoticeAnimator.collapseView(publishIpView)
                            } else {
                                publishIpShown = true
                                NoticeAnimator.expandView(publishIpView)
                                //曝光埋点
                                if (traceUtil != null) {
                                    traceUtil.tracePublishIpShow(
                                        tallaRelViewData.colorText,
                                        tallaRelViewData.labelText
                                    )
                                }

                            }
                        }
                    }
                }
            }
        })

        //设置ip文案，默认让其隐藏
        if (!TextUtils.isEmpty(tallaRelViewData.brandText)) {
            // The text is filled here but kept hidden; only the status 1 or 2 handling above makes
            // it visible.
            publishIpView.text = tallaRelViewData.brandText
            publishIpView.visibility = View.GONE
        }

        //点击遮罩 自动缩回文案
        descriptionBackground?.setOnClickListener(View.OnClickListener { descriptionView!!.compressTextIfNeed() })
        descriptionBackground?.setOnTouchListener(DisallowInterceptTouchListener)
    }

    /**
     * 重置描述文本区域
     */
    fun resetDescription(tallaRelViewData: TallaRelDetail?) {
        // The label is resized only when brandText exists, but hiding it, clearing the flag and
        // compressing happen on every call.
        updatePublishIpHeight(tallaRelViewData)
        publishIpView.visibility = View.GONE
        publishIpShown = false
        descriptionView?.compressTextIfNeed()
    }

    /**
     * This object keeps no state, so the single instance is shared by every controller.
     */
    object DisallowInterceptTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Asks the parent to stop intercepting this gesture. Returning false leaves the touch
            // unconsumed, so the backdrop's click listener still fires.
            v!!.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }


    /**
     * 计算配置该布局文本的高度
     */
    private fun updatePublishIpHeight(tallaRelViewData: TallaRelDetail?) {
        // Null data or an empty brandText leaves the height untouched. Reassigning layoutParams
        // makes the view pick up the new 16dp height.
        if (!TextUtils.isEmpty(tallaRelViewData?.brandText)) {
            val layoutParams = publishIpView.layoutParams
            layoutParams.height = DeviceUtil.getPixelFromDip(16f)
            publishIpView.layoutParams = layoutParams
        }
    }

}
