package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseModel

/**
 * 盲盒信息类
 */
data class TPLuckyBoxBundleModel(
    val openType: Int,
    val boxList: ArrayList<TPLuckyBoxItemModel>?,
    val orderId: Long?,
    val eventName: String? = "",
    val productId: Int?
) : TrainPalBaseModel()
