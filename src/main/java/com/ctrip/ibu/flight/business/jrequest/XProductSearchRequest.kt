/*
 * Describes the JSON body of a flight product search. The top-level request holds the flight being
 * searched, a group of optional filter objects and the client platform, and each of these nests
 * down to plain strings, numbers and lists. Every property except the head is nullable and
 * defaults to null, so a caller sets only the parts it needs. Gson maps each @Expose property to
 * the JSON key named in its @SerializedName. Every class implements Serializable, so the whole
 * object graph can also be Java-serialized.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.flight.business.network.FlightRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class XProductSearchRequest(val head: FlightRequestHead,
                                 @Expose @SerializedName("flightInfo") val flightInfo: FlightInfo? = null,
                                 /* 产品筛选条件 */
                                 @Expose @SerializedName("queryCondition") val queryCondition: QueryCondition? = null,
                                 /* 客户端平台 */
                                 @Expose @SerializedName("platform") val platform: String? = null) : IbuRequestPayload<FlightBaseRequestHead>(head), Serializable {

    /**
     * Identifies the flight the products are searched for. The request string and the tokens are
     * kept as opaque strings in read-only vals, so they are sent exactly as the caller supplied
     * them.
     */
    data class FlightInfo(@Expose @SerializedName("productId") val productId: String? = null,
                          /*航班请求字符串*/
                          @Expose @SerializedName("requestString") val requestString: String? = null,
                          /*(可选参数)周期预订码*/
                          @Expose @SerializedName("criteriaToken") val criteriaToken: String? = null,
                          /* 航班token*/
                          @Expose @SerializedName("offerToken") val offerToken: String? = null,
                          /* 航班传入的额外标记，可选*/
                          @Expose @SerializedName("extensions") val extensions: List<String>? = null) : Serializable

    /**
     * The filter groups are independent of each other, so any combination may be set.
     * productTypeList and qteTokenNumber sit beside them as flat values rather than inside a
     * group.
     */
    data class QueryCondition(@Expose @SerializedName("insuranceSpecific") val insuranceSpecific: InsuranceSpecific? = null,
                              /* 服务包筛选条件*/
                              @Expose @SerializedName("servicePackageSpecific") val servicePackageSpecific: ServicePackageSpecific? = null,
                              /* 选座筛选条件*/
                              @Expose @SerializedName("bookSeatSpecific") val bookSeatSpecific: BookSeatSpecific? = null,
                              /* 品规列表*/
                              @Expose @SerializedName("productTypeList") val productTypeList: List<String>? = null,
                              /* 产品筛选条件QTToken*/
                              @Expose @SerializedName("qteTokenNumber") val qteTokenNumber: String? = null,
                              @Expose @SerializedName("checkInSpecific") val checkInSpecific: CheckInSpecific? = null,
                              @Expose @SerializedName("baggageSpecific") val baggageSpecific: BaggageSpecific? = null,
                              @Expose @SerializedName("virtualServiceSpecific") val virtualServiceSpecific: VirtualServiceSpecific? = null) : Serializable {

        /**
         * The start and end times are plain strings rather than date types, so their format is
         * whatever the caller writes. The guarantee period is a nullable Int, which keeps an unset
         * value (null) distinct from zero.
         */
        data class InsuranceSpecific(
                /*承保开始时间*/
                @Expose @SerializedName("underWriteStartTime") val underWriteStartTime: String? = null,
                /*承保结束时间*/
                @Expose @SerializedName("underWriteEndTime") val underWriteEndTime: String? = null,
                /* 保障周期*/
                @Expose @SerializedName("optionalGuaranteePeriod") val optionalGuaranteePeriod: Int? = null,
                /*true强制覆盖*/
                @Expose @SerializedName("forceComponentData") val forceComponentData: Boolean? = null,
                /*用户勾选的选项*/
                @Expose @SerializedName("selectedTypeId") val selectedTypeId: String? = null) : Serializable

        /**
         * Holds two separate tokens, one for the service package and one for its sale.
         */
        data class ServicePackageSpecific(
                /*服务包token*/
                @Expose @SerializedName("token") val token: String? = null,
                /*服务包售卖标识token*/
                @Expose @SerializedName("soldToken") val soldToken: String? = null) : Serializable

        /**
         * serialNoList and tagList are separate lists, and nothing here ties their entries
         * together by position.
         */
        data class BookSeatSpecific(
                /*选座sn号*/
                @Expose @SerializedName("serialNoList") val serialNoList: List<String>? = null,
                /* 选择座位的标签*/
                @Expose @SerializedName("tagList") val tagList: List<String>? = null) : Serializable

        /**
         * Here soldToken is a list of strings, unlike the single string with the same JSON name in
         * ServicePackageSpecific.
         */
        data class CheckInSpecific(
                @Expose @SerializedName("soldToken") val soldToken: List<String>? = null) : Serializable

        /**
         * Both tokens and type are free strings, so the class itself does not restrict which
         * values are accepted.
         */
        data class BaggageSpecific(
                @Expose @SerializedName("tokens") val tokens: List<String>? = null,
                @Expose @SerializedName("type") val type: String? = null) : Serializable

        /**
         * The transferServiceList property is a nullable list of TransferService entries.
         */
        data class VirtualServiceSpecific(
                @Expose @SerializedName("transferServiceList") val transferServiceList: List<TransferService>? = null) : Serializable {
            /**
             * Each entry carries its own segmentNo and sequenceNo beside its token, so a single
             * list can describe transfers on several segments.
             */
            data class TransferService(@Expose @SerializedName("segmentNo") val segmentNo: Int? = null,
                                       @Expose @SerializedName("sequenceNo") val sequenceNo: Int? = null,
                                       @Expose @SerializedName("token") val token: String? = null
            ) : Serializable

        }
    }
}
