/*
 * Binds an author-info area of a goods widget from a TallaRelDetail and turns taps on it into
 * operations dispatched through operationListener. bindData picks one of two layouts by
 * displayConfig.authorAvatarDisplayPosition: value 1 uses userAvatarView and hostDataVertical, and
 * any other value uses hostDataLayout and followButton. Click listeners set there call the private
 * notify methods, each of which passes the detail's colorText, an operation type and the
 * detailSection to dispatchOperation. A follow dispatch also carries a callback that reports the
 * outcome to updateButtonStatusManager, and updateFollowState later redraws the follow control
 * from the detail's isVisible and isExpanded flags.
 */
package app.goods.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.goods.model.LocationInfo
import app.goods.model.TallaRelDetail
import app.util.DisplayOptionsFactory
import l2.setTextOrGone
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_HOST_FOLLOW
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_AVATAR
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_DATA_LAYOUT
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.CircleImageView
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelUserAvatarView
import com.eltatro.train.R
import ctrip.business.imageloader.CtripImageLoader
import ctrip.foundation.util.DeviceUtil

/**
 * 主播信息区域的展示与点击处理；
 * 点跟踪由VideoGoodsHostView负责上报；
 */
class TallaRelHostView(
    private val operationListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    private val updateButtonStatusManager: TallaRelDataCallback?,
    private val context: Context,
    private val followButton: Button?,
    private val hostDataLayout: RelativeLayout?,
    private val userAvatarView: TallaRelUserAvatarView?,
    private val hostDataVertical: LinearLayout?,
    private val hostNameView: TextView?,
    private val hostAvatarView: CircleImageView?,
    private val vipIconView: ImageView?,
    private val hostTagView: TextView?
) {
    /**
     * 通知点击了关注标签按钮
     */
    private fun notifyHostFollow(tallaRelViewData: TallaRelDetail?, userData: LocationInfo?) {
        // Follow needs both the section and a listener; with either missing the tap does nothing
        // and no callback is created.
        if (userData == null || operationListener == null) {
            return
        }
        // The detail is checked before the callback is built, so the callback can read its
        // colorText as non-null.
        tallaRelViewData ?: return

        // The callback captures tallaRelViewData, so the result is reported against the colorText
        // of the detail bound at click time; the videoId and data arguments it receives are not
        // read.
        val callback = object : CTTallaRelWidget.DataRequestCallback {
            override fun <T> onDataLoaded(
                dataRequestResult: DataRequestResult,
                videoId: String,
                data: T?
            ) {
                // The button status is reported with the dataRequestResult the dispatcher passes
                // back and the follow type, and the follow trace is sent only on success.
                updateButtonStatusManager
                        ?.onOperationResult(
                            dataRequestResult,
                            tallaRelViewData.colorText,
                            VIDEO_GOODS_WIDGET_OPERATION_TYPE_HOST_FOLLOW,
                            null
                        )

                if (dataRequestResult == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS) {
                    traceUtil
                        ?.traceHostFollow(tallaRelViewData?.colorText, tallaRelViewData?.labelText)
                }
            }
        }

        // The callback only runs if the listener invokes it; this method itself never changes
        // button state.
        operationListener.dispatchOperation(
            tallaRelViewData.colorText,
            VIDEO_GOODS_WIDGET_OPERATION_TYPE_HOST_FOLLOW,
            callback,
            userData
        )
    }

    /**
    * 主播标签据配置设置样式
    * @param userData 主播数据
    */
    private fun applyHostTagStyle(userData: LocationInfo?) {
        userData ?: return
        try {
            // phone holds the tag text color string, such as "#FF0000" giving red text; an empty
            // value falls back to the yellow resource color.
            if (!TextUtils.isEmpty(userData.phone)) {
                hostTagView?.setTextColor(Color.parseColor(userData.phone))
            } else {
                hostTagView?.setTextColor(
                    context.resources
                        .getColor(R.color.text_color_video_goods_host_tag_style_yellow)
                )
            }

            if (!TextUtils.isEmpty(userData.email)) {
                // email holds the tag background color; mutate() gives this view its own drawable
                // state, so setColor does not tint other views that share the same resource.
                val drawable =
                    context.resources
                        .getDrawable(R.drawable.common_video_goods_host_tag_background_style_yellow_vertical).mutate() as GradientDrawable
                drawable.setColor(Color.parseColor(userData.email))
                hostTagView?.background = drawable
            } else {
                hostTagView?.background =
                    context.resources
                        .getDrawable(R.drawable.common_video_goods_host_tag_background_style_yellow_vertical)
            }
        } catch (e: java.lang.Exception) {
            // Color.parseColor throws IllegalArgumentException on an unparseable string; either
            // bad value resets both background and text color to the yellow defaults, so a valid
            // text color set before a bad background color is overwritten too.
            hostTagView?.background =
                context.resources
                    .getDrawable(R.drawable.common_video_goods_host_tag_background_style_yellow_vertical)
            hostTagView?.setTextColor(
                context.resources.getColor(R.color.text_color_video_goods_host_tag_style_yellow)
            )
        }
    }

    /**
     * 是否需要隐藏关注按钮
     */
    private fun shouldHideFollowButton(tallaRelViewData: TallaRelDetail?): Boolean {
        // Only isExpanded decides here; bindData and updateFollowState also check isVisible and
        // the display config.
        return tallaRelViewData != null && tallaRelViewData.isExpanded
    }

    /**
     * 通知点击了主播区域
     */
    private fun notifyUserDataLayout(tallaRelViewData: TallaRelDetail?, userData: LocationInfo?) {
        // Unlike the follow path, author-area and avatar taps pass no callback, so nothing reports
        // their outcome.
        if (userData == null || operationListener == null || tallaRelViewData == null) {
            return
        }
        operationListener.dispatchOperation(
            tallaRelViewData.colorText,
            VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_DATA_LAYOUT,
            null,
            userData
        )
    }

    /**
     * 通知点击了主播头像区域
     */
    fun notifyUserAvatarClick(tallaRelViewData: TallaRelDetail?, userData: LocationInfo?) {
        if (userData == null || operationListener == null || tallaRelViewData == null) {
            return
        }
        operationListener.dispatchOperation(
            tallaRelViewData.colorText, VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_AVATAR, null, userData
        )
    }

    /**
     * 主播信息区域展示逻辑
     */
    fun bindData(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // 若主播信息宿为空或配置隐藏则隐藏主播区域
        if (tallaRelViewData?.detailSection == null
            || null == displayConfig
            || !displayConfig.isShowHostLayout
        ) {
            // Every view of both layouts is hidden when the detail has no section, or the config
            // is missing or turns the area off; hostNameView, hostTagView and vipIconView keep
            // their earlier state.
            followButton?.let { DensityUtil.hide(it) }
            hostDataLayout?.let { DensityUtil.hide(it) }
            userAvatarView?.let { DensityUtil.hide(it) }
            hostDataVertical?.let { DensityUtil.hide(it) }
            return
        }
        // The elvis return cannot trigger after the check above; it only yields a non-null
        // userData.
        val userData = tallaRelViewData.detailSection ?: return
        if (TextUtils.isEmpty(userData.name)) {
            hostNameView?.let { DensityUtil.hide(it) }
        } else {
            hostNameView?.let { DensityUtil.show(it) }
            // Position 1 is the avatar layout, where the name is shown as a handle, e.g. name
            // "host" becomes "@host".
            if (1 == displayConfig.authorAvatarDisplayPosition) {
                hostNameView?.text = "@" + userData.name
            } else {
                hostNameView?.text = userData.name
            }
        }
        // 主播信息
        hostTagView?.let { it.setTextOrGone(userData.area) }
        // district is passed to the image loader as the icon source; when it is empty the icon is
        // hidden instead of loaded.
        if (TextUtils.isEmpty(userData.district)) {
            vipIconView?.let { DensityUtil.hide(it) }
        } else {
            vipIconView?.let { DensityUtil.show(it) }
            if (vipIconView != null) {
                CtripImageLoader.getInstance()
                    .displayImage(userData.district, vipIconView, DisplayOptionsFactory.defaultPicOptions())
            }
        }
        userData.extraInfo
        // hostAvatarView is hidden on every bind that gets this far and is never shown anywhere in
        // this class.
        hostAvatarView?.let { DensityUtil.hide(it) }
        if (displayConfig.authorAvatarDisplayPosition == 1) {
            // 根据配置判断是否隐藏头像
            if (displayConfig.isHideAuthorAvatar) {
                userAvatarView?.let { DensityUtil.hide(it) }
            } else {
                userAvatarView?.visibility = View.VISIBLE
            }
            hostDataVertical?.visibility = View.VISIBLE
            // userAvatarView is filled from the whole detail even when hidden, and its follow and
            // click listeners below are still set.
            userAvatarView?.initData(tallaRelViewData)
            // Without a tag the name may use 298dp; with one it is limited to 173dp to leave room
            // beside it.
            if (TextUtils.isEmpty(userData.area)) {
                hostTagView?.visibility = View.GONE
                hostNameView?.setMaxWidth(DeviceUtil.getPixelFromDip(298f))
            } else {
                hostTagView?.visibility = View.VISIBLE
                hostNameView?.setMaxWidth(DeviceUtil.getPixelFromDip(173f))
                hostTagView?.text = userData.area
                applyHostTagStyle(userData)
            }

            // These listeners are set even when operationListener is null; the notify methods then
            // return at once, though the avatar and author-info traces are still sent.
            userAvatarView?.setOnFollowClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    notifyHostFollow(tallaRelViewData, userData)
                }
            })

            userAvatarView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    notifyUserAvatarClick(tallaRelViewData, userData)
                    traceUtil?.traceHostLayoutClick(tallaRelViewData?.colorText, tallaRelViewData?.labelText)
                }
            })

            hostDataVertical?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    notifyUserDataLayout(tallaRelViewData, userData)
                    //点击埋点
                    traceUtil?.traceClickAuthorInfo(
                        tallaRelViewData?.linkUrl,
                        tallaRelViewData?.colorText,
                        tallaRelViewData?.labelText
                    )
                }
            })
        } else {
            // Any position other than 1, including 0 or a negative value, uses the top layout;
            // this branch leaves userAvatarView and hostDataVertical as they were.
            hostDataLayout?.visibility = View.VISIBLE
            // The follow button shows only when isVisible and isExpanded are both false and the
            // config does not hide it; its label comes from brand.
            if (tallaRelViewData.isVisible || shouldHideFollowButton(tallaRelViewData)
                || displayConfig.isHideFollowButton
            ) {
                followButton?.visibility = View.GONE
            } else {
                followButton?.visibility = View.VISIBLE
                followButton?.text = userData.brand
            }
            if (TextUtils.isEmpty(userData.area)) {
                hostTagView?.visibility = View.GONE
            } else {
                hostTagView?.visibility = View.VISIBLE
                hostTagView?.text = userData.area
                applyHostTagStyle(userData)
            }
            // Without a listener no click handlers are attached here, so taps keep whatever
            // handlers the views already had.
            if (null != operationListener) {
                followButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        notifyHostFollow(tallaRelViewData, userData)
                    }
                })
                //主播信息区域点击
                hostDataLayout?.setOnClickListener(object : View.OnClickListener {
                    // The top-area trace also sends remark, which the vertical layout's
                    // author-info trace does not.
                    override fun onClick(view: View) {
                        notifyUserDataLayout(tallaRelViewData, userData)
                        //点击埋点
                        traceUtil?.traceTopHostLayoutClick(
                            userData.remark,
                            tallaRelViewData?.colorText,
                            tallaRelViewData?.labelText
                        )
                    }
                })
            }

        }

    }

    /**
     * Treats a left swipe as an avatar tap, but only when the section's remark is non-empty and a
     * listener exists; otherwise neither the dispatch nor the left-slip trace happens.
     */
    fun handleLeftSlip(tallaRelViewData: TallaRelDetail?) {
        if (tallaRelViewData == null) {
            return
        }
        val userData = tallaRelViewData.detailSection

        if (null == userData || TextUtils.isEmpty(userData.remark) || operationListener == null) {
            return
        }
        notifyUserAvatarClick(tallaRelViewData, userData)
        traceUtil?.traceVideoHomeLeftSlip(tallaRelViewData.colorText, tallaRelViewData.labelText)
    }

    /**
     * 更新【关注】按钮状态
     */
    fun updateFollowState(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?) {
        // In the avatar layout the follow control lives inside userAvatarView: a detail that is
        // visible and not expanded plays the follow animation, and every other case, a null detail
        // included, shows the follow layout.
        if (displayConfig != null && 1 == displayConfig.authorAvatarDisplayPosition) {
            if (tallaRelViewData != null && tallaRelViewData.isVisible && !tallaRelViewData.isExpanded) {
                userAvatarView?.playFollowAnimation()
            } else {
                userAvatarView?.showFollowLayout()
            }
        } else if (tallaRelViewData != null && !tallaRelViewData.isVisible && !tallaRelViewData.isExpanded
            && (displayConfig == null || !displayConfig.isHideFollowButton)
        ) {
            // For other layouts a null displayConfig counts as not hiding the button, so
            // isVisible=false and isExpanded=false with no config shows it, while bindData hides
            // the whole area for a null config.
            followButton?.visibility = View.VISIBLE
        } else {
            followButton?.visibility = View.GONE
        }
    }


}
