/*
 * Binds passenger-count rows with a label, a message, a count, and plus and minus buttons drawn
 * with the ic_svg icon set. Binding passes through convert, bindPassenger, setData and setUI.
 * setUI fills the texts, wires both buttons to the listener stored by
 * setOnSelectPassengerListener, and sets each button's icon and clickability from the model's
 * availability flags. After a tap is reported, the adapter redraws every row so the listener's
 * changes appear.
 */
package com.eltatro.eu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.train.R;

import java.util.List;

public class TPEUSelectPassengerAdapterV2 extends BaseQuickAdapter {

    private List<TPEUSelectPassengerModel> models;
    /**
     * This listener may stay null. Taps are then still accepted but only trigger a redraw.
     */
    private OnSelectPassengerListener listener;

    public interface OnSelectPassengerListener {
        void OnAdd(int position);

        void OnMinus(int position);
    }

    public TPEUSelectPassengerAdapterV2(int layoutResId, List data) {
        super(layoutResId, data);
        this.models = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPassenger(helper, (TPEUSelectPassengerModel) item);
    }

    /**
     * As in every method of this class, a non-null ASMUtils handler for this key and index takes
     * the call and the local code is skipped.
     */
    protected void bindPassenger(BaseViewHolder helper, TPEUSelectPassengerModel item) {
        if (ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 1) != null) {
            ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 1).accessFunc(1, new Object[]{helper, item},
                    this);
            return;
        }
        setData(helper, item);
    }

    private void setData(BaseViewHolder helper, TPEUSelectPassengerModel item) {
        if (ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 2) != null) {
            ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 2).accessFunc(2, new Object[]{helper, item},
                    this);
            return;
        }
        setUI(helper, item);
    }

    private void setUI(BaseViewHolder helper, TPEUSelectPassengerModel item) {
        if (ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 3) != null) {
            ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 3).accessFunc(3, new Object[]{helper, item},
                    this);
            return;
        }

        // The position is read once per bind and captured by both listeners below. Until the row
        // is rebound, the listener receives this value.
        final int position = helper.getAdapterPosition();
        // Appending the count to an empty string converts it to text, which keeps it from being
        // read as a string resource id by the int overload of setText.
        helper.setText(R.id.tv_label, item.getLabel())
                .setText(R.id.tv_message, item.getMessage())
                .setText(R.id.tv_count, item.getCount() + "")
                .setOnClickListener(R.id.iv_increase, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("88461e49e720431ad471ceb51a7622db", 1) != null) {
                            ASMUtils.getInterface("88461e49e720431ad471ceb51a7622db", 1).accessFunc(1,
                                    new Object[]{v}, this);
                            return;
                        }
                        if (listener != null) {
                            listener.OnAdd(position);
                        }
                        // The whole list is refreshed, so any model changes made in OnAdd are
                        // shown on every row.
                        notifyDataSetChanged();
                    }
                })
                .setOnClickListener(R.id.iv_decrease, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("27eec4d8469b99f8627b88f95f7880b3", 1) != null) {
                            ASMUtils.getInterface("27eec4d8469b99f8627b88f95f7880b3", 1).accessFunc(1,
                                    new Object[]{v}, this);
                            return;
                        }
                        if (listener != null) {
                            listener.OnMinus(position);
                        }
                        // The list is redrawn after OnMinus for the same reason as after OnAdd.
                        notifyDataSetChanged();
                    }
                });

        ImageView iv_increase = helper.getView(R.id.iv_increase);
        ImageView iv_decrease = helper.getView(R.id.iv_decrease);

        // setOnClickListener above has already made the button clickable. This later call decides
        // the final state, so an unavailable action is disabled and shown grey.
        if (item.isAddAvaliable()) {
            iv_increase.setClickable(true);
            iv_increase.setImageResource(R.drawable.ic_svg_add_blue);
        } else {
            iv_increase.setClickable(false);
            iv_increase.setImageResource(R.drawable.ic_svg_add_gray);
        }

        // The minus control mirrors the plus control: its availability flag picks both the svg
        // icon colour and whether a tap is delivered.
        if (item.isMinusAvaliable()) {
            iv_decrease.setClickable(true);
            iv_decrease.setImageResource(R.drawable.ic_svg_minus_blue);
        } else {
            iv_decrease.setClickable(false);
            iv_decrease.setImageResource(R.drawable.ic_svg_minus_gray);
        }
    }

    public void setOnSelectPassengerListener(OnSelectPassengerListener listener) {
        if (ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 4) != null) {
            ASMUtils.getInterface("c1844359e3ce06031e6fa9b951d709d5", 4).accessFunc(4, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }
}
