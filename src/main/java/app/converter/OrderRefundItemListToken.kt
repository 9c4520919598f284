/*
 * Records the full List<OrderRefundItemModel?> type for Gson inside OrderRefundItemConverter.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.OrderRefundItemModel

internal class OrderRefundItemListToken : TypeToken<List<OrderRefundItemModel?>?>()
