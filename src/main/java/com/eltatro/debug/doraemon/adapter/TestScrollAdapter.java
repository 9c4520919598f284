/*
 * Fills each row with a ViewPager backed by a fresh MyAdapter, so every row pages between the same
 * two nested list pages. The row's model is never read.
 */
package com.eltatro.debug.doraemon.adapter;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TestScrollAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TestScrollAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object model) {
        AppMethodBeat.i(11683);
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 31657, new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            AppMethodBeat.o(11683);
            return;
        }
        ViewPager viewPager = (ViewPager) holder.getView(R.id.test_view_page_2);

        // Keeps one page on each side of the current page alive; with only two pages, both stay
        // built.
        viewPager.setOffscreenPageLimit(1);
        List<String> data = new ArrayList<>();
        data.add("1");
        data.add("2");
        // A new adapter on each bind resets the pager on recycled rows.
        viewPager.setAdapter(new MyAdapter());
        AppMethodBeat.o(11683);
    }
}
