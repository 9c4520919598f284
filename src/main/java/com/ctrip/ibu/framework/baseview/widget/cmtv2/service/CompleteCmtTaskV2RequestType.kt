/*
 * Defines the Gson request body for completing a task on a cmtId. The three fields are written
 * under the keys given in SerializedName. The superclass receives a head built by
 * IbuHeadHelper.create() at construction, so each instance carries its own head.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.service

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and nothing here checks for null, so null values reach the serializer
 * unchanged.
 */
data class CompleteCmtTaskV2RequestType(
        @SerializedName(value = "cmtId") @Expose val cmtId: String?,
        @SerializedName(value = "taskName") @Expose val taskName: String?,
        @SerializedName(value = "packItemList") @Expose val packItemList: List<PackItem>?)
    : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {
    /**
     * Each PackItem describes one item by id and name, with a nullable status flag.
     */
    data class PackItem(
            @SerializedName(value = "packItemId") @Expose val packItemId: Long?,
            @SerializedName(value = "packName") @Expose val packName: String?,
            @SerializedName(value = "status") @Expose val status: Boolean?
    ) : Serializable {
    }
}
