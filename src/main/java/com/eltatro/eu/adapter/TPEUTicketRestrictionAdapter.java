/*
 * Shows ticket restrictions as key and value pairs, one row per model, filling each row's two text
 * views. Binding goes through an ASMUtils handler first, as in the other adapters here, and
 * otherwise runs the local body.
 */
package com.eltatro.eu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.model.train.eu.common.TPEUTicketRestrictionModel;
import com.eltatro.train.R;

import java.util.List;

public class TPEUTicketRestrictionAdapter extends BaseQuickAdapter<TPEUTicketRestrictionModel, BaseViewHolder> {

    public TPEUTicketRestrictionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TPEUTicketRestrictionModel item) {
        bindRestriction(helper, item);
    }

    /**
     * Writes the key as it is and the value with its escaped line breaks expanded; a handler from
     * ASMUtils, if present, takes over the whole bind instead.
     */
    protected void bindRestriction(BaseViewHolder helper,
                                   TPEUTicketRestrictionModel model) {
        if (ASMUtils.getInterface("5ae65e94f5f439ed2e922db3b48a8de7", 1) != null) {
            ASMUtils.getInterface("5ae65e94f5f439ed2e922db3b48a8de7", 1).accessFunc(1, new Object[]{helper, model}, this);
            return;
        }
        // The stored text holds literal "\n" sequences that become real line breaks
        helper.setText(R.id.tv_key, model.getKey())
                .setText(R.id.tv_value, model.getValue().replace("\\n", "\n"));


    }
}
