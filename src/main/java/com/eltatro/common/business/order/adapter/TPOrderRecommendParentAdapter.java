/*
 * Binds recommendation entries into a layout chosen by the caller; the constructor also keeps the
 * same list it passes to the base adapter. The untyped convert casts each entry to
 * TPOrderRecommendInfo and forwards it to the typed overload, which passes the holder and entry on
 * to setRecommendInfo.
 */
package com.eltatro.common.business.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.common.business.order.model.TPOrderRecommendInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPOrderRecommendParentAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final List<TPOrderRecommendInfo> recommendInfoList;
    /**
     * layoutResId goes straight to BaseQuickAdapter, so every row uses that one layout. The same
     * data reference is held both by the base adapter and in recommendInfoList.
     */
    public TPOrderRecommendParentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.recommendInfoList = data;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        AppMethodBeat.i(74731);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,o},this,changeQuickRedirect,false,13277,new Class[]{BaseViewHolder.class,Object.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74731);
            return;
        }
        // Every list entry must be a TPOrderRecommendInfo, or this cast throws.
        convert(baseViewHolder, (TPOrderRecommendInfo) o);
        AppMethodBeat.o(74731);
    }

    public void convert(BaseViewHolder baseViewHolder, TPOrderRecommendInfo item) {
        AppMethodBeat.i(74730);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,item},this,changeQuickRedirect,false,13276,new Class[]{BaseViewHolder.class,TPOrderRecommendInfo.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74730);
            return;
        }
        setRecommendInfo(baseViewHolder, item);
        AppMethodBeat.o(74730);
    }
    private void setRecommendInfo(BaseViewHolder holder, TPOrderRecommendInfo item){
    }
}
