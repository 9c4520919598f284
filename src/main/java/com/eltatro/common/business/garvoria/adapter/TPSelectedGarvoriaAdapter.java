/*
 * Shows chosen cards as rows labelled with name and count, each with a delete control that reports
 * the row's position to the listener set through setOnDeleteClickListener. The adapter never
 * removes the item itself, and every click also goes to UbtCollectUtils.collectClick, with or
 * without a listener.
 */
package com.eltatro.common.business.garvoria.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPSelectedGarvoriaAdapter extends BaseQuickAdapter<TrainPalGarvoRiaModel, BaseViewHolder> {

    /**
     * init adapter parameter
     */
    public TPSelectedGarvoriaAdapter(int layoutResId, List<TrainPalGarvoRiaModel> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(final BaseViewHolder holder, TrainPalGarvoRiaModel item) {
        StringBuilder cardString = new StringBuilder();
        cardString.append(item.getName());
        // A count of 1 or less shows the bare name, and a count of 3 shows "Name x3".
        if (item.getCount() > 1) {
            cardString.append(" x").append(item.getCount());
        }
        holder.setText(2131233218, cardString.toString());
        holder.setOnClickListener(2131232448, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it stays correct after rows shift. A value
                // of -1 means the row has left the adapter, so the listener is skipped.
                int position = holder.getAdapterPosition();
                if (null != onDeleteClickListener && position != -1) {
                    onDeleteClickListener.onDelete(position);
                }
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    private OnDeleteClickListener onDeleteClickListener;

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
}
