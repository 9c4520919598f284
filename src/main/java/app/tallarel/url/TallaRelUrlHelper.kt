/*
 * Turns a Base64-encoded JSON scheme query into a TallaRelQuery. parseSchemeQuery decodes the text
 * and parses it into a VgUrlParam, then buildGoodsParams copies its fields and attaches a fixed
 * display config, a logical config, and the optional extra maps and root tab. When the parameters
 * carry a non-empty video URL, buildContentInfo builds a single-item TabGroup as the root tab, and
 * the logical config loads the next page on first entry. Each built query gets a random UUID as
 * district name and a new FirstShowFlag, and no state is kept between calls.
 */
package app.tallarel.url

import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.ctrip.basecomponents.tallarel.view.bean.MediaType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag
import app.goods.model.GoodsVideo
import app.goods.model.TabGroup
import app.goods.model.TallaRelDetail
import app.goods.model.TallaRelQuery
import urlparam.VgUrlParam
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.jvm.JvmStatic

object TallaRelUrlHelper {
    /**
     * Stores the raw JSON string unparsed under the single key "urlExtra". Null or empty input
     * gives an empty map.
     */
    private fun buildExtraMap(extJson: String?): Map<String, String> {
        val map = HashMap<String, String>()
        if (TextUtils.isEmpty(extJson)) return map
        if (extJson != null && extJson.isNotEmpty()) {
            map["urlExtra"] = extJson
        }
        return map
    }

    private fun buildContentInfo(
        contentId: String?,
        videoUrl: String?,
        imageUrl: String?,
        pageIndex: Int,
        contentType: String?
    ): TabGroup? {
        // Returns null only when both URLs are null or empty; one of them alone is enough to build
        // a tab.
        if (videoUrl.isNullOrEmpty() && imageUrl.isNullOrEmpty()) {
            return null
        }
        val tallaRelDetail = TallaRelDetail()
        // The label is set in all cases, but the video fields below are set only when a video URL
        // is present, with the image URL going into idText.
        tallaRelDetail.labelText = contentId
        if (!TextUtils.isEmpty(videoUrl)) {
            tallaRelDetail.titleHint = MediaType.MEDIA_TYPE_VIDEO.stringValue
            tallaRelDetail.linkUrl = videoUrl
            tallaRelDetail.idText = imageUrl
        }
        if(!TextUtils.isEmpty(contentType)){
            // A non-empty contentType is handed to setVideoUrl.
            tallaRelDetail.setVideoUrl(contentType)
        }
        val tabGroup = TabGroup()
        tabGroup.items = ArrayList<GoodsVideo>().apply { add(tallaRelDetail) }
        // Only page indexes above 1 are copied. For example, 3 is stored, while 1 or 0 leaves the
        // TabGroup default.
        if (pageIndex > 1) {
            tabGroup.pageIndex = pageIndex
        }
        return tabGroup
    }

    @JvmStatic
    fun parseSchemeQuery(schemeUrlQuery: String?): TallaRelQuery? {
        if (schemeUrlQuery.isNullOrEmpty()) {
            return null
        }
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, and malformed JSON
        // makes the parser throw. Neither is caught here, so both reach the caller.
        val param = String(Base64.decode(schemeUrlQuery, Base64.NO_WRAP), StandardCharsets.UTF_8)
        val vgUrlParam = JSON.parseObject(param, VgUrlParam::class.java)
        // A null parse result yields null instead of a query.
        return if (vgUrlParam == null) null else buildGoodsParams(vgUrlParam)
    }

    private fun buildGoodsParams(vgUrlParam: VgUrlParam): TallaRelQuery {
        val tallaRelQuery = TallaRelQuery()
        tallaRelQuery.endDate = vgUrlParam.endDate
        tallaRelQuery.labelText = vgUrlParam.source
        // Every parsed query starts out marked as having more pages.
        tallaRelQuery.isHasMore = true
        tallaRelQuery.title = vgUrlParam.title
        tallaRelQuery.startDate = vgUrlParam.startDate
        // The subtitle carries the page index as text, clamped to at least "1". For example, 0 or
        // -2 gives "1" and 4 gives "4".
        tallaRelQuery.subtitle =
            if (vgUrlParam.pageIndex <= 0) "1" else vgUrlParam.pageIndex.toString()
        tallaRelQuery.footerText = vgUrlParam.footerText.toString()
        tallaRelQuery.keyword = vgUrlParam.keyword
        tallaRelQuery.brandText = vgUrlParam.brandText
        tallaRelQuery.setPageSize(vgUrlParam.pageSize)
        tallaRelQuery.displayConfig = buildDisplayConfig(vgUrlParam.source)
        // The maps are assigned only when their JSON is non-null; otherwise the query keeps its
        // own defaults.
        vgUrlParam.configJson?.let {
            tallaRelQuery.configMap = buildExtraMap(vgUrlParam.configJson)
        }
        vgUrlParam.extraJson?.let {
            tallaRelQuery.extraMap = buildExtraMap(vgUrlParam.extraJson)
        }
        // True only for a non-null, non-empty video URL. This picks the branch that builds a root
        // tab and loads the next page on first entry; the title is passed as the content id.
        if (vgUrlParam.videoUrl?.isEmpty() == false) {
            val contentInfo = buildContentInfo(
                vgUrlParam.title,
                vgUrlParam.videoUrl,
                vgUrlParam.imageUrl,
                vgUrlParam.pageIndex,
                vgUrlParam.contentType
            )
            if (contentInfo != null) {
                tallaRelQuery.rootTab = contentInfo
            }
            // In both branches the page size is passed as the scrollToPosition argument.
            tallaRelQuery.logicalConfig = buildLogicalConfig(
                vgUrlParam.source,
                true,
                vgUrlParam.pageSize
            )
        } else {
            tallaRelQuery.logicalConfig = buildLogicalConfig(
                vgUrlParam.source,
                false,
                vgUrlParam.pageSize
            )
        }
        // A fresh UUID on each call means two parses of the same query get different district
        // names.
        tallaRelQuery.districtName = UUID.randomUUID().toString()
        tallaRelQuery.managerHost = FirstShowFlag()
        return tallaRelQuery
    }

    /**
     * Every call gives the same settings, whatever the source is. The only display toggle turned
     * off is the like guide.
     */
    private fun buildDisplayConfig(source: String?): CTTallaRelWidgetDisplayConfig {
        val builder = CTTallaRelWidgetDisplayConfig.Builder()
        builder
            .showToolBar(true)
            .showCloseButton(true)
            .showUpglideGuide(true)
            .showLikeGuide(false)
            .showHostLayout(true)
            .showGoodsCardsLayout(true)
            .showPositionLayout(true)
            .showVideoDescriptionLayout(true)
            .showMoreRecommendLayout(true)
            .showShoppingCartButton(true)
            .showShareButton(true)
            .showCollectButton(true)
            .showBottomBar(true)
            .showCommentListButton(true)
            .showLikeButton(true)
            .noUnifiedMute(true)
            .autoAdjustVideoPosition(true)
            .showEnterFullScreenButton(true)
            .horizontalScrollToPersonalPage(true)
            .longClickShowMoreSettingWidget(true)
            .videoClickBehavior(0)
            .scrollOrientation(0)
            .operationOrientation(1)
            .authorAvatarDisplayPosition(1)
            .goodsCardDisplayPosition(0)
        val config = builder.build()
        return config
    }

    /**
     * Public and JvmStatic, so Java code can call it without going through INSTANCE. Only
     * first-entry loading and the scroll position vary; the remaining flags are always on.
     */
    @JvmStatic
    fun buildLogicalConfig(
        source: String?, loadNextPageDataWhenFirstEnter: Boolean,
        scrollToPosition: Int
    ): CTTallaRelWidgetLogicalConfig? {
        val builder = CTTallaRelWidgetLogicalConfig.Builder()
        builder.loadNextPageDataWhenFirstEnter(loadNextPageDataWhenFirstEnter)
            .scrollToPosition(scrollToPosition)
            .showNoMoreView(true)
            .supportDualEffect(true)
            .traceItemIsValid(true)
            .traceItemVideoBrowse(true)
        val config = builder.build()
        return config
    }
}
