/*
 * Holds the home waterfall card list from a response; the list is nullable and the setter stores
 * whatever it is given.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseResponseModel

/**
 * 瀑布流 Data
 */
class TPHomeWaterfallFlowResponseDataModel : TrainPalBaseResponseModel() {
    private var homeCardList: List<TPMainHomeCardModel>? = null

    fun getHomeCardList(): List<TPMainHomeCardModel>? {
        return homeCardList
    }

    fun setHomeCardList(homeCardList: List<TPMainHomeCardModel>?) {
        this.homeCardList = homeCardList
    }
}
