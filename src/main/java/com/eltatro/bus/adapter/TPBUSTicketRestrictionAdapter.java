/*
 * Renders ticket restriction entries as key and value texts. Literal backslash-n sequences in the
 * value are turned into line breaks. Binding is handed to an ASMUtils handler when one is
 * returned.
 */
package com.eltatro.bus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSTicketRestrictionModel;
import com.eltatro.train.R;

import java.util.List;

public class TPBUSTicketRestrictionAdapter extends BaseQuickAdapter {

    public TPBUSTicketRestrictionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRestriction(helper, (TPBUSTicketRestrictionModel) item);
    }

    protected void bindRestriction(BaseViewHolder helper, TPBUSTicketRestrictionModel item) {
        if (ASMUtils.getInterface("8e716c4b0ba98229331d7bd017557fa3", 1) != null) {
            ASMUtils.getInterface("8e716c4b0ba98229331d7bd017557fa3", 1).accessFunc(1, new Object[]{helper, item}, this);
            return;
        }
        // The pattern "\\n" matches the two characters backslash and n, so a value holding Refund,
        // backslash, n, None is shown on two lines. getValue must not be null here, because
        // replace is called on it.
        helper.setText(R.id.tv_key, item.getKey())
                .setText(R.id.tv_value, item.getValue().replace("\\n", "\n"));
    }
}
