/*
 * Supplies a ViewPager with exactly two pages. Each page is an inflated list layout whose
 * RecyclerView shows a fixed run of nine letters through CustomAdapter. instantiateItem builds a
 * page, adds it to the container and returns the page view itself as the page key.
 * isViewFromObject matches keys by identity, and destroyItem removes that same view, so all three
 * methods rely on the key being the view.
 */
package com.eltatro.debug.doraemon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Arrays;

public class MyAdapter extends PagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only classes in this package can create it.
     */
    MyAdapter() {}

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        AppMethodBeat.i(11678);
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 31651, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}).isSupported) {
            AppMethodBeat.o(11678);
            return;
        }
        container.removeView((View) object);
        AppMethodBeat.o(11678);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppMethodBeat.i(11677);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 31650, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Object patchedResult = proxyResult.result;
            AppMethodBeat.o(11677);
            return patchedResult;
        }
        // Inflated with a null parent, so the view is attached only by the explicit addView call
        // below.
        View view = View.inflate(container.getContext(), R.layout.fragment_test_list, null);

        container.addView(view);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // 设置适配器
        CustomAdapter adapter = new CustomAdapter(R.layout.item_test_view, Arrays.asList("A", "B", "C", "A", "B", "C", "A", "B", "C"));


        recyclerView.setAdapter(adapter);

        AppMethodBeat.o(11677);
        // Returning the view makes it the key that is later passed to isViewFromObject and
        // destroyItem.
        return view;
    }
}
