/*
 * Holds a mutable list of home-page pop-up entries, initially empty.
 */
package com.eltatro.common.business.home.model

class TPHomePopUpDataModel {
    val homePagePopUpList = mutableListOf<TPHomePopUpModel>()
}
