/*
 * Mutable holder for one lucky box prize; all four string fields start as null until assigned.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseModel

/**
 * 开盲盒奖品信息类，对应具体的盲盒数据
 */
class TPLuckyBoxItemModel : TrainPalBaseModel() {
    var LuckyBoxName: String? = null // 盲盒对应的奖品内容
    var LuckBoxOrderId: String? = null // 盲盒对应的订单Id
    var LuckyBoxId: String? = null // 盲盒对应的boxId
    var ChannelType: String? = null // 盲盒对应的类型
}
