/*
 * Builds and converts the date settings for a saved favourite trip: an outward leg and, for return
 * tickets, an inward leg, each set either by departing after or by arriving by a time.
 * getInitFavouriteDateModel picks the starting model by checking whether today is in the
 * favourite's week list and whether the saved times have already passed. It hands one fresh
 * TPFavouriteDateModel through private init helpers, each of which fills some of its fields and
 * returns it. getSelectFavouriteDateModel rebuilds the model from a TPLocalSelectTimeModel choice,
 * and setDateToLocalOutboundListModel copies the chosen dates into a search parameter model.
 * getOutDate and getInDate pin the saved times to today's date so they can be compared with now.
 */
package com.eltatro.train.business.pin.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.helper.favorite.TPFavouriteHelper
import com.eltatro.base.model.common.TPFavouriteDateModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel
import com.eltatro.base.model.train.TPLocalSelectTimeModel
import com.eltatro.base.util.util.MyDateUtils
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Holds no instance state: every member lives in the companion object, so callers reach the
 * methods through the class name, and changeQuickRedirect is the only state they share.
 */
class TPFavouriteDateHelper {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         ******************************************************************************
         *
         *          DEPART                  RETURN
         * NOW       Y                       Y
         * SET       Y                       Y
         *
         *
         */
        /**
         * 获取首页【Date】选择 [TPFavouriteDateModel]
         */
        fun getInitFavouriteDateModel(favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            // Every method here opens with AppMethodBeat.i and closes with the matching
            // AppMethodBeat.o on each return path, including the early patch return, so any new
            // return needs its own o call with the same id.
            AppMethodBeat.i(78361)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(favouriteModel), this,
                    changeQuickRedirect, false, 16751,
                    arrayOf(TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            // When the proxy result reports isSupported, its result replaces this whole method
            // body, and the cast assumes that result has the declared return type.
            if (patchResult.isSupported) {
                AppMethodBeat.o(78361)
                return patchResult.result as TPFavouriteDateModel
            }
            val dateModel: TPFavouriteDateModel = TPFavouriteDateModel()
            // isReturn is worked out before the branch and gets a null type when the favourite is
            // null; the value is only read in the else branch, where the favourite is non-null.
            val isReturn: Boolean = TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)
            val tmpModel: TPFavouriteDateModel
            // A null favourite, or one whose week list lacks today, goes to initNow. Only a
            // favourite scheduled for today uses its saved times, through initReturn or
            // initSingle, and those can still fall back to now once the times have passed.
            tmpModel = if (favouriteModel == null || !TPFavouriteHelper.isTodayInFavouriteWeekList(favouriteModel.selectWeekList)) {
                initNow(dateModel, favouriteModel)
            } // 不包含今天
            else {
                if (isReturn) initReturn(dateModel, favouriteModel) else initSingle(dateModel, favouriteModel) // 包含今天
            }

            AppMethodBeat.o(78361)
            return tmpModel
        }

        /**
         * 获取首页【Date】选择
         * 由返回的 [TPLocalSelectTimeModel] 生成 [TPFavouriteDateModel]
         */
        fun getSelectFavouriteDateModel(favouriteModel: TPFavouriteModel?,
                                        backModel: TPLocalSelectTimeModel): TPFavouriteDateModel {
            AppMethodBeat.i(78360)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(favouriteModel, backModel), this,
                    changeQuickRedirect, false, 16750,
                    arrayOf(TPFavouriteModel::class.java,
                            TPLocalSelectTimeModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78360)
                return patchResult.result as TPFavouriteDateModel
            }
            // Starts from a fresh model, so any field not set below keeps TPFavouriteDateModel's
            // default; if backModel.type matches neither isDepartAfter nor isArrivalBy, the
            // outward fields stay unset.
            val dateModel: TPFavouriteDateModel = TPFavouriteDateModel()

            if (TPFavouriteHelper.isDepartAfter(backModel.type)) {
                dateModel.outType = backModel.type

                if (backModel.isNow) {
                    // now ->  date now
                    dateModel.outDepartDate = MyDateUtils.getCurrentDate()
                    dateModel.isDepartNow = backModel.isNow
                } else {
                    // A chosen depart time that isPast reports as passed is replaced by the
                    // current date and flagged as now, so a stale selection becomes a depart-now
                    // search.
                    if (MyDateUtils.isPast(backModel.selectDate, true)) {
                        // set -> date before now
                        dateModel.outDepartDate = MyDateUtils.getCurrentDate()
                        dateModel.isDepartNow = true
                    } else {
                        // set -> now
                        dateModel.outDepartDate = backModel.selectDate
                        dateModel.isDepartNow = backModel.isNow
                    }
                }

            } else if (TPFavouriteHelper.isArrivalBy(backModel.type)) {
                dateModel.outType = backModel.type

                // In the arrive-by case the current date goes into outArrivalDate, not
                // outDepartDate, while isDepartNow still copies backModel.isNow.
                if (backModel.isNow) {
                    // now -> date now
                    dateModel.outArrivalDate = MyDateUtils.getCurrentDate()
                    dateModel.isDepartNow = backModel.isNow
                } else {
                    // A past arrive-by time switches the leg to type 0, overwriting the outType
                    // set above, and fills outDepartDate instead of outArrivalDate, with
                    // isDepartNow true. The result ends the same as the depart branch's past case.
                    if (MyDateUtils.isPast(backModel.selectDate, true)) {
                        // set -> date before now
                        dateModel.outType = 0
                        dateModel.outDepartDate = MyDateUtils.getCurrentDate()
                        dateModel.isDepartNow = true
                    } else {
                        // set -> now
                        dateModel.outArrivalDate = backModel.selectDate
                        dateModel.isDepartNow = backModel.isNow
                    }
                }
            }

            // The inward leg is added only for return tickets whose favourite already has a
            // selectDateModel. It is always type 0 with a depart time six hours after the outward
            // reference, even when the outward leg is arrive-by. Example: a chosen 10:00 that is
            // not past gives 16:00, while isNow or a past choice counts the six hours from now.
            if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) {
                if (favouriteModel?.selectDateModel != null) {
                    dateModel.inType = 0

                    if (backModel.isNow) {
                        dateModel.inDepartDate = MyDateUtils.getSomeHourLaterDateStr(MyDateUtils.getCurrentDate(), 6)
                    } else {
                        if (MyDateUtils.isPast(backModel.selectDate, true)) {
                            dateModel.inDepartDate = MyDateUtils.getSomeHourLaterDateStr(MyDateUtils.getCurrentDate(), 6)
                        } else {
                            dateModel.inDepartDate = MyDateUtils.getSomeHourLaterDateStr(backModel.selectDate, 6)
                        }
                    }
                }
            }

            AppMethodBeat.o(78360)
            return dateModel
        }

        /**
         * [TPLocalFavouriteOutboundParamModel] 和  [TPFavouriteDateModel] 转换
         */
        fun setDateToLocalOutboundListModel(localOutboundListModel: TPLocalFavouriteOutboundParamModel,
                                            dateModel: TPFavouriteDateModel): TPLocalFavouriteOutboundParamModel {
            AppMethodBeat.i(78359)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(localOutboundListModel, dateModel), this,
                    changeQuickRedirect, false, 16749,
                    arrayOf(TPLocalFavouriteOutboundParamModel::class.java,
                            TPFavouriteDateModel::class.java), TPLocalFavouriteOutboundParamModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78359)
                return patchResult.result as TPLocalFavouriteOutboundParamModel
            }

            // Mutates and returns the same localOutboundListModel. outBoundDate is copied from
            // whichever outward field matches outType, and if outType matches neither helper the
            // earlier outBoundDate stays.
            if (TPFavouriteHelper.isDepartAfter(dateModel.outType)) {
                localOutboundListModel.outBoundDate = dateModel.outDepartDate
            } else if (TPFavouriteHelper.isArrivalBy(dateModel.outType)) {
                localOutboundListModel.outBoundDate = dateModel.outArrivalDate
            }

            // returningDate is set only when searchType is 1 and follows inType in the same way;
            // for other search types any earlier returningDate is left as it is.
            if (localOutboundListModel.searchType == 1) {
                if (TPFavouriteHelper.isDepartAfter(dateModel.inType)) {
                    localOutboundListModel.returningDate = dateModel.inDepartDate
                } else if (TPFavouriteHelper.isArrivalBy(dateModel.inType)) {
                    localOutboundListModel.returningDate = dateModel.inArrivalDate
                }
            }
            // The whole dateModel is attached as well, so later readers get the types and the
            // isDepartNow flag, not just the chosen date strings.
            localOutboundListModel.dateModel = dateModel
            AppMethodBeat.o(78359)
            return localOutboundListModel
        }

        /**
         * 获取【outDate】
         */
        fun getOutDate(favouriteModel: TPFavouriteModel?): String? {
            AppMethodBeat.i(78364)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(favouriteModel), this,
                    changeQuickRedirect, false, 16754,
                    arrayOf(TPFavouriteModel::class.java), String::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78364)
                return patchResult.result as String?
            }

            // Returns an empty string, not null, when the favourite, its selectDateModel or a
            // matching outType is missing; only the patched path can yield null.
            var outDate = ""
            // dateTmp is today's date in yyyy-MM-dd form, and combine_YMD_with_HM joins it with
            // the saved outward value, so a favourite saved on another day is compared as if it
            // were for today.
            val dateTmp = MyDateUtils.getDateByDate(MyDateUtils.getCurrentDate(), "yyyy-MM-dd")
            val selectDateModel = favouriteModel?.selectDateModel
            if (TPFavouriteHelper.isDepartAfter(selectDateModel?.outType)) {  // afterTime
                outDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectDateModel?.outDepartDate)
            } else if (TPFavouriteHelper.isArrivalBy(selectDateModel?.outType)) {
                outDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectDateModel?.outArrivalDate)
            }
            AppMethodBeat.o(78364)
            return outDate
        }

        /**
         * 获取【inDate】
         */
        fun getInDate(favouriteModel: TPFavouriteModel?): String? {
            AppMethodBeat.i(78365)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(favouriteModel), this,
                    changeQuickRedirect, false, 16755,
                    arrayOf(TPFavouriteModel::class.java), String::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78365)
                return patchResult.result as String?
            }

            // Mirrors getOutDate for the inward fields, reading inType with inDepartDate or
            // inArrivalDate, and returns an empty string in the same cases.
            var inDate = ""
            val dateModel = favouriteModel?.selectDateModel
            val dateTmp = MyDateUtils.getDateByDate(MyDateUtils.getCurrentDate(), "yyyy-MM-dd")
            if (TPFavouriteHelper.isDepartAfter(dateModel?.inType)) {  // afterTime
                inDate = MyDateUtils.combine_YMD_with_HM(dateTmp, dateModel?.inDepartDate)
            } else if (TPFavouriteHelper.isArrivalBy(dateModel?.inType)) {
                inDate = MyDateUtils.combine_YMD_with_HM(dateTmp, dateModel?.inArrivalDate)
            }
            AppMethodBeat.o(78365)
            return inDate
        }

        private fun initSingle(dateModel: TPFavouriteDateModel,
                               favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78363)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16753,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78363)
                return patchResult.result as TPFavouriteDateModel
            }

            val currentDate = MyDateUtils.getCurrentDate()
            val outDate = getOutDate(favouriteModel)

            val tmpModel: TPFavouriteDateModel
            tmpModel =
                    if (MyDateUtils.compare(outDate, currentDate) == 1) {    // now < out  SET
                        initSettingOutward(dateModel, favouriteModel)
                    } else {// now > out  NOW
                        // initNowOutward sets type 0 and the current date, and apply then sets
                        // isDepartNow on that same object before it is returned.
                        initNowOutward(dateModel).apply {  // depart Now
                            isDepartNow = true
                        }
                    }

            AppMethodBeat.o(78363)
            return tmpModel
        }

        private fun initReturn(dateModel: TPFavouriteDateModel,
                               favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78362)

            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16752,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78362)
                return patchResult.result as TPFavouriteDateModel
            }

            // Both outDate and inDate are pinned to today before comparing. Example: with out
            // 08:00, in 18:00 and now 09:30, the out time has passed and in minus now is 8.5
            // hours, 30600000 ms, which is above 7200000. Branch two then gives out now, in 18:00
            // and isDepartNow true. At 17:00 the gap is one hour, so branch three sets the return
            // to 23:00.
            val currentDate = MyDateUtils.getCurrentDate()
            val outDate = getOutDate(favouriteModel)
            val inDate = getInDate(favouriteModel)

            // tmpModel starts as dateModel, so if none of the four conditions holds, the fresh
            // model is returned unchanged.
            var tmpModel: TPFavouriteDateModel = dateModel
            // Each branch compares now with the saved out time and checks the saved in time
            // against a two-hour margin: 7200000 ms = 2 × 60 × 60 × 1000. Branches one and four do
            // the same work, so an out time still ahead keeps both saved settings whatever the
            // inbound gap. A now equal to the out time counts as past, as in initSingle, and an
            // inbound gap of exactly 7200000 ms counts as under two hours.
            if (MyDateUtils.compare(currentDate, outDate) == -1 && (MyDateUtils.difference(inDate, currentDate) > 7200000L)) {    // now < out & in - now > 2h  SET -> SET
                // The outward setting is written first and the inward one second, into the same
                // object; the calls nest, so each helper's return feeds the next.
                tmpModel = initSettingInward(initSettingOutward(dateModel, favouriteModel), favouriteModel)
            } else if (MyDateUtils.compare(currentDate, outDate) != -1 && (MyDateUtils.difference(inDate, currentDate) > 7200000L)) {   // now > out & in - now > 2h  NOW -> SET
                tmpModel = initSettingInward(initNowOutward(dateModel), favouriteModel).apply {
                    isDepartNow = true  // depart Now
                }
            } else if (MyDateUtils.compare(currentDate, outDate) != -1 && (MyDateUtils.difference(inDate, currentDate) <= 7200000L)) {   // now > out & in - now < 2h  NOW -> NOW+6H
                // Here the saved return is within two hours of now or already behind it, so it is
                // replaced by type 0 at now plus six hours and not kept.
                tmpModel = initNowPlus6HoursInward(initNowOutward(dateModel), favouriteModel).apply {
                    isDepartNow = true  // depart Now
                }
            } else if (MyDateUtils.compare(currentDate, outDate) == -1 && (MyDateUtils.difference(inDate, currentDate) <= 7200000L)) {  // now < out & in - now < 2h  SET -> SET
                tmpModel = initSettingInward(initSettingOutward(dateModel, favouriteModel), favouriteModel)
            }

            AppMethodBeat.o(78362)
            return tmpModel
        }

        /**
         ******************************************************************************
         *
         * Outward  Inward
         *
         */

        private fun initNow(dateModel: TPFavouriteDateModel,
                            favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78366)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16756,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78366)
                return patchResult.result as TPFavouriteDateModel
            }

            // The outward leg always departs now. The return leg is added only for return tickets,
            // at now plus six hours, and isDepartNow is set afterwards on the shared object.
            var tmpModel = initNowOutward(dateModel)  // OUT
            if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) { // IN
                tmpModel = initNowPlus6HoursInward(tmpModel, favouriteModel)
            }
            tmpModel.isDepartNow = true  // depart Now

            AppMethodBeat.o(78366)
            return tmpModel
        }

        private fun initNowInward(dateModel: TPFavouriteDateModel,
                                  favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78368)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16758,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78368)
                return patchResult.result as TPFavouriteDateModel
            }

            val dateTmp = MyDateUtils.getDateByDate(MyDateUtils.getCurrentDate(), "yyyy-MM-dd")
            val selectModel = favouriteModel?.selectDateModel
            if (selectModel != null) {
                if (TPFavouriteHelper.isDepartAfter(selectModel.inType)) {
                    dateModel.inType = selectModel.inType
                    dateModel.inDepartDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectModel.inDepartDate)
                } else if (TPFavouriteHelper.isArrivalBy(selectModel.inType)) {
                    dateModel.inType = selectModel.inType
                    dateModel.inArrivalDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectModel.inArrivalDate)
                }
            }
            AppMethodBeat.o(78368)
            return dateModel
        }

        private fun initNowOutward(dateModel: TPFavouriteDateModel): TPFavouriteDateModel {
            AppMethodBeat.i(78367)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel), this,
                    changeQuickRedirect, false, 16757,
                    arrayOf(TPFavouriteDateModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78367)
                return patchResult.result as TPFavouriteDateModel
            }
            // Sets only the depart-type outward fields and leaves outArrivalDate and isDepartNow
            // alone; each caller sets isDepartNow true itself.
            dateModel.outType = 0
            dateModel.outDepartDate = MyDateUtils.getCurrentDate()
            AppMethodBeat.o(78367)
            return dateModel
        }

        private fun initNowPlus6HoursInward(dateModel: TPFavouriteDateModel,
                                            favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78369)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16759,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78369)
                return patchResult.result as TPFavouriteDateModel
            }
            val currentDate = MyDateUtils.getCurrentDate()
            dateModel.inType = 0
            // Six hours after the current date, read at call time; favouriteModel is not read in
            // this method.
            dateModel.inDepartDate = MyDateUtils.getSomeHourLaterDateStr(currentDate, 6)
            AppMethodBeat.o(78369)
            return dateModel
        }

        private fun initSettingOutward(dateModel: TPFavouriteDateModel,
                                       favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78370)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16760,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78370)
                return patchResult.result as TPFavouriteDateModel
            }
            // Copies the saved outward type and its matching time, pinned to today's date. With no
            // selectDateModel or an unmatched type the model passes through untouched, and
            // isDepartNow is never set here, so it keeps whatever value it already has.
            val dateTmp = MyDateUtils.getDateByDate(MyDateUtils.getCurrentDate(), "yyyy-MM-dd")
            val selectModel = favouriteModel?.selectDateModel
            if (selectModel != null) {
                if (TPFavouriteHelper.isDepartAfter(selectModel.outType)) {
                    dateModel.outType = selectModel.outType
                    dateModel.outDepartDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectModel.outDepartDate)
                } else if (TPFavouriteHelper.isArrivalBy(selectModel.outType)) {
                    dateModel.outType = selectModel.outType
                    dateModel.outArrivalDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectModel.outArrivalDate)
                }
            }
            AppMethodBeat.o(78370)
            return dateModel
        }

        private fun initSettingInward(dateModel: TPFavouriteDateModel,
                                      favouriteModel: TPFavouriteModel?): TPFavouriteDateModel {
            AppMethodBeat.i(78371)
            val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(dateModel, favouriteModel), this,
                    changeQuickRedirect, false, 16761,
                    arrayOf(TPFavouriteDateModel::class.java,
                            TPFavouriteModel::class.java), TPFavouriteDateModel::class.java)
            if (patchResult.isSupported) {
                AppMethodBeat.o(78371)
                return patchResult.result as TPFavouriteDateModel
            }

            // Inward counterpart of initSettingOutward: it copies inType with inDepartDate or
            // inArrivalDate on today's date and leaves the outward fields set earlier in the chain
            // alone.
            val dateTmp = MyDateUtils.getDateByDate(MyDateUtils.getCurrentDate(), "yyyy-MM-dd")
            val selectModel = favouriteModel?.selectDateModel
            if (selectModel != null) {
                if (TPFavouriteHelper.isDepartAfter(selectModel.inType)) {
                    dateModel.inType = selectModel.inType
                    dateModel.inDepartDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectModel.inDepartDate)
                } else if (TPFavouriteHelper.isArrivalBy(selectModel.inType)) {
                    dateModel.inType = selectModel.inType
                    dateModel.inArrivalDate = MyDateUtils.combine_YMD_with_HM(dateTmp, selectModel.inArrivalDate)
                }
            }
            AppMethodBeat.o(78371)
            return dateModel
        }
    }
}
