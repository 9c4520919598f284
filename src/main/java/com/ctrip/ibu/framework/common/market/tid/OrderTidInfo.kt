/*
 * Groups attribution entries under one order type, without any Gson annotations.
 */
package com.ctrip.ibu.framework.common.market.tid

import java.io.Serializable

class OrderTidInfo(
        var orderType: String,
        var attributionInfoList: List<OrderAttributionInfo>
) : Serializable {
}
