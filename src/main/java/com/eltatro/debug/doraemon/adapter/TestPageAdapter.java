/*
 * Fills each row with a nested vertical list: the row's RecyclerView gets a linear layout manager
 * and a CustomAdapter over a fixed nine-letter sequence. The row's own model is never read, so
 * every row shows the same content.
 */
package com.eltatro.debug.doraemon.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

public class TestPageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TestPageAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object model) {
        AppMethodBeat.i(11682);
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 31656, new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            AppMethodBeat.o(11682);
            return;
        }
        RecyclerView recyclerView =  (RecyclerView) holder.getView(R.id.recycler_view);
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置适配器
        CustomAdapter adapter = new CustomAdapter(R.layout.item_test_view, Arrays.asList("A", "B", "C", "A", "B", "C", "A", "B", "C"));
        recyclerView.setAdapter(adapter);
        AppMethodBeat.o(11682);
    }
}
