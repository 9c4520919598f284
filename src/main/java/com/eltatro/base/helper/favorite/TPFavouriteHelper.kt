/*
 * Turns the integer and string codes carried by favourite (saved trip) data into yes/no answers.
 * Time preference: 0 is depart after and 1 is arrive by. Trip type: 1 is single, 2 is return and 3
 * is open return. Keyword keys: 1800, 1900 and 2000. String keys and the Add/Edit actions are
 * matched exactly. Further helpers pick a tag icon string by type and check whether today's
 * weekday is selected in a week list. All methods except the three keyword-key checks are wrapped
 * in a PatchProxy redirect and an AppMethodBeat i/o pair.
 */
package com.eltatro.base.helper.favorite

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.common.TPFavouriteWeekModel
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.ArrayList

class TPFavouriteHelper {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 是否为出发时间之后
         *
         * @param key
         * @return boolean
         */
        fun isDepartAfter(key: Int?): Boolean {
            AppMethodBeat.i(67368)
            // When a patch redirect supports this call, its Boolean is returned and the body is
            // skipped; AppMethodBeat.o still runs on that path. The same shape repeats in the
            // wrapped helpers below.
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 6445, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67368)
                return booleanValue
            }
            // Null maps to false and only 0 maps to true, so a key of 1 (arrive by) gives false
            // here.
            val isAfter = if ((key != null && key == 0)) true else false
            AppMethodBeat.o(67368)
            return isAfter
        }

        /**
         * 是否为到达时间之前
         *
         * @param key
         * @return boolean
         */
        fun isArrivalBy(key: Int?): Boolean {
            AppMethodBeat.i(67369)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 6446, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67369)
                return booleanValue
            }
            // Only 1 means arrive by, and null gives false. This code set is separate from the
            // trip types below, where the same 1 means single.
            val isArrival = if ((key !=null &&1 == key)) true else false
            AppMethodBeat.o(67369)
            return isArrival
        }

        /**
         * 单程
         *
         * @param type
         * @return boolean
         */
        fun isSingle(type: Int?): Boolean {
            AppMethodBeat.i(67371)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 6448, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67371)
                return booleanValue
            }
            // Trip type 1 is single; null or any other value gives false.
            val isSingle = (type!=null&& 1 == type)
            AppMethodBeat.o(67371)
            return isSingle
        }

        /**
         * 开放往返
         *
         * @param type
         * @return boolean
         */
        fun isOpenReturn(type: Int?): Boolean {
            AppMethodBeat.i(67372)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 6449, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67372)
                return booleanValue
            }
            // Trip type 3 is open return; it is distinct from 2, so isReturn is false for an open
            // return.
            val isOpenReturn = (type!=null&& 3 == type)
            AppMethodBeat.o(67372)
            return isOpenReturn
        }

        /*
         * 往返
         *
         * @param type
         * @return boolean
         */
        fun isReturn(type: Int?): Boolean {
            AppMethodBeat.i(67370)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 6447, arrayOf<Class<*>>(Int::class.javaObjectType), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67370)
                return booleanValue
            }
            // Only 2 counts as a return; 3 (open return) and null give false.
            val isReturn = (type!=null&& 2 == type)
            AppMethodBeat.o(67370)
            return isReturn
        }

        /**
         * 判断是否是乘客关键词
         */
        fun isPassengerKey(key: Int): Boolean {
            // This check has no patch redirect or tracing and needs a non-null Int.
            return 1800 == key
        }

        /**
         * 判断是否是出发站关键词
         */
        fun isFromStationKey(key: Int): Boolean {
            // This is an exact match on 1900, with no redirect or tracing.
            return 1900 == key
        }

        /**
         * 判断是否是到达站关键词
         */
        fun isToStationKey(key: Int): Boolean {
            // This is an exact match on 2000, with no redirect or tracing.
            return 2000 == key
        }

        /**
         * 判断是否是日期关键词
         */
        fun isOutboundDateKey(key: String): Boolean {
            AppMethodBeat.i(67366)
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(key), this, changeQuickRedirect, false, 6443, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67366)
                return booleanValue
            }
            // The comparison is exact and case-sensitive, so "Date_outbound" gives false.
            val isOutboundDate = "date_outbound" == key
            AppMethodBeat.o(67366)
            return isOutboundDate
        }

        /**
         * 判断是否是日期关键词
         */
        fun isInboundDateKey(key: String): Boolean {
            AppMethodBeat.i(67367)
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(key), this, changeQuickRedirect, false, 6444, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67367)
                return booleanValue
            }
            // The comparison is exact and case-sensitive against the inbound key; the outbound key
            // gives false here.
            val isInboundDate = "date_inbound" == key
            AppMethodBeat.o(67367)
            return isInboundDate
        }

        /**
         * 编辑
         * @param action
         * @return boolean
         */
        fun isEdit(action: String?): Boolean {
            AppMethodBeat.i(67375)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 6452, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67375)
                return booleanValue
            }
            // Kotlin == is null-safe, so a null action gives false, and so does "edit" in lower
            // case.
            val isEdit = action == "Edit"
            AppMethodBeat.o(67375)
            return isEdit
        }

        /**
         * 新建
         * @param action
         * @return boolean
         */
        fun isAdd(action: String?): Boolean {
            AppMethodBeat.i(67374)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 6451, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67374)
                return booleanValue
            }
            // The match is exact: null, "add" or "Edit" all give false.
            val isAdd = action == "Add"
            AppMethodBeat.o(67374)
            return isAdd
        }

        /**
         * 是否来自首页操作
         */
        fun isHomeDatePreference(key: String?): Boolean {
            AppMethodBeat.i(67373)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 6450, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67373)
                return booleanValue
            }
            // The match is exact and case-sensitive; a null key gives false.
            val isHomeDatePreference = "date_preference" == key
            AppMethodBeat.o(67373)
            return isHomeDatePreference
        }

        /**
         * Maps a favourite type to one of three escaped tag strings. The when statement leaves the
         * default in place for any type other than 2 or 3.
         */
        fun getSmallTagIcon(type: Int?): String {
            AppMethodBeat.i(67377)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 6454, arrayOf<Class<*>>(Int::class.javaObjectType), String::class.java)
            if (proxyResult.isSupported) {
                val result = proxyResult.result as String
                AppMethodBeat.o(67377)
                return result
            }
            // The default equals the type 1 string, so a null or unknown type gets the same icon
            // as type 1.
            var icon = "\uD83D\uDCBC"
            when (type) {
                1 -> icon = "\uD83D\uDCBC"
                2 -> icon = "\uD83C\uDFE0"
                3 -> icon = "\uD83D\uDCDA"
            }
            AppMethodBeat.o(67377)
            return icon
        }

        /**
         * Returns true only when some entry whose type equals today's weekday, as given by
         * MyDateUtils.getNormalWeek, is also selected.
         */
        fun isTodayInFavouriteWeekList(weekList: ArrayList<TPFavouriteWeekModel>): Boolean {
            AppMethodBeat.i(67376)
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(weekList), this, changeQuickRedirect, false, 6453, arrayOf<Class<*>>(ArrayList::class.java), Boolean::class.java)
            if (proxyResult.isSupported) {
                val booleanValue = proxyResult.result as Boolean
                AppMethodBeat.o(67376)
                return booleanValue
            }
            val todayDate = MyDateUtils.getCurrentDate()
            // An empty list gives false before any weekday comparison runs.
            if (CommonUtils.isEmptyOrNull(weekList)) {
                AppMethodBeat.o(67376)
                return false
            }
            val size = weekList.size
            for (i in 0 until size) {
                // Today's weekday is recomputed on each pass, but todayDate is fixed, so every
                // entry is compared against the same value. Among duplicate entries for today, an
                // unselected one does not stop the search; the first selected one returns true.
                if (weekList[i].type == MyDateUtils.getNormalWeek(todayDate)) {
                    if (weekList[i].isSelected) {
                        AppMethodBeat.o(67376)
                        return true
                    }
                }
            }
            // No entry is both today's weekday and selected, so the result is false.
            AppMethodBeat.o(67376)
            return false
        }
    }
}
