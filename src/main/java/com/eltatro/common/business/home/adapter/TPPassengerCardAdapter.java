/*
 * Binds a list of garvoria entities to rows of a BaseQuickAdapter list, filling each row's tv_name
 * with the entity's card name.
 */
package com.eltatro.common.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Binds each garvoria entity to one row. Only the card name is shown, in tv_name.
 */
public class TPPassengerCardAdapter extends BaseQuickAdapter<TPGarvoriaEntity, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same list reference given to the base adapter at construction.
     */
    private final List<TPGarvoriaEntity> allCardList;

    public TPPassengerCardAdapter(int layoutResId, List<TPGarvoriaEntity> data) {
        super(layoutResId, data);
        this.allCardList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, TPGarvoriaEntity item) {
        // When a Robust hot patch claims this method, the patched code runs instead and the
        // binding below is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 12674, new Class[]{BaseViewHolder.class, TPGarvoriaEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.setText(R.id.tv_name, item.getCardName());
    }

}
