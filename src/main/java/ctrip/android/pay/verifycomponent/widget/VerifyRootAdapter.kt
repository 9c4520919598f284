/*
 * A RecyclerView adapter that lists degraded verification options. setNewData replaces the whole
 * list and rebinds every row, each row shows its item's desc, and a tap hands that row's item to
 * the callback from setItemClick. The row layout depends on PayPasswordUtil.isIbuMode, and the
 * arrow view is mirrored when right-to-left layout is enabled.
 */
package ctrip.android.pay.verifycomponent.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.eltatro.train.R

import ctrip.android.pay.verifycomponent.model.PayVerifyDataModel.DegradeVerifyItemsModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdStyleConfigDelegate

class VerifyRootAdapter : RecyclerView.Adapter<VerifyRootAdapter.ItemViewHolder>() {

    private var mListener: ((data: DegradeVerifyItemsModel) -> Unit)? = null
    private val mDataList = ArrayList<DegradeVerifyItemsModel>()

    override fun getItemCount(): Int = mDataList.size

    fun setItemClick(listener: ((data: DegradeVerifyItemsModel) -> Unit)?) {
        this.mListener = listener
    }

    /**
     * Copies the items into its own list, so later changes to the caller's list aren't shown until
     * setNewData runs again.
     */
    fun setNewData(dataList: ArrayList<DegradeVerifyItemsModel>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = mDataList.get(position)
        holder.tvVerifyTitle.setText(data.desc)
        // Hides the divider under the last row only; with 3 items, position 2 gets GONE.
        holder.line.visibility = if ((mDataList?.size ?: 0) - 1 == position) View.GONE else View.VISIBLE
        // mListener is read at tap time, so a later setItemClick also applies to rows already
        // bound.
        holder.mainView.setOnClickListener {
            mListener?.invoke(data)
        }
        if (PwdStyleConfigDelegate.isRtlEnabled()) {
            holder.pay_forgot_desc_next.scaleX = -1F
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView: View = if (PayPasswordUtil.isIbuMode) {
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.pay_ibu_verify_adapter_item_view, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.pay_verify_adapter_item_view, parent, false)
        }
        return ItemViewHolder(itemView)
    }

    /**
     * Both row layouts must contain all four ids, since these non-null properties fail when
     * findViewById finds nothing.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainView: ConstraintLayout = itemView.findViewById(R.id.mainView)
        val tvVerifyTitle: TextView = itemView.findViewById(R.id.tv_verify_title)
        val line: View = itemView.findViewById(R.id.line)
        val pay_forgot_desc_next: View = itemView.findViewById(R.id.pay_forgot_desc_next)
    }
}
