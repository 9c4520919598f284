/*
 * Binds a list of recommendation entries into one fixed cell layout, handing each entry to the
 * cell's TPOrderRecommendItemView. The untyped convert from BaseQuickAdapter casts each entry and
 * forwards it to the typed overload, which fills the view through setParams(...).build().
 */
package com.eltatro.common.business.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.common.R;
import com.eltatro.common.business.order.model.TPOrderRecommendInfo;
import com.eltatro.common.business.order.view.TPOrderRecommendItemView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPOrderRecommendAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TPOrderRecommendInfo> recommendInfoList;

    public TPOrderRecommendAdapter(@Nullable List data) {
        super(R.layout.cell_order_recommend_item_pannel, data);
    }

    /**
     * Every list entry must be a TPOrderRecommendInfo; any other type fails at this cast.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        AppMethodBeat.i(74729);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,o},this,changeQuickRedirect,false,13275,new Class[]{BaseViewHolder.class,Object.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74729);
            return;
        }
        convert(baseViewHolder, (TPOrderRecommendInfo) o);
        AppMethodBeat.o(74729);
    }

    public void convert(BaseViewHolder baseViewHolder, final TPOrderRecommendInfo item) {
        AppMethodBeat.i(74728);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,item},this,changeQuickRedirect,false,13274,new Class[]{BaseViewHolder.class,TPOrderRecommendInfo.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74728);
            return;
        }
        final TPOrderRecommendItemView view = baseViewHolder.getView(R.id.cart_order_recommend_item_view);
        // A null entry skips binding, so the view keeps whatever content it last showed.
        if (item != null) {
            view.setParams(item).build();
        }

        AppMethodBeat.o(74728);
    }
}
