/*
 * Shows each partnership model as a single image. The bind passes the call to an ASMUtils
 * dispatcher when one is returned, otherwise it sets the row's ImageView from the model.
 */
package com.eltatro.train.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.others.TPPartnershipModel;

import java.util.List;

public class TPPartnershipAdapter extends BaseQuickAdapter{

    public TPPartnershipAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPartnership(helper , (TPPartnershipModel) item);
    }

    protected void bindPartnership(BaseViewHolder holder, final TPPartnershipModel partnershipModel) {
        if (ASMUtils.getInterface("a2db1d0592316611c061be6001d0d8d3", 1) != null) {
            ASMUtils.getInterface("a2db1d0592316611c061be6001d0d8d3", 1).accessFunc(1, new Object[]{holder, partnershipModel}, this);
            return;
        }
         ImageView imageView = holder.getView(R.id.image);
        // getImage is passed to setImageResource, so it must be a drawable resource id.
        imageView.setImageResource(partnershipModel.getImage());
    }

}
