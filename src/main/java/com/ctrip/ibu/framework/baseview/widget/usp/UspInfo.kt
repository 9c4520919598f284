/*
 * Gson model for one item: an icon with a dark variant, a title and a subtitle each paired with a
 * PackageInfo, and a deep link with its text.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable allows Java serialization, which also needs the nested PackageInfo and DeepLinkText
 * objects to be serializable when they are not null.
 */
data class UspInfo (

    @SerializedName(value = "themeType")
    @Expose
    val themeType: String?,

    @SerializedName(value = "icon")
    @Expose
    val icon: String?,

    @SerializedName(value = "darkIcon")
    @Expose
    val darkIcon: String?,

    @SerializedName(value = "title")
    @Expose
    val title: String?,

    @SerializedName(value = "titlePackageInfo")
    @Expose
    val titlePackageInfo: PackageInfo?,

    @SerializedName(value = "subTitle")
    @Expose
    val subTitle: String?,

    @SerializedName(value = "subTitlePackageInfo")
    @Expose
    val subTitlePackageInfo: PackageInfo?,

    @SerializedName(value = "deepLink")
    @Expose
    val deepLink: String?,

    @SerializedName(value = "deepLinkText")
    @Expose
    val deepLinkText: DeepLinkText?

) : Serializable
