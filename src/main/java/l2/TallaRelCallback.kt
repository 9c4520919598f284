/*
 * Callback contract for RecyclerView items; each method gets the item's ViewHolder plus, depending
 * on the method, positions, a status code, a scroll direction string or the item's nullable
 * TallaRelDetail.
 */
package l2

import androidx.recyclerview.widget.RecyclerView
import app.goods.model.TallaRelDetail

interface TallaRelCallback {

    fun itemWillShow(viewHolder: RecyclerView.ViewHolder, position: Int, lastPosition: Int)

    fun itemPrepare(
        viewHolder: RecyclerView.ViewHolder,
        status: Int
    )

    fun itemDismiss(viewHolder: RecyclerView.ViewHolder, tallaRelViewData: TallaRelDetail?, position: Int)


    fun logPlayTime(viewHolder: RecyclerView.ViewHolder)

    fun itemTotalShow(viewHolder: RecyclerView.ViewHolder, tallaRelViewData: TallaRelDetail?, totalShowCurrentPosition: Int)

    fun traceItemScroll(viewHolder: RecyclerView.ViewHolder, tallaRelViewData: TallaRelDetail?, scrollDirection: String, position: Int, lastPosition: Int)
}
