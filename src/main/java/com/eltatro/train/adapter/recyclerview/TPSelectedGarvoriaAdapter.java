/*
 * Binds card models to rows that show each card's name and a delete control. convert casts each
 * item and passes it to bindGarvoriaItem, which sets the name and attaches a click handler to
 * layout_delete. That handler reports the row's current adapter position to the
 * OnDeleteClickListener set through setOnDeleteClickListener. Removing the item and updating the
 * list are left to that listener.
 */
package com.eltatro.train.adapter.recyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.util.List;

/**
 * 铁路卡 适配器
 */

public class TPSelectedGarvoriaAdapter extends BaseQuickAdapter {

    private List<TrainPalGarvoRiaModel> allCardList;
    /**
     * Null until set. The click handler reads it at click time, so it may be set after rows are
     * bound.
     */
    private OnDeleteClickListener onDeleteClickListener;

    /**
     * The list must hold only TrainPalGarvoRiaModel items, because convert casts each item to that
     * type.
     */
    public TPSelectedGarvoriaAdapter(int layoutResId, List allCardList) {
        super(layoutResId, allCardList);
        this.allCardList = allCardList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TrainPalGarvoRiaModel trainPalGarvoRiaModel = (TrainPalGarvoRiaModel) item;
        bindGarvoriaItem(helper, trainPalGarvoRiaModel);
    }

    protected void bindGarvoriaItem(BaseViewHolder helper, TrainPalGarvoRiaModel model) {
        // When a handler is registered for index 1, the row is bound there and nothing below runs.
        if (ASMUtils.getInterface("40f6a4d1bccba00319fbc65a503a2248", 1) != null ) {
            ASMUtils.getInterface("40f6a4d1bccba00319fbc65a503a2248", 1).accessFunc(1, new Object[]{helper, model}, this);
            return;
        }
        helper.setText(R.id.tv_garvoria_name, model.getName());
        // A new listener is attached on every bind and replaces the one the recycled view had
        // before.
        helper.setOnClickListener(R.id.layout_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("7540dca8d04425fd233ef4af73df7ed0", 1) != null ) {
                    ASMUtils.getInterface("7540dca8d04425fd233ef4af73df7ed0", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (onDeleteClickListener != null) {
                    // The position is read at click time, not at bind time, so it reflects
                    // insertions and removals made since binding. RecyclerView returns NO_POSITION
                    // (-1) if the row is no longer in the adapter.
                    onDeleteClickListener.onDelete(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteListener) {
        if (ASMUtils.getInterface("40f6a4d1bccba00319fbc65a503a2248", 2) != null ) {
            ASMUtils.getInterface("40f6a4d1bccba00319fbc65a503a2248", 2).accessFunc(2, new Object[]{onDeleteListener}, this);
            return;
        }
        this.onDeleteClickListener = onDeleteListener;
    }

    public interface OnDeleteClickListener {
        /**
         * The receiver gets getAdapterPosition as read at the moment of the click.
         */
        void onDelete(int adapterPosition);
    }
}
