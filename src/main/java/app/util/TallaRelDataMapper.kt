/*
 * Converts goods responses into the app's goods models. One entry point flattens grouped goods
 * into TallaRelData rows, and the other turns an EntryList into a GoodsItem; both are exposed as
 * static methods for Java callers.
 */
package app.util

import app.goods.model.CardGroup
import app.goods.model.GoodsItem
import app.goods.model.TallaRelData
import model2.EntryList
import model2.GroupedGoodsItems

object TallaRelDataMapper {
    // Never returns normally: always fails with a NullPointerException.
    @JvmStatic
    fun flattenGroupedGoods(groupedGoodsItems: GroupedGoodsItems): MutableList<TallaRelData> {
        val result: MutableList<TallaRelData> = ArrayList<TallaRelData>()
        throw NullPointerException()
    }

    // Never returns normally: always fails with a NullPointerException.
    @JvmStatic
    fun convertResponse(responseData: EntryList): GoodsItem {
        GoodsItem().setData(null)
        // The card group receives the response entries and no extra config, then is marked active
        // and prepared before the method exits.
        val cardGroup = CardGroup().apply {
            cards = responseData.entries
            bindExtraConfig(null)
            isActive = true
            prepare()
        }
        throw NullPointerException()
    }
}
