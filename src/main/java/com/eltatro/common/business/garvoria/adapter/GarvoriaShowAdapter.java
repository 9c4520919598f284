/*
 * Binds decorated card entities into list rows, writing only each item's card name into one text
 * view of a fixed row layout.
 */
package com.eltatro.common.business.garvoria.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.local.TPGarvoriaDecorateEntity;

import java.util.List;

public class GarvoriaShowAdapter extends BaseQuickAdapter<TPGarvoriaDecorateEntity, BaseViewHolder> {

    /**
     * init adapter parameter
     *
     * @param data garvoria entity list
     */
    public GarvoriaShowAdapter(@Nullable List<TPGarvoriaDecorateEntity> data) {
        // The row layout is fixed here, while TPSelectedGarvoriaAdapter takes its layout from the
        // caller.
        super(2131427908, data);
    }


    @Override
    public void convert(BaseViewHolder helper, TPGarvoriaDecorateEntity item) {
        // set model data into child view
        helper.setText(2131234216, item.getCardName());
    }
}
