/*
 * Holds one splash-ad entry read by Gson from the request's data object and converts it into an
 * AdConfig through parseToModel. Every field is nullable because it comes straight from JSON.
 * parseToModel checks the fields and yields null for any entry that cannot be shown, so callers
 * only need a null check. The material link passed on is chosen by the material type: the image
 * link or the video link.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 请求接口中的 data 结构
 */
data class AdConfigData(
        /**
         * 开始时间
         */
        @Expose @SerializedName("startTime") val startTime: Long?,
        /**
         * 结束时间
         */
        @Expose @SerializedName("endTime") val endTime: Long?,
        /**
         * 素材类型：1-图片；2：视频
         */
        @Expose @SerializedName("displayDataType") val dataType: Int?,
        /**
         * 素材链接
         */
        @Expose @SerializedName("imageUrl") val imageUrl: String?,
        /**
         * 视频素材链接
         */
        @Expose @SerializedName("videoUrl") val videoUrl: String?,
        /**
         * 点击后页面跳转地址
         */
        @Expose @SerializedName("pageUrl") val pageUrl: String?,
        /**
         * 展示时间
         */
        @Expose @SerializedName("duration") val duration: Int?,
        /**
         * 定位之前的跟踪标记
         */
        @Expose @SerializedName("moduleName") val moduleName: String?,
        /**
         * 广告活动标记ID
         */
        @Expose @SerializedName("promoId") val promoId: Int? = null,
        /**
         * 素材ID
         */
        @Expose @SerializedName("materialId") val materialId: Long? = null,
        /**
         * 广告位ID
         */
        @Expose @SerializedName("adSpaceId") val adSpaceId: Int? = null,
        /**
         * 广告在该广告位中的呈现顺序
         */
        @Expose @SerializedName("index") val index: Int? = null,
        /**
         * 事件归属页面ID
         */
        @Expose @SerializedName("pageId") val pageId: Long? = null,
        /**
         * 附加属性
         */
        @Expose @SerializedName("ext") val ext: String? = null
) : Serializable {

    /**
     * Returns an AdConfig only when the time window, duration, type and matching link are all
     * valid; every other case gives null.
     */
    fun parseToModel(): AdConfig? {
        // Start, end and duration are required. moduleName, pageUrl and the tracking ids may stay
        // null and are passed through unchanged.
        if (startTime == null || endTime == null || duration == null) {
            return null
        }

        // A window whose start is not strictly before its end is rejected, e.g. start 100 with end
        // 100 or end 90.
        if (startTime >= endTime) {
            return null
        }

        if (dataType != null && dataType == AD_RESOURCE_TYPE_IMAGE) {
            if (imageUrl.isNullOrEmpty()) {
                return null
            }
            // The same AdConfig parameter receives imageUrl here and videoUrl in the video branch,
            // so AdConfig holds one link whatever the type.
            return AdConfig(startTime, endTime, dataType, imageUrl,
                    pageUrl, duration, moduleName, promoId, materialId, adSpaceId, index, pageId, ext)
        } else if (dataType != null && dataType == AD_RESOURCE_TYPE_VIDEO) {
            if (videoUrl.isNullOrEmpty()) {
                return null
            }
            return AdConfig(startTime, endTime, dataType, videoUrl,
                    pageUrl, duration, moduleName, promoId, materialId, adSpaceId, index, pageId, ext)
        }

        // A null type, or a type matching neither constant, ends here with null.
        return null
    }
}
