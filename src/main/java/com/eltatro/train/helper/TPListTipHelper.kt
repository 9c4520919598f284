/*
 * Builds the tip banners shown with a train journey list, for a UK flow and an EU flow, from one
 * TPLocalListTipModel. getUKTrainTipList and getEUTrainTipList call the private helpers, which
 * each turn part of the input into a message string or a small array. An empty string means "no
 * tip". The two builders then wrap each non-empty message in a TPListTipModel and return three
 * lists in a fixed order: S, E and T. Every method first hands its arguments to PatchProxy.proxy
 * along with the shared changeQuickRedirect, and runs its own body only when the proxy does not
 * support the call. Some helpers send exposure traces as soon as they build their text.
 */
package com.eltatro.train.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.business.AnnouncementModel
import com.eltatro.base.model.business.SearchTip
import com.eltatro.base.model.business.SearchTipType
import com.eltatro.base.model.business.TPLocalListTipModel
import com.eltatro.base.model.business.TPPassengerExModel
import com.eltatro.base.model.business.TPPopupInfoModel
import com.eltatro.base.model.business.TPReSearchInfoModel
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseDataModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.common.TPPromptInformationModel
import com.eltatro.base.model.train.TPListTipModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.train.R
import com.eltatro.train.trace.TPTrace

import java.util.ArrayList

class TPListTipHelper {
    companion object {

        /**
         * Shared by every method in the companion object and passed to each PatchProxy.proxy call
         * together with that method's own numeric id. It starts as null.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 检查行程中是否使用了TrainPal卡折扣
         *
         * @param journeys
         * @return
         */
        fun isApplyTPCard(journeys: List<TrainPalJourneysModel>?): Boolean {
            // Each method opens the same way. It boxes the arguments into patchArgs and their
            // declared classes into argumentTypes, then asks PatchProxy.proxy about the call. When
            // isSupported is true, the proxy's result is cast to the return type and returned, and
            // the rest of the body is skipped.
            val patchArgs = arrayOf<Any?>(journeys)
            val argumentTypes = arrayOf<Class<*>>(List::class.java)
            val returnType = Boolean::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18834, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Boolean)
            }
            // A null or empty journey list has no card discount.
            if (CommonUtils.isEmptyOrNull(journeys)) {
                return false
            }
            // Stops at the first journey for which the single-journey overload returns true. The
            // list is true when any one journey qualifies, and false when none do.
            for (i in 0 until (journeys!!.size)) {
                if (isApplyTPCard(journeys[i])) {
                    return true
                }
            }
            return false
        }

        /**
         * 检查该行程是否使用了TrainPal卡折扣
         *
         * @param journeysModel
         * @return
         */
        fun isApplyTPCard(journeysModel: TrainPalJourneysModel?): Boolean {
            val patchArgs = arrayOf<Any?>(journeysModel)
            val argumentTypes = arrayOf<Class<*>>(TrainPalJourneysModel::class.java)
            val returnType = Boolean::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18835, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Boolean)
            }
            if (journeysModel == null) {
                return false
            }
            var cheapestFareInfo = journeysModel.cheapestFareInfo
            // When splitInfo is present, its cheapestFareInfo replaces the journey's own, even if
            // the split one is null. In that case the result is false, whatever the journey's own
            // fare info holds.
            val splitInfo = journeysModel.splitInfo
            if (splitInfo != null) {
                cheapestFareInfo = splitInfo.cheapestFareInfo
            }
            if (cheapestFareInfo != null
                    && !CommonUtils.isEmptyOrNull(cheapestFareInfo.discountInfoList)) {
                val discountInfoList = cheapestFareInfo.discountInfoList
                for (i in 0 until (discountInfoList.size)) {
                    // The discount type is compared with the literal "TrainpalCard" ignoring case,
                    // so "TRAINPALCARD" also counts. A null discountType does not match.
                    if ("TrainpalCard".equals(discountInfoList[i].discountType, ignoreCase = true)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 获取首单提示及倒计时
         *
         * @param data
         * @param timestamp
         * @return
         */
        private fun getFirstOrderMessage(data: TPPopupInfoModel?, timestamp: String): Array<String> {
            val patchArgs = arrayOf<Any?>(data, timestamp)
            val argumentTypes = arrayOf<Class<*>>(TPPopupInfoModel::class.java, String::class.java)
            val returnType = Array<String>::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18838, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Array<String>)
            }
            // Defaults used when there is no popup data: an empty message, which stops the UK
            // builder from adding the first-order tip, and a countdown of -1.
            var countingDownTime = -1L
            var message = ""
            // Worked example, with values taken as milliseconds: receiveTime 1,000,000 and
            // timestamp 1,500,000 give 1,000,000 + 86,400,000 − 1,500,000 = 85,900,000. The value
            // goes negative once the timestamp passes receiveTime + 86,400,000. timestamp.toLong()
            // throws NumberFormatException for non-numeric text.
            if (data != null) {
                // 领取后24小时内有效
                countingDownTime = data.receiveTime.toLong() + 86400000L - timestamp.toLong()
                message = TPI18nUtil.getString(R.string.key_train_expire_after_hint)
            }
            // The countdown travels back as text in element 1. getUKTrainTipList parses it back
            // with toLong, so it must stay a plain decimal number.
            return arrayOf(message, countingDownTime.toString())
        }

        /**
         * 获取替换站点提示
         *
         * @param fromTo
         * @param newFromTo
         * @return
         */
        private fun getResearchMessage(fromTo: String?, newFromTo: String?): String {
            val patchArgs = arrayOf<Any?>(fromTo, newFromTo)
            val argumentTypes = arrayOf<Class<*>>(String::class.java, String::class.java)
            val returnType = String::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18837, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as String)
            }
            var message = ""
            // Both route texts must be non-empty. The fromTo built by getResearchData always
            // contains " - ", so in practice newFromTo decides whether a replacement-station tip
            // appears.
            if (!CommonUtils.isEmptyOrNull(fromTo)
                    && !CommonUtils.isEmptyOrNull(newFromTo)) {
                // Worked example: fromTo "A - B" and newFromTo "C - D" give getString(key_03_1950,
                // "A - B") + " " + getString(key_03_1952, "<b>C - D</b> "). The bold tags and the
                // trailing space are part of the argument string.
                message = TPI18nUtil.getString(R.string.key_03_1950, fromTo) +
                        " " + TPI18nUtil.getString(R.string.key_03_1952, "<b>" + newFromTo + "</b> ")
            }
            return message
        }

        /**
         * 获取车票特价铁路卡在售信息
         *
         * @param dataModel
         * @return
         */
        private fun getGarvoriaSaleMessage(dataModel: TPRecommendGarvoriaResponseDataModel?): String {
            val patchArgs = arrayOf<Any?>(dataModel)
            val argumentTypes = arrayOf<Class<*>>(TPRecommendGarvoriaResponseDataModel::class.java)
            val returnType = String::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18839, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as String)
            }
            var message = ""
            if (dataModel != null && dataModel.garvoRiaInfo != null) {
                // The garvoria tip requires garvoRiaInfo. Its text is the prefix, the card name,
                // the description and a trailing " >>".
                message = TPI18nUtil.getString(R.string.key_03_1953) +
                        " " + dataModel.garvoRiaInfo.garvoRiaName +
                        ", " + dataModel.description + " >>"
            }
            // An empty result means no railcard-sale tip. In the UK builder, a non-empty one
            // becomes tipType 4 in the E list, on outward bound only.
            return message
        }

        /**
         * 返回 [图标资源ID, 提示类型, 铁路卡提示, 优惠券提示]
         */
        private fun getValidGarvoriaMessage(journeys: List<TrainPalJourneysModel>?): Array<Any> {
            val patchArgs = arrayOf<Any?>(journeys)
            val argumentTypes = arrayOf<Class<*>>(List::class.java)
            val returnType = Array<Any>::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18833, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Array<Any>)
            }
            // These defaults (no icon, type 0, two empty texts) are what come back for a null or
            // empty journey list.
            var type = 0
            var imageResId = 0
            var message = ""
            var separatedMessage = ""
            if (!CommonUtils.isEmptyOrNull(journeys)) {
                // Names of valid garvorias come from CommonUtils.getValidGarvoriaList. Having any
                // of them takes priority over the TrainPal card check in the else branch.
                val validGarvoriaList = CommonUtils.getValidGarvoriaList(journeys)
                if (!CommonUtils.isEmptyOrNull(validGarvoriaList)) {
                    // Type 5 with the railcard-exists image marks the garvoria case.
                    // getUKTrainTipList copies both values straight onto the T-list row.
                    type = 5
                    imageResId = R.drawable.tp_img_anyrailcardexist
                    // With more than one valid garvoria, a generic message replaces the individual
                    // names.
                    if (validGarvoriaList.size > 1) {
                        message = TPI18nUtil.getString(2131770539)
                    } else {
                        // Only an exact, case-sensitive "Group Save" gets the suffix text. Any
                        // other single garvoria name is passed to getString as the lookup key.
                        if (validGarvoriaList[0] == "Group Save") {
                            message = validGarvoriaList[0] +
                                    " " + TPI18nUtil.getString(R.string.key_03_1159)
                        } else {
                            message = TPI18nUtil
                                    .getString(validGarvoriaList[0])
                        }
                    }
                } else if (isApplyTPCard(journeys)
                        && validGarvoriaList.size <= 0) {
                    // Type 8 is reached only when no valid garvoria was found and at least one
                    // journey carries a "TrainpalCard" discount, as isApplyTPCard checks.
                    type = 8
                    imageResId = R.drawable.tp_img_hasdiscountnotice
                    message = TPI18nUtil.getString(2131765035)
                }
                // The coupon text is set independently of the garvoria branches, so it can be
                // present while type stays 0.
                if (CommonUtils.isApplyCouponCode(journeys)) {
                    separatedMessage = TPI18nUtil.getString(2131770446)
                }
            }
            // The order of this array is fixed: Int, Int, String, String. getUKTrainTipList casts
            // elements 0 to 3 by position, so reordering it throws ClassCastException there.
            return arrayOf(imageResId, type, message, separatedMessage)
        }

        /**
         * 按类型获取搜索提示项
         *
         * @return
         */
        private fun getSearchTipItem(tipList: List<SearchTip>, itemType: String?): SearchTip? {
            val patchArgs = arrayOf<Any?>(tipList, itemType)
            val argumentTypes = arrayOf<Class<*>>(List::class.java, String::class.java)
            val returnType = SearchTip::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18846, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as SearchTip?)
            }
            // Returns the first tip whose itemType equals the requested type. The comparison uses
            // == and is case-sensitive, so a second tip of the same type is never seen.
            if (CommonUtils.isEmptyOrNull(tipList)) {
                return null
            }
            for (info in tipList) {
                if (info.itemType == itemType) {
                    return info
                }
            }
            return null
        }

        /**
         * 获取罢工公告提示
         */
        private fun getStrikeMessage(announcementList: List<AnnouncementModel>?, pageID: String): String {
            val patchArgs = arrayOf<Any?>(announcementList, pageID)
            val argumentTypes = arrayOf<Class<*>>(List::class.java, String::class.java)
            val returnType = String::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18836, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as String)
            }
            var message = ""
            // Only the first announcement is read, and only when its description is non-empty.
            // Worked example: summary "Strike" and description "No trains" give "<b>Strike</b> No
            // trains". A null summary leaves an empty bold pair.
            if (!CommonUtils.isEmptyOrNull(announcementList)) {
                val announcementModel = announcementList?.get(0)
                if (announcementModel != null) {
                    if (!CommonUtils.isEmptyOrNull(announcementModel.description)) {
                        val separatedMessage = announcementModel.summary
                        message = "<b>" + (separatedMessage ?: "") + "</b> " + announcementModel.description

                        // The exposure trace is logged here, when the text is built.
                        // getUKTrainTipList always adds the strike tip when this text is
                        // non-empty.
                        UKTraceBase.logTrace(UKTraceInfo.TP_AUKLISTPAGE_URGENT_EXPOSURE, pageID)
                    }
                }
            }
            return message
        }

        /**
         * 按类型查找提示信息
         */
        fun getPromptInformation(list: List<TPPromptInformationModel>?, type: String?): TPPromptInformationModel? {
            val patchArgs = arrayOf<Any?>(list, type)
            val argumentTypes = arrayOf<Class<*>>(List::class.java, String::class.java)
            val returnType = TPPromptInformationModel::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18845, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as TPPromptInformationModel?)
            }
            // A null or empty list, or a null or empty type, gives null without scanning.
            if (CommonUtils.isEmptyOrNull(list) || CommonUtils.isEmptyOrNull(type)) {
                return null
            }
            for (i in 0 until list!!.size) {
                // Matching ignores case, and the first match wins. For example, a prompt typed
                // "nobookingfeetip" satisfies a lookup for "NoBookingFeeTip".
                if (type.equals(list[i].type, ignoreCase = true)) {
                    return list[i]
                }
            }
            return null
        }

        /**
         * 获取领取优惠券提示
         *
         * @param item
         * @param pageID
         * @return
         */
        private fun getGetVoucherMessage(item: TPPopupInfoModel?, pageID: String): String {
            val patchArgs = arrayOf<Any?>(item, pageID)
            val argumentTypes = arrayOf<Class<*>>(TPPopupInfoModel::class.java, String::class.java)
            val returnType = String::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18848, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as String)
            }
            val message: String
            // Only the presence of the popup item matters, because the text is always the same
            // localized string. The banner exposure trace is sent whenever an item exists, even if
            // getEUTrainTipList later hides the tip because it was closed today or the bound is
            // not outward.
            if (item != null) {
                message = TPI18nUtil.getString(R.string.key_train_list_tip_get_voucher)
                TPTrace.sendEUListBannerExposureTrace(pageID)
            } else {
                message = ""
            }
            return message
        }

        /**
         * 获取免预订费及已使用优惠券提示
         *
         * @param journeys
         * @return
         */
        private fun getEUValidVoucherMessage(journeys: List<TrainPalJourneysModel>?,
                                             list: List<TPPromptInformationModel>?, pageID: String): Array<String> {
            val patchArgs = arrayOf<Any?>(journeys, list, pageID)
            val argumentTypes = arrayOf<Class<*>>(List::class.java, List::class.java, String::class.java)
            val returnType = Array<String>::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18847, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Array<String>)
            }
            // Returns [no-booking-fee text, coupon text]. Both stay empty when the journey list is
            // empty, even if the prompt list holds a NoBookingFeeTip entry.
            var noBookingFeeTipMessage = ""
            var separatedMessage = ""
            if (!CommonUtils.isEmptyOrNull(journeys)) {
                // The no-booking-fee text needs a prompt of type "NoBookingFeeTip", matched
                // ignoring case through getPromptInformation. The prompt's own content is not
                // used.
                val crossOrderTip = getPromptInformation(list, "NoBookingFeeTip")
                if (!CommonUtils.isEmptyOrNull(list) && crossOrderTip != null) {
                    noBookingFeeTipMessage = TPI18nUtil.getString(R.string.key_train_no_booking_fees)
                }
                // The coupon text and its notice exposure trace depend only on
                // CommonUtils.isApplyCouponCode for the journeys.
                if (CommonUtils.isApplyCouponCode(journeys)) {
                    separatedMessage = TPI18nUtil.getString(2131770446)
                    TPTrace.sendEUListNoticeExposureTrace(pageID)
                }
            }
            return arrayOf(noBookingFeeTipMessage, separatedMessage)
        }

        /**
         * 确定是否存在eurostar车票
         *
         * @param journeys
         * @return
         */
        private fun isContainEuroStarLine(journeys: List<TrainPalJourneysModel>?): Boolean {
            val patchArgs = arrayOf<Any?>(journeys)
            val argumentTypes = arrayOf<Class<*>>(List::class.java)
            val returnType = Boolean::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18843, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Boolean)
            }
            // True as soon as any one journey has isEuroStarLine set. A null or empty list gives
            // false.
            if (!CommonUtils.isEmptyOrNull(journeys)) {
                for (i in 0 until journeys!!.size) {
                    if (journeys[i].isEuroStarLine) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 检查乘客是否都是类型5且年龄在4-11岁之间
         *
         * @param passengerList
         * @return
         */
        private fun isOnlyYouthFourToEleven(passengerList: List<TPPassengerExModel>?): Boolean {
            val patchArgs = arrayOf<Any?>(passengerList)
            val argumentTypes = arrayOf<Class<*>>(List::class.java)
            val returnType = Boolean::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18842, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Boolean)
            }
            // An empty or null list gives false rather than a vacuous true.
            if (!CommonUtils.isEmptyOrNull(passengerList)) {
                for (i in 0 until passengerList!!.size) {
                    // A passenger fails when their type is not 5 or their age is outside 4..11.
                    // Ages 4 and 11 pass, while 3 and 12 fail. One failing passenger makes the
                    // whole list false.
                    if (passengerList[i].passengerType != 5
                            || passengerList[i].age < 4
                            || 12 <= passengerList[i].age) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Eurostar 青少年提示
         *
         * @param isContainEuroStarLine
         * @param passengerList
         * @return
         */
        private fun getEuroStarYouthMessage(isContainEuroStarLine: Boolean, passengerList: List<TPPassengerExModel>?): String {
            // The Boolean argument is passed to the proxy as a Byte, 1 or 0, while argumentTypes
            // names the primitive boolean class.
            val patchArgs = arrayOf<Any?>((if (isContainEuroStarLine) 1 else 0).toByte(), passengerList)
            val argumentTypes = arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!, List::class.java)
            val returnType = String::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18844, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as String)
            }
            var message = ""
            // The youth message needs three things: passengers, at least one Eurostar journey, and
            // every passenger being type 5 aged 4 to 11.
            if (!CommonUtils.isEmptyOrNull(passengerList)
                    && isContainEuroStarLine && isOnlyYouthFourToEleven(passengerList)) {
                message = TPI18nUtil.getString(2131767349)
            }
            return message
        }

        /**
         * 跨国车次本地时间Tip
         *
         * @param origin
         * @param destination
         * @return
         */
        private fun getLocalTimeMessage(origin: TrainPalStationModel?, destination: TrainPalStationModel?): String {
            val patchArgs = arrayOf<Any?>(origin, destination)
            val argumentTypes = arrayOf<Class<*>>(TrainPalStationModel::class.java, TrainPalStationModel::class.java)
            val returnType = String::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18841, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as String)
            }
            var message = ""
            // The tip needs both stations to have non-empty country codes that differ when case is
            // ignored. "GB" and "FR" produce it, "fr" and "FR" do not, and a missing code on
            // either side gives an empty message.
            if (origin != null && !CommonUtils.isEmptyOrNull(origin.countryCode) && destination != null && !CommonUtils.isEmptyOrNull(destination.countryCode) && !origin.countryCode.equals(destination.countryCode, ignoreCase = true)) {
                message = TPI18nUtil.getString(2131765293)
            }
            return message
        }

        /**
         * 获取替换站点提示数据
         *
         * @param origin
         * @param destination
         * @param reSearchInfo
         * @return
         */
        private fun getResearchData(origin: TrainPalStationModel, destination: TrainPalStationModel, reSearchInfo: TPReSearchInfoModel?): Array<String> {
            val patchArgs = arrayOf<Any?>(origin, destination, reSearchInfo)
            val argumentTypes = arrayOf<Class<*>>(TrainPalStationModel::class.java, TrainPalStationModel::class.java, TPReSearchInfoModel::class.java)
            val returnType = Array<String>::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18840, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Array<String>)
            }
            // fromTo is always built, even when a station name is empty, so element 0 is never
            // empty.
            val fromTo = CommonUtils.getStationName(origin) + " - " + CommonUtils.getStationName(destination)
            var newFromTo = ""
            // All four replacement fields must be non-empty, the two codes included, although only
            // the two names appear in the text. Otherwise newFromTo stays empty and no
            // replacement-station tip is shown.
            if (reSearchInfo != null && !CommonUtils.isEmptyOrNull(reSearchInfo.newOriginStationCode) && !CommonUtils.isEmptyOrNull(reSearchInfo.newDestinationStationCode) && !CommonUtils.isEmptyOrNull(reSearchInfo.newOriginStation) && !CommonUtils.isEmptyOrNull(reSearchInfo.newDestinationStation)) {
                newFromTo = reSearchInfo.newOriginStation + " - " + reSearchInfo.newDestinationStation
            }
            return arrayOf<String>(fromTo, newFromTo)
        }

        /**
         * 获取替换站点数据，返程时交换出发站与到达站
         *
         * @param reSearchInfo
         * @param returnType
         * @return
         */
        fun getReSearchInfo(reSearchInfo: TPReSearchInfoModel?, returnType: String): TPReSearchInfoModel? {
            val patchArgs = arrayOf<Any?>(reSearchInfo, returnType)
            val argumentTypes = arrayOf<Class<*>>(TPReSearchInfoModel::class.java, String::class.java)
            val resultType = TPReSearchInfoModel::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18832, argumentTypes, resultType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as TPReSearchInfoModel?)
            }
            if (reSearchInfo == null) {
                return null
            }
            var researchInfo: TPReSearchInfoModel? = reSearchInfo
            // Any returnType other than "RETURN", compared ignoring case, returns the same
            // instance untouched.
            if ("RETURN".equals(returnType, ignoreCase = true)) {
                // For a return bound, the object from myClone gets origin and destination swapped,
                // both names and codes. The values are read from reSearchInfo. Worked example: new
                // origin "A" and new destination "B" become origin "B" and destination "A".
                researchInfo = reSearchInfo.myClone() as TPReSearchInfoModel?
                researchInfo?.newOriginStation = reSearchInfo.newDestinationStation
                researchInfo?.newDestinationStation = reSearchInfo.newOriginStation
                researchInfo?.newOriginStationCode = reSearchInfo.newDestinationStationCode
                researchInfo?.newDestinationStationCode = reSearchInfo.newOriginStationCode
            }
            return researchInfo
        }

        /**
         * UK 火车票 Tip
         *
         * @param localListTipModel
         * @return
         */
        fun getUKTrainTipList(localListTipModel: TPLocalListTipModel): Array<List<TPListTipModel>> {
            val patchArgs = arrayOf<Any?>(localListTipModel)
            val argumentTypes = arrayOf<Class<*>>(TPLocalListTipModel::class.java)
            val returnType = emptyArray<List<TPListTipModel>>().javaClass
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18850, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Array<List<TPListTipModel>>)
            }
            // S, E and T are the three tip groups. They are returned in that order, and each
            // builder appends to them in the order shown here.
            val tipSList = ArrayList<TPListTipModel>()
            val tipEList = ArrayList<TPListTipModel>()
            val tipTList = ArrayList<TPListTipModel>()
            val from = localListTipModel.origin
            val to = localListTipModel.destination
            val fromToDatas = getResearchData(from, to, localListTipModel.reSearchInfo)
            // S类Tip
            // 替换站点提示数据
            val researchMessage = getResearchMessage(fromToDatas[0], fromToDatas[1])
            // 罢工提示数据
            val strikeMessage = getStrikeMessage(localListTipModel.announcementList, localListTipModel.pageID)
            // E类Tip
            val firstOrderMessages = getFirstOrderMessage(localListTipModel.firstOrderItem,
                    localListTipModel.getTimestamp())
            val firstOrderMessage = firstOrderMessages[0]
            // This is -1 when there is no first-order item. That value never reaches a tip,
            // because the first-order message is then empty.
            val firstOrderCountingDownTime = firstOrderMessages[1].toLong()
            // 特价铁路卡在售信息
            val garvoriaSaleMessage = getGarvoriaSaleMessage(localListTipModel.recommendGarvoriaResponseDataModel)
            // 有效的 铁路卡 提示数据
            val data = getValidGarvoriaMessage(localListTipModel.journeys)
            val imageResId = data[0] as Int
            val type = data[1] as Int
            val validGarvoriaMessage = data[2] as String
            // This takes element 3 of getValidGarvoriaMessage, which is the coupon-code text when
            // a coupon code is applied.
            val noBookingFeeTipMessage = data[3] as String
            // T类Tip
            val searchTipItem = getSearchTipItem(localListTipModel.tipList, SearchTipType.MultiSave.type)
            // The strike tip is added before the replacement-station tip, so it comes first in the
            // S list. Both are added whether the bound is outward or return.
            if (!CommonUtils.isEmptyOrNull(strikeMessage)) { // 罢工提示
                val tip = TPListTipModel()
                tip.tipType = 1
                tip.itemType = 1
                tip.imageResID = 2131166325
                tip.message = strikeMessage
                tipSList.add(tip)
            }
            if (!CommonUtils.isEmptyOrNull(researchMessage)) { // 替换站点提示
                val tip = TPListTipModel()
                tip.tipType = 2
                tip.itemType = 1
                tip.imageResID = 2131166365
                tip.message = researchMessage
                tipSList.add(tip)
            }
            // On a return bound, only the S tips are built. The E and T lists come back empty.
            if (localListTipModel.boundType.isOutward()) {
                if (!CommonUtils.isEmptyOrNull(firstOrderMessage)) { // 首单提示
                    val tip = TPListTipModel()
                    tip.tipType = 3
                    tip.itemType = 2
                    tip.imageUrl = localListTipModel.firstOrderItem?.iconUrl
                    // imageUrl is always copied, even when empty. The local first-deposit drawable
                    // is added only when the URL is null or empty, as a fallback icon.
                    if (CommonUtils.isEmptyOrNull(localListTipModel.firstOrderItem?.iconUrl)) {
                        tip.imageResID = R.drawable.tp_ic_first_deposit
                    }
                    tip.message = firstOrderMessage
                    tip.countDownTime = firstOrderCountingDownTime
                    tipEList.add(tip)
                }
                if (!CommonUtils.isEmptyOrNull(garvoriaSaleMessage)) {
                    val tip = TPListTipModel()
                    tip.tipType = 4
                    tip.itemType = 2
                    tip.imageResID = R.drawable.tp_img_railcardsale
                    tip.message = garvoriaSaleMessage
                    tipEList.add(tip)
                }
                // The MultiSave search tip becomes tipType 13, with its icon in imageUrl2 and its
                // content as the message.
                if (searchTipItem != null) {
                    val tip = TPListTipModel()
                    tip.tipType = 13
                    tip.itemType = 3
                    tip.imageUrl2 = searchTipItem.iconUrl
                    tip.message = searchTipItem.content
                    tipTList.add(tip)
                }
                // The garvoria tip and the coupon sub-tip share one row. The row is added when
                // either text is present. When only the coupon text exists, type and imageResId
                // are still 0.
                if (!CommonUtils.isEmptyOrNull(validGarvoriaMessage)
                        || !CommonUtils.isEmptyOrNull(noBookingFeeTipMessage)) {
                    val tip = TPListTipModel()
                    // The row's type is the one getValidGarvoriaMessage chose: 5 for garvoria, 8
                    // for the TrainPal card, or 0 when only coupon text exists.
                    tip.tipType = type
                    tip.itemType = 3
                    tip.imageResID = imageResId
                    tip.message = validGarvoriaMessage
                    tip.subTipType = 7 // 优惠券
                    tip.subImageResID = R.drawable.tp_ic_coupon
                    tip.subMessage = noBookingFeeTipMessage
                    tipTList.add(tip)
                }
            }
            return arrayOf(tipSList, tipEList, tipTList)
        }

        /**
         * EUtrain Tip
         *
         * @param localListTipModel
         * @return
         */
        fun getEUTrainTipList(localListTipModel: TPLocalListTipModel): Array<List<TPListTipModel>> {
            val patchArgs = arrayOf<Any?>(localListTipModel)
            val argumentTypes = arrayOf<Class<*>>(TPLocalListTipModel::class.java)
            val returnType = emptyArray<List<TPListTipModel>>().javaClass
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18851, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as Array<List<TPListTipModel>>)
            }
            val tipSList = ArrayList<TPListTipModel>()
            val tipEList = ArrayList<TPListTipModel>()
            val tipTList = ArrayList<TPListTipModel>()
            val from = localListTipModel.origin
            val to = localListTipModel.destination
            // The replacement-station tip is built the same way as in getUKTrainTipList. The EU
            // flow has no strike tip and no first-order tip.
            val fromToDatas = getResearchData(from, to, localListTipModel.reSearchInfo)
            // S类Tip
            // 替换站点提示数据
            val researchMessage = getResearchMessage(fromToDatas[0], fromToDatas[1])
            // E类Tip
            val getVoucherMessage = getGetVoucherMessage(localListTipModel.getVoucherItem, localListTipModel.pageID)
            // T类Tip
            // EurostarYuth 提示
            val euroStarYouthMessage = getEuroStarYouthMessage(
                    isContainEuroStarLine(localListTipModel.journeys),
                    localListTipModel.passengerList)
            // 本地时间提示数据
            val localTimeMessage = getLocalTimeMessage(localListTipModel.origin,
                    localListTipModel.destination)
            // EU交易 提示数据（是否免预订费/是否使用了优惠券）
            val euTradeMessages = getEUValidVoucherMessage(localListTipModel.journeys, localListTipModel.promptList, localListTipModel.pageID)
            val euTicketRemindMessageText = euTradeMessages[0]
            val couponMessage = euTradeMessages[1]
            // getCashbackItem sends its exposure trace here, whether or not the bound is outward.
            val crussCashbackInfoModel = getCashbackItem(localListTipModel.promptList)
            val searchTipItem = getSearchTipItem(localListTipModel.tipList, SearchTipType.MultiSave.type)
            val searchTipItem2 = getSearchTipItem(localListTipModel.tipList, SearchTipType.EuroTicketSales.type)
            if (!CommonUtils.isEmptyOrNull(researchMessage)) { // 替换站点提示
                val tip = TPListTipModel()
                tip.tipType = 2
                tip.itemType = 1
                tip.imageResID = 2131166365
                tip.message = researchMessage
                tipSList.add(tip)
            }
            // The Eurostar youth tip goes into the S list with tipType 10, on outward bound only.
            // It uses the same image number as the UK strike tip.
            if (localListTipModel.boundType.isOutward() && !CommonUtils.isEmptyOrNull(euroStarYouthMessage)) {// Euro儿童
                val tip = TPListTipModel()
                tip.tipType = 10
                tip.itemType = 1
                tip.imageResID = 2131166325
                tip.message = euroStarYouthMessage
                tipSList.add(tip)
            }
            if (localListTipModel.boundType.isOutward()) {
                // 记录的关闭时间是否为今天
                val isClosetime = MyDateUtils.isSameDay(MyDateUtils.getDateByMills(System.currentTimeMillis()),
                        LocalStoreUtils.getEUTrainCloseTime())
                if (!CommonUtils.isEmptyOrNull(getVoucherMessage) && !isClosetime) {
                    val tip = TPListTipModel()
                    tip.tipType = 11
                    tip.itemType = 2
                    tip.imageResID = R.drawable.tp_ic_give_package
                    tip.message = getVoucherMessage
                    tip.isCloseVisibility = true
                    tipEList.add(tip)
                }
            }
            // The cross-country local-time tip is added on both outward and return bounds.
            if (!CommonUtils.isEmptyOrNull(localTimeMessage)) {// 跨国车次本地时间
                val tip = TPListTipModel()
                tip.tipType = 9
                tip.itemType = 3
                tip.imageResID = R.drawable.tp_img_crosstime
                tip.message = localTimeMessage
                tipTList.add(tip)
            }
            // One row combines the cashback prompt as its main message with a search tip as its
            // sub tip. EuroTicketSales is preferred over MultiSave. Example: with all three
            // present, the row shows the cashback content with the EuroTicketSales sub tip. With
            // only MultiSave, message and imageUrl are null and the sub tip is MultiSave.
            if (localListTipModel.boundType.isOutward()
                    && (crussCashbackInfoModel != null || searchTipItem2 != null || searchTipItem != null)) {// 返现及搜索提示
                val tip = TPListTipModel()
                tip.tipType = 12
                tip.itemType = 3
                tip.imageUrl = if (crussCashbackInfoModel != null)
                    crussCashbackInfoModel.iconUrl
                else
                    null
                tip.message = if (crussCashbackInfoModel != null)
                    crussCashbackInfoModel.content
                else
                    null
                if (searchTipItem2 != null) {
                    tip.subTipType = 14
                    tip.subImageUrl = searchTipItem2.iconUrl
                    // subImageUrl2 is set to an empty string only on the EuroTicketSales path. The
                    // MultiSave path leaves it unset.
                    tip.subImageUrl2 = ""
                    tip.subMessage = searchTipItem2.content
                } else if (searchTipItem != null) {
                    tip.subTipType = 13
                    tip.subImageUrl = searchTipItem.iconUrl
                    tip.subMessage = searchTipItem.content
                }
                tipTList.add(tip)
            }
            // The no-booking-fee and coupon texts share one row, tipType 6, on both bounds. The
            // row is added when either text is present, so either the main or the sub message may
            // be empty.
            if (!CommonUtils.isEmptyOrNull(euTicketRemindMessageText) || !CommonUtils.isEmptyOrNull(couponMessage)) {// 免预订费及优惠券
                val tip = TPListTipModel()
                tip.tipType = 6
                tip.itemType = 3
                tip.imageResID = R.drawable.tp_img_confirmdepartertip
                tip.message = euTicketRemindMessageText
                tip.subTipType = 7 // 优惠券提示
                tip.subImageResID = R.drawable.tp_ic_coupon
                tip.subMessage = couponMessage
                tipTList.add(tip)
            }
            return arrayOf(tipSList, tipEList, tipTList)
        }

        /**
         * 获取返现提示项
         */
        fun getCashbackItem(list: List<TPPromptInformationModel>?): TPPromptInformationModel? {
            val patchArgs = arrayOf<Any?>(list)
            val argumentTypes = arrayOf<Class<*>>(List::class.java)
            val returnType = TPPromptInformationModel::class.java
            var patchProxyResult = PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 18849, argumentTypes, returnType)
            if (patchProxyResult.isSupported) {
                return (patchProxyResult.result as TPPromptInformationModel?)
            }
            // Looks up "CrossOrderCashback", ignoring case. When a match exists, a fixed exposure
            // event name is traced before the item is returned.
            val cashbackPromotionTipItem = getPromptInformation(list, "CrossOrderCashback")
            if (cashbackPromotionTipItem != null) {
                TPTrace.sendEUListCashbackTrace("TPAEUlistPage_cashbackForEU_exposure")
            }

            return cashbackPromotionTipItem
        }

    }
}
