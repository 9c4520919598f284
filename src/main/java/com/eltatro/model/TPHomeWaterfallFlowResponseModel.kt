/*
 * Wraps the waterfall data in a field named Data; getData returns null until setData or
 * deserialization fills it.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseResponseModel

/**
 * 瀑布流数据源
 */
class TPHomeWaterfallFlowResponseModel : TrainPalBaseResponseModel() {
    private var Data: TPHomeWaterfallFlowResponseDataModel? = null

    fun getData(): TPHomeWaterfallFlowResponseDataModel? {
        return Data
    }

    fun setData(Data: TPHomeWaterfallFlowResponseDataModel?) {
        this.Data = Data
    }
}
