/*
 * Describes one splash advertisement as read by Gson. It carries a startTime to endTime window, a
 * resource URL, an optional target page, a display duration and optional promotion and placement
 * IDs. It is Serializable, so instances can be written with Java object serialization.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdConfig(
    @Expose
    @SerializedName("startTime")
    val startTime: Long,

    @Expose
    @SerializedName("endTime")
    val endTime: Long,

    @Expose
    @SerializedName("dataType")
    val dataType: Int,

    @Expose
    @SerializedName("resUrl")
    val resUrl: String,

    @Expose
    @SerializedName("pageUrl")
    val pageUrl: String?,

    @Expose
    @SerializedName("duration")
    val duration: Int,

    @Expose
    @SerializedName("moduleName")
    val moduleName: String?,

    @Expose
    @SerializedName("promoId")
    val promoId: Int? = null,

    @Expose
    @SerializedName("materialId")
    val materialId: Long? = null,

    @Expose
    @SerializedName("adSpaceId")
    val adSpaceId: Int? = null,

    @Expose
    @SerializedName("index")
    val index: Int? = null,

    @Expose
    @SerializedName("pageId")
    val pageId: Long? = null,

    @Expose
    @SerializedName("ext")
    val ext: String? = null
) : Serializable

/**
 * Resource type codes named by kind: image is 1 and video is 2.
 */
const val AD_RESOURCE_TYPE_IMAGE = 1
const val AD_RESOURCE_TYPE_VIDEO = 2
