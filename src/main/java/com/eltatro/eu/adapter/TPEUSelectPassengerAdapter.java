/*
 * Binds passenger-count rows, each showing a label, a message and a count with plus and minus
 * buttons. convert casts the item and passes it through bindPassenger and setData to setUI, which
 * writes the texts and wires the buttons. A tap reports the row position to the listener given to
 * setOnSelectPassengerListener, which is responsible for changing the counts, and then redraws the
 * whole list. Each button's icon and clickability follow the model's add and minus availability
 * flags.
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

public class TPEUSelectPassengerAdapter extends BaseQuickAdapter {

    private List<TPEUSelectPassengerModel> models;
    /**
     * Receives add and minus taps. It may be null, and in that case a tap only redraws the list.
     */
    private OnSelectPassengerListener listener;

    public interface OnSelectPassengerListener {
        void OnAdd(int position);

        void OnMinus(int position);
    }

    public TPEUSelectPassengerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.models = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPassenger(helper, (TPEUSelectPassengerModel) item);
    }

    /**
     * Each method here first asks ASMUtils for a handler keyed by this class's string and the
     * method's index. When a handler exists, it receives the same arguments and the local body
     * does not run.
     */
    protected void bindPassenger(BaseViewHolder helper, TPEUSelectPassengerModel item) {
        if (ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 1) != null) {
            ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 1).accessFunc(1, new Object[]{helper, item},
                    this);
            return;
        }
        setData(helper, item);
    }

    private void setData(BaseViewHolder helper, TPEUSelectPassengerModel item) {
        if (ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 2) != null) {
            ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 2).accessFunc(2, new Object[]{helper, item},
                    this);
            return;
        }
        setUI(helper, item);
    }

    private void setUI(BaseViewHolder helper, TPEUSelectPassengerModel item) {
        if (ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 3) != null) {
            ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 3).accessFunc(3, new Object[]{helper, item},
                    this);
            return;
        }

        // This position is captured at bind time and shared by both click listeners, so a tap
        // reports the position the row had when it was last bound.
        final int position = helper.getAdapterPosition();
        // The count is appended to an empty string so that it reaches setText as text. The int
        // itself would go to the overload that treats an int as a string resource id.
        helper.setText(R.id.tv_label, item.getLabel())
                .setText(R.id.tv_message, item.getMessage())
                .setText(R.id.tv_count, item.getCount() + "")
                .setOnClickListener(R.id.iv_increase, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("29262a5ef530efdb27e2be938eb81601", 1) != null) {
                            ASMUtils.getInterface("29262a5ef530efdb27e2be938eb81601", 1).accessFunc(1,
                                    new Object[]{v}, this);
                            return;
                        }
                        if (listener != null) {
                            listener.OnAdd(position);
                        }
                        // The whole list is redrawn rather than a single row, so every row is
                        // rebound from whatever models the listener changed.
                        notifyDataSetChanged();
                    }
                })
                .setOnClickListener(R.id.iv_decrease, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("ea32bd656fe2c99ee07b390b3663af77", 1) != null) {
                            ASMUtils.getInterface("ea32bd656fe2c99ee07b390b3663af77", 1).accessFunc(1,
                                    new Object[]{v}, this);
                            return;
                        }
                        if (listener != null) {
                            listener.OnMinus(position);
                        }
                        notifyDataSetChanged();
                    }
                });

        // Both buttons are looked up after their listeners are set, because the clickable state
        // below must be applied last.
        ImageView iv_increase = helper.getView(R.id.iv_increase);
        ImageView iv_decrease = helper.getView(R.id.iv_decrease);

        // Android's setOnClickListener makes a view clickable. Setting clickable to false after it
        // is what stops a grey plus button from firing.
        if (item.isAddAvaliable()) {
            iv_increase.setClickable(true);
            iv_increase.setImageResource(R.drawable.icon_add_blue);
        } else {
            iv_increase.setClickable(false);
            iv_increase.setImageResource(R.drawable.icon_add_gray);
        }

        // The minus button follows the same rule: it is clickable with a blue icon when minus is
        // available, and not clickable with a grey icon otherwise.
        if (item.isMinusAvaliable()) {
            iv_decrease.setClickable(true);
            iv_decrease.setImageResource(R.drawable.icon_minus_blue);
        } else {
            iv_decrease.setClickable(false);
            iv_decrease.setImageResource(R.drawable.icon_minus_gray);
        }
    }

    public void setOnSelectPassengerListener(OnSelectPassengerListener listener) {
        if (ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 4) != null) {
            ASMUtils.getInterface("dc2a473b0bd96872d1def1649e56e44f", 4).accessFunc(4, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }
}
