/*
 * Binds each decorate entity to an item_show_garvoria row through BaseQuickAdapter, which calls
 * convert for each row it binds. convert only sets the name text, through bindCardName, and an
 * ASMUtils handler registered under that method's key can take that step over.
 */
package com.eltatro.train.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.local.TPGarvoriaDecorateEntity;

import java.util.List;

/**
 * Shows one row per garvoria and binds only the card name.
 */
public class GarvoriaShowAdapter extends BaseQuickAdapter<TPGarvoriaDecorateEntity, BaseViewHolder> {


    /**
     * The layout id given to the base class is what each row is built from, so convert does no
     * inflation itself.
     */
    public GarvoriaShowAdapter(@Nullable List<TPGarvoriaDecorateEntity> data) {
        super(R.layout.item_show_garvoria, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TPGarvoriaDecorateEntity item) {
        TPGarvoriaDecorateEntity decorateEntity = item;
        bindCardName(helper, decorateEntity);


    }

    /**
     * Protected so a subclass can bind the name another way; when an ASMUtils handler exists for
     * index 1 it does the binding and no text is set here.
     */
    protected void bindCardName(BaseViewHolder helper, TPGarvoriaDecorateEntity item) {
        if (ASMUtils.getInterface("99c4479f5d7c8b090727744b9215868c", 1) != null) {
            ASMUtils.getInterface("99c4479f5d7c8b090727744b9215868c", 1).accessFunc(1, new Object[]{helper, item}, this);
            return;
        }

        helper.setText(R.id.tv_garvoria_name, item.getCardName());
    }
}
