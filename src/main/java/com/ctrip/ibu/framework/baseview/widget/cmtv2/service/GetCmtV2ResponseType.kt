/*
 * Describes the JSON payload of a response as nested data classes that Gson fills by matching key
 * names. The top-level type holds a list of tabs, and each tab holds a list of tasks. Each task
 * can point to an icon set, a member badge and a list of pack items. Every property is nullable,
 * so a key missing from the JSON leaves that property null and readers must handle it. All types
 * implement Serializable, which lets the whole object graph go through Java serialization
 * together.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.service

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCmtV2ResponseType(
    @Expose @SerializedName("cmtId") val cmtId: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("cmtTaskTabList") val cmtTaskTabList: List<CmtTaskV2Tab>?,
    @Expose @SerializedName("destCityId") val destCityId: Long?,
    @Expose @SerializedName("destCityName") val destCityName: String?,
    @Expose @SerializedName("cmtStartDate") val cmtStartDate: String?,
    @Expose @SerializedName("cmtEndDate") val cmtEndDate: String?,
    @Expose @SerializedName("cmtLandingPageUrl") val cmtLandingPageUrl: String?,
    @Expose @SerializedName("isShowAiRecommend") val isShowAiRecommend: Boolean?,
    @Expose @SerializedName("aiRecommendDeeplink") val aiRecommendDeeplink: String?
) : IbuResponsePayload(), Serializable {
    /**
     * finishCnt is the only var in these types, so a tab's finished count can be changed in place
     * while totalCnt stays as received.
     */
    data class CmtTaskV2Tab(
        @Expose @SerializedName("cmtTaskTabType") val cmtTaskTabType: String?,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("totalCnt") val totalCnt: Int?,
        @Expose @SerializedName("finishCnt") var finishCnt: Int?,
        @Expose @SerializedName("cmtTaskV2List") val cmtTaskV2List: List<CmtTaskV2>?
    ) : Serializable
    /**
     * Values such as status and coinsStatus stay raw integers, and this type gives them no
     * meaning.
     */
    data class CmtTaskV2(
        @Expose @SerializedName("priority") val priority: Int?,
        @Expose @SerializedName("taskName") val taskName: String?,
        @Expose @SerializedName("taskType") val taskType: String?,
        @Expose @SerializedName("iconInfo") val iconInfo: IconInfo?,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("content") val content: String?,
        @Expose @SerializedName("packItemList") val packItemList: List<PackItem>?,
        @Expose @SerializedName("deepLink") val deepLink: String?,
        @Expose @SerializedName("status") val status: Int?,
        @Expose @SerializedName("isSupport") val isSupport: Boolean?,
        @Expose @SerializedName("tripCoinsLabel") val tripCoinsLabel: String?,
        @Expose @SerializedName("coinsStatus") val coinsStatus: Int?,
        @Expose @SerializedName("discountLabel") val discountLabel: String?,
        @Expose @SerializedName("bookingDetails") val bookingDetails: String?,
        @Expose @SerializedName("buttonText") val buttonText: String?,
        @Expose @SerializedName("memberInfo") val memberInfo: MemberInfo?
    ) : Serializable
    /**
     * Four icon variants are kept side by side, covering light and dark themes each in normal and
     * disabled form, and choosing one is left to the caller.
     */
    data class IconInfo(
        @Expose @SerializedName("icon") val icon: String?,
        @Expose @SerializedName("darkIcon") val darkIcon: String?,
        @Expose @SerializedName("disabledIcon") val disabledIcon: String?,
        @Expose @SerializedName("disabledDarkIcon") val disabledDarkIcon: String?,
    ) : Serializable
    /**
     * Colors arrive as strings with separate dark-theme variants, and nothing here parses them.
     */
    data class MemberInfo(
        @Expose @SerializedName("vipIcon") val vipIcon: String?,
        @Expose @SerializedName("darkVipIcon") val darkVipIcon: String?,
        @Expose @SerializedName("bgColor") val bgColor: String?,
        @Expose @SerializedName("darkBgColor") val darkBgColor: String?,
        @Expose @SerializedName("fontColor") val fontColor: String?,
        @Expose @SerializedName("darkFontColor") val darkFontColor: String?,
        @Expose @SerializedName("content") val content: String?
    ) : Serializable
    /**
     * Here status is a Boolean, unlike the Int status of a task.
     */
    data class PackItem(
        @Expose @SerializedName("packKey") val packKey: String?,
        @Expose @SerializedName("packItemId") val packItemId: Long?,
        @Expose @SerializedName("packName") val packName: String?,
        @Expose @SerializedName("status") val status: Boolean?,
    ) : Serializable
}
