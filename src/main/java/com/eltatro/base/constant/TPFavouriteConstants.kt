/*
 * Groups constants for saved favourite routes, such as int codes for depart or arrive, class,
 * ticket type, tag and weekday, string keys and action names, plus localized tag and weekday
 * labels. Labels in Tag and Week are fetched through TPI18nUtil when each object is first
 * accessed, and the rest are compile-time constants. Tag pairs with TagType, and Week with
 * WeekType, by member name.
 */
package com.eltatro.base.constant

import com.eltatro.base.shark.utils.TPI18nUtil

class TPFavouriteConstants {

    object DepartOrArrive {
        const val DepartAfter = 0
        const val ArriveBy = 1
    }

    object ClassType {
        const val Any = 0
        const val Standard = 1
        const val FirstClass = 2
    }

    object FlowKey {
        const val TicketType = 100
        const val Class = 200
        const val FavoriteType = 300
    }

    companion object {
        /**
         * Reachable as TPFavouriteConstants.ROUTE_TYPE_NUM with no instance; the nested objects
         * are likewise static and the class itself holds no state.
         */
        const val ROUTE_TYPE_NUM = 3
    }

    object Key {
        const val DATE_PREFERENCE = "date_preference"
        const val DATE_OUTBOUND = "date_outbound"
        const val DATE_INBOUND = "date_inbound"

        const val ADD_FAVOURITE_FROM_MAIN_EMPTY = "add_favourite_from_main_empty"
        const val ADD_FAVOURITE_FROM_MAIN_CHOOSE_DIALOG = "add_favourite_from_main_choose_dialog"
        const val ADD_FAVOURITE_FROM_ROUTE_BOTTOM = "add_favourite_from_route_bottom"
        const val EDIT_FAVOURITE_FROM_MAIN_TOP = "edit_favourite_from_main_top"
        const val EDIT_FAVOURITE_FROM_ROUTE_LIST_ITEM = "edit_favourite_from_route_list_item"

        //多人购票乘车人、来往地点
        const val PASSENGER = 1800
        const val STATION_FROM = 1900
        const val STATION_TO = 2000
    }

    /**
     * Starts at 1, one above the matching SearchType ordinal in TPConstant: Return is 2 where
     * SEARCH_TYPE_RETURN is ordinal 1.
     */
    object TicketType {
        const val Single = 1
        const val Return = 2
        const val OpenReturn = 3
    }

    /**收藏路线类型名称（工作/家/学习）*/
    object Tag {
        /**
         * Each label is read once, when Tag is first accessed, and kept for the life of the
         * process.
         */
        val Work: String = TPI18nUtil.getString(2131765788)
        val Home: String = TPI18nUtil.getString(2131765784)
        val Study: String = TPI18nUtil.getString(2131765786)
    }

    object TagType {
        const val Work = 1
        const val Home = 2
        const val Study = 3
    }

    /**添加/编辑弹窗，进入编辑态的入口*/
    object FavouriteDialogEnterAction {
        /**
         * Same strings as the first two FavouriteBackAction values, so a bare value does not show
         * which set it came from.
         */
        const val ADD = "Add"
        const val EDIT = "Edit"
    }

    object FavouriteBackAction {
        const val ADD = "Add"
        const val EDIT = "Edit"
        const val DELETE = "Delete"
        const val CHOOSE = "Choose"
        const val LOGIN = "Login"
        const val LOGOUT = "Logout"
    }

    //region: Mvi
    object PostTrainListAction {
        const val UpdateData = "UpdateData"
        const val RequestTrainList = "RequestTrainList"
    }

    object TrainListAction {
        const val SetData = "SetData"
        const val UpdatePage = "updatePage"
        const val StartProgress = "StartProgress"
        const val StopProgress = "StopProgress"
        const val StopRefresh = "StopRefresh"
    }
    //endregion

    /**星期缩写（周一至周日）*/
    object Week {
        val Monday: String = TPI18nUtil.getString(2131770719)
        val Tuesday: String = TPI18nUtil.getString(2131770735)
        val Wednesday: String = TPI18nUtil.getString(2131770739)
        val Thursday: String = TPI18nUtil.getString(2131770731)
        val Friday: String = TPI18nUtil.getString(2131770715)
        val Saturday: String = TPI18nUtil.getString(2131770723)
        val Sunday: String = TPI18nUtil.getString(2131770727)
    }

    object WeekType {
        /**
         * Numbered 1 to 7 starting Monday, matching the order of the labels in Week.
         */
        const val Monday = 1
        const val Tuesday = 2
        const val Wednesday = 3
        const val Thursday = 4
        const val Friday = 5
        const val Saturday = 6
        const val Sunday = 7
    }

}
